/*
 * Applies one speech recognition result for the wav file at wavPath to the MainActivity reached
 * through the handler's outer field, so it reads and changes that activity's lists, adapter and
 * RecyclerView directly. Canceled and NoMatch results mark the last row as unrecognized and show a
 * toast. A recognized result is added to the 50-entry subsetList and replaces the last row with a
 * new RealTimeBean. Whatever the reason, the row that is last afterwards is then appended to
 * voiceTextList, which is also capped at 50.
 */
package com.talrivel.translator.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.bean.SubsetBean;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;


public final class RecognitionResultTask implements Runnable {
    
    public final MainActivity.RecognizeWavTask handler;
    public final SpeechRecognitionResult result;
    
    public RecognitionResultTask(MainActivity.RecognizeWavTask handler, SpeechRecognitionResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
		MainActivity.RecognizeWavTask recognizeWavTask = this.handler;
		SubsetBean subsetBean;
		RealTimeBean realTimeBean;
		switch (result.getReason()) {
			case Canceled:
				// The last row is rewritten only when one exists; the toast, scroll and cache
				// update still run on an empty list.
				if (recognizeWavTask.outer.speechToTextAdapter.messages.size() != 0) {
					recognizeWavTask.outer.speechToTextAdapter.messages.get(recognizeWavTask.outer.speechToTextAdapter.messages.size() - 1).setAfterText("语音无法被识别");
					recognizeWavTask.outer.speechToTextAdapter.notifyDataSetChanged();
				}
				ToastUtils.showShort("语音识别失败请检查网络");
				recognizeWavTask.outer.mainBinding.recyclerView.scrollToPosition(recognizeWavTask.outer.speechToTextAdapter.getItemCount() - 1);
				// Sizing the view cache to the message count lets every offscreen row keep its
				// bound view instead of being rebound.
				recognizeWavTask.outer.mainBinding.recyclerView.setItemViewCacheSize(recognizeWavTask.outer.speechToTextAdapter.messages.size());
				break;
			case NoMatch:
				ToastUtils.showShort("语音无法被识别");
				if (recognizeWavTask.outer.speechToTextAdapter.messages.size() != 0) {
					recognizeWavTask.outer.speechToTextAdapter.messages.get(recognizeWavTask.outer.speechToTextAdapter.messages.size() - 1).setAfterText("语音无法被识别");
					recognizeWavTask.outer.speechToTextAdapter.notifyDataSetChanged();
				}
				recognizeWavTask.outer.mainBinding.recyclerView.scrollToPosition(recognizeWavTask.outer.speechToTextAdapter.getItemCount() - 1);
				recognizeWavTask.outer.mainBinding.recyclerView.setItemViewCacheSize(recognizeWavTask.outer.speechToTextAdapter.messages.size());
				break;
			case RecognizedSpeech:
				subsetBean = new SubsetBean();
				subsetBean.setOriginaltext("");
				subsetBean.setTranslation(result.getText());
				subsetBean.setOriginallang("");
				subsetBean.setTranslationlang(recognizeWavTask.language);
				subsetBean.setType("录音转文字");
				subsetBean.setTime(System.currentTimeMillis() + "");
				subsetBean.setAudioPath(recognizeWavTask.wavPath);
				subsetBean.setAudiiotime(String.valueOf(recognizeWavTask.wavDuration));
				// At exactly 50 entries the oldest item is dropped first, so adding keeps the size
				// at 50: 50, then remove(0) gives 49, then add gives 50.
				if (recognizeWavTask.outer.subsetList.size() != 50) {
					recognizeWavTask.outer.subsetList.add(subsetBean);
				} else {
					recognizeWavTask.outer.subsetList.remove(0);
					recognizeWavTask.outer.subsetList.add(subsetBean);
				}
				realTimeBean = new RealTimeBean("", result.getText(), true, 0, recognizeWavTask.language, "", "", recognizeWavTask.wavPath, String.valueOf(recognizeWavTask.wavDuration));
				// Removing the last row before adding makes the recognized result take that row's
				// place; on an empty list it is simply appended.
				if (recognizeWavTask.outer.speechToTextAdapter.messages.size() != 0) {
					recognizeWavTask.outer.speechToTextAdapter.messages.remove(recognizeWavTask.outer.speechToTextAdapter.messages.size() - 1);
				}
				// The same bean object goes into sessionBeans and the adapter, so later edits
				// through either list show in both.
				recognizeWavTask.outer.sessionBeans.add(realTimeBean);
				recognizeWavTask.outer.speechToTextAdapter.messages.add(realTimeBean);
				recognizeWavTask.outer.speechToTextAdapter.notifyDataSetChanged();
				recognizeWavTask.outer.mainBinding.recyclerView.scrollToPosition(recognizeWavTask.outer.speechToTextAdapter.getItemCount() - 1);
				recognizeWavTask.outer.mainBinding.recyclerView.setItemViewCacheSize(recognizeWavTask.outer.speechToTextAdapter.messages.size());
				break;
			default:
				break;
		}
		// Runs for every reason, including ones the switch ignores; the row appended is whatever
		// is last after the branch above, and when voiceTextList is at 50 its oldest entry is
		// removed even if nothing is then added.
		if (recognizeWavTask.outer.voiceTextList.size() != 50) {
			if (recognizeWavTask.outer.speechToTextAdapter.messages.size() > 0) {
				recognizeWavTask.outer.voiceTextList.add(recognizeWavTask.outer.speechToTextAdapter.messages.get(recognizeWavTask.outer.speechToTextAdapter.getItemCount() - 1));
				return;
			}
			return;
		}
		recognizeWavTask.outer.voiceTextList.remove(0);
		if (recognizeWavTask.outer.speechToTextAdapter.messages.size() > 0) {
			recognizeWavTask.outer.voiceTextList.add(recognizeWavTask.outer.speechToTextAdapter.messages.get(recognizeWavTask.outer.speechToTextAdapter.getItemCount() - 1));
		}
	}
}
