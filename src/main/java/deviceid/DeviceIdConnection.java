/*
 * Stores the bound device ID service in a DeviceIdHelper. On connect, the binder becomes an
 * IDeviceidInterface, is written to the helper's service field, and the helper's callback, if set,
 * is notified. On disconnect the field goes back to null, so readers must check it first.
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.IDeviceidInterface;

public class DeviceIdConnection implements ServiceConnection {

    public final DeviceIdHelper owner;

    public DeviceIdConnection(DeviceIdHelper owner) {
        this.owner = owner;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        IDeviceidInterface deviceIdService;
        if (service == null) {
            deviceIdService = null;
        } else {
            // Returns the service object itself when it runs in this process; otherwise the binder
            // is wrapped in a Proxy for cross-process calls.
            IInterface local = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            deviceIdService = local instanceof IDeviceidInterface
                    ? (IDeviceidInterface) local
                    : new IDeviceidInterface.Stub.Proxy(service);
        }
        owner.service = deviceIdService;
        if (owner.callback != null) {
            // The raw Callback gets a status string together with the helper, so it can read
            // helper.service.
            owner.callback.onResult("Deviceid Service Connected", owner);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.service = null;
    }

}
