package pay;

import app.data.BaseResponse;

/**
 * Answer of "get_vip_price". Plans run from 1 to maxMonths months, plus the forever plan
 * (foreverMonths); a plan of m months costs unitPrice·m − discount·(m−1). Prices are decimal strings.
 */
public class VipPriceResponse extends BaseResponse<VipPriceResponse.Price> {

    public static class Price {
        private int maxMonths;
        private int foreverMonths;
        private String unitPrice;
        private String unitOldPrice;
        private String discount;

        public int getMaxMonths() {
            return maxMonths;
        }

        public int getForeverMonths() {
            return foreverMonths;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getUnitOldPrice() {
            return unitOldPrice;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
