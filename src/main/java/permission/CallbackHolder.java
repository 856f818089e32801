package permission;

/**
 * Hands the waiting handler to PermissionActivity, which answers it once the user has decided.
 */
public class CallbackHolder {

    public static class Holder {
        public static CallbackHolder INSTANCE = new CallbackHolder();
    }

    public PermissionDeniedHandler callback;

    private CallbackHolder() {
    }
}
