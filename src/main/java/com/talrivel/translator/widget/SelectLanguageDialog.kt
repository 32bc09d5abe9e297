/*
 * A bottom-anchored dialog fragment that lets the user pick a language from data held by the
 * activity's DocTranslationViewModel. It shows a hot list and a sorted common list with an
 * alphabet side bar. A tap on either list passes the item's name and language to listener and then
 * dismisses the dialog. The side bar and the common list follow each other: tapping a letter
 * scrolls the list, and a scroll in progress highlights the letter of the first visible row.
 */
package com.talrivel.translator.widget

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.common.frame.base.BaseAdapter
import com.common.frame.base.BaseDialogFragment
import com.talrivel.translator.R
import com.talrivel.translator.adapter.NewSortAdapter
import com.talrivel.translator.adapter.TransverseAdapter
import com.talrivel.translator.bean.SupprotLanguageBean
import com.talrivel.translator.databinding.DialogSelectLanguageBinding
import com.talrivel.translator.databinding.ItemviewShortBinding
import com.talrivel.translator.ui.doc.DocTranslationViewModel
import com.talrivel.translator.utils.PinyinUtils

class SelectLanguageDialog : BaseDialogFragment<DialogSelectLanguageBinding>() {
	private val viewModel: DocTranslationViewModel by activityViewModels()

	/**
	 * Gets the chosen item's name and language code; while it is null, a pick only closes the
	 * dialog.
	 */
	var listener: ((name: String, language: String) -> Unit)? = null

	// -1 means no scroll initiated by the user is being tracked
	private var mScrollState = -1

	override fun initView() {
		val languageData = viewModel.languageData.value
		// With no languageData yet, both lists fall back to empty, so nothing shows and side bar
		// taps find no match.
		val hotData = languageData?.hots ?: emptyList()
		val commData = languageData?.comm ?: emptyList()

		val manager = LinearLayoutManager(context)
		binding.secondRecyclerView.layoutManager = manager

		val transverseAdapter = TransverseAdapter(hotData)
		binding.firstRecyclerView.adapter = transverseAdapter
		transverseAdapter.itemClickListener = TransverseAdapter.OnHotItemClickListener { _, _, _, bean ->
			listener?.invoke(bean.name, bean.language)
			dismissAllowingStateLoss()
		}

		val sortAdapter: BaseAdapter<SupprotLanguageBean.CommBean, ItemviewShortBinding> =
			NewSortAdapter(commData.toMutableList())
		sortAdapter.setOnItemClickListener {
			// The click position indexes commData directly, which works because the adapter was
			// built from a copy of this same list in the same order.
			listener?.invoke(commData[it].name, commData[it].language)
			dismissAllowingStateLoss()
		}
		binding.secondRecyclerView.adapter = sortAdapter

		binding.sideBarLayout.reset()
		binding.sideBarLayout.setSideBarLayout { letter ->
			val index = commData.indexOfFirst {
				PinyinUtils.getFirstLetter(it.name) == letter
			}
			if (index != -1) {
				// An offset of 0 puts the matched row flush at the top of the list.
				manager.scrollToPositionWithOffset(index, 0)
			}
		}

		// Keep the side bar letter in sync with the first visible item
		binding.secondRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				// Dragging or settling is stored and idle resets to -1, so onScrolled only moves
				// the side bar while a scroll is under way.
				mScrollState = if (newState == RecyclerView.SCROLL_STATE_IDLE) -1 else newState
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				if (mScrollState != -1) {
					val layoutManager = recyclerView.layoutManager
					val position = if (layoutManager is LinearLayoutManager) {
						layoutManager.findFirstVisibleItemPosition()
					} else {
						0
					}
					// The first visible row's name decides which letter the side bar highlights.
					val name = commData[position].name
					binding.sideBarLayout.selectLetter(PinyinUtils.getFirstLetter(name))
				}
			}
		})
	}

	override fun initListener() {
	}


	override fun getLayoutId() = R.layout.dialog_select_language


	override fun getGravity() = Gravity.BOTTOM

	/**
	 * Uses 80% of the real display height, for example 2400 px gives 1920 px.
	 */
	override fun getHeight(): Int {
		val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
		val wh = if (null == windowManager) {
			-1
		} else {
			val point = Point()
			windowManager.defaultDisplay.getRealSize(point)
			point.y
		}
		return (wh * 0.8).toInt()
	}

	override fun getAnimation(): Int {
		return R.style.TranslucentNoAnimation
	}

}
