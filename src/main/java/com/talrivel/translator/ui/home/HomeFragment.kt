/*
 * Shows the home screen's six feature cards and sends each tap to the matching feature screen, and
 * asks for user info again each time the fragment resumes. Taps are dispatched by list position,
 * not by item content, so the list order in initView and the branches in initListener must stay in
 * step. The camera and audio features navigate only inside PermissionManager callbacks. The photo
 * and IxleTor paths also set the global MyApp.CUTTINGMETHOD.
 */
package com.talrivel.translator.ui.home

import android.content.Intent
import android.os.Bundle
import com.common.frame.base.BaseFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.adapter.HomeAdapter
import com.talrivel.translator.bean.HomeItem
import com.talrivel.translator.databinding.FragmentHomeBinding
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.manager.PermissionManager
import com.talrivel.translator.ui.MainActivity
import com.talrivel.translator.ui.doc.DocTranslationActivity
import com.talrivel.translator.ui.photograph.PhotographActivity
import com.talrivel.translator.ui.vip.VipActivity
import com.talrivel.translator.ui.ixletor.IxleTorActivity

class HomeFragment : BaseFragment<HomeViewModel,FragmentHomeBinding>() {
    lateinit var homeAdapter: HomeAdapter

    override fun layoutId() = R.layout.fragment_home

    override fun initView() {
        // The click handler switches on this index order: 0 conversation, 1 photo, 2 document, 3
        // input, 4 recording, 5 words.
        val data = mutableListOf(HomeItem(R.drawable.ic_mail_right,"实时对话&语音翻译","边说边翻译&直接跟外国人对话",true),
            HomeItem(R.drawable.ic_mail_picture,"拍照翻译","拍照或者翻译图片中直接翻译成另外一种语言",true),
            HomeItem(R.drawable.ic_mail_description,"文档翻译","直接将文档文件整体翻译成另外一个文件"),
            HomeItem(R.drawable.ic_mail_edit,"输入翻译","手写输入文字翻译"),
            HomeItem(R.drawable.ic_mail_voice,"录音转文字","实时将语音转换成文字,方便会议记录及存档"),
            HomeItem(R.drawable.ic_mail_words,"单词&词典","单词学习&词典释义"),
        )
        homeAdapter = HomeAdapter(data)
        binding.recyclerView.adapter = homeAdapter
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back from VipActivity or any feature
        // screen requests user info again.
        viewModel.getUserInfo()
    }

    override fun initListener() {
        binding.openTextView.setSingleClick {
           navigateTo(VipActivity::class.java)
        }

        homeAdapter.setOnItemClickListener { adapter, view, position ->
            if(homeAdapter.itemCount <= position){
                return@setOnItemClickListener
            }

            val item = homeAdapter.data[position]

            when(position){
                0->{
                    navigateTo(MainActivity::class.java, "type" to 1)
                }
                1->{

                    // Everything in this block waits for the camera permission callback, and the
                    // label passed in is the same text as the card's title.
                    PermissionManager.requireCameraPermission("拍照翻译"){
                        NetManager.getMyInfo()
                        Intent(context,PhotographActivity::class.java).run {
                            startActivity(this)
                        }
                        NetManager.save("拍照翻译")

                        // The photo flow sets 0 and position 5 sets 1, so the value left in MyApp
                        // belongs to whichever of the two features was opened last.
                        MyApp.CUTTINGMETHOD = 0
                    }
                }
                2->{
                    navigateTo(DocTranslationActivity::class.java)
                }
                // Positions 3 and 4 pass their own index as the "type" extra and use the card
                // title as the feature name for the audio and storage permission request.
                3->go(3,item.title)
                4->go(4,item.title)
                5->{
                    // CUTTINGMETHOD is set to 1 before IxleTorActivity starts, and no
                    // permission is needed here.
                    MyApp.CUTTINGMETHOD = 1
                    Intent(context, IxleTorActivity::class.java).run {
                        startActivity(this)
                    }
                }
                else->{

                }
            }
        }
    }


    private fun go(type:Int, functionName: String) {
        PermissionManager.requireAudioStorePermission(functionName) {
            navigateTo(MainActivity::class.java, Bundle().apply { putInt("type", type) })
        }
    }

}
