package pay;

import app.data.BaseResponse;

/**
 * Answer of "getOrderStr_ali": the signed order string handed to Alipay's PayTask.
 */
public class AliPayResponse extends BaseResponse<AliPayResponse.Order> {

    public static class Order {
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
