/*
 * Routes the three SDK dialog callbacks to the listeners stored in a DialogBuilder: a goes to the
 * positive listener, b to the negative listener and c to the cancel listener.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Простой обработчик кнопок диалогового окна
 */

public class DialogButtonCallback implements com.ss.android.a.a.c.c.b {
    public final DialogBuilder dialogHandler;

    public DialogButtonCallback(DialogBuilder dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    @Override
    public void a(DialogInterface dialogInterface) {
        if (DialogBuilder.getPositiveListener(dialogHandler) != null) {
            // Passes -1, the value of DialogInterface.BUTTON_POSITIVE, as the button id.
            DialogBuilder.getPositiveListener(dialogHandler)
                .onClick(dialogInterface, -1);
        }
    }

    @Override
    public void b(DialogInterface dialogInterface) {
        if (DialogBuilder.getNegativeListener(dialogHandler) != null) {
            // -2 matches DialogInterface.BUTTON_NEGATIVE.
            DialogBuilder.getNegativeListener(dialogHandler)
                .onClick(dialogInterface, -2);
        }
    }

    @Override
    public void c(DialogInterface dialogInterface) {
        // Each callback does nothing when its listener is unset.
        if (DialogBuilder.getCancelListener(dialogHandler) != null) {
            DialogBuilder.getCancelListener(dialogHandler)
                .onCancel(dialogInterface);
        }
    }
}
