/*
 * A mutable box for one value, so a value can be passed by reference. toString prints "null" for
 * an empty box.
 */
package app.holder;

import java.io.Serializable;

public final class Holder<T> implements Serializable {

    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
