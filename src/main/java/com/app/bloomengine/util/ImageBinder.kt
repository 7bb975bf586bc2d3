/*
 * Data-binding adapters that move view-model state onto Android views. They load remote, resource
 * or drawable images with Glide, and animate the fill of a VectorMasterView path between two
 * colors. They map device status codes to an icon, a label with its color, or a background tint,
 * and switch background and text colors by mode flags. Each adapter reads its ObservableBoolean
 * values once with get() while binding and keeps no state between calls. The background adapters
 * change the color of the view's existing background drawable rather than replacing it.
 */
package com.app.bloomengine.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean

import com.app.bloomengine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sdsmdg.harjot.vectormaster.VectorMasterView
import com.sdsmdg.harjot.vectormaster.models.PathModel

import io.apptik.widget.MultiSlider

object ImageBinder {

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImage(imageView: ImageView, resID: String?) {
        // A null or empty id hides the view instead of showing the error drawable. The visible
        // branch sets VISIBLE again so a view that was hidden by an earlier bind reappears.
        if (resID.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            val imgUrl = "https://images.example/" + resID
            // The error drawable appears when the request fails. DiskCacheStrategy.ALL keeps both
            // the fetched data and the transformed result on disk.
            val requestOptions = RequestOptions()
                .centerCrop()
                .fitCenter()
                .error(R.drawable.madagascar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)

            Glide.with(imageView.context).load(imgUrl).apply(requestOptions).into(imageView)
            imageView.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("imageUrlSeed")
    @JvmStatic
    fun loadSeedImage(imageView: ImageView, resID: String?) {
        if (resID.isNullOrEmpty()) {
            // Unlike loadImage, an empty id does not hide the view. It goes to the Int overload
            // with the default drawable, so a placeholder shows.
            loadSeedImage(imageView, R.drawable.common_default)
        } else {
            val imgUrl = "https://images.example/" + resID
            val requestOptions = RequestOptions()
                .centerCrop()
                .fitCenter()
                .error(R.drawable.common_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)

            Glide.with(imageView.context).load(imgUrl).apply(requestOptions).into(imageView)
            imageView.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("imageInt")
    @JvmStatic
    fun loadImage(imageView: ImageView, resID: Int?) {
        // Plain load with no options. This adapter does not change visibility.
        Glide.with(imageView.context).load(resID).into(imageView)
    }

    @BindingAdapter("imageSeedInt")
    @JvmStatic
    fun loadSeedImage(imageView: ImageView, resID: Int?) {
        val requestOptions = RequestOptions()
            .centerCrop()
            .fitCenter()
            .error(R.drawable.common_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)

        // Same options as the string variant. Loading a resource id still goes through Glide, so
        // the error drawable also covers a missing resource.
        Glide.with(imageView.context).load(resID).apply(requestOptions).into(imageView)
        imageView.visibility = View.VISIBLE
    }

    @BindingAdapter("imageDrawable")
    @JvmStatic
    fun loadSplashImg(imageView: ImageView, drawable: Drawable?) {
        // Loads an already-built Drawable through Glide with no options.
        Glide.with(imageView.context).load(drawable).into(imageView)
    }

    @BindingAdapter(requireAll = false, value = ["bind:mode", "bind:ivManual"])
    @JvmStatic
    fun setViiable(imageView: MultiSlider, isManual: ObservableBoolean, ivManual: Boolean) {
        // Visible only when both flags are true. Under requireAll = false, generated code passes
        // false for an unset ivManual, so the slider stays GONE.
        imageView.visibility = if (isManual.get() && ivManual) View.VISIBLE else View.GONE
    }

    @BindingAdapter(requireAll = false, value = ["bind:isModeLed"])
    @JvmStatic
    fun setLedTextColor(tvTitle: TextView, isManual: ObservableBoolean) {
        // The LED title turns grey when the flag is true, and uses the normal text color
        // otherwise. A null theme means theme attributes inside the color resource are not
        // resolved.
        val color = if (isManual.get()) {
            tvTitle.context.resources.getColor(R.color.gray_text, null)
        } else {
            tvTitle.context.resources.getColor(R.color.text_color, null)
        }
        tvTitle.setTextColor(color)

    }

    @BindingAdapter("bind:isPumpingManual")
    @JvmStatic
    fun setTestPumping(imageView: ImageView, isManual: ObservableBoolean) {
        // The button stays visible in both states. It only accepts input while the flag is true.
        imageView.isEnabled = isManual.get()
    }

    @BindingAdapter(
        requireAll = false,
        value = ["changeImage", "isDisabled", "isManual"]
    )
    @JvmStatic
    fun changeImage(
        imageView: ImageView, isOn: ObservableBoolean, isDisabled: ObservableBoolean, isManual: ObservableBoolean
    ) {
        val off = R.drawable.led_btn_off
        // Six images are possible: Korean or English locale, times on, disabled-on or off. In both
        // branches "off" uses the same image. Only "on" differs: led_btn_on when enabled,
        // led_btn_on3 when disabled, with an _en suffix outside the Korean locale.
        if (!isDisabled.get()) {
            if (isOn.get()) {
                if (CommonHelper.isCurrentLocaleKo(imageView.context)) {
                    Glide.with(imageView.context).load(R.drawable.led_btn_on).into(imageView)
                } else {
                    Glide.with(imageView.context).load(R.drawable.led_btn_on_en).into(imageView)
                }

            } else {
                if (CommonHelper.isCurrentLocaleKo(imageView.context)) {
                    Glide.with(imageView.context).load(off).into(imageView)
                } else {
                    Glide.with(imageView.context).load(R.drawable.led_btn_off_en).into(imageView)
                }
            }
        } else {
            if (isOn.get()) {
                if (CommonHelper.isCurrentLocaleKo(imageView.context)) {
                    Glide.with(imageView.context).load(R.drawable.led_btn_on3).into(imageView)
                } else {
                    Glide.with(imageView.context).load(R.drawable.led_btn_on3_en).into(imageView)
                }
            } else {
                if (CommonHelper.isCurrentLocaleKo(imageView.context)) {
                    Glide.with(imageView.context).load(off).into(imageView)
                } else {
                    Glide.with(imageView.context).load(R.drawable.led_btn_off_en).into(imageView)
                }
            }
        }
    }

    @BindingAdapter("bind:isPumpAuto")
    @JvmStatic
    fun loadPumpTimeImage(imageView: ImageView, isPumpAuto: ObservableBoolean) {
        // Manual, that is not auto, shows pump_time_icon. Auto shows pump_time_icon3.
        if (!isPumpAuto.get()) {
            Glide.with(imageView.context).load(R.drawable.pump_time_icon).into(imageView)
        } else {
            Glide.with(imageView.context).load(R.drawable.pump_time_icon3).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = ["bind:circleColorChange", "bind:onColor", "bind:offColor"]
    )
    fun innerChangeAnimator(
        vectorView: VectorMasterView,
        isOn: ObservableBoolean,
        onColor: Int,
        offColor: Int
    ) {
        val context = vectorView.context
        // Start and end are the two colors swapped, so the fill moves from the previous state's
        // color to the new one. For example, isOn true animates offColor to onColor, and isOn
        // false animates onColor to offColor.
        val startColor = when {
            isOn.get() -> offColor
            else -> onColor
        }

        val endColor = when {
            isOn.get().not() -> offColor
            else -> onColor
        }

        val colorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        // Duration in milliseconds, taken from the ledBtnSpeed integer resource so both animator
        // adapters share one speed.
        colorAnimator.duration = context.resources.getInteger(R.integer.ledBtnSpeed).toLong()
        colorAnimator.addUpdateListener {
            // The vector must contain a path named "circle". It is looked up again on each frame,
            // and the cast fails if it is missing.
            val circle: PathModel = vectorView.getPathModelByName("circle") as PathModel
            circle.setFillColor(colorAnimator.animatedValue as Int)
            // Changing the PathModel has no visible effect until update() redraws the view.
            vectorView.update()
        }
        colorAnimator.start()
    }

    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = [
            "bind:circleColorChange",
            "bind:onColor",
            "bind:offColor",
            "bind:onManualColor",
            "bind:offManualColor",
            "bind:isDisabled",
            "bind:isManualMode"]
    )
    fun innerChangeAnimatorConnection(
        vectorView: VectorMasterView,
        isOn: ObservableBoolean,
        onColor: Int,
        offColor: Int,
        onManualColor: Int,
        offManualColor: Int,
        isDisabled: ObservableBoolean,
        isManual: ObservableBoolean
    ) {
        val context = vectorView.context
        val startColor: Int
        val endColor: Int
        // In the disabled branch, start and end are computed the same way. For example, isOn true
        // gives onManualColor to onManualColor. The animator therefore just holds the manual color
        // for its duration. The enabled branch swaps the colors like innerChangeAnimator.
        if (isDisabled.get()) {
            startColor = when {
                isOn.get() -> onManualColor
                else -> offManualColor
            }

            endColor = when {
                isOn.get().not() -> offManualColor
                else -> onManualColor
            }
        } else {
            startColor = when {
                isOn.get() -> offColor
                else -> onColor
            }

            endColor = when {
                isOn.get().not() -> offColor
                else -> onColor
            }
        }

        val colorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimator.duration = context.resources.getInteger(R.integer.ledBtnSpeed).toLong()
        colorAnimator.addUpdateListener {
            val circle: PathModel = vectorView.getPathModelByName("circle") as PathModel
            circle.setFillColor(colorAnimator.animatedValue as Int)
            vectorView.update()
        }
        colorAnimator.start()
    }

    @BindingAdapter("bind:statusIV")
    @JvmStatic
    fun loadStatusIV(imageView: ImageView, statusCode: String) {
        // Codes "2" and "3" share icon2. Any other string matches no branch and leaves the current
        // image unchanged.
        when (statusCode) {
            "0" -> Glide.with(imageView.context).load(R.drawable.divice_list_status_icon1).into(imageView)
            "1" -> Glide.with(imageView.context).load(R.drawable.divice_list_status_icon3).into(imageView)
            "2" -> Glide.with(imageView.context).load(R.drawable.divice_list_status_icon2).into(imageView)
            "3" -> Glide.with(imageView.context).load(R.drawable.divice_list_status_icon2).into(imageView)
        }
    }

    @BindingAdapter("bind:statusTV")
    @JvmStatic
    fun loadStatusTV(view: TextView, statusCode: String) {

        // Defaults are set before the match, so an unknown code shows the unregistered label in
        // the "used" text color. The "2" branch repeats these same values.
        view.text = view.context.getString(R.string.status_unregistered)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.device_status_used_text))
        when (statusCode) {
            "0" -> {
                view.text = view.context.getString(R.string.status_new)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.device_status_new_text))
            }
            "1" -> {
                view.text = view.context.getString(R.string.status_registered)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.device_status_registered_text))
            }
            "2" -> {
                view.text = view.context.getString(R.string.status_unregistered)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.device_status_used_text))
            }

            "3" -> {
                view.text = view.context.getString(R.string.status_used)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.device_status_used_text))
            }
        }
    }

    @BindingAdapter("bind:status")
    @JvmStatic
    fun loadStatusBackground(imageView: RelativeLayout, statusCode: String) {
        val context = imageView.context
        // The background must be a GradientDrawable or this cast throws. Calling setColor changes
        // that drawable object in place.
        val drawable: Drawable = imageView.background as GradientDrawable

        // The else branch means unknown codes get the same tint as "2" and "3".
        val colorCode = when (statusCode) {
            "0" -> R.color.device_status_new
            "1" -> R.color.device_status_registered
            "2" -> R.color.device_status_used
            "3" -> R.color.device_status_used
            else -> R.color.device_status_used
        }

        when (drawable) {
            is ShapeDrawable -> {
                drawable.paint.color = ContextCompat.getColor(context, colorCode)
            }
            is GradientDrawable -> {
                drawable.setColor(ContextCompat.getColor(context, colorCode))

            }
            is ColorDrawable -> {
                drawable.color = ContextCompat.getColor(context, colorCode)
            }
        }
    }

    @BindingAdapter("bind:statusBG")
    @JvmStatic
    fun setBG(relativeLayout: RelativeLayout, isAutoMode: ObservableBoolean) {
        val context = relativeLayout.context
        val drawable: Drawable = relativeLayout.background as GradientDrawable

        // Auto mode gives an accent background. Everything else gives white.
        val colorCode = when (isAutoMode.get()) {
            true -> R.color.colorAccent
            else -> R.color.white
        }

        when (drawable) {
            is ShapeDrawable -> {
                drawable.paint.color = ContextCompat.getColor(context, colorCode)
            }
            is GradientDrawable -> {
                drawable.setColor(ContextCompat.getColor(context, colorCode))

            }
            is ColorDrawable -> {
                drawable.color = ContextCompat.getColor(context, colorCode)
            }
        }
    }

    @BindingAdapter("bind:ledManualModeColor")
    @JvmStatic
    fun setLedManualColor(textView: TextView, isManualMode: ObservableBoolean) {
        val context = textView.context
        // The background must be a GradientDrawable or this cast throws.
        val drawable: Drawable = textView.background as GradientDrawable

        // Manual mode gives an accent background with white text. Otherwise the background is
        // white with default text. setLedAutoColor uses the same flag with the opposite pairing,
        // so the two buttons always show opposite states.
        val colorCode = when (isManualMode.get()) {
            true -> R.color.colorAccent
            else -> R.color.white
        }

        when (drawable) {
            is ShapeDrawable -> {
                drawable.paint.color = ContextCompat.getColor(context, colorCode)
            }
            is GradientDrawable -> {
                drawable.setColor(ContextCompat.getColor(context, colorCode))

            }
            is ColorDrawable -> {
                drawable.color = ContextCompat.getColor(context, colorCode)
            }
        }
        val textColorCode = when (isManualMode.get()) {
            true -> R.color.white
            else -> R.color.defaultTxt
        }
        textView.setTextColor(context.getColor(textColorCode))
    }

    @BindingAdapter("bind:ledAutoModeColor",)
    @JvmStatic
    fun setLedAutoColor(textView: TextView, isManualMode: ObservableBoolean) {
        val context = textView.context
        val drawable: Drawable = textView.background as GradientDrawable

        // The opposite of setLedManualColor: a true flag gives a white background with defaultTxt
        // text, and false gives an accent background with white text.
        val colorCode = when (isManualMode.get()) {
            true -> R.color.white
            else -> R.color.colorAccent
        }

        when (drawable) {
            is ShapeDrawable -> {
                drawable.paint.color = ContextCompat.getColor(context, colorCode)
            }
            is GradientDrawable -> {
                drawable.setColor(ContextCompat.getColor(context, colorCode))

            }
            is ColorDrawable -> {
                drawable.color = ContextCompat.getColor(context, colorCode)
            }
        }
        val textColorCode = when (isManualMode.get()) {
            true -> R.color.defaultTxt
            else -> R.color.white
        }
        textView.setTextColor(context.getColor(textColorCode))
    }

    @BindingAdapter("bind:statusTextColorBG")
    @JvmStatic
    fun setTextColorBG(textView: TextView, isAutoMode: ObservableBoolean) {
        val context = textView.context
        val drawable: Drawable = textView.background as GradientDrawable

        // Auto mode gives a white background with default text. Non-auto mode gives an accent
        // background with white text.
        val colorCode = when (isAutoMode.get()) {
            true -> R.color.white
            else -> R.color.colorAccent
        }

        when (drawable) {
            is ShapeDrawable -> {
                drawable.paint.color = ContextCompat.getColor(context, colorCode)
            }
            is GradientDrawable -> {
                drawable.setColor(ContextCompat.getColor(context, colorCode))
            }
            is ColorDrawable -> {
                drawable.color = ContextCompat.getColor(context, colorCode)
            }
        }
        val textColorCode = when (isAutoMode.get()) {
            true -> R.color.defaultTxt
            else -> R.color.white
        }
        textView.setTextColor(context.getColor(textColorCode))
    }

    @BindingAdapter(requireAll = false, value = ["bind:statusTextColorLEDBG", "bind:isStatusAutoLEDBG"])
    @JvmStatic
    fun setTextColorLEDBG(textView: TextView, isManualMode: ObservableBoolean,mode:String) {
        val context = textView.context
        val drawable: Drawable = textView.background as GradientDrawable
        // mode counts as auto only when it equals the localized mode_auto string, so the value
        // must come from the same resources and locale. An empty mode is never auto.
        val isAuto = if (!TextUtils.isEmpty(mode)) mode == textView.context.getString(R.string.mode_auto)  else false
        // Accent background with white text only when the manual flag is false and mode is auto.
        // Any other combination, including an empty mode, gives a white background with accent
        // text.
        val colorCode = when {
        !isManualMode.get() && isAuto-> R.color.colorAccent
        else -> R.color.white
        }

        when (drawable) {
            is ShapeDrawable -> {
                drawable.paint.color = ContextCompat.getColor(context, colorCode)
            }
            is GradientDrawable -> {
                drawable.setColor(ContextCompat.getColor(context, colorCode))
            }
            is ColorDrawable -> {
                drawable.color = ContextCompat.getColor(context, colorCode)
            }
        }
        val textColorCode = when {
        !isManualMode.get() && isAuto-> R.color.white
        else -> R.color.colorAccent
        }
        textView.setTextColor(context.getColor(textColorCode))
    }

    @BindingAdapter(requireAll = false, value = ["bind:statusTextColor", "bind:isStatusAutoText"])
    @JvmStatic
    fun setTextColor(textView: TextView, isAutoMode: ObservableBoolean,mode:String) {
        val context = textView.context
        val isAuto = if (!TextUtils.isEmpty(mode)) mode == textView.context.getString(R.string.mode_auto)  else false
        // White text requires both the observable flag and the parsed mode to say auto. For
        // example, the flag true with mode empty still gives defaultTxt.
        val textColorCode = if (isAutoMode.get() && isAuto)  R.color.white else R.color.defaultTxt
        textView.setTextColor(context.getColor(textColorCode))
    }

}
