/*
 * Runs the word-lookup screen. A usage check gates a dictionary lookup of the text passed in the
 * intent, and the lookup's meaning string is then looked up again to fill a second list.
 * IxleTorModel makes the network calls and publishes replies as LiveData, and initObserve reacts
 * to them in order: the usage reply, then searchResponse and searchResult, then translateResult.
 * Tapping a word starts a SpeakTask, which synthesizes speech with the Microsoft Speech SDK on a
 * background thread and toggles a per-row progress bar.
 */
package com.talrivel.translator.ui.ixletor;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.language.SwitchClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.talrivel.translator.MyApp;
import com.talrivel.translator.R;
import com.talrivel.translator.adapter.EnWordLearnAdapter;
import com.talrivel.translator.adapter.ZHWordAdapter;
import com.talrivel.translator.databinding.ActivityIxleTorBinding;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.ui.vip.VipActivity;
import com.talrivel.translator.utils.ConfirmPopupView;
import com.talrivel.translator.utils.LoadingDialog2;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import app.result.handlers.EmptyObserver;
import event.EventParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ixletor.FinishClickListener;
import ixletor.WordSearchEditorListener;
import ixletor.WordSubmitClickListener;
import com.lxj.xpopup.core.PopupInfo;

public class IxleTorActivity extends BaseActivityMVVM<ActivityIxleTorBinding, IxleTorModel> {

    /**
     * Holds the "content" extra. getStringExtra returns null when that extra is absent, which is
     * why the usage observer checks for null.
     */
    public String content = "";
    /**
     * Set only by the usage observer: false after a "-3" reply, true after any other code.
     */
    public boolean hasResult;
    /**
     * Serves both as the default for the "input" extra and as the item view cache size, so neither
     * list keeps off-screen rows cached.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the value of the "input" extra. With 2, a "-3" usage reply opens VipActivity and
     * onRestart skips the usage recheck.
     */
    public int inputMode;

