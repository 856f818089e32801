/*
 * Public shared state for one device ID service binding: the connected interface, the connection,
 * the callback to notify and a context.
 */
package deviceid;

import android.content.Context;
import android.content.ServiceConnection;

import deviceidservice.IDeviceidInterface;

public class DeviceIdHelper {
    /**
     * Null until DeviceIdConnection connects, and null again after it disconnects.
     */
    public IDeviceidInterface service;
    public ServiceConnection connection;
    public Callback callback = null;
    public Context context = null;

    /**
     * Called when the service is connected.
     *
     * @param <T> result.
     */
    public interface Callback<T> {
        void onResult(T result, DeviceIdHelper helper);
    }
}
