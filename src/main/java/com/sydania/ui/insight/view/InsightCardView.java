/*
 * Draws an insight card: a vertical gradient fill inside the same inset, notched outline used by
 * the shadow and overlay views, plus a thin outline 6 dp from the edges when the insight is new.
 * Until setInsight supplies a non-null insight, only the base View drawing happens. onDraw caches
 * cardPath and gradient separately: a size change clears both, setIsKnowledgeHidden clears the
 * path and setInsight clears the gradient, and each setter invalidates so the rebuild happens. The
 * indicator outline is built again on every draw.
 */
package com.sydania.ui.insight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.andfrankly.app.R;
import com.sydania.model.insight.Insight;
import com.sydania.utils.ColorUtils;

public class InsightCardView extends View {

    public Path cardPath;
    public LinearGradient gradient;
    public Paint fillPaint;
    public Paint strokePaint;

    public int viewWidth;
    public int viewHeight;
    public float cornerRadius;
    public float indicatorRadius;
    public float bottomCornerRadius;
    public float newIndicatorBottomRadius;
    public float shadowInset;
    /**
     * Smaller than shadowInset, so the new-insight outline is drawn 3 dp outside the card fill.
     */
    public float indicatorInset;
    public boolean isKnowledgeHidden;

    public Insight insight;

