package com.talrivel.translator

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.stx.xhb.androidx.XBanner
import com.talrivel.translator.ui.guide.GuideActivity
import com.talrivel.translator.ui.guide.GuideVideoActivity
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The start command (`mvn -B test -Dtest=StartRun`): with the backend stand-in running (AppTest), launches
 * SplashActivity under the manifest's MyApp as a first start, accepts the agreement and follows the app through
 * the guide and its video to the tab host, leaving a screenshot and the title of each screen in target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRun : AppTest() {

    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    private val screens = StringBuilder()

    /**
     * Screenshot of [activity] (and of [dialog] over it, dimmed as a popup is) to [name].png, and its line in
     * screens.txt: class, title and the texts of the popup, of [shows], or of the whole screen.
     */
    private fun shot(name: String, activity: Activity, dialog: Dialog? = null, shows: View? = null) {
        idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        val shown = dialog?.window?.decorView
        if (shown != null) {
            canvas.drawColor(Color.argb(0x80, 0, 0, 0))
            canvas.translate((root.width - shown.width) / 2f, (root.height - shown.height) / 2f)
            shown.draw(canvas)
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts(shows ?: shown ?: root).filter { it.isNotBlank() }.joinToString(" | ") { it.replace("\n", " ") }
        screens.append("$name.png\t${activity.javaClass.name}\ttitle: ${activity.title}\ttexts: $texts\n")
        File(out, "screens.txt").writeText(screens.toString())
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == cls.name) { "expected ${cls.name}, the app started $intent" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val popup = ShadowDialog.getLatestDialog()
        shot("1-splash-agreement", splash, popup)
        viewWithText(popup.window!!.decorView, "同意")!!.performClick()
        waitFor("the splash to load the config and go on") { splash.isFinishing }

        val guide = next(splash, GuideActivity::class.java)
        val pager = guide.findViewById<XBanner>(R.id.guideBanner).getViewPager()
        fun picture(page: Int) = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!
            .itemView.findViewById<ImageView>(R.id.image)
        waitFor("the guide's first picture (Glide)") { picture(0).drawable != null }
        shot("2-guide", guide)
        // a tap on each page turns it; the last opens the video
        for (page in 0 until pager.adapter!!.itemCount) {
            picture(page).performClick()
            idle()
        }

        val video = next(guide, GuideVideoActivity::class.java)
        // Robolectric's player plays what it is told about: the placeholder video, 3 s long
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(video, Uri.parse(video.path)), ShadowMediaPlayer.MediaInfo(3000, 0)
        )
        val surface = video.findViewById<SurfaceView>(R.id.surfaceView)
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        screens.append("(guide video player: ${shadowOf(video.mPlayer).state}; a SurfaceView draws no frames here)\n")
        shot("3-guide-video", video)
        video.findViewById<View>(R.id.skipText).performClick()

        val main = next(video, MainActivity::class.java)
        waitFor("the home page") { texts(main).contains("首页") }
        for ((tab, name) in listOf("首页" to "4-main-home", "记录" to "5-main-record", "我的" to "6-main-mine")) {
            var row = viewWithText(main.binding.recyclerView, tab)!!
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            shot(name, main, shows = main.fragments[main.binding.viewPager.currentItem].view)
        }
        println(screens)
    }
}
