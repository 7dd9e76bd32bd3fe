/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding for the
 * 108 layouts listed here. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * LAYOUT_ number from 1 to 108. getDataBinder then switches on that number, checks the root view's
 * tag against the single "layout/<name>_0" string allowed for it and builds the binding class
 * named in that case. getLayoutId runs the other way, from tag string to layout id, through
 * InnerLayoutIdLookup. Unknown layout ids give null and unknown tags give 0, and
 * collectDependencies returns two further mappers.
 */
package android.ngctsxjt.jbfctseasy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.GoldCountdownObserver;
import app.databinding.ItemLayoutBinding;
import app.databinding.layout.MainScreenBinding;
import app.ui.binding2.HeaderBinding;
import app.ui.binding2.MainPanelBinding;
import app.ui.main.databinding.CountdownObserver;
import base.common.ui.databinding.ContainerBindingImpl;
import app.ui.databinding.ViewBadgeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree for each layout. The static block maps the R.layout id to a LAYOUT_
 * constant. The switch in getDataBinder maps that constant to a tag string and a binding class.
 * InnerLayoutIdLookup maps the same tag string back to the R.layout id. Adding a layout needs a
 * new constant (109 would be next), a put in both lookups and a case. Without the put,
 * getDataBinder returns null for that layout. Without the case, the switch has no default, so the
 * view silently gets null as well.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants run from 1 to 108 with no gaps or repeats, and none is 0.
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0 as "not a layout of
   * this mapper". A constant of 0 could never be told apart from a miss.
   */
  private static final int LAYOUT_AER = 1;

  private static final int LAYOUT_ITEMFONTSCALE = 2;

  private static final int LAYOUT_TABPAGER = 3;

  private static final int LAYOUT_MOX = 4;

  private static final int LAYOUT_OPENLAYOUTWELCOME1 = 5;

  private static final int LAYOUT_OPENLAYOUTWELCOME1CONFIRM = 6;

  private static final int LAYOUT_TOOLBAR = 7;

  private static final int LAYOUT_USERWALLET = 8;

  private static final int LAYOUT_CHECKLIST = 9;

  private static final int LAYOUT_TABLES = 10;

  private static final int LAYOUT_ITEMCONSOLE = 11;

  private static final int LAYOUT_LIJ = 12;


  private static final int LAYOUT_ACTIVITYCONTAINER = 13;

  private static final int LAYOUT_VIEWBADGE = 14;
  private static final int LAYOUT_WALLPAPERDIALOG = 15;

  private static final int LAYOUT_ANIMATIONDIALOG = 16;

  private static final int LAYOUT_ACS = 17;

  private static final int LAYOUT_STATUSDIALOGFLD = 18;

  private static final int LAYOUT_IMAGEHOLDER = 19;

  private static final int LAYOUT_TWV = 20;

  private static final int LAYOUT_FRAGMENTPHOTOLIST = 21;

  private static final int LAYOUT_ACTIVITYPHOTOGALLERY = 22;

  private static final int LAYOUT_REDPACKET = 23;

  /**
   * Keys are R.layout ids and values are LAYOUT_ constants; 108 is only the starting size and
   * equals the number of puts in the static block. This declaration must stay above that block.
   * Java runs static initializers in textual order and rejects reading a static field by its
   * simple name before its declaration, so moving the block up would not compile.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(108);
  /**
   * The constants declared after the map are compile-time constants that are inlined where they
   * are used, so where they sit among the field declarations has no effect on initialization.
   */
  private static final int LAYOUT_IQQ = 24;

  private static final int LAYOUT_W0Z = 25;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 26;

  private static final int LAYOUT_PRODUCTLIST = 27;

  private static final int LAYOUT_AL5ITEM = 28;
  private static final int LAYOUT_ZJU = 29;
  private static final int LAYOUT_TOPDIALOG = 30;

  private static final int LAYOUT_REWARD = 31;
  private static final int LAYOUT_SEARCH = 32;

  private static final int LAYOUT_SEARCHQUERYITEM = 33;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 34;
  private static final int LAYOUT_MODELSHOW = 35;
  private static final int LAYOUT_J5Q = 36;

  private static final int LAYOUT_FACETYPEDIALOG = 37;

  private static final int LAYOUT_AWARDDIALOG = 38;
  private static final int LAYOUT_DIALOGADLOADING = 39;
  private static final int LAYOUT_REWARDPOPUP = 40;
  private static final int LAYOUT_CAMERARESULTAD = 41;
  private static final int LAYOUT_MAGICCAMERA = 42;
  private static final int LAYOUT_CAMERAPAGEGALLERY = 43;
  private static final int LAYOUT_OPTIONBAR = 44;
  private static final int LAYOUT_TFLITEM = 45;
  private static final int LAYOUT_WALLPAPERDETAIL = 46;
  private static final int LAYOUT_OWY = 47;
  private static final int LAYOUT_QX = 48;

  private static final int LAYOUT_TABCONTAINER = 49;
  private static final int LAYOUT_FRAGMENTBGMAIN = 50;
  private static final int LAYOUT_XRA = 51;
  private static final int LAYOUT_GALLERYDIALOG = 52;
  private static final int LAYOUT_ADPROMPTPOPUP = 53;
  private static final int LAYOUT_ADLOADINGPOPUP = 54;
  private static final int LAYOUT_FRAGMENTADPAIR = 55;
  private static final int LAYOUT_FRAGMENTPLAQUE = 56;
  private static final int LAYOUT_FRAGMENTAD = 57;
  private static final int LAYOUT_H80 = 58;
  private static final int LAYOUT_ITEMNEWSCARD = 59;
  private static final int LAYOUT_E4A = 60;

  private static final int LAYOUT_DIALOGCOUNTDOWN = 61;
  private static final int LAYOUT_Y12 = 62;
  private static final int LAYOUT_DIALOGREWARDMULTIPLE = 63;
  private static final int LAYOUT_PROMPTDIALOG = 64;
  private static final int LAYOUT_MONEYTASK = 65;
  private static final int LAYOUT_FRAGMENTTHUMBNAIL = 66;
  private static final int LAYOUT_MAGICCAMERARESULT = 67;
  private static final int LAYOUT_MAGICCAMERARESULTCONTENT = 68;
  private static final int LAYOUT_DIALOGMESSAGE = 69;
  private static final int LAYOUT_YES = 70;

  private static final int LAYOUT_SCRATCHERSFRAGMENT = 71;

  private static final int LAYOUT_PAGES = 72;

  private static final int LAYOUT_D1W = 73;

  private static final int LAYOUT_G21 = 74;

  private static final int LAYOUT_FRAGMENTLOTTERY = 75;
  private static final int LAYOUT_JQ = 76;
  private static final int LAYOUT_PZK = 77;
  private static final int LAYOUT_V01 = 78;
  private static final int LAYOUT_LAYOUTTEXTITEM = 79;
  private static final int LAYOUT_LAYOUTIMAGEITEM = 80;
  private static final int LAYOUT_LAYOUTSIMPLEITEM = 81;
  private static final int LAYOUT_LAYOUTBANNERITEM = 82;
  private static final int LAYOUT_IYU = 83;

  private static final int LAYOUT_ACTIVITYBACKGROUNDEDIT = 84;

  private static final int LAYOUT_EDITNAMEDIALOG = 85;

  private static final int LAYOUT_TEXTHOLDER = 86;
  private static final int LAYOUT_TZV = 87;
  private static final int LAYOUT_AXD = 88;
  private static final int LAYOUT_C7Z = 89;
  private static final int LAYOUT_LOTTIELOADING = 90;
  private static final int LAYOUT_FRAGMENTPOPUPSCENES = 91;
  private static final int LAYOUT_FINGERTOPDIALOG = 92;

  private static final int LAYOUT_T5M = 93;
  private static final int LAYOUT_B2K = 94;
  private static final int LAYOUT_FRAGMENTNEWSTABS = 95;
  private static final int LAYOUT_FRAGMENTNEWSTT = 96;

  private static final int LAYOUT_SHAREDIALOG = 97;
  private static final int LAYOUT_FRAGMENTHOTLIST = 98;
  private static final int LAYOUT_YAN = 99;

  private static final int LAYOUT_GJ0 = 100;

  private static final int LAYOUT_FRAGMENTFINGER = 101;

  private static final int LAYOUT_FRAGMENTDRAWVIDEO = 102;
  private static final int LAYOUT_FRAGMENTCAMERAPREVIEW = 103;
  private static final int LAYOUT_FRAGMENTBATTERYCHARGESCREEN = 104;

  private static final int LAYOUT_WEBFRAGMENT2 = 105;
  private static final int LAYOUT_ANIMFRAGMENT = 106;

  private static final int LAYOUT_KSF = 107;

  /**
   * EQU holds the highest value, 108. The sizes of 108 given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys follow this count, but both collections grow without error if more
   * entries are added.
   */
  private static final int LAYOUT_EQU = 108;

  static {
    // Each put ties one R.layout id to its local constant. SparseIntArray keeps its keys sorted
    // and binary-searches them, so the order of these lines does not matter. A second put with the
    // same layout id would replace the first mapping rather than add one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.aer, LAYOUT_AER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.item_font_scale, LAYOUT_ITEMFONTSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.tab_pager, LAYOUT_TABPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.mox, LAYOUT_MOX);
    // The resource name itself contains a double underscore, open__layout_welcome1. Its tag is
    // that name with "_0" appended, "layout/open__layout_welcome1_0", and the tag of the confirm
    // layout below differs only by its "_confirm" part.
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.open__layout_welcome1, LAYOUT_OPENLAYOUTWELCOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.open__layout_welcome1_confirm, LAYOUT_OPENLAYOUTWELCOME1CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.user_wallet, LAYOUT_USERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.check_list, LAYOUT_CHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.tables, LAYOUT_TABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.item_console, LAYOUT_ITEMCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.lij, LAYOUT_LIJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.view_badge, LAYOUT_VIEWBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.wallpaper_dialog, LAYOUT_WALLPAPERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.animation_dialog, LAYOUT_ANIMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.acs, LAYOUT_ACS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.status_dialog_fld, LAYOUT_STATUSDIALOGFLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.image_holder, LAYOUT_IMAGEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.twv, LAYOUT_TWV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_photo_list, LAYOUT_FRAGMENTPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.activity_photo_gallery, LAYOUT_ACTIVITYPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.red_packet, LAYOUT_REDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.iqq, LAYOUT_IQQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.w0z, LAYOUT_W0Z);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.product_list, LAYOUT_PRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.al5_item, LAYOUT_AL5ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.zju, LAYOUT_ZJU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.top_dialog, LAYOUT_TOPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.reward, LAYOUT_REWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.search, LAYOUT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.search_query_item, LAYOUT_SEARCHQUERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.model_show, LAYOUT_MODELSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.j5q, LAYOUT_J5Q);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.face_type_dialog, LAYOUT_FACETYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.award_dialog, LAYOUT_AWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.dialog_ad_loading, LAYOUT_DIALOGADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.reward_popup, LAYOUT_REWARDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.camera_result_ad, LAYOUT_CAMERARESULTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.magic_camera, LAYOUT_MAGICCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.camera_page_gallery, LAYOUT_CAMERAPAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.option_bar, LAYOUT_OPTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.tfl_item, LAYOUT_TFLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.wallpaper_detail, LAYOUT_WALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.owy, LAYOUT_OWY);
    // The resource is named qx_ with a trailing underscore. Its tag therefore ends in two
    // underscores before the 0: "layout/qx__0" is "layout/" plus "qx_" plus "_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.qx_, LAYOUT_QX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.tab_container, LAYOUT_TABCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_bg_main, LAYOUT_FRAGMENTBGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.xra, LAYOUT_XRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.gallery_dialog, LAYOUT_GALLERYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.ad_prompt_popup, LAYOUT_ADPROMPTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.ad_loading_popup, LAYOUT_ADLOADINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_ad_pair, LAYOUT_FRAGMENTADPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_plaque, LAYOUT_FRAGMENTPLAQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_ad, LAYOUT_FRAGMENTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.h80, LAYOUT_H80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.item_news_card, LAYOUT_ITEMNEWSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.e4a, LAYOUT_E4A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.dialog_countdown, LAYOUT_DIALOGCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.y12, LAYOUT_Y12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.dialog_reward_multiple, LAYOUT_DIALOGREWARDMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.prompt_dialog, LAYOUT_PROMPTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.money_task, LAYOUT_MONEYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_thumbnail, LAYOUT_FRAGMENTTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.magic_camera_result, LAYOUT_MAGICCAMERARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.magic_camera_result_content, LAYOUT_MAGICCAMERARESULTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.yes, LAYOUT_YES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.scratchers_fragment, LAYOUT_SCRATCHERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.pages, LAYOUT_PAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.d1w, LAYOUT_D1W);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.g21, LAYOUT_G21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_lottery, LAYOUT_FRAGMENTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.jq, LAYOUT_JQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.pzk, LAYOUT_PZK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.v01, LAYOUT_V01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.layout_text_item, LAYOUT_LAYOUTTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.layout_image_item, LAYOUT_LAYOUTIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.layout_simple_item, LAYOUT_LAYOUTSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.layout_banner_item, LAYOUT_LAYOUTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.iyu, LAYOUT_IYU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.activity_background_edit, LAYOUT_ACTIVITYBACKGROUNDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.edit_name_dialog, LAYOUT_EDITNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.text_holder, LAYOUT_TEXTHOLDER);
    // t5m is put here before share_dialog and tzv, while the constants place T5M at 93, after TZV
    // at 87. Only the pairing of each key with its value matters, not the order of the puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.t5m, LAYOUT_T5M);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.share_dialog, LAYOUT_SHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.tzv, LAYOUT_TZV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.axd, LAYOUT_AXD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.c7z, LAYOUT_C7Z);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.lottie_loading, LAYOUT_LOTTIELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_popup_scenes, LAYOUT_FRAGMENTPOPUPSCENES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.finger_top_dialog, LAYOUT_FINGERTOPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.b2k, LAYOUT_B2K);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_news_tabs, LAYOUT_FRAGMENTNEWSTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_news_tt, LAYOUT_FRAGMENTNEWSTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_hot_list, LAYOUT_FRAGMENTHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.yan, LAYOUT_YAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.gj0, LAYOUT_GJ0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_finger, LAYOUT_FRAGMENTFINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_draw_video, LAYOUT_FRAGMENTDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_camera_preview, LAYOUT_FRAGMENTCAMERAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.fragment_battery_charge_screen, LAYOUT_FRAGMENTBATTERYCHARGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.web_fragment2, LAYOUT_WEBFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.anim_fragment, LAYOUT_ANIMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.ksf, LAYOUT_KSF);
    // After this last put the table holds 108 entries. Each one lands on a value that has its own
    // case in getDataBinder's switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.equ, LAYOUT_EQU);
  }

  /**
   * Works in three steps. The R.layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
   * constant. The view's tag is compared with the one string allowed for that layout. The named
   * binding class is then built from component and view. For example, R.layout.tzv yields
   * LAYOUT_TZV, 87, and a root view tagged "layout/tzv_0" gets a new
   * app.ui.binding3.MessageDialogBinding. The same view with any other non-null tag throws
   * IllegalArgumentException. An id missing from the table returns null without the view being
   * touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block comes back as SparseIntArray's default 0 and goes
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. The view of an unknown layout is never inspected,
      // so its tag may be anything, including null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here, before the switch, with a plain RuntimeException. A tag that is
        // present but wrong fails inside its case with IllegalArgumentException. Catching
        // IllegalArgumentException therefore does not cover the null case, while catching
        // RuntimeException covers both.
        throw new RuntimeException("view must have a tag");
      }
      // The cases are not in numeric order, which a Java switch allows. There are 108 cases, and
      // Java rejects duplicate case labels, so each constant from 1 to 108 has exactly one case.
      // Every case either returns a binding or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_TZV: {
          // The literal stands on the left of equals, so a tag that is not a String, such as an
          // Integer, fails the comparison instead of throwing; the comparison is exact and
          // case-sensitive.
          if ("layout/tzv_0".equals(tag)) {
            // component and view go straight to the binding's constructor. The mapper keeps no
            // reference to the result, so each call builds a new binding.
            return new app.ui.binding3.MessageDialogBinding(component, view);
          }
          // The message names the layout and the tag received. A root tagged "layout/axd_0" passed
          // with R.layout.tzv gives "The tag for tzv is invalid. Received: layout/axd_0".
          throw new IllegalArgumentException("The tag for tzv is invalid. Received: " + tag);
        }
        case  LAYOUT_AXD: {
          if ("layout/axd_0".equals(tag)) {
            return new app.ui.binding2.LayoutAxdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for axd is invalid. Received: " + tag);
        }
        case  LAYOUT_C7Z: {
          if ("layout/c7z_0".equals(tag)) {
            // c7z builds app.ui.view.databinding.LoadingBinding. This is a different class from
            // the app.ui.binding3.LoadingBinding built for ad_loading_popup, and from the
            // LottieLoadingBinding in the next case.
            return new app.ui.view.databinding.LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c7z is invalid. Received: " + tag);
        }
        case  LAYOUT_LOTTIELOADING: {
          if ("layout/lottie_loading_0".equals(tag)) {
            return new app.ui.view.databinding.LottieLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPSCENES: {
          if ("layout/fragment_popup_scenes_0".equals(tag)) {
            return new com.tz.scenes.databinding.FragmentPopupScenesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_scenes is invalid. Received: " + tag);
        }
        // This layout gets app.databinding.TopDialogBinding, while top_dialog further down gets
        // app.countdown.databinding.TopDialogBinding. The two share a simple name, so the package
        // written in each case alone decides which class a layout gets.
        case  LAYOUT_FINGERTOPDIALOG: {
          if ("layout/finger_top_dialog_0".equals(tag)) {
            return new app.databinding.TopDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for finger_top_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_B2K: {
          if ("layout/b2k_0".equals(tag)) {
            return new app.ui.binding2.FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b2k is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTABS: {
          if ("layout/fragment_news_tabs_0".equals(tag)) {
            return new app.ui.binding2.TabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_tabs is invalid. Received: " + tag);
        }
        // Three different classes named CountdownObserver are built in this switch. This one comes
        // from app.main.feature.news.databinding, the one for open__layout_welcome1_confirm is the
        // imported app.ui.main.databinding class, and the one for lij comes from app.ui.binding3.
        // Only the import lets the bare name stand for the second, and a second import of the same
        // simple name would not compile.
        case  LAYOUT_FRAGMENTNEWSTT: {
          if ("layout/fragment_news_tt_0".equals(tag)) {
            return new app.main.feature.news.databinding.CountdownObserver(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_tt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTLIST: {
          if ("layout/fragment_hot_list_0".equals(tag)) {
            return new app.ui.binding2.ListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_YAN: {
          if ("layout/yan_0".equals(tag)) {
            return new app.module.news.ui.databinding.HotInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for yan is invalid. Received: " + tag);
        }
        // This case uses a class brought in by the imports at the top. So do the cases for
        // item_font_scale, tab_pager, mox, open__layout_welcome1, open__layout_welcome1_confirm,
        // activity_container and view_badge. Every other case writes out the full package, so
        // removing one of those eight imports breaks only its own case.
        case  LAYOUT_AER: {
          if ("layout/aer_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for aer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTSCALE: {
          if ("layout/item_font_scale_0".equals(tag)) {
            return new MainPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_TABPAGER: {
          if ("layout/tab_pager_0".equals(tag)) {
            return new MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_MOX: {
          if ("layout/mox_0".equals(tag)) {
            return new ItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mox is invalid. Received: " + tag);
        }
        // GoldCountdownObserver here is the imported app.databinding class. The owy case builds a
        // separate core.view.widget.preview.databinding.GoldCountdownObserver, named in full.
        case  LAYOUT_OPENLAYOUTWELCOME1: {
          if ("layout/open__layout_welcome1_0".equals(tag)) {
            return new GoldCountdownObserver(component, view);
          }
          throw new IllegalArgumentException("The tag for open__layout_welcome1 is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENLAYOUTWELCOME1CONFIRM: {
          // This layout is a separate resource with its own constant and tag, even though its name
          // begins like open__layout_welcome1. The equals check compares whole strings, so
          // "layout/open__layout_welcome1_0" does not pass here.
          if ("layout/open__layout_welcome1_confirm_0".equals(tag)) {
            return new CountdownObserver(component, view);
          }
          throw new IllegalArgumentException("The tag for open__layout_welcome1_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new com.mc.cpyr.lib_common.databinding.ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_USERWALLET: {
          if ("layout/user_wallet_0".equals(tag)) {
            return new com.mc.cpyr.lib_common.databinding.UserWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKLIST: {
          if ("layout/check_list_0".equals(tag)) {
            return new app.ui.bind.layout.CheckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLES: {
          if ("layout/tables_0".equals(tag)) {
            return new app.ui.bind.layout.TablesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tables is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSOLE: {
          if ("layout/item_console_0".equals(tag)) {
            return new app.ui.bind.layout.ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_console is invalid. Received: " + tag);
        }
        case  LAYOUT_LIJ: {
          if ("layout/lij_0".equals(tag)) {
            return new app.ui.binding3.CountdownObserver(component, view);
          }
          throw new IllegalArgumentException("The tag for lij is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINER: {
          if ("layout/activity_container_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGE: {
          if ("layout/view_badge_0".equals(tag)) {
            return new ViewBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDIALOG: {
          if ("layout/wallpaper_dialog_0".equals(tag)) {
            return new app.wallpaper.ui.preview.databinding.WallpaperDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ANIMATIONDIALOG: {
          if ("layout/animation_dialog_0".equals(tag)) {
            return new app.wallpaper.ui.preview.databinding.AnimationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for animation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACS: {
          if ("layout/acs_0".equals(tag)) {
            return new core.ad.api.databinding.AdActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for acs is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSDIALOGFLD: {
          if ("layout/status_dialog_fld_0".equals(tag)) {
            return new app.ad.ui.databinding.StatusDialogFldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for status_dialog_fld is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEHOLDER: {
          if ("layout/image_holder_0".equals(tag)) {
            return new app.ui.view.databinding.ImageHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_TWV: {
          if ("layout/twv_0".equals(tag)) {
            return new core.app.common.lib.databinding.CashProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for twv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOLIST: {
          if ("layout/fragment_photo_list_0".equals(tag)) {
            return new app.camera.preview.hometabs.PhotoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOGALLERY: {
          if ("layout/activity_photo_gallery_0".equals(tag)) {
            return new core.gallery.photo.ui.databinding.ActivityPhotoGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKET: {
          if ("layout/red_packet_0".equals(tag)) {
            return new core.common.ui.dialog.databinding.RedPacketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_IQQ: {
          if ("layout/iqq_0".equals(tag)) {
            return new app.ui.binding.WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iqq is invalid. Received: " + tag);
        }
        case  LAYOUT_W0Z: {
          if ("layout/w0z_0".equals(tag)) {
            return new app.ui.binding.ToolbarOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for w0z is invalid. Received: " + tag);
        }
        // fragment_wallpaper gets app.ui.binding.WallpaperBinding, and wallpaper_detail below gets
        // com.mc.cpyr.module_wallpaper.databinding.WallpaperBinding. They share a simple name but
        // are different classes, and each case picks its class by package.
        case  LAYOUT_FRAGMENTWALLPAPER: {
          if ("layout/fragment_wallpaper_0".equals(tag)) {
            return new app.ui.binding.WallpaperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLIST: {
          if ("layout/product_list_0".equals(tag)) {
            return new app.wallpaper.feature.home.databinding.ProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AL5ITEM: {
          if ("layout/al5_item_0".equals(tag)) {
            return new app.ui.binding3.Al5ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for al5_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ZJU: {
          if ("layout/zju_0".equals(tag)) {
            return new app.databinding.ZjuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zju is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPDIALOG: {
          if ("layout/top_dialog_0".equals(tag)) {
            return new app.countdown.databinding.TopDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for top_dialog is invalid. Received: " + tag);
        }
        // reward gets app.countdown.databinding.RewardBinding, while dialog_reward_multiple gets
        // app.module.game.countdown.databinding.RewardBinding. The two classes share only their
        // simple name.
        case  LAYOUT_REWARD: {
          if ("layout/reward_0".equals(tag)) {
            return new app.countdown.databinding.RewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reward is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            return new app.main.feature.browse.databinding.SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHQUERYITEM: {
          if ("layout/search_query_item_0".equals(tag)) {
            return new app.main.feature.browse.databinding.SearchQueryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_query_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new app.module.search.core.databinding.FragmentSearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSHOW: {
          if ("layout/model_show_0".equals(tag)) {
            return new app.feature.common.changebg.databinding.ModelShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_show is invalid. Received: " + tag);
        }
        case  LAYOUT_J5Q: {
          if ("layout/j5q_0".equals(tag)) {
            return new core.feature.common.ui.binding.PictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for j5q is invalid. Received: " + tag);
        }
        case  LAYOUT_FACETYPEDIALOG: {
          if ("layout/face_type_dialog_0".equals(tag)) {
            return new app.face.databinding.FaceTypeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for face_type_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_AWARDDIALOG: {
          if ("layout/award_dialog_0".equals(tag)) {
            return new core.common.lib.feature.databinding.AwardDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for award_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADLOADING: {
          if ("layout/dialog_ad_loading_0".equals(tag)) {
            return new app.ad.loading.databinding.DialogAdLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDPOPUP: {
          if ("layout/reward_popup_0".equals(tag)) {
            return new app.ui.binding3.RewardPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERARESULTAD: {
          if ("layout/camera_result_ad_0".equals(tag)) {
            return new com.mc.cpyr.lib_camera.databinding.ResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_result_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGICCAMERA: {
          if ("layout/magic_camera_0".equals(tag)) {
            return new app.camera.module.magic.databinding.MagicCameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAPAGEGALLERY: {
          if ("layout/camera_page_gallery_0".equals(tag)) {
            return new app.camera.feature.gallery.databinding.GalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_page_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONBAR: {
          if ("layout/option_bar_0".equals(tag)) {
            return new app.ui.binding3.OptionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TFLITEM: {
          if ("layout/tfl_item_0".equals(tag)) {
            return new app.ui.binding3.TflItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tfl_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERDETAIL: {
          if ("layout/wallpaper_detail_0".equals(tag)) {
            return new com.mc.cpyr.module_wallpaper.databinding.WallpaperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OWY: {
          if ("layout/owy_0".equals(tag)) {
            return new core.view.widget.preview.databinding.GoldCountdownObserver(component, view);
          }
          throw new IllegalArgumentException("The tag for owy is invalid. Received: " + tag);
        }
        case  LAYOUT_QX: {
          if ("layout/qx__0".equals(tag)) {
            return new app.ui.binding3.LoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qx_ is invalid. Received: " + tag);
        }
        case  LAYOUT_TABCONTAINER: {
          if ("layout/tab_container_0".equals(tag)) {
            return new com.app.lib.databinding.TabContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBGMAIN: {
          if ("layout/fragment_bg_main_0".equals(tag)) {
            return new app.wallpaper.feature.background.databinding.FragmentBgMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bg_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XRA: {
          if ("layout/xra_0".equals(tag)) {
            return new app.main.module.background.databinding.FragmentBgListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for xra is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYDIALOG: {
          if ("layout/gallery_dialog_0".equals(tag)) {
            return new app.feature.shared.changebg.databinding.GalleryDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPROMPTPOPUP: {
          if ("layout/ad_prompt_popup_0".equals(tag)) {
            return new app.ui.binding3.PromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_prompt_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ADLOADINGPOPUP: {
          if ("layout/ad_loading_popup_0".equals(tag)) {
            return new app.ui.binding3.LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_loading_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADPAIR: {
          if ("layout/fragment_ad_pair_0".equals(tag)) {
            // fragment_ad_pair is bound by app.feature.ad.databinding.FragmentAdBinding and
            // fragment_ad by app.main.ui.databinding.FragmentAdBinding. The class for each layout
            // follows its case, not the layout's name.
            return new app.feature.ad.databinding.FragmentAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_pair is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAQUE: {
          if ("layout/fragment_plaque_0".equals(tag)) {
            return new app.ad.ui.databinding.FragmentPlaqueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plaque is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAD: {
          if ("layout/fragment_ad_0".equals(tag)) {
            return new app.main.ui.databinding.FragmentAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_H80: {
          if ("layout/h80_0".equals(tag)) {
            return new app.news.feed.core.databinding.NewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for h80 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCARD: {
          if ("layout/item_news_card_0".equals(tag)) {
            return new app.feed.news.list.binding.CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_card is invalid. Received: " + tag);
        }
        case  LAYOUT_E4A: {
          if ("layout/e4a_0".equals(tag)) {
            return new app.ui.binding2.MultiCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for e4a is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTDOWN: {
          if ("layout/dialog_countdown_0".equals(tag)) {
            return new app.countdown.databinding.CountdownDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_Y12: {
          if ("layout/y12_0".equals(tag)) {
            // The class built for y12 is returned as ViewDataBinding, so it is a ViewDataBinding
            // subclass whatever its name says. The same holds for the classes built for
            // share_dialog and fragment_finger and for the CountdownObserver classes.
            return new app.ui.progress.binding.ProgressDialogFragment(component, view);
          }
          throw new IllegalArgumentException("The tag for y12 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDMULTIPLE: {
          if ("layout/dialog_reward_multiple_0".equals(tag)) {
            return new app.module.game.countdown.databinding.RewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMPTDIALOG: {
          if ("layout/prompt_dialog_0".equals(tag)) {
            return new app.countdown.databinding.PromptDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prompt_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MONEYTASK: {
          if ("layout/money_task_0".equals(tag)) {
            return new app.lib.common.ui.databinding.MoneyTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for money_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHUMBNAIL: {
          if ("layout/fragment_thumbnail_0".equals(tag)) {
            return new app.main.lib.background.databinding.FragmentThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGICCAMERARESULT: {
          if ("layout/magic_camera_result_0".equals(tag)) {
            return new app.face.core.camera.databinding.FragmentMagicCameraResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_camera_result is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGICCAMERARESULTCONTENT: {
          if ("layout/magic_camera_result_content_0".equals(tag)) {
            return new app.face.core.camera.databinding.MagicCameraResultContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_camera_result_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new app.ui.binding3.MessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_YES: {
          if ("layout/yes_0".equals(tag)) {
            return new app.ui.binding3.ConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for yes is invalid. Received: " + tag);
        }
        case  LAYOUT_SCRATCHERSFRAGMENT: {
          if ("layout/scratchers_fragment_0".equals(tag)) {
            return new com.game.app.scratch.databinding.ScratchersFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scratchers_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGES: {
          if ("layout/pages_0".equals(tag)) {
            return new app.databinding.PagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pages is invalid. Received: " + tag);
        }
        case  LAYOUT_D1W: {
          if ("layout/d1w_0".equals(tag)) {
            // d1w and g21 both get a class named SplashBinding, from app.feedback.main.databinding
            // and app.databinding respectively.
            return new app.feedback.main.databinding.SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for d1w is invalid. Received: " + tag);
        }
        case  LAYOUT_G21: {
          if ("layout/g21_0".equals(tag)) {
            return new app.databinding.SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for g21 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOTTERY: {
          if ("layout/fragment_lottery_0".equals(tag)) {
            return new com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_JQ: {
          if ("layout/jq_0".equals(tag)) {
            return new app.ui.binding2.LayoutJqBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jq is invalid. Received: " + tag);
        }
        case  LAYOUT_PZK: {
          if ("layout/pzk_0".equals(tag)) {
            return new app.ui.binding2.LayoutPzkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pzk is invalid. Received: " + tag);
        }
        case  LAYOUT_V01: {
          if ("layout/v01_0".equals(tag)) {
            return new app.ui.binding2.LayoutV01Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for v01 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTITEM: {
          if ("layout/layout_text_item_0".equals(tag)) {
            return new app.core.ui.feed.databinding.LayoutTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEITEM: {
          if ("layout/layout_image_item_0".equals(tag)) {
            return new app.core.ui.feed.databinding.LayoutImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLEITEM: {
          if ("layout/layout_simple_item_0".equals(tag)) {
            return new app.core.ui.feed.databinding.LayoutSimpleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERITEM: {
          if ("layout/layout_banner_item_0".equals(tag)) {
            return new app.core.ui.feed.databinding.LayoutBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IYU: {
          if ("layout/iyu_0".equals(tag)) {
            // iyu is bound by app.ui.binding2.ListBinding, and fragment_hot_list by ListBinding2
            // from the same package. The two names differ only by the trailing 2.
            return new app.ui.binding2.ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iyu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUNDEDIT: {
          if ("layout/activity_background_edit_0".equals(tag)) {
            return new core.feature.edit.background.databinding.ActivityBackgroundEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITNAMEDIALOG: {
          if ("layout/edit_name_dialog_0".equals(tag)) {
            return new core.feature.edit.common.databinding.EditNameDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTHOLDER: {
          if ("layout/text_holder_0".equals(tag)) {
            return new app.ui.view.databinding.TextHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for text_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_T5M: {
          if ("layout/t5m_0".equals(tag)) {
            return new app.phrase.databinding.PhraseFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for t5m is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDIALOG: {
          if ("layout/share_dialog_0".equals(tag)) {
            return new app.gallery.databinding.LoadNewsAction(component, view);
          }
          throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GJ0: {
          if ("layout/gj0_0".equals(tag)) {
            return new app.main.feature.content.databinding.WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gj0 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGER: {
          if ("layout/fragment_finger_0".equals(tag)) {
            return new app.databinding.CloseClickListener(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWVIDEO: {
          if ("layout/fragment_draw_video_0".equals(tag)) {
            return new app.draw.video.ui.databinding.FragmentDrawVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAPREVIEW: {
          if ("layout/fragment_camera_preview_0".equals(tag)) {
            return new app.camera.module.preview.databinding.CameraPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYCHARGESCREEN: {
          if ("layout/fragment_battery_charge_screen_0".equals(tag)) {
            return new app.main.scenes.databinding.FragmentBatteryChargeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_charge_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBFRAGMENT2: {
          if ("layout/web_fragment2_0".equals(tag)) {
            return new app.feature.lock.databinding.WebFragment2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ANIMFRAGMENT: {
          if ("layout/anim_fragment_0".equals(tag)) {
            return new app.databinding.AnimFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anim_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_KSF: {
          if ("layout/ksf_0".equals(tag)) {
            return new app.ui.binding4.ScrollHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ksf is invalid. Received: " + tag);
        }
        // This is the last case, and equ's constant is 108. A layout added later needs its own
        // case here, because without one the switch ends without a match and the method returns
        // null.
        case  LAYOUT_EQU: {
          if ("layout/equ_0".equals(tag)) {
            return new app.ui.binding4.SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for equ is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case of the switch returns or throws. null
    // tells the caller that this mapper has no binding for that layout id.
    return null;
  }

  /**
   * Handles a layout whose content comes as several root views, and it returns null on every path
   * that does not throw. For a known layout it only requires the first view to have a tag. For an
   * unknown one it checks nothing beyond the array itself.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This is the same lookup as in the single-view overload. A miss gives 0 and skips the tag
    // check entirely.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not read, and their
      // tags may be null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The exception text matches the single-view overload, so the message alone does not show
        // which overload threw.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built here for any layout. A known layout with a tagged first view ends with
    // null just like an unknown one, and only a null tag changes the outcome, into the
    // RuntimeException above.
    return null;
  }

  /**
   * Reverses the tag mapping. "layout/tzv_0" gives R.layout.tzv, and that is the same string
   * getDataBinder accepts for LAYOUT_TZV. A null tag returns 0 at once, and a tag outside the 108
   * entries also gives 0. The first non-null call initializes InnerLayoutIdLookup and fills its
   * map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // sKeys.get returns null for a missing key. The check that follows keeps the unboxing to int
    // from throwing NullPointerException and turns the miss into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only local id 0 has a name, "_all". SparseArray.get returns null for any key it lacks, so
   * every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two mappers: the data binding library's base adapters
   * mapper and com.mc.cpyr.guide's mapper. Their tables are separate from the ones here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 10 is only the list's starting capacity; two entries are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested class, so its table is built only on first use. Java initializes InnerBrLookup, and
   * runs its static block, the first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The starting size of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag. Its keys
   * are the tag strings tested in getDataBinder's cases, and its values are the R.layout ids used
   * as keys of INTERNAL_LAYOUT_ID_LOOKUP. A tag that passes a case check therefore maps back to
   * the id it was checked against. Its 108 is a starting size that equals the entry count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(108);

    static {
      // Each key is "layout/" plus the resource name plus "_0", so resource aer gives
      // "layout/aer_0". These literals are separate from the ones in getDataBinder. A typo here
      // would make getLayoutId return 0 for a tag that getDataBinder still accepts.
      sKeys.put("layout/aer_0", android.ngctsxjt.jbfctseasy.R.layout.aer);
      sKeys.put("layout/item_font_scale_0", android.ngctsxjt.jbfctseasy.R.layout.item_font_scale);
      sKeys.put("layout/tab_pager_0", android.ngctsxjt.jbfctseasy.R.layout.tab_pager);
      sKeys.put("layout/mox_0", android.ngctsxjt.jbfctseasy.R.layout.mox);
      sKeys.put("layout/open__layout_welcome1_0", android.ngctsxjt.jbfctseasy.R.layout.open__layout_welcome1);
      sKeys.put("layout/open__layout_welcome1_confirm_0", android.ngctsxjt.jbfctseasy.R.layout.open__layout_welcome1_confirm);
      sKeys.put("layout/toolbar_0", android.ngctsxjt.jbfctseasy.R.layout.toolbar);
      sKeys.put("layout/user_wallet_0", android.ngctsxjt.jbfctseasy.R.layout.user_wallet);
      sKeys.put("layout/check_list_0", android.ngctsxjt.jbfctseasy.R.layout.check_list);
      sKeys.put("layout/tables_0", android.ngctsxjt.jbfctseasy.R.layout.tables);
      sKeys.put("layout/item_console_0", android.ngctsxjt.jbfctseasy.R.layout.item_console);
      sKeys.put("layout/lij_0", android.ngctsxjt.jbfctseasy.R.layout.lij);
      sKeys.put("layout/activity_container_0", android.ngctsxjt.jbfctseasy.R.layout.activity_container);
      sKeys.put("layout/view_badge_0", android.ngctsxjt.jbfctseasy.R.layout.view_badge);
      sKeys.put("layout/wallpaper_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.wallpaper_dialog);
      sKeys.put("layout/animation_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.animation_dialog);
      sKeys.put("layout/acs_0", android.ngctsxjt.jbfctseasy.R.layout.acs);
      sKeys.put("layout/status_dialog_fld_0", android.ngctsxjt.jbfctseasy.R.layout.status_dialog_fld);
      sKeys.put("layout/image_holder_0", android.ngctsxjt.jbfctseasy.R.layout.image_holder);
      sKeys.put("layout/twv_0", android.ngctsxjt.jbfctseasy.R.layout.twv);
      sKeys.put("layout/fragment_photo_list_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_photo_list);
      sKeys.put("layout/activity_photo_gallery_0", android.ngctsxjt.jbfctseasy.R.layout.activity_photo_gallery);
      sKeys.put("layout/red_packet_0", android.ngctsxjt.jbfctseasy.R.layout.red_packet);
      sKeys.put("layout/iqq_0", android.ngctsxjt.jbfctseasy.R.layout.iqq);
      sKeys.put("layout/w0z_0", android.ngctsxjt.jbfctseasy.R.layout.w0z);
      sKeys.put("layout/fragment_wallpaper_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_wallpaper);
      sKeys.put("layout/product_list_0", android.ngctsxjt.jbfctseasy.R.layout.product_list);
      sKeys.put("layout/al5_item_0", android.ngctsxjt.jbfctseasy.R.layout.al5_item);
      sKeys.put("layout/zju_0", android.ngctsxjt.jbfctseasy.R.layout.zju);
      sKeys.put("layout/top_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.top_dialog);
      sKeys.put("layout/reward_0", android.ngctsxjt.jbfctseasy.R.layout.reward);
      sKeys.put("layout/search_0", android.ngctsxjt.jbfctseasy.R.layout.search);
      sKeys.put("layout/search_query_item_0", android.ngctsxjt.jbfctseasy.R.layout.search_query_item);
      sKeys.put("layout/fragment_search_result_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_search_result);
      sKeys.put("layout/model_show_0", android.ngctsxjt.jbfctseasy.R.layout.model_show);
      sKeys.put("layout/j5q_0", android.ngctsxjt.jbfctseasy.R.layout.j5q);
      sKeys.put("layout/face_type_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.face_type_dialog);
      sKeys.put("layout/award_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.award_dialog);
      sKeys.put("layout/dialog_ad_loading_0", android.ngctsxjt.jbfctseasy.R.layout.dialog_ad_loading);
      sKeys.put("layout/reward_popup_0", android.ngctsxjt.jbfctseasy.R.layout.reward_popup);
      sKeys.put("layout/camera_result_ad_0", android.ngctsxjt.jbfctseasy.R.layout.camera_result_ad);
      sKeys.put("layout/magic_camera_0", android.ngctsxjt.jbfctseasy.R.layout.magic_camera);
      sKeys.put("layout/camera_page_gallery_0", android.ngctsxjt.jbfctseasy.R.layout.camera_page_gallery);
      sKeys.put("layout/option_bar_0", android.ngctsxjt.jbfctseasy.R.layout.option_bar);
      sKeys.put("layout/tfl_item_0", android.ngctsxjt.jbfctseasy.R.layout.tfl_item);
      sKeys.put("layout/wallpaper_detail_0", android.ngctsxjt.jbfctseasy.R.layout.wallpaper_detail);
      sKeys.put("layout/owy_0", android.ngctsxjt.jbfctseasy.R.layout.owy);
      // The trailing underscore of qx_ plus the "_0" suffix gives the double underscore, as in the
      // matching case in getDataBinder.
      sKeys.put("layout/qx__0", android.ngctsxjt.jbfctseasy.R.layout.qx_);
      sKeys.put("layout/tab_container_0", android.ngctsxjt.jbfctseasy.R.layout.tab_container);
      sKeys.put("layout/fragment_bg_main_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_bg_main);
      sKeys.put("layout/xra_0", android.ngctsxjt.jbfctseasy.R.layout.xra);
      sKeys.put("layout/gallery_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.gallery_dialog);
      sKeys.put("layout/ad_prompt_popup_0", android.ngctsxjt.jbfctseasy.R.layout.ad_prompt_popup);
      sKeys.put("layout/ad_loading_popup_0", android.ngctsxjt.jbfctseasy.R.layout.ad_loading_popup);
      sKeys.put("layout/fragment_ad_pair_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_ad_pair);
      sKeys.put("layout/fragment_plaque_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_plaque);
      sKeys.put("layout/fragment_ad_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_ad);
      sKeys.put("layout/h80_0", android.ngctsxjt.jbfctseasy.R.layout.h80);
      sKeys.put("layout/item_news_card_0", android.ngctsxjt.jbfctseasy.R.layout.item_news_card);
      sKeys.put("layout/e4a_0", android.ngctsxjt.jbfctseasy.R.layout.e4a);
      sKeys.put("layout/dialog_countdown_0", android.ngctsxjt.jbfctseasy.R.layout.dialog_countdown);
      sKeys.put("layout/y12_0", android.ngctsxjt.jbfctseasy.R.layout.y12);
      sKeys.put("layout/dialog_reward_multiple_0", android.ngctsxjt.jbfctseasy.R.layout.dialog_reward_multiple);
      sKeys.put("layout/prompt_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.prompt_dialog);
      sKeys.put("layout/money_task_0", android.ngctsxjt.jbfctseasy.R.layout.money_task);
      sKeys.put("layout/fragment_thumbnail_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_thumbnail);
      sKeys.put("layout/magic_camera_result_0", android.ngctsxjt.jbfctseasy.R.layout.magic_camera_result);
      sKeys.put("layout/magic_camera_result_content_0", android.ngctsxjt.jbfctseasy.R.layout.magic_camera_result_content);
      sKeys.put("layout/dialog_message_0", android.ngctsxjt.jbfctseasy.R.layout.dialog_message);
      sKeys.put("layout/yes_0", android.ngctsxjt.jbfctseasy.R.layout.yes);
      sKeys.put("layout/scratchers_fragment_0", android.ngctsxjt.jbfctseasy.R.layout.scratchers_fragment);
      sKeys.put("layout/pages_0", android.ngctsxjt.jbfctseasy.R.layout.pages);
      sKeys.put("layout/d1w_0", android.ngctsxjt.jbfctseasy.R.layout.d1w);
      sKeys.put("layout/g21_0", android.ngctsxjt.jbfctseasy.R.layout.g21);
      sKeys.put("layout/fragment_lottery_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_lottery);
      sKeys.put("layout/jq_0", android.ngctsxjt.jbfctseasy.R.layout.jq);
      sKeys.put("layout/pzk_0", android.ngctsxjt.jbfctseasy.R.layout.pzk);
      sKeys.put("layout/v01_0", android.ngctsxjt.jbfctseasy.R.layout.v01);
      sKeys.put("layout/layout_text_item_0", android.ngctsxjt.jbfctseasy.R.layout.layout_text_item);
      sKeys.put("layout/layout_image_item_0", android.ngctsxjt.jbfctseasy.R.layout.layout_image_item);
      sKeys.put("layout/layout_simple_item_0", android.ngctsxjt.jbfctseasy.R.layout.layout_simple_item);
      sKeys.put("layout/layout_banner_item_0", android.ngctsxjt.jbfctseasy.R.layout.layout_banner_item);
      sKeys.put("layout/iyu_0", android.ngctsxjt.jbfctseasy.R.layout.iyu);
      sKeys.put("layout/activity_background_edit_0", android.ngctsxjt.jbfctseasy.R.layout.activity_background_edit);
      sKeys.put("layout/edit_name_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.edit_name_dialog);
      sKeys.put("layout/text_holder_0", android.ngctsxjt.jbfctseasy.R.layout.text_holder);
      sKeys.put("layout/t5m_0", android.ngctsxjt.jbfctseasy.R.layout.t5m);
      sKeys.put("layout/share_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.share_dialog);
      sKeys.put("layout/tzv_0", android.ngctsxjt.jbfctseasy.R.layout.tzv);
      sKeys.put("layout/axd_0", android.ngctsxjt.jbfctseasy.R.layout.axd);
      sKeys.put("layout/c7z_0", android.ngctsxjt.jbfctseasy.R.layout.c7z);
      sKeys.put("layout/lottie_loading_0", android.ngctsxjt.jbfctseasy.R.layout.lottie_loading);
      sKeys.put("layout/fragment_popup_scenes_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_popup_scenes);
      sKeys.put("layout/finger_top_dialog_0", android.ngctsxjt.jbfctseasy.R.layout.finger_top_dialog);
      sKeys.put("layout/b2k_0", android.ngctsxjt.jbfctseasy.R.layout.b2k);
      sKeys.put("layout/fragment_news_tabs_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_news_tabs);
      sKeys.put("layout/fragment_news_tt_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_news_tt);
      sKeys.put("layout/fragment_hot_list_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_hot_list);
      sKeys.put("layout/yan_0", android.ngctsxjt.jbfctseasy.R.layout.yan);
      sKeys.put("layout/gj0_0", android.ngctsxjt.jbfctseasy.R.layout.gj0);
      sKeys.put("layout/fragment_finger_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_finger);
      sKeys.put("layout/fragment_draw_video_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_draw_video);
      sKeys.put("layout/fragment_camera_preview_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_camera_preview);
      sKeys.put("layout/fragment_battery_charge_screen_0", android.ngctsxjt.jbfctseasy.R.layout.fragment_battery_charge_screen);
      sKeys.put("layout/web_fragment2_0", android.ngctsxjt.jbfctseasy.R.layout.web_fragment2);
      sKeys.put("layout/anim_fragment_0", android.ngctsxjt.jbfctseasy.R.layout.anim_fragment);
      sKeys.put("layout/ksf_0", android.ngctsxjt.jbfctseasy.R.layout.ksf);
      // This is the last of 108 entries. A new layout's tag belongs here as well as in the static
      // block and the switch.
      sKeys.put("layout/equ_0", android.ngctsxjt.jbfctseasy.R.layout.equ);
    }
  }
}
