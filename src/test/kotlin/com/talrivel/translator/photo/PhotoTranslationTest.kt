/*
 * Drives the photo-translation screens end to end under Robolectric. Each test opens a page,
 * clicks through it and follows the activity that page starts next, building it from the very
 * intent it was handed. firstStart resets the shared free-use counters, language pair and cut
 * mode, loads the backend config and points camera.image at a drawn picture of "apple water";
 * noPicture clears that property afterwards. Translated pictures are checked by running tesseract
 * on the shown bitmap, word lists by the texts of popup windows, and limits by counters, toasts
 * and the VIP page. AlbumProvider gives the gallery one picture to offer.
 */
package com.talrivel.translator.photo

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.talrivel.translator.AppTest
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.bean.PictureTranslationBean
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.photographFromLanguageItem
import com.talrivel.translator.cache.photographToLanguageItem
import com.talrivel.translator.cache.pictureFreeTimes
import com.talrivel.translator.cache.pictureTranslateCount
import com.talrivel.translator.ui.camera.CameraActivity
import com.talrivel.translator.ui.camera.UCropActivity
import com.talrivel.translator.ui.fragment.CameraFragment
import com.talrivel.translator.ui.ixletor.IxleTorActivity
import com.talrivel.translator.ui.result.TranslationResultsActivity
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.photograph.CropActivity
import com.talrivel.translator.ui.photograph.PhotographActivity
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
import java.time.Duration

