/*
 * Swaps the left and right languages for the current mode on screen, in the activity's language
 * codes and in the stored preferences. Each branch takes three steps: copy the left side into
 * locals, write the right side over the left, then write the locals over the right. Modes 0 and 1
 * swap the speech fields and codes and differ only in their preference keys (speech…01/02 against
 * speech…1/2). Mode 3 swaps the input fields, sourceLang and targetLang, and other modes ignore
 * the click.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.databinding.ActivityMainBinding;
import com.talrivel.translator.ui.MainActivity;

import prefs.AppPreferences;

public final class SwapLanguageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int mode = activity.mode;
        if (mode == 0) {
            // The left side's label, texts and code, and four saved values, are held in locals
            // first, because the next steps overwrite them.
            String leftLanguage = activity.mainBinding.languageLeft.getText().toString();
            String leftText = activity.mainBinding.speechTargetLeft.getText().toString();
            String leftLabel = activity.mainBinding.speechClickShowLeft.getText().toString();
            String leftCode = activity.speechLangLeft;
            // The values under the four 01 keys are read now, before the 02 values overwrite them.
            String savedName = AppPreferences.getInstance().getString("speechname01");
            String savedSpeech = AppPreferences.getInstance().getString("speech01");
            String savedClickShow = AppPreferences.getInstance().getString("speechclickshow01");
            String savedTarget = AppPreferences.getInstance().getString("speechtarget01");
            ActivityMainBinding binding = activity.mainBinding;
            // languageLeft and languageRight are shared by every mode; only the target and
            // click-show fields differ per mode.
            binding.languageLeft.setText(binding.languageRight.getText().toString());
            ActivityMainBinding binding1 = activity.mainBinding;
            binding1.speechTargetLeft.setText(binding1.speechTargetRight.getText().toString());
            ActivityMainBinding binding2 = activity.mainBinding;
            binding2.speechClickShowLeft.setText(binding2.speechClickShowRight.getText().toString());
            // The old left code is already saved in leftCode, so overwriting speechLangLeft here
            // loses nothing.
            activity.speechLangLeft = activity.speechLangRight;
            // Each 02 value is read before its 01 key is written: with speechname01 = A and
            // speechname02 = B, 01 becomes B here and 02 becomes A from savedName below.
            AppPreferences.getInstance().putString("speechname01", AppPreferences.getInstance().getString("speechname02"));
            AppPreferences.getInstance().putString("speech01", AppPreferences.getInstance().getString("speech02"));
            AppPreferences.getInstance().putString("speechclickshow01", AppPreferences.getInstance().getString("speechclickshow02"));
            AppPreferences.getInstance().putString("speechtarget01", AppPreferences.getInstance().getString("speechtarget02"));
            // The right side now takes the values captured before any write, which completes the
            // swap.
            activity.mainBinding.languageRight.setText(leftLanguage);
            activity.mainBinding.speechTargetRight.setText(leftText);
            activity.mainBinding.speechClickShowRight.setText(leftLabel);
            activity.speechLangRight = leftCode;
            // Preference writes follow the screen writes, so the displayed names change before the
            // stored ones.
            AppPreferences.getInstance().putString("speechname02", savedName);
            AppPreferences.getInstance().putString("speech02", savedSpeech);
            AppPreferences.getInstance().putString("speechclickshow02", savedClickShow);
            AppPreferences.getInstance().putString("speechtarget02", savedTarget);
        } else if (mode == 1) {
            String leftLanguage = activity.mainBinding.languageLeft.getText().toString();
            String leftText = activity.mainBinding.speechTargetLeft.getText().toString();
            String leftLabel = activity.mainBinding.speechClickShowLeft.getText().toString();
            String leftCode = activity.speechLangLeft;
            String savedName = AppPreferences.getInstance().getString("speechname1");
            String savedSpeech = AppPreferences.getInstance().getString("speech1");
            String savedClickShow = AppPreferences.getInstance().getString("speechclickshow1");
            String savedTarget = AppPreferences.getInstance().getString("speechtarget1");
            ActivityMainBinding binding = activity.mainBinding;
            binding.languageLeft.setText(binding.languageRight.getText().toString());
            ActivityMainBinding binding1 = activity.mainBinding;
            binding1.speechTargetLeft.setText(binding1.speechTargetRight.getText().toString());
            ActivityMainBinding binding2 = activity.mainBinding;
            binding2.speechClickShowLeft.setText(binding2.speechClickShowRight.getText().toString());
            activity.speechLangLeft = activity.speechLangRight;
            AppPreferences.getInstance().putString("speechname1", AppPreferences.getInstance().getString("speechname2"));
            AppPreferences.getInstance().putString("speech1", AppPreferences.getInstance().getString("speech2"));
            AppPreferences.getInstance().putString("speechclickshow1", AppPreferences.getInstance().getString("speechclickshow2"));
            AppPreferences.getInstance().putString("speechtarget1", AppPreferences.getInstance().getString("speechtarget2"));
            activity.mainBinding.languageRight.setText(leftLanguage);
            activity.mainBinding.speechTargetRight.setText(leftText);
            activity.mainBinding.speechClickShowRight.setText(leftLabel);
            activity.speechLangRight = leftCode;
            AppPreferences.getInstance().putString("speechname2", savedName);
            AppPreferences.getInstance().putString("speech2", savedSpeech);
            AppPreferences.getInstance().putString("speechclickshow2", savedClickShow);
            AppPreferences.getInstance().putString("speechtarget2", savedTarget);
        } else if (mode == 3) {
            String leftLanguage = activity.mainBinding.languageLeft.getText().toString();
            String leftText = activity.mainBinding.inputTargetLeft.getText().toString();
            String leftLabel = activity.mainBinding.inputClickShowLeft.getText().toString();
            // sourceLang plays the left code's part, so after a click sourceLang holds the old
            // targetLang and targetLang holds the old sourceLang.
            String leftCode = activity.sourceLang;
            String savedName = AppPreferences.getInstance().getString("inputname1");
            String savedInput = AppPreferences.getInstance().getString("input1");
            // The input keys mix cases, inputTarget1 and inputClickshow1 against input1 and
            // inputname1, and must be spelled exactly as stored.
            String savedTarget = AppPreferences.getInstance().getString("inputTarget1");
            String savedClickShow = AppPreferences.getInstance().getString("inputClickshow1");
            ActivityMainBinding binding = activity.mainBinding;
            binding.languageLeft.setText(binding.languageRight.getText().toString());
            ActivityMainBinding binding1 = activity.mainBinding;
            binding1.inputTargetLeft.setText(binding1.inputTargetRight.getText().toString());
            ActivityMainBinding binding2 = activity.mainBinding;
            binding2.inputClickShowLeft.setText(binding2.inputClickShowRight.getText().toString());
            activity.sourceLang = activity.targetLang;
            // Reading inputname2 before writing inputname1 keeps both values, since the old
            // inputname1 is in savedName.
            AppPreferences.getInstance().putString("inputname1", AppPreferences.getInstance().getString("inputname2"));
            AppPreferences.getInstance().putString("input1", AppPreferences.getInstance().getString("input2"));
            AppPreferences.getInstance().putString("inputTarget1", AppPreferences.getInstance().getString("inputTarget2"));
            AppPreferences.getInstance().putString("inputClickshow1", AppPreferences.getInstance().getString("inputClickshow2"));
            activity.mainBinding.languageRight.setText(leftLanguage);
            activity.mainBinding.inputTargetRight.setText(leftText);
            activity.mainBinding.inputClickShowRight.setText(leftLabel);
            activity.targetLang = leftCode;
            // Writing the saved values under the 2 keys ends the swap, so each 1 and 2 key now
            // holds the other's old value.
            AppPreferences.getInstance().putString("inputname2", savedName);
            AppPreferences.getInstance().putString("input2", savedInput);
            AppPreferences.getInstance().putString("inputTarget2", savedTarget);
            AppPreferences.getInstance().putString("inputClickshow2", savedClickShow);
        }
    }

    public SwapLanguageClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
