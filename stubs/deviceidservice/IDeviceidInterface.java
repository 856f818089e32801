// Stand-in for the Lenovo/ZUI device-id service's AIDL interface
// (org.repackage.com.zui.deviceidservice.IDeviceidInterface): not served; binds only, no calls.
package deviceidservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceidInterface extends IInterface {

    abstract class Stub extends Binder implements IDeviceidInterface {

        public static class Proxy implements IDeviceidInterface {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
