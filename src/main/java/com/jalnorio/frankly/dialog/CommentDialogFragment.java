/*
 * Shows a full-screen, heavily dimmed dialog holding a comment text box and opens the soft
 * keyboard on it as soon as the view exists. It closes itself once that keyboard has been shown
 * and then hidden, and the caller reads the typed text through getComment. The activity reference
 * lives from onAttach to onDetach, and every keyboard helper returns early once it is null.
 * Because the instance is retained, the inflated view is cached in contentView and handed back on
 * later view creation instead of being inflated again.
 */
package com.jalnorio.frankly.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jalnorio.frankly.R;
import com.jalnorio.frankly.view.LinearLayoutThatDetectsSoftKeyboard;

public class CommentDialogFragment extends DialogFragment {

    public final String TAG = CommentDialogFragment.class.getSimpleName();

    public AppCompatActivity mActivity;
    public View contentView;
    public EditText commentBox;
    public boolean keyboardShown = false;
    public boolean mIsPrepared = true;

    public CommentDialogFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps contentView and commentBox alive across activity
        // re-creation, which is what lets onCreateView reuse the cached view.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (AppCompatActivity) activity;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Before Jelly Bean full screen is requested through the window flag, later through system
        // UI visibility; the flag is also added to the window attributes further down on every
        // version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        dialog.setContentView(layout);

        // 0.9 leaves the area behind the dialog almost fully darkened.
        dialog.getWindow().setDimAmount(0.9f);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;

        dialog.getWindow().setAttributes(layoutParams);

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = mActivity.getLayoutInflater().inflate(getLayoutId(), container, false);
        } else {
            // A reused view may still sit in the previous container; emptying that parent detaches
            // it so it can be returned and attached again.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsPrepared) {
            return;
        }
        // Applies to the activity's window, not the dialog's, so the soft keyboard pans content
        // instead of resizing it.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    public int getLayoutId() {
        return R.layout.dialog_comment;
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        commentBox = (EditText) view.findViewById(R.id.edit_box);
        commentBox.requestFocus();
        showKeyboard(commentBox);

        // Dismiss the dialog once the soft keyboard has been shown and then hidden
        LinearLayoutThatDetectsSoftKeyboard linearLayout = (LinearLayoutThatDetectsSoftKeyboard) view;
        // The layout's root must be the keyboard-detecting layout or the cast above fails. Trace:
        // an early false event is only recorded, a true event sets keyboardShown, and the next
        // false event dismisses and resets it.
        linearLayout.setListener(isShown -> {
            if (this.keyboardShown) {
                if (!isShown) {
                    dismiss();
                    this.keyboardShown = false;
                }
            } else {
                this.keyboardShown = isShown;
            }
        });
    }

    public String getComment() {
        // Returns an empty string, not null, before the view has been created.
        return commentBox != null ? commentBox.getText().toString() : "";
    }

    public void showKeyboard(final View editText) {
        final Activity activity = mActivity;
        if (activity == null) {
            return;
        }

        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Posting defers the request until the view's message queue runs it; the manager is
        // fetched first while the activity is known to be attached.
        editText.post(() -> imm.showSoftInput(editText, 0, null));
    }

    public void hideKeyboard(View view) {
        final Activity activity = mActivity;
        if (activity == null) {
            return;
        }

        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    public void hideKeyboard() {
        final Activity activity = mActivity;
        if (activity == null) {
            return;
        }

        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }

}
