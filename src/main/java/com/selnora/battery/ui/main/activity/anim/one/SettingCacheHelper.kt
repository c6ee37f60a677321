/*
 * The flip clock's display settings. Nothing in the app changes them, so each gives its default:
 * -1 for a colour means unset (the caller then takes R.color.clock_text / clock_bg), and the clock
 * shows seconds with a blinking separator.
 */
package com.selnora.battery.ui.main.activity.anim.one

object SettingCacheHelper {
    fun getClockTextColor(): Int = -1

    fun getClockBgColor(): Int = -1

    fun getClockIsShowSecond(): Boolean = true

    fun getClockIsGlint(): Boolean = true
}
