// Stand-in for the XPopup library (not on Maven Central): told when the user cancels a popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
