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

/**
 * Handles the string events posted from the main screen. Each known value opens one feature, and
 * any other value falls through to default and does nothing.
 */
public final class VoiceEventObserver implements Observer {
    public final MainActivity activity;

    public VoiceEventObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null String. Any other type fails the cast with
        // ClassCastException, and a null String throws NullPointerException in the switch.
        switch ((String) obj) {
            case "si":
                // The tap is saved before the limit check, so blocked taps are recorded too.
                activity.viewModel.save("\u70b9\u51fb\u540c\u58f0\u4f20\u8bd1\u5f00\u59cb\u6309\u94ae");
                // Only a limitState of exactly "-3" blocks. Any other value, including null, opens
                // the panel, because TextUtils.equals returns false against null.
                if (!TextUtils.equals("-3", activity.viewModel.limitState.getValue())) {
                    activity.binding.voicePanel.setVisibility(0);
                    activity.binding.textPanel.setVisibility(8);
                    // The popup is built once and kept on the activity, so its dismiss listener is
                    // attached only on first creation.
                    if (activity.interpretPopup == null) {
                        activity.interpretPopup = new InterpretPopup(activity);
                        activity.interpretPopup.setOnDismissListener(new InterpretPopupDismissListener(activity));
                    }
                    // On both sides zh-CN is renamed zh-CHS for startRecognition, and every other
                    // code passes unchanged. Recognition starts before the popup is shown.
                    MainActivity.startRecognition(activity.sourceLanguage.equals("zh-CN") ? "zh-CHS" : activity.sourceLanguage,
                            !activity.targetLanguage.equals("zh-CN") ? activity.targetLanguage : "zh-CHS");
                    String sourceName = activity.binding.sourceLanguageText.getText().toString();
                    String targetName = activity.binding.targetLanguageText.getText().toString();
                    // cut the language names at the first full-width or ASCII opening bracket
                    int sourceBracket = sourceName.indexOf("\uff08", 0);
                    int targetBracket = targetName.indexOf("\uff08", 0);
                    if (sourceBracket == -1) {
                        sourceBracket = sourceName.indexOf("(", 0);
                    }
                    if (targetBracket == -1) {
                        targetBracket = targetName.indexOf("(", 0);
                    }
                    // For example "Abc(Def)" gives "Abc". A space before the bracket stays in the
                    // label, and a name with no bracket is used whole.
                    String sourceLabel = sourceBracket != -1 ? sourceName.substring(0, sourceBracket) : sourceName;
                    String targetLabel = targetBracket != -1 ? targetName.substring(0, targetBracket) : targetName;
                    activity.interpretPopup.showLocation(activity.binding.popupAnchor, sourceLabel, targetLabel);
                } else {
                    ToastUtils.a("\u60a8\u7684\u4f7f\u7528\u53d7\u9650\u5236\uff0c\u89e3\u9501\u83b7\u53d6\u65e0\u9650\u6743\u9650!\uff01", 1);
                    activity.startActivity(new Intent(activity, VipActivity.class));
                }
                return;
            case "textTrans1":
                this.activity.showInputDialog(0x01);
                return;
            case "textTrans2":
                this.activity.showInputDialog(0x02);
                return;
            case "voiceDiscern":
                // This feature is gated on usageAllowed, not on limitState as the "si" branch is.
                if (activity.usageAllowed) {
                    activity.viewModel.save("\u5f55\u97f3\u8f6c\u6587\u5b57\u70b9\u51fb\u4e0b\u9762\u6309\u94ae");
                    activity.binding.voicePanel.setVisibility(0);
                    activity.binding.textPanel.setVisibility(8);
                    // A new dialog is created on every tap and replaces the activity's previous
                    // reference.
                    activity.recordDialog = new Dialog(activity, 2131951912);
                    View view = View.inflate(activity, 2131493319, null);
                    activity.recordText = (TextView) view.findViewById(2131297895);
                    // The activity's waveLineView now points into this dialog, replacing any
                    // earlier one.
                    activity.waveLineView = (WaveLineView) view.findViewById(2131298113);
                    activity.recordDialog.setContentView(view);
                    activity.waveLineView.c();
                    ((RelativeLayout) view.findViewById(2131297806)).setOnClickListener(new RecordLayoutClickListener(activity));
                    activity.startRecording();
                    view.findViewById(2131297803).setOnClickListener(new RecordViewClickListener(activity));
                    activity.recordDialog.setOnDismissListener(new RecordDialogDismissListener(activity));
                    Window window = activity.recordDialog.getWindow();
                    // Gravity 80 is Gravity.BOTTOM, so the dialog sits at the bottom of the
                    // screen.
                    window.setGravity(80);
                    window.setWindowAnimations(2131952792);
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams attributes = activity.recordDialog.getWindow().getAttributes();
                    // The dialog is sized to full display width and 40% of display height, so a
                    // 2000 px tall display gives 800 px.
                    attributes.height = (int) (defaultDisplay.getHeight() * 0.4);
                    attributes.width = defaultDisplay.getWidth();
                    activity.recordDialog.getWindow().setAttributes(attributes);
                    activity.recordDialog.show();
                } else {
                    ToastUtils.a("\u60a8\u7684\u4f7f\u7528\u53d7\u9650\u5236\uff0c\u89e3\u9501\u83b7\u53d6\u65e0\u9650\u6743\u9650!", 1);
                    activity.startActivity(new Intent(activity, VipActivity.class));
                }
                return;
            case "voiceTrans":
                // Both modes are logged before the limit check, so blocked taps are saved as well.
                if (activity.voiceMode == 0) {
                    activity.viewModel.save("\u70b9\u51fb\u540c\u58f0\u4f20\u8bd1\u6309\u94ae");
                } else {
                    activity.viewModel.save("\u70b9\u51fb\u5b9e\u65f6\u5bf9\u8bdd\u4e24\u4e2a\u6309\u94ae");
                }
                if (!activity.usageAllowed) {
                    ToastUtils.a("\u60a8\u7684\u4f7f\u7528\u53d7\u9650\u5236\uff0c\u89e3\u9501\u83b7\u53d6\u65e0\u9650\u6743\u9650!\uff01", 1);
                    activity.startActivity(new Intent(activity, VipActivity.class));
                    return;
                }
                // A tap while isRecognizing is set only shows a toast; no dialog is built and
                // nothing starts.
                if (activity.isRecognizing) {
                    ToastUtils.a("\u4e0a\u6b21\u8bc6\u522b\u8fd8\u672a\u7ed3\u675f\uff0c\u8bf7\u7b49\u5f85", 0);
                    return;
                }
                activity.binding.voicePanel.setVisibility(0);
                activity.binding.textPanel.setVisibility(8);
                activity.voiceDialog = new Dialog(activity, 2131951912);
                View view = View.inflate(activity, 2131493349, null);
                activity.voiceDialog.setContentView(view);
                activity.waveLineView = (WaveLineView) view.findViewById(2131298113);
                activity.waveLineView.c();
                TextView textView = (TextView) view.findViewById(2131296533);
                ImageView imageView = (ImageView) view.findViewById(2131296469);
                // language codes prefixed with "wy" go through startRecognition, the others through Azure speech
                String sourcePrefix = activity.sourceLanguage.length() >= 2 ? activity.sourceLanguage.substring(0, 2) : "";
                String targetPrefix = activity.targetLanguage.length() >= 2 ? activity.targetLanguage.substring(0, 2) : "";
                if (!sourcePrefix.equals("wy") && !targetPrefix.equals("wy")) {
                    activity.voiceDialog.setCanceledOnTouchOutside(false);
                    imageView.setVisibility(8);
                } else {
                    activity.voiceDialog.setCanceledOnTouchOutside(true);
                    textView.setVisibility(0);
                }
                // This runs after the prefix check and overrides it. In voiceMode 0 the dialog
                // always cancels on outside touch and shows the text view, whatever the codes are.
                if (activity.voiceMode == 0) {
                    activity.voiceDialog.setCanceledOnTouchOutside(true);
                    textView.setVisibility(0);
                }
                textView.setOnClickListener(new VoiceTextClickListener(activity));
                imageView.setOnClickListener(new VoiceImageClickListener(activity));
                activity.voiceDialog.setOnDismissListener(new VoiceDialogDismissListener(activity));
                Window window = activity.voiceDialog.getWindow();
                window.setGravity(80);
                window.setWindowAnimations(2131952792);
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = activity.voiceDialog.getWindow().getAttributes();
                attributes.height = (int) (defaultDisplay.getHeight() * 0.4);
                attributes.width = defaultDisplay.getWidth();
                activity.voiceDialog.getWindow().setAttributes(attributes);
                activity.voiceDialog.show();
                String region = activity.speechRegion;
                String key = activity.speechKey;
                boolean sourceIsWy = sourcePrefix.equals("wy");
                boolean targetIsWy = targetPrefix.equals("wy");
                // With speakingSide 1 the source language is recognized and translated to the
                // target. Any other value runs the reverse direction.
                if (activity.speakingSide == 1) {
                    // speaking in the source language, translating into the target language
                    if (activity.voiceMode == 0) {
                        MainActivity.startRecognition(activity.sourceLanguage.equals("zh-CN") ? "zh-CHS" : activity.sourceLanguage,
                                !activity.targetLanguage.equals("zh-CN") ? activity.targetLanguage : "zh-CHS");
                    } else if (!sourceIsWy && !targetIsWy) {
                        // The recorder, config and recognizer are recreated for each session and
                        // replace the ones held on the activity.
                        activity.voiceRecorder = new VoiceRecorder(activity, activity.waveLineView);
                        activity.voiceRecorder.start();
                        activity.translationConfig = SpeechTranslationConfig.fromSubscription(key, region);
                        activity.translationConfig.setSpeechRecognitionLanguage(activity.sourceLanguage);
                        activity.translationConfig.addTargetLanguage(activity.targetLanguage);
                        activity.recognizer = new TranslationRecognizer(activity.translationConfig);
                        // recognizeOnceAsync returns a Future that completes after a single
                        // utterance. It is stored on the activity before RecognitionTask is
                        // started.
                        activity.recognitionResult = activity.recognizer.recognizeOnceAsync();
                        activity.new RecognitionTask().execute(new String[0]);
                    } else if (sourceIsWy && targetIsWy) {
                        String source = activity.sourceLanguage;
                        // Only the text after the first "-" is passed, so "wy-xx" gives "xx".
                        // Without a "-", indexOf returns -1 and the whole code is used.
                        String from = source.substring(source.indexOf("-") + 1, activity.sourceLanguage.length());
                        String target = activity.targetLanguage;
                        MainActivity.startRecognition(from, target.substring(target.indexOf("-") + 1, activity.targetLanguage.length()));
                    } else if (sourceIsWy && !targetIsWy) {
                        // The zh-CN to zh-CHS renaming applies only to the side that has no "wy"
                        // prefix.
                        if (activity.targetLanguage.equals("zh-CN")) {
                            String source = activity.sourceLanguage;
                            MainActivity.startRecognition(source.substring(source.indexOf("-") + 1, activity.sourceLanguage.length()), "zh-CHS");
                        } else {
                            String source = activity.sourceLanguage;
                            MainActivity.startRecognition(source.substring(source.indexOf("-") + 1, activity.sourceLanguage.length()), activity.targetLanguage);
                        }
                    } else if (!sourceIsWy && targetIsWy) {
                        if (activity.sourceLanguage.equals("zh-CN")) {
                            String target = activity.targetLanguage;
                            MainActivity.startRecognition("zh-CHS", target.substring(target.indexOf("-") + 1, activity.targetLanguage.length()));
                        } else {
                            String source = activity.sourceLanguage;
                            String target = activity.targetLanguage;
                            MainActivity.startRecognition(source, target.substring(target.indexOf("-") + 1, activity.targetLanguage.length()));
                        }
                    }
                } else {
                    // speaking in the target language, translating back into the source language
                    if (!sourceIsWy && !targetIsWy) {
                        activity.voiceRecorder = new VoiceRecorder(activity, activity.waveLineView);
                        activity.voiceRecorder.start();
                        activity.translationConfig = SpeechTranslationConfig.fromSubscription(key, region);
                        // The roles are swapped here: the target language is recognized and the
                        // source language is the translation target.
                        activity.translationConfig.setSpeechRecognitionLanguage(activity.targetLanguage);
                        activity.translationConfig.addTargetLanguage(activity.sourceLanguage);
                        activity.recognizer = new TranslationRecognizer(activity.translationConfig);
                        activity.recognitionResult = activity.recognizer.recognizeOnceAsync();
                        activity.new RecognitionTask().execute(new String[0]);
                    } else if (sourceIsWy && targetIsWy) {
                        String target = activity.targetLanguage;
                        String from = target.substring(target.indexOf("-") + 1, activity.targetLanguage.length());
                        String source = activity.sourceLanguage;
                        MainActivity.startRecognition(from, source.substring(source.indexOf("-") + 1, activity.sourceLanguage.length()));
                    } else if (sourceIsWy && !targetIsWy) {
                        if (activity.targetLanguage.equals("zh-CN")) {
                            String source = activity.sourceLanguage;
                            MainActivity.startRecognition("zh-CHS", source.substring(source.indexOf("-") + 1, activity.sourceLanguage.length()));
                        } else {
                            String target = activity.targetLanguage;
                            String source = activity.sourceLanguage;
                            MainActivity.startRecognition(target, source.substring(source.indexOf("-") + 1, activity.sourceLanguage.length()));
                        }
                    } else if (!sourceIsWy && targetIsWy) {
                        if (activity.sourceLanguage.equals("zh-CN")) {
                            String target = activity.targetLanguage;
                            MainActivity.startRecognition(target.substring(target.indexOf("-") + 1, activity.targetLanguage.length()), "zh-CHS");
                        } else {
                            String target = activity.targetLanguage;
                            MainActivity.startRecognition(target.substring(target.indexOf("-") + 1, activity.targetLanguage.length()), activity.sourceLanguage);
                        }
                    }
                }
                return;
            default:
        }
    }
}
