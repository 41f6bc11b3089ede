/*
 * Asks a free-text question. onViewCreated reads the serialized question, builds the collector and
 * paints a gradient background. It also sizes and pads the input box in proportion to the stored
 * screen width, with text and hint drawn in the background color. answer trims the text, rejects
 * an empty one while the collector requires an answer, and stores the text under "freetext" before
 * handing off to the base class.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.FreeTextCollector;
import com.jalnorio.frankly.util.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeTextFragment extends BaseCollectorFragment {
    @Bind(R.id.input_field)
    public EditText                    mInputField;
    /**
     * Built in onViewCreated; answer reads it, so the view must have been created before
     * answering.
     */
    public FreeTextCollector collector;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_freetext;
    }

    @Override
    public List<String> getImagesToLoad() {
        return new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean answer() {
        // Text made only of whitespace is treated as empty by the required check.
        String answer = mInputField.getText().toString().trim();

        if (collector.requireanswer) {
            if (answer.length() == 0) {
                makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required));
                isAnswerPossible = true;
                return false;
            }
        }
        // Created once with capacity 1 and reused, so later answers overwrite the same key.
        if (mAnswerMetaData == null) {
            mAnswerMetaData = new HashMap<>(1);
        }

        mAnswerMetaData.put("freetext", answer);
        return super.answer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Question question = (Question) getArguments().getSerializable("question");
        mQuestionTitle.setText(question.question);

        collector = new FreeTextCollector(question);

        Tuple<Integer, Integer> colors = ColorUtils.getColorsTupleByColor(collector.backgroundcolor);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.second, colors.first});
        view.setBackground(drawable);
        view.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.base_16dp), 0, 0);

        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

        // Falls back to 0, which makes both the box height and its padding 0.
        int screenWidth = Storage.getInt("key_screen_width", 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mInputField.getLayoutParams();
        // Multiplying before dividing keeps the integer result exact enough, e.g. a width of 1080
        // gives 1080 * 681 / 903 = 814.
        layoutParams.height = screenWidth * 681 / 903;
        mInputField.setLayoutParams(layoutParams);

        // Each side scales the same way, e.g. a width of 1080 gives a left padding of 166 * 1080 /
        // 903 = 198.
        mInputField.setPadding(166 * screenWidth / 903, 180 * screenWidth / 903, 166 * screenWidth / 903, 185 * screenWidth / 903);

        mInputField.setTextColor(collector.backgroundcolor);
        mInputField.setHintTextColor(collector.backgroundcolor);
    }
}
