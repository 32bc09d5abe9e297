/*
 * Plays a bundled intro video on a SurfaceView and lets the user skip to MainActivity. The
 * MediaPlayer exists only while the surface exists: surfaceCreated builds it and points it at the
 * surface and at the raw-resource URI held in path. Both surfaceDestroyed and onDestroy stop and
 * release it. When the video's size becomes known, onVideoSizeChanged resizes the SurfaceView to
 * keep the video's aspect ratio.
 */
package com.talrivel.translator.ui.guide

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrivel.translator.R
import com.talrivel.translator.ui.main.MainActivity
import kotlin.math.ceil

class GuideVideoActivity: AppCompatActivity(), SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener{

    /**
     * Null whenever no surface exists. Each release path sets it back to null, so whichever of
     * surfaceDestroyed and onDestroy runs second finds nothing left to release.
     */
    var mPlayer: MediaPlayer? = null

    var path = ""



    fun initListener(){
        findViewById<SurfaceView>(R.id.surfaceView).holder.addCallback(this)

        findViewById<View>(R.id.skipText).setOnClickListener {
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_video)
        initListener()
        // Built here so it is ready when surfaceCreated reads it; that callback comes only after
        // the view is laid out.
        path = "android.resource://" + packageName + "/" + R.raw.guide_video
        val holder =  findViewById<SurfaceView>(R.id.surfaceView).holder
        holder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)

    }

    override fun onDestroy() {
        mPlayer?.let {
            it.stop()
            it.release()
            mPlayer = null
        }
        super.onDestroy()
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        val surfaceWidth = findViewById<SurfaceView>(R.id.surfaceView).width
        val surfaceHeight = findViewById<SurfaceView>(R.id.surfaceView).height
        // 计算出与本次播放视频大小的比值
        val max = (width.toFloat() / surfaceWidth.toFloat()).coerceAtLeast(height.toFloat() / surfaceHeight.toFloat())
        // 计算图片大小(纵向或者横向充满)
        val videoWidth = ceil(width / max.toDouble()).toInt()
        val videoHeight = ceil(height / max.toDouble()).toInt()

        // 设置SurfaceView
        val params = findViewById<SurfaceView>(R.id.surfaceView).layoutParams
        params.width = videoWidth
        params.height = videoHeight
        findViewById<SurfaceView>(R.id.surfaceView).layoutParams = params
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mPlayer = MediaPlayer()
        mPlayer?.setOnVideoSizeChangedListener(this)
        mPlayer?.let {
            it.setAudioStreamType(AudioManager.STREAM_MUSIC)
            it.setDisplay(holder) // 将surface设置为mediaPlayer的显示区域
            try {
                it.setDataSource(this, Uri.parse(path))
                it.prepare()
                it.setOnPreparedListener{
                    it.start()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mPlayer?.let {
            it.stop()
            it.release()
            mPlayer = null
        }
    }
}
