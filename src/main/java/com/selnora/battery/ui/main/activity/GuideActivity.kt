/*
 * Shows the guide screen: a ViewPager whose pages come from MyPagerAdapter, with a Circle view
 * kept in step with the selected page. onCreate sets a translucent status bar, inflates the
 * layout, looks up both views, attaches the page listener and only then installs the adapter.
 */
package com.selnora.battery.ui.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
import com.selnora.battery.R
import com.selnora.battery.ui.main.viewpage.Circle
import com.selnora.battery.ui.main.viewpage.MyPagerAdapter
import com.selnora.battery.utils.StatusBarUtil

class GuideActivity : FragmentActivity() {
    private var activity:Activity? = null;
    private var mAdapter: MyPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var circle: Circle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTranslucentStatus(this)
        setContentView(R.layout.activity_guide)

        activity = this
        // Both views must be looked up before scrollPager runs, because it dereferences viewPager
        // with !! and, on every page change, circle as well.
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        circle = findViewById<Circle>(R.id.circle)

        scrollPager(); // 页面滑动监听

        mAdapter = MyPagerAdapter(supportFragmentManager)
        // The adapter is built on the activity's support FragmentManager and is given this
        // activity before it is attached to the pager.
        mAdapter!!.setForActivity(activity)

        viewPager!!.adapter = mAdapter

    }

    private fun initActivity(){
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 全屏显示
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    //页面滑动监听
    private fun scrollPager() {
        // Only onPageSelected is overridden: swiping to the third page, for example, passes index
        // 2 to circle.choose.
        viewPager!!.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) { // position 当前选中位置

                super.onPageSelected(position)
                circle!!.choose(position)
            }
        })
    }
}
