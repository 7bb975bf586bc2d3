/*
 * Checks IfStatementHelper's join-form rules under Robolectric. A text without "@" or an empty
 * text fails the e-mail check, the fill check fails when either password is empty, and password
 * equality is case-sensitive.
 */
package com.app.bloomengine.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The join form's checks (JoinACT): e-mail format, both passwords filled and equal. */
@RunWith(RobolectricTestRunner::class)
class IfStatementHelperTest {

    @Test
    fun joinFormChecks() {
        assertTrue(IfStatementHelper.isEmailValid("pot@bloom.example"))
        assertFalse(IfStatementHelper.isEmailValid("pot.bloom.example"))
        assertFalse(IfStatementHelper.isEmailValid(""))

        assertTrue(IfStatementHelper.isPWFilledToJoin("secret1", "secret1"))
        assertFalse(IfStatementHelper.isPWFilledToJoin("secret1", ""))
        assertFalse(IfStatementHelper.isPWFilledToJoin("", "secret1"))

        assertTrue(IfStatementHelper.isPwEqual("secret1", "secret1"))
        assertFalse(IfStatementHelper.isPwEqual("secret1", "Secret1"))
    }
}
