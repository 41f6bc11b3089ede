// Stands in for the push SDK's device registrar (OneSignal).
package unnamed;

public class DeviceRegistrar {
    public interface Listener {
    }
}
