/*
 * Scales, fades and dims ViewPager pages by how far each page's centre sits from the pager's
 * centre, measured in pager widths.
 */
package com.sydania.ui.insight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class InsightPageTransformer implements ViewPager.PageTransformer {
    public Context context;
    public ViewPager pager;

    public InsightPageTransformer(Context c) {
        context = c;
    }

    @Override
    public void transformPage(View page, float position) {
        if (pager == null) {
            // The pager is taken from the first page's parent and cached.
            pager = (ViewPager) page.getParent();
        }

        // Example: a page centred one pager width to the right gives relativePosition 1, scale
        // 0.88 and alpha 0.2; at half a width, scale 0.94 and alpha 0.6.
        float left = (page.getLeft() - pager.getScrollX() + (page.getMeasuredWidth() / 2) - (pager.getMeasuredWidth() / 2));
        float relativePosition = left / pager.getMeasuredWidth();
        float scale = 0.12f * left / pager.getMeasuredWidth();
        float alpha = left * 0.8f / pager.getMeasuredWidth();

        scale = 1 - Math.abs(scale);
        alpha = 1 - Math.abs(alpha);

        if (scale > 0) {
            scale(page, scale, alpha);
        }

        if (page instanceof InsightItemView) {
            dim((InsightItemView) page, relativePosition);
        }
    }

    public static void dim(InsightItemView item, float scale) {
        // Dimming grows with the square of the offset: 2 * 0.5² = 0.5 at half a width, capped at 1
        // from about 0.71 widths.
        float dimPercent = (float) (Math.pow(Math.abs(scale), 2) * 2);

        if (dimPercent > 1) {
            dimPercent = 1;
        } else if (dimPercent < 0) {
            dimPercent = 0;
        }

        item.dim(Math.abs(dimPercent));
    }

    public static void scale(View view, float scale, float alpha) {
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(alpha);
    }
}
