/*
 * Holds the app's persisted settings and counters as top-level delegated properties, each read or
 * written straight through to either Preference (keyed by an explicit string) or DataStoreConfig
 * (given only a default value). A single lazily built Gson serves the JSON work: the appInfo
 * default, the translation history and the toObject helper. Translation history lives as one JSON
 * string and is exposed as a list that is rebuilt on every read and re-serialized in full on every
 * write, so changes must go through the setter or addTranslationHistory to be saved. The remaining
 * functions combine these properties into derived flags, logout, a daily reset of the
 * photo-translation counter and insertion of a custom translate record.
 */
package com.talrivel.translator.cache

import com.common.frame.cache.DataStoreConfig
import com.common.frame.utils.TimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrivel.translator.bean.AppInfo
import com.talrivel.translator.bean.DocTranslationData
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.bean.TranslateBean
import com.talrivel.translator.bean.UserBean
import com.talrivel.translator.db.TranslateManager
import com.talrivel.translator.utils.Preference

/**
 * Created on first access and then shared by every JSON conversion in this file, including the
 * inline toObject helper, which is why it is public.
 */
val gson: Gson by lazy { Gson() }

/**
 * Preference-backed properties pass their storage key explicitly, unlike the DataStoreConfig ones
 * below, which pass only a default.
 */
var oaid by Preference<String>("oaid", "")
// 是否展示广告（启动配置 showad）
var showAd by Preference<Boolean>(Preference.SHOW_AD, false)
//关闭个性化广告
var isCloseIndividuation by Preference<Boolean>("isCloseIndividuation", false)
//会员状态
var isMember by Preference<Boolean>("memberStatus", false)
/* 是否首次打开支付 */
var isFirstOpenPay by Preference<Boolean>("isFirstOpenPay", true)
// 倒计时
var countDownTime by Preference<Long>("countDownTime", -1)
// 翻译记录数据
var translationHistoryData by Preference<String>("translationHistoryData", "")

