/*
 * Binds rows of document-translation history and keeps polling the server for rows that are still
 * pending until the task finishes or fails. convert picks the row state from isTranslationFinish
 * and isTranslationFail, and only pending rows start queryDoc. queryDoc keeps its countdown Job in
 * the row root's tag, so a rebind or a new poll cancels the old one first. A result with files, or
 * an error that is not an in-progress status, updates both the matching cached entries in
 * translationHistoryList and the bound item.
 */
package com.talrivel.translator.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.net.NetLaunchManager
import com.common.frame.utils.TimeUtil
import com.talrivel.translator.R
import com.talrivel.translator.bean.DocTranslationData
import com.talrivel.translator.cache.translationHistoryList
import com.talrivel.translator.databinding.ItemHistoryBinding
import com.talrivel.translator.http.NetManager
import kotlinx.coroutines.Job

class HistoryAdapter(data : MutableList<DocTranslationData>? = null)
    : BaseAdapter<DocTranslationData, ItemHistoryBinding>(R.layout.item_history,data){
    override fun convert(
        holder: BaseDataBindingHolder<ItemHistoryBinding>,
        item: DocTranslationData
    ) {
       holder.dataBinding?.apply {
           fileNameText.text = item.fileName
           fromText.text= item.from
           toText.text= item.to
           val isFinish = item.isTranslationFinish
           val finishIcon = finishIcon
           val statusText = statusText
           (root.tag as? Job)?.cancel()
           if(isFinish){
               statusText.visibility = View.GONE
               finishIcon.visibility = View.VISIBLE
           }else{
               if(item.isTranslationFail){
                   statusText.text="翻译失败"
                   statusText.visibility = View.VISIBLE
                   finishIcon.visibility = View.GONE
               }else{
                   statusText.text="待翻译..."
                   statusText.visibility = View.VISIBLE
                   finishIcon.visibility = View.GONE
                   // Only rows that are neither finished nor failed start polling, so the finished
                   // and failed states never poll.
                   queryDoc(this,item)
               }

           }
       }
    }

    /**
     * Nothing is polled when the row's context is not a LifecycleOwner. Each call that is not
     * final ends by calling queryDoc again, and that call replaces the tag Job, so each row root
     * has at most one countdown at a time.
     */
    private fun queryDoc(holder: ItemHistoryBinding,data : DocTranslationData){
        (holder.root.context as? LifecycleOwner)?.let {
            //清除上一次的计时器
            ( holder.root.tag as? Job)?.cancel()

            holder.root.tag = TimeUtil.countDown(5,null,{
                NetLaunchManager.launchRequest({
                    NetManager.queryDoc(data.taskId)
                },{success->
                    if(success?.files?.isNotEmpty()==true){
                        // Every cached entry with the same taskId gets the files and the finished
                        // flag. The bound item is also changed so a later rebind shows the finish
                        // icon without polling.
                        translationHistoryList.apply {
                            //查找缓存
                            forEach {
                                if(it.taskId == data.taskId){
                                    it.files = success.files
                                    it.isTranslationFinish=true

                                    data.files = success.files
                                    data.isTranslationFinish=true

                                    holder.statusText.visibility = View.GONE
                                    holder.finishIcon.visibility = View.VISIBLE
                                }
                            }
                            // The changed list is assigned back through the translationHistoryList
                            // property rather than only being changed in place.
                            translationHistoryList = this
                        }
                    }else{
                        // A success with null or empty files counts as not ready yet, so polling
                        // goes on.
                        queryDoc(holder,data)
                    }
                },{error->
                    if(error.code==-1 && (error.msg=="待翻译" || error.msg=="翻译中")){
                        holder.statusText.text = "${error.msg}..."
                        queryDoc(holder,data)
                    }else{
                        // Any other error is final: its message is shown, matching cached entries
                        // and the item are marked failed, and no further poll is started, so a
                        // rebind shows the failed text.
                        holder.statusText.text = error.msg
                        translationHistoryList.apply {
                            //查找缓存
                            forEach {
                                if(it.taskId == data.taskId){

                                    it.isTranslationFail=true

                                    data.isTranslationFail=true
                                }
                            }
                            translationHistoryList = this
                        }
                    }

                })
            })
        }
    }
}
