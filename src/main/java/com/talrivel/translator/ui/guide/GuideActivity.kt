/*
 * Shows a swipeable onboarding banner of three or four guide images and routes the user onward.
 * initView builds the page list and binds each page's image through an XBanner adapter. A tap on a
 * page moves to the next page, and a tap on the last page records the FirstStartup preference and
 * opens GuideVideoActivity. The skip text goes straight to MainActivity, and onStop finishes the
 * activity so it does not stay on the back stack.
 */
package com.talrivel.translator.ui.guide

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.bean.BannerInfo
import com.talrivel.translator.databinding.ActivityGuideBinding
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.utils.AppUtil
import com.stx.xhb.androidx.XBanner
import prefs.AppPreferences

class GuideActivity : BaseActivity<BaseViewModel, ActivityGuideBinding>() {

    override fun showTitleBar()=false

    override fun layoutId() = R.layout.activity_guide

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        val data = mutableListOf<BannerInfo>()
        data.add(BannerInfo(R.drawable.guide_1))
        data.add(BannerInfo(R.drawable.guide_2))
        data.add(BannerInfo(R.drawable.guide_3))
        // The fourth page is added only when AppUtil.isHonor is false, so the page count is 3 or
        // 4, and that count decides which position is the last one.
        if (!AppUtil.isHonor) {
            data.add(BannerInfo(R.drawable.guide_4))
        }
        binding.guideBanner.d(R.layout.item_guide_banner,data)

        binding.guideBanner.D = object: XBanner.XBannerAdapter {
            // Loads the page's image from its BannerInfo with Glide and attaches a click listener
            // to that page's image.
            override fun loadBanner(banner: XBanner, model: Any, view: View, position: Int) {
                val image = view.findViewById<ImageView>(R.id.image)
                Glide.with(this@GuideActivity)
                    .load((model as BannerInfo).img)
                    .into(image)

                // Tapping a page advances the guide; the last page opens the intro video
                image.setOnClickListener{
                    // The last index follows data.size. With four pages, position 3 ends the guide
                    // and positions 0 to 2 move to position plus one.
                    if(position == data.size - 1){
                        AppPreferences.getInstance().put("FirstStartup", true)
                        startActivity(Intent(this@GuideActivity, GuideVideoActivity::class.java))
                        finish()
                    }else {
                        binding.guideBanner.getViewPager().setCurrentItem(position + 1)
                    }
                }
            }

        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.skipText.setSingleClick {
            navigateTo(MainActivity::class.java)
            finish()
        }
    }
    /**
     * Any move to the background ends the guide, including the hand-off to the video or main
     * screen.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }

}
