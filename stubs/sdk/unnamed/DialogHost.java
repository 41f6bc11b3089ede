// Stands in for the push SDK's dialog host of the Play services prompt (OneSignal).
package unnamed;

public class DialogHost {
}
