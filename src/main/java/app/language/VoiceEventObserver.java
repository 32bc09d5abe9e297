/*
 * Dispatches string commands from a LiveData to the MainActivity it holds, opening the
 * InterpretPopup, the text input dialog, the recording dialog, or the voice translation dialog.
 * Each branch reads and replaces the activity's fields directly, so the observer shares all its
 * state with that activity. The two voice branches check VIP status, swap the empty layout for the
 * list, and build a bottom dialog 40% of the screen tall before starting capture. Voice
 * translation picks its engine per language pair: codes starting with "wy", and mode 0 in
 * direction 1, go through startAsrSession, while other pairs use an Azure SpeechTranslationConfig
 * with a one-shot recognizer that WaitTranslationTask then awaits.
 */
package app.language;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.ui.vip.VipActivity;
import com.talrivel.translator.utils.VoiceRecorder;
import com.talrivel.translator.widget.InterpretPopup;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;

import jaygoo.widget.wlv.WaveLineView;

public final class VoiceEventObserver implements Observer {
    /**
     * The activity whose fields every branch reads and overwrites; it is held for this observer's
     * whole lifetime.
     */
    public final MainActivity activity;

    public VoiceEventObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // obj must be a String: any other type throws ClassCastException, and a null String throws
        // NullPointerException in the switch. Values with no case fall to default and do nothing.
        switch ((String) obj) {
            case "si":
                // The event label goes to viewModel.save before the limit check, so it is saved
                // even when the user is then sent to VipActivity.
                activity.viewModel.save("\u70b9\u51fb\u540c\u58f0\u4f20\u8bd1\u5f00\u59cb\u6309\u94ae");
                // Only a siCodeLiveData value of "-3" blocks the session; any other value, null
                // included, lets it start, since TextUtils.equals accepts null.
                if (!TextUtils.equals("-3", activity.viewModel.siCodeLiveData.getValue())) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the list replaces the empty
                    // placeholder; the voice branches below do the same.
                    activity.mainBinding.recyclerView.setVisibility(0);
                    activity.mainBinding.emptyLayout.setVisibility(8);
                    // The popup and its dismiss listener are built only once and reused on later
                    // taps, because interpretPopup stays set on the activity.
                    if (activity.interpretPopup == null) {
                        activity.interpretPopup = new InterpretPopup(activity);
                        activity.interpretPopup.setOnDismissListener(new SpeechCleanupPopupDismissListener(activity));
                    }
                    // On both sides zh-CN is renamed zh-CHS for startAsrSession, and every other
                    // code passes unchanged. Recognition starts before the popup is shown.
                    MainActivity.startAsrSession(activity.speechLangLeft.equals("zh-CN") ? "zh-CHS" : activity.speechLangLeft,
                            !activity.speechLangRight.equals("zh-CN") ? activity.speechLangRight : "zh-CHS");
                    String sourceName = activity.mainBinding.languageLeft.getText().toString();
                    String targetName = activity.mainBinding.languageRight.getText().toString();
                    // cut the language names at the first full-width or ASCII opening bracket
                    int sourceBracket = sourceName.indexOf("\uff08", 0);
                    int targetBracket = targetName.indexOf("\uff08", 0);
                    // The full-width bracket is searched first, and the ASCII one only when there
                    // is none. Example: "English (US)" has no full-width bracket and an ASCII one
                    // at index 8, giving "English " with its trailing space kept. A name with no
                    // bracket passes whole.
                    if (sourceBracket == -1) {
                        sourceBracket = sourceName.indexOf("(", 0);
                    }
                    if (targetBracket == -1) {
                        targetBracket = targetName.indexOf("(", 0);
                    }
                    String sourceLabel = sourceBracket != -1 ? sourceName.substring(0, sourceBracket) : sourceName;
                    String targetLabel = targetBracket != -1 ? targetName.substring(0, targetBracket) : targetName;
                    activity.interpretPopup.showLocation(activity.mainBinding.rootLayout, sourceLabel, targetLabel);
                } else {
                    ToastUtils.showLong("\u60a8\u7684\u4f7f\u7528\u53d7\u9650\u5236\uff0c\u89e3\u9501\u83b7\u53d6\u65e0\u9650\u6743\u9650!\uff01");
                    activity.startActivity(new Intent(activity, VipActivity.class));
                }
                return;
            case "textTrans1":
                // textTrans1 and textTrans2 differ only in the code, 1 or 2, passed to
                // showInputDialog.
                this.activity.showInputDialog(0x01);
                return;
            case "textTrans2":
                this.activity.showInputDialog(0x02);
                return;
            case "voiceDiscern":
                // Unlike si, this gate reads isVip rather than siCodeLiveData, and the event is
                // saved only for VIP users.
                if (activity.isVip) {
                    activity.viewModel.save("\u5f55\u97f3\u8f6c\u6587\u5b57\u70b9\u51fb\u4e0b\u9762\u6309\u94ae");
                    activity.mainBinding.recyclerView.setVisibility(0);
                    activity.mainBinding.emptyLayout.setVisibility(8);
                    // Each tap creates a new Dialog and stores it in recordDialog; the previous
                    // reference is overwritten without being dismissed here.
                    activity.recordDialog = new Dialog(activity, 2131951912);
                    View view = View.inflate(activity, 2131493319, null);
                    activity.recordStatusText = (TextView) view.findViewById(2131297895);
                    activity.waveView = (WaveLineView) view.findViewById(2131298113);
                    activity.recordDialog.setContentView(view);
                    activity.waveView.c();
                    ((RelativeLayout) view.findViewById(2131297806)).setOnClickListener(new ResetClickListener(activity));
                    // Recording starts before the second button's listener, the dismiss listener
                    // and the window size are set, and before show(), so capture is already
                    // running when the dialog appears.
                    activity.startRecording();
                    view.findViewById(2131297803).setOnClickListener(new DismissRecordDialogClickListener(activity));
                    activity.recordDialog.setOnDismissListener(new ResetStateDismissListener(activity));
                    Window window = activity.recordDialog.getWindow();
                    // 80 is Gravity.BOTTOM. The dialog spans the display width and 0.4 of its
                    // height: a 2400 px tall display gives (int) 960.0 = 960.
                    window.setGravity(80);
                    window.setWindowAnimations(2131952792);
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams attributes = activity.recordDialog.getWindow().getAttributes();
                    attributes.height = (int) (defaultDisplay.getHeight() * 0.4);
                    attributes.width = defaultDisplay.getWidth();
                    activity.recordDialog.getWindow().setAttributes(attributes);
                    activity.recordDialog.show();
                } else {
                    ToastUtils.showLong("\u60a8\u7684\u4f7f\u7528\u53d7\u9650\u5236\uff0c\u89e3\u9501\u83b7\u53d6\u65e0\u9650\u6743\u9650!");
                    activity.startActivity(new Intent(activity, VipActivity.class));
                }
                return;
            case "voiceTrans":
                // Mode 0 and every other mode save different event labels, and the VIP check comes
                // after, so non-VIP taps are saved too.
                if (activity.mode == 0) {
                    activity.viewModel.save("\u70b9\u51fb\u540c\u58f0\u4f20\u8bd1\u6309\u94ae");
                } else {
                    activity.viewModel.save("\u70b9\u51fb\u5b9e\u65f6\u5bf9\u8bdd\u4e24\u4e2a\u6309\u94ae");
                }
                if (!activity.isVip) {
                    ToastUtils.showLong("\u60a8\u7684\u4f7f\u7528\u53d7\u9650\u5236\uff0c\u89e3\u9501\u83b7\u53d6\u65e0\u9650\u6743\u9650!\uff01");
                    activity.startActivity(new Intent(activity, VipActivity.class));
                    return;
                }
                // While awaitingResult is true, the tap only shows a short toast and builds no
                // dialog.
                if (activity.awaitingResult) {
                    ToastUtils.showShort("\u4e0a\u6b21\u8bc6\u522b\u8fd8\u672a\u7ed3\u675f\uff0c\u8bf7\u7b49\u5f85");
                    return;
                }
                activity.mainBinding.recyclerView.setVisibility(0);
                activity.mainBinding.emptyLayout.setVisibility(8);
                activity.waitDialog = new Dialog(activity, 2131951912);
                View view = View.inflate(activity, 2131493349, null);
                activity.waitDialog.setContentView(view);
                activity.waveView = (WaveLineView) view.findViewById(2131298113);
                activity.waveView.c();
                TextView textView = (TextView) view.findViewById(2131296533);
                ImageView imageView = (ImageView) view.findViewById(2131296469);
                // language codes prefixed with "wy" go through startAsrSession, the others through Azure speech
                String sourcePrefix = activity.speechLangLeft.length() >= 2 ? activity.speechLangLeft.substring(0, 2) : "";
                // Codes shorter than two characters get an empty prefix, so they never count as
                // "wy" and substring cannot throw.
                String targetPrefix = activity.speechLangRight.length() >= 2 ? activity.speechLangRight.substring(0, 2) : "";
                // For a pair with no "wy" side, an outside tap cannot cancel the dialog and the
                // image button is hidden. A pair with a "wy" side allows outside cancel and shows
                // the text button.
                if (!sourcePrefix.equals("wy") && !targetPrefix.equals("wy")) {
                    activity.waitDialog.setCanceledOnTouchOutside(false);
                    imageView.setVisibility(8);
                } else {
                    activity.waitDialog.setCanceledOnTouchOutside(true);
                    textView.setVisibility(0);
                }
                // Mode 0 overrides the choice above: outside taps cancel and the text button is
                // shown whatever the prefixes are.
                if (activity.mode == 0) {
                    activity.waitDialog.setCanceledOnTouchOutside(true);
                    textView.setVisibility(0);
                }
                textView.setOnClickListener(new DismissWaitDialogClickListener(activity));
                imageView.setOnClickListener(new DismissWaitDialogClickListenerAlt(activity));
                activity.waitDialog.setOnDismissListener(new SpeechCleanupDismissListener(activity));
                Window window = activity.waitDialog.getWindow();
                window.setGravity(80);
                window.setWindowAnimations(2131952792);
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = activity.waitDialog.getWindow().getAttributes();
                attributes.height = (int) (defaultDisplay.getHeight() * 0.4);
                attributes.width = defaultDisplay.getWidth();
                activity.waitDialog.getWindow().setAttributes(attributes);
                // The dialog is shown before recognition starts. Region and key are used only by
                // the two Azure branches.
                activity.waitDialog.show();
                String region = activity.speechRegion;
                String key = activity.speechKey;
                boolean sourceIsWy = sourcePrefix.equals("wy");
                boolean targetIsWy = targetPrefix.equals("wy");
                // Any direction other than 1 takes the else branch. Within each direction the four
                // prefix combinations are disjoint, so exactly one start path runs.
                if (activity.direction == 1) {
                    // speaking in the source language, translating into the target language
                    if (activity.mode == 0) {
                        // In direction 1, mode 0 takes this path whatever the prefixes are, with
                        // only the zh-CN to zh-CHS rename, so a "wy" code is passed with its
                        // prefix still on.
                        MainActivity.startAsrSession(activity.speechLangLeft.equals("zh-CN") ? "zh-CHS" : activity.speechLangLeft,
                                !activity.speechLangRight.equals("zh-CN") ? activity.speechLangRight : "zh-CHS");
                    } else if (!sourceIsWy && !targetIsWy) {
                        // A new VoiceRecorder bound to the wave view replaces audioHelper and
                        // starts recording before the Azure config is built.
                        activity.audioHelper = new VoiceRecorder(activity, activity.waveView);
                        activity.audioHelper.startRecording();
                        // The previous config is closed before the field is overwritten; the
                        // previous recognizer reference is just replaced.
                        if (activity.translationConfig != null) {
                            activity.translationConfig.close();
                        }
                        // The left code is the recognition language and the right code the only
                        // target, both passed as they stand with no zh-CHS rename.
                        activity.translationConfig = SpeechTranslationConfig.fromSubscription(key, region);
                        activity.translationConfig.setSpeechRecognitionLanguage(activity.speechLangLeft);
                        activity.translationConfig.addTargetLanguage(activity.speechLangRight);
                        activity.translationRecognizer = new TranslationRecognizer(activity.translationConfig);
                        // recognizeOnceAsync returns a Future that completes after a single
                        // utterance. It is stored on the activity before WaitTranslationTask is
                        // started.
                        activity.translationFuture = activity.translationRecognizer.recognizeOnceAsync();
                        activity.new WaitTranslationTask().execute(new String[0]);
                    } else if (sourceIsWy && targetIsWy) {
                        String source = activity.speechLangLeft;
                        // A "wy" code is cut after its first hyphen: "wy-en" gives "en". Without a
                        // hyphen, indexOf returns -1, substring starts at 0, and the whole code is
                        // passed with its prefix.
                        String from = source.substring(source.indexOf("-") + 1, activity.speechLangLeft.length());
                        String target = activity.speechLangRight;
                        MainActivity.startAsrSession(from, target.substring(target.indexOf("-") + 1, activity.speechLangRight.length()));
                    } else if (sourceIsWy && !targetIsWy) {
                        // Only the non-"wy" side gets the zh-CN to zh-CHS rename; the "wy" side is
                        // stripped in both cases.
                        if (activity.speechLangRight.equals("zh-CN")) {
                            String source = activity.speechLangLeft;
                            MainActivity.startAsrSession(source.substring(source.indexOf("-") + 1, activity.speechLangLeft.length()), "zh-CHS");
                        } else {
                            String source = activity.speechLangLeft;
                            MainActivity.startAsrSession(source.substring(source.indexOf("-") + 1, activity.speechLangLeft.length()), activity.speechLangRight);
                        }
                    } else if (!sourceIsWy && targetIsWy) {
                        if (activity.speechLangLeft.equals("zh-CN")) {
                            String target = activity.speechLangRight;
                            MainActivity.startAsrSession("zh-CHS", target.substring(target.indexOf("-") + 1, activity.speechLangRight.length()));
                        } else {
                            String source = activity.speechLangLeft;
                            String target = activity.speechLangRight;
                            MainActivity.startAsrSession(source, target.substring(target.indexOf("-") + 1, activity.speechLangRight.length()));
                        }
                    }
                } else {
                    // speaking in the target language, translating back into the source language
                    if (!sourceIsWy && !targetIsWy) {
                        // Unlike direction 1, mode 0 has no special path here, so it follows the
                        // prefix branches like any other mode.
                        activity.audioHelper = new VoiceRecorder(activity, activity.waveView);
                        activity.audioHelper.startRecording();
                        if (activity.translationConfig != null) {
                            activity.translationConfig.close();
                        }
                        activity.translationConfig = SpeechTranslationConfig.fromSubscription(key, region);
                        activity.translationConfig.setSpeechRecognitionLanguage(activity.speechLangRight);
                        activity.translationConfig.addTargetLanguage(activity.speechLangLeft);
                        activity.translationRecognizer = new TranslationRecognizer(activity.translationConfig);
                        activity.translationFuture = activity.translationRecognizer.recognizeOnceAsync();
                        activity.new WaitTranslationTask().execute(new String[0]);
                    } else if (sourceIsWy && targetIsWy) {
                        String target = activity.speechLangRight;
                        // Both sides are stripped and swapped: left "wy-en" and right "wy-fr" give
                        // startAsrSession("fr", "en").
                        String from = target.substring(target.indexOf("-") + 1, activity.speechLangRight.length());
                        String source = activity.speechLangLeft;
                        MainActivity.startAsrSession(from, source.substring(source.indexOf("-") + 1, activity.speechLangLeft.length()));
                    } else if (sourceIsWy && !targetIsWy) {
                        // The zh-CN check is on the right code, the non-"wy" one, which is passed
                        // first here.
                        if (activity.speechLangRight.equals("zh-CN")) {
                            String source = activity.speechLangLeft;
                            MainActivity.startAsrSession("zh-CHS", source.substring(source.indexOf("-") + 1, activity.speechLangLeft.length()));
                        } else {
                            String target = activity.speechLangRight;
                            String source = activity.speechLangLeft;
                            MainActivity.startAsrSession(target, source.substring(source.indexOf("-") + 1, activity.speechLangLeft.length()));
                        }
                    } else if (!sourceIsWy && targetIsWy) {
                        // Here the left code is the non-"wy" one, so it is the one checked for
                        // zh-CN, and it is passed second.
                        if (activity.speechLangLeft.equals("zh-CN")) {
                            String target = activity.speechLangRight;
                            MainActivity.startAsrSession(target.substring(target.indexOf("-") + 1, activity.speechLangRight.length()), "zh-CHS");
                        } else {
                            String target = activity.speechLangRight;
                            MainActivity.startAsrSession(target.substring(target.indexOf("-") + 1, activity.speechLangRight.length()), activity.speechLangLeft);
                        }
                    }
                }
                return;
            default:
        }
    }
}
