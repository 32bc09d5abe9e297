/*
 * Lists past document translations from the shared translationHistoryList and reacts to a tap
 * according to the entry's state. Finished entries open TranslationResultActivity with the entry
 * passed as the Parcelable "data"; all other entries only show a toast.
 */
package com.talrivel.translator.ui.history

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.talrivel.translator.R
import com.talrivel.translator.adapter.HistoryAdapter
import com.talrivel.translator.cache.translationHistoryList
import com.talrivel.translator.databinding.ActivityDocHistoryBinding
import com.talrivel.translator.ui.doc.TranslationResultActivity

class DocHistoryActivity: BaseActivity<BaseViewModel, ActivityDocHistoryBinding>() {

    override fun layoutId(): Int {
       return R.layout.activity_doc_history
    }

    /**
     * Assigned in initView, so initListener depends on initView having run first.
     */
    lateinit var adapter: HistoryAdapter
    override fun initView() {
        setToolbarTitle("文档翻译历史")
        adapter = HistoryAdapter(translationHistoryList)
        binding.historyList.adapter = adapter

    }

    override fun initData() {


    }

    override fun initListener() {
        adapter.setOnItemClickListener  {
                _,_,position->
            val info = adapter.getItem(position)
            // Finished is checked before failed, so an entry flagged both ways opens the result
            // screen. An entry with neither flag is reported as still translating.
            if(info.isTranslationFinish) {
                val bundle = Bundle()
                bundle.putParcelable("data", info)
                navigateTo(TranslationResultActivity::class.java,bundle)
            }else if(info.isTranslationFail){
                ToastUtils.showShort("文件翻译失败")
            }else{
                ToastUtils.showShort("文件翻译中")
            }
        }
    }

}
