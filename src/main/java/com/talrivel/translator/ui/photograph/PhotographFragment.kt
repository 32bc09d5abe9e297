/*
 * Drives the photo translation camera page. Once the preview is laid out, it inflates the capture
 * controls, asks CameraX for a provider, picks the back lens or else the front one, and binds a
 * preview and an image capture to the view's lifecycle. A capture or an album pick yields a file
 * URI, and toCrop turns it into a crop request carrying cutMethod and the two language codes. The
 * chosen languages live in fromLanguage and toLanguage and are mirrored to the cached photograph
 * items. Companion functions take the fragment explicitly and act as the entry points.
 */
package com.talrivel.translator.ui.photograph

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.ClickDispatcher
import camera.SuppliedCamera
import com.blankj.utilcode.util.ToastUtils
import com.common.frame.base.BaseFragment
import com.common.frame.base.SwitchClickListener
import com.lzj.sidebar.SideBarLayout
import com.talrivel.translator.R
import com.talrivel.translator.adapter.NewSortAdapter
import com.talrivel.translator.adapter.TransverseAdapter
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.photographFromLanguageItem
import com.talrivel.translator.cache.photographToLanguageItem
import com.talrivel.translator.databinding.FragmentPhotographBinding
import com.talrivel.translator.manager.PictureManager
import com.talrivel.translator.ui.fragment.MediaScanCompletedListener
import com.talrivel.translator.ui.fragment.MultiActionClickListener
import com.talrivel.translator.utils.PinyinUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Camera page of photo translation, hosted by PhotographActivity. It takes a photo with CameraX or
 * picks one from the album, then opens CropActivity with the photo and the chosen languages.
 * Argument "cutMethod": 0 translates the picture, 1 takes words from it.
 */
class PhotographFragment : BaseFragment<PhotographViewModel, FragmentPhotographBinding>() {

    /**
     * Missing arguments and a missing key both give 0. The value is read once and stays fixed for
     * the fragment's life.
     */
    private val cutMethod by lazy { arguments?.getInt("cutMethod", 0) ?: 0 }

    /**
     * Both start from the cached items and are written back on every pick or swap, so the cache
     * and these fields stay equal.
     */
    private var fromLanguage: LanguageBean = photographFromLanguageItem
    private var toLanguage: LanguageBean = photographToLanguageItem

    private lateinit var viewFinder: PreviewView
    private lateinit var leftLanguage: TextView
    private lateinit var rightLanguage: TextView
    private var cameraSwitchButton: View? = null
    private var languageDialog: Dialog? = null

    /**
     * Stays null until bindCameraUseCases runs with a provider; cameraCapture checks it before
     * taking a photo.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Starts on the back lens. setUpCamera may change it to the front lens, and
     * onLensSwitchClicked toggles it.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var outputDirectory: File

    override fun layoutId() = R.layout.fragment_photograph

    /**
     * Requests the language lists into viewModel.languageData, which showLanguageDialog reads when
     * it opens. Opening the dialog before they arrive shows empty lists.
     */
    override fun initData() {
        viewModel.getPictureLanguage()
    }

