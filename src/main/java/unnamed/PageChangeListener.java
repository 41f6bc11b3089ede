package unnamed;

import android.support.v4.view.ViewPager;

import com.jalnorio.frankly.fragment.QuestionsFragment;
import com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment;

/**
 * Pager of one question set: a newly shown question gets its buttons, and its collector is told
 * that its page is now the current one.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final QuestionsFragment fragment;

    public PageChangeListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.toggleUiFromQuestion(position);
        BaseCollectorFragment collectorFragment = fragment.collectorFragments.get(position);
        if (collectorFragment != null) {
            collectorFragment.pageChanged();
        }
    }
}
