/*
 * Shows a FlipClockMiniView with a battery percentage label and runs it through the fragment
 * lifecycle. onCreate subscribes to EventBus string events, and onCreateView inflates the mini
 * layout and registers a BatteryListener that rewrites the label on charge changes. onResume and
 * onPause drive the clock, and onDestroy releases both registrations. Elapsed-time ticks come back
 * through onChange. Unlike closing the screen, unplugging the charger only resets the label to 0%.
 */
package com.selnora.battery.ui.main.activity.anim.one

import android.content.Context
import android.os.BatteryManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnora.battery.R
import com.selnora.battery.global.MyApplication
import com.selnora.battery.receiver.BatteryListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FlipClockMiniFragment : BaseFragment(), FlipClockMiniView.IElapsedTimeListener {
    private var flipClockView: FlipClockMiniView? = null
    private var tvCharge:TextView? = null
    private var listener:BatteryListener? = null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_flip_clock_mini, container, false)
        flipClockView = rootView!!.findViewById<FlipClockMiniView>(R.id.flipClockView)
        tvCharge = rootView!!.findViewById<TextView>(R.id.tv_fragment_flip_clock)

        // Setting the label at creation means a percentage is visible before the first battery
        // callback.
        tvCharge!!.text = ("当前电量："+getBattery()+"%")

        listener = BatteryListener(activity)
        listener?.register(object : BatteryListener.BatteryStateListener{
            override fun onStateOkay() {
                Log.e("jdoe", "MainActivity --> onStateOkay--> ")
                // The percentage is read fresh from BatteryManager on every callback. Any
                // exception is caught and dropped, so a failed update leaves the old text in
                // place.
                try {
                    tvCharge!!.text = ("当前电量："+getBattery()+"%")
                }catch (e:Exception){

                }
            }

            override fun onStateLow() {
                Log.e("jdoe", "MainActivity --> onStateLow--> ")
                try {
                    tvCharge!!.text = ("当前电量："+getBattery()+"%")
                }catch (e:Exception){

                }
            }

            override fun onStateChanged() {
                Log.e("jdoe", "MainActivity --> onStateChanged--> ")
                try {
                    tvCharge!!.text = ("当前电量："+getBattery()+"%")
                }catch (e:Exception){

                }
            }

            override fun onStatePowerConnected() {
            }

            override fun onStatePowerDisconnected() {
                try {
                    tvCharge!!.text = ("当前电量："+getBattery()+"%")
                }catch (e:Exception){

                }
            }
        })
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Setting the listener first lets ticks from the resumed clock reach onChange. Colours and
        // the seconds and glint options are reapplied on each resume.
        flipClockView?.setListener(this)
        flipClockView?.resume()
        updateSetting()
    }

    override fun onPause() {
        super.onPause()
        flipClockView?.pause()
    }

    /**
     * Runs on the main thread for any String posted to the default EventBus. "clock_resume"
     * restarts the clock, "clock_pause" stops it, and every other string, such as this fragment's
     * own "REBUILDING", is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: String) {
        when (msg) {
            "clock_resume" -> flipClockView?.resume()
            "clock_pause" -> flipClockView?.pause()
        }
    }


    private fun updateSetting() {
        // A value of -1 from the cache stands for "not set" and is replaced by the clock_text
        // resource colour. The background falls back to clock_bg in the same way.
        var textColor: Int = SettingCacheHelper.getClockTextColor()
        if (textColor == -1) {
            textColor = ContextCompat.getColor(requireContext(), R.color.clock_text)
        }

        var bgColor: Int = SettingCacheHelper.getClockBgColor()
        if (bgColor == -1) {
            bgColor = ContextCompat.getColor(requireContext(), R.color.clock_bg)
        }

        flipClockView?.updateColor(textColor, bgColor)
        flipClockView?.setFlipClockIsShowSecond(SettingCacheHelper.getClockIsShowSecond())
        flipClockView?.setFlipClockIsGlint(SettingCacheHelper.getClockIsGlint())
    }

    override fun onDestroy() {
        // Pairs with the BatteryListener registration in onCreateView and the EventBus
        // registration in onCreate.
        listener!!.unregister()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onChange(mTime: String) {
        checkSpecialTime(mTime)
    }

    private fun checkSpecialTime(mTime: String) {
        // Only these three exact elapsed-time strings trigger the "REBUILDING" broadcast. Any
        // other tick does nothing.
        if (mTime == "43199" || mTime == "46799" || mTime == "86399") {
            Log.d(TAG, "Refresh Page")
            EventBus.getDefault().post("REBUILDING")
        }

    }

    private fun goSettingPage() {
    }

    companion object {
        private const val TAG = "FlipClock"

        fun newInstance(): FlipClockMiniFragment {
            return FlipClockMiniFragment()
        }
    }

    fun getBattery():Int{
        try {
            // BATTERY_PROPERTY_CAPACITY returns the remaining charge as an integer percentage, for
            // example 42 for 42%. Any exception makes this method return 0 instead.
            val batteryManager = MyApplication.getAppContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }catch (e:Exception){
            return 0
        }
    }
}
