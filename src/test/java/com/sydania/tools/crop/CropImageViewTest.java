package com.sydania.tools.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.sydania.test.Pictures;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void savesTheSquareCropOfTheTurnedImage() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Context context = RuntimeEnvironment.getApplication();
        // 200 x 100: red left half, blue right half.
        File in = Pictures.redBlue(new File(context.getCacheDir(), "in.png"));

        CropImageView view = new CropImageView(context, null);
        view.setImageUriAsync(Uri.fromFile(in));
        view.setFixedAspectRatio(true);
        shadowOf(Looper.getMainLooper()).idle();
        view.rotateImage(90);
        CropImageView.CropResult[] result = new CropImageView.CropResult[1];
        view.setOnCropImageCompleteListener((v, r) -> result[0] = r);
        view.saveCroppedImageAsync(Uri.fromFile(new File(context.getCacheDir(), "crop.png")));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(result[0].getError());
        Bitmap saved = BitmapFactory.decodeFile(result[0].getUri().getPath());
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
        // Turned clockwise, the red half is on top.
        assertEquals(Color.RED, saved.getPixel(50, 25));
        assertEquals(Color.BLUE, saved.getPixel(50, 75));
    }
}
