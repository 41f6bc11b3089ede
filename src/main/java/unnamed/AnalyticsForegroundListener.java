/*
 * Relays the monitor's foreground and background callbacks to Analytics, passing each timestamp
 * unchanged to b for foreground and to a for background.
 */
package unnamed;

import com.urbanairship.ActivityMonitor;
import com.urbanairship.analytics.Analytics;

public class AnalyticsForegroundListener extends ActivityMonitor.SimpleListener {

    public final Analytics analytics;

    public AnalyticsForegroundListener(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onForeground(long time) {
        analytics.b(time);
    }

    @Override
    public void onBackground(long time) {
        analytics.a(time);
    }
}
