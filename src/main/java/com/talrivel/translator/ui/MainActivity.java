/*
 * Runs the translator's main screen and switches it among modes: simultaneous interpretation (mode
 * 0), real-time conversation (1), photo translation (2, started through a camera-permission
 * callback), typed text translation (3), recording to text (4), and word learning (5, which
 * settles in mode 4 and opens another activity). Streaming speech results arrive through
 * asrListener, which adds or updates RealTimeBean rows in mainAdapter and mirrors them into
 * interpretList or realList and into the 50-entry history subsetList. In mode 4, recordListener
 * receives saved WAV files and hands each one to RecognizeWavTask for one-shot recognition.
 * Language choices live in AppPreferences under mode-specific keys. The row lists are restored in
 * onCreate, the history is reloaded in onResume, and each list is written back in onStop only when
 * it is non-empty. onCreate builds every adapter before its first switchMode call, and switchMode
 * depends on that order.
 */
package com.talrivel.translator.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asr.AsrOptions;

import audio.AudioSource;
import audio.RecognizerStartTask;
import audio.SpeechRecognizerControl;

import callback.EmptyCancelListener;

import app.language.ClearHistoryClickListener;
import app.language.HistoryClickListener;
import app.language.LanguageListObserver4;
import app.language.MainFunItemListener;
import app.language.TranslateFailedObserver;
import app.language.ModeConfirmListener;
import app.language.NullResultFunction;
import app.language.RealTimeBeanListType;
import app.language.RealTimeTalkClickListener;
import app.language.RealTimeTalkRetryClickListener;
import app.language.ResultDataObserver;
import listeners.SpeechLanguageResponseObserver;
import app.language.SpeechToTextClickListener;
import app.language.StartPhotographFunction;
import app.language.SupportedLanguageObserver;
import listeners.SupportLanguageResponseObserver;
import app.language.SwitchClickListener;
import app.language.TabOneClickListener;
import app.language.TabTwoClickListener;
import app.language.VoiceEventObserver;
import app.language.TextTransOneClickListener;
import app.language.TextTransTwoClickListener;
import app.language.TextTranslateObserver;
import app.language.TranslationListObserver2;
import listeners.TranslationListResponseObserver;
import app.language.TrialTimerConsumer;
import app.language.CommLanguageObserver;
import app.language.ResultCodeObserver;
import app.language.SwapLanguageClickListener;
import listeners.VoiceLanguageResponseObserver;

import logging.SpeechLogger;

import com.lxj.xpopup.core.PopupInfo;

import prefs.AppPreferences;

import recordconfig.RecordConfig;

import recorder.RecordListener;
import recorder.Recorder;

import silence.SilenceDetector;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.common.frame.utils.TimeUtil;
import com.google.gson.reflect.TypeToken;
import com.talrivel.translator.MyApp;
import com.talrivel.translator.R;
import com.talrivel.translator.adapter.InputAdapter;
import com.talrivel.translator.adapter.InputSortAdapter;
import com.talrivel.translator.adapter.MainAdapter;
import com.talrivel.translator.adapter.MainfunAdapter;
import com.talrivel.translator.adapter.NewSortAdapter;
import com.talrivel.translator.adapter.SpeechToTextAdapter;
import com.talrivel.translator.adapter.TransverseAdapter;
import com.talrivel.translator.adapter.TransverseAdapter2;
import com.talrivel.translator.bean.MainFunBean;
import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.bean.SubsetBean;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.bean.TranslationListBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.databinding.ActivityMainBinding;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.manager.PermissionManager;
import com.talrivel.translator.ui.main.RealTimeFragment;
import com.talrivel.translator.ui.vip.VipActivity;
import com.talrivel.translator.ui.ixletor.IxleTorActivity;
import com.talrivel.translator.utils.AudioPlayer;
import com.talrivel.translator.utils.ConfirmPopupView;
import com.talrivel.translator.utils.ImageUtils;
import com.talrivel.translator.utils.KeyboardAdjuster;
import com.talrivel.translator.utils.LoadingDialog2;
import com.talrivel.translator.utils.PinyinUtils;
import com.talrivel.translator.utils.SpacesItemDecoration;
import com.talrivel.translator.utils.SpeechControl;
import com.talrivel.translator.utils.VoiceRecorder;
import com.talrivel.translator.widget.BubblePopup;
import com.talrivel.translator.widget.InterpretPopup;
import com.lzj.sidebar.SideBarLayout;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.AsrManager;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import jaygoo.widget.wlv.WaveLineView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the single activity behind every translation mode and keeps all session state in public
 * fields that listener classes in other files read and change directly. It registers with AppUtils
 * as an app-status listener in onCreate and unregisters in onDestroy, but both status callbacks
 * are empty. It also subscribes to EventBus for navigation and clear-history messages.
 */
