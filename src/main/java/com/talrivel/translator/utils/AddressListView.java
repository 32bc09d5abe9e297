/*
 * An ExpandableListView subclass that adds no behaviour of its own; each of its three constructors
 * passes its arguments straight to the matching superclass constructor.
 */
package com.talrivel.translator.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class AddressListView extends ExpandableListView {
    public AddressListView(Context context) {
        super(context);
    }

    public AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
