/*
 * An EditText that rewrites the IME options handed to the keyboard, turning a matching action into
 * DONE and letting the enter key show that action instead of inserting a newline.
 */
package com.jalnorio.frankly.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class WordWrapDoneEditText extends EditText {

    public WordWrapDoneEditText(Context context) {
        super(context);
    }

    public WordWrapDoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapDoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public WordWrapDoneEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public InputConnection onCreateInputConnection(@NonNull final EditorInfo outAttrs) {
        final InputConnection conn = super.onCreateInputConnection(outAttrs);
        // IME_MASK_ACTION keeps only the action field of imeOptions.
        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        // The test is a bit overlap with DONE's value 6, so GO, SEARCH, SEND, NEXT and PREVIOUS
        // also pass and become DONE; only UNSPECIFIED and NONE are left alone.
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // clear the existing action
            outAttrs.imeOptions ^= imeActions;
            // set the DONE action
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            // Multi-line text fields set this flag so enter inserts a newline; clearing it makes
            // the keyboard show the action key while the text still wraps.
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        // The connection comes straight from super; only outAttrs is changed.
        return conn;
    }
}
