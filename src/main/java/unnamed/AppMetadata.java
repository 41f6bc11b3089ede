/*
 * Holds one app's stored values under a fixed appId: identifiers, install details, timestamps,
 * counters and consent flags, each read and written through methods on this object. Every method
 * and the constructor call service.zzgs().zzaf(), and in each method this comes before any field
 * is read or written. All writes feed the shared changed flag: each setter raises it when its new
 * value is not equal to the old one (string setters raise it when zzfy.d(old, new) is false),
 * incrementBundleIndex always raises it, and within this class only clearChangedFlag lowers it. So
 * a caller can make many writes and then read changed once to learn whether any of them altered a
 * value.
 */
package unnamed;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzbw;
import com.google.android.gms.measurement.internal.zzfy;

public final class AppMetadata {
  /**
   * Source of the zzgs() object whose zzaf() every method here calls. The constructor checks it is
   * non-null.
   */
  public final zzbw service;
  /**
   * The constructor checks it is non-empty, and it is final with no setter. incrementBundleIndex
   * passes it through zzas.zzbw when the index wraps.
   */
  public final String appId;

  // Set whenever a stored value differs from the previous one
  public boolean changed;

  /**
   * setAppInstanceId stores "" as null, so a value written through it is either null or non-empty.
   */
  public String appInstanceId;
  public String firebaseInstanceId;
  public String googleAppId;

  public long firstOpenTime;
  /**
   * setDeepLinkUrl applies the same empty-to-null rule as appInstanceId.
   */
  public String deepLinkUrl;

  public boolean adPersonalization;
  public long creationTime;
  public long sessionCount;
  public long lastSessionStart;
  public long lastPauseTime;
  public long lastLaunchTime;

  public String appVersion;

  public String packageName;

  public String installSource;

  /**
   * consumeInstallReferrer reads and clears this value in one call, while getInstallReferrer reads
   * it without clearing.
   */
  public String installReferrer;

  public boolean dataCollectionEnabled;

  public long eventCounter;

  /**
   * Stays non-negative through the methods here: setBundleIndex rejects negatives, and
   * incrementBundleIndex resets to 0 instead of going past 2147483647.
   */
  public long bundleIndex;

  public long lastEventTime;

  public long lastAdTime;

  public long lastShowTime;

  public long lastUploadTime;

  public long lastBundleTime;

  public long uploadTime;

  public long sampleRate;

  public boolean consentGranted;

  /**
   * Rejects a null service or an empty appId before assigning anything. zzaf() runs only after
   * both fields are set, because it is reached through this.service.
   */
  @WorkerThread
  public AppMetadata(zzbw service, String appId) {
    Preconditions.checkNotNull(service);
    Preconditions.checkNotEmpty(appId);
    this.service = service;
    this.appId = appId;
    this.service.zzgs().zzaf();
  }

  /**
   * Returns the stored referrer and leaves null behind, so a second call returns null. The
   * clearing goes through setInstallReferrer, so it updates changed by the same rule as any other
   * write.
   */
  @WorkerThread
  public final String consumeInstallReferrer() {
    this.service.zzgs().zzaf();
    String referrer = this.installReferrer;
    this.setInstallReferrer(null);
    return referrer;
  }

  @WorkerThread
  public final long getCreationTime() {
    this.service.zzgs().zzaf();
    return this.creationTime;
  }

  @WorkerThread
  public final boolean isDataCollectionEnabled() {
    this.service.zzgs().zzaf();
    return this.dataCollectionEnabled;
  }

  @WorkerThread
  public final boolean isAdPersonalization() {
    this.service.zzgs().zzaf();
    return this.adPersonalization;
  }

  @WorkerThread
  public final String getGoogleAppId() {
    this.service.zzgs().zzaf();
    return this.googleAppId;
  }

  /**
   * Stores the value as given, empty strings included. changed is raised when zzfy.d(old, new) is
   * false and is never lowered here. setFirebaseInstanceId, setPackageName, setAppVersion,
   * setInstallSource and setInstallReferrer follow the same pattern.
   */
  @WorkerThread
  public final void setGoogleAppId(String value) {
    this.service.zzgs().zzaf();
    this.changed |= !zzfy.d(this.googleAppId, value);
    this.googleAppId = value;
  }

  @WorkerThread
  public final String getAppInstanceId() {
    this.service.zzgs().zzaf();
    return this.appInstanceId;
  }

