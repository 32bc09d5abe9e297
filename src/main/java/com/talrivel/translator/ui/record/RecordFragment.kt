/*
 * Shows one history list that merges records saved as JSON in the "jilu" preference with every row
 * from RecordManager, newest first and capped at fifty. On each resume, loadData rebuilds
 * listRecord in place and refreshes the adapter built on it. Tapping an item opens its details
 * screen. Deleting an item removes it from the screen and from whichever store it came from.
 * Tapping the title opens a confirmation popup that clears every store at once.
 */
package com.talrivel.translator.ui.record

import android.content.Intent
import android.os.Message
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.setSingleClick
import com.google.gson.reflect.TypeToken
import com.talrivel.translator.R
import com.talrivel.translator.adapter.RecordAdapter
import com.talrivel.translator.bean.SubsetBean
import com.talrivel.translator.databinding.FragmentRecordBinding
import com.talrivel.translator.db.record.RecordManager
import com.talrivel.translator.utils.ConfirmPopupView
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import prefs.AppPreferences

class RecordFragment :BaseFragment<BaseViewModel,FragmentRecordBinding>(){
    private var adapter: RecordAdapter?=null
    /**
     * Last parsed contents of "jilu"; onItemRemoved writes this list back to the preference, so it
     * must match what loadData read.
     */
    private var subList: List<SubsetBean>?=null
    private var listRecord : MutableList<SubsetBean> = mutableListOf()
    /**
     * Read once from the fragment arguments on first use; a missing or non-Boolean value keeps the
     * back button hidden.
     */
    private val showBack by lazy {
        arguments?.get("showBack") as? Boolean ?: false
    }

    override fun layoutId(): Int = R.layout.fragment_record

    override fun initData() {
    }
    override fun initListener() {
        super.initListener()
        binding.backButton.setSingleClick {
            activity?.finish()
        }
        binding.titleText.setSingleClick {
            cleanData()
        }
        // Both listeners are attached only if the adapter already exists at this point; it is
        // created in initView.
        adapter?.onItemClickListener = RecordAdapter.OnItemClickListener { adapter, view, position, item -> onItemClick(adapter, view, position, item) }
        adapter?.onItemDeleteListener = RecordAdapter.RecordItemListener { view, position, item -> onItemRemoved(view, position, item) }
    }

    override fun initView() {
            // The adapter is given listRecord itself; loadData only changes that list in place and
            // then notifies the adapter.
            adapter = RecordAdapter(listRecord)
            binding.recordList.layoutManager = LinearLayoutManager(context)
            binding.recordList.adapter = adapter
        binding.backButton.visibility=if(showBack) View.VISIBLE else View.GONE

    }

    private fun cleanData(){
        val stringBuilder = SpannableStringBuilder()
            .append("此操作将清除全部历史记录，有需要您先截屏或者复制后再删除")
        val popupView= ConfirmPopupView(requireContext()).apply {
            title="删除提示"
            content=stringBuilder
            confirmText="确认"
            cancelText="取消"
            cancelListener = OnCancelListener { onCleanCancelled() }
            confirmListener = OnConfirmListener { onCleanConfirmed() }
        }
        // Back presses and outside touches are set not to dismiss the popup.
        PopupInfo().apply {
            dismissOnBackPressed=false
            dismissOnTouchOutside=false
        }.also { popupView.popupInfo = it }
        popupView.show()
    }

    private fun onCleanConfirmed() {
        // 清空缓存
        val message = Message()
        // Subscribers on the default EventBus receive this message and match on its what value.
        message.what = 5
        EventBus.getDefault().post(message)
        //清空本数据
        AppPreferences.getInstance().saveData("jilu","")
        AppPreferences.getInstance().saveData("voicetextList","")
        AppPreferences.getInstance().saveData("realList","")
        AppPreferences.getInstance().saveData("inputList","")
        AppPreferences.getInstance().saveData("interpretList","")
        listRecord.clear()
        RecordManager.deleteAll()
        adapter?.notifyDataSetChanged()
        // The empty-state text replaces the list at once, which is what loadData would show for
        // zero records.
        binding.timeText.visibility=View.VISIBLE
        binding.recordList.visibility=View.GONE

    }
    private fun onCleanCancelled() {

    }

    private fun onItemClick(adapter: RecyclerView, view: View, position: Int, item: SubsetBean) {
        startActivity(Intent(context, RecordDetailsActivity::class.java).putExtra("details", item))
    }
    private fun onItemRemoved(view: View, position: Int, item: SubsetBean) {
        adapter?.records?.removeAt(position)
        adapter?.notifyItemRemoved(position)
        // The stored copy goes too, or loadData brings the record back on the next resume: a
        // saved entry from "jilu", a database row by its timestamp.
        if (subList?.contains(item) == true) {
            // contains matches by equality, but the filter drops only this exact instance, which
            // loadData took from the same parsed list.
            subList = subList?.filter { it !== item }
            AppPreferences.getInstance().saveData("jilu", GsonUtils.toJson(subList))
        } else {
            lifecycleScope.launch {
                // Database items carry their row timestamp as the time text, so the row is found
                // by comparing timestamp.toString(); if nothing matches, nothing is deleted.
                RecordManager.getAllData()?.firstOrNull { it.timestamp.toString() == item.time }?.let { RecordManager.delete(it) }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so changes made on other screens appear here.
        loadData()
    }


    private fun loadData() {
        lifecycleScope.launch {
            val jsonString= AppPreferences.getInstance().getString("jilu")
            val type = object : TypeToken<List<SubsetBean>>(){}.type
            // subList may be null; the ?: below then adds no saved entries.
            subList = GsonUtils.fromJson<List<SubsetBean>>(jsonString, type)
            listRecord.clear()
            val listTranslate = RecordManager.getAllData()?.map {
                SubsetBean("实时对话",
                    it.timestamp.toString(), it.fromText, it.toText, it.fromLanguage, it.toLanguage)
            }

            listRecord.addAll( subList?: mutableListOf())
            listRecord.addAll( listTranslate?: mutableListOf())
            // time is a String, so the descending order compares text, not numbers.
            if (listRecord.size > 1) {
                listRecord.sortByDescending { it.time } // 按时间降序排序
            }
            // For example, 30 saved entries plus 40 rows give 70; after sorting, indices 50 to 69
            // are cut, which keeps the 50 first in that order.
            if (listRecord.size > 50) {
                listRecord.subList(50, listRecord.size).clear()
            }
            adapter?.notifyDataSetChanged()
            binding.timeText.visibility=if(listRecord.isNullOrEmpty()){
                View.VISIBLE
            }else{ View.GONE}
            binding.recordList.visibility=if(listRecord.isNullOrEmpty()){
                View.GONE
            }else{ View.VISIBLE}
        }
    }
}