public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {
    /**
     * These tags are static, so their values outlive any one instance of this activity. Each
     * language pick clears the tag for the side it changes: input picks clear inputTag1 or
     * inputTag2, and speech picks clear speechTag1 or speechTag2. speechTag1 and speechTag2 are
     * copied into new conversation rows as their tag.
     */
    public static String inputTag2 = "", inputTag1 = "";
    public static String speechTag2 = "", speechTag1 = "";
    /**
     * The binding is assigned in onCreate. The view model also comes from there, through
     * ViewModelProvider, so it is scoped to this activity and survives configuration changes.
     */
    public ActivityMainBinding mainBinding;
    public MainViewModel viewModel;
    /**
     * The fragment is created and attached in onCreate. switchMode pauses it whenever the target
     * is not mode 1, and a hot-language pick in modes 0 or 1 calls resetInit on it.
     */
    public RealTimeFragment realTimeFragment;

    /**
     * Which row list and tag the spoken language applies to: 1 and 2 the main list (speechTag2,
     * speechTag1), 3 and 4 the input list (inputTag2, inputTag1).
     */
    public static int resultCount;
    /**
     * This is the shared Recorder singleton, taken from Recorder.Holder in onCreate.
     * startRecording reconfigures its output path, callbacks, silence timeout and listener on
     * every call, so settings from the previous recording never carry over.
     */
    public Recorder recorderRef;
    /**
     * The same callback object is wired into the recorder, its record config and its silence
     * detector in startRecording, so all three report to one place.
     */
    public Recorder.RecorderCallback recorderCallback;
    /**
     * This is the subscription config used for WAV-file recognition. Its recognition language is
     * set from recognitionLang just before each RecognizeWavTask runs, so a change of language
     * applies to the next saved file.
     */
    public SpeechConfig recognitionConfig;
    /**
     * maxTimes is loaded from the app info in onCreate. onAsrStop compares it with usedTimes to
     * choose between the trial-expired toast and the unrecognised-speech toast.
     */
    public int maxTimes = 0;
    public int usedTimes = 0;
    /**
     * This field is non-null only while the per-second trial timer is running. reportUsageAndStop
     * treats its presence as the sign that a usage report is due, and sets it back to null
     * afterwards.
     */
    public Disposable timerDisposable;

    /**
     * Together with speechRegion, this builds recognitionConfig in onCreate for WAV-file
     * recognition.
     */
    public final String speechKey = "YOUR_SPEECH_KEY";
    public final String speechRegion = "chinaeast2";

    /**
     * Together with speechRegion2, this builds speechConfig2 in onCreate, which SpeakTextTask uses
     * for speech synthesis.
     */
    public final String speechKey2 = "YOUR_SPEECH_KEY";
    public final String speechRegion2 = "chinaeast2";

    /**
     * Receives the streaming recognizer's lifecycle and result callbacks. It is created as a field
     * initializer, so it already exists when onCreate passes it to AsrManager.getInstance. Every
     * branch checks mode, so the same listener serves both interpretation (mode 0) and
     * conversation (the other modes).
     */
    public final AsrListener asrListener = new AsrListener() {
        @Override
        public void onAsrStart() {
            // Resetting to -1 means the first result of this session, whatever its segment id,
            // fails the equality test in onAsrNext and so opens a new row instead of overwriting
            // the previous session's last row.
            lastSegId = -1;
            // The trial timer runs only in mode 0 and only while the view model's code value
            // equals "201". The interval emits at 0 s and then once a second, on the main thread,
            // to TrialTimerConsumer. reportUsageAndStop later disposes of it.
            if (mode == 0 && TextUtils.equals("201", viewModel.siCodeLiveData.getValue())) {
                timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TrialTimerConsumer(MainActivity.this));
            }
            // Outside mode 0, a placeholder row with after-text "&&&&&" is appended at once. Its
            // language order follows direction: direction 1 means left to right, anything else
            // means right to left. onAsrNext replaces this row with the final result, and
            // onAsrStop or onAsrError drop it if no result came.
            if (mode != 0) {
                RealTimeBean txt = direction == 1 ? new RealTimeBean("", "&&&&&", false, direction, speechLangLeft, speechLangRight, "", "", "")
                        : new RealTimeBean("", "&&&&&", false, direction, speechLangRight, speechLangLeft, "", "", "");
                mainAdapter.addItem(txt);
                // The list scrolls to the newest row, and the view cache is sized to the row count
                // so rows that scroll off screen keep their views instead of being rebound.
                mainBinding.recyclerView.scrollToPosition(mainAdapter.getItemCount() - 1);
                mainBinding.recyclerView.setItemViewCacheSize(mainAdapter.items.size());
            }
        }

        @Override
        public void onAsrVolumeChange(float volume) {
            // Volume goes to the interpretation popup only in mode 0 and only once that popup
            // exists; in every other case it goes to the wave view.
            if(null != interpretPopup && mode == 0){
                interpretPopup.setVolume((int) volume);
            }else{
                waveView.setVolume((int) volume);
            }
        }

        @Override
        public void onAsrStop() {
            // In mode 0, a stop with no rows shows one of two toasts. If the code value is "201"
            // and usedTimes has reached maxTimes, it shows "体验时间已用完" (trial time used up);
            // otherwise it shows the unrecognised-speech toast. It then restores the empty state,
            // with the dictionary tips split into lines at each ';', so "a;b" becomes "a" and "b"
            // on two lines.
            if (mode == 0) {
                if (mainAdapter.getItemCount() == 0) {
                    if (TextUtils.equals("201", viewModel.siCodeLiveData.getValue()) && usedTimes >= maxTimes) {
                        ToastUtils.showShort("体验时间已用完");
                    } else {
                        ToastUtils.showShort("语音无法被识别");
                    }
                    mainBinding.recyclerView.setVisibility(View.GONE);
                    mainBinding.emptyLayout.setVisibility(View.VISIBLE);
                    mainBinding.emptyTitle.setText("点击下方按钮开始倾听");
                    String info = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
                    mainBinding.emptyContent.setText(info.replace(";", "\n"));
                }
                // The usage report runs on every mode-0 stop, whether rows exist or not; it does
                // nothing when no trial timer was started.
                reportUsageAndStop(MainActivity.this);
            } else {
                // In conversation modes, the trailing row is removed only if it is still the
                // "&&&&&" placeholder, meaning no final result replaced it before the stream
                // stopped.
                if (mainAdapter.items.size() > 0) {
                    RealTimeBean txt = (RealTimeBean) mainAdapter.items.get(mainAdapter.getItemCount() - 1);
                    if (txt.getAfterText().equals("&&&&&")) {
                        mainAdapter.items.remove(mainAdapter.getItemCount() - 1);
                        mainAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onAsrReconnecting() {

        }

        @Override
        public void onAsrSilentStart() {
        }

        @Override
        public void onAsrSilentEnd() {

        }

        @Override
        public void onAsrRestart() {
        }

        @Override
        public void onAsrNext(@NotNull AsrResult data, boolean isLast) {
            data.getResult().getContext();
            if (data.getResult().getSegId() != null) {
                data.getResult().getSegId().intValue();
            }
            // Mode 0 shows partial results live. A new segment id appends a row, and a repeated id
            // overwrites the last row's text. For example, results with ids 1, 1, 2 create a row,
            // rewrite that row, and then create a second row.
            if (mode == 0 && data.getResult() != null) {
                if (!Objects.equals(lastSegId, data.getResult().getSegId())) {
                    lastSegId = data.getResult().getSegId();
                    RealTimeBean list = new RealTimeBean(data.getResult().getContext(), data.getResult().getTranContent(), true, direction, speechLangRight, speechLangLeft, speechTag1, "", "");
                    mainAdapter.addItem(list);
                    // The interpretation list is capped at 50 entries. When it is full, the oldest
                    // entry is dropped before the new one is added, so the size stays at 50.
                    if (interpretList.size() == 50) {
                        interpretList.remove(0);
                        interpretList.add(list);
                    } else {
                        interpretList.add(list);
                    }

                    // Each new segment also adds a history entry of type "同声传译" (simultaneous
                    // interpretation) with the current time in milliseconds as text. That history
                    // is capped at 50 like the row list and is saved under "jilu" in onStop.
                    SubsetBean bean = new SubsetBean();
                    bean.setOriginaltext(data.getResult().getContext());
                    bean.setTranslation(data.getResult().getTranContent());
                    bean.setOriginallang(speechLangLeft);
                    bean.setTranslationlang(speechLangRight);
                    bean.setType("同声传译");
                    bean.setTime(System.currentTimeMillis() + "");
                    if (subsetList.size() == 50) {
                        subsetList.remove(0);
                        subsetList.add(bean);
                    } else {
                        subsetList.add(bean);
                    }
                } else {
                    ((RealTimeBean) mainAdapter.items.get(mainAdapter.items.size() - 1)).setInputText(
                            data.getResult().getContext());
                    ((RealTimeBean) mainAdapter.items.get(mainAdapter.items.size() - 1)).setAfterText(
                            data.getResult().getTranContent());
                    // For a repeated segment, the code overwrites the last entry of the adapter,
                    // interpretList and subsetList. This depends on each of the three ending with
                    // the entry created when this segment first appeared.
                    interpretList.get(interpretList.size() - 1).setInputText(
                            data.getResult().getContext());
                    interpretList.get(interpretList.size() - 1).setAfterText(
                            data.getResult().getTranContent());
                    subsetList.get(subsetList.size() - 1).setOriginaltext(
                            data.getResult().getContext());
                    subsetList.get(subsetList.size() - 1).setTranslation(
                            data.getResult().getTranContent());
                    // The text was changed inside existing beans and no row was added, so a full
                    // refresh is needed to redraw it.
                    mainAdapter.notifyDataSetChanged();
                }

                mainBinding.recyclerView.scrollToPosition(mainAdapter.getItemCount() - 1);
                mainBinding.recyclerView.setItemViewCacheSize(mainAdapter.items.size());
            } else {
                // In conversation modes, partial results are ignored. Only the result flagged
                // isLast becomes a row and a history entry.
                if (isLast) {
                    RealTimeBean list;
                    // With direction 1 the left language is the source and the row takes
                    // speechTag2. Otherwise the languages swap, and the row takes speechTag1. Both
                    // kinds are recorded as "实时对话" (real-time conversation).
                    if (direction == 1) {
                        SubsetBean bean = new SubsetBean();
                        bean.setOriginaltext(data.getResult().getContext());
                        bean.setTranslation(data.getResult().getTranContent());
                        bean.setOriginallang(speechLangLeft);
                        bean.setTranslationlang(speechLangRight);
                        bean.setType("实时对话");
                        bean.setTime(System.currentTimeMillis() + "");
                        if (subsetList != null && subsetList.size() == 50) {
                            subsetList.remove(0);
                            subsetList.add(bean);
                        } else {
                            subsetList.add(bean);
                        }
                        list = new RealTimeBean(data.getResult().getContext(), data.getResult().getTranContent(), true, direction, speechLangLeft, speechLangRight, speechTag2, "", "");
                    } else {
                        SubsetBean bean = new SubsetBean();
                        bean.setOriginaltext(data.getResult().getContext());
                        bean.setTranslation(data.getResult().getTranContent());
                        bean.setOriginallang(speechLangRight);
                        bean.setTranslationlang(speechLangLeft);
                        bean.setType("实时对话");
                        bean.setTime(System.currentTimeMillis() + "");
                        if (subsetList.size() == 50) {
                            subsetList.remove(0);
                            subsetList.add(bean);
                        } else {
                            subsetList.add(bean);
                        }
                        list = new RealTimeBean(data.getResult().getContext(), data.getResult().getTranContent(), true, direction, speechLangRight, speechLangLeft, speechTag1, "", "");
                    }
                    if (waveView != null){
                        waveView.f();
                    }
                    // The last row is removed without checking it. The code expects it to be the
                    // "&&&&&" placeholder added by onAsrStart or WaitTranslationTask, which the
                    // final row then takes the place of.
                    if (mainAdapter.items.size() != 0) {
                        mainAdapter.items.remove(mainAdapter.items.size() - 1);
                    }
                    // resultBeans keeps every final conversation row with no cap; it is the value
                    // WaitTranslationTask returns.
                    resultBeans.add(list);
                    mainAdapter.addItem(list);
                    mainBinding.recyclerView.scrollToPosition(mainAdapter.getItemCount() - 1);
                    mainBinding.recyclerView.setItemViewCacheSize(mainAdapter.items.size());

                    // The bean just added, now the adapter's last item, is appended to realList
                    // with the same 50-entry cap.
                    if (realList.size() == 50) {
                        realList.remove(0);
                        realList.add((RealTimeBean) mainAdapter.items.get(mainAdapter.getItemCount() - 1));
                    } else {
                        realList.add((RealTimeBean) mainAdapter.items.get(mainAdapter.getItemCount() - 1));
                    }
                    // A final result ends the wait that WaitTranslationTask.onPreExecute started,
                    // and closes the wait dialog if one was created.
                    awaitingResult = false;
                    if (waitDialog != null) {
                        waitDialog.dismiss();
                    }
                }
            }
        }

        @Override
        public void onAsrError(@NotNull AsrResultCode data) {
            // Errors get the same empty-state handling as onAsrStop in mode 0. In other modes the
            // trailing row is dropped only while it is still the "&&&&&" placeholder, as in
            // onAsrStop. The network toast is shown whatever the error code.
            if (mode == 0) {
                if (mainAdapter.getItemCount() == 0) {
                    mainBinding.recyclerView.setVisibility(View.GONE);
                    mainBinding.emptyLayout.setVisibility(View.VISIBLE);
                    mainBinding.emptyTitle.setText("点击下方按钮开始倾听");

                    String info = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
                    mainBinding.emptyContent.setText(info.replace(";", "\n"));
                }
                reportUsageAndStop(MainActivity.this);
            } else {
                if (mainAdapter.getItemCount() > 0 && ((RealTimeBean) mainAdapter.items.get(mainAdapter.getItemCount() - 1)).getAfterText().equals("&&&&&")) mainAdapter.items.remove(mainAdapter.getItemCount() - 1);
                mainAdapter.notifyDataSetChanged();
            }
            Toast.makeText(MainActivity.this, "连接超时，请检查网络稍后重试", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onBluetoothAudioDisconnected() {
        }

        @Override
        public void onBluetoothAudioConnected() {
        }
    };

    /**
     * The translation config, recognizer and future belong to the WaitTranslationTask flow.
     * translationFuture must be set before that task runs, because its doInBackground blocks on
     * it.
     */
    public SpeechTranslationConfig translationConfig;
    public SpeechConfig speechConfig2;
    public TranslationRecognizer translationRecognizer;
    public Future<TranslationRecognitionResult> translationFuture;
    /**
     * This is assigned only when translationFuture completes normally. After a failed wait it
     * still holds the previous result.
     */
    public TranslationRecognitionResult lastTranslationResult = null;
    public VoiceRecorder audioHelper;
    public SpeakTextTask speakTask;

    /**
     * This is the history of up to 50 entries, built by onAsrNext. onResume replaces it with the
     * list parsed from "jilu", and onStop writes it back.
     */
    public List<SubsetBean> subsetList = new ArrayList<>();
    public List<SubsetBean> savedHistory;
    /**
     * Holds the five function tabs built in onCreate. The third constructor argument of each
     * equals the mode number passed to switchMode, and its list index is that number minus one.
     */
    public ArrayList mainFunBeans;
    public MainfunAdapter funAdapter;
    public LinearLayoutManager funLayoutManager;
    public int funIndex;

    public MainAdapter mainAdapter;

    /**
     * The sort adapters may be null. showLanguagePicker checks speechSortAdapter and
     * translateSortAdapter before using them, but it uses inputSortAdapter without a check.
     */
    public InputAdapter inputAdapter;
    public NewSortAdapter speechSortAdapter;
    public SpeechToTextAdapter speechToTextAdapter;
    public InputSortAdapter inputSortAdapter;
    public NewSortAdapter translateSortAdapter;
    /**
     * These are the mode-0 rows. The list is capped at 50 in onAsrNext, restored from
     * "interpretList" in onCreate, and saved in onStop.
     */
    public List<RealTimeBean> interpretList = new ArrayList<>();
    /**
     * 实时对话
     */
    public List<RealTimeBean> realList = new ArrayList<>();
    /**
     * These are the typed-translation rows, restored from "inputList". onCreate copies them into
     * inputAdapter.items, so the adapter list and this list are separate objects.
     */
    public List<RealTimeBean> inputList = new ArrayList<>();

    /**
     * These are the recording-to-text rows, restored from "voicetextList" and copied into
     * speechToTextAdapter.messages in onCreate.
     */
    public List<RealTimeBean> voiceTextList = new ArrayList<>();

    /**
     * recordDialog and waveView are read by recordListener: onStopRecording dismisses the dialog,
     * and onVoiceVolume drives the wave.
     */
    public Dialog recordDialog;
    public TextView recordStatusText;
    public WaveLineView waveView;
    public Dialog waitDialog;
    public Dialog languageDialog;

    /**
     * This is the 60-second recording countdown from startRecording. It is cancelled and nulled on
     * a restart, on stopRecording and on a record error, so at most one countdown is ever held
     * here.
     */
    public Job countDownJob;
    /**
     * Gates the translate button in showInputDialog. When it is false, the button sends the user
     * to VipActivity instead of translating.
     */
    public boolean isVip;
    /**
     * -1 means no segment has been seen in the current session; null is the id of a result that
     * carries none.
     */
    public Integer lastSegId = -1;
    /**
     * These are the source and target codes for typed translation (mode 3). In showInputDialog
     * only their first two characters decide whether the word row is shown.
     */
    public String sourceLang = "zh-Hans";
    public String targetLang = "en";
    /**
     * These are the speech language codes for modes 0 and 1. switchMode reloads them from each
     * mode's own preference keys, and the pickers overwrite them.
     */
    public String speechLangLeft = "zh-CN";
    public String speechLangRight = "en-US";
    /**
     * This is the recognition language for mode 4. It is copied into recognitionConfig before each
     * WAV file is recognised.
     */
    public String recognitionLang = "zh-CN";
    public final ArrayList<RealTimeBean> resultBeans = new ArrayList();
    public String inputText = null;
    public final ArrayList<RealTimeBean> pendingBeans = new ArrayList();
    public final ArrayList<RealTimeBean> sessionBeans = new ArrayList();
    public InterpretPopup interpretPopup;
    /**
     * Set to true while a conversation translation is pending, in
     * WaitTranslationTask.onPreExecute, and back to false when onAsrNext delivers a final row.
     */
    public boolean awaitingResult;
    /**
     * mode starts at 1, but onCreate calls switchMode with the intent's "type" extra, which
     * defaults to 0.
     */
    public int mode = 1;
    /**
     * direction 1 means the left speaker talks, translating left to right; other values swap the
     * languages on new rows. inputDirection plays the same role for typed text.
     */
    public int direction = 1;
    public int inputDirection = 1;
    /**
     * These language lists are read by showLanguagePicker. In modes 0 and 1, mode 0 uses the Left
     * lists and every other mode the Right ones; mode 4 uses hotLanguagesRight and voiceLanguages.
     */
    public List<SupprotLanguageBean.CommBean> commLanguagesRight = new ArrayList();
    public List<SupprotLanguageBean.CommBean> commLanguagesLeft = new ArrayList();
    public List<SupprotLanguageBean.CommBean> voiceLanguages = new ArrayList();
    public List<TranslationListBean.CommBean> transCommBeans = new ArrayList();
    public List<SupprotLanguageBean.HotsBean> hotLanguagesRight = new ArrayList();
    public List<SupprotLanguageBean.HotsBean> hotLanguagesLeft = new ArrayList();
    public List<TranslationListBean.HotsBean> transHotBeans = new ArrayList();
    /**
     * This one list is cleared and refilled each time the picker opens in modes 0 or 1, so the
     * hot-language adapter always shows the current mode's entries.
     */
    public final ArrayList hotShown = new ArrayList();
    public BubblePopup bubblePopup;
    /**
     * -1 means the language list is idle, and any other value is its last scroll state. The
     * sidebar follows the scroll position only while this is not -1, so jumps made by the sidebar
     * itself do not feed back into it.
     */
    public int scrollState = -1;
    /**
     * While this is true, a stop report restarts the recorder at once. The countdown's finish
     * action clears it first, so that stop really ends the recording, and onStopRecording sets it
     * back to true afterwards.
     */
    public boolean recordingIdle = true;
    /**
     * Set to true by startRecording. While it is true, every successfully saved file immediately
     * starts the next recording.
     */
    public boolean countingDown = false;
    /**
     * Receives the Recorder's events for recording-to-text. Each saved WAV file becomes a
     * placeholder row and a recognition task, and stops are either restarted or turned into the
     * end of the recording, depending on recordingIdle.
     */
    public final RecordListener recordListener = new RecordListener() {
        @Override
        public void onStartRecording() {
            recordStatusText.setText("录音中");
        }

        @Override
        public void onStopRecording() {
            // A stop that arrives while recordingIdle is true is not treated as the end. The
            // recorder is started again and the dialog stays open.
            if (recordingIdle) {
                recorderRef.start();
                return;
            }
            recordStatusText.setText("录音结束");
            // The dialog is dismissed only if it is showing. recordingIdle is then reset, so the
            // next recording's stops restart it again until its own countdown finishes.
            if (recordDialog.isShowing()) {
                recordDialog.dismiss();
                waveView.f();
                recordingIdle = true;
            }
        }

        @Override
        public void onRecordData(short[] pcmData, int size) {
        }

        @Override
        public void onVoiceVolume(int volume) {
            // The volume is offset and scaled for the wave view. A volume of 55 gives (55 - 40) *
            // 4 = 60, 40 gives 0, and anything below 40 gives a negative value.
            waveView.setVolume((int) (double) ((volume - 40) * 4));
        }

        @Override
        public void onRecordError(int code, String message) {
            recordStatusText.setText("录音错误" + message);
            // Cancelling the countdown here keeps its finish action from calling stopRecording
            // later, after the recording has already failed.
            if (countDownJob != null) {
                countDownJob.cancel(new CancellationException());
                countDownJob = null;
            }
        }

        @Override
        public void onFileSaveSuccess(String filePath, long durationMs) {
            // The new row holds the file path and its duration as text, with "&&&&&" as the
            // pending transcript. The language actually used for recognition is recognitionLang,
            // which is set on the shared recognitionConfig just before execute.
            RealTimeBean txt = new RealTimeBean("", "&&&&&", true, 0, "lang", "", "", filePath, "" + durationMs);
            speechToTextAdapter.messages.add(txt);
            speechToTextAdapter.notifyDataSetChanged();
            mainBinding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
            mainBinding.recyclerView.setItemViewCacheSize(speechToTextAdapter.messages.size());
            RecognizeWavTask task = new RecognizeWavTask();
            task.language = speechLangLeft;
            task.wavPath = filePath;
            task.wavDuration = durationMs;
            recognitionConfig.setSpeechRecognitionLanguage(recognitionLang);
            task.execute();  // 自动调用 doInBackground()

            // While the countdown is active, saving one file chains straight into the next
            // recording, so speech keeps being captured across files until the countdown stops it.
            if (countingDown) {
                startRecording();
            }
        }

        @Override
        public void onFileSaveFailed(String error) {
            // A failed save only shows a toast. No row is added and no recognition runs.
            Toast.makeText(MainActivity.this, "文件保存失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shows a confirmation popup before the screen is cleared. Cancel does nothing, and confirm
     * runs ModeConfirmListener for this activity.
     */
    public static void showClearDialog(final MainActivity activity) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("清屏后您可在历史记录查看");

        ConfirmPopupView popupView = new ConfirmPopupView(activity);
        popupView.title = "使用提示";
        popupView.content = message;
        popupView.confirmText = "好的";
        popupView.showCancelButton = true;
        ModeConfirmListener confirmListener = new ModeConfirmListener(activity);
        popupView.cancelListener = new EmptyCancelListener();
        popupView.confirmListener = confirmListener;
        PopupInfo config = new PopupInfo();
        // This chained assignment turns off both outside-touch and back-press dismissal, so the
        // user must press one of the two buttons.
        config.dismissOnTouchOutside = config.dismissOnBackPressed = Boolean.FALSE;
        popupView.popupInfo = config;
        popupView.show();
    }

    /**
     * 上报体验时长并停止计时
     */
    public static void reportUsageAndStop(MainActivity ctx) {
        // This runs only while the trial timer exists, so a second call after the first report
        // sends nothing. The report goes out on the IO scheduler and its result is handled on the
        // main thread.
        if (ctx.timerDisposable != null) {
            // usedTimes is read before the timer is disposed of, so the report carries the count
            // as of this call.
            int times = ctx.usedTimes;
            (ApiClient.getService().reportSiTimes(times)
                    .subscribeOn(Schedulers.io())).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultDataObserver());
            ctx.timerDisposable.dispose();
            ctx.timerDisposable = null;
        }
    }

    /**
     * 启动 ASR 识别
     */
    public static void startAsrSession(String srcLang, String tgtLang) {
        // The recognizer control is started only when it is not already running, which avoids
        // posting a second start task to its handler. After that the language pair is set and the
        // manager connects.
        SpeechControl.asrManager.addWavHead = true;
        SpeechRecognizerControl sp = SpeechControl.speechRecognizerControl;
        if (!sp.isRunning) {
            ((Handler) sp.handler).post(new RecognizerStartTask(sp));
        }
        SpeechControl.asrManager.setASRLanguage(srcLang, tgtLang);
        SpeechControl.asrManager.startConnect();
    }

    /**
     * 刷新空列表提示文字
     */
    public final void showEmptyHint() {
        // Does nothing when rows exist. Unlike the other empty states, it shows the tips text
        // without splitting it at ';'.
        if (mainAdapter.getItemCount() == 0) {
            mainBinding.recyclerView.setVisibility(View.GONE);
            mainBinding.emptyTitle.setVisibility(View.VISIBLE);
            mainBinding.emptyTitle.setText("点击下方开始讲话");
            String expertTips = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            mainBinding.emptyContent.setText(expertTips);
            mainBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reconfigures the shared list, header and bottom controls for a mode, mostly from that mode's
     * saved preference keys. Mode 2 changes no state here and only requests the camera permission.
     * Mode 5 switches to mode 4 and then opens word learning. Modes 0, 1, 3 and 4 each also record
     * a usage event through viewModel.save.
     */
    public final void switchMode(final LinearLayoutManager layoutManager, final int newMode) {
        // Audio playback is released on every switch except one into mode 4.
        if (newMode != 4) {
            if (AudioPlayer.player != null) {
                AudioPlayer.player.release();
                AudioPlayer.player = null;
            }
        }

        // Every mode other than 1 pauses the real-time fragment. Switching to mode 1 does not
        // resume it here.
        if (newMode != 1) {
            realTimeFragment.pause();
        }

        // The real-time layout and the content layout are exact opposites: mode 1 shows only the
        // first, and every other mode shows only the second.
        mainBinding.realTimeLayout.setVisibility(newMode == 1 ? View.VISIBLE : View.GONE);
        mainBinding.contentLayout.setVisibility(newMode != 1 ? View.VISIBLE : View.GONE);

        switch (newMode) {
            case 0:
                // Mode 0 reads its own keys ("speech01", "speechname01" and so on), separate from
                // mode 1's "speech1" keys, so each mode keeps its own language pair. When nothing
                // is saved, the codes keep their current values; mode 1 resets them instead.
                viewModel.save("点击同声传译");
                mode = 0;
                mainAdapter.displayMode = 0;
                mainBinding.languageLeft.setMaxEms(8);
                if (!AppPreferences.getInstance().getString("speech01").isEmpty()) {
                    speechLangLeft = AppPreferences.getInstance().getString("speech01");
                }
                if (!AppPreferences.getInstance().getString("speech02").isEmpty()) {
                    speechLangRight = AppPreferences.getInstance().getString("speech02");
                }
                // The header shows the saved name, and the target label prefers the saved target
                // text, falling back to the name. The click hint changes only when one was saved.
                if (!AppPreferences.getInstance().getString("speechname01").isEmpty()) {
                    if (!AppPreferences.getInstance().getString("speechtarget01").isEmpty()) {
                        mainBinding.speechTargetLeft.setText(AppPreferences.getInstance().getString("speechtarget01"));
                    } else {
                        mainBinding.speechTargetLeft.setText(AppPreferences.getInstance().getString("speechname01"));
                    }
                    if (!AppPreferences.getInstance().getString("speechclickshow01").isEmpty()) {
                        mainBinding.speechClickShowLeft.setText(AppPreferences.getInstance().getString("speechclickshow01"));
                    }
                    mainBinding.languageLeft.setText(AppPreferences.getInstance().getString("speechname01"));
                } else {
                    mainBinding.languageLeft.setText("中文");
                    mainBinding.speechTargetLeft.setText("中文");
                }
                if (!AppPreferences.getInstance().getString("speechname02").isEmpty()) {
                    mainBinding.languageRight.setText(AppPreferences.getInstance().getString("speechname02"));
                    if (AppPreferences.getInstance().getString("speechtarget02").isEmpty()) {
                        mainBinding.speechTargetRight.setText(AppPreferences.getInstance().getString("speechname02"));
                    } else {
                        mainBinding.speechTargetRight.setText(AppPreferences.getInstance().getString("speechtarget02"));
                    }
                    if (!AppPreferences.getInstance().getString("speechclickshow02").isEmpty()) {
                        mainBinding.speechClickShowRight.setText(AppPreferences.getInstance().getString("speechclickshow02"));
                    }
                } else {
                    mainBinding.speechTargetRight.setText("English");
                    mainBinding.speechClickShowRight.setText("(Click to speak)");
                }
                mainBinding.recyclerView.setAdapter(mainAdapter);
                // The empty state is chosen from interpretList before setData hands that list to
                // the adapter.
                if (interpretList.size() == 0) {
                    mainBinding.recyclerView.setVisibility(View.GONE);
                    mainBinding.emptyLayout.setVisibility(View.VISIBLE);
                    mainBinding.emptyTitle.setText("点击下方按钮开始倾听");
                    String info = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
                    mainBinding.emptyContent.setText(info.replace(";", "\n"));
                } else {
                    mainBinding.recyclerView.setVisibility(View.VISIBLE);
                    mainBinding.emptyLayout.setVisibility(View.GONE);
                }
                mainAdapter.setData(interpretList);
                mainBinding.historyButton.setVisibility(View.VISIBLE);
                mainBinding.languageRight.setVisibility(View.VISIBLE);
                mainBinding.speechToTextButton.setVisibility(View.GONE);
                mainBinding.speechLayout.setVisibility(View.VISIBLE);
                mainBinding.inputLayout.setVisibility(View.GONE);
                mainBinding.realTimeTalkButton.setVisibility(View.GONE);

                break;

            // Mode 1 falls back to "zh-CN" and "en-US" when nothing is saved, so it never keeps
            // codes left over from mode 0.
            case 1:
                viewModel.save("实时对话");
                mode = 1;
                mainAdapter.displayMode = 1;
                mainBinding.languageLeft.setMaxEms(8);
                if (!AppPreferences.getInstance().getString("speech1").isEmpty()) {
                    speechLangLeft = AppPreferences.getInstance().getString("speech1");
                } else {
                    speechLangLeft = "zh-CN";
                }
                if (!AppPreferences.getInstance().getString("speech2").isEmpty()) {
                    speechLangRight = AppPreferences.getInstance().getString("speech2");
                } else {
                    speechLangRight = "en-US";
                }
                if (!AppPreferences.getInstance().getString("speechname1").isEmpty()) {
                    if (!AppPreferences.getInstance().getString("speechtarget1").isEmpty()) {
                        mainBinding.speechTargetLeft.setText(AppPreferences.getInstance().getString("speechtarget1"));
                    } else {
                        mainBinding.speechTargetLeft.setText(AppPreferences.getInstance().getString("speechname1"));
                    }
                    if (!AppPreferences.getInstance().getString("speechclickshow1").isEmpty()) {
                        mainBinding.speechClickShowLeft.setText(AppPreferences.getInstance().getString("speechclickshow1"));
                    }
                    mainBinding.languageLeft.setText(AppPreferences.getInstance().getString("speechname1"));
                } else {
                    mainBinding.languageLeft.setText("中文");
                    mainBinding.speechTargetLeft.setText("中文");
                }
                if (!AppPreferences.getInstance().getString("speechname2").isEmpty()) {
                    mainBinding.languageRight.setText(AppPreferences.getInstance().getString("speechname2"));
                    if (AppPreferences.getInstance().getString("speechtarget2").isEmpty()) {
                        mainBinding.speechTargetRight.setText(AppPreferences.getInstance().getString("speechname2"));
                    } else {
                        mainBinding.speechTargetRight.setText(AppPreferences.getInstance().getString("speechtarget2"));
                    }
                    if (!AppPreferences.getInstance().getString("speechclickshow2").isEmpty()) {
                        mainBinding.speechClickShowRight.setText(AppPreferences.getInstance().getString("speechclickshow2"));
                    }
                } else {
                    mainBinding.speechTargetRight.setText("English");
                    mainBinding.speechClickShowRight.setText("(Click to speak)");
                }
                mainBinding.recyclerView.setAdapter(mainAdapter);
                if (realList.size() == 0) {
                    mainBinding.recyclerView.setVisibility(View.GONE);
                    mainBinding.emptyLayout.setVisibility(View.VISIBLE);
                    mainBinding.emptyTitle.setText("点击下方开始讲话");
                    String tips = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
                    mainBinding.emptyContent.setText(tips.replace(";", "\n"));
                } else {
                    mainBinding.recyclerView.setVisibility(View.VISIBLE);
                    mainBinding.emptyLayout.setVisibility(View.GONE);
                }
                mainAdapter.setData(realList);
                mainBinding.historyButton.setVisibility(View.VISIBLE);
                mainBinding.languageRight.setVisibility(View.VISIBLE);
                mainBinding.speechToTextButton.setVisibility(View.GONE);
                mainBinding.speechLayout.setVisibility(View.VISIBLE);
                mainBinding.inputLayout.setVisibility(View.GONE);
                mainBinding.realTimeTalkButton.setVisibility(View.VISIBLE);
                break;

            // The mode is not changed here. StartPhotographFunction receives the function-list
            // layout manager and runs once the camera permission is granted.
            case 2:
                PermissionManager.INSTANCE.requireCameraPermission("拍照翻译", false, new NullResultFunction(), new StartPhotographFunction(this, layoutManager));
                break;

            case 3:
                viewModel.checkPermission("textTrans", "textTrans", false);
                viewModel.save("输入翻译");
                mode = 3;
                mainBinding.languageLeft.setMaxEms(8);
                // The function list scrolls so that its third entry sits 4 px from the start.
                layoutManager.scrollToPositionWithOffset(2, 4);
                // The text-translation language list (type "2") is fetched on each switch into
                // mode 3. The response goes to the view model through
                // TranslationListResponseObserver.
                MainViewModel model = viewModel;
                (ApiClient.getService()
                        .getTranslationList(CacheStoreKt.getUserId(), "2").subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new TranslationListResponseObserver(model));

                // The saved codes replace the current ones only when they are non-empty. The
                // display names and labels follow the same rule just below.
                if (!AppPreferences.getInstance().getString("input1").isEmpty()) {
                    sourceLang = AppPreferences.getInstance().getString("input1");
                }

                if (!AppPreferences.getInstance().getString("input2").isEmpty()) {
                    targetLang = AppPreferences.getInstance().getString("input2");
                }

                if (!AppPreferences.getInstance().getString("inputname1").isEmpty()) {
                    mainBinding.languageLeft.setText(AppPreferences.getInstance().getString("inputname1"));

                    if (AppPreferences.getInstance().getString("inputTarget1").isEmpty()) {
                        mainBinding.inputTargetLeft.setText(AppPreferences.getInstance().getString("inputname1"));
                    } else {
                        mainBinding.inputTargetLeft.setText(AppPreferences.getInstance().getString("inputTarget1"));
                    }

                    if (!AppPreferences.getInstance().getString("inputClickshow1").isEmpty()) {
                        mainBinding.inputClickShowLeft.setText(AppPreferences.getInstance().getString("inputClickshow1"));
                    }
                }

                if (!AppPreferences.getInstance().getString("inputname2").isEmpty()) {
                    mainBinding.languageRight.setText(AppPreferences.getInstance().getString("inputname2"));

                    if (AppPreferences.getInstance().getString("inputTarget2").isEmpty()) {
                        mainBinding.inputTargetRight.setText(AppPreferences.getInstance().getString("inputname2"));
                    } else {
                        mainBinding.inputTargetRight.setText(AppPreferences.getInstance().getString("inputTarget2"));
                    }

                    if (!AppPreferences.getInstance().getString("inputClickshow2").isEmpty()) {
                        mainBinding.inputClickShowRight.setText(AppPreferences.getInstance().getString("inputClickshow2"));
                    }
                }

                // The defaults are applied after the saved values, so each side that has no saved
                // name falls back to 中文 or 英文/English.
                if (AppPreferences.getInstance().getString("inputname1").isEmpty()) {
                    mainBinding.languageLeft.setText("中文");
                    mainBinding.inputTargetLeft.setText("中文");
                }
                if (AppPreferences.getInstance().getString("inputname2").isEmpty()) {
                    mainBinding.languageRight.setText("英文");
                    mainBinding.inputTargetRight.setText("English");
                }

                // The shared list now shows inputAdapter, so the later empty check counts the
                // typed-translation rows.
                mainBinding.recyclerView.setAdapter(inputAdapter);

                if (inputAdapter.getItemCount() == 0) {
                    mainBinding.recyclerView.setVisibility(View.GONE);
                    mainBinding.emptyLayout.setVisibility(View.VISIBLE);
                    mainBinding.emptyTitle.setText("点击下方开始输入");
                    String text = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();
                    mainBinding.emptyContent.setText(text.replace(";", "\n"));
                } else {
                    mainBinding.recyclerView.setVisibility(View.VISIBLE);
                    mainBinding.emptyLayout.setVisibility(View.GONE);
                }

                mainBinding.languageRight.setVisibility(View.VISIBLE);
                mainBinding.historyButton.setVisibility(View.VISIBLE);
                mainBinding.speechLayout.setVisibility(View.GONE);
                mainBinding.inputLayout.setVisibility(View.VISIBLE);
                mainBinding.speechToTextButton.setVisibility(View.GONE);
                break;

            case 4:
                viewModel.checkPermission("voiceDiscern", "voiceDiscern", false);
                viewModel.save("录音转文字");
                mode = 4;
                layoutManager.scrollToPositionWithOffset(4, 0);
                mainBinding.languageLeft.setMaxEms(15);
                mainBinding.recyclerView.setAdapter(speechToTextAdapter);

                // The display name comes from "speechtotext", but the locale comes from
                // "speechtext". The picker always writes the two together. When no name is saved,
                // recognitionLang keeps its current value.
                if (AppPreferences.getInstance().getString("speechtotext").isEmpty()) {
                    mainBinding.languageLeft.setText("中文");
                } else {
                    mainBinding.languageLeft.setText(AppPreferences.getInstance().getString(
                            "speechtotext"));
                    recognitionLang = AppPreferences.getInstance().getString(
                            "speechtext");
                }
                if (!AppPreferences.getInstance().getString("speechtotextClickshow").isEmpty()) {
                    mainBinding.speechToTextClickShow.setText(AppPreferences.getInstance().getString("speechtotextClickshow"));
                } else {
                    mainBinding.speechToTextClickShow.setText("(点击开始)");
                }

                if (AppPreferences.getInstance().getString("speechtotextTarget").isEmpty()) {
                    if (!AppPreferences.getInstance().getString("speechtotext").isEmpty()) {
                        mainBinding.speechToTextTarget.setText(AppPreferences.getInstance().getString("speechtotext"));
                    } else {
                        mainBinding.speechToTextTarget.setText("中文");
                    }
                } else {
                    mainBinding.speechToTextTarget.setText(AppPreferences.getInstance().getString("speechtotextTarget"));
                }

                if (speechToTextAdapter.getItemCount() != 0) {
                    mainBinding.recyclerView.setVisibility(View.VISIBLE);
                    mainBinding.emptyLayout.setVisibility(View.GONE);
                } else {
                    mainBinding.recyclerView.setVisibility(View.GONE);
                    mainBinding.emptyLayout.setVisibility(View.VISIBLE);
                }
                // The title and the lyzwz tips are set only for an empty list; the visibility was
                // already decided just above.
                if (speechToTextAdapter.getItemCount() == 0) {
                    mainBinding.recyclerView.setVisibility(View.GONE);
                    mainBinding.emptyLayout.setVisibility(View.VISIBLE);
                    mainBinding.emptyTitle.setText("点击下方开始讲话");
                    String talk = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
                    mainBinding.emptyContent.setText(talk.replace(";", "\n"));
                }
                // Mode 4 hides both bottom input layouts, the right language and the history
                // button, leaving only the recording button.
                mainBinding.speechLayout.setVisibility(View.GONE);
                mainBinding.inputLayout.setVisibility(View.GONE);
                mainBinding.languageRight.setVisibility(View.GONE);
                mainBinding.historyButton.setVisibility(View.GONE);
                mainBinding.speechToTextButton.setVisibility(View.VISIBLE);
                break;

            // Word learning first shows recording-to-text behind it. It sets mode 4, selects
            // function item 3 (type 4) and re-enters switchMode with 4, then opens
            // IxleTorActivity on top.
            case 5:
                viewModel.save("单词学习");
                mode = 4;
                MyApp.Companion.setCUTTINGMETHOD(1);
                mainBinding.languageLeft.setMaxEms(15);
                layoutManager.scrollToPositionWithOffset(mode, 0);
                funAdapter.selectItem(3);
                switchMode(layoutManager, 4);
                // The activity is started after switchMode has already set up mode 4, so returning
                // from word learning lands on recording to text.
                startActivity(new Intent(this, IxleTorActivity.class));
                break;
        }
    }

    /**
     * Opens a bottom-sheet text input. sourceSide 1 translates sourceLang to targetLang, and any
     * other side translates the other way. For VIP users, a non-empty text adds a placeholder row
     * and asks the view model to translate it.
     */
    public final void showInputDialog(final int sourceSide) {
        viewModel.save("点击输入翻译下面两个按钮");
        mainBinding.recyclerView.setVisibility(View.VISIBLE);
        mainBinding.emptyLayout.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final View view = View.inflate(this, R.layout.dialog_input_translator, null);
        dialog.setContentView(view);
        final EditText editText = view.findViewById(2131296670);
        LinearLayout linearLayout = view.findViewById(R.id.word_rom);

        String src = sourceLang;
        String tgt = targetLang;

        // Codes are cut to their first two characters; for example "zh-Hans" becomes "zh" and "en"
        // stays "en". The word row is shown only when both codes are zh or en.
        src = src.length() > 2 ? src.substring(0, 2) : src;
        tgt = tgt.length() > 2 ? tgt.substring(0, 2) : tgt;

        if ((src.equals("zh") | src.equals("en")) && (tgt.equals("zh") | tgt.equals("en"))) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // The word row passes the typed text and input = 2 to IxleTorActivity and closes this
        // dialog.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(MainActivity.this, IxleTorActivity.class).putExtra("content", editText.getText().toString()).putExtra("input", 2));
            }
        });

        view.findViewById(R.id.translate_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVip) {
                    RealTimeBean tran = null;
                    inputText = editText.getText().toString();
                    // Empty text requests no translation and adds no row, though the adapter is
                    // still refreshed. Side 1 sets inputDirection 1; any other side with text sets
                    // 2 and reverses the language pair.
                    if (sourceSide == 1 && !inputText.isEmpty()) {
                        inputDirection = 1;
                        viewModel.translate(sourceLang, targetLang, editText.getText().toString());
                        tran = new RealTimeBean("", "&&&&&", true, inputDirection, "", "", "", "", "");
                    } else {
                        if (!inputText.isEmpty()) {
                            inputDirection = 2;
                            tran = new RealTimeBean("", "&&&&&", true, inputDirection, "", "", "", "", "");

                            viewModel.translate(targetLang, sourceLang, editText.getText().toString());
                        }
                    }


                    // The placeholder row carries "&&&&&" as its after-text and no languages; the
                    // code here never fills it in itself.
                    if (tran != null) inputAdapter.items.add(tran);
                    inputAdapter.notifyDataSetChanged();
                    mainBinding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
                    mainBinding.recyclerView.setItemViewCacheSize(speechToTextAdapter.messages.size());
                } else {
                    ToastUtils.showLong("您的使用受限制，解锁获取无限权限!");
                    Intent intent = new Intent(MainActivity.this, VipActivity.class);
                    startActivity(intent);
                }
                // The dialog closes whether a translation started, the text was empty, or the user
                // was sent to VipActivity.
                dialog.dismiss();
            }
        });

        // The dialog is shown at the bottom, as wide as the display and 0.4 of its height; for
        // example, a 2000 px tall display gives an 800 px sheet.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
        Display d = this.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.4);
        p.width = d.getWidth(); //宽度设置为全屏
        dialog.getWindow().setAttributes(p); //设置生效
        dialog.show();
    }

    /**
     * Handles EventBus messages on the main thread. what 3 opens word learning, what 4 selects the
     * input-translation tab (index 2) and switches to mode 3, and what 5 clears every row list and
     * history list along with their adapters. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(Message mg) {
        //EventBus接收跳转和刷新历史
        if (mg.what == 3) {
            switchMode(funLayoutManager, 5);
        } else if (mg.what == 4) {
            funAdapter.selectItem(2);
            funLayoutManager.scrollToPositionWithOffset(0, 0);
            switchMode(funLayoutManager, 3);
        } else if (mg.what == 5) {
            // Clearing also blanks the stored "realList" and "interpretList", so onCreate finds
            // empty strings and skips parsing them. The other stored lists are not touched here.
            subsetList.clear();
            voiceTextList.clear();
            speechToTextAdapter.messages.clear();
            speechToTextAdapter.notifyDataSetChanged();
            speechToTextAdapter.notifyDataSetChanged();
            mainBinding.recyclerView.setVisibility(View.GONE);
            mainBinding.emptyLayout.setVisibility(View.VISIBLE);
            mainBinding.emptyTitle.setText("点击下方开始讲话");
            String voiceTip = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
            mainBinding.emptyContent.setText(voiceTip.replace(";", "\n"));
            realList.clear();
            interpretList.clear();
            mainAdapter.clearItems();
            mainAdapter.notifyDataSetChanged();

            mainBinding.recyclerView.setVisibility(View.GONE);
            mainBinding.emptyLayout.setVisibility(View.VISIBLE);
            mainBinding.emptyTitle.setText(mode == 0 ? "点击下方按钮开始倾听" : "点击下方开始讲话");
            AppPreferences.getInstance().putString("realList", "");
            AppPreferences.getInstance().putString("interpretList", "");
            String cleanTip = (mode == 0) ? CacheStoreKt.getAppInfo().getDataDictionary().getTscy() : CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            mainBinding.emptyContent.setText(cleanTip.replace(";", "\n"));

            inputList.clear();
            inputAdapter.items.clear();
            inputAdapter.notifyDataSetChanged();
            inputAdapter.notifyDataSetChanged();

            mainBinding.recyclerView.setVisibility(View.GONE);
            mainBinding.emptyLayout.setVisibility(View.VISIBLE);
            mainBinding.emptyTitle.setText("点击下方输入翻译");
            String refreshInput = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();
            mainBinding.emptyContent.setText(refreshInput.replace(";", "\n"));
        }
    }

    /**
     * 启动录音并设置倒计时
     */
    public final void startRecording() {
        // Builds a fresh path of the form Audio/<current millis>.wav under the app storage
        // directory, creating the directory if needed, so each recording gets its own file.
        Recorder recorder = this.recorderRef;
        String storageDir = ImageUtils.getStorageDir(this).getAbsolutePath();
        File audioDir = new File(storageDir, "Audio");
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        String filePath = new File(audioDir, System.currentTimeMillis() + ".wav").getAbsolutePath();
        boolean empty = TextUtils.isEmpty(filePath);
        // Output goes to the file only when the recorder has a config; the path itself is never
        // empty here.
        RecordConfig config = recorder.recordConfig;
        if (!empty && config != null) {
            recorder.context.getExternalFilesDir(null).getAbsolutePath();
            recorder.context.getCacheDir().getAbsolutePath();
            recorder.saveToFile = true;
            config.outputPath = filePath;
        } else {
            recorder.saveToFile = false;
            config.outputPath = null;
        }
        // The dictionary gives the silence timeout in seconds, and it is stored multiplied by
        // 1000; for example, "3" becomes 3000. Text that is not numeric makes Integer.valueOf
        // throw NumberFormatException.
        int autoTime = Integer.valueOf(CacheStoreKt.getAppInfo().getDataDictionary().getDiscern_autotime());
        this.recorderRef.callback = recorderCallback;
        this.recorderRef.recordConfig.callback = recorderCallback;
        this.recorderRef.silenceDetector.callback = recorderCallback;
        this.recorderRef.silenceTimeout = autoTime * 1000;
        // The silence check runs every 200 of the recorder's time units.
        this.recorderRef.checkInterval = 200L;
        this.recorderRef.recordListener = recordListener;
        this.recorderRef.start();
        // The screen stays on while recording; stopRecording clears the flag again.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Any earlier countdown is cancelled first, so only the newest recording's 60-second limit
        // is live.
        if (this.countDownJob != null) {
            this.countDownJob.cancel(new CancellationException());
            this.countDownJob = null;
        }
        this.countingDown = true;
        // After 60 seconds the finish action clears recordingIdle before stopping so that
        // onStopRecording finishes the recording instead of restarting it.
        this.countDownJob = TimeUtil.INSTANCE.countDown(60, null, () -> {
            this.recordingIdle = false;
            stopRecording();
            return null;
        });
    }

    /**
     * Opens the full-width language sheet for one side: anotherint 1 is the left side and any
     * other value the right. Its lists and the preference keys it writes depend on the mode. Modes
     * 0 and 1 pick speech languages, mode 3 picks text-translation languages, and mode 4 picks the
     * recognition language. Any other mode gets only the empty sheet.
     */
    public final void showLanguagePicker(final TextView displayView, final int anotherint) {
        languageDialog = new Dialog(MainActivity.this, R.style.ActionSheetDialogStyle);
        View view = View.inflate(MainActivity.this, R.layout.activity_select_language, null);
        languageDialog.setContentView(view);
        final RecyclerView recyclerView = view.findViewById(R.id.language_list);
        RecyclerView recyclerView1 = view.findViewById(R.id.rc_hot_language);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The close button is handled by SwitchClickListener with argument 0.
        view.findViewById(R.id.btn_close).setOnClickListener(new SwitchClickListener(0, this));

        if (mode == 0 || mode == 1) {
            recyclerView1.setLayoutManager(new LinearLayoutManager(this));
            // hotShown is refilled on each opening, because the left and right hot lists differ
            // between mode 0 and mode 1.
            hotShown.clear();
            hotShown.addAll(mode == 0 ? hotLanguagesLeft : hotLanguagesRight);
            TransverseAdapter transverseAdapter = new TransverseAdapter(hotShown);
            recyclerView1.setAdapter(transverseAdapter);

            // A hot pick updates the tapped label, the side's target text and optional click hint,
            // and its locale. It then saves all four values under mode 0's "01"/"02" keys or the
            // other modes' "1"/"2" keys.
            transverseAdapter.itemClickListener = new TransverseAdapter.OnHotItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int pos, SupprotLanguageBean.HotsBean g) {
                    displayView.setText(g.getName());
                    if (anotherint == 1) {
                        speechTag1 = "";
                        if (g.getTarget().isEmpty()) {
                            mainBinding.speechTargetLeft.setText(g.getName());
                        } else {
                            mainBinding.speechTargetLeft.setText(g.getTarget());
                        }

                        if (!g.getClickshow().isEmpty()) {
                            mainBinding.speechClickShowLeft.setText(g.getClickshow());
                        }

                        speechLangLeft = g.getLocale();
                        if (mode == 0) {
                            AppPreferences.getInstance().putString("speechname01", g.getName());
                            AppPreferences.getInstance().putString("speech01", g.getLocale());
                            AppPreferences.getInstance().putString("speechclickshow01", g.getClickshow());
                            AppPreferences.getInstance().putString("speechtarget01", g.getTarget());
                        } else {
                            AppPreferences.getInstance().putString("speechname1", g.getName());
                            AppPreferences.getInstance().putString("speech1", g.getLocale());
                            AppPreferences.getInstance().putString("speechclickshow1", g.getClickshow());
                            AppPreferences.getInstance().putString("speechtarget1", g.getTarget());
                        }
                    } else {
                        speechTag2 = "";
                        speechLangRight = g.getLocale();
                        if (g.getTarget().isEmpty()) {
                            mainBinding.speechTargetRight.setText(g.getName());
                        } else {
                            mainBinding.speechTargetRight.setText(g.getTarget());
                        }
                        if (!g.getClickshow().isEmpty()) {
                            mainBinding.speechClickShowRight.setText(g.getClickshow());
                        }
                        if (mode == 0) {
                            AppPreferences.getInstance().putString("speechname02", g.getName());
                            AppPreferences.getInstance().putString("speech02", g.getLocale());
                            AppPreferences.getInstance().putString("speechclickshow02", g.getClickshow());
                            AppPreferences.getInstance().putString("speechtarget02", g.getTarget());
                        } else {
                            AppPreferences.getInstance().putString("speechname2", g.getName());
                            AppPreferences.getInstance().putString("speech2", g.getLocale());
                            AppPreferences.getInstance().putString("speechclickshow2", g.getClickshow());
                            AppPreferences.getInstance().putString("speechtarget2", g.getTarget());
                        }
                    }
                    languageDialog.dismiss();
                    // Only the hot-list path resets the real-time fragment; a pick from the sorted
                    // list does not.
                    realTimeFragment.resetInit();
                }
            };

            // With no sorted-list adapter, the sheet shows only hot languages, with no sidebar or
            // scroll syncing.
            if (null != speechSortAdapter) {
                recyclerView.setAdapter(speechSortAdapter);
                speechSortAdapter.setList(mode == 0 ? commLanguagesLeft : commLanguagesRight);
                speechSortAdapter.setOnItemClickListener(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer pos) {
                        // The source list is chosen again at click time by mode, so pos indexes
                        // the same list that setList gave the adapter.
                        List<SupprotLanguageBean.CommBean> mateInfo = mode == 0 ? commLanguagesLeft : commLanguagesRight;
                        SupprotLanguageBean.CommBean k = mateInfo.get(pos.intValue());
                        displayView.setText(k.getName());
                        if (anotherint == 1) {
                            speechTag1 = "";
                            if (k.getTarget().isEmpty()) {
                                mainBinding.speechTargetLeft.setText(k.getName());
                            } else {
                                mainBinding.speechTargetLeft.setText(k.getTarget());
                            }
                            if (!k.getClickshow().isEmpty()) {
                                mainBinding.speechClickShowLeft.setText(k.getClickshow());
                            }
                            speechLangLeft = k.getLocale();
                            if (mode == 0) {
                                AppPreferences.getInstance().putString("speechname01", k.getName());
                                AppPreferences.getInstance().putString("speech01", k.getLocale());
                                AppPreferences.getInstance().putString("speechclickshow01", k.getClickshow());
                                AppPreferences.getInstance().putString("speechtarget01", k.getTarget());
                            } else {
                                AppPreferences.getInstance().putString("speechname1", k.getName());
                                AppPreferences.getInstance().putString("speech1", k.getLocale());
                                AppPreferences.getInstance().putString("speechclickshow1", k.getClickshow());
                                AppPreferences.getInstance().putString("speechtarget1", k.getTarget());
                            }
                        } else {
                            speechTag2 = "";
                            speechLangRight = k.getLocale();
                            if (k.getTarget().isEmpty()) {
                                mainBinding.speechTargetRight.setText(k.getName());
                            } else {
                                mainBinding.speechTargetRight.setText(k.getTarget());
                            }
                            if (!k.getClickshow().isEmpty()) {
                                mainBinding.speechClickShowRight.setText(k.getClickshow());
                            }
                            if (mode == 0) {
                                AppPreferences.getInstance().putString("speechname02", k.getName());
                                AppPreferences.getInstance().putString("speech02", k.getLocale());
                                AppPreferences.getInstance().putString("speechclickshow02", k.getClickshow());
                                AppPreferences.getInstance().putString("speechtarget02", k.getTarget());
                            } else {
                                AppPreferences.getInstance().putString("speechname2", k.getName());
                                AppPreferences.getInstance().putString("speech2", k.getLocale());
                                AppPreferences.getInstance().putString("speechclickshow2", k.getClickshow());
                                AppPreferences.getInstance().putString("speechtarget2", k.getTarget());
                            }
                        }
                        languageDialog.dismiss();
                        return null;
                    }
                });
                // A sidebar letter scrolls to the first language whose pinyin initial matches; if
                // none matches, nothing scrolls.
                SideBarLayout rightSidebar = (SideBarLayout) view.findViewById(2131297778);
                rightSidebar.d();
                rightSidebar.setSideBarLayout(new SideBarLayout.a_2(){
                    @Override
                    public void a(String letter) {
                        int index = 0;
                        while(index < (mode==0 ? commLanguagesLeft : commLanguagesRight).size()){
                            String name = (mode==0 ? commLanguagesLeft : commLanguagesRight).get(index).getName();
                            if(PinyinUtils.getFirstLetter(name).equals(letter)){
                                layoutManager.scrollToPositionWithOffset(index, 0);
                                break;
                            }
                            index++;
                        }
                    }
                });
                // While the user scrolls, the sidebar highlight follows the first visible
                // language's pinyin initial.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // The idle state maps to -1, so onScrolled ignores scrolls that happen
                        // while the list is idle.
                        scrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if(scrollState != -1){
                            RecyclerView.LayoutManager currentLayoutManager = recyclerView.getLayoutManager();
                            int index = currentLayoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager)currentLayoutManager).findFirstVisibleItemPosition() : 0;
                            String letter = PinyinUtils.getFirstLetter((mode==0 ? commLanguagesLeft.get(index) : commLanguagesRight.get(index)).getName());
                            rightSidebar.a(letter);
                        }
                    }
                });
            }
        } else if (mode == 3) {
            //输入翻译
            recyclerView1.setLayoutManager(new LinearLayoutManager(this));
            // Mode 3 takes its hot list from transHotBeans and its sorted list from transCommBeans
            // through inputSortAdapter. It saves picks under the "input…" keys, which do not
            // depend on the mode.
            TransverseAdapter2 inputTransverseAdapter = new TransverseAdapter2(transHotBeans);
            recyclerView1.setAdapter(inputTransverseAdapter);

            inputTransverseAdapter.itemClickListener = new TransverseAdapter2.OnTranslationItemClickListener() {

                @Override
                public void onItemClick(RecyclerView parent, View view, int pos, TranslationListBean.HotsBean g) {
                    String str = g.getName();
                    displayView.setText(str);
                    // The left side sets sourceLang and clears inputTag1; the right side sets
                    // targetLang and clears inputTag2.
                    if (anotherint == 1) {
                        //左侧
                        sourceLang = g.getLanguage();
                        inputTag1 = "";
                        if (g.getTarget().isEmpty()) {
                            mainBinding.inputTargetLeft.setText(g.getName());
                        } else {
                            mainBinding.inputTargetLeft.setText(g.getTarget());
                        }
                        if (!g.getClickshow().isEmpty()) {
                            mainBinding.inputClickShowLeft.setText(g.getClickshow());
                        }
                        AppPreferences.getInstance().putString("inputname1", g.getName());
                        AppPreferences.getInstance().putString("input1", g.getLanguage());
                        AppPreferences.getInstance().putString("inputTarget1", g.getTarget());
                        AppPreferences.getInstance().putString("inputClickshow1", g.getClickshow());
                    } else {
                        inputTag2 = "";
                        //右侧
                        if (g.getTarget().isEmpty()) {
                            mainBinding.inputTargetRight.setText(g.getName());
                        } else {
                            mainBinding.inputTargetRight.setText(g.getTarget());
                        }
                        if (!g.getClickshow().isEmpty()) {
                            mainBinding.inputClickShowRight.setText(g.getClickshow());
                        }
                        targetLang = g.getLanguage();
                        AppPreferences.getInstance().putString("inputname2", g.getName());
                        AppPreferences.getInstance().putString("input2", g.getLanguage());
                        AppPreferences.getInstance().putString("inputTarget2", g.getTarget());
                        AppPreferences.getInstance().putString("inputClickshow2", g.getClickshow());
                    }
                    languageDialog.dismiss();
                }
            };

            recyclerView.setAdapter(inputSortAdapter);

            // The sidebar and scroll sync here scan transCommBeans, the list behind
            // inputSortAdapter.
            SideBarLayout leftSidebar = view.findViewById(2131297778);
            leftSidebar.d();
            leftSidebar.setSideBarLayout(new SideBarLayout.a_2() {
                @Override
                public void a(String letter) {
                    for (int i = 0; i < transCommBeans.size(); i++) {
                        String k = transCommBeans.get(i).getName();
                        if (PinyinUtils.getFirstLetter(k).equals(letter)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollState != -1) {
                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        int p = manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : 0;
                        String k = transCommBeans.get(p).getName();
                        String letter = PinyinUtils.getFirstLetter(k);
                        leftSidebar.a(letter);
                    }
                }
            });

            inputSortAdapter.setOnItemClickListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer pos) {
                    TranslationListBean.CommBean k = transCommBeans.get(pos.intValue());
                    displayView.setText(k.getName());
                    if (anotherint == 1) {
                        //左侧
                        sourceLang = k.getLanguage();
                        inputTag1 = "";
                        if (k.getTarget().isEmpty()) {
                            mainBinding.inputTargetLeft.setText(k.getName());
                        } else {
                            mainBinding.inputTargetLeft.setText(k.getTarget());
                        }
                        if (!k.getClickshow().isEmpty()) {
                            mainBinding.inputClickShowLeft.setText(k.getClickshow());
                        }
                        AppPreferences.getInstance().putString("inputname1", k.getName());
                        AppPreferences.getInstance().putString("input1", k.getLanguage());
                        AppPreferences.getInstance().putString("inputTarget1", k.getTarget());
                        AppPreferences.getInstance().putString("inputClickshow1", k.getClickshow());
                    } else {
                        inputTag2 = "";
                        //右侧
                        if (k.getTarget().isEmpty()) {
                            mainBinding.inputTargetRight.setText(k.getName());
                        } else {
                            mainBinding.inputTargetRight.setText(k.getTarget());
                        }
                        if (k.getClickshow() != null && !TextUtils.isEmpty(k.getClickshow())) {
                            mainBinding.inputClickShowRight.setText(k.getClickshow());
                        }
                        targetLang = k.getLanguage();
                        AppPreferences.getInstance().putString("inputname2", k.getName());
                        AppPreferences.getInstance().putString("input2", k.getLanguage());
                        AppPreferences.getInstance().putString("inputTarget2", k.getTarget());
                        AppPreferences.getInstance().putString("inputClickshow2", k.getClickshow());
                    }
                    languageDialog.dismiss();
                    return null;
                }
            });
        } else if (mode == 4) {
            // Mode 4 reuses the right-hand hot speech list, and its sorted list is voiceLanguages
            // through translateSortAdapter.
            recyclerView1.setLayoutManager(new LinearLayoutManager(this));
            final TransverseAdapter transverseAdapter2 = new TransverseAdapter(hotLanguagesRight);
            recyclerView1.setAdapter(transverseAdapter2);

            transverseAdapter2.itemClickListener = new TransverseAdapter.OnHotItemClickListener() {

                @Override
                public void onItemClick(RecyclerView parent, View view, int pos, SupprotLanguageBean.HotsBean g) {
                    mainBinding.speechTargetLeft.setText(g.getName());
                    if (g.getTarget().isEmpty()) {
                        mainBinding.speechToTextTarget.setText(g.getName());
                    } else {
                        mainBinding.speechToTextTarget.setText(g.getTarget());
                    }
                    if (!g.getClickshow().isEmpty()) {
                        mainBinding.speechToTextClickShow.setText(g.getClickshow());
                    } else {
                        mainBinding.speechToTextClickShow.setText("(点击开始)");
                    }
                    // The chosen locale becomes recognitionLang. It is saved under "speechtext",
                    // and the name under "speechtotext", matching the keys switchMode reads for
                    // mode 4.
                    recognitionLang = g.getLocale();
                    AppPreferences.getInstance().putString("speechtotextClickshow", g.getClickshow());
                    AppPreferences.getInstance().putString("speechtotextTarget", g.getTarget());
                    AppPreferences.getInstance().putString("speechtotext", g.getName());
                    AppPreferences.getInstance().putString("speechtext", g.getLocale());
                    languageDialog.dismiss();
                }

            };

            // Sidebar and scroll syncing for mode 4 are set up only when translateSortAdapter
            // exists.
            if (null != translateSortAdapter) {
                recyclerView.setAdapter(translateSortAdapter);

                translateSortAdapter.setOnItemClickListener(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer pos) {
                        SupprotLanguageBean.CommBean k = voiceLanguages.get(pos.intValue());
                        String str = k.getName();
                        displayView.setText(str);

                        mainBinding.speechTargetLeft.setText(k.getName());
                        if (k.getTarget().isEmpty()) {
                            mainBinding.speechToTextTarget.setText(k.getName());
                        } else {
                            mainBinding.speechToTextTarget.setText(k.getTarget());
                        }
                        if (!k.getClickshow().isEmpty()) {
                            mainBinding.speechToTextClickShow.setText(k.getClickshow());
                        } else {
                            mainBinding.speechToTextClickShow.setText("(点击开始)");
                        }
                        recognitionLang = k.getLocale();
                        AppPreferences.getInstance().putString("speechtotextClickshow", k.getClickshow());
                        AppPreferences.getInstance().putString("speechtotextTarget", k.getTarget());
                        AppPreferences.getInstance().putString("speechtotext", k.getName());
                        AppPreferences.getInstance().putString("speechtext", k.getLocale());
                        languageDialog.dismiss();
                        return null;
                    }
                });

                SideBarLayout rightSidebar2 = view.findViewById(2131297778);
                rightSidebar2.d();
                rightSidebar2.setSideBarLayout(new SideBarLayout.a_2() {
                    @Override
                    public void a(String letter) {
                        for (int i = 0; i < voiceLanguages.size(); i++) {
                            SupprotLanguageBean.CommBean k = voiceLanguages.get(i);
                            String str = k.getName();
                            if (PinyinUtils.getFirstLetter(str).equals(letter)) {
                                layoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                });
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        scrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (scrollState != -1) {
                            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                            int index = manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : 0;
                            String name = voiceLanguages.get(index).getName();
                            String letter = PinyinUtils.getFirstLetter(name);
                            rightSidebar2.a(letter);
                        }
                    }
                });
            }
        }
        // The sheet is placed at the bottom of the window with the sheet animation, and its width
        // is set to the display width.
        Window window = languageDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
        Display d = this.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams p = languageDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        if (mode == 0) {
            p.height = (int) (d.getHeight() * 0.8);
        } else {
            p.height = (int) (d.getHeight() * 0.7);
        }
        p.height = (int) (d.getHeight());
        p.width = d.getWidth(); //宽度设置为全屏
        languageDialog.getWindow().setAttributes(p); //设置生效
        languageDialog.show();
    }

    /**
     * Sets up the screen in a set order. First it creates the binding and view model, then the
     * recognizer manager, recorder and adapters, and restores the saved lists. After that it wires
     * the click handlers and calls switchMode with the intent's mode. Last it requests the
     * language lists and observes the view model's results.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration is paired with the unregister call in onDestroy, so message only receives
        // events while this activity exists.
        EventBus.getDefault().register(this);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainBinding.setLifecycleOwner(this);
        AppUtils.registerAppStatusChangedListener(this);

        // commitAllowingStateLoss lets the fragment be attached even if the state has already been
        // saved, at the cost of not restoring that transaction.
        realTimeFragment = new RealTimeFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.synchronous_translation, realTimeFragment)
                .commitAllowingStateLoss();

        maxTimes = CacheStoreKt.getAppInfo().getMaxSiTimes();
        // The recognizer options are set before AsrManager.getInstance receives them together with
        // asrListener.
        AsrOptions.Builder builder = new AsrOptions.Builder();
        builder.model = "stream";
        builder.readTimeout = builder.connectTimeout = 5000L;
        builder.idleTimeout = 3000L;
        builder.maxDuration = 10000L;
        builder.enableVad = true;
        SpeechControl.asrManager = AsrManager.getInstance(this, "YOUR_YOUDAO_APP_KEY", new AsrOptions(builder), asrListener);
        // The manager is torn down with this activity, so the next one gets a manager of its own.
        getLifecycle().addObserver(SpeechControl.asrManager);

        // The recognizer control records from the default microphone source into a fixed WAV file
        // in the same Audio directory that startRecording uses.
        AudioSource audioSource = new AudioSource(MediaRecorder.AudioSource.DEFAULT);
        File audioDir = new File(ImageUtils.getStorageDir(this).getAbsolutePath(), "Audio");
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        File wavFile = new File(audioDir, "youdao.wav");
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "cache");
        SpeechControl.speechRecognizerControl = new SpeechRecognizerControl(audioSource, wavFile, cacheDir, new SpeechLogger());

        // The recorder settings are not applied here; startRecording applies them on each run.
        recognitionConfig = SpeechConfig.fromSubscription(speechKey, speechRegion);
        recorderRef = Recorder.Holder.INSTANCE;

        recorderCallback = new Recorder.RecorderCallback();

        // The first entry, real-time conversation, starts selected. The tab actually chosen is set
        // later from the intent.
        mainFunBeans = new ArrayList<>();
        mainFunBeans.add(new MainFunBean("实时对话", true, 1));
        mainFunBeans.add(new MainFunBean("拍照翻译", false, 2));
        mainFunBeans.add(new MainFunBean("输入翻译", false, 3));
        mainFunBeans.add(new MainFunBean("录音转文字", false, 4));
        mainFunBeans.add(new MainFunBean("单词学习", false, 5));

        funAdapter = new MainfunAdapter(this, mainFunBeans);
        mainBinding.funList.setAdapter(funAdapter);
        funLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mainBinding.funList.setLayoutManager(funLayoutManager);
        funAdapter.listener = new MainFunItemListener(this);
        speechConfig2 = SpeechConfig.fromSubscription(speechKey2, speechRegion2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mainBinding.recyclerView.setLayoutManager(layoutManager);

        // The header starts from mode 1's saved languages. switchMode then reloads it for
        // whichever mode the intent asks for.
        if (!AppPreferences.getInstance().getString("speech1").isEmpty()) {
            speechLangLeft = AppPreferences.getInstance().getString("speech1");
        }
        if (!AppPreferences.getInstance().getString("speech2").isEmpty()) {
            speechLangRight = AppPreferences.getInstance().getString("speech2");
        }

        if (!AppPreferences.getInstance().getString("speechname1").isEmpty()) {
            mainBinding.languageLeft.setText(AppPreferences.getInstance().getString("speechname1"));
            if (AppPreferences.getInstance().getString("speechtarget1").isEmpty()) {
                mainBinding.speechTargetLeft.setText(AppPreferences.getInstance().getString("speechname1"));
            } else {
                mainBinding.speechTargetLeft.setText(AppPreferences.getInstance().getString("speechtarget1"));
            }
            if (!AppPreferences.getInstance().getString("speechclickshow1").isEmpty()) {
                mainBinding.speechClickShowLeft.setText(AppPreferences.getInstance().getString("speechclickshow1"));
            }
        }
        if (!AppPreferences.getInstance().getString("speechname2").isEmpty()) {
            mainBinding.languageRight.setText(AppPreferences.getInstance().getString("speechname2"));
            if (AppPreferences.getInstance().getString("speechtarget2").isEmpty()) {
                mainBinding.speechTargetRight.setText(AppPreferences.getInstance().getString("speechname2"));
            } else {
                mainBinding.speechTargetRight.setText(AppPreferences.getInstance().getString("speechtarget2"));
            }
            if (!AppPreferences.getInstance().getString("speechclickshow2").isEmpty()) {
                mainBinding.speechClickShowRight.setText(AppPreferences.getInstance().getString("speechclickshow2"));
            }
        }

        // Each stored list falls back to the JSON of the current empty list, so a missing key
        // parses to an empty list. A stored empty string, as message writes after a clear, is
        // skipped, and the field keeps its new empty list.
        Type realTimeBeanList = new RealTimeBeanListType().getType();
        AppPreferences voicePrefs = AppPreferences.getInstance();
        String voiceDefault = GsonUtils.toJson(voiceTextList);
        String storedVoice = voicePrefs.preferences.getString("voicetextList", voiceDefault);
        if (!storedVoice.isEmpty()) {
            voiceTextList = (List) GsonUtils.fromJson(storedVoice, realTimeBeanList);
        }

        AppPreferences realPrefs = AppPreferences.getInstance();
        String realDefault = GsonUtils.toJson(realList);
        String storedReal = realPrefs.preferences.getString("realList", realDefault);
        if (!storedReal.isEmpty()) {
            realList = (List) GsonUtils.fromJson(storedReal, realTimeBeanList);
        }

        AppPreferences inputPrefs = AppPreferences.getInstance();
        String inputDefault = GsonUtils.toJson(inputList);
        String storedInput = inputPrefs.preferences.getString("inputList", inputDefault);
        if (!storedInput.isEmpty()) {
            inputList = (List) GsonUtils.fromJson(storedInput, realTimeBeanList);
        }

        AppPreferences interpretPrefs = AppPreferences.getInstance();
        String interpretDefault = GsonUtils.toJson(interpretList);
        String storedInterpret = interpretPrefs.preferences.getString("interpretList", interpretDefault);
        if (!storedInterpret.isEmpty()) {
            interpretList = (List) GsonUtils.fromJson(storedInterpret, realTimeBeanList);
        }

        mainAdapter = new MainAdapter(this);
        mainAdapter.supportedLanguages = CacheStoreKt.getAppInfo().getDataDictionary().getSpeech();

        inputAdapter = new InputAdapter(this);
        inputAdapter.supportedLanguages = CacheStoreKt.getAppInfo().getDataDictionary().getSpeech();

        speechToTextAdapter = new SpeechToTextAdapter(this);

        // mainAdapter starts on realList. switchMode then swaps in the list and adapter for the
        // actual mode.
        mainBinding.recyclerView.setAdapter(mainAdapter);
        mainAdapter.setData(realList);
        // inputAdapter and speechToTextAdapter get copies of the restored lists' elements, not the
        // lists themselves.
        ArrayList inputItems = inputAdapter.items;
        inputItems.clear();
        inputItems.addAll(inputList);
        inputAdapter.notifyDataSetChanged();
        ArrayList voiceMessages = speechToTextAdapter.messages;
        voiceMessages.clear();
        voiceMessages.addAll(voiceTextList);
        speechToTextAdapter.notifyDataSetChanged();

        // Only the tips text is set here. The title is left for switchMode, which runs right
        // after.
        if (mainAdapter.getItemCount() == 0) {
            mainBinding.recyclerView.setVisibility(View.GONE);
            mainBinding.emptyLayout.setVisibility(View.VISIBLE);
            String talk = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            mainBinding.emptyContent.setText(talk.replace(";", "\n"));
        }
        mainBinding.historyButton.setOnClickListener(new HistoryClickListener(this));

        mainAdapter.listener = new TranslateItemClickListener(this);
        mainBinding.clearButton.setOnClickListener(new ClearHistoryClickListener(this));

        inputAdapter.callback = new SecondTranslateItemClickListener(this);
        mainBinding.recyclerView.addItemDecoration(new SpacesItemDecoration());

        mainBinding.realTimeRetryButton.setOnClickListener(new RealTimeTalkRetryClickListener(this));

        mainBinding.realTimeTalkButton.setOnClickListener(new RealTimeTalkClickListener(this));

        mainBinding.tabTwoButton.setOnClickListener(new SwapLanguageClickListener(this));
        mainBinding.languageLeft.setOnClickListener(new TabOneClickListener(this));
        mainBinding.languageRight.setOnClickListener(new TabTwoClickListener(this));

        mainBinding.inputButtonLeft.setOnClickListener(new TextTransOneClickListener(this));
        mainBinding.inputButtonRight.setOnClickListener(new TextTransTwoClickListener(this));

        mainBinding.speechToTextButton.setOnClickListener(new SpeechToTextClickListener(this));

        // Without a "type" extra the value is 0, so index -1 is selected and mode 0 opens. Type 3,
        // for example, selects index 2 and opens mode 3.
        int modeIndex = getIntent().getIntExtra("type", 0);
        funAdapter.selectItem(modeIndex - 1);
        switchMode(funLayoutManager, modeIndex);

        (ApiClient.getService()
                .getSupportLanguages(CacheStoreKt.getUserId(), "2").subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SupportLanguageResponseObserver(viewModel));
        (ApiClient.getService()
                .getSupportLanguages(CacheStoreKt.getUserId(), "1").subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new VoiceLanguageResponseObserver(viewModel));
        (ApiClient.getService()
                .getSpeechLanguages(CacheStoreKt.getUserId()).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SpeechLanguageResponseObserver(viewModel));

        // LiveData hands its latest value to each observer once the activity is started, so
        // responses that arrive before these registrations are still delivered.
        viewModel.supportLiveData.observe(this, new SupportedLanguageObserver(this));
        viewModel.hotLanguagesLiveData.observe(this, new CommLanguageObserver(this));
        viewModel.hotTextLiveData.observe(this, new TranslationListObserver2(this));
        viewModel.speechLanguagesLiveData.observe(this, new LanguageListObserver4(this));
        viewModel.languageListLiveData.observe(this, new LanguageListObserver(this));
        viewModel.translateResultLiveData.observe(this, new TextTranslateObserver(this));
        viewModel.permissionResultLiveData.observe(this, new ResultCodeObserver(this));
        viewModel.textLiveData.observe(this, new VoiceEventObserver(this));
        viewModel.messageLiveData.observe(this, new TranslateFailedObserver(this));

        // Only the constructor is called; any effect on the window comes from KeyboardAdjuster
        // itself.
        new KeyboardAdjuster(this);
    }

    /**
     * Only the listeners registered in onCreate are removed here; the recognizer manager ends
     * through its own lifecycle observer.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterAppStatusChangedListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the history from "jilu" each time the screen returns, replacing subsetList only when
     * parsing gives a non-null list. It then re-checks the permission for the current mode; mode 2
     * has no check.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Type listType = new TypeToken<List<SubsetBean>>() {
        }.getType();
        savedHistory = (List<SubsetBean>) GsonUtils.fromJson(AppPreferences.getInstance().getString("jilu"), listType);
        if (savedHistory != null) {
            subsetList = savedHistory;
        }
        if (mode == 0) {
            viewModel.checkPermission("si", "si", false);
        } else if (mode == 1) {
            viewModel.checkPermission("voiceTrans", "voiceTrans", false);
        } else if (mode == 3) {
            viewModel.checkPermission("textTrans", "textTrans", false);
        } else if (mode == 4) {
            viewModel.checkPermission("voiceDiscern", "voiceDiscern", false);
        }
    }

    /**
     * Each list is saved only when it is non-empty, so an emptied list keeps its last stored value
     * unless something else writes that key.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (subsetList.size() != 0) {
            AppPreferences.getInstance().putString("jilu", GsonUtils.toJson(subsetList));
        }
        if (voiceTextList.size() != 0) {
            AppPreferences.getInstance().putString("voicetextList", GsonUtils.toJson(voiceTextList));
        }

        if (realList.size() != 0) {
            AppPreferences.getInstance().putString("realList", GsonUtils.toJson(realList));
        }

        if (inputList.size() != 0) {
            AppPreferences.getInstance().putString("inputList", GsonUtils.toJson(inputList));
        }

        if (interpretList.size() != 0) {
            AppPreferences.getInstance().putString("interpretList", GsonUtils.toJson(interpretList));
        }
    }

    /**
     * Ends the current recording. It clears the recorder's running flag, deactivates the silence
     * detector and waits for its thread, cancels the countdown and lets the screen turn off. If
     * the recorder was not running, only the detector is stopped, and this time with a null check.
     */
    public final void stopRecording() {
        Recorder recorder = this.recorderRef;
        boolean isWriting = recorder.running.get();

        if (isWriting) {
            recorder.running.set(false);
            SilenceDetector detector = recorder.silenceDetector;
            detector.active = false;
            Thread thread = detector.thread;
            if (thread != null) {
                try {
                    // join blocks the calling thread until the detector thread exits. An interrupt
                    // during the wait is only printed, and the thread reference is cleared anyway.
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            detector.thread = null;
        } else {
            SilenceDetector detector = recorder.silenceDetector;
            if (detector != null) {
                detector.active = false;
                Thread thread = detector.thread;
                if (thread != null) {
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                detector.thread = null;
            }
        }

        if (this.countDownJob != null) {
            this.countDownJob.cancel(new CancellationException());
            this.countDownJob = null;
        }

        // This undoes the keep-screen-on flag set in startRecording.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Changes between foreground and background are ignored; both callbacks are empty.
     */
    @Override
    public final void onBackground(Activity activity) {
    }

    @Override
    public final void onForeground(Activity activity) {
    }

    /**
     * Speaks text aloud through the synthesis config. language, text and anchorView must be set
     * before execute, because onPreExecute reads anchorView on the UI thread and doInBackground
     * reads the other two.
     */
    public final class SpeakTextTask extends AsyncTask<String, Integer, Void> {

        public String language;
        public String text;
        public View anchorView;

        /**
         * This is the play button inside anchorView, shown as busy in every mode except 0.
         * HideViewTask receives this task to hide it again.
         */
        public ProgressBar progressBar;

        @Override
        protected Void doInBackground(String... strings) {
            // The language is written into the shared speechConfig2, so it stays set for every
            // later synthesis until another task changes it.
            speechConfig2.setSpeechSynthesisLanguage(language);
            SpeechSynthesizer synthesizer = new SpeechSynthesizer(speechConfig2);
            SpeechSynthesisResult result = null;
            try {
                // SpeakText blocks this background thread until synthesis finishes or is
                // cancelled.
                result = synthesizer.SpeakText(text);
                LoadingDialog2.dismiss();
                // HideViewTask runs on the UI thread whatever the outcome.
                if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    runOnUiThread(new HideViewTask(this));
                } else if (result.getReason() == ResultReason.Canceled) {
                    runOnUiThread(new HideViewTask(this));
                    ToastUtils.showShort("语音播放失败");
                }
            } catch (Exception ex) {
                runOnUiThread(new HideViewTask(this));
                ToastUtils.showShort("语音播放失败");
            } finally {
                // Both the result, when there is one, and the synthesizer are closed on success,
                // cancellation or exception.
                if (result != null) {
                    result.close();
                }
                synthesizer.close();
            }

            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = (ProgressBar) anchorView.findViewById(R.id.play_btn);
            if (mode != 0) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Recognises a single utterance from a saved WAV file with the shared recognitionConfig. The
     * outcome goes to RecognitionResultTask on the UI thread, and a failure leaves the "&&&&&"
     * placeholder row as it is.
     */
    public final class RecognizeWavTask extends AsyncTask<String, Void, Void> {

        public final MainActivity outer = MainActivity.this;

        public String language;
        public String wavPath;
        public long wavDuration;

        @Override
        protected Void doInBackground(String... strings) {
            try {
                AudioConfig audioConfig = AudioConfig.fromWavFileInput(wavPath);
                SpeechRecognizer recognizer = new SpeechRecognizer(recognitionConfig, audioConfig);
                Future<SpeechRecognitionResult> result = recognizer.recognizeOnceAsync();
                // get blocks this background thread until recognition completes.
                SpeechRecognitionResult res = result.get();
                runOnUiThread(new RecognitionResultTask(this, res));
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Waits for a pending conversation translation. onPreExecute adds a placeholder row and sets
     * awaitingResult. doInBackground blocks on translationFuture and then passes the work to
     * TranslationResultTask on the UI thread, and onPostExecute closes waitDialog.
     */
    public final class WaitTranslationTask extends AsyncTask<String, Void, ArrayList<RealTimeBean>> {

        public final MainActivity outer = MainActivity.this;

        @Override
        protected ArrayList<RealTimeBean> doInBackground(String... strings) {
            try {
                // translationFuture must already be set. If the wait fails, lastTranslationResult
                // keeps its previous value, and TranslationResultTask still runs.
                lastTranslationResult = translationFuture.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            runOnUiThread(new TranslationResultTask(this));

            // Returns the shared resultBeans list, which onPostExecute does not use.
            return resultBeans;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            awaitingResult = true;
            // This is the same placeholder as in onAsrStart. Its language order follows direction,
            // and the final row from onAsrNext takes its place.
            RealTimeBean txt = direction == 1 ? new RealTimeBean("", "&&&&&", false, direction, speechLangLeft, speechLangRight, "", "", "")
                    : new RealTimeBean("", "&&&&&", false, direction, speechLangRight, speechLangLeft, "", "", "");
            mainAdapter.addItem(txt);
            mainBinding.recyclerView.scrollToPosition(mainAdapter.getItemCount() - 1);
            mainBinding.recyclerView.setItemViewCacheSize(mainAdapter.items.size());
        }

        /**
         * Assumes waitDialog has been created before this task runs.
         */
        @Override
        protected void onPostExecute(ArrayList<RealTimeBean> result) {
            waitDialog.dismiss();
        }
    }
}