  /**
   * Empty or null input is stored as null, and the comparison uses that normalized value. So
   * passing "" when null is already stored is judged against null, not against "".
   */
  @WorkerThread
  public final void setDeepLinkUrl(String value) {
    this.service.zzgs().zzaf();
    if (TextUtils.isEmpty(value)) {
      value = null;
    }
    this.changed |= !zzfy.d(this.deepLinkUrl, value);
    this.deepLinkUrl = value;
  }

  @WorkerThread
  public final void setFirebaseInstanceId(String value) {
    this.service.zzgs().zzaf();
    this.changed |= !zzfy.d(this.firebaseInstanceId, value);
    this.firebaseInstanceId = value;
  }

  @WorkerThread
  public final String getAppId() {
    this.service.zzgs().zzaf();
    return this.appId;
  }

  /**
   * Within this class, this is the only way changed goes back to false. A flag raised by any
   * earlier write stays true until this is called.
   */
  @WorkerThread
  public final void clearChangedFlag() {
    this.service.zzgs().zzaf();
    this.changed = false;
  }

  @WorkerThread
  public final String getDeepLinkUrl() {
    this.service.zzgs().zzaf();
    return this.deepLinkUrl;
  }

  @WorkerThread
  public final String getFirebaseInstanceId() {
    this.service.zzgs().zzaf();
    return this.firebaseInstanceId;
  }

  @WorkerThread
  public final long getLastLaunchTime() {
    this.service.zzgs().zzaf();
    return this.lastLaunchTime;
  }

  @WorkerThread
  public final long getLastPauseTime() {
    this.service.zzgs().zzaf();
    return this.lastPauseTime;
  }

  @WorkerThread
  public final long getFirstOpenTime() {
    this.service.zzgs().zzaf();
    return this.firstOpenTime;
  }

  @WorkerThread
  public final String getInstallSource() {
    this.service.zzgs().zzaf();
    return this.installSource;
  }

  @WorkerThread
  public final long getSessionCount() {
    this.service.zzgs().zzaf();
    return this.sessionCount;
  }

  @WorkerThread
  public final long getLastSessionStart() {
    this.service.zzgs().zzaf();
    return this.lastSessionStart;
  }

  @WorkerThread
  public final long getBundleIndex() {
    this.service.zzgs().zzaf();
    return this.bundleIndex;
  }

  @WorkerThread
  public final long getLastAdTime() {
    this.service.zzgs().zzaf();
    return this.lastAdTime;
  }

  @WorkerThread
  public final long getLastShowTime() {
    this.service.zzgs().zzaf();
    return this.lastShowTime;
  }

  // Wraps around to zero once the index would exceed the int range
  @WorkerThread
  public final void incrementBundleIndex() {
    this.service.zzgs().zzaf();
    // Example: at 2147483647, next is 2147483648, which exceeds the limit. "Bundle index overflow.
    // appId" and zzas.zzbw(appId) then go to zzgt().zzjj().zzg, and next becomes 0. At 5, next is
    // simply 6.
    long next = this.bundleIndex + 1L;
    if (next > 2147483647L) {
      this.service.zzgt().zzjj().zzg("Bundle index overflow. appId", zzas.zzbw(this.appId));
      next = 0L;
    }

    // No comparison is needed, because next always differs from the old index, including the wrap
    // to 0.
    this.changed = true;
    this.bundleIndex = next;
  }

  @WorkerThread
  public final long getLastEventTime() {
    this.service.zzgs().zzaf();
    return this.lastEventTime;
  }

  @WorkerThread
  public final long getLastBundleTime() {
    this.service.zzgs().zzaf();
    return this.lastBundleTime;
  }

  @WorkerThread
  public final long getEventCounter() {
    this.service.zzgs().zzaf();
    return this.eventCounter;
  }

  @WorkerThread
  public final long getSampleRate() {
    this.service.zzgs().zzaf();
    return this.sampleRate;
  }

  @WorkerThread
  public final long getLastUploadTime() {
    this.service.zzgs().zzaf();
    return this.lastUploadTime;
  }

  @WorkerThread
  public final long getUploadTime() {
    this.service.zzgs().zzaf();
    return this.uploadTime;
  }

  @WorkerThread
  public final String getInstallReferrer() {
    this.service.zzgs().zzaf();
    return this.installReferrer;
  }

