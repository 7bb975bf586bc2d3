/*
 * Data-binding adapter for the "dateConvert" attribute that shows a date string formatted by
 * CommonHelper, or blank text when it is null or empty.
 */
package com.app.bloomengine.util

import android.widget.TextView

import androidx.databinding.BindingAdapter

object DateBinder {
    @BindingAdapter("dateConvert")
    @JvmStatic
    fun getDateConvert(textView: TextView, date: String?) {
        if (date == null || date.isEmpty()) {
            textView.text = ""
        } else {
            textView.text = CommonHelper.getDateTime(date)
        }
    }
}
