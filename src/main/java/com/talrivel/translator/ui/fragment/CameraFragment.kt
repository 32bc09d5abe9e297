/*
 * Runs the photo-translation camera screen. It binds CameraX preview, capture and analysis use
 * cases to a view finder, takes a photo or picks one from the gallery, and passes the image to a
 * crop activity along with the chosen source and target language codes. initView wires the views,
 * loads saved language choices, requests the language lists and posts the camera setup to the view
 * finder. Both capture and gallery are gated by VIPSTATUS, which CUTTINGMETHOD or a usage result
 * from the view model sets. The language picker dialog reads list and list2, which handleEvent
 * fills, and writes each choice to both the fields and AppPreferences.
 */
package com.talrivel.translator.ui.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.util.DisplayMetrics
import android.util.Size
import android.view.Gravity
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ToastUtils
import com.common.frame.utils.Utils
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.adapter.InputSortAdapter
import com.talrivel.translator.adapter.TransverseAdapter2
import com.talrivel.translator.bean.TranslationListBean
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.userId
import com.talrivel.translator.http.ApiClient
import com.talrivel.translator.http.TranslateService
import com.talrivel.translator.ui.camera.UCropActivity
import com.talrivel.translator.ui.vip.VipActivity
import com.talrivel.translator.manager.GlideImageEngine
import com.talrivel.translator.utils.PinyinUtils
import com.talrivel.translator.utils.TranslationNameComparator
import com.talrivel.translator.utils.simulateClick
import app.photo.ClickDispatcher
import camera.SuppliedCamera
import com.common.frame.base.SwitchClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lzj.sidebar.SideBarLayout
import com.weldevel.mvvmsmart.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import prefs.AppPreferences
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraFragment  : BaseFragment<CameraViewModel, ViewDataBinding>() {

    private lateinit var fragment: Fragment

    var list: ArrayList<TranslationListBean.CommBean> = ArrayList()
    var list2: ArrayList<TranslationListBean.HotsBean> = ArrayList()
    private var inputSortAdapter: InputSortAdapter?=null
    /**
     * Static helpers take the fragment as a parameter and reach its private members, so they can
     * be called from outside the instance. Most of them delegate straight to a view or a method of
     * that fragment.
     */
    companion object {
        private const val TAG = "CameraXBasic"
        /**
         * Pattern used by createFile. Because it includes milliseconds, two captures in the same
         * second still get different names.
         */
        private val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private val PHOTO_EXTENSION = ".jpg"
        /**
         * Long-to-short side ratios that aspectRatio compares against and that bindCameraUseCases
         * multiplies the view finder width by.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
        /** Helper function used to create a timestamped file */

        private fun createFile(baseFolder: File, format: String, extension: String) =
            File(baseFolder, SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension)

        fun newInstance(): CameraFragment = CameraFragment()

        interface OnBack {
            fun back(code: String)
        }

        /** Entry points of the fragment's shared listener classes (CameraClickListener, CameraTaskRunnable, ...). */
        @JvmStatic
        fun onCaptureClick(fragment: CameraFragment, view: View) = fragment.cameracapturebutton.performClick()

        /**
         * Like onCaptureClick, forwards to the click listener that updateCameraUi sets on the
         * album button, so the gallery path and its VIPSTATUS check run as if the button were
         * tapped.
         */
        @JvmStatic
        fun onAlbumClick(fragment: CameraFragment, view: View) = fragment.albumlayout.performClick()

        /**
         * Closes the whole host activity, not only this fragment.
         */
        @JvmStatic
        fun onCloseClick(fragment: CameraFragment, view: View) {
            fragment.activity?.finish()
        }

        /**
         * Opens the language dialog with lr 1, so a choice updates the source label, FromText and
         * the first pair of preference keys.
         */
        @JvmStatic
        fun onSourceLanguageClick(fragment: CameraFragment, view: View) =
            fragment.seletedDialog(fragment.picturetranslationbutton1, 1)

        /**
         * With lr 2, a choice goes to the target label, ToText and the second pair of preference
         * keys.
         */
        @JvmStatic
        fun onTargetLanguageClick(fragment: CameraFragment, view: View) =
            fragment.seletedDialog(fragment.picturetranslationbutton2, 2)

        /**
         * Does nothing while seletedDialog is still null.
         */
        @JvmStatic
        fun dismissSelectedDialog(fragment: CameraFragment, view: View) {
            fragment.seletedDialog?.dismiss()
        }

        /** Turns the torch on or off. */
        @JvmStatic
        fun onFlashClick(fragment: CameraFragment, view: View) {
            // Returns without effect until bindCameraUseCases has bound a camera.
            val camera = fragment.camera ?: return
            // Any torch state other than ON, including a null value not yet known, turns the torch
            // on. ON turns it off.
            camera.cameraControl.enableTorch(camera.cameraInfo.torchState.value != TorchState.ON)
        }

        /** Switches between the back and the front lens and binds the use cases again. */
        @JvmStatic
        fun onLensSwitchClick(fragment: CameraFragment, view: View) {
            // Front becomes back, and any other value becomes front.
            fragment.lensFacing = if (fragment.lensFacing == CameraSelector.LENS_FACING_FRONT)
                CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
            // Rebinding unbinds all use cases first, so the new lens replaces the old one rather
            // than adding to it.
            fragment.bindCameraUseCases()
        }

        /** Capture flash: white foreground, cleared 50 ms later. */
        @JvmStatic
        fun showCaptureOverlay(fragment: CameraFragment) {
            // Covers the whole container in white as a capture flash.
            fragment.container.foreground = ColorDrawable(Color.WHITE)
            clearCaptureOverlayDelayed(fragment)
        }

        @JvmStatic
        fun clearCaptureOverlayDelayed(fragment: CameraFragment) {
            // CameraTaskRunnable with code 2 is posted to the container's handler 50 ms later.
            fragment.container.postDelayed(CameraTaskRunnable(fragment, 2), 50L)
        }

        @JvmStatic
        fun resetCaptureState(fragment: CameraFragment) {
            // Clearing the foreground removes the white overlay.
            fragment.container.foreground = null
        }

        /** Runs once the view finder is laid out: display id, controls, camera. */
        @JvmStatic
        fun bindCamera(fragment: CameraFragment) {
            // Reads the lateinit view finder, so this must run after initView has assigned it.
            val viewFinder = fragment.viewFinder
            // Keep track of the display in which this view is attached
            if (viewFinder.display != null) {
                // When the view is not attached to a display, displayId stays -1. displayListener
                // then matches no display, and rotation updates are skipped.
                fragment.displayId = viewFinder.display.displayId
            }
            // Build UI controls
            fragment.updateCameraUi()
            // Set up the camera and its use cases
            fragment.setUpCamera()
        }

        @JvmStatic
        fun refreshCameraControls(fragment: CameraFragment) {
            // Rebuilds the control overlay, which drops the old click listeners, and then checks
            // the lenses again.
            fragment.updateCameraUi()
            // Enable or disable switching between cameras
            fragment.updateCameraSwitchButton()
        }

        /**
         * A hot-list choice: lr 1 sets the source language and any other value sets the target.
         * Both the name and the code are stored.
         */
        @JvmStatic
        fun onLanguageSelected(textView: TextView, lr: Int, fragment: CameraFragment, recyclerView: RecyclerView?,
                               view: View?, position: Int, bean: TranslationListBean.HotsBean) {
            // Updates both the label passed in and the matching fragment button. For calls made
            // from the dialog these are the same view.
            textView.text = bean.name
            if (lr == 1) {
                fragment.picturetranslationbutton1.setText(bean.name)
                // FromText holds the language code that is passed on; the name only appears on the
                // button.
                fragment.FromText = bean.language
                AppPreferences.getInstance().putString("picturetranone", bean.name)
                AppPreferences.getInstance().putString("picturetranlangone", bean.language)
            } else {
                fragment.picturetranslationbutton2.setText(bean.name)
                fragment.ToText = bean.language
                AppPreferences.getInstance().putString("picturetrantwo", bean.name)
                AppPreferences.getInstance().putString("picturetranlangtwo", bean.language)
            }
            // Requires the dialog to exist, which holds when the choice comes from a list inside
            // it.
            fragment.seletedDialog!!.dismiss()
        }

        /** Scrolls the list to the first language starting with the touched letter. */
        @JvmStatic
        fun onSideBarLetterSelected(fragment: CameraFragment, linearLayoutManager: LinearLayoutManager, letter: String) {
            // Scans the sorted list from the top, and the first match wins. When no name starts
            // with the letter, nothing scrolls.
            for (i in fragment.list.indices) {
                val characters = PinyinUtils.getFirstLetter(fragment.list[i].name)
                if (characters == letter) {
                    // An offset of 0 puts the matching row at the top of the visible list.
                    linearLayoutManager.scrollToPositionWithOffset(i, 0)
                    break
                }
            }
        }

        /** Media scanner callback of a saved capture. */
        @JvmStatic
        fun onMediaScanned(uri: Uri?, path: String?) {
            // Only logs; nothing else depends on the scan.
            Log.d(TAG, "Image capture scanned into media store: $uri")
        }
    }

    /**
     * Root view of the fragment. updateCameraUi adds and removes the control overlay in it, and
     * capture callbacks post back to the main thread through it.
     */
    private lateinit var container: RelativeLayout
    private lateinit var backbutton: RelativeLayout
    /**
     * Built anew on each seletedDialog call. The companion helpers and the item listeners dismiss
     * it through this field.
     */
    var seletedDialog: Dialog? = null
    private var sign: Boolean = true
    private lateinit var viewFinder: PreviewView
    private lateinit var openlighting: RelativeLayout
    private lateinit var cameratipstext: TextView
    private lateinit var chooselanguagetakingphotos: LinearLayout
    private lateinit var picturetranslationbutton1: TextView
    private lateinit var picturetranslationbutton2: TextView
    private lateinit var leftrightreplacement: ImageView
    private lateinit var takingwordlayout: RelativeLayout
    var alphaAnimation1: AlphaAnimation? = null
    /**
     * Source language code. This default holds until initView finds a non-empty saved value.
     */
    var FromText = "zh-Hans"
    /**
     * Target language code, replaced the same way from picturetranlangtwo.
     */
    var ToText= "en"
    private lateinit var cameracapturebutton: ImageView
    private lateinit var cameraswitchbutton: RelativeLayout
    private lateinit var albumlayout: RelativeLayout
    private lateinit var singlewordbutton: RelativeLayout
    private lateinit var broadcastManager: LocalBroadcastManager

    /**
     * Gates capture and gallery. It is set true when CUTTINGMETHOD is 1 and otherwise comes from
     * the usage result code.
     */
    var VIPSTATUS = false
    /**
     * Looked up again on every updateCameraUi call.
     */
    private var camerauicontainer: RelativeLayout? = null
    var action: AlbumOrientationEventListener? = null
    /**
     * Null until bindCameraUseCases runs. The capture paths check it, with
     * SuppliedCamera.isSupplied() as the only other way through.
     */
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    /**
     * Result of the last successful bind. It keeps its previous value when binding throws.
     */
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * The lens that bindCameraUseCases asks for. setUpCamera overwrites it with whichever lens
     * exists.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * A single thread shared by the analyzer and the capture callbacks; onDestroyView shuts it
     * down.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Folder for captured photos and crop output. initView sets it before any capture can start.
     */
    private lateinit var outputDirectory: File
    /**
     * -1 means unknown until bindCamera reads the view finder's display.
     */
    private var displayId: Int = -1

    /**
     * Lazy, so the system service is fetched on first use, when the fragment already has a
     * context.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /** Volume down button receiver used to trigger shutter */
    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without the extra fall back to KEYCODE_UNKNOWN and do nothing; only volume
            // down is acted on.
            when (intent.getIntExtra("key_event_extra", KeyEvent.KEYCODE_UNKNOWN)) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {

                    // Looks the button up by id on each key press, because updateCameraUi replaces
                    // the control views.
                    val cameraCaptureView = container.findViewById<ImageButton>(R.id.camera_capture_button)

                    cameraCaptureView.simulateClick()

                }
            }
        }
    }

    /**
     * Registered in initView and removed in onDestroyView.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}

        override fun onDisplayRemoved(displayId: Int) = Unit

        // Once the view is gone the let block is skipped, and the elvis operator returns Unit.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@CameraFragment.displayId) {
                // Only capture and analysis get the new rotation; the preview keeps the rotation
                // it was built with.
                imageCapture?.targetRotation = view.display.rotation
                imageAnalyzer?.targetRotation = view.display.rotation
            }
        } ?: Unit
    }



    /**
     * Picks the preset nearest to the long-to-short ratio. For 540 x 1170 the ratio is 2.17, which
     * is 0.83 from 4:3 and 0.39 from 16:9, so 16:9 is returned. Using max over min makes the
     * result the same in portrait and landscape.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /** Declare and bind preview and capture use cases */
    private fun bindCameraUseCases() {

        // Get screen metrics used to setup camera for full screen resolution
        val metrics = DisplayMetrics().also { viewFinder.display.getRealMetrics(it) }

        // Halving both sides leaves the ratio unchanged.
        val screenAspectRatio = aspectRatio(metrics.widthPixels / 2, metrics.heightPixels / 2)
        // measuredWidth is 0 until the view finder has been laid out, which is why the camera
        // setup is posted to it.
        val previewWidth  = viewFinder.measuredWidth
        val previewHeight:Double
        if (screenAspectRatio==AspectRatio.RATIO_16_9){
            // Height is the width times the long-to-short ratio, which gives a portrait size. A
            // 1080 px wide view finder under 16:9 asks for 1080 x 1920.
            previewHeight = previewWidth.toDouble()*RATIO_16_9_VALUE
        }else{
            previewHeight = previewWidth.toDouble()*RATIO_4_3_VALUE
        }
        // All three use cases ask for this same target resolution.
        val s = Size(previewWidth,previewHeight.toInt())
        val rotation = viewFinder.display.rotation

        // CameraProvider
        val cameraProvider = cameraProvider
                ?: throw IllegalStateException("Camera initialization failed.")

        // CameraSelector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        preview = Preview.Builder()
            .setTargetResolution(s)
            .setTargetRotation(rotation)
            .build()

        // ImageCapture
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)

            .setTargetResolution(s)
            .setTargetRotation(rotation)
            .build()

        // ImageAnalysis
        imageAnalyzer = ImageAnalysis.Builder()
            .setTargetResolution(s)
            .setTargetRotation(rotation)
            .build()
            .also {
                // The analyzer gets an empty listener, so its listener list is not empty and every
                // frame goes through the luma computation.
                it.setAnalyzer(cameraExecutor, LuminosityAnalyzer { })
            }


        // 切换设备时重置，使用指定镜头和绑定用例构造生命周期
        cameraProvider.unbindAll()

        // A failed bind is caught below. camera then keeps its previous value, and the preview
        // gets no surface.
        try {
            // 将预览、捕捉或分析用例绑定到特定的摄像头
            // 仅当这些用户案例至少有一个被提供时，才会连接相机
            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalyzer
            )

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(viewFinder.surfaceProvider)
        } catch (exc: Exception) {
            // Logs the error and shows a short toast; there is no retry.
            Log.e(TAG, "Use case binding failed", exc)
            ToastUtils.showShort("相机启动失败")
        }

        AlbumOrientationEventListener(activity)

    }




    /**
     * AlbumOrientationEventListener 增加了方向旋转检测功能
     */
    class AlbumOrientationEventListener(context: Context?) : OrientationEventListener(context) {
        /**
         * The last orientation, rounded to a multiple of 90.
         */
        var mOrientation = 0
        override fun onOrientationChanged(orientation: Int) {
            // Rounds to the nearest quarter turn with integer division. 50 gives 95 / 90 * 90 =
            // 90, and 350 gives 395 / 90 * 90 = 360, which % 360 makes 0. The unknown value -1
            // gives 44 / 90 = 0.
            val newOrientation = (orientation + 45) / 90 * 90 % 360
            if (newOrientation != mOrientation) {
                mOrientation = newOrientation
            }
        }

    }

    /** Reports the average luminosity of each analyzed frame to its listeners */
    class LuminosityAnalyzer(listener: ((Double) -> Unit)? = null) : ImageAnalysis.Analyzer {
        /**
         * Set each frame to the newest timestamp.
         */
        private var lastAnalyzedTimestamp = 0L
        /**
         * Size of the frame window. The trimming loop below keeps at most 7 timestamps.
         */
        private val frameRateWindow = 8
        /**
         * The initial capacity is only a hint; ArrayDeque grows as needed.
         */
        private val frameTimestamps = ArrayDeque<Long>(5)
        /**
         * The listener passed to the constructor, when non-null, becomes the first entry.
         */
        private val listeners = ArrayList<(Double) -> Unit>().apply { listener?.let { add(it) } }
        /**
         * -1.0 until the first frame has been analyzed.
         */
        var framesPerSecond: Double = -1.0
            private set

        /**
         * Returns the result of ArrayList.add, which is always true.
         */
        fun onFrameAnalyzed(listener: (Double) -> Unit) = listeners.add(listener)

        /**
         * Reads the whole plane from its start, whatever its current position.
         */
        private fun ByteBuffer.toByteArray(): ByteArray {
            (this as Buffer).rewind()
            // After the rewind, remaining() equals the buffer's limit.
            val data = ByteArray(remaining())
            get(data)
            return data
        }

        /**
         * Both return paths close the image, and CameraX delivers no further frames until it is
         * closed.
         */
        override fun analyze(image: ImageProxy) {
            // Nothing to compute when no one is listening
            if (listeners.isEmpty()) {
                image.close()
                return
            }

            // Keep only the timestamps of the most recent frames
            val currentTime = System.currentTimeMillis()
            // push adds at the head, so the first element is the newest and the last is the
            // oldest.
            frameTimestamps.push(currentTime)
            // Drops the oldest entries until fewer than frameRateWindow remain.
            while (frameTimestamps.size >= frameRateWindow) frameTimestamps.removeLast()
            val newestTimestamp = frameTimestamps.peekFirst() ?: currentTime
            val oldestTimestamp = frameTimestamps.peekLast() ?: currentTime
            // Turns the average gap over the window into frames per second. For example, 7
            // timestamps spanning 210 ms give 1 / (210 / 7) * 1000 = 33.3.
            framesPerSecond = 1.0 / ((newestTimestamp - oldestTimestamp).toDouble() /
                    frameTimestamps.size.coerceAtLeast(1)) * 1000.0
            lastAnalyzedTimestamp = frameTimestamps.first

            // The first plane holds the luminance (Y) values
            val data = image.planes[0].buffer.toByteArray()
            // Masking with 0xff reads each signed byte as a value from 0 to 255.
            val pixels = data.map { it.toInt() and 0xff }
            val luma = pixels.average()
            listeners.forEach { it(luma) }
            image.close()
        }
    }

    /**
     * Stores the language pair in use, then starts UCropActivity with the photo as input and a new
     * file as output, waiting for a result under request code 69.
     */
    fun toCrop(savedUri: Uri) {

        // The swap button changes only FromText, ToText and the button labels in memory. Writing
        // them here stores the pair actually in use for this crop, with matching names.
        AppPreferences.getInstance().putString("picturetranlangone", FromText)
        AppPreferences.getInstance().putString("picturetranlangtwo", ToText)
        AppPreferences.getInstance().putString("picturetranone", picturetranslationbutton1.text.toString())
        AppPreferences.getInstance().putString("picturetrantwo", picturetranslationbutton2.text.toString())



        // The output goes into outputDirectory, named "fanyi" followed by the input file's name.
        // toFile() needs a file URI, and both callers pass one.
        val saveUri = Uri.fromFile(File(outputDirectory, "fanyi"+savedUri.toFile().name));

        val bundle = Bundle()
        // The crop input, output and settings travel as extras under these string keys.
        bundle.putParcelable("com.yalantis.ucrop.InputUri", savedUri)
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", saveUri)

// 增加参数 自定义裁剪框大小 不然默认是全屏模式
        val developerOptions = Bundle()

        // Maximum scale multiplier
        developerOptions.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 5f)

        // Animation duration for image to crop bounds animation, in milliseconds
        developerOptions.putInt("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 666)

        // Aspect ratio for crop bounds
        developerOptions.putFloat("com.yalantis.ucrop.AspectRatioX", 0f)
        developerOptions.putFloat("com.yalantis.ucrop.AspectRatioY", 0f)

        // Show the crop frame
        developerOptions.putBoolean("com.yalantis.ucrop.ShowCropFrame", true)

        // Line width of the crop guidelines grid
        developerOptions.putInt("com.yalantis.ucrop.CropGridStrokeWidth", 1)

        // Hide the bottom controls
        developerOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", true)

        // Free style crop mode
        developerOptions.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)

        // Number of columns and rows of crop guidelines
        developerOptions.putInt("com.yalantis.ucrop.CropGridColumnCount",0)
        developerOptions.putInt("com.yalantis.ucrop.CropGridRowCount",0)
        // Merges the options into the same bundle, so they reach the activity as ordinary extras.
        bundle.putAll(developerOptions)
        val intent = Intent()
        // The request code under which the crop result returns to this fragment.
        val REQUEST_CROP = 69
        // With no attached activity, nothing is started.
        activity?.let {
            intent.setClass(it, UCropActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_CROP)
        }
    }


    /**
     * lr 1 targets the source language and any other value the target, as in onLanguageSelected.
     * The hot list always shows list2, while the sorted list and side bar are set up only after
     * handleEvent has built inputSortAdapter.
     */
    fun seletedDialog(textView: TextView, lr: Int) {
        // A fresh dialog is built on each call. With no activity the field becomes null, and the
        // !! below throws.
        seletedDialog = activity?.let { Dialog(it, R.style.FullHeightDialog) }
        val rootView: View = View.inflate(activity, R.layout.seletedlanguagetpu, null)
        seletedDialog!!.setContentView(rootView)
        val sortRecyclerView = rootView.findViewById<RecyclerView>(R.id.language_recycler)
        val linearLayoutManager = LinearLayoutManager(activity)

        // HOT
        val hotRecyclerView = rootView.findViewById<RecyclerView>(R.id.transverse_recycler)
        val close = rootView.findViewById<View>(R.id.close)
        // CameraOptionClickListener with code 0 handles the close button.
        close.setOnClickListener(CameraOptionClickListener(this, 0))
        val hotLinearLayoutManager = LinearLayoutManager(activity)
        hotRecyclerView.layoutManager = hotLinearLayoutManager
        val hotAdapter = TransverseAdapter2(list2)
        hotRecyclerView.adapter = hotAdapter
        // HotItemClickListener receives the fragment, the label and lr to handle taps on the hot
        // list.
        hotAdapter.itemClickListener = HotItemClickListener(this, textView, lr)
        sortRecyclerView.layoutManager = linearLayoutManager
        // Copied into a local so the null check holds for the block below.
        val sortAdapter = inputSortAdapter
        if (sortAdapter != null) {
            sortRecyclerView.adapter = sortAdapter
            val sidebarView = rootView.findViewById<SideBarLayout>(R.id.sidebar)
            sidebarView.d()
            // Scroll the list to the first language starting with the touched letter
            sidebarView.setSideBarLayout(MobileNumberCallback(this, linearLayoutManager))
            // Keep the side bar letter in step with the list while it scrolls
            sortRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                    super.onScrollStateChanged(recyclerView, scrollState)
                    // Idle is stored as -1, the same value as no scroll yet, so onScrolled ignores
                    // moves that happen while idle.
                    mScrollState = if (scrollState == RecyclerView.SCROLL_STATE_IDLE) -1 else scrollState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The side bar follows only scrolls that went through a scroll state change.
                    // -1 means no scroll is in progress (idle arrives after the last onScrolled),
                    // so layout passes and side bar jumps while idle do not move the letter.
                    if (mScrollState != -1) {
                        val layoutManager = recyclerView.layoutManager
                        val firstPosition = if (layoutManager is LinearLayoutManager)
                            layoutManager.findFirstVisibleItemPosition() else 0
                        // Hands on the name of the first visible language. For a layout manager
                        // that is not linear, position 0 is used.
                        sidebarView.a(list[firstPosition].name)
                    }
                }
            })
            // The listener is set on the shared adapter, so each opening of the dialog replaces
            // the listener that captured the previous label and lr.
            inputSortAdapter?.setOnItemClickListener { position ->
                val bean = list[position]
                textView.text = bean.name
                if (lr == 1) {
                    picturetranslationbutton1.text = bean.name
                    FromText = bean.language
                    AppPreferences.getInstance().putString("picturetranone", bean.name)
                    AppPreferences.getInstance().putString("picturetranlangone", bean.language)
                } else {
                    picturetranslationbutton2.text = bean.name
                    ToText = bean.language
                    AppPreferences.getInstance().putString("picturetrantwo", bean.name)
                    AppPreferences.getInstance().putString("picturetranlangtwo", bean.language)
                }
                // Closes the dialog built by this call.
                seletedDialog!!.dismiss()
            }
        }

        // Show the dialog at the bottom, filling the screen
        val window: Window? = seletedDialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialogAnimation)
        val windowManager: WindowManager? = window?.windowManager
        val defaultDisplay = windowManager!!.defaultDisplay
        val params = seletedDialog!!.window?.attributes
        // Height and width are the pixel size of the default display, read through the dialog's
        // window manager. The !! there throws if the dialog has no window.
        params!!.height = defaultDisplay.height
        params.width = defaultDisplay.width
        seletedDialog!!.window?.attributes = params
        seletedDialog!!.show()
    }




    /**
     * Rebuilds the controls on configuration changes that reach the fragment without recreating
     * it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshCameraControls(this)
    }

    /**
     * Undoes the registrations made in initView. Shutting down the executor ends the analyzer
     * thread.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(activity)
        viewFinder.removeAllViews()
        cameraExecutor.shutdown()
        broadcastManager.unregisterReceiver(volumeDownReceiver)
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Only code 0 is handled. Its obj must be a TranslationListBean, or the cast throws.
     */
    override fun handleEvent(msg: com.weldevel.mvvmsmart.event.Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // 获取快速翻译
            0 -> {
                val returnDate = msg.obj
                val two: TranslationListBean = returnDate as TranslationListBean
                // addAll appends, so a second code 0 message would list each language twice.
                list.addAll(two.comm)
                list2.addAll(two.hots)
                // 排序
                Collections.sort(list,TranslationNameComparator())
                // Replaces the adapter; seletedDialog attaches it the next time it runs.
                inputSortAdapter = InputSortAdapter(list)
            }
        }
    }

    /**
     * The order matters: views first, then saved languages, then the executor, receivers and
     * output folder, and only then the camera task posted to the view finder.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        fragment = this
        // Request the language lists
        (ApiClient.getService() as TranslateService).getTranslationList(userId, "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TranslationResultObserver(viewModel))
        // The layout root must be a RelativeLayout, or this cast throws.
        container = view as RelativeLayout

        // 取景器初始化
        viewFinder = container.findViewById(R.id.view_finder)
        backbutton = container.findViewById(R.id.back_image)
        openlighting = container.findViewById(R.id.open_lighting)
        cameratipstext = container.findViewById(R.id.camera_tips_text)
        chooselanguagetakingphotos = container.findViewById(R.id.choose_language_taking_photos)
        picturetranslationbutton1 = container.findViewById(R.id.picture_translation_button_1)
        picturetranslationbutton2 = container.findViewById(R.id.picture_translation_button_2)
        leftrightreplacement = container.findViewById(R.id.left_right_replacement)
        // When CUTTINGMETHOD is 1, VIPSTATUS is turned on, the tip is blanked and the language row
        // is hidden. Any other value makes the tip blink and asks the view model for usage times.
        val s = MyApp.CUTTINGMETHOD
        if (s==1){
            VIPSTATUS = true
            cameratipstext.text = ""
        }else{
            // Fades from 0.2 to 1.0 over 500 ms and back again without end, since repeatCount -1
            // repeats forever in REVERSE mode.
            alphaAnimation1 = AlphaAnimation(0.2f,1.0f);
            alphaAnimation1!!.duration =  500 ;
            alphaAnimation1!!.repeatCount = -1;
            alphaAnimation1!!.repeatMode = Animation.REVERSE;
            cameratipstext.text = appInfo.dataDictionary.pzfy
            cameratipstext.startAnimation(alphaAnimation1)
            viewModel.getUsageTimes("photoTrans")

        }

        // Each saved value replaces its default only when it is non-empty, so the codes and names
        // load independently.
        val  languagetitlepe = AppPreferences.getInstance().getString("picturetranlangone")
        if (!languagetitlepe.isEmpty()){
            FromText = AppPreferences.getInstance().getString("picturetranlangone")
        }
        val  languagename = AppPreferences.getInstance().getString("picturetranone")
        if (!languagename.isEmpty()){
            picturetranslationbutton1.text = AppPreferences.getInstance().getString("picturetranone")
        }
        val  languagetitlepe2 = AppPreferences.getInstance().getString("picturetranlangtwo")
        if (!languagetitlepe2.isEmpty()){
            ToText = AppPreferences.getInstance().getString("picturetranlangtwo")
        }
        val  languagename2 = AppPreferences.getInstance().getString("picturetrantwo")
        if (!languagename2.isEmpty()){
            picturetranslationbutton2.text = AppPreferences.getInstance().getString("picturetrantwo")
        }

        // 选择A语言和B语言文字交换
        leftrightreplacement.setOnClickListener {
            // Swaps names and codes together so each label stays paired with its code. Nothing is
            // written to preferences until toCrop.
            val fromName = picturetranslationbutton1.text.toString()
            val fromLanguage = FromText
            picturetranslationbutton1.text = picturetranslationbutton2.text.toString()
            picturetranslationbutton2.text = fromName
            FromText = ToText
            ToText = fromLanguage
        }
        if (s==1){
            chooselanguagetakingphotos.visibility = View.GONE
        }


//        取消按钮
        backbutton.setOnClickListener(ClickDispatcher(1, this))

        // The two language buttons use different listener classes, CameraOptionClickListener and
        // SwitchClickListener, each with its own code.
        picturetranslationbutton1.setOnClickListener(CameraOptionClickListener(this, 1))

        picturetranslationbutton2.setOnClickListener(SwitchClickListener(2, this))
        // Uses CameraSwitchClickListener with code 0 on the flash area; updateCameraUi uses the
        // same class with code 1 for the lens switch.
        openlighting.setOnClickListener(CameraSwitchClickListener(this, 0))


        // 初始化我们的后台执行器
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Only broadcasts sent within this process reach receivers registered here.
        broadcastManager = LocalBroadcastManager.getInstance(container.context)
        // Set up the intent filter that will receive events from our main activity
        val filter = IntentFilter().apply {
            // The host activity has to broadcast key events under this action, with the key code
            // in key_event_extra, for volumeDownReceiver to see them.
            addAction("key_event_action") }
        broadcastManager.registerReceiver(volumeDownReceiver, filter)

        // Every time the orientation of device changes, update rotation for use cases
        // 监听设备方向变化的变化，更新用例的旋转效果
        displayManager.registerDisplayListener(displayListener, null)

        // Output directory for captured photos
        val context: Context = requireContext()
        val appContext = context.applicationContext
        // Uses the first external media dir with an app-name subfolder. mkdirs is attempted, and
        // the folder is used only if it exists afterwards; otherwise the internal files dir is
        // used.
        val mediaDir = context.externalMediaDirs?.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() } }
        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir




        // If the view finder is not yet attached, post waits until it is, so CameraTaskRunnable
        // with code 0 runs against an attached view.
        viewFinder.post(CameraTaskRunnable(this, 0))


        // Any code except "-3" turns VIPSTATUS on, and "-3" turns it off. A null value makes the
        // !! throw.
        val usageResult = viewModel.usageResult
        usageResult.observe(this) { it ->
            VIPSTATUS = it!!.code != "-3"
        }

        val selectedText = viewModel.selectedText

        // Strings other than these two are ignored.
        selectedText.observe(this) { s ->
            if (s == "openAlbum"){
                openAlbum()
            }else if(s == "cameraCapture"){
                cameraCapture()
            }
        }


    }

    /** Method used to re-draw the camera UI controls, called every time configuration changes. */
    fun updateCameraUi() {

        // Remove previous UI if any
        camerauicontainer = container.findViewById(R.id.camera_ui_container)
        // Removing the old overlay before inflating keeps only one copy after configuration
        // changes.
        container.removeView(camerauicontainer)

        // Inflate a new view containing all UI for controlling the camera
        val context: Context = requireContext()
        // Given a root, View.inflate attaches the layout to container and returns container
        // itself, so the lookups below search the whole fragment view.
        val camera_ConstraintLayout = View.inflate(context,R.layout.camera_ui_container,container)

        cameracapturebutton = camera_ConstraintLayout.findViewById(R.id.camera_capture_button)
        cameraswitchbutton = camera_ConstraintLayout.findViewById(R.id.camera_switch_button)
        albumlayout = camera_ConstraintLayout.findViewById(R.id.album_layout)
        singlewordbutton = camera_ConstraintLayout.findViewById(R.id.single_word_button)
        cameraswitchbutton.setOnClickListener(CameraSwitchClickListener(this, 1))
        // Repeats the CUTTINGMETHOD check from initView, because the overlay is rebuilt each time.
        if (MyApp.CUTTINGMETHOD==1){
            singlewordbutton.visibility = View.GONE
        }

        //单词
        singlewordbutton.setOnClickListener {
            // The activity is finished first, then message 3 is posted on EventBus.
            activity?.finish()
            // EventBus subscribers receive an android.os.Message whose what is 3.
            val message = Message()
            message.what = 3
            EventBus.getDefault().post(message)
        }

        cameracapturebutton.setOnClickListener {
            // Records one of two strings through viewModel.save, depending on CUTTINGMETHOD.
            if (MyApp.CUTTINGMETHOD == 1) {
                viewModel.save("单词学习点击拍照按钮")
            } else {
                viewModel.save("拍照翻译点击拍照按钮")
            }
            // The same steps as cameraCapture, except that without VIPSTATUS this asks for usage
            // times instead of opening VipActivity.
            if (VIPSTATUS) {
                if (imageCapture != null || SuppliedCamera.isSupplied()) { // no camera: a supplied picture
                    // Create output file to hold the image
                    val photoFile = createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)
                    // Setup image capture metadata
                    val metadata = ImageCapture.Metadata().apply {
                        // Mirror image when using the front camera
                        isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                    }
                    // Create output options object which contains file + metadata
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                        .setMetadata(metadata)
                        .build()

                    // Setup image capture listener which is triggered after photo has been taken
                    SuppliedCamera.takePicture(imageCapture,
                        outputOptions, cameraExecutor, object :
                            ImageCapture.OnImageSavedCallback {
                            override fun onError(exc: ImageCaptureException) {
                                Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                                // Callbacks run on cameraExecutor, so the toast is posted to the
                                // main thread.
                                container.post { ToastUtils.showShort("拍照失败，请重试") }
                            }

                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                // Open the cropper for the saved photo on the main thread
                                container.post {
                                    // photoFile is the file this capture wrote, and toUri gives
                                    // the file URI that toCrop needs.
                                    toCrop(photoFile.toUri())
                                }
                            }
                        })

                    // Display flash animation to indicate that photo was captured
                    container.postDelayed(CameraDelayedRunnable(this, 0), 100L)
                }
            } else {
                viewModel.getUsageTimes("cameraCapture")
            }
        }
        albumlayout.setOnClickListener {
            // The same as openAlbum, except that without VIPSTATUS this asks the view model for
            // usage times.
            if (VIPSTATUS) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // An empty result is ignored; in single mode only the first item
                            // counts.
                            if (result.isNotEmpty()) {
                                val media = result[0]
                                // realPath is turned into a file URI, as toCrop expects.
                                toCrop(Uri.fromFile(File(media.realPath)))
                            }
                        }

                        override fun onCancel() {}
                    })
            } else {
                viewModel.getUsageTimes("openAlbum")
            }
        }



    }

    /** Initialize CameraX, and prepare to bind the camera use cases  */
    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // context is null after detach, and then the app context's main executor is used.
        val mainExecutor = ContextCompat.getMainExecutor(context ?: Utils.getApp())
        // Runs on the main thread once the provider is ready, so get() does not block at that
        // point.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // Prefer the back camera, fall back to the front one
            lensFacing = when {
                // The back lens is chosen whenever present, even if lensFacing had been set to
                // front before.
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                else -> {
                    // No camera: the picture a run supplies stands in for it (camera.SuppliedCamera)
                    if (!SuppliedCamera.isSupplied()) {
                        ToastUtils.showShort("未检测到摄像头")
                        activity?.finish()
                    }
                    // Returns without binding, so imageCapture stays null and capture proceeds
                    // only when SuppliedCamera.isSupplied() is true.
                    return@addListener
                }
            }
            // The switch button state is set first, then the use cases are bound.
            updateCameraSwitchButton()
            bindCameraUseCases()
        } , mainExecutor)
    }

    /** Detect if the device has a back camera */
    private fun hasBackCamera(): Boolean {
        // False until setUpCamera has set the provider; the same holds for hasFrontCamera.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /** Detect if the device has a front camera */
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /** Enabled or disabled a button to switch cameras depending on the available cameras */
    private fun updateCameraSwitchButton() = try {
        // Enabled only when both a back and a front lens exist.
        cameraswitchbutton.isEnabled = hasBackCamera() && hasFrontCamera()
    } catch (exception: CameraInfoUnavailableException) {
        cameraswitchbutton.isEnabled = false
    }

    override fun layoutId(): Int {
        return R.layout.fragment_camera
    }

    /**
     * -1 means no scroll is in progress. The field is shared by the scroll listener of every
     * dialog.
     */
    private var mScrollState = -1;

    /**
     * Reached through selectedText "cameraCapture". Without VIPSTATUS it shows a toast and opens
     * VipActivity instead.
     */
    private fun cameraCapture() {
        if (VIPSTATUS){
            // The output file, mirroring and callbacks match those of the capture button in
            // updateCameraUi.
            if (imageCapture != null || SuppliedCamera.isSupplied()) { // no camera: a supplied picture
                // Create output file to hold the image
                val photoFile = createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)
                // Setup image capture metadata
                val metadata = ImageCapture.Metadata().apply {
                    // Mirror image when using the front camera
                    isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                }
                // Create output options object which contains file + metadata
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(metadata)
                    .build()

                // Setup image capture listener which is triggered after photo has been taken
                SuppliedCamera.takePicture(imageCapture,
                    outputOptions, cameraExecutor, object :
                        ImageCapture.OnImageSavedCallback {
                        override fun onError(exc: ImageCaptureException) {
                            Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                            container.post { ToastUtils.showShort("拍照失败，请重试") }
                        }

                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // Open the cropper for the saved photo on the main thread
                            container.post {

                                // Called on the main thread with the file URI of the photo just
                                // written.
                                toCrop(photoFile.toUri())
                            }
                        }
                    })

                // Display flash animation to indicate that photo was captured
                container.postDelayed(CameraDelayedRunnable(this, 0), 100L)
            }
        }else{

            ToastUtils.showLong("免费次数已使用完，请开通会员重试！")
            val intent = Intent(activity, VipActivity::class.java)
            startActivity(intent)

        }
    }



    /**
     * Reached through selectedText "openAlbum". It either picks a single image for toCrop or, when
     * VIPSTATUS is false, shows a toast and opens VipActivity.
     */
    private fun openAlbum(){
        if (VIPSTATUS){
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) {
                            val media = result[0]
                            toCrop(Uri.fromFile(File(media.realPath)))
                        }
                    }

                    override fun onCancel() {}
                })
        }else{
            ToastUtils.showLong("使用次数不足，请开通会员")
            val intent = Intent(activity, VipActivity::class.java)
            startActivity(intent)
        }

    }



}
