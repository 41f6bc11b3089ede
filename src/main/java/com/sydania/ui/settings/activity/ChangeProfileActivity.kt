/*
 * Lets the user replace their profile picture: it shows the current picture and name, offers a
 * chooser that merges camera apps with image pickers, sends the chosen image to CropActivity, and
 * reloads the picture when cropping reports success. Both steps report back through
 * onActivityResult: request code 200 carries the picked image and starts the crop, and 300 carries
 * the crop's outcome. The camera and picker paths meet at one temp file URI from getTempImageUri,
 * which is set as the capture output and read back when a result has no data.
 */
package com.sydania.ui.settings.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.support.v4.util.Pair
import android.view.View
import com.andfrankly.app.R
import com.sydania.model.TopBarData
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.base.VerticalActivity
import com.jalnorio.frankly.util.Util
import com.squareup.picasso.Picasso
import java.io.File
import kotlinx.android.synthetic.main.activity_profile_picture.*

class ChangeProfileActivity : VerticalActivity() {

    companion object {
        /**
         * Request code for the chooser; the crop step uses 300, and onActivityResult tells the two
         * results apart by these codes.
         */
        const val PICTURE_REQUEST_CODE = 200
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled result from either step is ignored, so the current picture stays as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICTURE_REQUEST_CODE) {
                startCrop(data)
            } else if (requestCode == 300) {
                // The URL stays the same, so the old picture's cached copy is dropped first.
                Picasso.get().invalidate(Util.getUserImageUrl())
                loadProfileImage()
                FranklyAnalytics.log(this, "change_setting", Pair("parameter", "user_picture"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_picture)
        topBar.setData(TopBarData.builder("childView")
            .setTitle(getString(R.string.cmn_settings_profile_picture))
            .setBackButtonListener {
                // Back always reports RESULT_OK to the caller, after dropping the cached copy so
                // that the next load fetches the picture again.
                finishWithUpdatedImage()
            }
            .build())
        profileNameTitle.text = UserPreferences.get().fullName
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the picture is reloaded each time this screen returns to the
        // foreground.
        loadProfileImage()

        FranklyAnalytics.log(
            this,
            "open_screen",
            android.support.v4.util.Pair("screen_name", "settings_profile_screen")
        )
    }

    fun showChooser(view: View) {
        val intent = createPickerIntent()
        this.startActivityForResult(intent, PICTURE_REQUEST_CODE)
    }

    private fun startCrop(imageReturnedIntent: Intent?) {
        // This may be null when the result has no data and there is no external cache dir;
        // CropActivity then receives null under IMAGE_LINK.
        val imagePath = resolveImageUri(imageReturnedIntent)
        val intent = Intent(this, CropActivity::class.java)
        intent.putExtra(CropActivity.IMAGE_LINK, imagePath)
        startActivityForResult(intent, 300)
    }

    private fun finishWithUpdatedImage() {
        Picasso.get().invalidate(Util.getUserImageUrl())
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun resolveImageUri(intent: Intent?): Uri? {
        // Without returned data (or for a capture action) the photo was written to the temp file
        val isCamera = intent?.data == null || run {
            val action = intent?.action
            action !=
                    null && action == MediaStore.ACTION_IMAGE_CAPTURE
        }

        return if (isCamera) {
            getTempImageUri()
        } else {
            intent?.data
        }
    }

    private fun createPickerIntent(): Intent {
        val tempImageUri = getTempImageUri()

        // Each matching activity gets its own explicit intent, so the chooser lists every camera
        // app and every image picker by name.
        val intents = ArrayList<Intent>()
        val packageManager = packageManager

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val resolveInfoList = packageManager.queryIntentActivities(captureIntent, 0)
        for (resolveInfo in resolveInfoList) {
            val intent = Intent(captureIntent)
            intent.component =
                    ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
            intent.`package` = resolveInfo.activityInfo.packageName

            // With no external cache dir the URI is null, and capture apps get no output target.
            if (tempImageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri)
            }

            intents.add(intent)
        }

        val getImageIntent = Intent(Intent.ACTION_GET_CONTENT)
        getImageIntent.type = "image/*"
        val countResolveInfoList = packageManager.queryIntentActivities(getImageIntent, 0)
        for (resolveInfo in countResolveInfoList) {
            val intent = Intent(getImageIntent)
            intent.component =
                    ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
            intent.`package` = resolveInfo.activityInfo.packageName

            intents.add(intent)
        }

        // Prefer the system documents picker as the main chooser entry
        var mainIntent = intents[intents.size - 1]
        for (intent in intents) {
            if (intent.component?.className == "com.android.documentsui.DocumentsActivity") {
                mainIntent = intent
                break
            }
        }
        // Removed so that the main entry is not listed a second time among the initial intents.
        intents.remove(mainIntent)

        val chooserIntent = Intent.createChooser(
            mainIntent,
            getString(R.string.cmn_settings_change_profile_image_button_title)
        )

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
        return chooserIntent
    }

    private fun getTempImageUri(): Uri? {
        // Returns the same path on every call, so the capture output and the later read agree; it
        // is null when getExternalCacheDir returns null.
        return getExternalCacheDir()?.let {
            Uri.fromFile(File(it.path, "image.jpeg"))
        }
    }

    private fun loadProfileImage() {
        Picasso.get().load(Util.getUserImageUrl())
            .placeholder(R.drawable.ic_profile)
            .into(profileToolbarImage)
    }
}
