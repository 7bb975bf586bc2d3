package com.app.bloomengine.util.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Puts a dash between the groups of a serial while it is typed: groups of 4 for a pot serial
 * (isDevice, "AB12-CD34-EF56") and of 5 for a seed serial ("12345-12345-12345"). The screens strip
 * the dashes again before checking the length.
 */
class CustTextWatcher(isDevice: Boolean) : TextWatcher {
    private val groupSize = if (isDevice) 4 else 5
    private var isRunning = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // The replace below fires this watcher again, and isRunning stops that re-entry. A dash is
        // only added once the next group has begun, so erasing past a dash is never undone.
        if (isRunning)
            return
        isRunning = true

        val formatted = editable.toString().replace("-", "").chunked(groupSize).joinToString("-")
        if (formatted != editable.toString()) {
            editable.replace(0, editable.length, formatted)
        }
        isRunning = false
    }
}
