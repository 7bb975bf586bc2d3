// Stand-in for the Kakao SDK v1 (not served here): the application context the app supplies.
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {

    Context getApplicationContext();
}