/**
 * Native graphics make the Canvas drawing in picture() put real pixels into the bitmap, so both
 * the saved file and the shown image carry text that tesseract can read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTranslationTest : AppTest() {

    @Before
    fun firstStart() {
        // counters and choices live in preference objects that outlast one test; a first start has none
        pictureFreeTimes = 0; pictureTranslateCount = 0; isMember = false; MyApp.CUTTINGMETHOD = 0
        // Every test starts from Chinese to English, whatever pair an earlier test swapped to.
        photographFromLanguageItem = LanguageBean(name = "中  文", language = "zh-CHS")
        photographToLanguageItem = LanguageBean(name = "英  文", language = "en")
        // Config loading continues until the predicate holds. The assertion after it stops every
        // test early if the backend's photolimit is not 5, the count that
        // dailyPhotoLimitStopsTheUpload fills up.
        loadConfig { appInfo.dataDictionary.photolimit == 5 }
        assertEquals(5, appInfo.dataDictionary.photolimit)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The path goes into a JVM-wide property, so it stays set across tests until noPicture
        // clears it.
        System.setProperty("camera.image", picture("apple water").path)
    }

    @After
    fun noPicture() {
        // Clearing after each test keeps one test's picture from reaching the next; each test gets
        // a fresh one from firstStart.
        System.clearProperty("camera.image")
    }

    /** Known words, big and black on white: what the camera "sees". */
    private fun picture(text: String): File {
        val bitmap = Bitmap.createBitmap(640, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 80f; textAlign = Paint.Align.CENTER }
        // Text is centred at x = 320, half of the 640-pixel width, with its baseline at y = 150 of
        // 240. That puts the 80-pixel glyphs near the middle, with white margins all round.
        canvas.drawText(text, 320f, 150f, paint)
        // PNG is lossless, so the quality argument is ignored. The temp file is left in place
        // because the camera and album flows read it after this returns.
        return File.createTempFile("camera", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Text in a picture on the screen, read as a user would (tesseract). */
    private fun read(image: ImageView): String {
        val file = File.createTempFile("shown", ".png")
        // The shown drawable must be a BitmapDrawable, otherwise this cast throws.
        file.outputStream().use { (image.drawable as BitmapDrawable).bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // --psm 11 looks for sparse text in any order, and chi_sim+eng reads both Chinese and
        // English. Stderr is discarded so an unread pipe cannot fill up, and OMP_THREAD_LIMIT
        // keeps tesseract to one OpenMP thread.
        val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", "chi_sim+eng", "--psm", "11").redirectError(ProcessBuilder.Redirect.DISCARD)
            .apply { environment()["OMP_THREAD_LIMIT"] = "1" }.start()
        // Reading stdout to its end waits for tesseract to finish. Removing all whitespace turns
        // "苹果 水\n" into "苹果水", so the contains checks do not depend on how OCR spaced the words.
        return process.inputStream.readBytes().toString(Charsets.UTF_8).replace(Regex("\\s"), "").also { file.delete() }
    }

    /**
     * Waits for the activity that from starts, checks its class and builds it from that same
     * intent, so extras such as cutMethod and inputUri reach the new page.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // peek leaves the intent queued, so the wait does not consume it. The next line then takes
        // it off, and a later call on the same from sees only activities started after it.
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
        // Climbing to the direct child of the RecyclerView makes the click land on the list item
        // itself rather than on its label. A label outside any RecyclerView would end in a cast
        // failure at the window root.
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        return next(main, PhotographActivity::class.java)
    }

    /** Takes the photo and waits for the crop page with its picture loaded. */
    private fun capture(camera: PhotographActivity): CropActivity {
        waitFor("camera controls") { camera.findViewById<View>(R.id.camera_capture_button) != null }
        camera.findViewById<View>(R.id.camera_capture_button).performClick()
        val crop = next(camera, CropActivity::class.java)
        // Both a loaded drawable and a non-empty crop rectangle are required before the test taps
        // any of the crop page's buttons.
        waitFor("picture in the crop frame") { crop.binding.cropView.cropImageView.drawable != null && !crop.binding.cropView.overlayView.cropViewRect.isEmpty }
        return crop
    }

    @Test
    fun photoFromCameraIsCroppedAndTranslated() {
        val camera = openCameraFromHome()
        assertTrue(texts(camera).containsAll(listOf("中  文", "英  文", "对准需要翻译的目标拍摄")))
        camera.findViewById<View>(R.id.photoTipsLayout).performClick() // swap: English → Chinese
        assertEquals(listOf("英  文", "中  文"), listOf(R.id.photoLeftLanguage, R.id.photoRightLanguage).map { camera.findViewById<TextView>(it).text.toString() })

        val crop = capture(camera)
        // cutMethod 0 follows from MyApp.CUTTINGMETHOD = 0 in firstStart; the word-taking path
        // below gives 1.
        assertEquals(0, crop.intent.getIntExtra("cutMethod", -1))
        crop.binding.bottomLayout.performClick() // 翻译
        // This waits up to 30000 ms, longer than the other waits, because the translated picture
        // comes back only after the backend round trip.
        waitFor("translated picture", 30000) { crop.binding.rotateImage.visibility == View.VISIBLE }
        val shown = read(crop.binding.rotateImage)
        // After the swap the English picture comes back in Chinese, so the OCR text must hold 苹果
        // and 水. The assertion message shows what was read when it fails.
        assertTrue(shown, shown.contains("苹果") && shown.contains("水"))
        // One free photo used and one translation counted, each starting from the zero set in
        // firstStart.
        assertEquals(1, pictureFreeTimes)
        assertEquals(1, pictureTranslateCount)

        // the one free photo is used: the next one leads to the VIP page
        crop.binding.bottomLayout.performClick()
        next(crop, VipActivity::class.java)
        // The count stays at 1, so the refused attempt is not counted.
        assertEquals(1, pictureTranslateCount)
    }

    @Test
    fun photoFromAlbumGoesToTheCropPage() {
        val photo = picture("apple water")
        // The provider reads this companion field on every query, so it must be set before the
        // gallery asks.
        AlbumProvider.photo = photo
        // "media" is the MediaStore authority, so the gallery's media queries are answered by
        // AlbumProvider.
        Robolectric.setupContentProvider(AlbumProvider::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        val camera = openCameraFromHome()
        // the gallery library drops a tap within 0.6 s of the previous one (of the clock's start here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        camera.findViewById<View>(R.id.albumButton).performClick()
        val album = next(camera, PictureSelectorSupporterActivity::class.java)
        // The lambda re-reads the grid on each call, because the recycler may not exist yet when
        // the wait starts.
        val grid = { album.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler) }
        waitFor("the album's photo") { grid()?.findViewById<View>(com.luck.picture.lib.R.id.btnCheck) != null }
        grid().findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        // Idling lets the selection settle before the complete button is tapped.
        idle()
        album.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        // The crop page is started by the camera page once the album returns, not by the album
        // screen.
        val crop = next(camera, CropActivity::class.java)
        // The picked file's URI arrives unchanged as inputUri.
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra<Uri>("inputUri"))
        waitFor("picture in the crop frame") { crop.binding.cropView.cropImageView.drawable != null }
    }

    @Test
    fun wordTakingFromWordLearningListsThePicturesWords() {
        // Home tile 5 → word learning → its camera button: the camera page opens for taking words
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("home tiles") { viewWithText(main.window.decorView, "单词&词典") != null }
        var tile: View = viewWithText(main.window.decorView, "单词&词典")!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        val words = next(main, IxleTorActivity::class.java)
        // The camera button is tapped only after hasResult turns true.
        waitFor("free-use check") { words.hasResult }
        words.binding.fourthImageView.performClick()
        val camera = next(words, PhotographActivity::class.java)
        waitFor("camera page") { camera.findViewById<View>(R.id.photoLanguageLayout) != null }
        // In word-taking mode the language bar is hidden.
        assertEquals(View.GONE, camera.findViewById<View>(R.id.photoLanguageLayout).visibility)

        val crop = capture(camera)
        assertEquals(1, crop.intent.getIntExtra("cutMethod", -1))
        assertEquals("锁定单词并翻译", crop.binding.cropLabel.text.toString())
        // The label acts as a toggle: tapping it switches the text to 取消锁定, and the word popup is
        // awaited after that.
        crop.binding.cropLabel.performClick()
        assertEquals("取消锁定", crop.binding.cropLabel.text.toString())
        // Popups are separate windows, so this scans every window root and keeps the last one
        // holding textViewTitle. The lambda repeats the search on each poll.
        val popup = { WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.findViewById<View>(R.id.textViewTitle) != null } }
        // Two rows are expected, one per word in the picture: apple and water.
        waitFor("words popup", 30000) { popup()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        val shown = texts(popup()!!)
        assertEquals("apple water", shown.first())
        // The first text is the whole recognised line; the rows that follow hold the English words
        // and their Chinese meanings.
        assertTrue(shown.toString(), shown.containsAll(listOf("apple", "water")) && shown.any { "苹果" in it } && shown.any { "水" in it })
        assertEquals(1, pictureFreeTimes)

        // the British speaker of the first word speaks it (the synthesis stand-in completes silently)
        val speaker = popup()!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.audioImage)
        speaker.performClick()
        // findViewById searches only the tapped speaker's own subtree, so the spinner must sit
        // inside that view.
        val spinner = speaker.findViewById<View>(R.id.progressBarGB)
        assertEquals(View.VISIBLE, spinner.visibility)
        waitFor("speech done") { spinner.visibility == View.GONE }
    }

    @Test
    fun dailyPhotoLimitStopsTheUpload() {
        // 5 equals photolimit, so the next photo is over the daily limit.
        pictureTranslateCount = 5 // today's photo translations already made (photolimit 5)
        val camera = openCameraFromHome()
        waitFor("camera page") { camera.findViewById<View>(R.id.back) != null }
        camera.findViewById<View>(R.id.back).performClick() // back goes to the tabs
        // Back starts MainActivity, but the camera activity object can still be driven under
        // Robolectric, so the capture below runs on it.
        next(camera, MainActivity::class.java)
        val crop = capture(camera)
        crop.binding.bottomLayout.performClick()
        // Idling lets the click's toast be posted before it is read.
        idle()
        // The refusal shows the config's photodesc as its toast text.
        assertEquals(appInfo.dataDictionary.photodesc, ShadowToast.getTextOfLatestToast())
        assertEquals(0, pictureFreeTimes) // nothing sent, no free photo used
        assertEquals(View.GONE, crop.binding.rotateImage.visibility)
    }

    /** The older chain nothing opens: camera → uCrop page → result page; then -3 leads to the VIP page. */
    @Test
    fun olderCameraChainTranslatesWhenStarted() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // The camera fragment is looked up by its tag "0".
        val fragment = camera.supportFragmentManager.findFragmentByTag("0") as CameraFragment
        // VIPSTATUS and the capture button must both be in place before the swap and the capture.
        waitFor("free-use check and controls") { fragment.VIPSTATUS && camera.findViewById<View>(R.id.camera_capture_button) != null }
        camera.findViewById<View>(R.id.left_right_replacement).performClick() // English → Chinese
        camera.findViewById<View>(R.id.camera_capture_button).performClick()
        val crop = next(camera, UCropActivity::class.java)
        waitFor("picture in the crop frame") { crop.cropImageView.drawable != null }

        // switch_layout sends the cropped picture for translation and leads straight to the result
        // page.
        crop.findViewById<View>(R.id.switch_layout).performClick()
        val result = next(crop, TranslationResultsActivity::class.java)
        assertEquals("apple water", result.binding.resultText.text.toString())
        assertTrue(result.binding.inputEditText.text.toString(), result.binding.inputEditText.text.contains("苹果"))

        // the one free photo is used: the check answers -3
        crop.findViewById<View>(R.id.switch_layout).performClick()
        // A second attempt from the same crop page is refused now that the free photo is used, and
        // VipActivity opens instead.
        next(crop, VipActivity::class.java)

        // taking words (as word learning leaves the mode): locking the frame lists the picture's words
        MyApp.CUTTINGMETHOD = 1
        val wordCamera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        waitFor("controls") { wordCamera.findViewById<View>(R.id.camera_capture_button) != null }
        wordCamera.findViewById<View>(R.id.camera_capture_button).performClick()
        val wordCrop = next(wordCamera, UCropActivity::class.java)
        waitFor("picture in the crop frame") { wordCrop.cropImageView.drawable != null }
        wordCrop.findViewById<View>(R.id.lockButton).performClick()
        // This popup is found by its contentTv and lists its rows in recyclerList, unlike the
        // newer popup.
        val popup = { WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.findViewById<View>(R.id.contentTv) != null } }
        waitFor("words popup", 30000) { popup()?.findViewById<RecyclerView>(R.id.recyclerList)?.childCount == 2 }
        val shown = texts(popup()!!)
        assertEquals("apple water", shown.first())
        // Meanings in this older popup end in a newline, so they are matched as "苹果\n" and "水\n".
        assertTrue(shown.toString(), shown.containsAll(listOf("apple", "water", "苹果\n", "水\n")))
    }

    /** The result page's language picker: a group whose only entry is a literal form (type 2) asks for that form. */
    @Test
    fun aLanguageGroupOfOneLiteralEntryShowsTheLiteralForm() {
        // The single group holds one entry of type 2 going from Hans to Latn, the case that asks
        // for the literal form.
        val bean = Gson().fromJson("""{"key":"苹果","from":"zh-Hans","to":"en","text":["Apple"],"words":["苹果"],
            "listLang":[{"name":"简体中文 - 拼音","list":[{"toNativeName":"简体中文 - 拼音","type":2,"from":"Hans","to":"Latn"}]}]}""",
            PictureTranslationBean::class.java)
        val result = Robolectric.buildActivity(TranslationResultsActivity::class.java,
            Intent().putExtra("data", bean).putExtra("image", "")).setup().get()
        // The subtitle opens the language dialog.
        result.binding.subtitleText.performClick()
        val groups = latestDialog()!!.findViewById<ExpandableListView>(R.id.expand_exListView)
        // Flat position 0 is the first group header. A one-entry group acts on its entry directly
        // instead of only expanding.
        groups.performItemClick(null, 0, 0)
        // Waiting for any change from "Apple" lets the request finish before the exact pinyin is
        // compared.
        waitFor("the pinyin") { result.binding.inputEditText.text.toString() != "Apple" }
        assertEquals("píng guǒ", result.binding.inputEditText.text.toString())
    }
}

/** The phone's media store, as the gallery reads it: one picture. */
class AlbumProvider : ContentProvider() {
    companion object {
        /**
         * The test sets this before the provider is created. If it is left null, query throws.
         */
        var photo: File? = null
    }

    /**
     * Every query gets the same single row, whatever its URI, selection or sort order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        // With no projection the default columns are used. The map also holds columns such as
        // duration and date_added, which appear only when a projection asks for them.
        val columns = projection ?: arrayOf("_id", "_data", "mime_type", "width", "height", "_size", "_display_name", "bucket_id", "bucket_display_name")
        val f = photo!!
        val values = mapOf("_id" to 1L, "_data" to f.path, "mime_type" to "image/png", "width" to 640, "height" to 240,
            "duration" to 0L, "_size" to f.length(), "bucket_display_name" to "Camera", "_display_name" to f.name,
            "bucket_id" to 1L, "date_added" to 1L, "date_modified" to 1L, "orientation" to 0, "count" to 1)
        // Each column takes its value from the map, and a column the map lacks gets null. For
        // example, a projection of _id and title gives 1 and null.
        return MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * The store is read-only: inserts return no URI, and deletes and updates touch zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
