/*
 * Crops the image passed under IMAGE_LINK to a fixed aspect ratio, saves the crop as a PNG in the
 * external cache, uploads it, and finishes with RESULT_OK only when the upload succeeds. Tapping
 * Done shows a non-cancelable progress dialog, registers the crop listener and starts the async
 * save; the listener passes the saved URI to uploadImage, whose success and error callbacks close
 * the dialog and finish. A crop error, a missing output URI or a failed upload each end with
 * RESULT_CANCELED.
 */
package com.sydania.ui.settings.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import com.andfrankly.app.R
import com.sydania.api.domain.UploadInteractor
import com.sydania.extensions.showToast
import com.sydania.model.TopBarData
import com.sydania.preferences.UserPreferences
import com.sydania.tools.crop.CropImageView
import com.sydania.ui.base.VerticalActivity
import java.io.File
import java.net.UnknownHostException
import kotlinx.android.synthetic.main.activity_crop.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

class CropActivity : VerticalActivity() {

    companion object {
        /**
         * Extra key for the source image URI; ChangeProfileActivity puts it and onCreate reads it.
         */
        const val IMAGE_LINK = "image_link"
    }

    /**
     * A new dialog is created for each save and dismissed on every path that ends that save.
     */
    internal var progressDialog: ProgressDialog? = null
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)

        topBar.setData(TopBarData.builder("childView")
            .setTitle(resources.getString(R.string.cmn_settings_profile_picture))
            .setBackButtonListener {
                onBackPressed()
            }
            .build())

        // The URI comes from the caller's extra and is loaded asynchronously.
        cropImageView.setImageUriAsync(intent.getParcelableExtra(IMAGE_LINK))
        cropImageView.setFixedAspectRatio(true)
        cropCancelButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Each tap turns the image a further 90 degrees.
        cropRotateButton.setOnClickListener { cropImageView.rotateImage(90) }

        cropDoneButton.setOnClickListener {
            startCropSave()
        }
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    fun startCropSave() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(getString(R.string.cmn_olddesign_please_wait))
        progressDialog?.setCancelable(false)
        progressDialog?.show()

        // The listener is set before the save starts, so the completion callback finds it in
        // place.
        cropImageView.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
            override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
                if (result.error == null) {
                    if (result.uri != null) {
                        uploadImage(result.uri)
                    } else {
                        progressDialog?.dismiss()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                } else {
                    progressDialog?.dismiss()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        })
        // Fixed name in the external cache dir, so each save overwrites the previous crop.
        val uri = Uri.fromFile(File(externalCacheDir, "crop.png"))
        cropImageView.saveCroppedImageAsync(uri)
    }

    @SuppressLint("CheckResult")
    fun uploadImage(imageUri: Uri) {
        // Takes the local path from the file URI that saveCroppedImageAsync wrote to.
        val file = File(imageUri.path)
        val requestFile = RequestBody.create(MediaType.parse("image/png"), file)
        // Plain-text form part with the user's id, sent alongside the image part.
        val sessionIdValue = RequestBody.create(MediaType.parse("text/plain"),
                UserPreferences.get().userId.toString())

        // The image goes under the form field "uploaded_file", named after the saved file.
        val body = MultipartBody.Part.createFormData("uploaded_file", file.name, requestFile)
        UploadInteractor.uploadImage(sessionIdValue, body)
                .subscribe(
                    { fileName ->
                        progressDialog?.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                    { throwable ->
                        var message = ""
                        // An IllegalStateException shows its own message; a 401 and a failed host
                        // lookup get fixed texts; any other error, or another HTTP code, keeps the
                        // initial message.
                        if (throwable is IllegalStateException) {
                            message = throwable.message.toString()
                        } else {
                            if (throwable is HttpException) {
                                val e = throwable as HttpException
                                if (e.code() == 401) {
                                    message = "UnAuthorized User"
                                }
                            } else if (throwable is UnknownHostException) {
                                message = "Hostname resolution failed"
                            }
                        }

                        onUploadFailed(message)
                    }
                )
    }

    /**
     * Single failure exit: shows the message, closes the dialog and returns RESULT_CANCELED, so
     * the caller keeps the old picture.
     */
    fun onUploadFailed(message: String) {
        showToast(message, Toast.LENGTH_LONG)
        progressDialog?.dismiss()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
