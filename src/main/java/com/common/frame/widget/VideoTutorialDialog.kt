/*
 * Plays a video file from a path into a SurfaceView inside a dialog fragment, configured through
 * chained setters before it is shown. The MediaPlayer lives with the surface: it is created and
 * prepared in surfaceCreated and released in surfaceDestroyed or onDismiss. With showPlayBtn
 * false, playback starts as soon as the player is prepared. With it true, a cover thumbnail and a
 * play button appear, and tapping play starts playback. Video size changes reset the view's aspect
 * ratio, and finishing playback closes the dialog.
 */
package com.common.frame.widget

import android.content.DialogInterface
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.databinding.DialogVideoTutorialBinding
import com.common.frame.extension.dpToPx
import com.common.frame.extension.loadVideoFirstThumbRound
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.tryCatch

/**
 * @Description: 视频教程弹框
 */
class VideoTutorialDialog : BaseDialogFragment<DialogVideoTutorialBinding>(),
    SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener  {
    // 当前视频资源
    private var path = ""

    // 窗口标题
    private var title = "视频教程"

    // 是否显示播放按钮
    private var showPlayBtn = false

    // 播放器
    private var mPlayer: MediaPlayer? = null

    /**
     * Runs just before playback when the play button is tapped, and is not called when playback
     * starts on its own.
     */
    private var onPlayCallback: (() -> Unit)? = null

    override fun initListener() {
        binding.surfaceView.holder.addCallback(this)

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.ivPlay.setSingleClick {
            it.visibility = View.GONE
            binding.ivCover.visibility = View.GONE

            onPlayCallback?.invoke()

            // If the surface is already gone, mPlayer is null and the tap only hides the button
            // and the cover.
            mPlayer?.start()
        }
    }

    override fun initView() {
        binding.tvTitle.text = title

        binding.surfaceView.holder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)

        // These fields are read only here, so setTitle or setShowPlayBtn calls made after the view
        // is built do not change the screen.
        binding.ivPlay.visibility = if (showPlayBtn) View.VISIBLE else View.GONE
        binding.ivCover.visibility = if (showPlayBtn) View.VISIBLE else View.GONE
    }

    override fun getGravity() = Gravity.CENTER

    override fun getLayoutId() = R.layout.dialog_video_tutorial

    override fun getMargin() = 50.dpToPx()

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        mPlayer = MediaPlayer()
        mPlayer?.setOnVideoSizeChangedListener(this)
        mPlayer?.apply {
            reset()
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setDisplay(binding.surfaceView.holder)
            setOnCompletionListener {
                dismissAllowingStateLoss()
            }

            // If setDataSource or prepare throws, the rest of the block is skipped, so neither
            // start nor the first-frame cover happens.
            tryCatch {
                setDataSource(path)
                prepare()

                if (showPlayBtn) {
                    showVideoFirstFrame()
                } else {
                    start()
                }
            }
        }
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, i1: Int, i2: Int) {}

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        // Nulling here means a later onDismiss finds no player and does not stop or release it a
        // second time.
        mPlayer?.release()
        mPlayer = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        mPlayer?.let {
            it.stop()
            it.release()
        }

        mPlayer = null

        super.onDismiss(dialog)
    }

    override fun onVideoSizeChanged(
        mediaPlayer: MediaPlayer?,
        videoWidth: Int,
        videoHeight: Int
    ) {
        // 修改SurfaceView的宽高比
        val layoutParam = binding.surfaceView.layoutParams as ConstraintLayout.LayoutParams
        // For example, a 1920 by 1080 video gives "1920:1080", so the layout keeps the view at a
        // 16:9 shape.
        layoutParam.dimensionRatio = "$videoWidth:$videoHeight"
        binding.surfaceView.layoutParams = layoutParam
    }

    fun setPath(path: String): VideoTutorialDialog {
        this.path = path

        return this
    }

    fun setTitle(title: String): VideoTutorialDialog {
        this.title = title

        return this
    }

    fun setPlayCallback(listener: (() -> Unit)? = null): VideoTutorialDialog {
        onPlayCallback = listener

        return this
    }

    fun setShowPlayBtn(show: Boolean): VideoTutorialDialog {
        showPlayBtn = show

        return this
    }

    /**
     * Only the cover image shows the first frame; the player stays prepared but unstarted until
     * the play button is tapped.
     */
    private fun showVideoFirstFrame() {
        binding.ivCover.loadVideoFirstThumbRound(path)
    }
}
