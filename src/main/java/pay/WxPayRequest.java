package pay;

/**
 * Body of "getOrderStr_wx": the plan the signed-in user buys with WeChat Pay; the price also in fen.
 */
public class WxPayRequest {
    private String packageName;
    private String userId;
    private int months;
    private int priceFen;
    private String price;
    private String tradeName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setPriceFen(int priceFen) {
        this.priceFen = priceFen;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }
}
