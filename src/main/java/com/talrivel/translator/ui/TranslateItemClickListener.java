/*
 * Turns clicks and long clicks on rows of mainAdapter into speech requests. Each call writes
 * funIndex and resultCount (1 for the view with id ll_laguage_img or a long click, 2 for other
 * views) and prepares a new MainActivity.SpeakTextTask with the clicked view and the row's
 * getAfterText() text. If the row has no reading and the matching static tag (speechTag2 for
 * ll_laguage_img, speechTag1 otherwise) is empty, a language code derived from the row goes to
 * viewModel.loadSpeechTag and the task is not run. Otherwise the task is given the row's reading
 * and executed.
 */
package com.talrivel.translator.ui;

import android.view.View;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.MainAdapter;
import com.talrivel.translator.bean.RealTimeBean;

public final class TranslateItemClickListener implements MainAdapter.OnItemActionListener {

    public final MainActivity activity;
    
    public TranslateItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(View view, int position, RealTimeBean bean) {
        String language;
        activity.funIndex = position;
        if (view.getId() == R.id.ll_laguage_img) {
            activity.resultCount = 1;

            if (bean.getLANGUAGEREADING().isEmpty() && MainActivity.speechTag2.equals("")) {
                // 无播报语音时先按语言请求，"wy" 开头的语言代码从第 4 位起才是真正的代码
                if (bean.getAfterLanguage().length() > 2){
                    // Only codes longer than two characters are cut: "xyz" gives "xy", while
                    // "wy-de" gives "de" and "wyq" keeps "wy" because it lacks a fourth character.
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
                activity.speakTask.text = bean.getAfterText();
                activity.speakTask.anchorView = view;
                activity.viewModel.loadSpeechTag(language);
            } else {
                // Given the condition above, a row with an empty reading here implies a non-empty
                // speechTag2; the row is updated through setLanguageReading before the reading is
                // copied into the task on the lines below.
                if (bean.getLANGUAGEREADING().equals("")) {
                    activity.mainAdapter.setLanguageReading(position, MainActivity.speechTag2);
                }
                activity.speakTask = activity.new SpeakTextTask();
                activity.speakTask.text = bean.getAfterText();
                activity.speakTask.anchorView = view;
                activity.speakTask.language = bean.getLANGUAGEREADING();
                // Execution starts only in this branch, where a reading is available; in the other
                // branch the task waits unstarted.
                activity.speakTask.execute();
            }

        } else {

            activity.resultCount = 2;
            // Views other than ll_laguage_img use speechTag1 and resultCount 2.
            if (bean.getLANGUAGEREADING().isEmpty() && MainActivity.speechTag1.equals("")){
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
                    activity.mainAdapter.setLanguageReading(position,MainActivity.speechTag1);
                }
                activity.speakTask = activity.new SpeakTextTask();
                activity.speakTask.text = bean.getAfterText();
                activity.speakTask.anchorView = view;
                activity.speakTask.language = bean.getLANGUAGEREADING();
                activity.speakTask.execute();
            }
        }
    }

    @Override
    public final void onItemLongClick(View view, int position, RealTimeBean bean) {
        String language;
        activity.funIndex = position;
        activity.resultCount = 1;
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
        activity.speakTask.text = bean.getAfterText();
        activity.speakTask.anchorView = view;
        activity.viewModel.loadSpeechTag(language);
    }

}