// 配置  appinfo
var appInfo by DataStoreConfig.property(
    gson.fromJson(
        "{\"applicationId\":\"\",\"dataDictionary\":{\"note\":[{\"uname\":\"用户A\",\"icon\":\"http://cdn.translator.example/translate/azfyg/dist/img/4.jpg\",\"lable\":\"实时翻译,录音转文字\",\"title\":\"上班族\",\"content\":\"从翻译准确性、速度及支持的语种来讲，足以秒杀市面上极大部分翻译软件，体验非常棒\"},{\"uname\":\"用户B\",\"icon\":\"http://cdn.translator.example/translate/azfyg/dist/img/3.jpg\",\"lable\":\"实时翻译,拍照翻译\",\"title\":\"商旅人士\",\"content\":\"我曾经使用过很多语音翻译，但是没有这款这么迅速准确使用起来~非常方便，非常感谢开发者、希望能够给更多的用户带来方便、也请大家放心的使用-正确地是非常高的！\"},{\"uname\":\"用户C\",\"icon\":\"http://cdn.translator.example/translate/azfyg/dist/img/2.jpg\",\"lable\":\"实时翻译对讲,拍照翻译\",\"title\":\"个体老板\",\"content\":\"\u200b\u200b使用方便，效果不错，以后出国就不用担心自己成哑巴了。整体感觉比较方便易用，特别是实时在线翻译功能比较实用，反应速度快、翻译准确，真的是出国神器。以后就认准它了。\"},{\"uname\":\"用户D\",\"icon\":\"http://cdn.translator.example/translate/azfyg/dist/img/1.jpg\",\"lable\":\"单词学习,汉英词典\",\"title\":\"学生\",\"content\":\"作为一名学生党，真心觉得这软件真心不错，单词学习的时间可以省下好多！谢谢\"},{\"uname\":\"用户E\",\"icon\":\"http://cdn.translator.example/translate/azfyg/dist/img/5.jpg\",\"lable\":\"拍照翻译,实时翻译\",\"title\":\"上班族\",\"content\":\"专业的翻译软件会区分直译和音译，这款app做到了，确实很厉害。精准又快速\"},{\"uname\":\"用户F\",\"icon\":\"http://cdn.translator.example/translate/azfyg/dist/img/7.jpg\",\"lable\":\"实时翻译,拍照翻译\",\"title\":\"商旅人士\",\"content\":\"超级推荐哦。可以查单词、拍照翻译整片、记单词、  真的是学习语言的福音同时，它不但能够学习英语，还可以学日语等其他的语言， 真的超级推荐!!!\"},{\"uname\":\"用户G\",\"icon\":\"http://cdn.translator.example/translate/azfyg/dist/img/8.jpg\",\"lable\":\"实时翻译,文档翻译\",\"title\":\"学生\",\"content\":\"非常不错，比我之前用的那些翻译好多了， 页面也很清爽，翻译十分方便， 我是大学生，推荐四六级的单词学习，每天20个，很容易记住，因为是重复出现，真的是学习的好帮手了。推荐!\"},{\"uname\":\"用户H\",\"icon\":\"http://cdn.translator.example/translate/azfyg/dist/img/9.jpg\",\"lable\":\"实时翻译,单词翻译\",\"title\":\"学生\",\"content\":\"太好用了不用钱平时查词或语音翻译都超方便界面简洁易操作而且关键时刻还有叫出国急救包的录音在国外真的很方便 推荐!\"}],\"tscy\":\"*边听边翻译;*实时显示;*自动保存;\",\"payButtonfyg\":\"限时特惠\",\"ssfy\":\"*与外国人直接对话;*自动翻译;*自动识别;*支持越南语等小语种;\",\"srfy\":\"*秒级响应;*语音播放;*支持越南语等小语种;\",\"downloadUrl\":\"http://cdn.translator.example/translate/azfyg/dist/down/index.html\",\"rurl\":\"http://cdn.translator.example/translate/azfyg/dist/foreign.html\",\"texttranseast2\":\"YOUR_TEXT_TRANSLATE_KEY;chinanorth3;https://api.translator.azure.cn\",\"showad\":false,\"useHelp\":\"http://cdn.translator.example/translate/azfyg/dist/usehelp.html\",\"dockeys\":\"YOUR_DOC_API_KEY;YOUR_DOC_SECRET_KEY\",\"unlockurl\":\"https://api.translator.example/translate/azfyg/dist/paynow.html?paymentId=\",\"privateAgree\":\"https://api.translator.example/translate/azfyg/privateAgree.html\",\"payDescfyg1\":\"新用户仅需\",\"payDescfyg2\":\"79元/永久使用\",\"freetimes\":3,\"discern_autotime\":\"60\",\"payDescfyg3\":\"折扣中，永久会员仅需79元\",\"lyzwz\":\"*会议记录;*速记听写;*通话录音;\",\"speechtextnorth3\":\"YOUR_SPEECH_TRANSLATE_KEY;chinanorth3;https://chinanorth3.api.cognitive.azure.cn/sts/v1.0/issuetoken\",\"timeout\":120,\"autoAgree\":\"https://api.translator.example/translate/azfyg/autoazfyg.html\",\"countdown\":\"2023-11-28 11:11:11\",\"autotips\":false,\"zhdesc\":\"自动识别语言自动翻译，试试前一句讲中文后一句讲英文.\",\"pzfy\":\"对准需要翻译的目标拍摄\",\"pay\":{\"payDesc\":\"限时特惠,日均0.1元\",\"payButton\":\"立即开启,极速体验\",\"payTitle3\":\"专业版\",\"payDetail\":\"请阅读《隐私条款》及《使用条款》，继续操作将表示您遵守所有条款和协议\",\"payTitle\":\"欢迎使用\",\"payTitle2\":\"安卓翻译官\",\"payList\":[\"最先进的人工智能翻译技术\",\"实时翻译/与外国人实时对话\",\"手机拍照翻译\",\"智能说话转文字\",\"外语单词学习\",\"上百个国家无障碍畅行\"]},\"endesc\":\"Automatic language detection and translation. Try switching between Chinese and English sentence by sentence.\",\"prelogin\":false,\"topdesc\":\"试试前一句讲中文后一句讲英文\",\"userAgree\":\"http://cdn.translator.example/translate/azfyg/userAgree.html\",\"paymentAgree\":\"http://cdn.translator.example/translate/azfyg/memberAgree.html\",\"texttimes\":2,\"speech\":\"ar-AE,ar-BH,ar-EG,ar-IL,ar-JO,ar-KW,ar-LB,ar-PS,ar-QA,ar-SA,ar-SY,ca-ES,da-DK,de-DE,en-AU,en-CA,en-GB,en-HK,en-IE,en-IN,en-NZ,en-PH,en-SG,en-US,en-ZA,fi-FI,fr-CA,fr-FR,hi-IN,it-IT,ja-JP,ko-KR,nb-NO,nl-NL,pl-PL,pt-BR,pt-PT,tr-TR,ru-RU,sv-SE,th-TH,zh-CN,zh-HK,zh-TW,wy-vi,cs-CZ,hu-HU,ta-IN,te-IN,es-AR,es-BO,es-CL,es-CO,es-CR,es-CU,es-DO,es-EC,es-ES,es-GT,es-HN,es-MX,es-NI,es-PA,es-PE,es-PR,es-PY,es-SV,es-US,es-UY,zh-Hans,zh-Hant,ar,ca,da,de,en,es,fi,fr,hi,it,ja,nl,pl,pt,tr,ru,sv,bg,cs,el,he,hr,hu,id,ko,ms,nb,ro,sk,sl,ta,te,th,vi,bg-BG,de-AT,de-CH,el-GR,he-IL,hr-HR,id-ID,ms-MY,ro-RO,sk-SK,sl-SI,ta-IN,vi-VN,pt-pt\",\"photoimes\":1,\"counttime\":\"15\",\"appDomainUrl\":\"https://api.translator.example\",\"clickDescfyg\":\"永久使用\"},\"isAdvert\":false,\"maxSiTimes\":0,\"paymendId\":61,\"popPage\":false}",
        AppInfo::class.java
    )
)
// 权限拒绝列表
var permissionDenyList by DataStoreConfig.jsonProperty<Map<String, Int>>(
    object :
        TypeToken<Map<String, Int>>() {},
    linkedMapOf()
)
/**
 * These take only a default value; how each is keyed in storage is decided inside DataStoreConfig,
 * not here.
 */
