/*
 * Turns a layout resource id and an inflated root view into the matching data binding object for
 * this app's 70 layouts, and answers the reverse lookups the binding runtime asks for. A layout id
 * is first mapped by INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 70. The root view's tag
 * is then checked against the one string expected for that layout, and only then is the binding
 * class built with the view and the component. getLayoutId runs the other way, from a tag string
 * to a resource id through InnerLayoutIdLookup, while convertBrIdToString reads binding variable
 * names from InnerBrLookup. All three tables are static, filled once and shared, so they must be
 * kept in step: a layout present in one and absent from another is found by one lookup and missed
 * by the other.
 */
package com.talrivel.translator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivel.translator.databinding.ActivityCameraBindingImpl;
import com.talrivel.translator.databinding.ActivityCropBindingImpl;
import com.talrivel.translator.databinding.ActivityDocHistoryBindingImpl;
import com.talrivel.translator.databinding.ActivityDocTranslationBindingImpl;
import com.talrivel.translator.databinding.ActivityFreeTrialBindingImpl;
import com.talrivel.translator.databinding.ActivityGuideBindingImpl;
import com.talrivel.translator.databinding.ActivityLoginBindingImpl;
import com.talrivel.translator.databinding.ActivityMainBindingImpl;
import com.talrivel.translator.databinding.ActivityNewMainBindingImpl;
import com.talrivel.translator.databinding.ActivityOauthBindingImpl;
import com.talrivel.translator.databinding.ActivityPaymentBindingImpl;
import com.talrivel.translator.databinding.ActivityPersonalCenterBindingImpl;
import com.talrivel.translator.databinding.ActivityPhotographBindingImpl;
import com.talrivel.translator.databinding.ActivityPrivacySettingBindingImpl;
import com.talrivel.translator.databinding.ActivityRecordBindingImpl;
import com.talrivel.translator.databinding.ActivityRecordDetailsBindingImpl;
import com.talrivel.translator.databinding.ActivitySelectFileBindingImpl;
import com.talrivel.translator.databinding.ActivitySelectFileTypeBindingImpl;
import com.talrivel.translator.databinding.ActivitySplashAdBindingImpl;
import com.talrivel.translator.databinding.ActivitySplashBindingImpl;
import com.talrivel.translator.databinding.ActivityTranslationResultBindingImpl;
import com.talrivel.translator.databinding.ActivityTranslationResultsBindingImpl;
import com.talrivel.translator.databinding.ActivityTransparentLoginBindingImpl;
import com.talrivel.translator.databinding.ActivityUcropBindingImpl;
import com.talrivel.translator.databinding.ActivityVipBindingImpl;
import com.talrivel.translator.databinding.ActivityWebBindingImpl;
import com.talrivel.translator.databinding.ActivityIxleTorBindingImpl;
import com.talrivel.translator.databinding.DialogCommomTipsBindingImpl;
import com.talrivel.translator.databinding.DialogCommonSelectLanguageBindingImpl;
import com.talrivel.translator.databinding.DialogInputUrlBindingImpl;
import com.talrivel.translator.databinding.DialogLimitedTimeOfferBindingImpl;
import com.talrivel.translator.databinding.DialogNewUserBindingImpl;
import com.talrivel.translator.databinding.DialogPermissionRequestBindingImpl;
import com.talrivel.translator.databinding.DialogPermissionTipsBindingImpl;
import com.talrivel.translator.databinding.DialogSelectLanguageBindingImpl;
import com.talrivel.translator.databinding.DialogShowTextBindingImpl;
import com.talrivel.translator.databinding.DialogSpeechLanguageBindingImpl;
import com.talrivel.translator.databinding.DialogSubscribeBindingImpl;
import com.talrivel.translator.databinding.DialogTakingWordsBindingImpl;
import com.talrivel.translator.databinding.FragmentHomeBindingImpl;
import com.talrivel.translator.databinding.FragmentMineBindingImpl;
import com.talrivel.translator.databinding.FragmentPhotographBindingImpl;
import com.talrivel.translator.databinding.FragmentRealTimeBindingImpl;
import com.talrivel.translator.databinding.FragmentRecordBindingImpl;
import com.talrivel.translator.databinding.FragmentWebBindingImpl;
import com.talrivel.translator.databinding.ItemCommentBindingImpl;
import com.talrivel.translator.databinding.ItemFileBindingImpl;
import com.talrivel.translator.databinding.ItemFileTypeBindingImpl;
import com.talrivel.translator.databinding.ItemHistoryBindingImpl;
import com.talrivel.translator.databinding.ItemHomeBindingImpl;
import com.talrivel.translator.databinding.ItemIntroduceBindingImpl;
import com.talrivel.translator.databinding.ItemLanguageShortBindingImpl;
import com.talrivel.translator.databinding.ItemMemberRightsBindingImpl;
import com.talrivel.translator.databinding.ItemNavigationBindingImpl;
import com.talrivel.translator.databinding.ItemPayBindingImpl;
import com.talrivel.translator.databinding.ItemPrivacySetBindingImpl;
import com.talrivel.translator.databinding.ItemSpeechLanguageBindingImpl;
import com.talrivel.translator.databinding.ItemTakingWordEnBindingImpl;
import com.talrivel.translator.databinding.ItemTakingWordZhBindingImpl;
import com.talrivel.translator.databinding.ItemTranslate0BindingImpl;
import com.talrivel.translator.databinding.ItemTranslate1BindingImpl;
import com.talrivel.translator.databinding.ItemTranslate2BindingImpl;
import com.talrivel.translator.databinding.ItemTransverseBindingImpl;
import com.talrivel.translator.databinding.ItemWordTranslate1BindingImpl;
import com.talrivel.translator.databinding.ItemWordTranslate2BindingImpl;
import com.talrivel.translator.databinding.ItemviewShortBindingImpl;
import com.talrivel.translator.databinding.PopupBubbleBindingImpl;
import com.talrivel.translator.databinding.PopupInputUrlBindingImpl;
import com.talrivel.translator.databinding.PopupInterpretBindingImpl;
import com.talrivel.translator.databinding.UcropActivityPhotoboxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every overridden method is final and reads only the static tables, so instances hold no state of
 * their own and any number of them give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 70 that the switch in
   * getDataBinder branches on, each number used once. Numbering starts at 1 because
   * SparseIntArray.get returns 0 for a key it lacks, so 0 means the layout is not one of these.
   * The initial capacity of 70 equals the number of puts below, so the array is sized for them
   * from the start.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Entries follow the alphabetical order of the layout names, and each local number must equal
    // the case label that builds its binding. For example, activity_camera is 1 here, and case 1
    // checks its tag and returns ActivityCameraBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_history, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_translation, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_trial, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oauth, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photograph, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_details, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_file, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_file_type, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ad, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_result, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_results, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_login, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ucrop, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 26);
    // activity_word_learning is 27 here, and case 27 builds ActivityIxleTorBindingImpl for it, so
    // for this entry the binding class name does not follow the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_learning, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commom_tips, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_select_language, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_url, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time_offer, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_request, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_language, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_text, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speech_language, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_taking_words, 39);
    // Layouts starting with fragment_ take 40 to 45, right after those starting with dialog_ at 28
    // to 39, which keeps one alphabetical run across all prefixes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photograph, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_time, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, 45);
    // Layouts starting with item_ run from 46 to 66, the largest group, and each one is built into
    // its own binding class in the matching case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_type, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_introduce, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_short, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_rights, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_navigation, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_set, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speech_language, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taking_word_en, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taking_word_zh, 59);
    // item_translate_0, item_translate_1 and item_translate_2 are three separate layouts with the
    // numbers 60, 61 and 62, each with its own case and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_0, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_1, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_2, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transverse, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_translate_1, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_translate_2, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_short, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bubble, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_input_url, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_interpret, 69);
    // 70 is the highest local number. Adding a layout takes a new put with 71 here, a case 71 in
    // getDataBinder, a tag entry in InnerLayoutIdLookup and the matching import.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucrop_activity_photobox, 70);
  }

  /**
   * Builds the binding for a single root view. For R.layout.activity_login the table gives 7, the
   * view tag must then be exactly "layout/activity_login_0", and the result is a new
   * ActivityLoginBindingImpl over that view and component. A layout id not in the table skips
   * every check and ends at the final return null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key in the SparseIntArray returns 0 rather than throwing, so an unknown id, such
    // as one from a layout outside this table, gets local number 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this class's layouts. Any other value bypasses the tag read
    // below, so a view without a tag does not cause an exception for an unknown layout.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with String.equals in each case. A tag object of any
      // other type fails the check, even if its toString text matches.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException, before any
      // case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 70 all follow one pattern. Each compares the tag with "layout/<layout name>_0"
      // and, if it differs, throws IllegalArgumentException naming the layout and the tag
      // received; otherwise it returns a new binding built from the view and the component. Every
      // value in the table has a case, so a positive number never falls out of the switch.
      switch(localizedLayoutId) {
        case  1: {
          // A rejected tag produces a descriptive error: a view tagged "layout/activity_crop_0"
          // passed with R.layout.activity_camera fails here with the message "The tag for
          // activity_camera is invalid. Received: layout/activity_crop_0".
          if (!"layout/activity_camera_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
          }
          // The component argument is passed on unchanged, and this method does not check it for
          // null.
          return new ActivityCameraBindingImpl(view, component);
        }
        case  2: {
          if (!"layout/activity_crop_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
          }
          return new ActivityCropBindingImpl(view, component);
        }
        // Cases 3 and 4 handle two layouts whose names share the activity_doc_ start. The tag is
        // compared as a whole string, so a shared start is not enough to pass.
        case  3: {
          if (!"layout/activity_doc_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_doc_history is invalid. Received: " + tag);
          }
          return new ActivityDocHistoryBindingImpl(view, component);
        }
        case  4: {
          if (!"layout/activity_doc_translation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_doc_translation is invalid. Received: " + tag);
          }
          return new ActivityDocTranslationBindingImpl(view, component);
        }
        case  5: {
          if (!"layout/activity_free_trial_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
          }
          return new ActivityFreeTrialBindingImpl(view, component);
        }
        case  6: {
          if (!"layout/activity_guide_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
          }
          return new ActivityGuideBindingImpl(view, component);
        }
        case  7: {
          if (!"layout/activity_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          return new ActivityLoginBindingImpl(view, component);
        }
        case  8: {
          if (!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          return new ActivityMainBindingImpl(view, component);
        }
        case  9: {
          if (!"layout/activity_new_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
          }
          return new ActivityNewMainBindingImpl(view, component);
        }
        case  10: {
          if (!"layout/activity_oauth_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_oauth is invalid. Received: " + tag);
          }
          return new ActivityOauthBindingImpl(view, component);
        }
        case  11: {
          if (!"layout/activity_payment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
          }
          return new ActivityPaymentBindingImpl(view, component);
        }
        case  12: {
          if (!"layout/activity_personal_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
          }
          return new ActivityPersonalCenterBindingImpl(view, component);
        }
        case  13: {
          if (!"layout/activity_photograph_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_photograph is invalid. Received: " + tag);
          }
          return new ActivityPhotographBindingImpl(view, component);
        }
        case  14: {
          if (!"layout/activity_privacy_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
          }
          return new ActivityPrivacySettingBindingImpl(view, component);
        }
        case  15: {
          if (!"layout/activity_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
          }
          return new ActivityRecordBindingImpl(view, component);
        }
        case  16: {
          if (!"layout/activity_record_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_record_details is invalid. Received: " + tag);
          }
          return new ActivityRecordDetailsBindingImpl(view, component);
        }
        case  17: {
          if (!"layout/activity_select_file_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_file is invalid. Received: " + tag);
          }
          return new ActivitySelectFileBindingImpl(view, component);
        }
        case  18: {
          if (!"layout/activity_select_file_type_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_file_type is invalid. Received: " + tag);
          }
          return new ActivitySelectFileTypeBindingImpl(view, component);
        }
        // Cases 19 and 20 differ only by "_ad". Because the tag must equal the full string,
        // "layout/activity_splash_ad_0" fails the case 19 check and "layout/activity_splash_0"
        // fails the case 20 check.
        case  19: {
          if (!"layout/activity_splash_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          return new ActivitySplashBindingImpl(view, component);
        }
        case  20: {
          if (!"layout/activity_splash_ad_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
          }
          return new ActivitySplashAdBindingImpl(view, component);
        }
        // Cases 21 and 22 differ only by the trailing "s" in activity_translation_result and
        // activity_translation_results. Each has its own tag and binding class, so a view inflated
        // from one cannot pass the check of the other.
        case  21: {
          if (!"layout/activity_translation_result_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_translation_result is invalid. Received: " + tag);
          }
          return new ActivityTranslationResultBindingImpl(view, component);
        }
        case  22: {
          if (!"layout/activity_translation_results_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_translation_results is invalid. Received: " + tag);
          }
          return new ActivityTranslationResultsBindingImpl(view, component);
        }
        case  23: {
          if (!"layout/activity_transparent_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_transparent_login is invalid. Received: " + tag);
          }
          return new ActivityTransparentLoginBindingImpl(view, component);
        }
        case  24: {
          if (!"layout/activity_ucrop_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_ucrop is invalid. Received: " + tag);
          }
          return new ActivityUcropBindingImpl(view, component);
        }
        case  25: {
          if (!"layout/activity_vip_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
          }
          return new ActivityVipBindingImpl(view, component);
        }
        case  26: {
          if (!"layout/activity_web_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
          }
          return new ActivityWebBindingImpl(view, component);
        }
        // The tag checked here is built from the layout name activity_word_learning, not from the
        // binding class name, so renaming the class alone leaves this check unchanged.
        case  27: {
          if (!"layout/activity_word_learning_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_word_learning is invalid. Received: " + tag);
          }
          return new ActivityIxleTorBindingImpl(view, component);
        }
        // The tag must match the layout name exactly as spelled, here "dialog_commom_tips", which
        // is a different string from the dialog_common_select_language tag checked in case 29.
        case  28: {
          if (!"layout/dialog_commom_tips_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_commom_tips is invalid. Received: " + tag);
          }
          return new DialogCommomTipsBindingImpl(view, component);
        }
        case  29: {
          if (!"layout/dialog_common_select_language_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_common_select_language is invalid. Received: " + tag);
          }
          return new DialogCommonSelectLanguageBindingImpl(view, component);
        }
        case  30: {
          if (!"layout/dialog_input_url_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_input_url is invalid. Received: " + tag);
          }
          return new DialogInputUrlBindingImpl(view, component);
        }
        case  31: {
          if (!"layout/dialog_limited_time_offer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_limited_time_offer is invalid. Received: " + tag);
          }
          return new DialogLimitedTimeOfferBindingImpl(view, component);
        }
        case  32: {
          if (!"layout/dialog_new_user_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_new_user is invalid. Received: " + tag);
          }
          return new DialogNewUserBindingImpl(view, component);
        }
        // Cases 33 and 34 are two separate layouts starting with dialog_permission_, each with its
        // own tag and binding class.
        case  33: {
          if (!"layout/dialog_permission_request_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_permission_request is invalid. Received: " + tag);
          }
          return new DialogPermissionRequestBindingImpl(view, component);
        }
        case  34: {
          if (!"layout/dialog_permission_tips_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
          }
          return new DialogPermissionTipsBindingImpl(view, component);
        }
        case  35: {
          if (!"layout/dialog_select_language_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_select_language is invalid. Received: " + tag);
          }
          return new DialogSelectLanguageBindingImpl(view, component);
        }
        case  36: {
          if (!"layout/dialog_show_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_show_text is invalid. Received: " + tag);
          }
          return new DialogShowTextBindingImpl(view, component);
        }
        case  37: {
          if (!"layout/dialog_speech_language_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_speech_language is invalid. Received: " + tag);
          }
          return new DialogSpeechLanguageBindingImpl(view, component);
        }
        case  38: {
          if (!"layout/dialog_subscribe_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_subscribe is invalid. Received: " + tag);
          }
          return new DialogSubscribeBindingImpl(view, component);
        }
        case  39: {
          if (!"layout/dialog_taking_words_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_taking_words is invalid. Received: " + tag);
          }
          return new DialogTakingWordsBindingImpl(view, component);
        }
        // Cases 40 to 45 cover the fragment_ layouts and apply the same exact-match tag rule as
        // the activity_ and dialog_ layouts, so the kind of screen makes no difference to this
        // method.
        case  40: {
          if (!"layout/fragment_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          return new FragmentHomeBindingImpl(view, component);
        }
        case  41: {
          if (!"layout/fragment_mine_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          return new FragmentMineBindingImpl(view, component);
        }
        case  42: {
          if (!"layout/fragment_photograph_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_photograph is invalid. Received: " + tag);
          }
          return new FragmentPhotographBindingImpl(view, component);
        }
        case  43: {
          if (!"layout/fragment_real_time_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_real_time is invalid. Received: " + tag);
          }
          return new FragmentRealTimeBindingImpl(view, component);
        }
        case  44: {
          if (!"layout/fragment_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
          }
          return new FragmentRecordBindingImpl(view, component);
        }
        case  45: {
          if (!"layout/fragment_web_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
          }
          return new FragmentWebBindingImpl(view, component);
        }
        case  46: {
          if (!"layout/item_comment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
          }
          return new ItemCommentBindingImpl(view, component);
        }
        case  47: {
          if (!"layout/item_file_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
          }
          return new ItemFileBindingImpl(view, component);
        }
        case  48: {
          if (!"layout/item_file_type_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_file_type is invalid. Received: " + tag);
          }
          return new ItemFileTypeBindingImpl(view, component);
        }
        case  49: {
          if (!"layout/item_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
          }
          return new ItemHistoryBindingImpl(view, component);
        }
        case  50: {
          if (!"layout/item_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
          }
          return new ItemHomeBindingImpl(view, component);
        }
        case  51: {
          if (!"layout/item_introduce_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_introduce is invalid. Received: " + tag);
          }
          return new ItemIntroduceBindingImpl(view, component);
        }
        case  52: {
          if (!"layout/item_language_short_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_language_short is invalid. Received: " + tag);
          }
          return new ItemLanguageShortBindingImpl(view, component);
        }
        case  53: {
          if (!"layout/item_member_rights_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_member_rights is invalid. Received: " + tag);
          }
          return new ItemMemberRightsBindingImpl(view, component);
        }
        case  54: {
          if (!"layout/item_navigation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_navigation is invalid. Received: " + tag);
          }
          return new ItemNavigationBindingImpl(view, component);
        }
        // Case 55 builds ItemPayBindingImpl for item_pay. Its tag maps back to R.layout.item_pay
        // through getLayoutId, so the two lookups agree on this layout.
        case  55: {
          if (!"layout/item_pay_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_pay is invalid. Received: " + tag);
          }
          return new ItemPayBindingImpl(view, component);
        }
        case  56: {
          if (!"layout/item_privacy_set_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_privacy_set is invalid. Received: " + tag);
          }
          return new ItemPrivacySetBindingImpl(view, component);
        }
        case  57: {
          if (!"layout/item_speech_language_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_speech_language is invalid. Received: " + tag);
          }
          return new ItemSpeechLanguageBindingImpl(view, component);
        }
        // Cases 58 and 59 are separate layouts ending in _en and _zh, each built into its own
        // binding class.
        case  58: {
          if (!"layout/item_taking_word_en_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_taking_word_en is invalid. Received: " + tag);
          }
          return new ItemTakingWordEnBindingImpl(view, component);
        }
        case  59: {
          if (!"layout/item_taking_word_zh_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_taking_word_zh is invalid. Received: " + tag);
          }
          return new ItemTakingWordZhBindingImpl(view, component);
        }
        // The layout name item_translate_0 already ends in "_0", so its tag
        // "layout/item_translate_0_0" carries the suffix twice. Cases 61 and 62 and the
        // item_word_translate cases follow the same rule.
        case  60: {
          if (!"layout/item_translate_0_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_translate_0 is invalid. Received: " + tag);
          }
          return new ItemTranslate0BindingImpl(view, component);
        }
        case  61: {
          if (!"layout/item_translate_1_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_translate_1 is invalid. Received: " + tag);
          }
          return new ItemTranslate1BindingImpl(view, component);
        }
        case  62: {
          if (!"layout/item_translate_2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_translate_2 is invalid. Received: " + tag);
          }
          return new ItemTranslate2BindingImpl(view, component);
        }
        case  63: {
          if (!"layout/item_transverse_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_transverse is invalid. Received: " + tag);
          }
          return new ItemTransverseBindingImpl(view, component);
        }
        case  64: {
          if (!"layout/item_word_translate_1_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_word_translate_1 is invalid. Received: " + tag);
          }
          return new ItemWordTranslate1BindingImpl(view, component);
        }
        case  65: {
          if (!"layout/item_word_translate_2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_word_translate_2 is invalid. Received: " + tag);
          }
          return new ItemWordTranslate2BindingImpl(view, component);
        }
        // itemview_short is a layout of its own, separate from item_language_short in case 52, and
        // it builds ItemviewShortBindingImpl.
        case  66: {
          if (!"layout/itemview_short_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for itemview_short is invalid. Received: " + tag);
          }
          return new ItemviewShortBindingImpl(view, component);
        }
        // Cases 67 to 69 cover the popup_ layouts, checked by the same exact-match rule as all the
        // others.
        case  67: {
          if (!"layout/popup_bubble_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popup_bubble is invalid. Received: " + tag);
          }
          return new PopupBubbleBindingImpl(view, component);
        }
        case  68: {
          if (!"layout/popup_input_url_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popup_input_url is invalid. Received: " + tag);
          }
          return new PopupInputUrlBindingImpl(view, component);
        }
        case  69: {
          if (!"layout/popup_interpret_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popup_interpret is invalid. Received: " + tag);
          }
          return new PopupInterpretBindingImpl(view, component);
        }
        // Case 70 is the last. Its tag "layout/ucrop_activity_photobox_0" differs from
        // "layout/activity_ucrop_0" in case 24, so the two layouts cannot be mistaken for each
        // other here.
        case  70: {
          if (!"layout/ucrop_activity_photobox_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for ucrop_activity_photobox is invalid. Received: " + tag);
          }
          return new UcropActivityPhotoboxBindingImpl(view, component);
        }
      }
    }
    // This line is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because
    // every known number either returns or throws inside its case. A null result means this mapper
    // has no binding for that layout.
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id. For example, "layout/item_pay_0" gives
   * R.layout.item_pay, while an unknown string gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 at once without touching the map, which is the same value returned for
    // a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get is an exact, case-sensitive match on the whole string, so "Layout/item_pay_0" or
    // "layout/item_pay" would find nothing and lead to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer from the map is unboxed for the int return, and the null test keeps a missing
    // key from throwing a NullPointerException on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles the form of getDataBinder that takes an array of root views. It returns null when the
   * array is null or empty, or when the layout id is not one of the 70 in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The conditions are tested left to right, so view.length is read only for a non-null array.
    // The table lookup uses the same rule as the single-view form, where a missing key gives 0.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is examined here. For a known layout, a first view with no tag
    // fails with a RuntimeException.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No layout is given a binding by this form, so a tagged first view also leads to null.
    return null;
  }

  /**
   * Looks up the name of a binding variable by its id. For example, 3 gives "item" and 8 gives
   * "viewModel".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id outside 0 to 9, such as 10, makes
    // this method return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Each one comes from a separate
    // library package and answers for that package's own layouts and variables.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper is added first and the com.common.frame mapper second.
    // Each call builds a new list holding two new mapper instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.frame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable table read by convertBrIdToString. As a static nested class, it is
   * initialised on first use rather than when DataBinderMapperImpl itself is loaded.
   */
  public static final class InnerBrLookup {
    /**
     * Maps binding variable ids to their names. The ids are dense from 0 to 9, with "_all" at 0,
     * the names up to 8 in alphabetical order and "pay" (ItemPayBindingImpl) at 9.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "fileTypeTitle");
      sKeys.put(2, "isSelect");
      sKeys.put(3, "item");
      sKeys.put(4, "listener");
      sKeys.put(5, "photoViewModel");
      sKeys.put(6, "privacyTitle");
      sKeys.put(7, "rightsItem");
      sKeys.put(8, "viewModel");
      // SparseArray keeps its keys sorted whatever order the puts run in, so the order of these
      // lines does not affect lookups by id.
      sKeys.put(9, "pay");
    }
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is filled once, on
   * first use, by its static block.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 70 becomes a table of 128
     * buckets that resizes only after 96 entries, so the 70 puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key is the same string that the matching case in getDataBinder compares the tag
      // against, and each value is the same R.layout id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP. A change in one of these three places needs the same change in
      // the other two.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_crop_0", R.layout.activity_crop);
      sKeys.put("layout/activity_doc_history_0", R.layout.activity_doc_history);
      sKeys.put("layout/activity_doc_translation_0", R.layout.activity_doc_translation);
      sKeys.put("layout/activity_free_trial_0", R.layout.activity_free_trial);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_main_0", R.layout.activity_new_main);
      sKeys.put("layout/activity_oauth_0", R.layout.activity_oauth);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
      sKeys.put("layout/activity_photograph_0", R.layout.activity_photograph);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_record_details_0", R.layout.activity_record_details);
      sKeys.put("layout/activity_select_file_0", R.layout.activity_select_file);
      sKeys.put("layout/activity_select_file_type_0", R.layout.activity_select_file_type);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_ad_0", R.layout.activity_splash_ad);
      sKeys.put("layout/activity_translation_result_0", R.layout.activity_translation_result);
      sKeys.put("layout/activity_translation_results_0", R.layout.activity_translation_results);
      sKeys.put("layout/activity_transparent_login_0", R.layout.activity_transparent_login);
      sKeys.put("layout/activity_ucrop_0", R.layout.activity_ucrop);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      // This is the tag checked in case 27. It maps back to R.layout.activity_word_learning, whose
      // binding is ActivityIxleTorBindingImpl.
      sKeys.put("layout/activity_word_learning_0", R.layout.activity_word_learning);
      sKeys.put("layout/dialog_commom_tips_0", R.layout.dialog_commom_tips);
      sKeys.put("layout/dialog_common_select_language_0", R.layout.dialog_common_select_language);
      sKeys.put("layout/dialog_input_url_0", R.layout.dialog_input_url);
      sKeys.put("layout/dialog_limited_time_offer_0", R.layout.dialog_limited_time_offer);
      sKeys.put("layout/dialog_new_user_0", R.layout.dialog_new_user);
      sKeys.put("layout/dialog_permission_request_0", R.layout.dialog_permission_request);
      sKeys.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_select_language_0", R.layout.dialog_select_language);
      sKeys.put("layout/dialog_show_text_0", R.layout.dialog_show_text);
      sKeys.put("layout/dialog_speech_language_0", R.layout.dialog_speech_language);
      sKeys.put("layout/dialog_subscribe_0", R.layout.dialog_subscribe);
      sKeys.put("layout/dialog_taking_words_0", R.layout.dialog_taking_words);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_photograph_0", R.layout.fragment_photograph);
      sKeys.put("layout/fragment_real_time_0", R.layout.fragment_real_time);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_file_0", R.layout.item_file);
      sKeys.put("layout/item_file_type_0", R.layout.item_file_type);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_introduce_0", R.layout.item_introduce);
      sKeys.put("layout/item_language_short_0", R.layout.item_language_short);
      sKeys.put("layout/item_member_rights_0", R.layout.item_member_rights);
      sKeys.put("layout/item_navigation_0", R.layout.item_navigation);
      sKeys.put("layout/item_pay_0", R.layout.item_pay);
      sKeys.put("layout/item_privacy_set_0", R.layout.item_privacy_set);
      sKeys.put("layout/item_speech_language_0", R.layout.item_speech_language);
      sKeys.put("layout/item_taking_word_en_0", R.layout.item_taking_word_en);
      sKeys.put("layout/item_taking_word_zh_0", R.layout.item_taking_word_zh);
      // This key and the next two carry the doubled "_0_0" ending seen in cases 60 to 62, and they
      // must match those cases character for character.
      sKeys.put("layout/item_translate_0_0", R.layout.item_translate_0);
      sKeys.put("layout/item_translate_1_0", R.layout.item_translate_1);
      sKeys.put("layout/item_translate_2_0", R.layout.item_translate_2);
      sKeys.put("layout/item_transverse_0", R.layout.item_transverse);
      sKeys.put("layout/item_word_translate_1_0", R.layout.item_word_translate_1);
      sKeys.put("layout/item_word_translate_2_0", R.layout.item_word_translate_2);
      sKeys.put("layout/itemview_short_0", R.layout.itemview_short);
      sKeys.put("layout/popup_bubble_0", R.layout.popup_bubble);
      sKeys.put("layout/popup_input_url_0", R.layout.popup_input_url);
      sKeys.put("layout/popup_interpret_0", R.layout.popup_interpret);
      // This is the last of the 70 keys and pairs with local number 70 in
      // INTERNAL_LAYOUT_ID_LOOKUP. A put with a key already present would replace the earlier
      // value instead of adding an entry.
      sKeys.put("layout/ucrop_activity_photobox_0", R.layout.ucrop_activity_photobox);
    }
  }
}
