package unnamed;

import android.graphics.Rect;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class PagerInsetsListener implements OnApplyWindowInsetsListener  {
    private  ViewPager pager;
    private  Rect insets;
    public PagerInsetsListener(ViewPager viewPager)
    {
        this.pager = viewPager;
        this.insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, originalInsets);
        // Consumed insets are returned unchanged, and no child receives them.
        if (applied.isConsumed()) {
            return applied;
        }
        Rect res = this.insets;
        res.left = applied.getSystemWindowInsetLeft();
        res.top = applied.getSystemWindowInsetTop();
        res.right = applied.getSystemWindowInsetRight();
        res.bottom = applied.getSystemWindowInsetBottom();
        // Every child gets the full insets. Each side keeps the smallest of the pager's value and
        // what each child returned. For example, top 24 with one child returning 0 gives 0.
        int i = 0;
        for (int count = this.pager.getChildCount(); i < count; i++)
        {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.pager.getChildAt(i), applied);
            res.left = Math.min(childInsets.getSystemWindowInsetLeft(), res.left);
            res.top = Math.min(childInsets.getSystemWindowInsetTop(), res.top);
            res.right = Math.min(childInsets.getSystemWindowInsetRight(), res.right);
            res.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), res.bottom);
        }
        return applied.replaceSystemWindowInsets(res.left, res.top, res.right, res.bottom);
    }
}
