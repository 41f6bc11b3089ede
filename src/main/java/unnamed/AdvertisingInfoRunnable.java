/*
 * Background task that fetches advertising info again. If the result differs from the info
 * captured when the task was created, it logs and stores the new info to preferences.
 */
package unnamed;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.common.BackgroundPriorityRunnable;

/**
 * 获取广告跟踪数据
 */
public class AdvertisingInfoRunnable extends BackgroundPriorityRunnable {
    public final KeyFlagPair advertisingInfo;
    public final AdvertisingInfoStore store;

    public AdvertisingInfoRunnable(AdvertisingInfoStore store, KeyFlagPair advertisingInfo) {
        this.store = store;
        this.advertisingInfo = advertisingInfo;
    }

    @Override
    public void onRun() {
        KeyFlagPair infoToStore = AdvertisingInfoStore.fetchAdvertisingInfo(this.store);
        // Skipping the store when both are equal avoids rewriting unchanged preferences.
        if (!this.advertisingInfo.equals(infoToStore)) {
            Fabric.getLogger().d("Fabric", "Asychronously getting Advertising Info and storing it to preferences");
            AdvertisingInfoStore.storeAdvertisingInfo(this.store, infoToStore);
        }
    }
}
