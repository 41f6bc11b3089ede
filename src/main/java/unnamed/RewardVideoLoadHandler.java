/*
 * Dispatches load events for a reward video controller by message code. Code 8 calls a.c.a or,
 * when c(true) is false, a.c.b with "load timeout". Codes 9 and 17 pass a unit id to
 * onVideoLoadSuccess and onLoadSuccess, and code 16 records the error, then calls onVideoLoadFail.
 * Each branch first checks that the object it uses is non-null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mintegral.msdk.reward.b.a;

public final class RewardVideoLoadHandler extends Handler {
   public final a controller;

   public RewardVideoLoadHandler(a controller, Looper looper) {
      super(looper);
      this.controller = controller;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 8:
         if(this.controller.c(true)) {
            if(a.a(this.controller) != null) {
               a.c.a(a.a(this.controller), a.b(this.controller));
            }
         } else if(a.a(this.controller) != null) {
            a.c.b(a.a(this.controller), "load timeout");
            return;
         }
         break;
      case 9:
         if(a.c(this.controller) != null) {
            String unitId = "";
            // message.obj is used only when it is a String; anything else, null included, leaves
            // the default value.
            if(message.obj instanceof String) {
               unitId = message.obj.toString();
            }

            a.c(this.controller).onVideoLoadSuccess(unitId);
         }
         break;
      case 16:
         if(a.c(this.controller) != null) {
            String error = "";
            if(message.obj instanceof String) {
               error = message.obj.toString();
            }

            // The error is recorded before the fail callback runs, so it is recorded even if that
            // callback throws.
            com.mintegral.msdk.reward.d.a.a(a.d(this.controller), error, a.b(this.controller));
            a.c(this.controller).onVideoLoadFail(error);
         }
         break;
      case 17:
         if(a.c(this.controller) != null) {
            String unitId = "";
            if(message.obj instanceof String) {
               unitId = message.obj.toString();
            }

            a.c(this.controller).onLoadSuccess(unitId);
         }
      }
   }
}
