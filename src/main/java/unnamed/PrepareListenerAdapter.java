package unnamed;

import com.jalnorio.frankly.fragment.BaseFragment;

/**
 * Wraps the listener given to setPrepareListener: a prepared fragment is marked so, which lets its
 * onResume run in full again, before the listener hears of it.
 */
public final class PrepareListenerAdapter implements BaseFragment.BaseFragmentPrepareListener {
    public final BaseFragment fragment;
    public final BaseFragment.BaseFragmentPrepareListener listener;

    public PrepareListenerAdapter(BaseFragment fragment, BaseFragment.BaseFragmentPrepareListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onBaseFragmentPrepared(BaseFragment baseFragment) {
        fragment.mIsPrepared = true;
        listener.onBaseFragmentPrepared(baseFragment);
    }

    @Override
    public final void onBaseFragmentPrepareFailed(BaseFragment baseFragment) {
        listener.onBaseFragmentPrepareFailed(baseFragment);
    }
}
