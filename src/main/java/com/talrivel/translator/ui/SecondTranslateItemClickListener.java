/*
 * Handles clicks and long clicks on rows of inputAdapter by preparing a new
 * MainActivity.SpeakTextTask with the clicked view and the row's getAfterText() text. It records
 * the row position in funIndex and a branch code in resultCount: 3 for the view with id
 * ll_laguage_img or a long click, 4 for other views. When a reading is already known, from the row
 * or from the static inputTag2 or inputTag1, the task gets it and runs at once. Otherwise a
 * language code derived from the row is passed to viewModel.loadSpeechTag, and the task is left
 * unstarted with no language set.
 */
package com.talrivel.translator.ui;

import android.view.View;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.MainAdapter;
import com.talrivel.translator.bean.RealTimeBean;

public final class SecondTranslateItemClickListener implements MainAdapter.OnItemActionListener {

    public final MainActivity activity;
    
    public SecondTranslateItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(View view, int position, RealTimeBean bean) {

        String language;
        // Both values are written on every click, before the branch is chosen.
        activity.funIndex = position;
        if (view.getId() == R.id.ll_laguage_img) {
            activity.resultCount = 3;

            if (bean.getLANGUAGEREADING().isEmpty() && MainActivity.inputTag2.equals("")) {
                // 无播报语音时先按语言请求，"wy" 开头的语言代码从第 4 位起才是真正的代码
                if (bean.getAfterLanguage().length() > 2){
                    // Trace: "ab" is used whole; "abcd" becomes "ab"; "wy_fr" becomes "fr" from
                    // index 3; "wyx" stays "wy" because it has no fourth character.
                    language = bean.getAfterLanguage().substring(0,2);
                    if (language.equals("wy")){
                        if (bean.getAfterLanguage().length() >= 4){
                            language = bean.getAfterLanguage().substring(3,bean.getAfterLanguage().length());
                        }
                    }
                }else {
                    language = bean.getAfterLanguage();
                }
                // The task is only stored here, not executed; execute() is called only in the
                // branch that already has a reading.
                activity.speakTask = activity.new SpeakTextTask();
                activity.speakTask.anchorView = view;
                activity.speakTask.text = bean.getAfterText();
                activity.viewModel.loadSpeechTag(language);
            } else {
                // An empty reading here implies inputTag2 is set. setLanguageReadingAt is called
                // before the reading is copied into the task.
                if (bean.getLANGUAGEREADING().equals("")) {
                    activity.inputAdapter.setLanguageReadingAt(position, MainActivity.inputTag2);
                }

                activity.speakTask = activity.new SpeakTextTask();
                activity.speakTask.anchorView = view;
                activity.speakTask.text = bean.getAfterText() ;
                activity.speakTask.language = bean.getLANGUAGEREADING();
                activity.speakTask.execute();
            }

        } else {

            activity.resultCount = 4;
            // Any view other than ll_laguage_img lands here and checks inputTag1 instead of
            // inputTag2, with the same code derivation.
            if (bean.getLANGUAGEREADING().isEmpty() && MainActivity.inputTag1.equals("")){
                if (bean.getAfterLanguage().length() > 2){
                    language = bean.getAfterLanguage().substring(0,2);
                    if (language.equals("wy")){
                        if (bean.getAfterLanguage().length() >= 4){
                            language = bean.getAfterLanguage().substring(3,bean.getAfterLanguage().length());
                        }
                    }
                }else {
                    language = bean.getAfterLanguage();
                }

                activity.speakTask = activity.new SpeakTextTask();
                activity.speakTask.anchorView = view;
                activity.speakTask.text = bean.getAfterText() ;
                activity.viewModel.loadSpeechTag(language);
            }else {
                if (bean.getLANGUAGEREADING().equals("")){
                    activity.inputAdapter.setLanguageReadingAt(position,MainActivity.inputTag1);
                }


                activity.speakTask = activity.new SpeakTextTask();
                activity.speakTask.anchorView = view;
                activity.speakTask.text = bean.getAfterText() ;
                activity.speakTask.language = bean.getLANGUAGEREADING();
                activity.speakTask.execute();
            }

        }
    }

    @Override
    public final void onItemLongClick(View view, int position, RealTimeBean bean) {
        String language;
        activity.funIndex = position;
        activity.resultCount = 3;
        if (bean.getAfterLanguage().length() > 2){
            language = bean.getAfterLanguage().substring(0,2);
            if (language.equals("wy")){
                if (bean.getAfterLanguage().length() >= 4){
                    language = bean.getAfterLanguage().substring(3,bean.getAfterLanguage().length());
                }
            }
        }else {
            language = bean.getAfterLanguage();
        }

        activity.speakTask = activity.new SpeakTextTask();
        activity.speakTask.anchorView = view;
        activity.speakTask.text = bean.getAfterText();
        activity.viewModel.loadSpeechTag(language);
    }
}