  @WorkerThread
  public final void setPackageName(String value) {
    this.service.zzgs().zzaf();
    this.changed |= !zzfy.d(this.packageName, value);
    this.packageName = value;
  }

  @WorkerThread
  public final void setAppInstanceId(String value) {
    this.service.zzgs().zzaf();
    if (TextUtils.isEmpty(value)) {
      value = null;
    }
    this.changed |= !zzfy.d(this.appInstanceId, value);
    this.appInstanceId = value;
  }

  @WorkerThread
  public final void setAppVersion(String value) {
    this.service.zzgs().zzaf();
    this.changed |= !zzfy.d(this.appVersion, value);
    this.appVersion = value;
  }

  @WorkerThread
  public final void setInstallSource(String value) {
    this.service.zzgs().zzaf();
    this.changed |= !zzfy.d(this.installSource, value);
    this.installSource = value;
  }

  /**
   * Long setters use the same rule with ==. Storing 100 over 100 leaves changed as it was; storing
   * 101 over 100 raises it. The later long and boolean setters repeat this shape.
   */
  @WorkerThread
  public final void setLastSessionStart(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.lastSessionStart == value) {
      differs = false;
    }

    this.changed = differs | wasChanged;
    this.lastSessionStart = value;
  }

  @WorkerThread
  public final void setBundleIndex(long value) {
    // Checked before zzaf(), so a negative index throws without touching any state. Values above
    // 2147483647 are accepted here, unlike in incrementBundleIndex.
    Preconditions.checkArgument(value >= 0L);
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.bundleIndex == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.bundleIndex = value;
  }

  @WorkerThread
  public final void setLastAdTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.lastAdTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.lastAdTime = value;
  }

  @WorkerThread
  public final void setLastShowTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.lastShowTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.lastShowTime = value;
  }

  @WorkerThread
  public final void setLastEventTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.lastEventTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.lastEventTime = value;
  }

  @WorkerThread
  public final void setLastBundleTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.lastBundleTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.lastBundleTime = value;
  }

  @WorkerThread
  public final void setEventCounter(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.eventCounter == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.eventCounter = value;
  }

  @WorkerThread
  public final void setSampleRate(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.sampleRate == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.sampleRate = value;
  }

  @WorkerThread
  public final String getAppVersion() {
    this.service.zzgs().zzaf();
    return this.appVersion;
  }

  @WorkerThread
  public final void setLastPauseTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.lastPauseTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.lastPauseTime = value;
  }

  @WorkerThread
  public final void setLastLaunchTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.lastLaunchTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.lastLaunchTime = value;
  }

  @WorkerThread
  public final void setConsentGranted(boolean value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.consentGranted == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.consentGranted = value;
  }

  @WorkerThread
  public final void setUploadTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.uploadTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.uploadTime = value;
  }

  @WorkerThread
  public final void setFirstOpenTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.firstOpenTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.firstOpenTime = value;
  }

  @WorkerThread
  public final void setSessionCount(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.sessionCount == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.sessionCount = value;
  }

  @WorkerThread
  public final void setInstallReferrer(String value) {
    this.service.zzgs().zzaf();
    this.changed |= !zzfy.d(this.installReferrer, value);
    this.installReferrer = value;
  }

  @WorkerThread
  public final void setCreationTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.creationTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.creationTime = value;
  }

  @WorkerThread
  public final String getPackageName() {
    this.service.zzgs().zzaf();
    return this.packageName;
  }

  @WorkerThread
  public final boolean isConsentGranted() {
    this.service.zzgs().zzaf();
    return this.consentGranted;
  }

  @WorkerThread
  public final void setLastUploadTime(long value) {
    this.service.zzgs().zzaf();
    boolean wasChanged = this.changed;
    boolean differs = true;
    if (this.lastUploadTime == value) {
      differs = false;
    }

    this.changed = wasChanged | differs;
    this.lastUploadTime = value;
  }

  /**
   * Has the same effect as the wasChanged | differs form in setConsentGranted, written as one |=.
   */
  @WorkerThread
  public final void setDataCollectionEnabled(boolean value) {
    this.service.zzgs().zzaf();
    this.changed |= this.dataCollectionEnabled != value;
    this.dataCollectionEnabled = value;
  }

  @WorkerThread
  public final void setAdPersonalization(boolean value) {
    this.service.zzgs().zzaf();
    this.changed |= this.adPersonalization != value;
    this.adPersonalization = value;
  }
}
