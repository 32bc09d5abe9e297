package com.common.frame.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.common.frame.R

/**
 * Modal progress dialog with a line of text under the spinner.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.dialog_style) {

    private var tips: String = "加载中..."

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_tips)?.text = tips
    }

    /**
     * Text under the spinner; may be set before or after show.
     */
    fun setTips(text: String?) {
        tips = text ?: ""
        findViewById<TextView>(R.id.tv_tips)?.text = tips
    }
}
