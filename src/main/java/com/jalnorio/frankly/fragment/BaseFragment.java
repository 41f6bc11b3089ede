/*
 * Base for screens that inflate their layout once from getLayoutId and hand back the same cached
 * view on every onCreateView, binding it with ButterKnife and then calling the invalidate hook.
 * Between onStart and onStop each instance holds an RxBus subscription whose events go to an
 * UpdateEventConsumer built with this fragment. A prepare listener can hold back the onResume
 * window setup and analytics until the fragment is marked prepared. Toast and keyboard helpers do
 * nothing once the fragment has no activity.
 */
package com.jalnorio.frankly.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sydania.api.event.RxBus;
import com.sydania.tools.analytics.FranklyAnalytics;

import io.reactivex.disposables.CompositeDisposable;

import unnamed.PrepareListenerAdapter;
import unnamed.UpdateEventConsumer;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public Toast toast;
    public CompositeDisposable disposables;
    public View mCachedView;
    /**
     * Set when setRetainInstance throws, which happens for fragments nested in another fragment.
     */
    public boolean isNested = false;
    /**
     * True from onCreateView until onSaveInstanceState; read through isExist.
     */
    public boolean isViewCreated = false;
    public BaseFragmentPrepareListener mPrepareListener;
    /**
     * Starts true; setPrepareListener turns it false, and onResume skips its work while it is
     * false.
     */
    public boolean mIsPrepared = true;
    public boolean isDisabled = false;

    public interface BaseFragmentPrepareListener {
        void onBaseFragmentPrepared(BaseFragment fragment);

        void onBaseFragmentPrepareFailed(BaseFragment fragment);
    }

    public abstract int getLayoutId();

    /**
     * Hook run at the end of every onCreateView, after views are bound.
     */
    public void invalidate()
    {

    }

    public void handleUpdate() {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Retaining keeps the instance, and with it mCachedView, across configuration changes.
            setRetainInstance(true);
        } catch (IllegalStateException e) {
            isNested = true;
        }
    }

    /**
     * Only sends while accessibility is on; the text is announced as a window state change. Needs
     * an attached activity.
     */
    public void sendAccessibilityEvent(String text) {
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            event.setClassName(getClass().getName());
            event.setPackageName(getActivity().getPackageName());
            event.getText().add(text);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    @Override
    public abstract void onViewCreated(View root, Bundle savedInstanceState);

    /**
     * Returns false so the caller treats the back press as not consumed.
     */
    public boolean onBackPressed() {
        hideKeyboard();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initOnClickListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }


    public void initOnClickListener(View view) {
        view.setOnClickListener(this);
    }

    public void setPrepareListener(BaseFragmentPrepareListener listener) {
        mIsPrepared = false;
        // The caller's listener is reached through an adapter that also knows this fragment.
        mPrepareListener = new PrepareListenerAdapter(this, listener);
    }

    /**
     * Runs only the platform onResume, skipping this class's soft-input setup and analytics.
     */
    public void onResumeFall() {
        super.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();



        if (!mIsPrepared) {
            return;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Logs the same fixed screen name whichever subclass is resumed.
        FranklyAnalytics.log(getContext(), "open_screen", new Pair<>("screen_name", "questions_collector_screen"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isViewCreated = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mCachedView == null) {
            // Inflated with the activity's inflater rather than the one passed in, and not
            // attached, since the caller attaches it.
            mCachedView = getActivity().getLayoutInflater().inflate(getLayoutId(), container, false);
        } else {
            // A reused view may still sit in its previous container. It is detached from that parent
            // so it can be returned for the new one.
            ViewGroup parent = (ViewGroup) mCachedView.getParent();
            if (parent != null) {
                parent.removeView(mCachedView);
            }
        }
        isViewCreated = true;
        // Binds on every call, including reuse, so fields point at the cached view's children.
        ButterKnife.bind(this, mCachedView);
        invalidate();
        return mCachedView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh container per start, because onStop clears the previous one; stream errors are
        // ignored.
        disposables = new CompositeDisposable();
        disposables.add(RxBus.getInstance().toObserverable().subscribe(new UpdateEventConsumer(this),
                e -> {}));
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }

    /**
     * Cancels any earlier toast first, even when detached, so only the latest message stays on
     * screen.
     */
    public void makeToast(@NonNull String message) {
        if (toast != null) {
            toast.cancel();
        }

        if (getActivity() == null) {
            return;
        }

        toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    public void makeToast(@StringRes int stringId) {
        if (toast != null) {
            toast.cancel();
        }

        if (getActivity() == null) {
            return;
        }

        toast = Toast.makeText(getActivity(), stringId, Toast.LENGTH_LONG);
        toast.show();
    }

    public void showKeyboard(View view) {
        if (getActivity() == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    public void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public void hide(View v) {
        if (getActivity() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so it only hides and never shows the keyboard.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public boolean isExist() {
        return isViewCreated;
    }

    /**
     * Uses the window token of the given view instead of the activity's decor view.
     */
    public void hideKeyboard(View view) {
        if (getActivity() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
}
