/*
 * Main screen with three tabs: a one-row grid of navigation items sits over a pager of fragments
 * in the same order, so one position indexes both. A tab click marks the item selected and jumps
 * the pager to the same position. initData may open the payment page over this screen at startup.
 * The back key sends the user to the launcher instead of finishing. A "logout" event calls
 * logout() and then NetManager.getMyInfo().
 */
package com.talrivel.translator.ui.main

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.CommonFragmentStateAdapter
import com.common.frame.listener.BindEventListener
import com.talrivel.translator.R
import com.talrivel.translator.adapter.NavigationAdapter
import com.talrivel.translator.bean.NavigationItem
import com.talrivel.translator.cache.isPopPage
import com.talrivel.translator.cache.logout
import com.talrivel.translator.databinding.ActivityNewMainBinding
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.ui.home.HomeFragment
import com.talrivel.translator.ui.mine.MineFragment
import com.talrivel.translator.ui.payment.PaymentActivity
import com.talrivel.translator.ui.record.RecordFragment

@BindEventListener
class MainActivity : BaseActivity<BaseViewModel, ActivityNewMainBinding>(), Utils.OnAppStatusChangedListener {

    /**
     * Order must match the navigation items built in initView, because a click position is used
     * directly as the pager index.
     */
    lateinit var fragments: List<Fragment>
    lateinit var navigationAdapter: NavigationAdapter

    private fun onNavigationItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        navigationAdapter.getItem(position)
        // Selection is updated before the page switch, and the jump has no animation; for example,
        // position 2 highlights the third tab and shows MineFragment.
        navigationAdapter.setSelect(position)
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun initData() {
        // When isPopPage is true, the payment page opens over the main page at startup.
        if (isPopPage) {
            startActivity(Intent(this, PaymentActivity::class.java))
        }
    }

    override fun layoutId(): Int = R.layout.activity_new_main

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initView() {

        fragments = mutableListOf(HomeFragment(), RecordFragment(), MineFragment())
        val navigations = arrayListOf<NavigationItem>().apply {
            add(NavigationItem(R.mipmap.tab_home_select, R.mipmap.tab_home_default, "首页"))
            add(NavigationItem(R.mipmap.tab_record_select, R.mipmap.tab_record_default, "记录"))
            add(NavigationItem(R.mipmap.tab_mine_select, R.mipmap.tab_mine_default, "我的"))
        }
        navigationAdapter = NavigationAdapter(navigations)

        binding.recyclerView.adapter = navigationAdapter
        // The span count equals the number of fragments, here 3, so every tab fits in a single
        // row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, fragments.size)

        navigationAdapter.setOnItemClickListener { adapter, view, position ->
            onNavigationItemClick(adapter, view, position)
        }

        val adapter = CommonFragmentStateAdapter(this, fragments)
        binding.viewPager.adapter = adapter
        // Swiping is off, so the page can only change through tab clicks, which keeps the
        // highlighted tab and the visible page in step.
        binding.viewPager.isUserInputEnabled = false
        // With a limit of 3 and only three pages, every fragment is kept once it has been created,
        // so switching tabs does not rebuild it.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    /**
     * 按返回键时回到桌面，而不是关闭主页面
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Starting the home intent puts the launcher in front while this activity stays in its
        // task; returning true consumes the key, so super never finishes the activity. Any other
        // key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        if (code == "logout") {
            // logout() runs before the user-info request, so the request is made after the logout
            // state is set.
            logout()
            NetManager.getMyInfo()
        }
    }

    override fun onForeground(activity: Activity?) {

    }

    override fun onBackground(activity: Activity?) {
    }

}
