/*
 * Lets the user pick a document either by type or through the system document picker, and returns
 * a FileBean under the "data" extra. Tapping a type opens SelectFileActivity with request code 666
 * and passes the type string; its FileBean result is passed straight on. Tapping the text view
 * opens ACTION_OPEN_DOCUMENT with request code 6, and the returned Uri is resolved to a path by
 * UriPathUtils. Both paths end with finishWithResult.
 */
package com.talrivel.translator.ui.file

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.SimpleAdapter
import com.common.frame.extension.finishWithResult
import com.common.frame.extension.navigateForResult
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.bean.FileBean
import com.talrivel.translator.databinding.ActivitySelectFileTypeBinding
import com.talrivel.translator.databinding.ItemFileTypeBinding
import com.talrivel.translator.utils.UriPathUtils

class SelectFileTypeActivity : BaseActivity<BaseViewModel, ActivitySelectFileTypeBinding>() {
    lateinit var adapter: SimpleAdapter<String, ItemFileTypeBinding>
    override fun layoutId(): Int {
        return R.layout.activity_select_file_type
    }

    override fun initView() {
        setToolbarTitle("文件")
        // Entries containing "/" turn into several extensions once SelectFileActivity splits them.
        val list = mutableListOf(
            "pdf",
            "doc/docx",
            "ppt",
            "xls/xlsx",
            "txt",
            "xml","html",
        )
        adapter = SimpleAdapter(1, R.layout.item_file_type, list)
        binding.recyclerView.adapter = adapter

    }

    override fun initData() {

    }

    override fun initListener() {
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onFileTypeItemClick(this, quickAdapter, view, position)
        }
        binding.textView.setSingleClick {
            // 打开系统文件选择器
            val fileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            fileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            // Any MIME type is accepted here, so the picker is not limited to the types listed
            // above.
            fileIntent.setTypeAndNormalize("*/*")
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // Request code 6 keeps picker results apart from SelectFileActivity results under 666.
            this.startActivityForResult(fileIntent, 6)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored and this screen stays open.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode==666){
                // A missing or non-FileBean extra leaves the activity open with no message.
                data?.getParcelableExtra<FileBean>("data")?.let {
                    val intent = Intent()
                    intent.putExtra("data", it)
                    finishWithResult(intent)
                }
            }else if (requestCode==6){
                if (data != null) {
                   try {
                       val uri = data.data
                       uri?.let {
                           // A null path does nothing. Exceptions thrown while resolving the Uri
                           // are caught and shown as a toast.
                           var path = UriPathUtils.getPathFromUri(this, uri)
                           if (path!=null){
                               val intent = Intent()
                               // The resolved path is passed as the second constructor argument.
                               intent.putExtra("data", FileBean("",path))
                               finishWithResult(intent)
                           }

                       }
                   }catch (e:Exception){
                       ToastUtils.showShort("打开文件失败")
                   }


                }
            }

        }
    }

    companion object {

        fun onFileTypeItemClick(
            activity: SelectFileTypeActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val bundle = Bundle()
            // The stored string, for example "doc/docx", becomes the "type" extra that
            // SelectFileActivity splits.
            bundle.putString("type", activity.adapter.getItem(position))
            activity.navigateForResult(666, SelectFileActivity::class.java, bundle)
        }
    }
}
