package com.app.bloomengine

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.RestServer
import java.time.Duration

/**
 * Robolectric as the app's host: the stand-in REST server on this machine, the main looper run
 * while the app's own calls are in flight, and the screens the app starts brought up in turn.
 */
object AppHost {
    /** One stand-in server per test JVM; the app's Retrofit instances are built once against it. */
    val server: RestServer by lazy {
        val started = RestServer.start(0, "stubs/server/data.txt")
        System.setProperty("bloomengine.api", started.baseUrl())
        // Retrofit hands its callbacks to the main looper, as on a device, only when it sees Dalvik;
        // okhttp's platform is settled first, as the plain JVM one.
        okhttp3.internal.platform.Platform.get()
        System.setProperty("java.vm.name", "Dalvik")
        started
    }

    private val dispatcher by lazy {
        val field = OkHttp3RetrofitManager::class.java.getDeclaredField("okHttpClient")
        field.isAccessible = true
        (field.get(OkHttp3RetrofitManager) as OkHttpClient).dispatcher()
    }

    /** Screens brought up so far, the newest last. */
    val screens = ArrayList<ActivityController<out Activity>>()
    private var screensOf: Any? = null
    var log: ((String) -> Unit)? = null

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T {
        server
        // an installed app is signed, as a device's package manager reports
        val app = RuntimeEnvironment.getApplication()
        if (app !== screensOf) {
            // a new test is a new process on a device: no screen of the last one still listens
            screens.clear()
            screensOf = app
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        }
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        if (info.signatures == null) info.signatures = arrayOf(Signature("0a1b2c3d"))
        val controller = Robolectric.buildActivity(cls, intent).setup()
        screens.add(controller)
        log?.invoke(describe(controller.get()))
        return controller.get()
    }

    /**
     * Runs the main looper for [ms] of its clock, task by task; each server call the app makes is
     * answered before the clock moves on, as a fast network would answer it.
     */
    fun run(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        while (true) {
            settle()
            val now = SystemClock.uptimeMillis()
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) {
                if (end > now) looper.idleFor(Duration.ofMillis(end - now))
                break
            }
            looper.idleFor(Duration.ofMillis(maxOf(0L, next - now)))
        }
        settle()
    }

    private fun settle() {
        repeat(3) {
            var waited = 0
            while (dispatcher.runningCallsCount() > 0 && waited < 10000) {
                Thread.sleep(5)
                waited += 5
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Brings up every screen the app has started since the last call, and returns the newest. */
    fun follow(): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var newest: Activity? = null
        while (true) {
            val intent = app.nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            newest = launch(cls, intent)
        }
        return newest
    }

    /** The newest screen of the given class that is still open. */
    fun <T : Activity> current(cls: Class<T>): T? =
        screens.map { it.get() }.lastOrNull { cls.isInstance(it) && !it.isFinishing }?.let { cls.cast(it) }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun describe(activity: Activity): String =
        activity.javaClass.simpleName + " " + texts(activity.window.decorView)

    fun describe(dialog: Dialog): String =
        "dialog " + texts(dialog.window!!.decorView)

    /** The texts a user sees on a view tree. */
    fun texts(view: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }
}
