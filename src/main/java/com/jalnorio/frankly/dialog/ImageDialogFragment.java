/*
 * Shows a full-screen, undimmed dialog that displays one image loaded from a URL with Picasso and
 * closes when the close button is tapped. Callers create it through getInstance, which stores the
 * URL in the fragment arguments that onViewCreated later reads. The instance is retained and its
 * inflated view cached, so inflation and ButterKnife binding happen only the first time the view
 * is created.
 */
package com.jalnorio.frankly.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnorio.frankly.R;
import com.squareup.picasso.Picasso;

public class ImageDialogFragment extends DialogFragment {

    public static final String KEY_IMAGE_URL = "image_url";
    public final String TAG = ImageDialogFragment.class.getSimpleName();

    @Bind(R.id.image)
    public ImageView mImage;

    public AppCompatActivity mActivity;
    public View contentView;

    public ImageDialogFragment() {
    }

    /**
     * Use this factory rather than the bare constructor: a fragment without arguments has a null
     * getArguments(), which onViewCreated dereferences.
     */
    public static ImageDialogFragment getInstance(String mImageUrl) {
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_URL, mImageUrl);
        ImageDialogFragment fragment = new ImageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.close_button)
    public void close() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (AppCompatActivity) activity;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        // Here the full-screen window flag is set on every version, and Jelly Bean and later also
        // hide the status bar through system UI visibility.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        dialog.setContentView(layout);

        // A dim amount of zero leaves whatever is behind the dialog at full brightness.
        dialog.getWindow().setDimAmount(0.0f);
        dialog.getWindow().getAttributes().windowAnimations = R.style.FastDialogAnimation;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = mActivity.getLayoutInflater().inflate(getLayoutId(), container, false);
            // Binding only on first inflation is enough because a reused view keeps the same image
            // view that mImage already points to.
            ButterKnife.bind(this, contentView);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // The load runs once the posted task executes, after the view is attached; centerInside
        // with fit scales the image to the view's size without cropping.
        mImage.post(() -> Picasso.get()
            .load(getArguments().getString(KEY_IMAGE_URL))
            .centerInside()
            .fit()
            .into(mImage));
    }

    public int getLayoutId() {
        return R.layout.dialog_popup_image;
    }

}
