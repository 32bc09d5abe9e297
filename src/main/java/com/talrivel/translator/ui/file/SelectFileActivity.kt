/*
 * Lists local files for picking and returns the chosen one as the "data" result. The "type" extra
 * is split on "/" into viewModel.typeList before loadFile runs, so "doc/docx" becomes ["doc",
 * "docx"]. Each emission of viewModel.fileList replaces the adapter contents and switches between
 * the list and the empty text. Pressing Enter in the search box calls viewModel.search with
 * non-blank text and then hides the keyboard. Tapping a row finishes the activity with that item.
 */
package com.talrivel.translator.ui.file

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.frame.base.BaseActivity
import com.common.frame.extension.finishWithResult
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.adapter.SelectFileAdapter
import com.talrivel.translator.databinding.ActivitySelectFileBinding

class SelectFileActivity : BaseActivity<SelectFileViewModel, ActivitySelectFileBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_select_file
    }

    /**
     * Assigned in initView; initListener and onFileItemClick read it, so touching it before
     * initView throws.
     */
    lateinit var adapter: SelectFileAdapter

    private val type by lazy {
        intent.getStringExtra("type")
    }

    override fun initView() {
        setToolbarTitle("文件")
        adapter = SelectFileAdapter()
        binding.recyclerView.adapter = adapter
        type?.let {
            viewModel.typeList = it.split("/")
        }
        // When the extra is absent, typeList keeps whatever value the ViewModel already holds.
        viewModel.loadFile()
    }

    override fun initData() {

    }

    override fun initObserve() {
        super.initObserve()
        viewModel.fileList.observe(this) {
            // An empty result hides the list and shows the empty text instead.
            binding.recyclerView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.textView.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
            // Replaces the whole list rather than appending.
            adapter.setNewData(it)
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onFileItemClick(this, quickAdapter, view, position)
        }
        binding.imageView.setSingleClick {
            // Clearing fires afterTextChanged, which hides this clear button again.
            binding.editText.setText("")
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s.toString().run {
                    // Whitespace-only text counts as blank and hides the clear button.
                    binding.imageView.visibility = if (isNotBlank()) View.VISIBLE else View.GONE
                }
            }

        })
        binding.editText.setOnKeyListener(listener@ { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) { //修改回车键功能
                // Only ACTION_UP reaches here, so a single press searches once instead of also on
                // key down.
                val text = binding.editText.text.toString()
                if (text.isNotBlank()) {
                    viewModel.search(text)
                } else {
                    ToastUtils.showShort("请输入关键词，搜索失败")
                }
                // 隐藏键盘
                val window = this.window
                var localView = window.currentFocus
                // With nothing focused there is no window token to hide the keyboard from. A
                // zero-size EditText tagged "keyboardTagView" is added to the decor view once,
                // reused on later presses, and focused to provide one.
                if (localView == null) {
                    val decorView = window.decorView
                    var hideSoftInputView = decorView.findViewWithTag<View?>("keyboardTagView")
                    if (hideSoftInputView == null) {
                        hideSoftInputView = EditText(window.context)
                        hideSoftInputView.tag = "keyboardTagView"
                        (decorView as ViewGroup).addView(hideSoftInputView, 0, 0)
                    }
                    hideSoftInputView.requestFocus()
                    localView = hideSoftInputView
                }
                val imm =
                    Utils.getApp()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(localView.windowToken, 0)
                // Both paths return false, so the key event is not consumed and the EditText still
                // gets its default Enter handling.
                return@listener false
            }
            return@listener false
        })
    }

    companion object {


        @JvmStatic
        fun onFileItemClick(
            activity: SelectFileActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Reads from the activity's own adapter field, which is the same instance the listener
            // was registered on.
            var item = activity.adapter.getItem(position)
            val intent = Intent()
            intent.putExtra("data", item)
            // SelectFileTypeActivity receives this result under request code 666 and forwards it.
            activity.finishWithResult(intent)

        }
    }
}
