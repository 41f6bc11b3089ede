package com.sydania.tools.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.support.media.ExifInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows an image with a crop window over it. Dragging inside the window moves it, dragging one of
 * its corners resizes it; with a fixed aspect ratio the window stays square. The image is loaded
 * (upright by its EXIF orientation, at most MAX_SIZE px on its longer side), rotated and cropped
 * off the main thread; the saved crop is a PNG of the window's pixels in the shown image, and its
 * uri (or the error) goes to the OnCropImageCompleteListener.
 */
public class CropImageView extends View {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final int MAX_SIZE = 2048;
    private static final float MIN_WINDOW_DP = 48f;
    private static final float CORNER_TOUCH_DP = 24f;

    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF viewRect = new RectF();
    private final float density;

    private Bitmap bitmap;
    /**
     * The crop window in pixels of the shown bitmap.
     */
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private OnCropImageCompleteListener listener;

    private float scale;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;
    /**
     * The corner being dragged: 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 moves
     * the window, -2 is no drag.
     */
    private int dragCorner = -2;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        shadePaint.setColor(Color.argb(0x99, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageUriAsync(Uri uri) {
        Single.fromCallable(() -> decode(uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    bitmap = loaded;
                    resetWindow();
                }, throwable -> {
                    // Nothing is shown; a later save reports that there is no image.
                    bitmap = null;
                    invalidate();
                });
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetWindow();
    }

    /**
     * Turns the image clockwise by degrees (a multiple of 90); the crop window starts over.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        resetWindow();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void saveCroppedImageAsync(Uri uri) {
        Bitmap source = bitmap;
        RectF crop = new RectF(window);
        Single.fromCallable(() -> {
            if (source == null) {
                throw new IllegalStateException("No image to crop");
            }
            int left = Math.round(crop.left);
            int top = Math.round(crop.top);
            int width = Math.min(Math.round(crop.width()), source.getWidth() - left);
            int height = Math.min(Math.round(crop.height()), source.getHeight() - top);
            Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
            try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return uri;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> report(new CropResult(saved, null)),
                        throwable -> report(new CropResult(null, throwable instanceof Exception ? (Exception) throwable : new Exception(throwable))));
    }

    private void report(CropResult result) {
        if (listener != null) {
            listener.onCropImageComplete(this, result);
        }
    }

    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Halves the size until the longer side fits.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IllegalArgumentException("Not an image: " + uri);
        }
        int degrees = exifDegrees(uri);
        if (degrees == 0) {
            return decoded;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
    }

    /**
     * Clockwise turn that makes the image upright; 0 when the file tells none.
     */
    private int exifDegrees(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The window covers the whole image, or the largest centred square with a fixed aspect ratio.
     */
    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (fixedAspectRatio) {
            float side = Math.min(width, height);
            window.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        } else {
            window.set(0, 0, width, height);
        }
        invalidate();
    }

    /**
     * Fits the image into the view, centred.
     */
    private void updateMatrix() {
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        matrix.mapRect(viewRect, window);
        // Shade above, below, left and right of the window.
        canvas.drawRect(0, 0, getWidth(), viewRect.top, shadePaint);
        canvas.drawRect(0, viewRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, viewRect.top, viewRect.left, viewRect.bottom, shadePaint);
        canvas.drawRect(viewRect.right, viewRect.top, getWidth(), viewRect.bottom, shadePaint);
        canvas.drawRect(viewRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        updateMatrix();
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                if (dragCorner == -2 && window.contains(x, y)) {
                    dragCorner = -1;
                }
                lastX = x;
                lastY = y;
                return dragCorner != -2;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == -1) {
                    moveWindow(x - lastX, y - lastY);
                } else if (dragCorner >= 0) {
                    resizeWindow(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragCorner = -2;
                return true;
        }
        return false;
    }

    private int cornerAt(float x, float y) {
        float reach = CORNER_TOUCH_DP * density / scale;
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                return i;
            }
        }
        return -2;
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, dx));
        dy = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, dy));
        window.offset(dx, dy);
    }

    /**
     * The dragged corner follows the finger while the opposite corner stays put, within the image
     * and no smaller than MIN_WINDOW_DP on screen.
     */
    private void resizeWindow(float x, float y) {
        float fixedX = dragCorner == 0 || dragCorner == 3 ? window.right : window.left;
        float fixedY = dragCorner == 0 || dragCorner == 1 ? window.bottom : window.top;
        float signX = dragCorner == 0 || dragCorner == 3 ? -1 : 1;
        float signY = dragCorner == 0 || dragCorner == 1 ? -1 : 1;
        float maxWidth = signX < 0 ? fixedX : bitmap.getWidth() - fixedX;
        float maxHeight = signY < 0 ? fixedY : bitmap.getHeight() - fixedY;
        float min = Math.min(MIN_WINDOW_DP * density / scale, Math.min(maxWidth, maxHeight));
        float width = Math.max(min, Math.min(maxWidth, (x - fixedX) * signX));
        float height = Math.max(min, Math.min(maxHeight, (y - fixedY) * signY));
        if (fixedAspectRatio) {
            width = height = Math.min(Math.max(width, height), Math.min(maxWidth, maxHeight));
        }
        window.set(Math.min(fixedX, fixedX + signX * width), Math.min(fixedY, fixedY + signY * height),
                Math.max(fixedX, fixedX + signX * width), Math.max(fixedY, fixedY + signY * height));
    }
}
