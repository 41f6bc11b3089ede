/*
 * Helpers for view transitions. They scale a view's alpha against a saved non-transition alpha,
 * build matrices between a view and the root of its hierarchy, and write a matrix back onto a
 * view's transform properties. The saved alpha lives in the save_non_transition_alpha tag:
 * saveNonTransitionAlpha stores it once, the alpha getter and setter scale against it, and
 * clearSavedAlpha removes it. matrixValues is a scratch buffer reused across applyMatrixToView
 * calls, so one instance must not serve several threads at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.view.View;
import android.view.ViewParent;

public class ViewTransitionHelper {

    public float[] matrixValues;

    /**
     * With a saved alpha of 0.5, setting 0.4 gives a view alpha of 0.2, and getTransitionAlpha
     * then returns 0.2 / 0.5 = 0.4, reversing the scaling.
     */
    public void setTransitionAlpha(@NonNull View view, float alpha) {
        Float startAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (startAlpha != null) {
            view.setAlpha(startAlpha * alpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    public float getTransitionAlpha(@NonNull View view) {
        Float startAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (startAlpha != null) {
            return view.getAlpha() / startAlpha;
        } else {
            return view.getAlpha();
        }
    }

    /**
     * Stores the view's current alpha under the save_non_transition_alpha tag, unless a value
     * is already stored there.
     */
    public void saveNonTransitionAlpha(@NonNull View view) {
        if (view.getTag(R.id.save_non_transition_alpha) == null) {
            view.setTag(R.id.save_non_transition_alpha, view.getAlpha());
        }
    }

    /**
     * Post-multiplies the matrix with the offsets and inverted view matrices of each ancestor,
     * from the root down to this view.
     */
    public void appendInverseMatrixToRoot(@NonNull View view, @NonNull Matrix matrix) {
        // The recursion reaches the root before any translation, so this mirrors prependViewMatrix
        // and maps root coordinates into this view's local space. A view matrix that cannot be
        // inverted is skipped, leaving that level's transform out.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            appendInverseMatrixToRoot(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            Matrix inverted = new Matrix();
            if (vm.invert(inverted)) {
                matrix.postConcat(inverted);
            }
        }
    }

    public void clearSavedAlpha(@NonNull View view) {
        // Only visible views lose the saved alpha, and for views that are not visible the tag
        // stays.
        if (view.getVisibility() == View.VISIBLE) {
            view.setTag(R.id.save_non_transition_alpha, null);
        }
    }

    /**
     * Pre-multiplies the matrix with the offsets and view matrices of each ancestor,
     * from the root down to this view.
     */
    public void prependViewMatrix(@NonNull View view, @NonNull Matrix matrix) {
        // For example, a view at left 10, top 20 under an unscrolled root at 0,0, with identity
        // matrices, adds a translation of (10, 20), mapping local coordinates to root coordinates.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            prependViewMatrix(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            matrix.preConcat(vm);
        }
    }

    public void applyMatrixToView(@NonNull View view, Matrix matrix) {
        // A null or identity matrix resets the pivot to the centre and clears translation, scale
        // and rotation.
        if (matrix == null || matrix.isIdentity()) {
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight() / 2);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setRotation(0);
        } else {
            if (matrixValues == null) {
                matrixValues = new float[9];
            }
            matrix.getValues(matrixValues);

            // The matrix is read as rotation times scale: MSKEW_Y is taken as the sine, the cosine
            // as sqrt(1 - sin²) with the sign of MSCALE_X, and both scales are divided by that
            // cosine. For a 30° rotation with unit scale, sin is 0.5 and cos is about 0.866,
            // giving a rotation of 30 and scales of 1.
            final float sin = matrixValues[Matrix.MSKEW_Y];

            float scale = (float) Math.sqrt(1 - sin * sin);

            scale *= matrixValues[Matrix.MSCALE_X] < 0 ? -1 : 1;

            float rotation = (float) Math.toDegrees(Math.atan2(sin, scale));
            float scaleX = matrixValues[Matrix.MSCALE_X] / scale;
            float scaleY = matrixValues[Matrix.MSCALE_Y] / scale;
            float tx = matrixValues[Matrix.MTRANS_X];
            float ty = matrixValues[Matrix.MTRANS_Y];

            // A pivot at 0,0 makes rotation and scale act about the view's top-left, which is the
            // point the matrix translation moves.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setTranslationX(tx);
            view.setTranslationY(ty);
            view.setRotation(rotation);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
        }
    }

    /**
     * Width and height follow from these edges, so each pair of setters also changes the view's
     * size.
     */
    public void setLayoutBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

}
