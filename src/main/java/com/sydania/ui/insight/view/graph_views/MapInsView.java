/*
 * Draws a square two-axis scatter map with an icon and a text label at each of the four axis ends.
 * init inflates the layout asynchronously, binds the views into fields and then calls setData, so
 * setData depends on that callback having run. setData resets the bubble layer, sizes and wraps
 * the axis labels, fixes the side strips, and sizes the square map from graphContainerSize. It
 * then turns each tuple of 0–1 values (first vertical, second horizontal) into pixel positions
 * inside bubblesContainer. Every point gets a card-coloured base bubble, and all base bubbles are
 * added before the white overlay bubbles so the overlays draw on top; in average mode the overlays
 * carry the week value and fade with week order.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.AsyncLayoutInflater;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.MapInsight;
import com.sydania.utils.InsightConstants;
import com.sydania.utils.Tuple;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.IconLoadCallback;

public class MapInsView extends BaseInsView {

    /**
     * Root of the inflated map layout; it and every view field below are null until the inflate
     * callback in init runs.
     */
    public ViewGroup rootView;

    //outer containers
    public RelativeLayout mapContainer;
    /**
     * Axis-end containers: setData gives the x containers a fixed width and the y containers a
     * fixed height, so their layout params must be RelativeLayout params.
     */
    public LinearLayout xMinContainer;
    public LinearLayout xMaxContainer;
    public LinearLayout yMinContainer;
    public LinearLayout yMaxContainer;

    public ImageView xMaxImage;
    public ImageView xMinImage;
    public ImageView yMaxImage;
    public ImageView yMinImage;

    public TextView xMaxLabel;
    public TextView xMinLabel;
    public TextView yMaxLabel;
    public TextView yMinLabel;

    /**
     * Layer that holds every plotted bubble, each placed with setX and setY; it is cleared at the
     * start of each setData.
     */
    public FrameLayout bubblesContainer;

    /**
     * Side length in pixels of the square plot area, derived in setData; after that step both
     * fields are equal.
     */
    public float mapWidth;
    public float mapHeight;

    public MapInsView(Context context, MapInsight insight, int graphType) {
        super(context, insight, graphType);
    }

    /**
     * Works only on children of a RelativeLayout, because the cast fails for any other layout
     * params type.
     */
    public final void setGroupWidth(ViewGroup view, int width) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public final void setGroupHeight(ViewGroup view, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * A null or empty URL hides the icon. Otherwise the URL passes through fixImageUrl and Picasso
     * loads it, with an IconLoadCallback built from this view and the target image.
     */
    public final void loadIcon(String imageUrl, ImageView imageView) {
        if (imageUrl != null && imageUrl.length() > 0) {
            imageUrl = fixImageUrl(imageUrl);

            Picasso.get().load(imageUrl).into(imageView, new IconLoadCallback(this, imageView));
        }
        else {
            imageView.setVisibility(GONE);
        }
    }

    @Override
    public void init(BaseInsight insight, int graphType) {
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(getContext());

        // The callback binds views by id, attaches the root and then calls setData, which relies
        // on those fields.
        inflater.inflate(R.layout.view_insight_map, null, (view, resid, parent) -> {
            rootView = (ViewGroup) view;
            //outer containers
            mapContainer = rootView.findViewById(R.id.map_container);
            xMinContainer = rootView.findViewById(R.id.x_min_container);
            xMaxContainer = rootView.findViewById(R.id.x_max_container);
            yMinContainer = rootView.findViewById(R.id.y_min_container);
            yMaxContainer = rootView.findViewById(R.id.y_max_container);

            xMaxImage = rootView.findViewById(R.id.x_max_image_icon);
            xMinImage = rootView.findViewById(R.id.x_min_image_icon);
            yMaxImage = rootView.findViewById(R.id.y_max_image_icon);
            yMinImage = rootView.findViewById(R.id.y_min_image_icon);

            xMaxLabel = rootView.findViewById(R.id.x_max_label);
            xMinLabel = rootView.findViewById(R.id.x_min_label);
            yMaxLabel = rootView.findViewById(R.id.y_max_label);
            yMinLabel = rootView.findViewById(R.id.y_min_label);

            bubblesContainer = rootView.findViewById(R.id.bubbles_container);

            addView(rootView);

            setData(insight, graphType);
        });
    }

    public void setData(BaseInsight insight, int graphType) {
        MapInsight mapInsight = (MapInsight) insight;

        // Removes bubbles from a previous call so that a repeated setData does not stack points.
        bubblesContainer.removeAllViews();

        loadIcon(mapInsight.getxMaxIcon(), xMaxImage);
        loadIcon(mapInsight.getxMinIcon(), xMinImage);
        loadIcon(mapInsight.getyMaxIcon(), yMaxImage);
        loadIcon(mapInsight.getyMinIcon(), yMinImage);



        // Long labels switch all four labels to a smaller text size
        if ((mapInsight.getxMinLabel().length() > 25) ||
            (mapInsight.getxMaxLabel().length() > 25) ||
            (mapInsight.getyMinLabel().length() > 25) ||
            (mapInsight.getyMaxLabel().length() > 25)) {
            // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX rather than a
            // scaled unit.
            xMinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_8dp));
            xMaxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_8dp));
            yMinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_8dp));
            yMaxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_8dp));
        }

        // The wrapped labels are written back into the insight, so later reads of these labels
        // include the inserted line breaks.
        mapInsight.setxMinLabel(wrapLabel(xMinLabel, mapInsight.getxMinLabel()));
        mapInsight.setxMaxLabel(wrapLabel(xMaxLabel, mapInsight.getxMaxLabel()));
        mapInsight.setyMinLabel(wrapLabel(yMinLabel, mapInsight.getyMinLabel()));
        mapInsight.setyMaxLabel(wrapLabel(yMaxLabel, mapInsight.getyMaxLabel()));

        xMinLabel.setText(mapInsight.getxMinLabel());
        xMaxLabel.setText(mapInsight.getxMaxLabel());
        yMinLabel.setText(mapInsight.getyMinLabel());
        yMaxLabel.setText(mapInsight.getyMaxLabel());

        // A 45dp strip sits on each side for the axis icons, and the map loses two strips in each
        // direction.
        int sideIconSize = (int) getResources().getDimension(R.dimen.base_45dp);

        setGroupWidth(xMinContainer, sideIconSize);
        setGroupWidth(xMaxContainer, sideIconSize);
        setGroupHeight(yMinContainer, sideIconSize);
        setGroupHeight(yMaxContainer, sideIconSize);

        // The map container is made square on the smaller container side, so 400 by 300 gives 300
        // by 300.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mapContainer.getLayoutParams();

        if (graphContainerSize.getHeight() < graphContainerSize.getWidth()) {
            params.width = graphContainerSize.getHeight();
            params.height = graphContainerSize.getHeight();
        } else {
            params.width = graphContainerSize.getWidth();
            params.height = graphContainerSize.getWidth();
        }

        mapContainer.setLayoutParams(params);

        // The plot side is the smaller dimension after removing both strips: a 400 by 300
        // container with 45-pixel strips gives 310 and 210, and both become 210.
        mapWidth = graphContainerSize.getWidth() - (sideIconSize * 2);
        mapHeight = graphContainerSize.getHeight() - (sideIconSize * 2);

        if (mapHeight < mapWidth) {
            mapWidth = mapHeight;
        } else {
            mapHeight = mapWidth;
        }

        // offset equals the 20dp bubble size, so scaling by (side - offset) keeps a bubble with
        // value 1 inside the map; on a 210-pixel side an x value of 0.5 lands at 95.
        float offset = getResources().getDimension(R.dimen.base_20dp);

        if (graphType == InsightConstants.GRAPH_TYPE_AVERAGE) {

            for (int i = 0; i < mapInsight.getWeeks().size(); i++) {
                // The tuple's second value scales the width and its first the height, inverted so
                // that 1 sits at the top; a first value of exactly 0 takes the mapHeight - offset
                // branch, the bottom edge.
                addBubble((mapWidth - offset) * mapInsight.getAverageValues().get(i).second,
                        (float) mapInsight.getAverageValues().get(i).first != 0f ?
                                (mapHeight - offset) * (1f - mapInsight.getAverageValues().get(i).first) :
                                mapHeight- offset,
                        mapInsight.getCardBg());
            }

            // alpha tracks how far the fade has gone, so the first week is drawn fully opaque.
            float alpha = 0f;

            for (int i = 0; i < mapInsight.getWeeks().size(); i++) {
                // Overlays are added only after all base bubbles so that they draw above them.
                addWeekBubble(true,
                        getWeekValue(mapInsight.getWeeks().get(i)),
                        (mapWidth - offset) * mapInsight.getAverageValues().get(i).second,
                        (float) mapInsight.getAverageValues().get(i).first != 0f ?
                                (mapHeight - offset) * (1f - mapInsight.getAverageValues().get(i).first) :
                                mapHeight- offset,
                        1f - alpha,
                        mapInsight.getAverageValues().get(i).second,
                        (float) mapInsight.getAverageValues().get(i).first != 0f ? mapInsight.getAverageValues().get(i).first : 0f );

                // Each week loses 1/n of opacity, so four weeks get 1, 0.75, 0.5 and 0.25. Average
                // values are read by week index, so that list must be at least as long as the
                // weeks list.
                alpha = alpha + 1f / mapInsight.getWeeks().size();
            }
        }
        else {
            // Plot mode draws one base and overlay pair per plot value, with no titles or popups
            // and every overlay at half opacity.
            for (Tuple<Float, Float> value: mapInsight.getPlotValues()) {
                addBubble((mapWidth - offset) * value.second,
                        (float) value.first != 0f ?
                                (mapHeight - offset) * (1f - value.first) :
                                mapHeight- offset,
                        mapInsight.getCardBg());
            }

            for (Tuple<Float, Float> value: mapInsight.getPlotValues()) {
                addWeekBubble(false,
                        "",
                        (mapWidth - offset) * value.second,
                        (float) value.first != 0f ?
                                (mapHeight - offset) * (1f - value.first) :
                                mapHeight- offset,
                        0.5f,
                        0,
                        0);
            }
        }
    }

    /**
     * Draws a 20dp marker tinted with bubbleColor at the given x and y inside bubblesContainer.
     */
    public final void addBubble(float x, float y, int bubbleColor) {
        ImageView bubble = new ImageView(getContext());
        FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.base_20dp),
                (int) getResources().getDimension(R.dimen.base_20dp));
        // mutate gives this bubble its own drawable state so that setColor does not tint other
        // bubbles sharing the resource; the cast below needs the resource to be a GradientDrawable
        // shape.
        bubble.setBackgroundDrawable(getResources().getDrawable(R.drawable.map_bubble_bg).mutate());
        bubble.setLayoutParams(bubbleParams);

        GradientDrawable drawable = (GradientDrawable) bubble.getBackground();

        drawable.setColor(bubbleColor);

        bubble.setX(x);
        bubble.setY(y);

        bubblesContainer.addView(bubble);
    }

    /**
     * Builds a white bubble with an optional centred week label in one frame; alpha applies to the
     * whole frame, and xValue and yValue appear only in the popup.
     */
    public final void addWeekBubble(boolean needBubbleTitle, String title, float x, float y, float alpha, float xValue, float yValue) {
        FrameLayout mainContainer = new FrameLayout(getContext());
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mainParams.gravity = Gravity.BOTTOM;
        mainContainer.setLayoutParams(mainParams);

        ImageView bubble = new ImageView(getContext());
        FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.base_20dp),
                (int) getResources().getDimension(R.dimen.base_20dp));
        bubbleParams.gravity = Gravity.CENTER;
        bubble.setBackgroundDrawable(getResources().getDrawable(R.drawable.map_bubble_bg).mutate());
        mainContainer.addView(bubble);

        bubble.setLayoutParams(bubbleParams);

        TextView bubbleWeek = new TextView(getContext());

        // The label is as wide as the bubble, keeps to one line and auto-sizes between 5 and 12
        // dp, so longer week values shrink to fit.
        FrameLayout.LayoutParams bubbleWeekParams = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.base_20dp),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        bubbleWeekParams.gravity = Gravity.CENTER;

        bubbleWeek.setMaxLines(1);
        bubbleWeek.setPadding((int) getResources().getDimension(R.dimen.base_1dp),
                (int) getResources().getDimension(R.dimen.base_2dp),
                0, 0);
        bubbleWeek.setTextColor(getResources().getColor(R.color.black));
        setTextSize(bubbleWeek, 9);

        mainContainer.addView(bubbleWeek);
        bubbleWeek.setLayoutParams(bubbleWeekParams);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                bubbleWeek, 5, 12, 1, TypedValue.COMPLEX_UNIT_DIP);

        if (needBubbleTitle) {
            bubbleWeek.setText(title);

            // The popup shows both values as whole percentages, horizontal first, so 0.42 and 0.87
            // show 42 | 87.
            setPopupClickListener(bubble,
                    Math.round(xValue * 100f) + " | " + Math.round(yValue * 100f),
                    16,
                    null);

        }
        else {
            // Without a title the text view stays in the frame but is hidden.
            bubbleWeek.setVisibility(GONE);
        }

        GradientDrawable drawable = (GradientDrawable) bubble.getBackground();

        int bubbleColor = Color.WHITE;
        drawable.setColor(bubbleColor);

        mainContainer.setAlpha(alpha);
        mainContainer.setX(x);
        mainContainer.setY(y);

        bubblesContainer.addView(mainContainer);
    }

    /**
     * Inserts line breaks so that each line fits within 18dp as measured with the view's own
     * paint, so the result depends on the text size set earlier in setData.
     */
    public final String wrapLabel(TextView view, String label) {
        String resultLabel;
        Paint paint = view.getPaint();

        int width = (int) getResources().getDimension(R.dimen.base_18dp);

        float textWidth = paint.measureText(label);
        if (textWidth <= width) {
            resultLabel = label;
        } else {

            //Split the string to words
            String[] split = label.split("\\s");
            // Splits on single whitespace characters, and lines are joined back with single
            // spaces.
            List<String> words = Arrays.asList(split);

            int i = 0;
            //Build a list of words that fit to one line
            List<String> line = new ArrayList<>();
            // Stops at the first word whose addition makes the line too wide, leaving i as that
            // word's index with the word already in line.
            for (; i < words.size(); i++) {
                line.add(words.get(i));
                float lineWidth = paint.measureText(TextUtils.join(" ", line));

                if (lineWidth > width) {
                    break;
                }
            }

            // If the first word or the first two words already overflow, i is 0 or 1 and the label
            // is returned unsplit.
            if (i > 1) {
                //If we have 2 words or more in the line put the last in the next line
                line.remove(line.size() - 1);

                String firstLine = TextUtils.join(" ", line);

                //Pick the remaining words into the second line.
                List<String> secondLineList = new ArrayList<>();
                for (; i < words.size(); i++) {
                    secondLineList.add(words.get(i));

                }
                // The remainder is wrapped recursively, so a long label can take three or more
                // lines; for example, if "a b" fits and "a b c" does not, the words from c onward
                // start the second line.
                resultLabel = firstLine + "\n" + wrapLabel(view, TextUtils.join(" ", secondLineList));
            } else {
                resultLabel = label;
            }
        }
        return resultLabel;
    }
}
