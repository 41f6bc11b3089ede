package com.sydania.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andfrankly.app.R;
import com.sydania.model.TopBarData;
import com.sydania.preferences.UserPreferences;
import com.sydania.ui.settings.activity.ChangeProfileActivity;
import com.sydania.utils.ProfilePictureUtils;

/**
 * The top tool bar custom view which is dynamic for each destination
 */
public class TopBar extends RelativeLayout {
    @Bind(R.id.toolbar_logo)
    public ImageView companyLogo;
    @Bind(R.id.toolbar_image)
    public ImageView profileImage;
    @Bind(R.id.toolbar_shadow)
    public View profileShadow;
    @Bind(R.id.toolbar_back)
    public View backImage;
    @Bind(R.id.toolbar_title)
    public TextView title;
    @Bind(R.id.toolbar_profile_switcher)
    public ProfileSwitcher profileSwitcher;
    @Bind(R.id.toolbar_date_text)
    public TextView dateSelector;
    @Bind(R.id.toolbar_group_text)
    public TextView groupSelector;
    @Bind(R.id.toolbar_statistic)
    public ImageView statistic;

    public TopBarData data;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(getContext(), R.layout.topbar, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        hideAllViews();
        ProfilePictureUtils.setupProfileImage(getContext(), profileImage);
        ProfilePictureUtils.setupCompanyImage(getContext(), companyLogo);
    }

    /**
     * This method will set the type for this bar
     *
     * @param data the data that will set the type
     */
    public void setData(TopBarData data) {
        hideAllViews();
        if (data != null) {
            this.data = data;
            setVisibility(VISIBLE);
            configureForType();
        }
    }

    /**
     * This is used to configure the top bar according to the given type
     */
    public final void configureForType() {

        switch (data.getType()) {
            case "questionTab":
                showLogoAndProfile();
                break;
            case "insightTab":
                showInsightControls();
                break;
            case "settingsTab":
                showSettingsControls();
                break;
            case "childView":
                showBackMode();
                break;
            default:
                hideBar();
                break;
        }
    }

    /**
     * This method will configure the topbar in question tab mode, showing the company logo and the profile pic
     */
    public final void showLogoAndProfile() {
        profileImage.setVisibility(View.VISIBLE);
        companyLogo.setVisibility(VISIBLE);
        profileImage.setOnClickListener(v -> uploadProfilePicture());

        ProfilePictureUtils.setProfileImage(getContext(), profileImage);
    }

    /**
     * This method will configure the topbar in settings tab mode, where we want the profile picture and a title.
     */
    public final void showSettingsControls() {

        profileImage.setVisibility(View.VISIBLE);

        if (!UserPreferences.get().getUploadDisabled()) {
            profileShadow.setVisibility(View.VISIBLE);
            profileShadow.setOnClickListener(v -> uploadProfilePicture());
        }

        ProfilePictureUtils.setProfileImage(getContext(), profileImage);

        title.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(data.getTitleText())) {
            title.setText(data.getTitleText());
        } else {
            title.setVisibility(GONE);
        }
    }

    /**
     * This method should be used when the user wants to change his profile picture
     */
    public final void uploadProfilePicture() {
        if (UserPreferences.get().getUploadDisabled()) {
            Toast.makeText(getContext(), getContext().getString(R.string.cmn_olddesign_disable_profile_upload), Toast.LENGTH_SHORT).show();
            return;
        }
        ((Activity) getContext()).startActivityForResult(new Intent(getContext(), ChangeProfileActivity.class), 200);
    }

    /**
     * This method will configure the topbar in insights tab mode, where we want two dropdowns, and a statistic icon
     */
    public final void showInsightControls() {
        profileSwitcher.setVisibility(View.VISIBLE);
        dateSelector.setVisibility(View.VISIBLE);
        groupSelector.setVisibility(View.VISIBLE);
        if (data.isStatisticVisible()) {
            statistic.setVisibility(VISIBLE);
        }

        statistic.setOnClickListener(v -> data.getStatisticListener().onStatisticClicked());

        dateSelector.setText(R.string.cmn_insights_latest_insights);
    }

    /**
     * This method will configure the topbar in child view mode where we want a title and back button.
     */
    public final void showBackMode() {
        backImage.setVisibility(VISIBLE);
        backImage.setOnClickListener(v -> {
            if (data.getBackListener() != null) {
                data.getBackListener().onBackPressed();
            }
        });

        title.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(data.getTitleText())) {
            title.setText(data.getTitleText());
        } else {
            title.setVisibility(GONE);
        }
    }

    /**
     * This is a util method for hiding the bar
     */
    public final void hideBar() {
        setVisibility(GONE);
    }

    /**
     * This method is used for hiding all the child views
     */
    public final void hideAllViews() {
        companyLogo.setVisibility(GONE);
        profileImage.setVisibility(GONE);
        profileShadow.setVisibility(GONE);
        backImage.setVisibility(GONE);
        title.setVisibility(GONE);
        profileSwitcher.setVisibility(GONE);
        dateSelector.setVisibility(GONE);
        groupSelector.setVisibility(GONE);
        statistic.setVisibility(GONE);
    }

    /**
     * Set the actual profile picture
     */
    public void updateProfilePicture() {
        ProfilePictureUtils.setProfileImage(getContext(), profileImage);
    }
}
