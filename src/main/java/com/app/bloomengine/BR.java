/*
 * Holds the integer ids that name each bindable variable and property across the app's layouts.
 * Bindings pass these ids to say which value changed or which variable a setter targets. Each
 * constant here is distinct, covering 0 through 27.
 */
package com.app.bloomengine;

public class BR {
  /**
   * Zero means the whole observed object changed rather than one property; the device list binding
   * reacts only to this id for its included toolbar.
   */
  public static final int _all = 0;

  public static final int activity = 6;

  public static final int background = 24;

  public static final int context = 13;

  public static final int data = 4;

  public static final int handler = 1;

  public static final int icon = 7;

  public static final int imgId = 5;

  public static final int imgUrl = 19;

  public static final int index = 18;

  public static final int isAutoMode = 9;

  public static final int isDisconnected = 11;

  public static final int isEnabled = 25;

  public static final int isManualMode = 15;

  public static final int isOn = 14;

  public static final int isPumpingTest = 12;

  public static final int modeFlag = 16;

  public static final int noticeInfo = 23;

  public static final int refresh = 17;

  public static final int select = 3;

  public static final int size = 22;

  public static final int statusCode = 27;

  public static final int timeListener = 8;

  public static final int title_txt = 20;

  public static final int topImage = 21;

  public static final int type = 10;

  public static final int userInfo = 2;

  public static final int viewModel = 26;
}
