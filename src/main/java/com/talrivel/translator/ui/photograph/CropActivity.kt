/*
 * Runs a photo crop screen. The mode, source and output URIs and language pair come from the
 * launching intent and drive how the crop view and overlay are set up. A confirmed crop saves the
 * image asynchronously, then sends the saved file to the view model for whole-picture translation
 * (mode 0) or word lookup (other modes). handleEvent receives the results: a Base64 image is
 * decoded and shown, or word data opens a popup whose rows can be spoken through one shared speech
 * helper. The companion's static handlers take the activity as a parameter and work on its public
 * fields.
 */
package com.talrivel.translator.ui.photograph

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.frame.base.BaseActivity
import com.common.frame.base.SwitchClickListener
import com.common.frame.extension.getColor
import com.common.frame.extension.launchIO
import com.common.frame.extension.launchMain
import com.common.frame.extension.navigateTo
import com.common.frame.utils.BitmapUtil
import com.common.frame.widget.SilentEndRunnable
import com.common.frame.widget.SilentStartRunnable
import com.common.frame.widget.VideoDismissClickListener
import com.talrivel.translator.R
import com.talrivel.translator.adapter.EnWordAdapter
import com.talrivel.translator.adapter.ZhWordAdapter
import com.talrivel.translator.bean.TakingWordData
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.pictureFreeTimes
import com.talrivel.translator.constant.Constant
import com.talrivel.translator.databinding.ActivityCropBinding
import com.talrivel.translator.recognizer.SpeechSynthesizerHelper
import com.talrivel.translator.ui.main.MainActivity
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.AspectRatio
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView

class CropActivity : BaseActivity<CropViewModel, ActivityCropBinding>() {

    /**
     * Lock state toggled by onPhotoTranslateClick. It is true after a lock has started a crop and
     * false after unlocking, and it picks which branch the next click takes.
     */
    var single = false
    /**
     * Is 0 when the extra is missing or not an Int. initView tests this value against 0 for crop
     * behaviour and against 1 for layout. A value such as 2 therefore gets the locked strip crop
     * but the mode-0 top and bottom bars.
     */
    private val cutMethod by lazy { intent?.extras?.get("cutMethod") as? Int ?: 0 }
    /**
     * Lazy, so the intent is read on first access. Null when the extra is absent or not a Uri,
     * which makes initView finish the screen.
     */
    private val inputUri by lazy { intent.extras?.get("inputUri") as? Uri }
    private val outputUri by lazy { intent.extras?.get("outputUri") as? Uri }
    private val fromText by lazy { intent.extras?.get("fromText") as? String }
    private val toText by lazy { intent.extras?.get("toText") as? String }
    /**
     * Format and quality passed to every cropAndSaveImage call: JPEG at 90 unless reassigned.
     */
    private var mCompressFormat: Bitmap.CompressFormat = DEFAULT_COMPRESS_FORMAT
    private var mCompressQuality: Int = DEFAULT_COMPRESS_QUALITY

    /**
     * Created once by addBlockingView and then kept for the activity's lifetime. onLoadComplete
     * later turns off its clickability.
     */
    private var mBlockingView: View? = null
    lateinit var mGestureCropImageView: GestureCropImageView
    lateinit var mOverlayView: OverlayView

    override fun layoutId() = R.layout.activity_crop

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows() = false

    override fun initData() {}