    public InsightCardView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public InsightCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public InsightCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet set, int style) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                29.0F, metrics);

        indicatorRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32.0F, metrics);

        bottomCornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18.0F, metrics);

        newIndicatorBottomRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15.0F, metrics);

        shadowInset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9.0F, metrics);

        indicatorInset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6.0F, metrics);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        float strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f, metrics);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Only the indicator outline uses this paint; the card fill takes its colour from a shader
        // set in onDraw.
        strokePaint.setColor(context.getResources().getColor(R.color.insight_new_indicator_color));
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Builds the same outline as the shadow view, with isIndicator choosing the notch shape.
     * isKnowledgeHidden is checked first, so a hidden card gives the indicator a straight bottom
     * edge too.
     */
    public Path createRoundedRect(final float left, final float top, final float right, final float bottom,
                                  float rx, float ry, boolean isIndicator) {


        Path roundedRect = new Path();


        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        //Top right corner
        roundedRect.moveTo(right, top + ry);
        roundedRect.arcTo(new RectF(right - 2 * rx, top, right, top + 2 * ry), 0, -90, false);
        roundedRect.rLineTo(-widthMinusCorners, 0);

        //Top left corner
        roundedRect.arcTo(new RectF(left, top, left + 2 * rx, top + 2 * ry), 270, -90, false);

        roundedRect.rLineTo(0, heightMinusCorners);

        //Bottom left corner
        roundedRect.arcTo(new RectF(left, bottom - 2 * ry, left + 2 * rx, bottom), 180, -90, false);

        if (isKnowledgeHidden) {
            roundedRect.rLineTo(widthMinusCorners, 0);
            //Bottom right corner
            roundedRect.arcTo(new RectF(right - 2 * rx, bottom - 2 * ry, right, bottom), 90, -90, false);
        } else if (!isIndicator){
            // Bottom edge with a half-circle notch in the middle
            roundedRect.rLineTo(widthMinusCorners / 2 - bottomCornerRadius, 0);
            roundedRect.arcTo(new RectF(left + width / 2 - bottomCornerRadius,
                            left + height - bottomCornerRadius,
                            left + width / 2 + bottomCornerRadius,
                            left + height + bottomCornerRadius),
                    -180, 180, false);
            roundedRect.rLineTo(widthMinusCorners / 2 - bottomCornerRadius, 0);
            //Bottom right corner
            roundedRect.arcTo(new RectF(right - 2 * rx, bottom - 2 * ry, right, bottom), 90, -90, false);
        } else {
            // Indicator outline: narrower notch of the same depth
            roundedRect.rLineTo(widthMinusCorners / 2 - newIndicatorBottomRadius, 0);
            // The oval is 2 x newIndicatorBottomRadius wide but 2 x bottomCornerRadius tall, so
            // the notch is a half ellipse. At density 1 it reaches 15 px to each side of the
            // centre and 18 px deep, centred on the bottom edge because onDraw passes equal left
            // and top insets.
            roundedRect.arcTo(new RectF(left + width / 2 - newIndicatorBottomRadius,
                            left + height - bottomCornerRadius,
                            left + width / 2 + newIndicatorBottomRadius,
                            left + height + bottomCornerRadius),
                    -180, 180, false);
            // Ends at right - rx. With an indicatorRadius of 32 dp, widthMinusCorners / 2 must be
            // at least 15 dp for this segment to run rightwards.
            roundedRect.rLineTo(widthMinusCorners / 2 - newIndicatorBottomRadius, 0);
            //Bottom right corner
            roundedRect.arcTo(new RectF(right - 2 * rx, bottom - 2 * ry, right, bottom), 90, -90, false);
        }

        roundedRect.close();

        return roundedRect;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Without an insight no card is painted and the cached state is left untouched.
        if(insight != null) {

            if (viewWidth != getWidth() || viewHeight != getHeight()) {
                viewWidth = getWidth();
                viewHeight = getHeight();
                cardPath = null;
                gradient = null;
            }

            // Rebuilt when the size or knowledge state changes. setInsight resets only the
            // gradient.
            if (cardPath == null) {

                // Example at density 1 in a 300 x 200 view: the bounds are 9..291 by 9..191, the
                // corner radius is 29 and the 18 px semicircular notch is centred at x 150.
                cardPath = createRoundedRect(
                        shadowInset,
                        shadowInset,
                        viewWidth - shadowInset,
                        viewHeight - shadowInset,
                        cornerRadius, cornerRadius, false);

            }

            if(gradient == null) {

                // When the question or its colours are missing, the fill falls back to a darker
                // shade of question_action_color at the top, fading to the colour itself at the
                // bottom.
                if(insight == null || insight.getQuestion() == null || insight.getQuestion().getColors() == null) {

                    gradient = new LinearGradient(0, 0, 0, getHeight(),
                            ColorUtils.getDarkerColor(getResources().getColor(R.color.question_action_color)),
                            getResources().getColor(R.color.question_action_color), Shader.TileMode.CLAMP);

                } else {

                    // The gradient runs from y 0 to the full view height rather than the inset
                    // card bounds, with the second colour at the top and the first at the bottom;
                    // CLAMP holds the end colours beyond that range.
                    gradient = new LinearGradient(0, 0, 0, getHeight(),
                            (Integer) insight.getQuestion().getColors().second,
                            (Integer) insight.getQuestion().getColors().first, Shader.TileMode.CLAMP);

                }

            }

            // The shader is set again on each draw because setInsight may have replaced the
            // gradient object.
            fillPaint.setShader(gradient);

            canvas.drawPath(cardPath, fillPaint);

            if (insight != null &&
                    insight.isNewInsight()) {

                // Built anew on each draw rather than cached; its corners use 32 dp against the
                // card's 29 dp.
                Path indicatorPath = createRoundedRect(indicatorInset,
                        indicatorInset,
                        viewWidth - indicatorInset,
                        viewHeight - indicatorInset,
                        indicatorRadius, indicatorRadius, true);

                canvas.drawPath(indicatorPath, strokePaint);
            }
        }

        super.onDraw(canvas);
    }

    public void setInsight(Insight insight) {

        this.insight = insight;

        // The path is kept because it depends only on the size and isKnowledgeHidden, not on the
        // insight.
        gradient = null;

        invalidate();

    }

    public void setIsKnowledgeHidden(boolean isKnowledgeHidden) {

        this.isKnowledgeHidden = isKnowledgeHidden;

        // The gradient is kept because the edge shape does not change the colours. The indicator
        // path needs no reset since it is rebuilt on each draw.
        cardPath = null;

        invalidate();

    }
}