var isFirstStartApp by DataStoreConfig.property<Boolean>(true)
var androidId by DataStoreConfig.property<String>("")
var mac by DataStoreConfig.property<String>("")
var imei by DataStoreConfig.property<String>("")

// 是否第一次启动app
var isFirstStart by DataStoreConfig.property(true)

// 是否显示同意协议
var isShowAgreement by DataStoreConfig.property(false)

// 是否展示新用户页面
var isShowNewUser by Preference("isShowNewUser", true)
/**
 * Defaults to an empty string until something assigns it.
 */
var umPid by DataStoreConfig.property<String>("")

// 用户信息
var userInfo by DataStoreConfig.property<UserBean>(UserBean())
// 拍照翻译次数
var pictureFreeTimes by DataStoreConfig.property<Int>(0)
// 翻译次数
var wordFreeTimes by DataStoreConfig.property<Int>(0)
// 翻译计数
var translateCount by DataStoreConfig.property<Int>(0)
// 提示使用拍照翻译的计数
var pictureTranslateTipsCount by DataStoreConfig.property<Int>(0)
// 接口返回的提示
var infoApiTips by DataStoreConfig.property<String>("")
// 语音翻译 key 和区域
var speechTranslateKey by DataStoreConfig.property<String>("")
/**
 * The region is kept apart from speechTranslateKey, so code that rotates the key must update both.
 */
var speechTranslateServiceRegion by DataStoreConfig.property<String>("")
// 文字翻译 key 和区域
var textTranslateKey by DataStoreConfig.property<String>("")
var textTranslateServiceRegion by DataStoreConfig.property<String>("")
// 文档翻译 key
var docTranslateApiKey by DataStoreConfig.property<String>("")
/**
 * Stored separately from docTranslateApiKey; the two are written and read as a pair.
 */
var docTranslateSecretKey by DataStoreConfig.property<String>("")
// 语音和文本翻译的url
var speechTranslateUrl by DataStoreConfig.property<String>("")
/**
 * Holds the text translation URL, paired with textTranslateKey and textTranslateServiceRegion.
 */
var textTranslateKeyUrl by DataStoreConfig.property<String>("")
//免费语音翻译次数
var freeSpeechTranslateCount by DataStoreConfig.property<Int>(0)
// 翻译语音免费 时长
var freeSpeechTranslateLength by DataStoreConfig.property<Int>(0)
//免费文本翻译次数
var freeTextTranslateCount by DataStoreConfig.property<Int>(0)
// 翻译文本 免费字数
var freeTextTranslateLength by DataStoreConfig.property<Int>(0)

//免费整体翻译次数
var translateAllCount by DataStoreConfig.property<Int>(0)
// 免费整体翻译字长
var translateAllLength by DataStoreConfig.property<Int>(0)

// 拍照翻译语种
var photographFromLanguageItem by DataStoreConfig.property<LanguageBean>(
    LanguageBean(name = "中  文", language = "zh-CHS")
)
/**
 * Together with photographFromLanguageItem, the defaults make a fresh install translate photos
 * from zh-CHS to en.
 */
