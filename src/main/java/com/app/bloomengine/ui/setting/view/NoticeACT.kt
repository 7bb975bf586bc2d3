/*
 * Notice screen: after setting act_notice and the notice toolbar title, it adds a NoticeFRG into
 * R.id.frame, and that fragment loads and shows the list.
 */
package com.app.bloomengine.ui.setting.view

import android.os.Bundle
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT

class NoticeACT : BaseACT() {

    private val TAG = NoticeACT::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_notice)
        setToolbarTitle(getString(R.string.title_notice))

        supportFragmentManager.beginTransaction().apply {
            add(R.id.frame, NoticeFRG())
            commit()
        }
    }
}
