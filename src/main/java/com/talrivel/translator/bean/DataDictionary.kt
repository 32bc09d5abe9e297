package com.talrivel.translator.bean

/**
 * Every field is a constructor var with no default, so each one must be supplied. Only the ten
 * fields typed with ? may be null. As in a data class, equals and hashCode read every field, so
 * changing any var alters both. Count and time fields such as countdown and counttime are Strings.
 */
data class DataDictionary(
    var ssfy: String,
    var srfy : String,
    var downloadUrl : String,
    var rurl: String, //升级地址
    var pzfy: String,
    var tscy : String,//提示词用印度语翻译
    var pay: StartPayBean?,
    var useHelp : String,
    var userAgree : String,//使用协议判断
    var paymentAgree : String,//付费协议判断
    var unlockurl : String, //分享解锁链接
    var privateAgree : String,//隐私政策协议判断
    var discern_autotime:String,//自动识别时长
    var lyzwz:String,// 来源站翻译
    var appDomainUrl:String, // 修改域名
    var speech:String,//语音识别对比
    var note:MutableList<Note>,//note提示
    var autoAgree:String,//i协议自动通过判断
    var prelogin:Boolean,//是否预登陆获取配置
    var autotips:Boolean,//是否对比自动提示i协议
    var wxpay:Boolean,//微信支付显示
    var alipay:Boolean,//支付宝支付显示
    var freetimes: Int,//文字、图片、语音免费次数
    var photoimes:Int,//图片翻译免费次数
    var texttimes:Int,//文字翻译免费次数
    var topdesc:String,//配置文件文本描述
    var botdesc:String,//配置文件文本描述
    var speechtextnorth3:String,//语音对话文本对话纯数组纯英文翻译北三
    var texttranseast2:String,//语音文字翻译英文单向
    var dockeys:String?,//word上传key
    var zhdesc:String?,//按下说话——按住说话内容中文
    var endesc:String?,//按下说话——按住说话内容英文
    var showad:Boolean,//查看广告
    var payButtonfyg:String?,//支付页面付费按钮金额
    var countdown:String,//付费动画效果持续时间
    var payDescfyg1:String?,//支付页面float提示条款
    var payDescfyg2:String?,//支付页面float提示条款
    var payDescfyg3:String?,//支付页面float提示条款
    var clickDescfyg:String?,//点击解锁按钮弹窗条款
    var counttime:String,//点击解锁按钮弹窗展示时长
    var pzfytips:String?,// 配置翻译提示
    var ssmode:Boolean,
    var photolimit:Int,// 图片翻译限制次数
    var photodesc:String,// 图片翻译限制次数文案
    var timeout :Long
)
