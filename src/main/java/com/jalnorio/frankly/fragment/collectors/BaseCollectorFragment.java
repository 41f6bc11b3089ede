/*
 * Base screen for one survey question: it inflates a subclass-chosen layout, checks comment and
 * notice rules, sends the answer, then moves the host's question pager forward. Subclasses supply
 * the layout id and view setup, and they fill mAnswer and mAnswerMetaData before calling answer().
 * answer() first runs the collector's rule flags, and only when none blocks does it call
 * sendAnswer(). A successful reply reaches onSuccessAnswer(). The class also has numeric helpers
 * that snap slider or dial positions to evenly spaced indicators and format the values for labels,
 * plus keyboard, toast and accessibility helpers that act on the host activity.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sydania.api.DisposeBag;
import com.sydania.api.domain.QuestionInteractor;
import com.sydania.model.question.Answer;
import com.sydania.model.question.Question;
import com.sydania.preferences.UserPreferences;
import com.sydania.ui.questions.QuestionActivity;
import com.sydania.utils.LanguageUtils;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.BaseCollector;
import com.jalnorio.frankly.dialog.CommentDialogFragment;
import com.jalnorio.frankly.fragment.QuestionsFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.CommonCollector;

public abstract class BaseCollectorFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach; the cast there requires the host to be an
     * AppCompatActivity.
     */
    public AppCompatActivity mActivity;
    /**
     * Kept across view recreation so a retained instance hands back the same view tree and its
     * state.
     */
    public View mCachedView;

    /**
     * True when setRetainInstance was refused, which the support library does for fragments nested
     * inside another fragment.
     */
    public boolean isNested = false;
    public boolean mIsPrepared = true;
    public Question mQuestion;

    /**
     * Starts empty; subclasses write the collected value here before answer() or sendAnswer()
     * runs.
     */
    public String mAnswer = "";
    public HashMap<String, String> mAnswerMetaData = new HashMap<>();
    
    public CommentDialogFragment commentDialog;
    public Toast toast;

    /**
     * When false and no comment is given, answer() blocks one submission and then resets it to
     * true.
     */
    public boolean isAnswerPossible = true;

    @Bind(R.id.question_title) public AppCompatTextView mQuestionTitle;

    public BaseCollector collector;
    abstract public int getLayoutId();

    abstract public List<String> getImagesToLoad();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (AppCompatActivity) activity;
    }

    public void pageChanged(){
    }
    public float getOnePercent(float min, float max){
        return (max - min) / 100;
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //Use the decor view to grab the window token.
        View view = getActivity().getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    public boolean isRotated() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try{
            setRetainInstance(true);
        }catch (IllegalStateException e){
            isNested = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry the Question under ARG_QUESTION, as
        // CollectorFragmentFactory.getInstance sets them.
        mQuestion = (Question) getArguments().getSerializable(CollectorFragmentFactory.ARG_QUESTION);
        // A new collector is built on every view creation, so its requirement flags start over for
        // each new view.
        collector = new CommonCollector(this, mQuestion);
        if (mCachedView == null) {
            mCachedView = getActivity().getLayoutInflater().inflate(getLayoutId(), container, false);
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) mCachedView.getParent();
            if (parent != null) {
                parent.removeView(mCachedView);
            }
        }

        // Binding runs against the cached view too, so fields point at the reused views.
        ButterKnife.bind(this, mCachedView);
        return mCachedView;
    }

    @Override
    abstract public void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses that clear mIsPrepared keep whatever soft input mode the window already has.
        if (!mIsPrepared) {
            return;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public boolean answer() {
        // The checks run in priority order, and each blocking check clears its own flag. A second
        // press therefore passes that check, so the user can submit on the next try after seeing
        // the message once. FieldFragment is exempt from the required-comment rule.
        if (collector.requirecomment && getComment().trim().length() == 0 && !(this instanceof FieldFragment)) {
            makeErrorQuestionToast(collector.requirecommentstring, 2);
            collector.requirecomment = false;
        } else if (!isAnswerPossible && getComment().trim().length() == 0) {
            makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required), 3);
            isAnswerPossible = true;
        } else if (collector.requirenotice && !collector.requirecomment && !TextUtils.isEmpty(collector.requirenoticecommentstring)) {
            makeErrorQuestionToast(collector.requirenoticecommentstring, 3);
            collector.requirenotice = false;
        } else {
            sendAnswer();
        }
        // Always false, whether the answer was blocked or sent.
        return false;
    }

    public void comment() {
        // One dialog is reused, so the comment text survives reopening; the "dialog" tag lookup
        // keeps it from being shown twice.
        if (commentDialog == null) {
            commentDialog = new CommentDialogFragment();
        }
        if (getActivity().getFragmentManager().findFragmentByTag("dialog") == null) {
            commentDialog.show(getActivity().getFragmentManager(), "dialog");
        }
    }

    public String getComment() {
        // An empty string until the comment dialog has been created once.
        return commentDialog != null ? commentDialog.getComment() : "";
    }

    public int angleToPercent(float angle) {
        // A half-circle sweep maps to 0–100; for example, 90 degrees gives 50.
        return Math.round(angle / 180f * 100);
    }

    /**
     * Snaps cur to the nearest of count evenly spaced indicators. It returns the indicator index
     * and the snapped value. For example, count 5, min 0, max 200 and cur 70 give result 35%. The
     * steps are 0, 25, 50, 75 and 100, and index 1 wins with a gap of 10, so the pair is (1, 50).
     * Ties keep the lower index because the comparison is strict.
     */
    public Pair<Integer, Integer> shiftToIncrement(int count, int min, int max, int cur) {
        Pair<Integer, Integer> answer;
            int range = max - min;
            float result = getPercent(cur, min, range);
            if (count != 0 && count != 1) {
                float[] buffer = new float[count];
                float dif = 100;
                int percentAnswer = 0;
                for (int i = 0; i < count; i++) {
                    float step = 100f / (count - 1) * i;
                    buffer[i] = step;
                    if (Math.abs(buffer[i] - result) < Math.abs(dif)) {
                        dif = Math.abs(buffer[i] - result);
                        percentAnswer = i;
                    }
                }
                answer = new Pair<>(percentAnswer, (int) (min + buffer[percentAnswer] * range / 100));
            } else {
                // With no indicators or with a single one, nothing is snapped: the index is 0 and
                // the value is cur truncated to int.
                answer = new Pair<>(0, (int) (min + result * range / 100));
            }
        return answer;
    }

    public boolean indicatorsAreValid(int indicatorsCount, float min, float max){
        // Needs at least two indicators, a non-negative min and max above min.
        return indicatorsCount > 1 && min >= 0 && max > 0 && max > min;
    }

    public float getStep(int minIndicator, int maxIndicator, int indicatorsCount){
        // Divides by the count itself; for example, 0 to 100 with 4 indicators gives 25.
        return (maxIndicator - minIndicator) / (float)indicatorsCount;
    }
    public float getIndicatorText(Pair<Integer, Integer> shiftedProgress, int indicatorsCount, float minText, float maxText){
        // Interpolates the label for the snapped index across count - 1 gaps; index 1 of 5 on a
        // 0–10 scale gives 2.5.
        return minText + (shiftedProgress.first) * ((maxText - minText) / (indicatorsCount - 1));
    }

    public float getPercent(int indicatorProgress, int minIndicator, int indicatorsAll) {
        // indicatorsAll is the span, not a count; for example, progress 70, min 0 and span 200
        // give 35.
        return (float) (indicatorProgress - minIndicator) / indicatorsAll * 100f;
    }

    public String roundValue(float value){
        // Whole numbers lose the decimal part, so 3.0 becomes "3". Others keep one digit in the
        // default locale, so 2.46 becomes "2.5".
        if(value % 1 == 0){
            return "" + Math.round(value);
        }else{
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(value);
        }
    }

    public String preciseRoundValue(float value) {
        // The English locale fixes the decimal point regardless of device settings; up to two
        // decimals, so 1.234 becomes "1.23".
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
        ((DecimalFormat)formatter).applyPattern("#.##");
        return formatter.format(value);
    }

    public String getPercentage(int leftBorder, int rightBorder, float value, boolean inversed) {
        // Values outside the borders clamp to "0" or "100".
        if (value <= leftBorder) {
            if (inversed) {
                return "0";
            } else {
                return "100";
            }
        } else if (rightBorder <= value) {
            if (inversed) {
                return "100";
            } else {
                return "0";
            }
        } else {
            float range = (rightBorder - leftBorder);
            float modifiedValue = (value - leftBorder) / range * 100;
            if (inversed) {
                return String.valueOf(Math.round(modifiedValue));
            } else {
                // Without inversion, the distance from the right border is reported: for borders
                // 0..100 and value 25, the non-inversed result is "75" and the inversed one is
                // "25".
                return String.valueOf(Math.round(100 - Math.round(modifiedValue)));
            }
        }
    }

    public void sendAnswer() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.cmn_olddesign_please_wait));
        progressDialog.show();
        // The answer carries the user id, the question and set ids, the answer value and metadata,
        // the dialog comment and the question language.
        new DisposeBag(this).add(QuestionInteractor.answerQuestion(new Answer(UserPreferences.get().getUserId(), mQuestion.id, mQuestion.getSetId(), mAnswer, getComment(), mAnswerMetaData, LanguageUtils.getQuestionLanguage()))
                .subscribe(answerResponse -> {
                    // The dialog is dismissed on both paths so it never stays on screen after the
                    // request ends.
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    // The reply can arrive after the fragment has left its activity, and
                    // onSuccessAnswer needs the activity.
                    if (getActivity() != null) {
                        onSuccessAnswer();
                    }
                }, error -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (getActivity() != null) makeToast(R.string.cmn_collectors_answer_saving_failure_alert);
                }));
    }

    public void onSuccessAnswer() {

        // With the pager in the main container, it simply advances. Inside a QuestionActivity, it
        // first reports RESULT_CANCELED with the question id, then advances the pager in
        // question_container. Any other host does nothing.
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof QuestionsFragment) {
            ((QuestionsFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container)).goNext();
        } else if (getActivity() instanceof QuestionActivity) {
            ((QuestionActivity)getActivity()).updateResult(Activity.RESULT_CANCELED, mQuestion.getId());
            ((QuestionsFragment)getActivity().getSupportFragmentManager().findFragmentById(R.id.question_container)).goNext();
        }

    }

    public void skip() {
        // A skip sends null answer and metadata, and both fields stay null afterwards.
        mAnswer = null;
        mAnswerMetaData = null;
        sendAnswer();
    }

    public void sendAccessibilityEvent(String notice) {
        final AccessibilityManager accessibilityManager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The notice is sent only when a screen reader or similar service is on; as a window-state
        // change, it is announced with its text.
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            event.setClassName(this.getClass().getName());
            event.setPackageName(getActivity().getPackageName());
            event.getText().add(notice);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    public void makeToast(@NonNull String text) {
        // Cancelling the previous toast keeps messages from queuing behind each other.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getActivity(), text, Toast.LENGTH_LONG);
        toast.show();
    }

    public void makeToast(@StringRes int string) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getActivity(), string, Toast.LENGTH_LONG);
        toast.show();
    }

    public void makeErrorQuestionToast(@NonNull String text) {
        makeErrorQuestionToast(text, 3);
    }

    public void makeErrorQuestionToast(@NonNull String text, int location) {
        makeErrorQuestionToast(text, location, false);
    }

    /**
     * Location 1 puts the toast at top-right and 2 at bottom-left, both with the inverted
     * background. Any other value puts it at bottom-right with the normal background. hasMargin
     * reveals the layout's spacer view.
     */
    public void makeErrorQuestionToast(@NonNull String text, int location, boolean hasMargin) {
        View itemsView = getActivity().getLayoutInflater().inflate(R.layout.view_toast_error, null);

        ViewGroup item = (ViewGroup) itemsView.findViewById(R.id.toast_bg);

        TextView toastText = (TextView) itemsView.findViewById(R.id.toast_text);
        toastText.setText(text);

        // A local toast, separate from the toast field, so makeToast does not cancel it.
        Toast toast = new Toast(getActivity());
        if (location == 2) {//currently bottom left location
            item.setBackgroundResource(R.drawable.error_bg_invert);
            toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        } else if (location == 1) {//currently top right location
            item.setBackgroundResource(R.drawable.error_bg_invert);
            toast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, 0);
        } else {//currently bottom right location
            item.setBackgroundResource(R.drawable.error_bg);
            toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        }

        if (hasMargin) {
            itemsView.findViewById(R.id.toast_margin).setVisibility(View.VISIBLE);
        }

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(itemsView);
        toast.show();
    }
}
