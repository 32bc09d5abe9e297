/*
 * Shows one saved translation record, read from the intent extra "details", and fills or hides
 * views according to the record's type string. It offers playback of a stored audio file, copying
 * text to the clipboard, and reading the translation aloud. Tapping the language area asks the
 * view model for speech languages for the translation's language. The observer set up in
 * initObserve opens a bottom picker each time a list arrives, and choosing an entry starts
 * SpeakTextTask through LanguageSelectListener. That task uses the speechConfig built in initData.
 */
package com.talrivel.translator.ui.record;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.SeletedReadAdapter;
import com.talrivel.translator.bean.LanguageRead;
import com.talrivel.translator.bean.SubsetBean;
import com.talrivel.translator.databinding.ActivityRecordDetailsBinding;
import com.talrivel.translator.utils.AudioPlayer;
import com.talrivel.translator.utils.LoadingDialog2;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class RecordDetailsActivity extends BaseActivityMVVM<ActivityRecordDetailsBinding, RecordDetailsViewModel> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Built once in initData from the key and region below. Each SpeakTextTask sets its language
     * on this same object before creating a synthesizer, so the last chosen locale stays on it.
     */
    public SpeechConfig speechConfig;

    /**
     * The record read from the intent extra "details". initData uses it immediately, so the
     * activity depends on that extra being present and holding a SubsetBean.
     */
    public SubsetBean subsetBean;

    public final String subscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";

    public final String speechRegion = "chinaeast2";

    @Override // com.weldevel.mvvmsmart.base.BaseActivityMVVM
    public final void initData() {
        Window window = getWindow();
        // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lets
        // the layout extend under the status bar.
        window.getDecorView().setSystemUiVisibility(1280);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; the window needs it before
        // setStatusBarColor takes effect. Color 0 is fully transparent.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons. It is
            // OR-ed in so the layout flags set above are kept, and the flags are written back only
            // when the bit was missing.
            int systemUiVisibility = decorView.getSystemUiVisibility() | 8192;
            if (decorView.getSystemUiVisibility() != systemUiVisibility) {
                decorView.setSystemUiVisibility(systemUiVisibility);
            }
        }
        // 67108864 is FLAG_TRANSLUCENT_STATUS. It is cleared because a translucent status bar
        // would take the place of the transparent color set above.
        getWindow().clearFlags(67108864);
        this.speechConfig = SpeechConfig.fromSubscription(this.subscriptionKey, this.speechRegion);
        Intent intent = getIntent();
        this.subsetBean = (SubsetBean) intent.getSerializableExtra("details");
        // getTime holds epoch milliseconds as a string, shown to the minute. A non-numeric value
        // throws NumberFormatException here, before any view is filled.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.valueOf(this.subsetBean.getTime()).longValue()));
        TextView textView = (TextView) findViewById(R.id.type);
        TextView textView2 = (TextView) findViewById(R.id.time);
        TextView textView3 = (TextView) findViewById(R.id.original);
        TextView textView4 = (TextView) findViewById(R.id.translation);
        TextView textView5 = (TextView) findViewById(R.id.audio_time);
        ImageView imageView = (ImageView) findViewById(R.id.audio_play_ic);
        ImageView imageView2 = (ImageView) findViewById(R.id.language);
        TextView textView6 = (TextView) findViewById(R.id.audio_countdown);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.audio_play_linearlayout);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.language_constraint);
        // The type string picks which views show (8 is View.GONE, 0 is View.VISIBLE). This first
        // branch hides the original text and shows the audio row, with the audio length followed
        // by a closing quote mark. It also hides the language button. A type matching no branch
        // leaves every view as the layout defines it.
        if (this.subsetBean.getType().equals("录音转文字")) {
            textView.setText(this.subsetBean.getType());
            textView2.setText(format);
            textView3.setVisibility(8);
            textView4.setText(this.subsetBean.getTranslation());
            linearLayout.setVisibility(0);
            textView6.setText(this.subsetBean.getAudiiotime() + "”");
            imageView2.setVisibility(8);
        } else if (this.subsetBean.getType().equals("拍照翻译")) {
            textView.setText(this.subsetBean.getType());
            textView2.setText(format);
            textView3.setVisibility(0);
            textView3.setText(this.subsetBean.getOriginaltext());
            textView4.setText(this.subsetBean.getTranslation());
        } else if (this.subsetBean.getType().equals("输入翻译")) {
            textView.setText(this.subsetBean.getType());
            textView2.setText(format);
            textView3.setVisibility(0);
            textView3.setText(this.subsetBean.getOriginaltext());
            textView4.setText(this.subsetBean.getTranslation());
        } else if (this.subsetBean.getType().equals("实时对话")) {
            textView.setText(this.subsetBean.getType());
            textView2.setText(format);
            textView3.setVisibility(0);
            textView3.setText(this.subsetBean.getOriginaltext());
            textView4.setText(this.subsetBean.getTranslation());
        } else if (this.subsetBean.getType().equals("同声传译")) {
            textView.setText(this.subsetBean.getType());
            textView2.setText(format);
            textView3.setVisibility(0);
            textView3.setText(this.subsetBean.getOriginaltext());
            textView4.setText(this.subsetBean.getTranslation());
            imageView2.setVisibility(8);
        }
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Strip the region part ("xx-YY" -> "xx") before asking for the speech languages
                if (RecordDetailsActivity.this.subsetBean.getTranslationlang().length() > 2 && RecordDetailsActivity.this.subsetBean.getTranslationlang().contains("-")) {
                    // e.g. "zh-CN" becomes "zh"; a code of two characters or fewer, or one
                    // without "-" such as "yue", is sent unchanged.
                    RecordDetailsViewModel recordDetailsViewModel = (RecordDetailsViewModel) RecordDetailsActivity.this.viewModel;
                    RecordDetailsActivity recordDetailsActivity = RecordDetailsActivity.this;
                    recordDetailsViewModel.loadLanguages(recordDetailsActivity.subsetBean.getTranslationlang().substring(0, recordDetailsActivity.subsetBean.getTranslationlang().indexOf("-")));
                    return;
                }
                RecordDetailsActivity.this.viewModel.loadLanguages(RecordDetailsActivity.this.subsetBean.getTranslationlang());
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RecordDetailsActivity.this.finish();
            }
        });
        // Sets the frame animation as the icon background and starts it, then plays the stored
        // audio path. On completion the static play icon replaces the animation. Each tap restarts
        // the animation and calls AudioPlayer.play again.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                imageView.setBackgroundResource(R.drawable.audio_animation);
                ((AnimationDrawable) imageView.getBackground()).start();
                AudioPlayer.play(RecordDetailsActivity.this.subsetBean.getAudioPath(), new MediaPlayer.OnCompletionListener() {
                    public final void onCompletion(MediaPlayer mediaPlayer) {
                        imageView.setBackgroundResource(R.mipmap.whitevideoplay);
                    }
                });
            }
        });
        // Copies the text of the binding's textView to the clipboard under the label "Label". It
        // then shows a full-width copy notice at the top of the screen: 48 is Gravity.TOP, and -1
        // and -2 are MATCH_PARENT and WRAP_CONTENT.
        this.binding.imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ((ClipboardManager) RecordDetailsActivity.this.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", RecordDetailsActivity.this.binding.textView.getText().toString()));
                Dialog dialog = new Dialog(RecordDetailsActivity.this, R.style.dialogstyle);
                dialog.setContentView(View.inflate(RecordDetailsActivity.this, R.layout.copy_success_layout, null));
                Window window = dialog.getWindow();
                window.setGravity(48);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -2;
                window.setAttributes(attributes);
                dialog.show();
                // Each tap creates its own Timer. DismissDialogTask closes the notice after 2000
                // ms and cancels that timer, so its thread does not linger.
                Timer timer = new Timer();
                timer.schedule(new DismissDialogTask(dialog, timer), 2000);
            }
        });
    }

    @Override // com.weldevel.mvvmsmart.base.BaseActivityMVVM
    public final int getLayoutId() {
        return R.layout.activity_record_details;
    }

    @Override // com.weldevel.mvvmsmart.base.BaseActivityMVVM
    public final int initVariableId() {
        return 0;
    }

    /**
     * Speaks text in locale off the main thread. Both fields must be set before execute; the
     * execute parameters are ignored. As an inner class, each instance is bound to one activity
     * and uses that activity's speechConfig.
     */
    public final class SpeakTextTask extends AsyncTask<String, Void, Void> {
        public String locale;
        public String text;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            LoadingDialog2.show(RecordDetailsActivity.this);
        }

        @Override
        public final Void doInBackground(String... strArr) {
            // The language goes onto the shared config before the synthesizer is built, because
            // the synthesizer takes its settings when it is created.
            RecordDetailsActivity.this.speechConfig.setSpeechSynthesisLanguage(this.locale);
            SpeechSynthesizer speechSynthesizer = new SpeechSynthesizer(RecordDetailsActivity.this.speechConfig);
            try {
                // SpeakText blocks this background thread until synthesis finishes. The loading
                // dialog from onPreExecute is dismissed on both the success path and the exception
                // path. The synthesizer is closed in finally in either case.
                SpeechSynthesisResult SpeakText = speechSynthesizer.SpeakText(this.text);
                LoadingDialog2.dismiss();
                SpeakText.close();
            } catch (Exception e) {
                LoadingDialog2.dismiss();
            } finally {
                speechSynthesizer.close();
            }
            return null;
        }
    }

    @Override // com.weldevel.mvvmsmart.base.BaseActivityMVVM
    public final void initObserve() {
        // Each new list opens a fresh picker dialog. LiveData also delivers a list it already
        // holds to this observer when the observer becomes active.
        this.viewModel.languages.observe(this, new Observer<List<LanguageRead>>() {
            public void onChanged(List<LanguageRead> list) {
                Dialog dialog = new Dialog(RecordDetailsActivity.this, R.style.dialogstyle);
                View inflate = View.inflate(RecordDetailsActivity.this, R.layout.home_dialog_bottom, null);
                dialog.setContentView(inflate);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.read_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(RecordDetailsActivity.this));
                SeletedReadAdapter seletedReadAdapter = new SeletedReadAdapter(list);
                recyclerView.setAdapter(seletedReadAdapter);
                // The listener receives the dialog so it can close the picker once a language is
                // chosen.
                seletedReadAdapter.itemClickListener = new LanguageSelectListener(RecordDetailsActivity.this, dialog);
                Window window = dialog.getWindow();
                // 80 is Gravity.BOTTOM. The dialog spans the display's width and 40 percent of its
                // height; for example, a display 2000 pixels high gives an 800-pixel dialog, and
                // the int cast drops any fraction.
                window.setGravity(80);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                Display defaultDisplay = RecordDetailsActivity.this.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.height = (int) (((double) defaultDisplay.getHeight()) * 0.4d);
                attributes.width = defaultDisplay.getWidth();
                dialog.getWindow().setAttributes(attributes);
                dialog.show();
            }
        });
    }
}
