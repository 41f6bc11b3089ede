/*
 * Dialog that offers to reanswer a question. prepare creates it and attaches an optional listener.
 * init inflates the layout, binds views through ButterKnife and rounds the footer. onClick
 * dismisses on the left or close button, and on the right button tells the listener first.
 */
package com.sydania.ui.questions.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andfrankly.app.R;
import com.sydania.ui.base.dialog.BaseDialog;

public class ReanswerQuestionDialog extends BaseDialog {

    public static String TAG = "ReanswerQuestionDialog";

    @Bind(R.id.reanswerQuestionDialogBottomView)
    public View bottomView;

    /**
     * Creates the dialog with no listener, so the right button only dismisses it.
     */
    public static BaseDialog prepare() {
        return prepare(null);
    }

    public static BaseDialog prepare(BaseDialogListener listener) {
        BaseDialog dialog = new ReanswerQuestionDialog();
        dialog.setListener(listener);

        return dialog;
    }

    @Override
    public void init(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_reanswer_question, container);
        // The root view also routes clicks to onClick, where its id reaches the default branch and
        // goes to BaseDialog.
        view.setOnClickListener(this);

        ButterKnife.bind(this, view);

        // bottomView is set by ButterKnife.bind just above, so this line must come after it.
        roundFooter(bottomView, getResources().getColor(R.color.question_action_color));
    }

    @Override
    @OnClick({R.id.dialog_button_left,
            R.id.dialog_button_right,
            R.id.attempеFailedDialogClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_button_left:
            case R.id.attempеFailedDialogClose:
                dismiss();
                break;
            case R.id.dialog_button_right:
                // With no listener set, the right button behaves like the left one and only
                // dismisses.
                if (getListener() != null) {
                    getListener().onDialogSecondaryButtonClick();
                }
                dismiss();
                break;
            default:
                super.onClick(view);
        }
    }

}
