package com.sydania.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sydania.utils.ProfilePictureUtils;

/**
 * Switch between the person's own insights and those of their group: the round profile picture
 * next to a group glyph. The chosen side is shown at full strength and the other one dimmed. The
 * type is "person" or "group".
 */
public class ProfileSwitcher extends LinearLayout {

    private static final String PERSON = "person";
    private static final String GROUP = "group";
    private static final float DIMMED = 0.35f;

    private final RoundedImageView personView;
    private final View groupView;
    private String type = PERSON;

    public ProfileSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int gap = (int) (getResources().getDisplayMetrics().density * 4);

        personView = new RoundedImageView(context);
        personView.setOval(true);
        personView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams personParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        personParams.rightMargin = gap;
        addView(personView, personParams);

        groupView = new GroupView(context);
        addView(groupView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        refresh();
        showType();
    }

    public void setData(String type) {
        this.type = type;
        showType();
    }

    public String getType() {
        return type;
    }

    public boolean isTypePerson() {
        return PERSON.equals(type);
    }

    public void swap() {
        setData(isTypePerson() ? GROUP : PERSON);
    }

    /**
     * Reloads the profile picture, e.g. after the user changed it.
     */
    public void refresh() {
        ProfilePictureUtils.setProfileImage(getContext(), personView);
    }

    private void showType() {
        boolean person = isTypePerson();
        personView.setAlpha(person ? 1f : DIMMED);
        groupView.setAlpha(person ? DIMMED : 1f);
    }

    /**
     * White group glyph on a round backdrop: three heads with their shoulders.
     */
    private static class GroupView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        GroupView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = Math.min(getWidth(), getHeight());
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, size / 2, paint);
            paint.setColor(Color.WHITE);
            float head = size * 0.09f;
            for (int i = -1; i <= 1; i++) {
                float x = cx + i * size * 0.2f;
                // The middle person stands a little in front of the other two.
                float y = cy - size * (i == 0 ? 0.06f : 0.1f);
                canvas.drawCircle(x, y, head, paint);
                rect.set(x - head * 1.7f, y + head * 1.3f, x + head * 1.7f, y + head * 5f);
                canvas.drawArc(rect, 180, 180, true, paint);
            }
        }
    }
}
