package com.weldevel.mvvmsmart.base;

/**
 * Reload callback of emptyview.EmptyView: a() runs when the empty page or its retry button is
 * tapped.
 */
public interface b {
    void a();
}
