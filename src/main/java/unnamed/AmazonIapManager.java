/*
 * Hooks into the in-app purchasing service so that an object of this class is the registered
 * purchasing listener. The constructor reaches the service's internal singleton by reflection,
 * saves the listener currently stored in its private field, and registers the wrapper through
 * PurchasingService. refreshListener later re-reads that field and, if a different listener has
 * replaced the wrapper, saves it and registers the wrapper again. A reflection failure in the
 * constructor is logged and leaves listenerRegistered false, so refreshListener then does nothing.
 */
package unnamed;

import android.content.Context;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AmazonIapManager {
   public boolean listenerRegistered = false;
   public Object iapInstance;
   public Field listenerField;
   public ListenerHolder2 listenerWrapper;

   public Context context;

   public AmazonIapManager(Context context) {
      this.context = context;
      try {


         // The internal class, its factory method d and its field f must exist at runtime; if any
         // lookup fails, the catch below logs it and registration is skipped.
         Class iapClass = Class.forName("com.amazon.device.iap.internal.d");
         Method factoryMethod = iapClass.getMethod("d");
         iapInstance = factoryMethod.invoke(null);
         listenerField = iapClass.getDeclaredField("f");
         listenerField.setAccessible(true);


         listenerWrapper = new ListenerHolder2();

         listenerWrapper.originalListener = (PurchasingListener)listenerField.get(iapInstance);
         listenerRegistered = true;
         registerListener();
      } catch (Throwable e) {
         OneSignal.a(OneSignal.LOG_LEVEL.ERROR, "Error adding Amazon IAP listener.", e);

      }

   }


   public void refreshListener() {
      if(!listenerRegistered) {
         return;
      }

      try {
         PurchasingListener listenerInField = (PurchasingListener)listenerField.get(iapInstance);

         // This is a reference comparison. If the field still holds the wrapper, nothing happens,
         // so repeated calls do not register it again.
         if(listenerInField != listenerWrapper) {
            listenerWrapper.originalListener = listenerInField;
            registerListener();
         }
      } catch (Throwable e) {}

   }

   private class ListenerHolder2 implements PurchasingListener {
      public PurchasingListener originalListener;

      public ListenerHolder2() {}


   }

   public final void registerListener() {
      PurchasingService.registerListener(this.context, listenerWrapper);
   }
}
