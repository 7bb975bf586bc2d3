package com.app.bloomengine.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The EditText the layouts name by class (dlg_device_name's input_name).
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr)
