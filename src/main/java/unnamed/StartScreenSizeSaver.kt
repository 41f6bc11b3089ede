package unnamed

import android.view.View
import com.andfrankly.app.R
import com.jalnorio.frankly.util.Storage
import com.sydania.ui.base.StartActivity

/**
 * Posted on the start screen's full-screen container, so it runs once that is laid out: stores its
 * size as the screen size the collectors lay themselves out with.
 */
class StartScreenSizeSaver(val activity: StartActivity) : Runnable {
    override fun run() {
        val container = activity.findViewById<View>(R.id.startViewContainer)!!
        Storage.putInt(Storage.KEY_SCREEN_WIDTH, container.width)
        Storage.putInt(Storage.KEY_SCREEN_HEIGHT, container.height)
    }
}
