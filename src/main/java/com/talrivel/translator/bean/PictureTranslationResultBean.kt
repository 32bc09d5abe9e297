/*
 * Carries the image of a picture translation result, which may be null.
 */
package com.talrivel.translator.bean

data class PictureTranslationResultBean(
    var image:String? ,
)
