/*
 * Declares an empty class with no members or behavior.
 */
package com.talrivel.translator.ui.fragment

class CameraFragmentKt
