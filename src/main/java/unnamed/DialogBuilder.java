/*
 * Builds a dialog through a chainable interface by filling a builder object created from the
 * context. Setters that take a resource ID resolve it to a string with the context before passing
 * it on. Each setter returns this, so calls can be chained. The click and cancel listeners are
 * kept in fields, and static getters expose them to DialogButtonCallback. a() ends the chain: it
 * installs that callback, builds, passes the result through a shared accessor and wraps the Dialog
 * it gets back.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder implements com.ss.android.socialbase.appdownloader.b.i {
    public final com.ss.android.downloadlib.c.b host;
    public final Context context;
    /**
     * Created in the constructor from the same context; every text setter feeds it, and a() builds
     * from it.
     */
    public com.ss.android.a.a.c.c.a builder;

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener cancelListener;

    public DialogBuilder(com.ss.android.downloadlib.c.b host, Context context) {
        this.host = host;
        this.context = context;
        builder = new com.ss.android.a.a.c.c.a(this.context);
    }

    /**
     * These static accessors let DialogButtonCallback, which gets this instance in a(), read the
     * stored listeners; each returns null if its setter was never called.
     */
    public static DialogInterface.OnClickListener getPositiveListener(DialogBuilder dialogBuilder) {
        return dialogBuilder.positiveListener;
    }

    public static DialogInterface.OnClickListener getNegativeListener(DialogBuilder dialogBuilder) {
        return dialogBuilder.negativeListener;
    }

    public static DialogInterface.OnCancelListener getCancelListener(DialogBuilder dialogBuilder) {
        return dialogBuilder.cancelListener;
    }

    @Override
    public com.ss.android.socialbase.appdownloader.b.i a(int i) {
        builder.a(context.getResources().getString(i));
        return this;
    }

    @Override
    public com.ss.android.socialbase.appdownloader.b.i a(int textId, DialogInterface.OnClickListener listener) {
        builder.c(context.getResources().getString(textId));
        this.positiveListener = listener;
        return this;
    }

    @Override
    public com.ss.android.socialbase.appdownloader.b.i b(int textId, DialogInterface.OnClickListener listener) {
        builder.d(context.getResources().getString(textId));
        this.negativeListener = listener;
        return this;
    }

    @Override
    public com.ss.android.socialbase.appdownloader.b.i a(DialogInterface.OnCancelListener listener) {
        // Only stored here and not passed to builder; it is read later through getCancelListener.
        this.cancelListener = listener;
        return this;
    }

    @Override
    public com.ss.android.socialbase.appdownloader.b.i a(String message) {
        builder.b(message);
        return this;
    }

    @Override
    public com.ss.android.socialbase.appdownloader.b.h a() {
        // The callback gets this instance, so it reads the listeners through the static getters
        // rather than from builder.
        builder.a(new DialogButtonCallback(this));
        Dialog dialog = com.ss.android.downloadlib.a.i.d().b(builder.a());
        return new com.ss.android.downloadlib.c.b.a(dialog);
    }
}
