/*
 * Full-screen player for a video address passed in the "VIDEO_URL" extra. A progress dialog stays
 * up until the VideoView reports that it is prepared, and then playback starts. The playback
 * position is stored on pause and when instance state is saved, and the player seeks back to it on
 * resume or restore.
 */
package com.sydania.ui.component.drawer

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.MediaController
import android.widget.VideoView

import com.andfrankly.app.R
import com.sydania.ui.base.NewBaseActivity
import com.sydania.ui.base.dialog.ProgressDialog

import kotlinx.android.synthetic.main.activity_video_player.*

class VideoPlayerActivity : NewBaseActivity() {

    private var videoView: VideoView? = null
    private var currentPosition: Int = 0
    // Milliseconds the media controls stay visible after a tap on the video.
    private val controllerTimeout = 3000
    private var progressLoadingDialog: ProgressDialog? = null
    private var mediaController: MediaController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        val intent = intent
        val url = intent?.getStringExtra("VIDEO_URL")

        if (mediaController == null) {
            mediaController = MediaController(this)
        }

        videoView = findViewById(R.id.videoView)
        progressLoadingDialog = ProgressDialog()
        progressLoadingDialog?.show(supportFragmentManager, "ProgressDialog")

        videoBackOverlay?.visibility = View.GONE

        try {
            videoView?.setMediaController(mediaController)
            // Exceptions from parsing or setting the source are only logged, and onCreate carries
            // on.
            videoView?.setVideoURI(Uri.parse(url))
        } catch (e: Exception) {
            Log.e("Error", e.message)
            e.printStackTrace()
        }

        videoView?.requestFocus()
        videoView?.setOnPreparedListener {
            progressLoadingDialog?.dismiss()
            videoView?.start()
        }

        videoView?.setOnClickListener {
            mediaController?.show(controllerTimeout)
        }

        backTv.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        currentPosition = videoView?.currentPosition ?: 0
        videoView?.pause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPosition = savedInstanceState.getInt("Position")
        videoView?.seekTo(currentPosition)
    }

    override fun onResume() {
        super.onResume()
        // A position of 0 means nothing was stored, so the first start is left to the prepared
        // listener. For example, if playback was paused at 12000 ms, it resumes from 12000 ms.
        if (currentPosition != 0) {
            videoView?.seekTo(currentPosition)
            videoView?.start()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The position is saved under "Position", the key that onRestoreInstanceState reads.
        savedInstanceState.putInt("Position", videoView?.currentPosition ?: 0)
        videoView?.pause()
    }

}
