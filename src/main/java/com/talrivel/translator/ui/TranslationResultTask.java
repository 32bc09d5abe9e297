/*
 * Applies the activity's lastTranslationResult once a translation wait ends, using the
 * MainActivity reached through the handler's outer field. A translated result becomes a subsetList
 * entry and a row in mainAdapter, with source and target languages ordered by the activity's
 * direction. Other outcomes blank the last row's after-text, mark it as unrecognized, and show a
 * hint and a toast. Every run then copies the last row into realList, clears awaitingResult,
 * dismisses the wait dialog while the activity is alive, and closes the translation recognizer.
 */
package com.talrivel.translator.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.bean.SubsetBean;
import com.microsoft.cognitiveservices.speech.ResultReason;
import toast.ToastUtils2;


public final class TranslationResultTask implements Runnable {
    
    public final MainActivity.WaitTranslationTask handler;
    
    public TranslationResultTask(MainActivity.WaitTranslationTask handler) {
        this.handler = handler;
    }
    
    @Override
    public final void run() {
		MainActivity mainActivity = handler.outer;
        RealTimeBean bean;
        SubsetBean beanChild;
        String s;

        if (mainActivity.lastTranslationResult.getReason() == ResultReason.TranslatedSpeech) {
            // 译文映射的字符串形如 "{lang=text}"，取出其中的语言键
            StringBuilder sb = new StringBuilder();
            String string = mainActivity.lastTranslationResult.getTranslations().toString();
            // Trace: "{fr=Bonjour}" has "=" at index 3, so substring(1, 3) yields "fr"; with
            // several entries only the first printed key is taken, and "{}" gives indexOf -1,
            // which makes substring throw.
            sb.append(string.substring(1, string.indexOf("=")));

            String str = sb.toString();
            // Direction 1 treats speechLangLeft as the source and speechLangRight as the target
            // and attaches speechTag2; any other value swaps the two languages and attaches
            // speechTag1.
            if (mainActivity.direction == 1) {
                // 左
                beanChild = new SubsetBean();
                beanChild.setOriginaltext(mainActivity.lastTranslationResult.getText());
                beanChild.setTranslation((String) mainActivity.lastTranslationResult.getTranslations().get(str));
                beanChild.setOriginallang(mainActivity.speechLangLeft);
                beanChild.setTranslationlang(mainActivity.speechLangRight);
                beanChild.setType("实时对话");
                beanChild.setTime(System.currentTimeMillis() + "");
                // At exactly 50 entries the oldest item goes first, keeping the list at 50.
                if (mainActivity.subsetList == null || mainActivity.subsetList.size() != 50) {
                    mainActivity.subsetList.add(beanChild);
                } else {
                    mainActivity.subsetList.remove(0);
                    mainActivity.subsetList.add(beanChild);
                }
                // The row stores the recognized text, the translation looked up by the extracted
                // key, and the current direction.
                RealTimeBean realTimeBean = new RealTimeBean(mainActivity.lastTranslationResult.getText(), (String) mainActivity.lastTranslationResult.getTranslations().get(str), true, mainActivity.direction, mainActivity.speechLangLeft, mainActivity.speechLangRight, MainActivity.speechTag2, "", "");
                bean = realTimeBean;
            } else {
                SubsetBean beanChild2 = new SubsetBean();
                beanChild2.setOriginaltext(mainActivity.lastTranslationResult.getText());
                beanChild2.setTranslation(mainActivity.lastTranslationResult.getTranslations().get(str));
                beanChild2.setOriginallang(mainActivity.speechLangRight);
                beanChild2.setTranslationlang(mainActivity.speechLangLeft);
                beanChild2.setType("实时对话");
                beanChild2.setTime(System.currentTimeMillis() + "");
                if (mainActivity.subsetList.size() != 50) {
                    mainActivity.subsetList.add(beanChild2);
                } else {
                    mainActivity.subsetList.remove(0);
                    mainActivity.subsetList.add(beanChild2);
                }
                RealTimeBean bean2 = new RealTimeBean(mainActivity.lastTranslationResult.getText(), (String) mainActivity.lastTranslationResult.getTranslations().get(str), true, mainActivity.direction, mainActivity.speechLangRight, mainActivity.speechLangLeft, MainActivity.speechTag1, "", "");
                bean = bean2;
            }
            // Dropping the last row before addItem makes the translation replace it; with no rows
            // it is just added.
            if (mainActivity.mainAdapter.items.size() != 0) {
                mainActivity.mainAdapter.items.remove(mainActivity.mainAdapter.items.size() - 1);
            }
            // resultBeans receives the same bean object as the adapter.
            mainActivity.resultBeans.add(bean);
            mainActivity.mainAdapter.addItem(bean);
            mainActivity.mainBinding.recyclerView.scrollToPosition(mainActivity.mainAdapter.getItemCount() - 1);
            // The cache grows with the row count so each row keeps its bound view when scrolled
            // offscreen.
            mainActivity.mainBinding.recyclerView.setItemViewCacheSize(mainActivity.mainAdapter.items.size());
        } else {
            // The empty string clears the last row's after-text in each non-translated branch
            // below.
            s = "";
            // Speech was recognized but not translated: the last row, if any, is marked
            // unrecognized, and the hint and toast appear even when the list is empty.
            if (mainActivity.lastTranslationResult.getReason() == ResultReason.RecognizedSpeech) {
                if (mainActivity.mainAdapter.items.size() != 0) {
                    mainActivity.mainAdapter.items.get(mainActivity.mainAdapter.items.size() - 1).setAfterText(s);
                    mainActivity.mainAdapter.items.get(mainActivity.mainAdapter.items.size() - 1).setInputText("语音无法被识别");
                    mainActivity.mainAdapter.notifyDataSetChanged();
                }
                mainActivity.showEmptyHint();
                ToastUtils2.show("文本无法翻译");
                mainActivity.lastTranslationResult.getText();
            } else if (mainActivity.lastTranslationResult.getReason() == ResultReason.NoMatch) {
                if (mainActivity.mainAdapter.items.size() != 0) {
                    mainActivity.mainAdapter.items.get(mainActivity.mainAdapter.items.size() - 1).setAfterText(s);
                    mainActivity.mainAdapter.items.get(mainActivity.mainAdapter.items.size() - 1).setInputText("语音无法被识别");
                    mainActivity.mainAdapter.notifyDataSetChanged();
                }
                mainActivity.showEmptyHint();
                ToastUtils.showShort("语音无法被识别");
            } else if (mainActivity.lastTranslationResult.getReason() == ResultReason.Canceled) {
                // For a cancel, the row update and timeout message happen only when the network is
                // connected. Otherwise only the network message is shown and the row is left as it
                // is.
                if (NetworkUtils.isConnected()) {
                    if (mainActivity.mainAdapter.items.size() != 0) {
                        mainActivity.mainAdapter.items.get(mainActivity.mainAdapter.getItemCount() - 1).setAfterText(s);
                        mainActivity.mainAdapter.items.get(mainActivity.mainAdapter.getItemCount() - 1).setInputText("语音无法被识别");
                        mainActivity.mainAdapter.notifyDataSetChanged();
                    }
                    mainActivity.showEmptyHint();
                    ToastUtils.showLong("语音识别失败,服务超时");
                } else {
                    ToastUtils.showShort("请检查网络是否开启。");
                }
            }
        }
        // A row is appended only when there are at least two rows; with a single row nothing is
        // added, yet at 50 entries the oldest realList item is still removed.
        if (mainActivity.realList.size() != 50) {
            if (mainActivity.mainAdapter.items.size() > 1) {
                mainActivity.realList.add(mainActivity.mainAdapter.items.get(mainActivity.mainAdapter.getItemCount() - 1));
            }
        } else {
            mainActivity.realList.remove(0);
            if (mainActivity.mainAdapter.items.size() > 1) {
                mainActivity.realList.add(mainActivity.mainAdapter.items.get(mainActivity.mainAdapter.getItemCount() - 1));
            }
        }
        // The cleanup below runs for every reason, including reasons none of the branches above
        // handle.
        mainActivity.awaitingResult = false;
        // Dismissing is skipped once the activity is finishing or destroyed, when its dialog
        // window may already be gone.
        if (true != mainActivity.isDestroyed() && true != mainActivity.isFinishing()) {
            mainActivity.waitDialog.dismiss();
        }
        // The recognizer is closed after each handled result, so it cannot serve another one.
        mainActivity.translationRecognizer.close();
    }
}
