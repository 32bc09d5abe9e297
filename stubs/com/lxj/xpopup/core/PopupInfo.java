// Stand-in for the XPopup library (not on Maven Central): how a popup may be closed besides its own buttons.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
}
