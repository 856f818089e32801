package license;

/**
 * Told what the user chose in DialogLicense; a listener overrides what it needs.
 */
public interface LicenseListener {
    default void onAgree() {
    }

    default void onDisagree() {
    }
}