    override fun initView() {
        val root = binding.headerLayout
        viewFinder = root.findViewById(R.id.view_finder)
        leftLanguage = root.findViewById(R.id.photoLeftLanguage)
        rightLanguage = root.findViewById(R.id.photoRightLanguage)
        leftLanguage.text = fromLanguage.name
        rightLanguage.text = toLanguage.name
        root.findViewById<View>(R.id.back).setOnClickListener(ClickDispatcher(2, this))
        root.findViewById<View>(R.id.photoTipsLayout).setOnClickListener(app.language.SwitchClickListener(2, this))
        root.findViewById<View>(R.id.albumButton).setOnClickListener(SwitchClickListener(5, this))
        leftLanguage.setOnClickListener(MultiActionClickListener(this, 3))
        rightLanguage.setOnClickListener(PhotographFragmentClickListener(this, 1))
        // With cutMethod 1 the language row is hidden and the hint emptied. Any other value,
        // including the default 0, shows the hint from appInfo.dataDictionary.pzfy.
        if (cutMethod == 1) {
            // Taking words needs no languages
            binding.contentLayout.findViewById<View>(R.id.photoLanguageLayout).visibility = View.GONE
            binding.hintText.text = ""
        } else {
            binding.hintText.text = appInfo.dataDictionary.pzfy
        }

        // A single background thread handed to the capture call. It is shut down in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Photos go to the app's media directory, or to its files directory when there is none.
        val appContext = requireContext().applicationContext
        // With a first external media dir present, photos go into a subfolder named after
        // app_name, created by mkdirs. If the list is empty, its first entry is null, or the
        // folder does not exist afterwards, filesDir is used instead.
        val mediaDir = appContext.externalMediaDirs?.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir

        // Camera setup waits until the view finder is laid out.
        viewFinder.post(PhotographFragmentRunnable(this, 0))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-inflates the controls and recomputes whether the lens switch is enabled, without
        // rebinding the camera.
        refreshCameraControls(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shuts down the thread created in initView. ExecutorService.shutdown lets an already
        // queued task finish but accepts no new ones.
        cameraExecutor.shutdown()
    }

    /** Inflates the camera controls (capture, lens switch, album) over the preview. */
    private fun updateCameraUi() {
        val root = binding.headerLayout
        // Removing the previous container first keeps repeated calls, such as after a
        // configuration change, from stacking a second set of controls.
        root.findViewById<View>(R.id.camera_ui_container)?.let { root.removeView(it) }
        // Given a parent, View.inflate attaches the layout to headerLayout and returns
        // headerLayout itself, so the lookups below search the whole header.
        val controls = View.inflate(requireContext(), R.layout.camera_ui_container, root)
        controls.findViewById<View>(R.id.camera_capture_button).setOnClickListener(PhotographFragmentClickListener(this, 0))
        cameraSwitchButton = controls.findViewById<View>(R.id.camera_switch_button).apply {
            setOnClickListener(PhotographFragmentClickListener(this@PhotographFragment, 2))
        }
        controls.findViewById<View>(R.id.album_layout).setOnClickListener(PhotographFragmentButtonListener(this, 1))
        // The single-word button is hidden on this page whatever cutMethod is.
        controls.findViewById<View>(R.id.single_word_button).visibility = View.GONE
    }

    /** Initializes CameraX and binds the use cases once the provider is ready. */
    private fun setUpCamera() {
        val context = requireContext()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, so it can touch views and bind use cases
        // directly.
        cameraProviderFuture.addListener({
            // If the future fails, the provider stays null. Both hasCamera checks then return
            // false and the else branch runs.
            cameraProvider = try {
                cameraProviderFuture.get()
            } catch (e: Exception) {
                Log.e(TAG, "Camera initialization failed", e)
                null
            }
            // Prefer the back camera, fall back to the front one
            lensFacing = when {
                // A device with only a front camera fails the first check, passes the second and
                // gets LENS_FACING_FRONT. A device with both cameras starts on the back.
                hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.LENS_FACING_BACK
                hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> CameraSelector.LENS_FACING_FRONT
                else -> {
                    // No camera: the picture a run supplies stands in for it (camera.SuppliedCamera)
                    if (!SuppliedCamera.isSupplied()) {
                        ToastUtils.showShort("未检测到摄像头")
                        activity?.finish()
                    }
                    // Returning here skips the switch button update and the binding, and
                    // lensFacing keeps its old value. The toast and finish above happen only when
                    // SuppliedCamera.isSupplied() is false.
                    return@addListener
                }
            }
            updateCameraSwitchButton()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    /** Switching lenses needs both of them. */
    private fun updateCameraSwitchButton() {
        // On a back-only device the button stays disabled, so lensFacing cannot be toggled to a
        // missing front lens from it.
        cameraSwitchButton?.isEnabled =
            hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) && hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
    }

    /**
     * A null provider and an exception from CameraX's hasCamera both count as no camera, so
     * callers never see a throw from this check.
     */
    private fun hasCamera(selector: CameraSelector): Boolean = try {
        cameraProvider?.hasCamera(selector) ?: false
    } catch (e: Exception) {
        false
    }

    /** Binds preview and capture to the selected lens. */
    private fun bindCameraUseCases() {
        // Without a provider nothing is bound, and imageCapture keeps its previous value.
        val cameraProvider = cameraProvider ?: return
        // display is null while the view is detached. Rotation 0 is then used for both use cases.
        val rotation = viewFinder.display?.rotation ?: 0
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val preview = Preview.Builder().setTargetRotation(rotation).build()
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(rotation)
            .build()
        // Unbinding first lets a lens switch replace the earlier preview and capture instead of
        // adding to them.
        cameraProvider.unbindAll()
        try {
            // Binding to viewLifecycleOwner stops the camera when the view is destroyed. The
            // surface provider is attached only after a bind that did not throw.
            cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture)
            preview.setSurfaceProvider(viewFinder.surfaceProvider)
        } catch (e: Exception) {
            Log.e(TAG, "Use case binding failed", e)
        }
    }

    /** Takes a photo into the output directory and opens the cropper with it. */
    private fun cameraCapture() {
        // Read once into a local, so the null check and the takePicture call use the same capture
        // object.
        val imageCapture = imageCapture
        // without a camera, a picture the run supplies is taken (camera.SuppliedCamera)
        if (imageCapture == null && !SuppliedCamera.isSupplied()) return
        val context = requireContext().applicationContext
        // The name is the current time down to milliseconds plus ".jpg", so each capture gets its
        // own file unless two fall in the same millisecond. Locale.US keeps the digits ASCII
        // whatever the device locale.
        val photoFile = File(
            outputDirectory,
            SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis()) + PHOTO_EXTENSION
        )
        // The flag follows lensFacing at capture time, so a photo taken right after a switch uses
        // the new lens's setting.
        val metadata = ImageCapture.Metadata().apply {
            // Mirror image when using the front camera
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()
        // Both callbacks post their view work to viewFinder, which runs it on the main thread
        // whichever thread calls them.
        SuppliedCamera.takePicture(imageCapture, outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                viewFinder.post { ToastUtils.showShort("拍照失败，请重试") }
            }

            // The scan is requested with the file's absolute path as image/jpeg, and its result
            // goes only to MediaScanCompletedListener.
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                // Lets the gallery see the new photo
                MediaScannerConnection.scanFile(
                    context, arrayOf(photoFile.absolutePath), arrayOf("image/jpeg"), MediaScanCompletedListener(1)
                )
                // The crop screen opens right away, without waiting for the media scan to finish.
                viewFinder.post { toCrop(Uri.fromFile(photoFile)) }
            }
        })
        // Flash the screen to show the photo was taken
        binding.headerLayout.postDelayed(PhotographFragmentActionRunnable(this, 0), 100L)
    }

    /**
     * Opens CropActivity for the photo. The cropped copy is written next to it with a "fanyi"
     * prefix; the languages are the ones shown on this page.
     */
    fun toCrop(inputUri: Uri) {
        // A fragment no longer attached to an activity drops the request without any message.
        val activity = activity ?: return
        // An input path /x/IMG.jpg gives outputDirectory/fanyiIMG.jpg, so album picks are also
        // written into outputDirectory, not beside the original. A URI with no path throws at the
        // !!.
        val outputUri = Uri.fromFile(File(outputDirectory, "fanyi" + File(inputUri.path!!).name))
        navigateToCrop(activity, inputUri, outputUri)
    }

    private fun navigateToCrop(context: Context, inputUri: Uri, outputUri: Uri) {
        // Extras carry cutMethod, both URIs, the language codes of the current fromLanguage and
        // toLanguage (not their display names), and the name "JPEG" under uCrop's compression
        // format key.
        val intent = android.content.Intent(context, CropActivity::class.java)
            .putExtra("cutMethod", cutMethod)
            .putExtra("inputUri", inputUri)
            .putExtra("outputUri", outputUri)
            .putExtra("fromText", fromLanguage.language)
            .putExtra("toText", toLanguage.language)
            .putExtra("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name)
        startActivity(intent)
    }

    /** Language picker: hot languages on top, all languages below with a letter side bar. */
    private fun showLanguageDialog(source: Boolean) {
        // The lists are read when the dialog opens. A null value gives empty lists, and later data
        // does not refresh a dialog that is already open.
        val data = viewModel.languageData.value
        val hots = data?.hots ?: mutableListOf()
        val comm = data?.comm ?: mutableListOf()
        val dialog = Dialog(requireContext(), R.style.FullHeightDialog)
        // Each call builds a new dialog and keeps only the latest in languageDialog, which
        // onLanguageChosen and onLanguageDialogCloseClicked dismiss.
        languageDialog = dialog
        val rootView = View.inflate(requireContext(), R.layout.seletedlanguagetpu, null)
        dialog.setContentView(rootView)
        rootView.findViewById<View>(R.id.close).setOnClickListener(PhotographFragmentButtonListener(this, 0))

        val hotRecyclerView = rootView.findViewById<RecyclerView>(R.id.transverse_recycler)
        hotRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val hotAdapter = TransverseAdapter(hots)
        // Hot items pass their bean straight through; the full list below passes a position and
        // looks the item up in comm.
        hotAdapter.itemClickListener = TransverseAdapter.OnHotItemClickListener { _, _, _, bean ->
            onLanguageChosen(source, bean.name, bean.language)
        }
        hotRecyclerView.adapter = hotAdapter

        val manager = LinearLayoutManager(requireContext())
        val sortRecyclerView = rootView.findViewById<RecyclerView>(R.id.language_recycler)
        sortRecyclerView.layoutManager = manager
        val sortAdapter = NewSortAdapter(comm)
        // it is used as an index into comm, the same list handed to NewSortAdapter.
        sortAdapter.setOnItemClickListener { onLanguageChosen(source, comm[it].name, comm[it].language) }
        sortRecyclerView.adapter = sortAdapter
        // Touching a letter finds the first entry in comm whose name's pinyin first letter equals
        // it, say index 12, and scrolls that row to the top with offset 0. A letter with no match
        // leaves the list where it is.
        rootView.findViewById<SideBarLayout>(R.id.sidebar).setSideBarLayout { letter ->
            val index = comm.indexOfFirst { PinyinUtils.getFirstLetter(it.name) == letter }
            if (index != -1) manager.scrollToPositionWithOffset(index, 0)
        }

        dialog.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            val params = window.attributes
            // Width and height are set to the full display, so the bottom-gravity dialog fills the
            // screen.
            params.width = resources.displayMetrics.widthPixels
            params.height = resources.displayMetrics.heightPixels
            window.attributes = params
        }
        dialog.show()
    }

    /** Keeps the chosen language for this page and for the next visit. */
    private fun onLanguageChosen(source: Boolean, name: String, language: String) {
        // The new bean is built from name and language only; any other LanguageBean parameters
        // take their defaults.
        val item = LanguageBean(name = name, language = language)
        if (source) {
            fromLanguage = item
            // Writing the cache as well as the field makes this choice the starting language the
            // next time the page opens.
            photographFromLanguageItem = item
            leftLanguage.text = name
        } else {
            toLanguage = item
            photographToLanguageItem = item
            rightLanguage.text = name
        }
        // Both the hot list and the full list end here, so one pick closes the latest dialog.
        languageDialog?.dismiss()
    }

    companion object {
        private const val TAG = "PhotographFragment"
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"

        @JvmStatic
        fun onBackClicked(fragment: PhotographFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        /** Swaps the source and the target language. */
        @JvmStatic
        fun onSwapLanguagesClicked(fragment: PhotographFragment, view: View) {
            // From English to French becomes from French to English. Both cache items are
            // rewritten so the swap persists.
            val from = fragment.fromLanguage
            fragment.fromLanguage = fragment.toLanguage
            fragment.toLanguage = from
            photographFromLanguageItem = fragment.fromLanguage
            photographToLanguageItem = fragment.toLanguage
            fragment.leftLanguage.text = fragment.fromLanguage.name
            fragment.rightLanguage.text = fragment.toLanguage.name
        }

        /** Picks one photo from the album and crops it. */
        @JvmStatic
        fun onAlbumClicked(fragment: PhotographFragment, view: View) {
            // The picked item's realPath becomes a file URI, so the crop output name comes from
            // the picked file's name.
            PictureManager.openAlbum(activity = fragment.requireActivity()) { media ->
                fragment.toCrop(Uri.fromFile(File(media.realPath)))
            }
        }

        @JvmStatic
        fun onSourceLanguageClicked(fragment: PhotographFragment, view: View) = fragment.showLanguageDialog(true)

        @JvmStatic
        fun onTargetLanguageClicked(fragment: PhotographFragment, view: View) = fragment.showLanguageDialog(false)

        @JvmStatic
        fun onLanguageDialogCloseClicked(fragment: PhotographFragment, view: View) {
            fragment.languageDialog?.dismiss()
        }

        @JvmStatic
        fun onCaptureClicked(fragment: PhotographFragment, view: View) = fragment.cameraCapture()

        /** Switches between the back and the front lens. */
        @JvmStatic
        fun onLensSwitchClicked(fragment: PhotographFragment, view: View) {
            // FRONT becomes BACK and any other value becomes FRONT. The rebind then replaces the
            // old use cases, and a bind failure is only logged.
            fragment.lensFacing = if (fragment.lensFacing == CameraSelector.LENS_FACING_FRONT)
                CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
            fragment.bindCameraUseCases()
        }

        /** Runs once the view finder is laid out: controls, then the camera. */
        @JvmStatic
        fun startCamera(fragment: PhotographFragment) {
            // Returns when this runs after the fragment's view is gone, so no controls or camera
            // are set up for a destroyed view.
            if (fragment.view == null) return
            fragment.updateCameraUi()
            fragment.setUpCamera()
        }

        /** The controls are inflated again after a configuration change. */
        @JvmStatic
        fun refreshCameraControls(fragment: PhotographFragment) {
            // Unlike startCamera, this does not touch the camera, so the bound preview and capture
            // stay as they are.
            fragment.updateCameraUi()
            fragment.updateCameraSwitchButton()
        }

        /** Capture flash: white foreground, cleared 50 ms later. */
        @JvmStatic
        fun showCaptureFlash(fragment: PhotographFragment) {
            // A ColorDrawable foreground covers the whole header, preview included, until
            // clearCaptureFlash sets it back to null.
            fragment.binding.headerLayout.foreground = ColorDrawable(Color.WHITE)
            fragment.binding.headerLayout.postDelayed(PhotographFragmentActionRunnable(fragment, 1), 50L)
        }

        @JvmStatic
        fun clearCaptureFlash(fragment: PhotographFragment) {
            fragment.binding.headerLayout.foreground = null
        }

        /** Media scanner callback of a saved photo. */
        @JvmStatic
        fun onMediaScanned(uri: Uri?, path: String?) {
            // Logging is the only effect; a null uri is logged as "null".
            Log.d(TAG, "Image capture scanned into media store: $uri")
        }
    }
}
