/*
 * Runs a chat-style screen for live speech translation, typed text translation and read-aloud
 * playback. The record button starts the recorder, the wave animation, a timeout countdown and
 * SpeechRecognizerHelper. Each recognized phrase fills a pending item at the end of the adapter
 * list, is saved through TranslateManager and is sent to viewModel.translate. ViewModel results
 * come back through handleEvent, keyed by action name, and usually write into the adapter's last
 * item, so that item must still be the pending one when a result arrives. Playback needs
 * speechPosition, playImageView and speechText set by a click before startSpeech runs.
 */
package com.talrivel.translator.ui.main

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.BaseFragment
import com.common.frame.base.marginBottom
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.debugLog
import com.common.frame.extension.launchIO
import com.common.frame.extension.launchMain
import com.common.frame.extension.location
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.tryCatch
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.TimeUtil
import com.hjq.toast.Toaster
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.adapter.TranslateAdapter
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.bean.TranslateBean
import com.talrivel.translator.bean.TranslationsBean
import com.talrivel.translator.cache.*
import com.talrivel.translator.constant.Constant
import com.talrivel.translator.databinding.FragmentRealTimeBinding
import com.talrivel.translator.db.TranslateManager
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.manager.PermissionManager
import com.talrivel.translator.manager.RouteManager
import com.talrivel.translator.recognizer.SpeechRecognizerHelper
import com.talrivel.translator.recognizer.SpeechSynthesizerHelper
import com.talrivel.translator.ui.MainActivity
import com.talrivel.translator.ui.photograph.PhotographActivity
import com.talrivel.translator.widget.BubblePopup
import com.talrivel.translator.widget.CommonTipsDialog
import com.talrivel.translator.widget.SpeechLanguageDialog
import popup.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import recorder.RecordListener
import recorder.Recorder
import java.io.File

/***
 * 描述 实时翻译
 */
@BindEventListener
class RealTimeFragment : BaseFragment<RealTimeViewModel, FragmentRealTimeBinding>() {

    /**
     * Holds the translation items. The last item is treated as the in-progress one by addWaitItem,
     * stopTranslate, the recognition callback and the translate and wordTranslate results.
     */
    private val adapter by lazy { TranslateAdapter() }

    // 以下一些变量用于标记当前录取和播放的状态
    var isTranslate = false
    /**
     * Created on first use in showBubblePopup and reused after that.
     */
    private var bubblePopup: BubblePopup? = null

    /**
     * Play icon of the item being spoken. The startSpeech branch, showSpeechLanguageDialog and
     * stopLastSpeechAnimation read its background to get the AnimationDrawable.
     */
    private var playImageView: ImageView? = null

    /**
     * Adapter index of the item being spoken, set by a single or double click. Until then it stays
     * -1, and the code that indexes with it runs inside tryCatch.
     */
    private var speechPosition = -1
    /**
     * Text handed to the speech synthesizer, copied from the clicked item's toText.
     */
    private var speechText = ""

    private val speechSynthesizerHelper by lazy { SpeechSynthesizerHelper() }

    /**
     * Reads the text of the host MainActivity's language labels and is used only for the input
     * hint. If the host is not a MainActivity, calling toString on null yields "null".
     */
    private val fromText get() = (activity as? MainActivity)?.mainBinding?.languageLeft?.text.toString()
    private val toText get() = (activity as? MainActivity)?.mainBinding?.languageRight?.text.toString()
    /**
     * Speech language codes for the left and right sides. They fall back to "zh-CN" and "en-US"
     * when the host is not a MainActivity or the value is null.
     */
    val fromLanguage get() = (activity as? MainActivity)?.speechLangLeft ?: "zh-CN"
    val toLanguage get() = (activity as? MainActivity)?.speechLangRight ?: "en-US"


    /**
     * Countdown that ends recording after appInfo.dataDictionary.timeout with no new recognized
     * text.
     */
    private var timeJob: Job? = null

