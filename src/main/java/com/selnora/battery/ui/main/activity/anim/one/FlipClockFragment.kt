/*
 * Hosts a FlipClockView and a label showing the battery charge percentage, and ties both to the
 * fragment lifecycle and to EventBus. onCreate subscribes to EventBus, and onCreateView builds the
 * views and registers a BatteryListener that refreshes the label. onResume and onPause start and
 * stop the clock, and onDestroy undoes both registrations. The clock reports elapsed time through
 * onChange, which can broadcast a rebuild request. Unplugging the charger closes the host
 * activity.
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

class FlipClockFragment : BaseFragment(), FlipClockView.IElapsedTimeListener {
    private var flipClockView: FlipClockView? = null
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
        rootView = inflater.inflate(R.layout.fragment_flip_clock, container, false)
        flipClockView = rootView!!.findViewById<FlipClockView>(R.id.flipClockView)
        tvCharge = rootView!!.findViewById<TextView>(R.id.tv_fragment_flip_clock)

        // The label is filled once here, so it shows a value before any battery callback arrives.
        tvCharge!!.text = ("当前电量："+getBattery()+"%")

        listener = BatteryListener(activity)
        listener?.register(object : BatteryListener.BatteryStateListener{
            override fun onStateOkay() {
                Log.e("jdoe", "MainActivity --> onStateOkay--> ")
                // Each refresh reads the charge again from BatteryManager instead of taking it
                // from the callback. Any exception is swallowed, so the callback never throws.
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
                    // Losing external power finishes the host activity, so this screen closes as
                    // soon as the charger is unplugged.
                    activity?.finish()
                }catch (e:Exception){

                }
            }
        })
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The listener is set before resume so that ticks from the restarted clock reach onChange.
        // The saved colours and options are applied again on every resume.
        flipClockView?.setListener(this)
        flipClockView?.resume()
        updateSetting()
    }

    override fun onPause() {
        super.onPause()
        flipClockView?.pause()
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread. Only
     * "clock_resume" and "clock_pause" do anything, so other strings fall through, including the
     * "REBUILDING" that this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: String) {
        when (msg) {
            "clock_resume" -> flipClockView?.resume()
            "clock_pause" -> flipClockView?.pause()
        }
    }


    private fun updateSetting() {
        // A stored value of -1 means no colour has been chosen, and the resource default is used
        // instead. The background follows the same rule.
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
        // Releases the battery listener registered in onCreateView and the EventBus subscription
        // taken in onCreate.
        listener!!.unregister()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onChange(mTime: String) {
        checkSpecialTime(mTime)
    }

    private fun checkSpecialTime(mTime: String) {
        // When the elapsed-time string equals one of these three fixed values, "REBUILDING" is
        // posted to every EventBus subscriber.
        if (mTime == "43199" || mTime == "46799" || mTime == "86399") {
            Log.d(TAG, "Refresh Page")
            EventBus.getDefault().post("REBUILDING")
        }

    }

    private fun goSettingPage() {
    }

    companion object {
        private const val TAG = "FlipClock"

        fun newInstance(): FlipClockFragment {
            return FlipClockFragment()
        }
    }


    fun getBattery():Int{
        try {
            // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole percentage, for
            // example 76. Any failure while reading it returns 0, so the label then reads 0%.
            val batteryManager = MyApplication.getAppContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }catch (e:Exception){
            return 0
        }
    }
}
