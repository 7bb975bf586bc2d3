/*
 * Base activity that, when a subclass sets its layout by resource ID, inflates a custom toolbar
 * view into the layout's Toolbar, installs that Toolbar as the action bar and sets up the back
 * key, action button and action text for that layout. It also builds two Retrofit services per
 * instance and tracks one progress dialog, which progressShow replaces, progressHide dismisses and
 * onDestroy hides. In a layout without the toolbar, a view lookup returns null and the call on it
 * throws; the exception is caught and logged, so setup stops at that point.
 */
package com.app.bloomengine.base

import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.databinding.ToolbarCustomBinding
import com.app.bloomengine.dialog.DialogHelper
import com.app.bloomengine.dialog.SimpleProgressDialog
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ImageBinder
import com.orhanobut.logger.Logger

abstract class BaseACT : AppCompatActivity() {
    /**
     * Only one progress dialog is tracked; showing a new one first dismisses and drops the
     * previous one.
     */
    private var dialog: SimpleProgressDialog? = null
    private var doNotShowProgressNow = false
    private var doNotHideProgressNow = false
    /**
     * Both services are built once per activity instance, from two different
     * OkHttp3RetrofitManager factory methods.
     */
    val retrofitService: RetrofitService = OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)
    val retrofitService2: RetrofitService = OkHttp3RetrofitManager.getRetrofitServiceS(RetrofitService::class.java)
    /**
     * JvmName avoids a JVM signature clash with the getter that Kotlin generates for the
     * retrofitService property, which has the same name.
     */
    @JvmName("retrofitServiceFunction") fun getRetrofitService() = retrofitService

    /**
     * Assigned only in setContentView when the toolbar exists; reading it in an activity without
     * the toolbar throws UninitializedPropertyAccessException.
     */
    lateinit var toolbarCustomBinding: ToolbarCustomBinding

    /**
     * Only this Int overload is overridden, so layouts set through a View skip the toolbar setup
     * entirely.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        var autoBarView: View? = null
        try {
            autoBarView = layoutInflater.inflate(R.layout.toolbar_custom, null)
            // If the layout has no toolbar_custom, findViewById returns null and addView throws,
            // which jumps straight to the catch block.
            findViewById<Toolbar>(R.id.toolbar_custom).addView(autoBarView)

            // The binding is bound to the view added above, so the type it is given shows there.
            toolbarCustomBinding = ToolbarCustomBinding.bind(autoBarView)
            toolbarCustomBinding.setType(BloomEngineApp.globalContext.type)
            // The same Toolbar becomes the support action bar; its title and home display are then
            // switched off so only the custom view shows.
            setSupportActionBar(findViewById(R.id.toolbar_custom))
            supportActionBar?.let {
                it.setDisplayShowTitleEnabled(false)
                it.setDisplayShowHomeEnabled(false)
            }
            // These three use the layout ID as a key: act_main gets the camera action button and
            // no back key, while every other layout gets the back key and, for some layouts,
            // action text.
            setBackKeyVisivility(layoutResID)
            setCameraVisivility(layoutResID)
            setActionBtnImg(layoutResID)
            // The back image routes to onBackPressed, so the activity's own back handling applies.
            findViewById<ImageView>(R.id.back).setOnClickListener {
                onBackPressed()
            }

        } catch (e: Exception) {
            // Any failure after inflation also lands here, such as a missing back or actionBtn
            // view, and leaves the later steps undone.
            Logger.d("툴바 없는 액티비티")
        }

    }

    // 백키 생성 제거
    private fun setBackKeyVisivility(layoutResID: Int) {
        when (layoutResID) {
            R.layout.act_main -> {
                findViewById<ImageView>(R.id.back).visibility = View.GONE
            }
            else -> {
                findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
            }
        }
    }

    // 카메라 생성 제거
    private fun setCameraVisivility(layoutResID: Int) {
        when (layoutResID) {
            R.layout.act_main -> {
                findViewById<ImageView>(R.id.actionBtn).visibility = View.VISIBLE
            }
            else -> {
                findViewById<ImageView>(R.id.actionBtn).visibility = View.GONE
            }
        }
    }

    /**
     * Switches the header from logo to text, and setToolbarImage does the reverse; the back
     * listener is set again with the same behaviour as in setContentView.
     */
    fun setToolbarTitle(titleStr: String) {
        findViewById<TextView>(R.id.title_toolbar).apply {
            setText(titleStr)
            visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.logo_toolbar).apply {
            visibility = View.INVISIBLE
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
    }

    // 툴바 표시 여부
    fun setToolbarVisibility(visible: Boolean) {
        // INVISIBLE keeps the toolbar's space in the layout, unlike GONE.
        findViewById<ConstraintLayout>(R.id.toolbar_body).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // 상단 메인 이미지 변경
    fun setToolbarImage() {
        findViewById<TextView>(R.id.title_toolbar).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.logo_toolbar).visibility = View.VISIBLE
    }

    /**
     * The home item finishes the activity, but the call still falls through to the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Layouts not listed leave actionTxt untouched, and only act_main loads an image into
     * actionBtn.
     */
    private fun setActionBtnImg(layoutResID: Int) {
        when (layoutResID) {
            R.layout.act_main -> {
                findViewById<TextView>(R.id.actionTxt).apply {
                    visibility = View.INVISIBLE
                }
                findViewById<ImageView>(R.id.actionBtn).let {
                    ImageBinder.loadImage(it, R.drawable.home_camera_icon)
                }
            }
            R.layout.act_profile -> {
                findViewById<TextView>(R.id.actionTxt).apply {
                    visibility = View.VISIBLE
                    setText(getString(R.string.text_save))
                }
            }
            R.layout.act_join -> {
                findViewById<TextView>(R.id.actionTxt).apply {
                    visibility = View.VISIBLE
                    setText(getString(R.string.text_join))
                }
            }
            R.layout.act_potscan -> {
                findViewById<TextView>(R.id.actionTxt).apply {
                    visibility = View.VISIBLE
                    setText(getString(R.string.text_pick))
                }
            }
        }
    }

    /**
     * Wraps the caller's listener and attaches it to actionTxt; each call replaces the previous
     * listener.
     */
    fun actionTextClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.actionTxt)
            .apply {
                setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            listener.onClick(view)
                        }
                    }
                )
            }
    }

    fun progressShow() {
        try {
            handleProgress(true)
        } catch (e: Exception) {
            e.message
        }
    }

    fun progressHide() {
        try {
            handleProgress(false)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * On show, any visible dialog is dismissed before a fresh one is created, so repeated calls
     * leave only one tracked dialog. On hide, the reference is cleared even when the dialog was
     * not showing.
     */
    private fun handleProgress(showProgress: Boolean) {
        try {
            if (showProgress) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                    dialog = null
                }
                dialog = SimpleProgressDialog(this)
                dialog?.let { it.show() }
            } else {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                dialog = null
            }

        } catch (e: Exception) {
            // On failure the user sees a toast, and the activity finishes 2000 ms later through a
            // Handler on the current thread's looper.
            e.printStackTrace()
            CommonHelper.alertToast(this, getString(R.string.error_undefine))

            Handler().postDelayed({
                finish()
            }, 2000)
        }

    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Both helpers show snackbars through DialogHelper; errors appear at the top.
     */
    fun infoToast(message: String) {
        DialogHelper.snackbarInfo(this, message)
    }

    fun errorToast(message: String) {
        DialogHelper.snackbarTopError(this, message)
    }

    override fun onDestroy() {
        // Dismisses any showing progress dialog before the activity is torn down.
        progressHide()
        super.onDestroy()
    }
}
