package com.app.bloomengine

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app the way Android would, from its launcher intent, with Robolectric as its host and
 * the stand-in server on this machine, and prints each screen that opens until the app rests.
 * Run with README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("stand-in server: " + AppHost.server.baseUrl())
        AppHost.log = { println("screen: $it") }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        AppHost.launch(Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher)
        var quiet = 0
        var lastDialog: android.app.Dialog? = null
        while (quiet < 10) {
            AppHost.run(1000)
            val opened = AppHost.follow()
            val dialog = AppHost.latestDialog()
            if (dialog != null && dialog !== lastDialog && dialog.isShowing) {
                println("screen: " + AppHost.describe(dialog))
                lastDialog = dialog
                quiet = 0
            } else if (opened != null) quiet = 0 else quiet++
        }
        println("the app rests on " + AppHost.screens.last().get().javaClass.simpleName)
    }
}
