package com.sydania.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Search field of the knowledge list: a magnifier glyph followed by a one-line EditText. Text is
 * read and written as a String; the EditText itself is reachable for focus handling.
 */
public class KnowledgeEditText extends LinearLayout {

    private final EditText editText;
    private final View searchIcon;

    public KnowledgeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = (int) (getResources().getDisplayMetrics().density * 24);

        searchIcon = new MagnifierView(context);
        addView(searchIcon, new LayoutParams(iconSize, iconSize));
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        searchIcon.setVisibility(GONE);
    }

    public EditText getEditText() {
        return editText;
    }

    public void addEditTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * "search" shows the magnifier and turns the keyboard's action key into a search key; any
     * other type is a plain text field.
     */
    public void setType(String type) {
        boolean search = "search".equals(type);
        searchIcon.setVisibility(search ? VISIBLE : GONE);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(search ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_DONE);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Grey magnifier: a ring in the upper left and a handle towards the lower right.
     */
    private static class MagnifierView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MagnifierView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.GRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = Math.min(getWidth(), getHeight());
            paint.setStrokeWidth(size / 12);
            float radius = size * 0.25f;
            float center = size * 0.42f;
            canvas.drawCircle(center, center, radius, paint);
            float start = center + radius * 0.71f;
            canvas.drawLine(start, start, size * 0.82f, size * 0.82f, paint);
        }
    }
}
