// Stand-in for the Kakao SDK v1 (not served here): the login button; a click opens the current Session.
package com.kakao.usermgmt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.kakao.auth.Session;

public class LoginButton extends Button {

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Session.getCurrentSession().open();
        return true;
    }
}
