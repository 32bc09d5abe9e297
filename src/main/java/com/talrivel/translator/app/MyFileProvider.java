/*
 * Subclass of AndroidX FileProvider that adds no behaviour of its own.
 */
package com.talrivel.translator.app;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    public MyFileProvider() {
    }
}
