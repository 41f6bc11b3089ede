/*
 * Builds a JSON object with one entry, keyed by a_2.z and holding endCardView.c(), and passes it
 * with code 105 to endCardView.e.a.
 */
package unnamed;

import com.mintegral.msdk.base.common.a_2;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;

import org.json.JSONException;
import org.json.JSONObject;

public final class EndCardJsonMessenger extends com.mintegral.msdk.widget.a {
  public final MintegralNativeEndCardView endCardView;

  public EndCardJsonMessenger(MintegralNativeEndCardView endCardView) {
    this.endCardView = endCardView;
  }

  @Override public final void a() {
    JSONObject jsonObject = null;
    // The object exists before put, so if put fails the exception is only printed and an empty
    // object is still sent.
    try {
      jsonObject = new JSONObject();
      jsonObject.put(a_2.z, endCardView.c());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    endCardView.e.a(105, jsonObject);
  }
}
