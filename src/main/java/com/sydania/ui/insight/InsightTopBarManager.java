/*
 * Runs the insight top bar, which has a date picker, a group picker, a profile switcher and a
 * statistic icon. A click opens a DropDownDialog or swaps the profile, updates the label, and
 * reports the choice to OnInsightTopBarListener. update reads the loaded data's filtered groups to
 * decide whether the group label shows, whether it can be clicked, and which group id is selected.
 * Card scrolling fades the whole bar.
 */
package com.sydania.ui.insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.InsightData;
import com.sydania.model.insight.InsightState;
import com.sydania.preferences.AppPreferences;
import com.sydania.ui.view.DropDownDialog;
import com.sydania.ui.view.ProfileSwitcher;
import com.sydania.ui.view.TopBar;
import com.sydania.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsightTopBarManager implements View.OnClickListener, InsightCardContainer.OnCardScrollListener {

    /**
     * update replaces this map with the loaded data's groups. A selectedGroupId of 0 means no
     * group is chosen.
     */
    public Map<Long, String> groupNames = new HashMap<>();
    public long selectedGroupId = 0;
    public TopBar topBar;
    public TextView dateText;
    public TextView groupText;
    public ProfileSwitcher profileSwitcher;
    public ImageView statisticIcon;
    public List<String> monthNames;
    public OnInsightTopBarListener listener;

    public InsightTopBarManager(TopBar topBar, OnInsightTopBarListener listener) {
        this.topBar = topBar;
        dateText = (TextView) topBar.findViewById(R.id.toolbar_date_text);
        groupText = (TextView) topBar.findViewById(R.id.toolbar_group_text);
        profileSwitcher = (ProfileSwitcher) topBar.findViewById(R.id.toolbar_profile_switcher);
        statisticIcon = (ImageView) topBar.findViewById(R.id.toolbar_statistic);
        this.listener = listener;
        dateText.setOnClickListener(this);
        groupText.setOnClickListener(this);
        profileSwitcher.setOnClickListener(this);
        // Index 0 is "latest" and indexes 1 to 6 are months. The dialog index goes straight to
        // onDateSelected, so it matches the presenter's month numbers.
        monthNames = buildDateOptions();
        // The switcher starts on the person profile.
        profileSwitcher.setData("person");
    }

    public void setStatisticVisible(boolean visibile) {
        statisticIcon.setVisibility(visibile ? View.VISIBLE : View.GONE);
    }

    public String getGroupText() {
        return groupText.getText().toString();
    }

    public void setProfileAndDate(String type, int month) {
        setProfileType(type);
        setDateText(month);
    }

    public final void setProfileType(String type) {
        profileSwitcher.setData(type);
    }

    public final List<String> buildDateOptions() {
        monthNames = new ArrayList<>();
        monthNames.add(dateText.getResources().getString(R.string.cmn_insights_latest_insights));
        for (int i = 0; i < 6; i++) {
            monthNames.add(DateUtils.getMonthFullName(i));
        }
        return monthNames;
    }

    public void disableProfileSwitch() {
        profileSwitcher.setClickable(false);
    }

    public void setGroupText(String groupName) {
        groupText.setText(groupName);
    }

    public void selectGroup(long groupId) {
        this.selectedGroupId = groupId;
        setGroupText(groupNames.get(groupId));
    }

    public void enableProfileSwitch() {
        profileSwitcher.setClickable(true);
    }

    public String getProfileType() {
        return profileSwitcher.getType();
    }

    public void refreshProfileImage() {
        profileSwitcher.refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_group_text: {
                // Both lists are copied from the same unmodified HashMap, so they iterate in the
                // same order and index n refers to the same group in each.
                List<String> names = new ArrayList<>(groupNames.values());
                List<Long> ids = new ArrayList<>(groupNames.keySet());
                new DropDownDialog(groupText, groupText.getTop(), names, number -> {
                            groupText.setText(names.get(number));
                            this.selectedGroupId = ids.get(number);
                            if (listener != null) {
                                listener.onGroupSelected(selectedGroupId);
                            }
                        }
                );
            }
            break;
            case R.id.toolbar_date_text: {
                new DropDownDialog(dateText, dateText.getTop(), monthNames, number -> {
                    setDateText(number);
                    // Picking a date hides the group label until the next update shows it again.
                    groupText.setVisibility(View.GONE);
                    if (listener != null) listener.onDateSelected(number);
                });
            }
            break;
            case R.id.toolbar_profile_switcher: {
                // The switch stays disabled until the presenter's response or failure enables it
                // again. The new type is also saved to app preferences.
                disableProfileSwitch();
                profileSwitcher.swap();
                if (profileSwitcher.isTypePerson()) {
                    groupText.setVisibility(View.GONE);
                }
                AppPreferences.get().setInsightType(getProfileType());
                if (listener != null) listener.onTypeSwitched(profileSwitcher.getType());
            }
            break;
        }
    }

    public final void setDateText(int number) {
        dateText.setText(monthNames.get(number));
    }


    /**
     * Choosing the selected group: the current id is kept only if it is still in the map,
     * otherwise it becomes 0. The group of the insight saved in the state takes priority. If the
     * id is still 0, the first non-zero target id is used. With groups {5: A, 7: B}, a selection
     * of 9 and a saved insight targeting 7, the selection becomes 7 and the label shows B.
     */
    public void update(InsightData insightData, InsightState state) {
        if (insightData != null) {
            groupNames = insightData.getFilteredGroups();
            if (profileSwitcher.isTypePerson() || groupNames == null || groupNames.size() == 0) {
                groupText.setVisibility(View.GONE);
            } else {
                groupText.setVisibility(View.VISIBLE);
                // The label gets a border and becomes clickable only when there is more than one
                // group to choose from.
                if (groupNames.size() > 1) {
                    groupText.setBackground(groupText.getContext().getResources().getDrawable(R.drawable.shape_round_stroke));
                    groupText.setClickable(true);
                } else {
                    groupText.setBackground(null);
                    groupText.setClickable(false);
                }
                if (!groupNames.containsKey(selectedGroupId)) {
                    selectedGroupId = 0;
                }
                if (!state.getId().equals("0")) {
                    // Prefer the group of the insight that the saved state points to
                    for (Insight i : insightData.getInsights()) {
                        if (i.getId().equals(state.getId()) && groupNames.containsKey(i.getTargetId())) {
                            selectedGroupId = i.getTargetId();
                            break;
                        }
                    }
                }
                if (selectedGroupId == 0) selectedGroupId = findFirstTargetId(insightData.getInsights());
                // findFirstTargetId can return an id that is not in the map, and in that case the
                // label is left empty.
                setGroupText(groupNames.containsKey(selectedGroupId) ? groupNames.get(selectedGroupId) : "");
            }
        } else {
            groupText.setVisibility(View.GONE);
        }
    }

    public final long findFirstTargetId(List<Insight> insights) {
        for (Insight i : insights) {
            if (i.getTargetId() != 0) return i.getTargetId();
        }
        return 0;
    }

    @Override
    public void updateScroll(float scrollPercent) {
        // Alpha is (100 - p^1.6) / 100. For p = 10, 10^1.6 is about 39.8, so alpha is about 0.60.
        // It reaches 0 at p ≈ 17.8.
        topBar.setAlpha((float) (100 - Math.pow(scrollPercent, 1.6)) / 100);
    }

    public interface OnInsightTopBarListener {
        void onDateSelected(int number);

        void onTypeSwitched(String type);

        void onGroupSelected(long groupId);
    }
}
