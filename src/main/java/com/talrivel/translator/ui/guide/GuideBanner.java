/*
 * Stores the guide activity and its item list for the banner by implementing XBanner.d; this class
 * defines no callback methods of its own.
 */
package com.talrivel.translator.ui.guide;

import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;

public final class GuideBanner implements XBanner.d {

    public final GuideActivity activity;

    public final ArrayList items;

    public GuideBanner(GuideActivity guideActivity, ArrayList arrayList) {
        this.activity = guideActivity;
        this.items = arrayList;
    }
}
