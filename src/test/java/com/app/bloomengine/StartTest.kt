/*
 * Launches the app from its launcher intent under Robolectric and checks its first screens.
 * AppHost runs the main looper for set stretches of its clock, and follow() brings up whatever the
 * app started meanwhile.
 */
package com.app.bloomengine

import android.app.Activity
import com.app.bloomengine.ui.main.view.SplashACT
import com.app.bloomengine.ui.member.LoginACT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** With no stored member, the launcher shows SplashACT and, after its delay, LoginACT. */
    @Test
    fun launcherShowsSplashThenLogin() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = AppHost.launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
        assertTrue(splash is SplashACT)

        // No screen is started within 2000 ms, so the splash delay is longer than that.
        AppHost.run(2000)
        assertNull(AppHost.follow())
        // By 3000 ms a screen has been started, and the newest is LoginACT.
        AppHost.run(1000)
        assertEquals(LoginACT::class.java, AppHost.follow()!!.javaClass)
    }
}
