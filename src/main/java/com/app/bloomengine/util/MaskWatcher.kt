/*
 * TextWatcher that inserts a mask's non-'#' characters while text grows, such as the dashes in
 * "##-####-####" from buildCpf; beforeTextChanged flags deletions so afterTextChanged skips them.
 */
package com.app.bloomengine.util

import android.text.Editable
import android.text.TextWatcher

class MaskWatcher(private val mask: String) : TextWatcher {
    private var isRunning = false
    private var isDeleting = false

    companion object {
        fun buildCpf(): MaskWatcher {
            return MaskWatcher("##-####-####")
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Skipping deletions lets the user erase inserted literals.
        isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    // Fills in the mask's literal characters (anything other than '#') while the user types
    override fun afterTextChanged(editable: Editable) {
        // The watcher's own append or insert triggers it again, so isRunning blocks that nested
        // call.
        if (isRunning || isDeleting)
            return
        isRunning = true

        val editableLen = editable.length
        if (editableLen < mask.length) {
            if (mask[editableLen] != '#') {
                editable.append(mask[editableLen])
            } else if (editableLen > 0 && mask[editableLen - 1] != '#') {
                // Example: text "123" has length 3; mask[3] is '#' but mask[2] is '-', so '-' goes
                // in at index 2, giving "12-3".
                editable.insert(editableLen - 1, mask, editableLen - 1, editableLen)
            }
        }
        isRunning = false
    }
}