    /**
     * The blocking view goes in first so touches are consumed while loading. The two lateinit
     * views must be assigned before the mode setup and processOptions touch them.
     */
    override fun initView() {
        addBlockingView()
        mGestureCropImageView = binding.cropView.cropImageView
        mOverlayView = binding.cropView.overlayView

        // Mode 0 lets the image move and the frame resize, starting at a 0.7 width-to-height
        // ratio. Other modes lock a wide strip of ratio 3.65, so a frame 365 px wide is 100 px
        // tall.
        if (cutMethod == 0) {
            mOverlayView.setTargetAspectRatio(0.7f)
            mGestureCropImageView.setMoveSwitch(true)
            mOverlayView.setLockCrop(false)
            mOverlayView.setquanping(3)
        } else {
            mGestureCropImageView.setMoveSwitch(false)
            mOverlayView.setLockCrop(true)
            mOverlayView.setTargetAspectRatio(3.65f)
            mOverlayView.setupCropBoundsTak()
        }
        binding.cropLabel.setOnClickListener(SilentEndRunnable(this,3))
        binding.bottomLayout.setOnClickListener(SilentStartRunnable(1, this))
        binding.imageBack.setOnClickListener(SwitchClickListener(4, this))
        binding.topLayout.setOnClickListener(VideoDismissClickListener(4, this))
        findViewById<View>(R.id.cropCancelText).setOnClickListener(CropClickListener(this, 0))
        findViewById<View>(R.id.cropConfirmText).setOnClickListener(CropClickListener(this, 1))
        if (cutMethod == 1) {
            binding.cropLabel.visibility = View.VISIBLE
        } else {
            binding.topLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.GONE
        }
        // Runs after the mode-specific setup, so its freestyle and grid settings override the
        // earlier ones in both modes.
        processOptions()

        // Without both URIs nothing can load or be saved, so the screen closes before setImageUri
        // is reached.
        if (inputUri == null || outputUri == null) {
            finish()
            return
        }
        // setImageUri can throw; the activity finishes instead of crashing.
        try {
            mGestureCropImageView.setImageUri(inputUri!!, outputUri)
        } catch (e: Exception) {
            finish()
        }
    }

    // Swallows touches until the image has finished loading
    private fun addBlockingView() {
        if (mBlockingView == null) {
            mBlockingView = View(this)
            // -1 by -1 means MATCH_PARENT on both axes, so the view covers the whole header
            // layout.
            val lp = RelativeLayout.LayoutParams(-1, -1)
            mBlockingView!!.layoutParams = lp
            mBlockingView!!.isClickable = true
        }
        binding.headerLayout.addView(mBlockingView)
    }

    override fun initListener() {
        // onLoadComplete fades the crop view to full opacity over 300 ms; the ViewPropertyAnimator
        // starts on its own without start(). Clearing the blocking view's clickability then lets
        // touches reach the crop view. A load failure closes the screen.
        mGestureCropImageView.setTransformImageListener(object :
            TransformImageView.TransformImageListener {
            override fun onLoadComplete() {
                binding.cropView.animate().alpha(1f).setDuration(300)
                    .setInterpolator(AccelerateInterpolator())
                mBlockingView?.isClickable = false
                supportInvalidateOptionsMenu()
            }

            override fun onLoadFailure(e: Exception) {
                finish()
            }

            override fun onRotate(currentAngle: Float) {}

            override fun onScale(currentScale: Float) {}
        })
    }


