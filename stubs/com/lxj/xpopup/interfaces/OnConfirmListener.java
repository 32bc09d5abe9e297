// Stand-in for the XPopup library (not on Maven Central): told when the user confirms a popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
