/*
 * Returns the current local hour as a two-digit, 24-hour string, for example "09" or "21".
 */
package com.selnora.battery.ui.main.activity.anim.one

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    fun getHour():String{
        val currentDate = Date()
        val simpleDateFormat = SimpleDateFormat("HH", Locale.getDefault())
        return simpleDateFormat.format(currentDate)
    }
}
