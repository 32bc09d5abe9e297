package com.talrivel.translator.bean

/**
 * The signed-in user. userId "0" means nobody is signed in.
 */
data class UserBean(
    var userId: String = "0",
    var userName: String = "",
    var headImage: String = ""
)
