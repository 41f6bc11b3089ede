package com.sydania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.test.Pictures;
import com.sydania.tools.crop.CropImageView;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.questions.QuestionTabFragment;
import com.sydania.ui.settings.activity.ChangeProfileActivity;
import com.sydania.ui.settings.activity.CropActivity;
import com.sydania.ui.settings.view.SettingsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;


@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePictureTest {

    @Test
    public void pickedPictureIsCroppedTurnedAndUploaded() throws Exception {
        MainTabActivity main = SettingsTab.open("hugo@acme.test");
        // The other app on the phone: a gallery.
        app(main, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "gallery");
        ChangeProfileActivity profile = profileScreen(main);

        profile.findViewById(R.id.profileChangeButton).performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The gallery answers with a 200 x 100 picture: red left half, blue right half.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(
                Uri.fromFile(Pictures.redBlue(new File(profile.getCacheDir(), "picked.png")))));

        Intent cropStart = shadowOf(profile).getNextStartedActivity();
        CropActivity crop = cropLoaded(cropStart);
        crop.findViewById(R.id.cropRotateButton).performClick();
        crop.findViewById(R.id.cropDoneButton).performClick();
        Backend.await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // Back on the picture screen, the app loads the user's image from the stand-in: the square
        // crop of the turned picture, red on top.
        shadowOf(profile).receiveResult(cropStart, Activity.RESULT_OK, null);
        ImageView image = profile.findViewById(R.id.profileToolbarImage);
        Backend.await(() -> image.getDrawable() instanceof BitmapDrawable && top((BitmapDrawable) image.getDrawable()) == Color.RED);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4));
    }

    @Test
    public void aCameraPictureIsReadFromTheFileItWasToWrite() throws Exception {
        MainTabActivity main = SettingsTab.open("hugo@acme.test");
        // The other app on the phone: a camera. The app targets SDK 28, so Android turns the file
        // output Uri into one of the media provider, which Robolectric lacks: Media plays it.
        app(main, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "camera");
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ChangeProfileActivity profile = profileScreen(main);

        profile.findViewById(R.id.profileChangeButton).performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The camera writes its picture to the output and answers without data.
        File output = new File(Media.scanned);
        Pictures.redBlue(output);
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, null);

        Intent cropStart = shadowOf(profile).getNextStartedActivity();
        assertEquals(Uri.fromFile(output), cropStart.getParcelableExtra(CropActivity.IMAGE_LINK));
        cropLoaded(cropStart);
    }

    @Test
    public void aCompanyWithoutPictureUploadGetsTheToast() throws Exception {
        // erik's company signs in on its own page and turns picture upload off.
        MainTabActivity main = MainScreen.openSso("erik@globex.test");

        QuestionTabFragment questions = main.adapter.getQuestionFragment();
        questions.getView().findViewById(R.id.toolbar_image).performClick();
        assertEquals(main.getString(R.string.cmn_olddesign_disable_profile_upload), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void app(Activity activity, Intent intent, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.name = "com.example." + name + ".Pick";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static int top(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 4);
    }

    /** Opens the picture screen from the profile image in the Settings tab's top bar. */
    private static ChangeProfileActivity profileScreen(MainTabActivity main) {
        View settings = main.findViewById(R.id.settingEmail);
        while (!(settings instanceof SettingsView)) settings = (View) settings.getParent();
        settings.findViewById(R.id.toolbar_shadow).performClick();
        Intent profileStart = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeProfileActivity.class.getName(), profileStart.getComponent().getClassName());
        return Robolectric.buildActivity(ChangeProfileActivity.class, profileStart).setup().get();
    }

    /** The crop screen once it has read the picture. */
    private static CropActivity cropLoaded(Intent cropStart) throws Exception {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropStart).setup().get();
        Field bitmap = CropImageView.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        Backend.await(() -> {
            try {
                return bitmap.get(crop.findViewById(R.id.cropImageView)) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return crop;
    }

    /** The phone's media provider, as far as Android's start of a camera needs it: it scans the output file. */
    public static class Media extends ContentProvider {
        static String scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