    /**
     * Cancels any running countdown before starting a new one. It is called at record start and on
     * every non-blank recognition, so the timeout measures silence since the last phrase.
     */
    private fun startTimeJob() {
        timeJob?.cancel()
        timeJob = TimeUtil.countDown(appInfo.dataDictionary.timeout, onFinish = { stopTimeJob() }, scope = lifecycleScope)
    }

    /**
     * Does nothing when no countdown exists. Otherwise it cancels the countdown, stops recording
     * and clears the job.
     */
    private fun stopTimeJob() {
        timeJob?.apply {
            cancel()
            stopTranslate()
            timeJob = null
        }
    }

    /**
     * Adds a placeholder (type 0, showIcon false) only when the list is empty or the last item is
     * finished (showIcon true), so at most one placeholder waits at the end. For example, if the
     * last item has showIcon false, nothing is added.
     */
    fun addWaitItem() {
        val findLast = adapter.data.lastOrNull()
        if (findLast == null || findLast.showIcon) {
            val data = TranslateBean(type = 0, showIcon = false)
            adapter.addData(data)
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Free-use gate for a non-member at or over freeTotalTime: it logs, reports voice usage, stops
     * recording in real-time mode and routes to the VIP tips, and the callback does not run.
     * Otherwise a non-member's counter goes up by one before the callback. For example, a limit of
     * 3 with 2 used passes and the counter becomes 3, and the next call is blocked. Members never
     * add to the count.
     */
    private fun canTranslate(freeTotalTime: Int, isRealTime: Boolean, callback: () -> Unit) {
        if (freeTimes >= freeTotalTime && !isMember) {
            NetManager.save("语音体验已用完")
            postTranslateCount("语音")
            if (isRealTime) {
                stopTranslate()
            }
            RouteManager.tipsToVip()
            return
        }
        if (!isMember) {
            freeTimes += 1
            NetManager.save("语音体验")
        }
        callback()
    }

    /**
     * Recorder singleton and the callback object passed to it. Both are assigned in initView and
     * wired together in startRecord.
     */
    private var idealRecorder: Recorder? = null
    private var recordConfig: Recorder.RecorderCallback? = null

    override fun layoutId() = R.layout.fragment_real_time

    override fun initData() {}

    /**
     * Binds the adapter and requests the stored records, which come back through the
     * loadRecordList branch of handleEvent.
     */
    override fun initView() {
        binding.tvBotDesc.text = appInfo.dataDictionary.botdesc
        binding.recyclerView.adapter = adapter
        binding.recyclerView.cancelAnimator()

        viewModel.loadRecordList()

        idealRecorder = Recorder.Holder.INSTANCE
        recordConfig = Recorder.RecorderCallback()

    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.removeObserver(this)
    }

    /**
     * Stops speech, recording and the play animation when the fragment leaves the foreground.
     */
    override fun onPause() {
        speechSynthesizerHelper.stopSpeak()
        super.onPause()
        stopTranslate()

        stopLastSpeechAnimation()
    }

    /**
     * Counts items that are not custom, are free and have a matching type: 1 or 2 for voice, 3 or
     * 4 otherwise. It sums their fromText lengths and reports both numbers. For example, two free
     * voice items of 5 and 7 characters send count 2 and length 12. An empty list sends nothing.
     */
    fun postTranslateCount(name: String) {
        if (adapter.data.isNotEmpty()) {
            var translateCount = 0
            var translateLength = 0
            val types = if ("语音" == name) listOf(1, 2) else listOf(3, 4)
            adapter.data.filter { !it.isCustom && it.isFree && types.contains(it.type) }
                .forEach { translateCount++;translateLength += it.fromText.length }

            NetManager.saveAd(
                name + "体验使用量",
                translateLength.toString(),
                translateCount.toString()
            )
        }
    }

    /**
     * Refreshes account info on each resume for non-members only.
     */
    override fun onResume() {
        super.onResume()
        if (!isMember) {
            NetManager.getMyInfo()
        }
    }

    /**
     * Hides llWave and drives waveLine at volume 60. stopWaveLine reverses this.
     */
    private fun startWaveLine() {
        binding.llWave.visibility = View.GONE
        binding.waveLine.apply {
            c()
            setVolume(60)
        }
    }

    /**
     * For "updateRecord", replaces the item with the same id and redraws it. The record is
     * persisted even when no matching item is in the list.
     */
    override fun onReceiveEvent(code: String, data: Any?) {
        if (code == "updateRecord") {
            if (data is TranslateBean) {
                val item = adapter.data.firstOrNull { it.id == data.id }
                if (item != null) {
                    val indexOf = adapter.data.indexOf(item)
                    adapter.data[indexOf] = data
                    adapter.notifyItemChanged(indexOf)
                }
                TranslateManager.update(data)
            }
        }
    }

    /**
     * Dispatches ViewModel results by action name. Each branch casts result to the type it
     * expects.
     */
    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "translate" -> {
                result as TranslationsBean
                // Writes the translation into the last item, which is expected to be the phrase
                // sent by the recognition callback.
                val data = adapter.data.last()
                data.toText = result.text
                data.isFree = result.isFree
                adapter.notifyItemChanged(adapter.itemCount - 1)
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)

                // 存储当前翻译记录
                TranslateManager.update(data)

                // 拼接一个等待结果item
                if (binding.ivRecord.isSelected) addWaitItem()

                // Logs at most three translated pairs, only for finished items. The counter is
                // shared with the wordTranslate branch, so counts 0, 1 and 2 pass and 3 stops
                // logging.
                if (data.showIcon && translateCount < 3) {
                    ++translateCount
                    NetManager.save("${if (isMember) "" else "语音体验"}", "${data.fromText},${data.toText}")
                }
            }

            "getToSpeech" -> {
                // An empty list means the target language cannot be spoken. The clicked item is
                // then marked showSpeech false, saved, and a toast is shown. Otherwise the user
                // picks a voice in the dialog.
                result as List<LanguageBean>
                if (result.isEmpty()) {
                    tryCatch {
                        adapter.getItem(speechPosition).apply {
                            showSpeech = false
                            adapter.notifyItemChanged(speechPosition)
                            TranslateManager.update(this)
                        }
                    }

                    Toaster.showShort("暂不支持该语种")
                } else {
                    showSpeechLanguageDialog(result)
                }
            }

            "startSpeech" -> {
                // Handles an empty list the same way as getToSpeech, then returns. Otherwise it
                // speaks with the first language's locale on the stored play icon. The bubble tip
                // is shown once, because MyApp.showBubbleTips is cleared here.
                result as List<LanguageBean>
                if (result.isEmpty()) {
                    tryCatch {
                        adapter.getItem(speechPosition).apply {
                            showSpeech = false
                            adapter.notifyItemChanged(speechPosition)
                            TranslateManager.update(this)
                        }
                    }

                    Toaster.showShort("暂不支持该语种")
                    return
                }

                var animationDrawable: AnimationDrawable? = null
                if (playImageView?.background is AnimationDrawable) {
                    animationDrawable = playImageView?.background as AnimationDrawable
                }
                if (animationDrawable != null) {
                    startSpeech(animationDrawable, result[0].locale)

                    if (MyApp.showBubbleTips) {
                        MyApp.showBubbleTips = false
                        showBubblePopup()
                    }
                }
            }

            "loadRecordList" -> {
                // Replaces the whole list with the stored records and jumps to the newest.
                result as MutableList<TranslateBean>

                adapter.setList(result)
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }

            "wordTranslate" -> {
                // Fills the type-4 placeholder added by ivSend with the detected languages, type,
                // texts and flags.
                result as TranslateBean
                val data = adapter.data.last()
                data.fromText = result.fromText
                data.toText = result.toText
                data.fromLanguage = result.fromLanguage
                data.toLanguage = result.toLanguage
                data.type = result.type
                data.showIcon = result.showIcon
                data.isFree = result.isFree
                adapter.notifyItemChanged(adapter.itemCount - 1)
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)

                TranslateManager.update(data)

                if (translateCount < 3) {
                    ++translateCount
                    NetManager.save("${if (isMember) "" else "文本体验"}", "${result.fromText},${result.toText}")
                }

                // Counts this result when it is non-custom and non-free, and adds it to the
                // running totals.
                listOf(data).filter { !it.isCustom && !it.isFree }.forEach {
                    translateAllCount++
                    translateAllLength += it.fromText.length
                }
            }
        }
    }

    override fun initListener() {
        // Scrolls to the first item and then refreshes the visibility of the jump buttons.
        binding.ivTopUp.setSingleClick {
            binding.recyclerView.scrollToPosition(0)
            showTopBottomUp()
        }
        binding.ivBottomUp.setSingleClick {
            if (adapter.itemCount > 0) {
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                showTopBottomUp()
            }
        }
        binding.ivClear.setSingleClick {
            CommonTipsDialog()
                .setContent("确认要删除翻译记录？")
                .setRightCallback { viewModel.clearRecordList() }
                .show(this)
        }

        // Checks in this order: a non-blank infoApiTips blocks and stops recording, then the audio
        // permission, then the free-use gate. After that the button toggles between stopping and
        // starting.
        binding.ivRecord.setSingleClick {

            if (infoApiTips.isNotBlank()) {
                Toaster.show(infoApiTips)
                stopTranslate()
                return@setSingleClick
            }

            // Only the limit is read here. canTranslate compares it against the shared usage
            // counter.
            val freeTimes = appInfo.dataDictionary.freetimes

            PermissionManager.requireAudioPermission {
                // The first time the permission is granted, shows the top description and logs the
                // grant once.
                if (isFirstGrantedAudioPermission) {
                    isFirstGrantedAudioPermission = false
                    Toaster.showLong(appInfo.dataDictionary.topdesc)
                    NetManager.save("开启权限")
                }

                canTranslate(freeTimes, true) {
                    if (binding.ivRecord.isSelected) {
                        stopTranslate()
                    } else {
                        // Start order: countdown, recorder, wave, button state, placeholder, then
                        // recognizer init and start. The placeholder must exist before results
                        // arrive so they can fill it.
                        startTimeJob()
                        startRecord()
                        // 启动音律
                        startWaveLine()

                        binding.ivRecord.isSelected = true
                        binding.tvBotDesc.visibility = View.VISIBLE

                        // 开始录音，先拼接一个等待结果item
                        addWaitItem()
                        SpeechRecognizerHelper.init(fromLanguage, toLanguage)
                        // Each recognition result is moved to the main thread before it touches
                        // the adapter.
                        SpeechRecognizerHelper.startRecognition { text, language, isFree ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                // 2 when the spoken language is the left one, otherwise 1. For
                                // example, with sides "zh-CN" and "en-US", a "zh-CN" phrase gets
                                // type 2 and target "en-US".
                                val collectType = if (language == fromLanguage) 2 else 1

                                if (text.isNotBlank()) {
                                    startTimeJob()
                                    val findLast = adapter.data.lastOrNull()
                                    // Fills the pending item. showIcon takes isFree, so a result
                                    // with isFree false leaves the item pending and the next
                                    // result overwrites the same row.
                                    if (findLast?.showIcon == false) {
                                        findLast.type = collectType
                                        findLast.fromText = text
                                        findLast.fromLanguage = language
                                        findLast.showIcon = isFree
                                        // 翻译后的语言与说话语言反一下
                                        findLast.toLanguage = if (language == fromLanguage) toLanguage else fromLanguage
                                        adapter.notifyItemChanged(adapter.itemCount - 1)
                                        // Runs on every fill, including repeated fills of the same
                                        // item.
                                        TranslateManager.add(findLast)

                                        // When isFree is true, the phrase goes into the free
                                        // speech totals if the item is already marked free, and
                                        // into the overall totals otherwise.
                                        if (isFree) {
                                            if (findLast.isFree) {
                                                ++freeSpeechTranslateCount
                                                freeSpeechTranslateLength += findLast.fromText.length
                                            } else {
                                                ++translateAllCount
                                                translateAllLength += findLast.fromText.length
                                            }
                                        }
                                    } else {
                                        // When the last item is already finished or the list is
                                        // empty, the phrase becomes a new item directly, without a
                                        // placeholder.
                                        val data = TranslateBean(text, type = collectType, fromLanguage = language)
                                        adapter.addData(data)
                                        TranslateManager.add(data)
                                    }

                                    // With ssmode on, every non-blank phrase is translated. With
                                    // it off, only phrases with isFree true are translated. Each
                                    // request passes the gate again, so each one consumes a free
                                    // use for non-members.
                                    if (appInfo.dataDictionary.ssmode) {
                                        canTranslate(freeTimes, true) {
                                            viewModel.translate(text, language, if (language == fromLanguage) toLanguage else fromLanguage)
                                        }
                                    } else {
                                        if (isFree) {
                                            canTranslate(freeTimes, true) {
                                                viewModel.translate(text, language, if (language == fromLanguage) toLanguage else fromLanguage)
                                            }
                                        }
                                    }

                                    binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Re-evaluates the top, bottom and clear buttons on every scroll.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                showTopBottomUp()
            }
        })

        adapter.setOnChildClickListener(object : TranslateAdapter.OnChildClickListener {
            override fun onChildClick(v: View, position: Int, item: TranslateBean) {
                // Remembers whether recording was on, so that startSpeech can stop it and resume
                // it after playback.
                isTranslate = binding.ivRecord.isSelected
                var animationDrawable: AnimationDrawable? = null
                if ((v as ImageView).background is AnimationDrawable) {
                    animationDrawable = v.background as AnimationDrawable
                }
                if (animationDrawable != null) {
                    speechText = item.toText
                    // A second click on a playing icon stops the animation and the speech, so the
                    // icon works as a toggle.
                    if (animationDrawable.isRunning) {
                        // 调用stop后不会切换回初始帧，所以手动选择第一帧
                        animationDrawable.stop()
                        animationDrawable.selectDrawable(0)

                        speechSynthesizerHelper.stopSpeak()
                    } else {

                        // 当前item不是正在播放item时，将上个item播放动画关闭
                        stopLastSpeechAnimation()
                        speechPosition = position
                        playImageView = v

                        // Picks a voice in this order: the item's saved speech language, then the
                        // last spoken item's language when its target language matches, then a
                        // ViewModel lookup. For example, two "en-US" items reuse the first one's
                        // chosen voice.
                        if (item.speechLanguage.isNotBlank()) {
                            startSpeech(animationDrawable, item.speechLanguage)
                        } else if (lastSpeechItem.speechLanguage.isNotBlank() && lastSpeechItem.toLanguage == item.toLanguage) {
                            startSpeech(animationDrawable, lastSpeechItem.speechLanguage)
                        } else {
                            viewModel.getToSpeech(item.toLanguage, false)
                        }
                    }
                }
            }

            // Always asks the ViewModel, with the flag true, and ignores any saved voice.
            override fun onDoubleClick(v: View, position: Int, item: TranslateBean) {
                stopLastSpeechAnimation()
                speechText = item.toText

                isTranslate = binding.ivRecord.isSelected

                speechPosition = position
                playImageView = v as? ImageView

                viewModel.getToSpeech(item.toLanguage, true)
            }
        })

        // 文字点击
        binding.llText.setSingleClick {
            NetManager.save("点击文字翻译")
            // 停止录制的翻译
            stopTranslate()

            // Recording has already been stopped when this check runs.
            if (infoApiTips.isNotBlank()) {
                Toaster.show(infoApiTips)
                return@setSingleClick
            }

            binding.llInput.visibility = View.VISIBLE
            binding.llNormal.visibility = View.GONE
            binding.etInput.hint = "请输入${"${fromText}或者${toText}"}..."
            // Opens the keyboard 200 ms after the input row becomes visible.
            binding.etInput.postDelayed({ KeyboardUtils.showSoftInput(binding.etInput) }, 200)
        }

        // With empty input, closes the input row, hides the keyboard and scrolls to the end after
        // 200 ms. With text present, it only clears the text, so a second press closes the row.
        binding.ivCancel.setSingleClick {
            if (binding.etInput.text.toString().isBlank()) {
                binding.llInput.visibility = View.GONE
                binding.llNormal.visibility = View.VISIBLE
                //隐藏键盘
                val input = binding.etInput
                try {
                    val manager = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    manager?.hideSoftInputFromWindow(input.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                lifecycleScope.launch { delay(200);binding.recyclerView.scrollToPosition(adapter.itemCount - 1) }
            } else {
                binding.etInput.setText("")
            }
        }
        binding.ivSend.setSingleClick {
            val inputText = binding.etInput.text.toString()
            if (inputText.isBlank()) {
                Toaster.showShort("请输入要翻译的内容")
                return@setSingleClick
            }

            // The text gate uses the word counter and the texttimes limit. The first lambda
            // reports text usage.
            Constant.canTranslate("文本", wordFreeTimes, appInfo.dataDictionary.texttimes, {
                postTranslateCount("文本")
            }) {
                // Adds a placeholder with "..." as the result, type 4 and fromLanguage on both
                // sides. The detect result comes back as wordTranslate and fills this last item.
                val data = TranslateBean(inputText, "...", 4, fromLanguage, fromLanguage, false)
                adapter.addData(data)
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                binding.etInput.setText("")

                TranslateManager.add(data)

                viewModel.detect(inputText, fromLanguage, toLanguage)
            }
        }
        // Stops recording, then opens the photo screen with cutMethod 0 once camera permission is
        // granted.
        binding.ivCamera.setSingleClick {
            NetManager.save("点击拍照翻译")
            stopTranslate()
            PermissionManager.requireCameraPermission("拍照翻译") { navigateTo(PhotographActivity::class.java, "cutMethod" to 0) }
        }
    }

    /**
     * Creates the popup once, then searches for an anchor icon starting at the first visible item.
     */
    private fun showBubblePopup() {
        if (bubblePopup == null) {
            bubblePopup = BubblePopup(requireContext())
        }

        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.let {
            showBubblePopupLocation(it, it.findFirstVisibleItemPosition())
        }
    }

    /**
     * Walks down from the first visible item until it finds a play icon at or below the top of
     * llTranslate, then shows the bubble just under that icon. The walk stops when the position
     * passes the last visible item or the view or icon is missing.
     */
    private fun showBubblePopupLocation(manager: LinearLayoutManager, position: Int) {
        if (position <= manager.findLastVisibleItemPosition()) {
            val findViewByPosition = manager.findViewByPosition(position)
            findViewByPosition?.apply {
                findViewById<View?>(R.id.ivPlay)?.let {
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)

                    if (location[1] >= binding.llTranslate.location[1]) {
                        // For example, if the icon's top is at y 300 on screen and llTranslate's
                        // top is at 120, the bubble is shown at 300 plus the icon's height.
                        bubblePopup?.showPopupWindow(0, location[1] + it.height)
                    } else {
                        showBubblePopupLocation(manager, position + 1)
                    }
                }
            }
        }
    }

    /**
     * Does the same stopping work as onPause, guarded by tryCatch, for callers outside the
     * fragment.
     */
    fun pause() {
        tryCatch {
            speechSynthesizerHelper.stopSpeak()
            stopTranslate()
            stopLastSpeechAnimation()
        }
    }

    /**
     * Re-initializes the recognizer with the current left and right languages.
     */
    fun resetInit() {
        SpeechRecognizerHelper.resetInit(fromLanguage, toLanguage)
    }

    /**
     * Tears down in order: recorder, wave, button state, recognizer. It then settles the last
     * item: an unfilled placeholder (type 0) is removed, and any other item is marked finished and
     * saved. It also runs when not recording, for example from onPause or the camera button.
     */
    fun stopTranslate() {
        stopRecord()
        stopWaveLine()
        binding.ivRecord.isSelected = false
        binding.ivRecord.visibility = View.VISIBLE
        binding.tvBotDesc.visibility = View.GONE

        SpeechRecognizerHelper.stopRecognition()

        val findLast = adapter.data.lastOrNull()
        findLast?.apply {
            if (type == 0) {
                // 结束说话后，未产生翻译结果，直接移除mData中最后一个元素
                adapter.remove(this)
            } else {
                showIcon = true
                // 结束后，无论后链翻译成不成功，都关闭loading
                adapter.notifyItemChanged(adapter.itemCount - 1)
                TranslateManager.update(findLast)
            }
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Wires one callback object into the recorder, its config and its silence detector, then
     * starts recording and keeps the screen on until stopRecord clears the flag.
     */
    private fun startRecord() {
        // 设置录音配置、静音超时（1小时）和音量回调间隔（200毫秒）
        idealRecorder?.apply {
            callback = this@RealTimeFragment.recordConfig
            this.recordConfig.callback = this@RealTimeFragment.recordConfig
            silenceDetector.callback = this@RealTimeFragment.recordConfig
            // 1 × 60 × 60 × 1000 = 3,600,000 ms: an hour of silence after speech ends the
            // recording. Volume callbacks arrive every 200 ms.
            silenceTimeout = (1 * 60 * 60 * 1000).toLong()
            checkInterval = 200
        }
        idealRecorder?.recordListener = statusListener
        idealRecorder?.start()

        this.activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 音律录制结束
    private fun stopWaveLine() {
        binding.waveLine.run {
            setVolume(0)
            postDelayed({
                f()
                binding.llWave.visibility = View.VISIBLE
            }, 500)
        }
    }

    /**
     * Both branches stop the silence detector and join its thread on the calling thread, so this
     * waits until that thread ends. The first branch also clears the running flag.
     */
    private fun stopRecord() {
        idealRecorder?.apply {
            // 停止音频采集并等待采集线程结束
            if (running.get()) {
                running.set(false)
                silenceDetector.active = false
                try {
                    silenceDetector.thread?.join()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                silenceDetector.thread = null
            } else if (silenceDetector != null) {
                silenceDetector.active = false
                try {
                    silenceDetector.thread?.join()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                silenceDetector.thread = null
            }
        }

        this.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Only a failed file save shows a toast and only volume changes update the UI. The other
     * callbacks log or do nothing.
     */
    private var statusListener: RecordListener = object : RecordListener() {
        override fun onFileSaveFailed(error: String) {
            Toaster.show("文件保存失败")
        }

        override fun onFileSaveSuccess(fileUri: String, volumeInterval: Long) {}

        override fun onRecordData(data: ShortArray, length: Int) {
            "current buffer size is $length".debugLog("IdealRecorder")
        }

        override fun onRecordError(code: Int, errorMsg: String) {
            "录音错误$errorMsg".debugLog("IdealRecorder")
        }

        override fun onStartRecording() {
            "录音中".debugLog("IdealRecorder")
        }

        override fun onStopRecording() {}

        override fun onVoiceVolume(volume: Int) {
            // Maps recorder volume to wave height. For example, 52 becomes (52 - 40) × 5 = 60, 40
            // becomes 0, and values below 40 go negative.
            binding.waveLine.setVolume((volume - 40) * 5)
            "current volume is $volume".debugLog("IdealRecorder")
        }
    }

    /**
     * Each read builds a new timestamped .wav path under the external cache's Audio folder and
     * creates that folder if needed. With a null cache path, java.io.File treats "Audio" as a
     * relative path.
     */
    private val saveFilePath: String
        get() {
            val audioDir = File(activity?.externalCacheDir?.absolutePath, "Audio")
            if (!audioDir.exists()) {
                audioDir.mkdirs()
            }
            val filePath = System.currentTimeMillis().toString() + ".wav"
            val pcmFile = File(audioDir, filePath)
            return pcmFile.absolutePath
        }


    /**
     * 显示开始听说语言选择对话框
     */
    private fun showSpeechLanguageDialog(languages: List<LanguageBean>) {
        // The chosen language starts speech on the stored play icon. On dismiss, the bubble is
        // shown while MyApp.showBubbleTips is set, and this path does not clear that flag.
        SpeechLanguageDialog(languages).apply {
            listener = {
                var animationDrawable: AnimationDrawable? = null
                if (playImageView?.background is AnimationDrawable) {
                    animationDrawable = playImageView?.background as AnimationDrawable
                }

                if (animationDrawable != null) {
                    startSpeech(animationDrawable, it.locale)
                }
            }
            setDismissDialog {
                if (MyApp.showBubbleTips) {
                    showBubblePopup()
                }
            }
        }.show(this)
    }

    /**
     * 开始朗读
     */
    private fun startSpeech(animationDrawable: AnimationDrawable, speechLanguage: String) {
        // If recording was on at click time, it is stopped first. The chosen voice is saved on the
        // item and remembered as lastSpeechItem. Synthesis runs on the IO dispatcher. On
        // completion, the animation resets on the main thread, and if recording had been on,
        // ivRecord is clicked again, which repeats the full start path including the permission
        // and free-use checks.
        if (isTranslate) {
            stopTranslate()
        }

        // 记录进行朗读的item
        tryCatch {
            adapter.data[speechPosition].speechLanguage = speechLanguage
            TranslateManager.update(adapter.data[speechPosition])
            lastSpeechItem = adapter.data[speechPosition]
        }

        // 开始朗读传当前语种
        animationDrawable.start()

        lifecycleScope.launchIO {
            speechSynthesizerHelper.init(speechLanguage)
            speechSynthesizerHelper.speak(speechText) {
                onSynthesisCompleted {
                    lifecycleScope.launchMain {
                        animationDrawable.stop()
                        animationDrawable.selectDrawable(0)

                        if (isTranslate) {
                            binding.ivRecord.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * 停止上次朗读的动画
     */
    private fun stopLastSpeechAnimation() {
        // Only resets the animation to its first frame and does not stop the synthesizer.
        val animationDrawable = if (playImageView?.background is AnimationDrawable) {
            playImageView?.background as AnimationDrawable
        } else null

        if (animationDrawable != null) {
            // 调用stop后不会切换回初始帧，所以手动选择第一帧
            animationDrawable.stop()
            animationDrawable.selectDrawable(0)
        }
    }

    /**
     * canScrollVertically(1) returning false means the list is at the bottom, so the bottom button
     * hides; the top button works the same way. Clear shows while any non-custom item exists. If
     * llTranslate is at most 50 taller than the list, llRight is centered vertically by margin.
     * For example, heights 1000 and 200 give a margin of 400. Otherwise the margin is 0.
     */
    private fun showTopBottomUp() {

        val bottom = !binding.recyclerView.canScrollVertically(1)
        val top = !binding.recyclerView.canScrollVertically(-1)

        lifecycleScope.launch(Dispatchers.Main) {
            binding.ivBottomUp.visibility = if (bottom) View.GONE else View.VISIBLE
            binding.ivTopUp.visibility = if (top) View.GONE else View.VISIBLE
            binding.ivClear.visibility = if (adapter.data.any { !it.isCustom }) View.VISIBLE else View.GONE

            val totalHeight = binding.llTranslate.height
            val top = totalHeight - binding.recyclerView.height
            if (top <= 50) {
                binding.llRight.apply { marginBottom(this, (totalHeight - height) / 2) }
            } else {
                binding.llRight.apply { marginBottom(this, 0) }
            }
        }
    }
}
