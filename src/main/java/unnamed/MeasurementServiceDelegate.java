/*
 * Thin delegator over a zzbw measurement service. Each lifecycle override and each getter makes
 * exactly one call on the service field it inherits from MeasurementComponent. The class declares
 * no fields of its own.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zza;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbw;
import com.google.android.gms.measurement.internal.zzda;
import com.google.android.gms.measurement.internal.zzdy;
import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzfd;

/**
 * A measurement services delegator.
 */
public class MeasurementServiceDelegate extends MeasurementComponent implements MeasurementScope {
  /**
   * Creates a new instance of {@link MeasurementServiceDelegate}.
   *
   * @param service A measurement service object to which certain services will be delegated.
   */
  public MeasurementServiceDelegate(zzbw service) {
    super(service);
    // The null check runs after super(service), so a null service has already reached the
    // superclass constructor before Preconditions throws.
    Preconditions.checkNotNull(service);
  }

  @Override
  public void zzaf() {
    // zzaf and zzgh forward to the object returned by zzgs(), while zzgf and zzgg call b() and c()
    // directly on the service.
    service.zzgs().zzaf();
  }

  @Override
  public void zzgf() {
    service.b();
  }

  @Override
  public void zzgg() {
    service.c();
  }

  @Override
  public void zzgh() {
    service.zzgs().zzgh();
  }

  /**
   * Each getter asks the service again on every call and returns its result unchanged, with
   * nothing cached here.
   */
  public zza getAppHelper() {
    return service.zzgi();
  }

  public zzda getConnectivityService() {
    return service.zzgj();
  }

  public zzam getEventService() {
    return service.zzgk();
  }

  public zzeb getUploadService() {
    return service.zzgl();
  }

  public zzdy getAlarmService() {
    return service.zzgm();
  }

  public zzao getUserService() {
    return service.zzgn();
  }

  public zzfd getSessionService() {
    return service.zzgo();
  }
}
