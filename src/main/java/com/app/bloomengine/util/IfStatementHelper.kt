/*
 * Stateless boolean checks on strings and lists of flags; the emptiness tests use
 * TextUtils.isEmpty, and the email check also matches Patterns.EMAIL_ADDRESS.
 */
package com.app.bloomengine.util

import android.text.TextUtils
import android.util.Patterns

import java.util.ArrayList

object IfStatementHelper {

    fun isMember(MEM_ID: String): Boolean {
        return !TextUtils.isEmpty(MEM_ID)
    }

    /**
     * An empty list has no false entry, so it counts as all checked.
     */
    fun isAllChecked(checkedList: ArrayList<Boolean>): Boolean {
        for (checked in checkedList) {
            if (!checked)
                return false
        }

        return true
    }

    fun isNameFilled(name: String): Boolean {
        return !TextUtils.isEmpty(name)
    }

    fun isEmailFilled(email: String): Boolean {
        return !TextUtils.isEmpty(email)
    }

    fun isEmailValid(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isPWFilledToJoin(pw: String, pwCheck: String): Boolean {
        // True only when both strings are non-empty; `or` evaluates both sides, which is harmless
        // here.
        return !(TextUtils.isEmpty(pw) or TextUtils.isEmpty(pwCheck))
    }

    fun isPwEqual(pw: String, pwCheck: String): Boolean {
        // Exact, case-sensitive comparison.
        return pw.equals(pwCheck)
    }
}