    /**
     * Passed with serviceRegion to SpeechConfig.fromSubscription in initData.
     */
    public final String subscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    public final String serviceRegion = "chinaeast2";
    /**
     * One config is shared by all SpeakTasks; each task sets its language on it just before
     * building a synthesizer.
     */
    public SpeechConfig speechConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_learning;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        MyApp.Companion.setCUTTINGMETHOD(1);
        inputMode = getIntent().getIntExtra("input", DEFAULT_VALUE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        speechConfig = SpeechConfig.fromSubscription(subscriptionKey, serviceRegion);
        content = getIntent().getStringExtra("content");
        // The lookup does not start here; it starts only when this usage reply arrives in the
        // observer registered in initObserve().
        viewModel.getUsageTimes("wordsTake");
        // 上传日志
        ApiClient.getService()
                .saveEvent(EventParams.create(1, "进入取词主页", "进入取词主页"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver());
        // Shows the incoming text at once. editText only receives it after the usage check passes.
        binding.firstTextView.setText(content);
        binding.thirdImageView.setOnClickListener(new WordSubmitClickListener(this));
        binding.firstImageView.setOnClickListener(new FinishClickListener(this));
        binding.editText.setOnEditorActionListener(new WordSearchEditorListener(this));
        binding.fourthImageView.setOnClickListener(new SwitchClickListener(3,this));
    }

    @Override
    public void initObserve() {
        // Every usage reply, whether requested from initData or onRestart, decides here whether
        // the lookup runs.
        viewModel.usageResponse.observe(this, response -> {
            // A "-3" reply blocks the lookup, and the hint image replaces the results area.
            if (response.getCode().equals("-3")) {
                hasResult = false;
                binding.secondImageView.setVisibility(View.VISIBLE);
                binding.linearLayout.setVisibility(View.GONE);
                // Only input mode 2 sends the user to VipActivity on "-3"; other modes just show
                // the hint.
                if (inputMode == 2) {
                    ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
                    startActivity(new Intent(IxleTorActivity.this, VipActivity.class));
                }
            } else {
                hasResult = true;
                // Null or empty content skips the lookup. Content is reused on every positive
                // reply, so each usage recheck repeats the lookup.
                if (content != null && !content.isEmpty()) {
                    binding.editText.setText(content);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // Dots are stripped before the lookup, so "hello." becomes "hello" and "U.S."
                    // becomes "US".
                    String word = content.replace(".", "");
                    viewModel.searchWord(word);
                } else if (binding.firstRecyclerView.getAdapter() == null) {
                    // 显示提示内容 (only while no lookup shows entries: a recheck answered after a
                    // lookup would hide its result)
                    binding.secondImageView.setVisibility(View.VISIBLE);
                    binding.linearLayout.setVisibility(View.GONE);
                }
            }
        });

        // Runs only for "200" lookups, because IxleTorModel sets searchResult for no other code.
        // It hides the spinner first in every case.
        viewModel.searchResult.observe(this, result -> {
            binding.progressBar.setVisibility(View.GONE);
            if (result.getList().size() != 0) {
                binding.secondImageView.setVisibility(View.GONE);
                binding.linearLayout.setVisibility(View.VISIBLE);
                binding.firstRecyclerView.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are set on each reply, replacing what the
                // previous lookup showed.
                binding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                binding.firstRecyclerView.setItemViewCacheSize(DEFAULT_VALUE);
                // The reply language picks the adapter: "zh" uses ZHWordAdapter, and any other
                // value uses EnWordLearnAdapter.
                if (result.getLang().equals("zh")) {
                    ZHWordAdapter zhWordAdapter = new ZHWordAdapter();
                    binding.firstRecyclerView.setAdapter(zhWordAdapter);
                    // ZHWordAdapter receives its rows through the items field after being attached
                    // and is then told to redraw, whereas EnWordLearnAdapter takes its rows in its
                    // constructor.
                    zhWordAdapter.items = result.getList();
                    zhWordAdapter.notifyDataSetChanged();
                    zhWordAdapter.listener = new ZhWordListener(this);
                    binding.secondTextView.setText("translate:"+result.getDst());
                    // A non-empty meaning is sent through translateWord, and that reply fills
                    // secondRecyclerView via translateResult.
                    if (!result.getDst().isEmpty()) {
                        // 翻译
                        viewModel.translateWord(result.getDst());
                    }
                } else {
                    EnWordLearnAdapter enWordLearnAdapter = new EnWordLearnAdapter(result.getList());
                    binding.firstRecyclerView.setAdapter(enWordLearnAdapter);
                    enWordLearnAdapter.listener = new EnWordListener(this);
                    binding.secondTextView.setText("翻译:"+result.getDst());
                    if (!result.getDst().isEmpty()) {
                        // 翻译
                        viewModel.translateWord(result.getDst());
                    }
                }
            } else {
                // Removing the adapter means a later usage recheck with empty content finds no
                // adapter and shows the hint again.
                binding.firstRecyclerView.setAdapter(null);
                binding.firstRecyclerView.setItemViewCacheSize(DEFAULT_VALUE);
                // With no rows and no meaning, the now-empty results area is revealed. A meaning
                // alone is written into secondTextView with no second lookup.
                if (result.getDst() == null || result.getDst().isEmpty()) {
                    binding.secondImageView.setVisibility(View.GONE);
                    binding.linearLayout.setVisibility(View.VISIBLE);
                } else {
                    // 不翻译，直接显示 destination
                    binding.secondTextView.setText(result.getDst());
                }
            }
        });

        // Fills secondRecyclerView from the translateWord reply, and an empty list hides it.
        viewModel.translateResult.observe(this, result -> {
            if (result.getList().size() != 0) {
                binding.secondRecyclerView.setVisibility(View.VISIBLE);
                binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                binding.secondRecyclerView.setItemViewCacheSize(DEFAULT_VALUE);
                if (result.getLang().equals("zh")) {
                    ZHWordAdapter zhWordAdapter = new ZHWordAdapter();
                    binding.secondRecyclerView.setAdapter(zhWordAdapter);
                    zhWordAdapter.items = result.getList();
                    zhWordAdapter.notifyDataSetChanged();
                    // ZhWordListListener and EnWordListListener serve this list, while
                    // ZhWordListener and EnWordListener serve the first one.
                    zhWordAdapter.listener = new ZhWordListListener(this);
                } else {
                    EnWordLearnAdapter enWordLearnAdapter = new EnWordLearnAdapter(result.getList());
                    binding.secondRecyclerView.setAdapter(enWordLearnAdapter);
                    enWordLearnAdapter.listener = new EnWordListListener(this);
                }
            } else {
                binding.secondRecyclerView.setVisibility(View.GONE);
            }
        });

        // searchResponse is set for every lookup reply, before searchResult, so this observer sees
        // failures that the result observer never receives.
        viewModel.searchResponse.observe(this,result->{
            if(!result.getCode().equals("200")){
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("您输入的暂无词典数据，将为您跳转到输入翻译。");
                ConfirmPopupView popupView = new ConfirmPopupView(this);
                popupView.title = "提示";
                popupView.content = builder;
                popupView.confirmText = "确定";
                popupView.cancelText = "取消";
                ConfirmListener confirmListener = new ConfirmListener(this);
                popupView.cancelListener = new CancelListener(this);
                popupView.confirmListener = confirmListener;
                PopupInfo popupConfig = new PopupInfo();
                // Outside taps and the back button are both disabled, so only the two buttons
                // close the dialog. ConfirmListener leaves the screen, and CancelListener hides
                // the spinner that is still showing.
                popupConfig.dismissOnTouchOutside = popupConfig.dismissOnBackPressed = Boolean.FALSE;
                popupView.popupInfo = popupConfig;
                popupView.show();
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen rechecks usage except in input mode 2, and the reply runs the
        // usage observer again.
        if (inputMode != 2) {
            viewModel.getUsageTimes("wordsTake");
        }
    }

    /**
     * The caller sets language, text and view before calling execute. doInBackground reads only
     * these fields.
     */
    public final class SpeakTask extends AsyncTask<String, Void, Void> {
        public String language;
        public String text;
        public View view;

        public SpeakTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // With a null view, no bar is shown.
            if (view != null) {
                ProgressBar progressBar;
                // Only "en-US" uses the US bar. "en-GB" and "zh-CN" both use progress_bar_uk,
                // which is the same rule HideProgressRunnable follows.
                if (language.equals("en-US")) {
                    progressBar = view.findViewById(R.id.progress_bar_us);
                } else {
                    progressBar = view.findViewById(R.id.progress_bar_uk);
                }
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            // The language is set on the shared config before the synthesizer is built, so the
            // synthesizer speaks in that language.
            speechConfig.setSpeechSynthesisLanguage(language);
            SpeechSynthesizer synthesizer = new SpeechSynthesizer(speechConfig);
            SpeechSynthesisResult result = null;
            try {
                // SpeakText blocks this background thread until speech finishes or fails.
                result = synthesizer.SpeakText(text);
                // LoadingDialog2 is dismissed after every SpeakText call that returns, whatever
                // the reason.
                LoadingDialog2.dismiss();
                // The progress bar is hidden through runOnUiThread because this is a background
                // thread.
                if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    // 在这里关闭进度条
                    runOnUiThread(new HideProgressRunnable(this));
                } else if (result.getReason() == ResultReason.Canceled) {
                    runOnUiThread(new HideProgressRunnable(this));
                    ToastUtils.showShort("语音播放失败");
                }
            } catch (Exception ex) {
                // An exception from SpeakText or from the reason checks takes the same path as
                // Canceled.
                runOnUiThread(new HideProgressRunnable(this));
                ToastUtils.showShort("语音播放失败");
            } finally {
                // result stays null if SpeakText threw, hence the check. The synthesizer was built
                // before the try, so it is always closed.
                if (result != null) {
                    result.close();
                }
                synthesizer.close();
            }
            return null;
        }
    }

}