    /**
     * Saving is asynchronous, and only the callback sees the result. toFile needs a file-scheme
     * Uri and throws otherwise. Mode 0 sends the file with the language pair; other modes send
     * only the file. The results return through handleEvent as "pictureTranslate" or "getTaking".
     */
    fun cropAndSaveImage() {
        mGestureCropImageView.cropAndSaveImage(
            mCompressFormat,
            mCompressQuality,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    val file = resultUri.toFile()
                    if (cutMethod == 0) {
                        viewModel.getPictureTranslation(resultUri.toFile(), fromText, toText)
                    } else {
                       viewModel.getTaking(file)
                    }
                }

                override fun onCropFailure(t: Throwable) {
                    finish()
                }
            })
    }

    /**
     * Reads uCrop-style extras and applies fixed view settings. Every missing extra falls back to
     * a default.
     */
    private fun processOptions() {
        val compressFormatName =
            intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName")
        // The name is only validated here; cropping keeps using mCompressFormat
        if (!TextUtils.isEmpty(compressFormatName)) {
            Bitmap.CompressFormat.valueOf(compressFormatName!!)
        }


        // Zoom is capped at 5x the base scale. When the image is released outside the crop bounds,
        // it animates back to cover them over 666 ms.
        mGestureCropImageView.setMaxScaleMultiplier(5.0f)
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(666)
        mOverlayView.setFreestyleCropEnabled(true)
        mOverlayView.setShowCropFrame(true)
        // Zero rows and zero columns draw no inner grid lines, only the frame.
        mOverlayView.setCropGridRowCount(0)
        mOverlayView.setCropGridColumnCount(0)
        mOverlayView.setCropGridColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.CropGridColor",
                resources.getColor(R.color.ucrop_color_default_crop_grid)
            )
        )
        mOverlayView.setCropGridCornerColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.CropGridCornerColor",
                getColor(R.color.purple)
            )
        )
        mOverlayView.setCropGridStrokeWidth(1)

        val aspectRatioSelectedByDefault =
            intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0)
        val aspectRatioList =
            intent.getParcelableArrayListExtra<AspectRatio>("com.yalantis.ucrop.AspectRatioOptions")

        // The chosen option's X divided by Y gives the ratio; a 16:9 option yields about 1.78. A
        // missing list or an index at or past its size sets 0f instead.
        if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size) {
            val targetAspectRatio =
                aspectRatioList[aspectRatioSelectedByDefault].aspectRatioX / aspectRatioList[aspectRatioSelectedByDefault].aspectRatioY
            mGestureCropImageView.targetAspectRatio = targetAspectRatio
        } else {
            mGestureCropImageView.targetAspectRatio = 0f
        }

        val maxBitmapWidth =
            intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0)
        val maxBitmapHeight =
            intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0)

        // Both limits must be positive; if either is 0 or missing, neither limit is set.
        if (maxBitmapWidth > 0 && maxBitmapHeight > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxBitmapWidth)
            mGestureCropImageView.setMaxResultImageSizeY(maxBitmapHeight)
        }
    }

    companion object {
        private val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG
        private const val DEFAULT_COMPRESS_QUALITY = 90

        @JvmStatic
        fun onPhotoTranslateClick(activity: CropActivity, view: View) {
            if (!activity.single) {
                Constant.canTranslate("拍照", pictureFreeTimes, appInfo.dataDictionary.photoimes) {
                    activity.single = true
                    activity.cropAndSaveImage()
                    activity.mOverlayView.setFreestyleCropEnabled(false)
                    activity.binding.cropLabel.text = "取消锁定"
                }
            } else {
                activity.single = false
                activity.binding.cropLabel.text  ="锁定单词并翻译"
                activity.mOverlayView.setFreestyleCropEnabled(true)
            }
        }

        /** Reads an English word aloud: the British button in en-GB, every other one in en-US. */
        @JvmStatic
        fun onWordItemChildClick(adapter: EnWordAdapter, activity: CropActivity, baseQuickAdapter: BaseQuickAdapter<*, *>,
                                 view: View, position: Int) {
            // The progress bar is searched for inside the clicked child view. It is shown at once,
            // and speech runs on an IO coroutine. The completion callback hides the bar by
            // switching back to the main thread, since views may only be touched there.
            val item = adapter.getItem(position)
            // Only the British button (audioImage, one of the two the adapter registers) uses en-GB
            // and its own progress bar. Every other child click goes to en-US.
            val filed = if (view.id == R.id.audioImage) "en-GB" else "en-US"
            val id = if (view.id == R.id.audioImage) R.id.progressBarGB else R.id.progressBarUS
            val findViewById = view.findViewById<ProgressBar>(id)
            findViewById.visibility = View.VISIBLE
            // lifecycleScope is cancelled when the activity is destroyed, which stops pending
            // speech work.
            activity.lifecycleScope.launchIO {
                activity.speechSynthesizerHelper.init(filed)
                activity.speechSynthesizerHelper.speak(item.wordName) {
                    onSynthesisCompleted {
                        activity.lifecycleScope.launchMain { findViewById.visibility = View.GONE }
                    }
                }
            }
        }

        @JvmStatic
        fun onBackClick(activity: CropActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onAspectRatioClick(activity: CropActivity, view: View) {
            // Resets the overlay to the same 0.7 ratio that mode 0 starts with.
            activity.mOverlayView.setTargetAspectRatio(0.7f)
        }

        @JvmStatic
        fun onLockClick(activity: CropActivity, view: View) {
            Constant.canTranslate("拍照", pictureFreeTimes, appInfo.dataDictionary.photoimes) {
                activity.cropAndSaveImage()
            }
        }
    }

    /**
     * No super call, so back never does the default finish here; it only navigates to
     * MainActivity.
     */
    override fun onBackPressed() {
        navigateTo(MainActivity::class.java)
    }

    /**
     * Created on first use and shared by both word adapters. Each click calls init with its locale
     * before speaking.
     */
    private val speechSynthesizerHelper: SpeechSynthesizerHelper by lazy {
        SpeechSynthesizerHelper()
    }

    /**
     * The casts assume each action's result type; other action names are ignored.
     */
    override fun handleEvent(action: String, result: Any) {
        if (action == "getTaking") {
            showenDialog(result as TakingWordData)
        } else if (action == "pictureTranslate") {
            val base64 = result as String
            val bitmap = BitmapUtil.base64ToBitmap(base64)
            binding.rotateImage.visibility = View.VISIBLE
            binding.rotateImage.setImageBitmap(bitmap)
        }
    }

    /**
     * Builds a popup for a word lookup. With an empty list it shows only the translation text;
     * otherwise a list with Chinese or English audio rows. Placement depends on where the overlay
     * sits on screen.
     */
    private fun showenDialog(it: TakingWordData) {

        // Half the display height in pixels, used as the upper-half/lower-half threshold.
        val screenHeight = windowManager.defaultDisplay.height / 2

        val root = LinearLayout(this)
        // Passing root attaches the inflated layout to it, so inflate refers to the LinearLayout
        // itself.
        val inflate = layoutInflater.inflate(R.layout.words_popwindow, root)
        val textViewTitle = inflate.findViewById<TextView>(R.id.textViewTitle)
        val textViewMsg = inflate.findViewById<TextView>(R.id.textViewMsg)
        textViewTitle.text = it.src
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)

        if (it.list.size == 0) {
            textViewMsg.text = it.dst
        } else {
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(this)
            if (it.lang == "zh") {
                val adapter = ZhWordAdapter(it.list.toMutableList())
                adapter.setOnItemChildClickListener { _, view, position ->
                    val item = adapter.getItem(position)
                    val findViewById = view.findViewById<ProgressBar>(R.id.progressBarGB)
                    findViewById.visibility = View.VISIBLE
                    lifecycleScope.launchIO {
                        speechSynthesizerHelper.init("zh-CN")
                        // Speaks the pinyin, or the word itself when the pinyin is blank.
                        speechSynthesizerHelper.speak(item.pinYin.ifBlank { item.wordName }) {
                            onSynthesisCompleted {
                                lifecycleScope.launchMain { findViewById.visibility = View.GONE }
                            }
                        }
                    }
                }
                recyclerView.adapter = adapter
            } else {
                val adapter = EnWordAdapter(it.list.toMutableList())
                recyclerView.adapter = adapter
                adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                    onWordItemChildClick(adapter, this, baseQuickAdapter, view, position)
                }
            }
        }

        // Focusable, and outside touches dismiss it, so a tap elsewhere closes the popup.
        val popWindow = PopupWindow(inflate, WRAP_CONTENT, WRAP_CONTENT, true)
        popWindow.isOutsideTouchable = true
        // UNSPECIFIED measurement gives the natural height before showing; the lower-half
        // placement needs it to move the popup up.
        inflate.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
        val measuredWidth: Int = inflate.measuredWidth
        val measuredHeight: Int = inflate.measuredHeight
        popWindow.contentView = inflate

        // An overlay in the upper half gets the popup at its own x and y. Lower down, the popup is
        // lifted by its height, the overlay's mTempRect height and 200 px more. With y 1500,
        // height 400 and rect 300 on a 2400 px display (threshold 1200), the popup lands at 600.
        if (screenHeight > mOverlayView.y.toInt()) {
            popWindow.showAtLocation(
                inflate,
                Gravity.NO_GRAVITY,
                mOverlayView.x.toInt(),
                mOverlayView.y.toInt()
            )
        } else {
            popWindow.showAtLocation(
                mOverlayView,
                Gravity.NO_GRAVITY,
                mOverlayView.x.toInt(),
                mOverlayView.y.toInt() - measuredHeight - mOverlayView.mTempRect.height() - 200
            )
        }
    }
}
