/*
 * Shows one call-to-action card, with an image, a title, text and an optional button. load() maps
 * a category key to its list of cards from CtaCardFactory and picks one by day of year, so the
 * same card shows all day. setData() then fills the inflated views. Taps on the button are
 * forwarded to the current listener with the card's action key.
 */
package com.sydania.ui.component.cta;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.preferences.UserPreferences;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

import unnamed.CtaCard;
import unnamed.CtaCardFactory;

public class CTAView extends RelativeLayout {

    /**
     * Becomes true on the first setData() call and never resets; hasData() exposes it.
     */
    public boolean loaded = false;
    public CTAListener listener;

    public CTAView(@NonNull final Context context) {
        super(context);
        inflateLayout(context);
    }

    public CTAView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public final void inflateLayout(final Context context) {
        inflate(context, R.layout.view_cta, this);
    }

    public boolean hasData() {
        return loaded;
    }

    public void load(@CTA.Type String type) {

        // Users who disabled recommendations get the variant of the all-answered card set that
        // doesn't point to recommendations.
        if (type.equals(CTA.QUESTION_ALL_ANSWERED) && UserPreferences.get().getRecommendationDisabled()) {
            type = CTA.QUESTION_ALL_ANSWERED_IGNORE_RECOMMENDATION;
        }

        List<CtaCard> ctaCards = CtaCardFactory.getCards(getContext(), type);

        // For an empty list, dailyIndex returns 0.
        int index = dailyIndex(ctaCards.size());
        final CtaCard ctaCard = ctaCards.get(index);

        setData(ctaCard);
    }

    public void setData(final CtaCard ctaCard) {

        loaded = true;

        final ImageView imageView = findViewById(R.id.cta_image);
        // The image is skipped until the view has a width. A target height of 0 makes Picasso keep
        // the image's aspect ratio.
        if (getWidth() != 0) {
            Picasso.get().load("file:///android_asset/cta/" + ctaCard.getImage())
                    .resize(getWidth(), 0)
                    .into(imageView);
        }

        final TextView titleTextView = findViewById(R.id.cta_title);
        titleTextView.setText(ctaCard.getTitle());

        final TextView ctaTextView = findViewById(R.id.cta_text);
        ctaTextView.setText(ctaCard.getText());

        final Button ctaButton = findViewById(R.id.cta_button);
        // Cards whose action is ACTION_EMPTY have no button. The click listener from a previous
        // card stays attached, but the button is hidden.
        if (ctaCard.getAction().equals(CTA.ACTION_EMPTY)) {
            ctaButton.setVisibility(GONE);
        } else {
            ctaButton.setVisibility(VISIBLE);
            ctaButton.setText(ctaCard.getButtonText());
            ctaButton.setOnClickListener(view -> {
                // The field is read at click time, so a listener set after setData() still
                // receives clicks. A null listener means taps are ignored.
                CTAListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onCTAClick(ctaCard.getAction());
                }
            });
        }
    }

    public void setListener(final CTAListener listener) {
        this.listener = listener;
    }

    public void updateSizes(final int width, final int height) {
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Zero is treated as "keep the current value", so callers can change only one dimension.
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }
        setLayoutParams(layoutParams);
    }

    // Picks an index that changes once per day
    public static int dailyIndex(final int max) {
        final Calendar calendar = Calendar.getInstance();
        // Example: on day 40 with 3 cards, (40 + 1) % 3 = 2. A max of 0 is replaced by 1 to avoid
        // division by zero, which yields 0. The result is always in 0..max-1 for a positive max.
        return (calendar.get(Calendar.DAY_OF_YEAR) + 1) % (max == 0 ? 1 : max);
    }
}
