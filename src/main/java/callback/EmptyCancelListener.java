package callback;

import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * Cancel listener for confirm popups whose cancel button only closes the popup.
 */
public final class EmptyCancelListener implements OnCancelListener {
    @Override
    public void onCancel() {
    }
}
