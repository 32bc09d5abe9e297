/*
 * Holds the main activity for the fun adapter's click callback; no callback method is declared
 * here.
 */
package app.language;

import com.talrivel.translator.adapter.MainfunAdapter;
import com.talrivel.translator.ui.MainActivity;

public final class MainFunItemListener implements MainfunAdapter.OnFunClickListener {
    public final MainActivity activity;

    public MainFunItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
