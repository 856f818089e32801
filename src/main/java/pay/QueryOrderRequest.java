package pay;

/**
 * Body of "queryOrder": whose payment to look up.
 */
public class QueryOrderRequest {
    private String packageName;
    private String userId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
