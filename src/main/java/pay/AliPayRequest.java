/*
 * Request body for an Alipay order. The private fields have setters only, so they are read
 * reflectively, for example by a JSON serialiser.
 */
package pay;

/**
 * Body of "getOrderStr_ali": the plan the signed-in user buys with Alipay.
 */
public class AliPayRequest {
    private String packageName;
    private String userId;
    private int months;
    /**
     * price is a decimal string, while months is an int.
     */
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }
}
