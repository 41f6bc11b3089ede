package com.sydania.ui.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * List of choices that opens over its anchor and shows itself on creation. Tapping an item closes
 * the list and hands the item's index to the listener; tapping outside closes it with no choice.
 */
public class DropDownDialog extends Dialog {

    public interface OnItemSelectedListener {
        void onItemSelected(int number);
    }

    /**
     * top is the anchor's top inside its parent: the list's top edge is placed there, so the list
     * opens over the anchor.
     */
    public DropDownDialog(View anchor, int top, List<String> items, OnItemSelectedListener listener) {
        super(anchor.getContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ListView list = new ListView(getContext());
        list.setMinimumWidth(anchor.getWidth());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onItemSelected(position);
        });
        setContentView(list);
        setCanceledOnTouchOutside(true);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Window window = getWindow();
        // Screen coordinates are used as they are, without the status bar offset of a normal
        // dialog window, and nothing behind the list is dimmed.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1] - anchor.getTop() + top;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        show();
    }
}
