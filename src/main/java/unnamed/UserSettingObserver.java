/*
 * Observer that posts the data of each user-setting response to RxBus as a SuccessSettingEvent;
 * errors and completion are ignored, so a failure sends no event.
 */
package unnamed;

import com.sydania.api.event.RxBus;
import com.sydania.api.event.SuccessSettingEvent;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.model.user_settings.UserSetting;

import io.reactivex.observers.DisposableObserver;

public final class UserSettingObserver extends DisposableObserver<BaseDataResponse<UserSetting>> {

  /**
   * Each emission posts one event, and the data field is passed as is without a null check.
   */
  @Override
  public void onNext(BaseDataResponse<UserSetting> baseDataResponse) {
    // Post event to listeners ...
    RxBus.getInstance().send(new SuccessSettingEvent(baseDataResponse.data));
  }

  @Override
  public void onError(Throwable e) {
    // Ignore
  }

  @Override
  public void onComplete() {
    // Ignore
  }

}
