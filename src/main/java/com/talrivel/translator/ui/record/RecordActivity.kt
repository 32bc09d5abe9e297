/*
 * Hosts the record list screen without a title bar or system-window padding, and in initView
 * creates a RecordFragment with a showBack argument set to true, then adds it to the mframe
 * container.
 */
package com.talrivel.translator.ui.record

import androidx.fragment.app.FragmentFactory
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.addFragment
import com.common.frame.extension.arrayToBundle
import com.talrivel.translator.R
import com.talrivel.translator.databinding.ActivityRecordBinding

class RecordActivity  : BaseActivity<BaseViewModel,ActivityRecordBinding>()  {

    override fun layoutId(): Int  =R.layout.activity_record

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initData() {

    }

    override fun initView() {
        // 传入布尔值参数
        val bundle = arrayOf<Pair<String, Any?>>("showBack" to true).arrayToBundle()
        // The fragment is built by reflection through its no-argument constructor, so
        // RecordFragment must keep one; the bundle gets that class's loader before it becomes the
        // fragment's arguments.
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, RecordFragment::class.java.name)
        val fragment = fragmentClass.getConstructor().newInstance()
        bundle.classLoader = fragment.javaClass.classLoader
        fragment.arguments = bundle
        addFragment(R.id.mframe, fragment as RecordFragment)
    }

}
