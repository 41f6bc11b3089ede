/*
 * Shows questions one per page in a ViewPager, each page a collector fragment made by
 * CollectorFragmentFactory. The questions arrive as a serialized map from id to Question. The
 * pager adapter records live page fragments by position in collectorFragments, which lets the
 * next, skip and comment buttons act on the current page. Advancing past the last page pops this
 * fragment off the back stack. A view rebuilt from saved state finishes the activity instead of
 * rebuilding the pager.
 */
package com.jalnorio.frankly.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.sydania.model.question.Question;
import com.sydania.tools.analytics.FranklyAnalytics;
import com.sydania.ui.questions.QuestionActivity;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment;
import com.jalnorio.frankly.fragment.collectors.CollectorFragmentFactory;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PageChangeListener;

public class QuestionsFragment extends BaseFragment {

    public static final String ARG_QUESTIONS = "questions";
    public static final String ARG_SET_ID = "set_id";
    public static final String ARG_POSITION = "position";

    @Bind(R.id.view_pager)
    public ViewPager mQuestionsPager;

    @Bind(R.id.normal_buttons)
    public View mNormalButtons;
    @Bind(R.id.rotate_buttons)
    public View mRotateButtons;
    @Bind(R.id.fake_question_title)
    public View mFakeQuestionTitle;

    @Bind(R.id.comment_btn)
    public View commentButton;
    @Bind(R.id.comment_btn_rotate)
    public View commentButtonRotate;

    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only pages the adapter
     * currently keeps; lookups by current item depend on that page being instantiated.
     */
    public HashMap<Integer, BaseCollectorFragment> collectorFragments = new HashMap<>();

    /**
     * Built only while null, so a re-created view keeps the same list.
     */
    public ArrayList<Question> questions;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions;
    }

    public final void updateCommentButtons(Question question) {
        if (question == null) {
            return;
        }

        // Metadata maps a key to a collection and only its first value is read; "true" in any
        // letter case hides both buttons, and anything else, a missing map or a missing key leaves
        // them visible. INVISIBLE keeps their space in the layout.
        boolean isDisabled = question.getMetadata() != null &&
                question.getMetadata().containsKey("disablecomment") &&
                Boolean.parseBoolean(question.getMetadata().get("disablecomment").iterator().next());

        if (isDisabled) {
            commentButton.setVisibility(View.INVISIBLE);
            commentButtonRotate.setVisibility(View.INVISIBLE);
        } else {
            commentButton.setVisibility(View.VISIBLE);
            commentButtonRotate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.next_question, R.id.next_question_rotate, R.id.skip_btn, R.id.skip_btn_rotate, R.id.comment_btn, R.id.comment_btn_rotate})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.next_question:
            case R.id.next_question_rotate:
                // The page's answer() decides whether the pager may move on.
                if (collectorFragments.get(mQuestionsPager.getCurrentItem()).answer()) {
                    goNext();
                }
                break;

            case R.id.skip_btn:
            case R.id.skip_btn_rotate:
                showSkipDialog();
                break;

            case R.id.comment_btn:
            case R.id.comment_btn_rotate:
                collectorFragments.get(mQuestionsPager.getCurrentItem()).comment();
                break;
        }
    }

    public final void showSkipDialog() {
        // Item 0 skips the current page; item 1 reports updateResult(1, -1) to the activity.
        CharSequence[] variants = new CharSequence[]{getString(R.string.cmn_collectors_skip_question), getString(R.string.cmn_collectors_ooo_im_ill)};

        new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                .setTitle(R.string.cmn_collectors_are_you_sure_skip_this_question)
                .setItems(variants, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            collectorFragments.get(mQuestionsPager.getCurrentItem()).skip();
                            break;

                        case 1:
                            ((QuestionActivity) getActivity()).updateResult(1, -1);
                            break;
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cmn_general_cancel, null)
                .show();
    }


    /**
     * On the last page, logs the answered question's id and pops the back stack at once; otherwise
     * it smooth-scrolls one page forward. popBackStackImmediate throws IllegalStateException after
     * state is saved, which is swallowed here.
     */
    public void goNext() {
        try {
            if (getActivity() == null) {
                return;
            }

            if (mQuestionsPager.getCurrentItem() == questions.size() - 1) {
                if (questions.size() > 0) {
                    FranklyAnalytics.log(getActivity(), "answer_question", new Pair<>("question_id", String.valueOf(questions.get(mQuestionsPager.getCurrentItem()).getId())));
                }

                getActivity().getSupportFragmentManager().popBackStackImmediate();
            } else {
                mQuestionsPager.setCurrentItem(mQuestionsPager.getCurrentItem() + 1, true);
            }
        } catch (IllegalStateException ignored) {
        }
    }


    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        // The argument must be a HashMap of Integer to Question.
        HashMap<Integer, Question> questionsData = (HashMap<Integer, Question>) getArguments().getSerializable(ARG_QUESTIONS);
        if (questions == null) {
            questions = new ArrayList<>(questionsData.size());
            // Page order follows the map's iteration order, not an explicit sort of the keys.
            for (int i : questionsData.keySet()) {
                Question question = questionsData.get(i);
                // The map key becomes the question id that goNext logs.
                question.id = i;
                questions.add(question);
            }
        }
        // Any restored state finishes the activity, so initPager runs here only without saved
        // state.
        if (savedInstanceState != null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            initPager(savedInstanceState);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page index is saved under ARG_POSITION; the parent call also clears isViewCreated.
        outState.putInt(ARG_POSITION, mQuestionsPager.getCurrentItem());
    }

    /**
     * Updates the comment buttons, then shows the rotated or normal button set for the question's
     * collector type.
     */
    public void toggleUiFromQuestion(int position) {

        updateCommentButtons(questions.get(position));
        // collector type 7 uses the rotated button layout
        if (questions.get(position).collector == 7) {
            mRotateButtons.setVisibility(View.VISIBLE);
            mNormalButtons.setVisibility(View.INVISIBLE);
        } else {
            mRotateButtons.setVisibility(View.INVISIBLE);
            mNormalButtons.setVisibility(View.VISIBLE);
        }
    }

    public final void initPager(Bundle savedInstanceState) {

        // The child fragment manager keeps the page fragments nested inside this fragment.
        mQuestionsPager.setAdapter(new QuestionPagerAdapter(getChildFragmentManager()));
        mQuestionsPager.addOnPageChangeListener(new PageChangeListener(this));
        if (savedInstanceState != null) {
            int pos = savedInstanceState.getInt(ARG_POSITION);
            mQuestionsPager.setCurrentItem(pos);
            toggleUiFromQuestion(pos);
        } else {
            toggleUiFromQuestion(0);
        }
        // Posting waits for layout, so the title's measured height is known. The rotated buttons
        // are pinned to the right with a right margin equal to that height; a 48-pixel title puts
        // them 48 pixels from the edge.
        mFakeQuestionTitle.post(() -> {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, mFakeQuestionTitle.getHeight(), 0);
            mRotateButtons.setLayoutParams(params);
        });
    }

    private class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the adapter has no fragment for this position, and builds a new
            // page from that question.
            return CollectorFragmentFactory.getInstance(questions.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast assumes the factory returns BaseCollectorFragment pages.
            BaseCollectorFragment fragment = (BaseCollectorFragment) super.instantiateItem(container, position);
            collectorFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            collectorFragments.remove(position);
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Parcelable saveState() {
            // Returning null means page fragment states are not saved with the adapter.
            return null;
        }
    }
}
