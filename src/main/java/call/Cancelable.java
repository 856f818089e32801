package call;

/**
 * A running task that can be stopped.
 */
public interface Cancelable {
    void cancel();
}
