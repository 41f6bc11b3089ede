/*
 * Connects an ImageDialogFragment to its inflated views: bind stores the required image view in
 * mImage and attaches a DialogCloseClickListener, built from this binder and the target, to the
 * close button.
 */
package com.jalnorio.frankly.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

import unnamed.DialogCloseClickListener;

public class ImageDialogFragment$$ViewBinder<T extends ImageDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.close_button, "method 'close'");
        view.setOnClickListener(new DialogCloseClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the image reference is cleared; the close button keeps its listener.
        target.mImage = null;
    }
}
