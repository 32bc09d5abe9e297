package com.talrivel.translator.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.translator.AppTest
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.photographFromLanguageItem
import com.talrivel.translator.cache.photographToLanguageItem
import com.talrivel.translator.cache.pictureFreeTimes
import com.talrivel.translator.cache.pictureTranslateCount
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.photograph.CropActivity
import com.talrivel.translator.ui.photograph.PhotographActivity
import com.talrivel.translator.ui.splash.SplashViewModel
import com.talrivel.translator.ui.vip.VipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTranslationTest : AppTest() {

    @Before
    fun firstStart() {
        // counters and choices live in preference objects that outlast one test; a first start has none
        pictureFreeTimes = 0; pictureTranslateCount = 0; isMember = false; MyApp.CUTTINGMETHOD = 0
        photographFromLanguageItem = LanguageBean(name = "中  文", language = "zh-CHS")
        photographToLanguageItem = LanguageBean(name = "英  文", language = "en")
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // the config as the splash fetches it (its 5 s limit may pass while the JVM warms up: ask again)
        for (i in 1..3) {
            SplashViewModel().getAppInfo()
            runCatching { waitFor("config", 8000) { appInfo.dataDictionary.photolimit == 5 } }
            if (appInfo.dataDictionary.photolimit == 5) break
        }
        assertEquals(5, appInfo.dataDictionary.photolimit)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("camera.image", picture("apple water").path)
    }

    @After
    fun noPicture() {
        System.clearProperty("camera.image")
    }

    /** Known words, big and black on white: what the camera "sees". */
    private fun picture(text: String): File {
        val bitmap = Bitmap.createBitmap(640, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 80f; textAlign = Paint.Align.CENTER }
        canvas.drawText(text, 320f, 150f, paint)
        return File.createTempFile("camera", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Text in a picture on the screen, read as a user would (tesseract). */
    private fun read(image: ImageView): String {
        val file = File.createTempFile("shown", ".png")
        file.outputStream().use { (image.drawable as BitmapDrawable).bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", "chi_sim+eng").redirectError(ProcessBuilder.Redirect.DISCARD)
            .apply { environment()["OMP_THREAD_LIMIT"] = "1" }.start()
        return process.inputStream.readBytes().toString(Charsets.UTF_8).replace(Regex("\\s"), "").also { file.delete() }
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        waitFor("${cls.simpleName} opens") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Home tile 1 (拍照翻译) → the camera page. */
    private fun openCameraFromHome(): PhotographActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("home tiles") { viewWithText(main.window.decorView, "拍照翻译") != null }
        var tile: View = viewWithText(main.window.decorView, "拍照翻译")!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        return next(main, PhotographActivity::class.java)
    }

    /** Takes the photo and waits for the crop page with its picture loaded. */
    private fun capture(camera: PhotographActivity): CropActivity {
        waitFor("camera controls") { camera.findViewById<View>(R.id.camera_capture_button) != null }
        camera.findViewById<View>(R.id.camera_capture_button).performClick()
        val crop = next(camera, CropActivity::class.java)
        waitFor("picture in the crop frame") { crop.binding.cropView.cropImageView.drawable != null && !crop.binding.cropView.overlayView.cropViewRect.isEmpty }
        return crop
    }

    @Test
    fun photoFromCameraIsCroppedAndTranslated() {
        val camera = openCameraFromHome()
        assertTrue(texts(camera).containsAll(listOf("中  文", "英  文", "对准需要翻译的目标拍摄")))
        camera.findViewById<View>(R.id.photoTipsLayout).performClick() // swap: English → Chinese
        assertEquals(listOf("英  文", "中  文"), listOf(R.id.photoLeftLanguage, R.id.photoRightLanguage).map { camera.findViewById<android.widget.TextView>(it).text.toString() })

        val crop = capture(camera)
        assertEquals(0, crop.intent.getIntExtra("cutMethod", -1))
        crop.binding.bottomLayout.performClick() // 翻译
        runCatching { waitFor("translated picture", 20000) { crop.binding.rotateImage.visibility == View.VISIBLE } }
        println("DBG toast=" + ShadowToast.getTextOfLatestToast() + " free=" + pictureFreeTimes + " count=" + pictureTranslateCount + " dialogs=" + latestDialog()?.let { texts(it.window!!.decorView) } + " finishing=" + crop.isFinishing)
        waitFor("translated picture", 60000) { crop.binding.rotateImage.visibility == View.VISIBLE }
        val shown = read(crop.binding.rotateImage)
        assertTrue(shown, shown.contains("苹果") && shown.contains("水"))
        assertEquals(1, pictureFreeTimes)
        assertEquals(1, pictureTranslateCount)

        // the one free photo is used: the next one leads to the VIP page
        crop.binding.bottomLayout.performClick()
        next(crop, VipActivity::class.java)
        assertEquals(1, pictureTranslateCount)
    }
}
