// Stands in for the push SDK's user state synchronizer (OneSignal).
package unnamed;

public class BaseIdentityManager {
}
