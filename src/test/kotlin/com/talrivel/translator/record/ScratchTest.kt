package com.talrivel.translator.record

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.translator.AppTest
import com.talrivel.translator.db.record.RecordManager
import com.talrivel.translator.ui.record.RecordFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.robolectric.Robolectric
import com.talrivel.translator.ui.main.MainActivity as HomeActivity

class ScratchTest : AppTest() {
    @Test
    fun scratch() {
        println("DBG start")
        val r = runCatching { runBlocking { withTimeout(5000) { RecordManager.getAllData() } } }
        println("DBG getAll $r")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        var v = viewWithText(home.window.decorView, "记录")!!
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        idle()
        val f = home.fragments[1] as RecordFragment
        println("DBG state ${f.lifecycle.currentState} ${f.isResumed} hint=${f.binding.timeText.visibility}")
        Thread.sleep(2000); idle()
        println("DBG state ${f.lifecycle.currentState} ${f.isResumed} hint=${f.binding.timeText.visibility} ${home.lifecycle.currentState}")
    }
}
