/*
 * Resolves Android data-binding requests for the app's layouts. A layout resource id becomes a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP; that number selects a switch case, which
 * checks the root view's tag before constructing the matching binding class. The reverse direction
 * uses two nested tables: InnerLayoutIdLookup maps a tag string back to its layout resource id,
 * and InnerBrLookup maps a numeric binding-property id to its name. All three tables are static,
 * filled once by static initializers (the nested ones on first use of their class), and never
 * changed afterwards. The layout table, the switch cases and the tag table must list the same
 * layouts with the same tag strings, or a lookup in one direction fails while the other succeeds.
 */
package com.app.bloomengine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bloomengine.databinding.ActDeviceListBindingImpl;
import com.app.bloomengine.databinding.ActLedsettingBindingImpl;
import com.app.bloomengine.databinding.ActLicenseBindingImpl;
import com.app.bloomengine.databinding.ActLiscenseBindingImpl;
import com.app.bloomengine.databinding.ActModeSelectBindingImpl;
import com.app.bloomengine.databinding.ActNoticeBindingImpl;
import com.app.bloomengine.databinding.ActPotregistBindingImpl;
import com.app.bloomengine.databinding.ActPotscanBindingImpl;
import com.app.bloomengine.databinding.ActProfileBindingImpl;
import com.app.bloomengine.databinding.ActPumpBindingImpl;
import com.app.bloomengine.databinding.ActPumpsettingBindingImpl;
import com.app.bloomengine.databinding.ActSeedListBindingImpl;
import com.app.bloomengine.databinding.ActSeedRegistBindingImpl;
import com.app.bloomengine.databinding.ActSeedUrlBindingImpl;
import com.app.bloomengine.databinding.ActSeedinfoBindingImpl;
import com.app.bloomengine.databinding.ActSettingInfoBindingImpl;
import com.app.bloomengine.databinding.ActSplashBindingImpl;
import com.app.bloomengine.databinding.ActTestBindingImpl;
import com.app.bloomengine.databinding.ActWaterSettingBindingImpl;
import com.app.bloomengine.databinding.DlgDeviceBindingImpl;
import com.app.bloomengine.databinding.DlgDeviceRegisterBindingImpl;
import com.app.bloomengine.databinding.DlgNoticeBindingImpl;
import com.app.bloomengine.databinding.DlgSeedListBindingImpl;
import com.app.bloomengine.databinding.DlgSeedRegisterBindingImpl;
import com.app.bloomengine.databinding.FrgAlbumBindingImpl;
import com.app.bloomengine.databinding.FrgFlowerinfoBindingImpl;
import com.app.bloomengine.databinding.FrgHomeBindingImpl;
import com.app.bloomengine.databinding.FrgMessageBindingImpl;
import com.app.bloomengine.databinding.FrgNoticeBindingImpl;
import com.app.bloomengine.databinding.FrgPumpBindingImpl;
import com.app.bloomengine.databinding.FrgSettingBindingImpl;
import com.app.bloomengine.databinding.ItemFlowerinfoBindingImpl;
import com.app.bloomengine.databinding.ItemFlowerpickBindingImpl;
import com.app.bloomengine.databinding.ItemLiscenseBindingImpl;
import com.app.bloomengine.databinding.ItemMaincardBindingImpl;
import com.app.bloomengine.databinding.ItemMessageBindingImpl;
import com.app.bloomengine.databinding.ItemNoticeBindingImpl;
import com.app.bloomengine.databinding.ItemPotdetailBindingImpl;
import com.app.bloomengine.databinding.ItemPumpinfoBindingImpl;
import com.app.bloomengine.databinding.ItemSearchBindingImpl;
import com.app.bloomengine.databinding.ItemSeedBindingImpl;
import com.app.bloomengine.databinding.ItemSeedinfoBindingImpl;
import com.app.bloomengine.databinding.ItemSettingBindingImpl;
import com.app.bloomengine.databinding.ToolbarCustomBindingImpl;
import com.app.bloomengine.databinding.ViewNoticeBindingImpl;
import com.app.bloomengine.databinding.ViewSearchBindingImpl;
import com.app.bloomengine.databinding.ViewSeedInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings. Every method
 * answers from the static tables below and keeps no per-instance state, so any instance behaves
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 47 with no gaps and no zero. Zero is reserved because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as an unregistered
   * layout. A new layout takes the next number, 48.
   */
  private static final int LAYOUT_ACTDEVICELIST = 1;

  private static final int LAYOUT_ACTLEDSETTING = 2;

  private static final int LAYOUT_ACTLICENSE = 3;

  /**
   * LAYOUT_ACTLICENSE (3) and LAYOUT_ACTLISCENSE (4) belong to two separate layout resources,
   * act_license and act_liscense, and each has its own case and its own tag.
   */
  private static final int LAYOUT_ACTLISCENSE = 4;

  private static final int LAYOUT_ACTMODESELECT = 5;

  private static final int LAYOUT_ACTNOTICE = 6;

  private static final int LAYOUT_ACTPOTREGIST = 7;

  private static final int LAYOUT_ACTPOTSCAN = 8;

  private static final int LAYOUT_ACTPROFILE = 9;

  private static final int LAYOUT_ACTPUMP = 10;

  private static final int LAYOUT_ACTPUMPSETTING = 11;

  private static final int LAYOUT_ACTSEEDLIST = 12;

  private static final int LAYOUT_ACTSEEDREGIST = 13;

  private static final int LAYOUT_ACTSEEDURL = 14;

  private static final int LAYOUT_ACTSEEDINFO = 15;

  private static final int LAYOUT_ACTSETTINGINFO = 16;

  private static final int LAYOUT_ACTSPLASH = 17;

  private static final int LAYOUT_ACTTEST = 18;

  private static final int LAYOUT_ACTWATERSETTING = 19;

  private static final int LAYOUT_DLGDEVICE = 20;

  private static final int LAYOUT_DLGDEVICEREGISTER = 21;

  private static final int LAYOUT_DLGNOTICE = 22;

  private static final int LAYOUT_DLGSEEDLIST = 23;

  private static final int LAYOUT_DLGSEEDREGISTER = 24;

  private static final int LAYOUT_FRGALBUM = 25;

  private static final int LAYOUT_FRGFLOWERINFO = 26;

  private static final int LAYOUT_FRGHOME = 27;

  private static final int LAYOUT_FRGMESSAGE = 28;

  private static final int LAYOUT_FRGNOTICE = 29;

  private static final int LAYOUT_FRGPUMP = 30;

  private static final int LAYOUT_FRGSETTING = 31;

  private static final int LAYOUT_ITEMFLOWERINFO = 32;

  private static final int LAYOUT_ITEMFLOWERPICK = 33;

  private static final int LAYOUT_ITEMLISCENSE = 34;

  private static final int LAYOUT_ITEMMAINCARD = 35;

  private static final int LAYOUT_ITEMMESSAGE = 36;

  private static final int LAYOUT_ITEMNOTICE = 37;

  private static final int LAYOUT_ITEMPOTDETAIL = 38;

  private static final int LAYOUT_ITEMPUMPINFO = 39;

  private static final int LAYOUT_ITEMSEARCH = 40;

  private static final int LAYOUT_ITEMSEED = 41;

  private static final int LAYOUT_ITEMSEEDINFO = 42;

  private static final int LAYOUT_ITEMSETTING = 43;

  private static final int LAYOUT_TOOLBARCUSTOM = 44;

  private static final int LAYOUT_VIEWNOTICE = 45;

  private static final int LAYOUT_VIEWSEARCH = 46;

  /**
   * The highest number, 47, equals the count of layouts and the capacity passed to the lookup
   * tables. The capacity is only a sizing hint, so going past it costs growth, not correctness.
   */
  private static final int LAYOUT_VIEWSEEDINFO = 47;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. A layout missing from
   * this table is invisible to both getDataBinder methods, even if the switch has a case for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one layout resource with its local number. When adding a layout, also add its
    // switch case and its "layout/<name>_0" entry in InnerLayoutIdLookup so that getLayoutId and
    // getDataBinder agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_device_list, LAYOUT_ACTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ledsetting, LAYOUT_ACTLEDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_license, LAYOUT_ACTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_liscense, LAYOUT_ACTLISCENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mode_select, LAYOUT_ACTMODESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_notice, LAYOUT_ACTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_potregist, LAYOUT_ACTPOTREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_potscan, LAYOUT_ACTPOTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_profile, LAYOUT_ACTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pump, LAYOUT_ACTPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pumpsetting, LAYOUT_ACTPUMPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_seed_list, LAYOUT_ACTSEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_seed_regist, LAYOUT_ACTSEEDREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_seed_url, LAYOUT_ACTSEEDURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_seedinfo, LAYOUT_ACTSEEDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting_info, LAYOUT_ACTSETTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_test, LAYOUT_ACTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_water_setting, LAYOUT_ACTWATERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_device, LAYOUT_DLGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_device_register, LAYOUT_DLGDEVICEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_notice, LAYOUT_DLGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_seed_list, LAYOUT_DLGSEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_seed_register, LAYOUT_DLGSEEDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_album, LAYOUT_FRGALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_flowerinfo, LAYOUT_FRGFLOWERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_home, LAYOUT_FRGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_message, LAYOUT_FRGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_notice, LAYOUT_FRGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_pump, LAYOUT_FRGPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_setting, LAYOUT_FRGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flowerinfo, LAYOUT_ITEMFLOWERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flowerpick, LAYOUT_ITEMFLOWERPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liscense, LAYOUT_ITEMLISCENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_maincard, LAYOUT_ITEMMAINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_potdetail, LAYOUT_ITEMPOTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pumpinfo, LAYOUT_ITEMPUMPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seed, LAYOUT_ITEMSEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seedinfo, LAYOUT_ITEMSEEDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_custom, LAYOUT_TOOLBARCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notice, LAYOUT_VIEWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
    // The block runs once when the class is initialized, so the table is complete before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seed_info, LAYOUT_VIEWSEEDINFO);
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to a local number,
   * the root view must carry a tag, and the case for that number constructs the binding only when
   * the tag is exactly the string registered for the same layout. Any layout id not in the table
   * returns null without looking at the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so an unregistered id, such as a layout
    // without data binding, skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views of other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // For every registered layout, a null tag fails with a RuntimeException before any case is
      // chosen, instead of falling into a tag mismatch below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the constant "layout/<name>_0",
      // construct that layout's binding on a match, and otherwise throw IllegalArgumentException
      // quoting the received tag. No case falls through to the next. Calling equals on the literal
      // means the comparison itself cannot throw, and a tag that is not a String counts as a
      // mismatch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTDEVICELIST: {
          // Worked example: R.layout.act_device_list maps to 1, so case LAYOUT_ACTDEVICELIST runs.
          // A root tag of "layout/act_device_list_0" then yields a new ActDeviceListBindingImpl
          // built from the given component and view.
          if ("layout/act_device_list_0".equals(tag)) {
            return new ActDeviceListBindingImpl(component, view);
          }
          // Reached when the tag belongs to another layout or carries another suffix, for instance
          // "layout/act_device_list_1". The message includes the received tag to show which one
          // arrived.
          throw new IllegalArgumentException("The tag for act_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLEDSETTING: {
          if ("layout/act_ledsetting_0".equals(tag)) {
            return new ActLedsettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_ledsetting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLICENSE: {
          if ("layout/act_license_0".equals(tag)) {
            return new ActLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_license is invalid. Received: " + tag);
        }
        // Separate from the act_license case above: the tag must read "liscense" exactly as
        // written, and "layout/act_license_0" arriving here would throw.
        case  LAYOUT_ACTLISCENSE: {
          if ("layout/act_liscense_0".equals(tag)) {
            return new ActLiscenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_liscense is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMODESELECT: {
          if ("layout/act_mode_select_0".equals(tag)) {
            return new ActModeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_mode_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTNOTICE: {
          if ("layout/act_notice_0".equals(tag)) {
            return new ActNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPOTREGIST: {
          if ("layout/act_potregist_0".equals(tag)) {
            return new ActPotregistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_potregist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPOTSCAN: {
          if ("layout/act_potscan_0".equals(tag)) {
            return new ActPotscanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_potscan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPROFILE: {
          if ("layout/act_profile_0".equals(tag)) {
            return new ActProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPUMP: {
          if ("layout/act_pump_0".equals(tag)) {
            return new ActPumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pump is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPUMPSETTING: {
          if ("layout/act_pumpsetting_0".equals(tag)) {
            return new ActPumpsettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pumpsetting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSEEDLIST: {
          if ("layout/act_seed_list_0".equals(tag)) {
            return new ActSeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_seed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSEEDREGIST: {
          if ("layout/act_seed_regist_0".equals(tag)) {
            return new ActSeedRegistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_seed_regist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSEEDURL: {
          if ("layout/act_seed_url_0".equals(tag)) {
            return new ActSeedUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_seed_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSEEDINFO: {
          if ("layout/act_seedinfo_0".equals(tag)) {
            return new ActSeedinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_seedinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTINGINFO: {
          if ("layout/act_setting_info_0".equals(tag)) {
            return new ActSettingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if ("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTEST: {
          if ("layout/act_test_0".equals(tag)) {
            return new ActTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWATERSETTING: {
          if ("layout/act_water_setting_0".equals(tag)) {
            return new ActWaterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_water_setting is invalid. Received: " + tag);
        }
        // Cases 20 to 24 cover the dlg_ layouts and check their tags the same way as the act_
        // cases.
        case  LAYOUT_DLGDEVICE: {
          if ("layout/dlg_device_0".equals(tag)) {
            return new DlgDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGDEVICEREGISTER: {
          if ("layout/dlg_device_register_0".equals(tag)) {
            return new DlgDeviceRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_device_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGNOTICE: {
          if ("layout/dlg_notice_0".equals(tag)) {
            return new DlgNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSEEDLIST: {
          if ("layout/dlg_seed_list_0".equals(tag)) {
            return new DlgSeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_seed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSEEDREGISTER: {
          if ("layout/dlg_seed_register_0".equals(tag)) {
            return new DlgSeedRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_seed_register is invalid. Received: " + tag);
        }
        // Cases 25 to 31 cover the frg_ layouts. For example, R.layout.frg_home maps to 27 and
        // needs the tag "layout/frg_home_0" to produce FrgHomeBindingImpl.
        case  LAYOUT_FRGALBUM: {
          if ("layout/frg_album_0".equals(tag)) {
            return new FrgAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGFLOWERINFO: {
          if ("layout/frg_flowerinfo_0".equals(tag)) {
            return new FrgFlowerinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_flowerinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGHOME: {
          if ("layout/frg_home_0".equals(tag)) {
            return new FrgHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMESSAGE: {
          if ("layout/frg_message_0".equals(tag)) {
            return new FrgMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGNOTICE: {
          if ("layout/frg_notice_0".equals(tag)) {
            return new FrgNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGPUMP: {
          if ("layout/frg_pump_0".equals(tag)) {
            return new FrgPumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_pump is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSETTING: {
          if ("layout/frg_setting_0".equals(tag)) {
            return new FrgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_setting is invalid. Received: " + tag);
        }
        // Cases 32 to 43 cover the item_ layouts. Every call constructs a new binding object, so
        // each item view passed in gets its own instance.
        case  LAYOUT_ITEMFLOWERINFO: {
          if ("layout/item_flowerinfo_0".equals(tag)) {
            return new ItemFlowerinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flowerinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOWERPICK: {
          if ("layout/item_flowerpick_0".equals(tag)) {
            return new ItemFlowerpickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flowerpick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISCENSE: {
          if ("layout/item_liscense_0".equals(tag)) {
            return new ItemLiscenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liscense is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINCARD: {
          if ("layout/item_maincard_0".equals(tag)) {
            return new ItemMaincardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_maincard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOTDETAIL: {
          if ("layout/item_potdetail_0".equals(tag)) {
            return new ItemPotdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_potdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUMPINFO: {
          if ("layout/item_pumpinfo_0".equals(tag)) {
            return new ItemPumpinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pumpinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEED: {
          if ("layout/item_seed_0".equals(tag)) {
            return new ItemSeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEEDINFO: {
          if ("layout/item_seedinfo_0".equals(tag)) {
            return new ItemSeedinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seedinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        // Case 44 and cases 45 to 47 cover toolbar_custom and the view_ layouts, the last entries
        // of the table.
        case  LAYOUT_TOOLBARCUSTOM: {
          if ("layout/toolbar_custom_0".equals(tag)) {
            return new ToolbarCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTICE: {
          if ("layout/view_notice_0".equals(tag)) {
            return new ViewNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCH: {
          if ("layout/view_search_0".equals(tag)) {
            return new ViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
        }
        // Last case, 47. A layout added after it needs a case here with its new local number;
        // otherwise the switch ends without returning and the method reaches the null return even
        // though the id is registered.
        case  LAYOUT_VIEWSEEDINFO: {
          if ("layout/view_seed_info_0".equals(tag)) {
            return new ViewSeedInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_seed_info is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the id. It is reached only for
    // unregistered ids or for a registered number with no case, since every case either returns or
    // throws.
    return null;
  }

  /**
   * Variant that receives several root views for one layout; only the first view's tag is
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the id lookup, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same zero-means-unregistered rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a registered id, a null tag on the first view throws, as in the single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any registered id with a non-null first tag the method
      // reaches the null return below. None of the layouts here is bound through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its layout resource id, the inverse of the tag checks in
   * getDataBinder. The result can be passed to getDataBinder as its layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of reaching HashMap.get. Unknown tags also give 0, so callers
    // test for 0, never for null.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/item_seed_0" returns R.layout.item_seed, while "layout/item_seed_1"
    // or plain "item_seed" is absent and gives 0. The null check keeps a missing entry from being
    // unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a numeric binding-property id, read from InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id outside 0 to 27 yields null. For
    // example, 1 gives "handler" and 28 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, the base adapters mapper from the data binding library, which the
   * data binding runtime can also consult for layouts and ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with room for the single entry is built on each call, so a caller that modifies
    // it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is filled the first time convertBrIdToString touches it, not
   * when DataBinderMapperImpl loads, following Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the numeric ids 0 to 27 and values are property names; the capacity given is only a
     * sizing hint.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 is "_all", the data binding library's name for the entry that stands for every
      // property. Ids 1 to 27 each map to one property name.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "userInfo");
      sKeys.put(3, "select");
      sKeys.put(4, "data");
      sKeys.put(5, "imgId");
      sKeys.put(6, "activity");
      sKeys.put(7, "icon");
      sKeys.put(8, "timeListener");
      sKeys.put(9, "isAutoMode");
      sKeys.put(10, "type");
      sKeys.put(11, "isDisconnected");
      sKeys.put(12, "isPumpingTest");
      sKeys.put(13, "context");
      sKeys.put(14, "isOn");
      sKeys.put(15, "isManualMode");
      sKeys.put(16, "modeFlag");
      sKeys.put(17, "refresh");
      sKeys.put(18, "index");
      sKeys.put(19, "imgUrl");
      // Names are returned exactly as stored; for example, 20 gives "title_txt" with its
      // underscore.
      sKeys.put(20, "title_txt");
      sKeys.put(21, "topImage");
      sKeys.put(22, "size");
      sKeys.put(23, "noticeInfo");
      sKeys.put(24, "background");
      sKeys.put(25, "isEnabled");
      sKeys.put(26, "viewModel");
      // 27 is the highest id stored, so ids above it, and negative ids, have no entry.
      sKeys.put(27, "statusCode");
    }
  }

  /**
   * Holder for the reverse tag table, loaded on the first getLayoutId call. Its keys are exactly
   * the tag strings the switch in getDataBinder accepts, and its values are the resource ids used
   * as keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap.put overwrites on a duplicate key, so two layouts registered under the same tag
     * would leave only the later one. Each tag here is distinct.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Every key follows "layout/" + resource name + "_0". For example, this entry lets
      // getLayoutId("layout/act_device_list_0") return R.layout.act_device_list, which
      // getDataBinder then maps to local number 1.
      sKeys.put("layout/act_device_list_0", R.layout.act_device_list);
      sKeys.put("layout/act_ledsetting_0", R.layout.act_ledsetting);
      sKeys.put("layout/act_license_0", R.layout.act_license);
      sKeys.put("layout/act_liscense_0", R.layout.act_liscense);
      sKeys.put("layout/act_mode_select_0", R.layout.act_mode_select);
      sKeys.put("layout/act_notice_0", R.layout.act_notice);
      sKeys.put("layout/act_potregist_0", R.layout.act_potregist);
      sKeys.put("layout/act_potscan_0", R.layout.act_potscan);
      sKeys.put("layout/act_profile_0", R.layout.act_profile);
      sKeys.put("layout/act_pump_0", R.layout.act_pump);
      sKeys.put("layout/act_pumpsetting_0", R.layout.act_pumpsetting);
      sKeys.put("layout/act_seed_list_0", R.layout.act_seed_list);
      sKeys.put("layout/act_seed_regist_0", R.layout.act_seed_regist);
      sKeys.put("layout/act_seed_url_0", R.layout.act_seed_url);
      sKeys.put("layout/act_seedinfo_0", R.layout.act_seedinfo);
      sKeys.put("layout/act_setting_info_0", R.layout.act_setting_info);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_test_0", R.layout.act_test);
      sKeys.put("layout/act_water_setting_0", R.layout.act_water_setting);
      sKeys.put("layout/dlg_device_0", R.layout.dlg_device);
      sKeys.put("layout/dlg_device_register_0", R.layout.dlg_device_register);
      sKeys.put("layout/dlg_notice_0", R.layout.dlg_notice);
      sKeys.put("layout/dlg_seed_list_0", R.layout.dlg_seed_list);
      sKeys.put("layout/dlg_seed_register_0", R.layout.dlg_seed_register);
      sKeys.put("layout/frg_album_0", R.layout.frg_album);
      sKeys.put("layout/frg_flowerinfo_0", R.layout.frg_flowerinfo);
      sKeys.put("layout/frg_home_0", R.layout.frg_home);
      sKeys.put("layout/frg_message_0", R.layout.frg_message);
      sKeys.put("layout/frg_notice_0", R.layout.frg_notice);
      sKeys.put("layout/frg_pump_0", R.layout.frg_pump);
      sKeys.put("layout/frg_setting_0", R.layout.frg_setting);
      sKeys.put("layout/item_flowerinfo_0", R.layout.item_flowerinfo);
      sKeys.put("layout/item_flowerpick_0", R.layout.item_flowerpick);
      sKeys.put("layout/item_liscense_0", R.layout.item_liscense);
      sKeys.put("layout/item_maincard_0", R.layout.item_maincard);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_potdetail_0", R.layout.item_potdetail);
      sKeys.put("layout/item_pumpinfo_0", R.layout.item_pumpinfo);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_seed_0", R.layout.item_seed);
      sKeys.put("layout/item_seedinfo_0", R.layout.item_seedinfo);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/toolbar_custom_0", R.layout.toolbar_custom);
      sKeys.put("layout/view_notice_0", R.layout.view_notice);
      sKeys.put("layout/view_search_0", R.layout.view_search);
      // Last entry. It must stay in step with the view_seed_info case, whose tag check uses the
      // same string "layout/view_seed_info_0".
      sKeys.put("layout/view_seed_info_0", R.layout.view_seed_info);
    }
  }
}
