package event;

/**
 * EventBus message: a key saying what happened and its value.
 */
public class BusEvent<T> {
    public String key;
    public T value;

    public BusEvent(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