var photographToLanguageItem by DataStoreConfig.property<LanguageBean>(
    LanguageBean(name = "英  文", language = "en")
)


/**
 * Separate from startAppTime, which is the timestamp resetPictureTranslateCount reads.
 */
var startTime by DataStoreConfig.property(0L)
var isFirstRequestStartData by DataStoreConfig.property(true)
var freeTimes by DataStoreConfig.property(0)
var isFirstGrantedAudioPermission by DataStoreConfig.property(true)
var isPopPage by DataStoreConfig.property(true)
// 用户拒绝过的权限（拒绝后改为引导去设置）
var refuseAudioPermission by DataStoreConfig.property(false)
var refuseCameraPermission by DataStoreConfig.property(false)
var refuseStorePermission by DataStoreConfig.property(false)
/**
 * Defaults to an empty TranslateBean, so readers get an object rather than null before any speech
 * result is saved.
 */
var lastSpeechItem by DataStoreConfig.property(TranslateBean())

/**
 * Reset to zero once per calendar day by resetPictureTranslateCount, using startAppTime as the day
 * marker.
 */
var pictureTranslateCount by DataStoreConfig.property(0)
var startAppTime by DataStoreConfig.property(0L)


/**
 * Each read parses the stored JSON into a new list, so editing the returned list alone changes
 * nothing on disk; assign it back to persist.
 */
var translationHistoryList: MutableList<DocTranslationData>
    get() {
        // A blank stored string, as on a fresh install, yields an empty mutable list instead of a
        // parse attempt.
        return if (translationHistoryData.isBlank()) {
            mutableListOf()
        } else {
            // The anonymous TypeToken keeps the generic element type at runtime so Gson builds
            // DocTranslationData items rather than raw maps.
            gson.fromJson(translationHistoryData, object : TypeToken<MutableList<DocTranslationData>>() {}.type)
        }
    }
    set(value) {
        // The whole list is re-serialized, so write cost grows with history size.
        translationHistoryData = gson.toJson(value)
    }

/**
 * True only when the config flag showad is true, personalised ads are not closed and the user is
 * not a member.
 */
val canShowAd: Boolean
    get() = appInfo.dataDictionary.showad && !isCloseIndividuation && !isMember

/**
 * A userId of "0" is treated as logged out; any other value, even an empty string, counts as
 * logged in.
 */
val isLogin: Boolean
    get() = userInfo.userId != "0"

val userId: String
    get() = userInfo.userId

/**
 * Read-modify-write of the whole history: the new item goes to index 0, so the list stays newest
 * first, and the full list is then saved back.
 */
fun addTranslationHistory(item: DocTranslationData) {
    val list = translationHistoryList
    list.add(0, item)
    translationHistoryList = list
}


/**
 * Adds a custom zh-CN to en-US TranslateBean built from the config's zhdesc and endesc, and does
 * nothing if either text is null or blank.
 */
fun clearTranslateRecord() {
    if (appInfo.dataDictionary.zhdesc.isNullOrBlank() || appInfo.dataDictionary.endesc.isNullOrBlank()) return
    // Every "@" in both texts becomes the pointing-up emoji; the zh label lets the inner block
    // reach the Chinese string as this@zh while plain this is the English one.
    appInfo.dataDictionary.zhdesc!!.replace("@", "👆").run zh@{
        appInfo.dataDictionary.endesc!!.replace("@", "👆").run {
            TranslateManager.add(TranslateBean(this@zh, this, 1, "zh-CN", "en-US", isCustom = true), false)
        }
    }
}


/**
 * Clears membership and replaces the user with a default UserBean; isLogin then depends on that
 * default's userId.
 */
fun logout() {
    isMember = false
    userInfo = UserBean()
}

/**
 * Resets only when startAppTime is not today: a stamp from yesterday sets the count to 0 and
 * stamps now, while later calls the same day leave both untouched. A stamp of 0 on first use also
 * triggers the reset unless TimeUtil.isToday treats it otherwise.
 */
fun resetPictureTranslateCount() {
    if (!TimeUtil.isToday(startAppTime)) {
        pictureTranslateCount = 0
        startAppTime = System.currentTimeMillis()
    }
}

/**
 * Reified T lets the TypeToken capture the full generic type, so
 * "[...]".toObject<List<LanguageBean>>() yields typed elements.
 */
inline fun <reified T> String.toObject(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)
