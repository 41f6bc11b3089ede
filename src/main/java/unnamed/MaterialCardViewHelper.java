/*
 * Holds a card's stroke colour and width and keeps the card in step with them. Any change to
 * either rebuilds the card's foreground as a GradientDrawable with the card's current corner
 * radius. That drawable gets a stroke unless the colour is -1. A width change, or loading
 * attributes, also shifts all four content paddings by the width, so content sits inside the
 * stroke.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.RestrictTo;
import android.support.design.R;
import android.support.design.card.MaterialCardView;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class MaterialCardViewHelper {
    public final MaterialCardView card;

    public int strokeColor;
    public int strokeWidth;
    // Starts at 0, so the first padding update only adds the width.
    private int appliedStrokeWidth;

    public MaterialCardViewHelper(MaterialCardView card) {
        this.card = card;
    }

    public void loadAttributes(TypedArray attributes) {
        // -1 stands for no stroke colour, so without this attribute createForeground draws no
        // border.
        strokeColor = attributes.getColor(R.styleable.MaterialCardView_strokeColor, -1);
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialCardView_strokeWidth, 0);
        updateForeground();
        updateContentPadding();
    }

    public void setStrokeWidth( @Dimension int strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateForeground();
        updateContentPadding();
    }

    @ColorInt
    public int getStrokeColor() {
        return strokeColor;
    }

    @Dimension
    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void updateForeground() {
        card.setForeground(createForeground());
    }

    public final Drawable createForeground() {
        GradientDrawable fgDrawable = new GradientDrawable();
        // The radius is read only when the drawable is built, so a later radius change shows up
        // after the next update.
        fgDrawable.setCornerRadius(card.getRadius());

        // Without a stroke, the drawable has only the radius and no fill colour.
        if (strokeColor != -1) {
            fgDrawable.setStroke(strokeWidth, strokeColor);
        }

        return fgDrawable;
    }

    // A colour change only redraws the foreground, because padding depends on the width alone.
    public void setStrokeColor( @ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        updateForeground();
    }

    // Replaces the width added by a previous call with the current strokeWidth.
    // Padding 8 with width 2 becomes 10, and a second call keeps it at 10.
    public final void updateContentPadding() {
        int left = card.getContentPaddingLeft() - appliedStrokeWidth + strokeWidth;
        int top = card.getContentPaddingTop() - appliedStrokeWidth + strokeWidth;
        int right = card.getContentPaddingRight() - appliedStrokeWidth + strokeWidth;
        int bottom = card.getContentPaddingBottom() - appliedStrokeWidth + strokeWidth;
        appliedStrokeWidth = strokeWidth;
        card.setContentPadding(left, top, right, bottom);
    }
}
