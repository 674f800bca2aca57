/*
 * Turns layout resource ids into binding objects for the androidx data binding library. It also
 * maps tag strings back to layout ids, and small integer ids to property names. A layout id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP to an internal id from 1 to 151. getDataBinder then
 * reads the root view's tag, and internalGetViewDataBinding picks one of four switch methods by
 * blocks of 50. There the matching case checks the tag and constructs the binding class.
 * getLayoutId and convertBrIdToString read the two nested static tables, collectDependencies lists
 * four further mappers, and this code only reads the static tables after their initializers fill
 * them.
 */
package com.zalnotix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnotix.android.databinding.ActivityBlackListBindingImpl;
import com.zalnotix.android.databinding.ActivityEditProfileBindingImpl;
import com.zalnotix.android.databinding.ActivityImChatBindingImpl;
import com.zalnotix.android.databinding.ActivityInterestEditBindingImpl;
import com.zalnotix.android.databinding.ActivityLoginBindingImpl;
import com.zalnotix.android.databinding.ActivityMainBindingImpl;
import com.zalnotix.android.databinding.ActivityMatchHistoryBindingImpl;
import com.zalnotix.android.databinding.ActivityMemberBindingImpl;
import com.zalnotix.android.databinding.ActivityMineProfileBindingImpl;
import com.zalnotix.android.databinding.ActivityRegisterBindingImpl;
import com.zalnotix.android.databinding.ActivitySettingsBindingImpl;
import com.zalnotix.android.databinding.ActivityShopBindingImpl;
import com.zalnotix.android.databinding.ActivitySplashAcitivityBindingImpl;
import com.zalnotix.android.databinding.ActivityWebviewBindingImpl;
import com.zalnotix.android.databinding.AdapterItemPayListBindingImpl;
import com.zalnotix.android.databinding.AdapterLibraryBindingImpl;
import com.zalnotix.android.databinding.ChargeGiftLayoutBindingImpl;
import com.zalnotix.android.databinding.CommonBannerBindingImpl;
import com.zalnotix.android.databinding.CommonBannerNoMarginBindingImpl;
import com.zalnotix.android.databinding.ConversationBannerBindingImpl;
import com.zalnotix.android.databinding.ConversationNofityBindingImpl;
import com.zalnotix.android.databinding.ConversationRewardBindingImpl;
import com.zalnotix.android.databinding.DialogAvatarTipsBindingImpl;
import com.zalnotix.android.databinding.DialogBaseBottomWebDialogBindingImpl;
import com.zalnotix.android.databinding.DialogBeautyControlBindingImpl;
import com.zalnotix.android.databinding.DialogChargeActiveChatBindingImpl;
import com.zalnotix.android.databinding.DialogChargeActiveSecretChatBindingImpl;
import com.zalnotix.android.databinding.DialogEditBioBindingImpl;
import com.zalnotix.android.databinding.DialogEditNameBindingImpl;
import com.zalnotix.android.databinding.DialogEvaluationBindingImpl;
import com.zalnotix.android.databinding.DialogFemaleGenderCGuideBindingImpl;
import com.zalnotix.android.databinding.DialogFreeDiamondBindingImpl;
import com.zalnotix.android.databinding.DialogGenderGuideBindingImpl;
import com.zalnotix.android.databinding.DialogGenderGuideMatchBindingImpl;
import com.zalnotix.android.databinding.DialogGoldNotEnoughBindingImpl;
import com.zalnotix.android.databinding.DialogLimitedDiscountBindingImpl;
import com.zalnotix.android.databinding.DialogLimitedDiscountStyle2BindingImpl;
import com.zalnotix.android.databinding.DialogLiveChargeBindingImpl;
import com.zalnotix.android.databinding.DialogLiveGenderFilterBindingImpl;
import com.zalnotix.android.databinding.DialogLiveGiftBindingImpl;
import com.zalnotix.android.databinding.DialogMessageDeleteBindingImpl;
import com.zalnotix.android.databinding.DialogPayBindingImpl;
import com.zalnotix.android.databinding.DialogPermissionBindingImpl;
import com.zalnotix.android.databinding.DialogProfileMenuBindingImpl;
import com.zalnotix.android.databinding.DialogProfileVideoListBindingImpl;
import com.zalnotix.android.databinding.DialogRateBindingImpl;
import com.zalnotix.android.databinding.DialogRequestCallPriceBindingImpl;
import com.zalnotix.android.databinding.DialogRewardDiamondBindingImpl;
import com.zalnotix.android.databinding.DialogSelectDateBindingImpl;
import com.zalnotix.android.databinding.DialogShopBindingImpl;
import com.zalnotix.android.databinding.DialogUserReportBindingImpl;
import com.zalnotix.android.databinding.DialogVideoCallConfirmBindingImpl;
import com.zalnotix.android.databinding.FragmentBasePagerBindingImpl;
import com.zalnotix.android.databinding.FragmentCallAbalogFriendBindingImpl;
import com.zalnotix.android.databinding.FragmentCallAnalogSuperBindingImpl;
import com.zalnotix.android.databinding.FragmentCallConnectBindingImpl;
import com.zalnotix.android.databinding.FragmentDreamLoverBindingImpl;
import com.zalnotix.android.databinding.FragmentDreamLoverChildBindingImpl;
import com.zalnotix.android.databinding.FragmentDreamVideoListBindingImpl;
import com.zalnotix.android.databinding.FragmentDreamVideoPreviewBindingImpl;
import com.zalnotix.android.databinding.FragmentFairyBoardBindingImpl;
import com.zalnotix.android.databinding.FragmentFairyBoardChildBindingImpl;
import com.zalnotix.android.databinding.FragmentFairyBoardVideoListBindingImpl;
import com.zalnotix.android.databinding.FragmentFairyBoardVideoPreviewBindingImpl;
import com.zalnotix.android.databinding.FragmentFriendsBindingImpl;
import com.zalnotix.android.databinding.FragmentGenderFilterBindingImpl;
import com.zalnotix.android.databinding.FragmentHeartBeatLikeBindingImpl;
import com.zalnotix.android.databinding.FragmentHeartMatchBindingImpl;
import com.zalnotix.android.databinding.FragmentHeartbeatMatchHistoryBindingImpl;
import com.zalnotix.android.databinding.FragmentLanguageBindingImpl;
import com.zalnotix.android.databinding.FragmentLanguageSettingBindingImpl;
import com.zalnotix.android.databinding.FragmentLiveBindingImpl;
import com.zalnotix.android.databinding.FragmentLiveMatchBindingImpl;
import com.zalnotix.android.databinding.FragmentMatchConnectBindingImpl;
import com.zalnotix.android.databinding.FragmentMatchEndBindingImpl;
import com.zalnotix.android.databinding.FragmentMessageBindingImpl;
import com.zalnotix.android.databinding.FragmentOfficialMessageBindingImpl;
import com.zalnotix.android.databinding.FragmentProfileBindingImpl;
import com.zalnotix.android.databinding.FragmentProfileFullBindingImpl;
import com.zalnotix.android.databinding.FragmentProfileVideoListBindingImpl;
import com.zalnotix.android.databinding.FragmentProfileVideoPreviewBindingImpl;
import com.zalnotix.android.databinding.FragmentQuickMatchBindingImpl;
import com.zalnotix.android.databinding.FragmentQuickMatchHistoryBindingImpl;
import com.zalnotix.android.databinding.FragmentQuickMatchHistoryLikeBindingImpl;
import com.zalnotix.android.databinding.FragmentRandomMatchHistoryBindingImpl;
import com.zalnotix.android.databinding.FragmentShopBindingImpl;
import com.zalnotix.android.databinding.FragmentShopStyle2BindingImpl;
import com.zalnotix.android.databinding.FragmentTranslateLanguageBindingImpl;
import com.zalnotix.android.databinding.FragmentVideoLivingBindingImpl;
import com.zalnotix.android.databinding.FragmentVideoMatchBindingImpl;
import com.zalnotix.android.databinding.GiftLayoutBindingImpl;
import com.zalnotix.android.databinding.HeartMatchItemBindingImpl;
import com.zalnotix.android.databinding.ImGiftLayoutBindingImpl;
import com.zalnotix.android.databinding.ItemAccountSettingBindingImpl;
import com.zalnotix.android.databinding.ItemBlackUserBindingImpl;
import com.zalnotix.android.databinding.ItemCommonBannerImageBindingImpl;
import com.zalnotix.android.databinding.ItemDiamondShopBindingImpl;
import com.zalnotix.android.databinding.ItemDiamondShopStyle2BindingImpl;
import com.zalnotix.android.databinding.ItemDiamondShopStyle3BindingImpl;
import com.zalnotix.android.databinding.ItemDreamLoverBindingImpl;
import com.zalnotix.android.databinding.ItemFairyBoardStyleAvatarBindingImpl;
import com.zalnotix.android.databinding.ItemFairyBoardStyleVideoBindingImpl;
import com.zalnotix.android.databinding.ItemFragmentShopBindingImpl;
import com.zalnotix.android.databinding.ItemFragmentShopStyle2BindingImpl;
import com.zalnotix.android.databinding.ItemFriendBindingImpl;
import com.zalnotix.android.databinding.ItemFriendsTitleBindingImpl;
import com.zalnotix.android.databinding.ItemFullProfileImageBindingImpl;
import com.zalnotix.android.databinding.ItemHeartMatchHistoryBindingImpl;
import com.zalnotix.android.databinding.ItemMatchImageBindingImpl;
import com.zalnotix.android.databinding.ItemMatchMessageBindingImpl;
import com.zalnotix.android.databinding.ItemMatchMessageQuestionBindingImpl;
import com.zalnotix.android.databinding.ItemMatchMessageTextRecvBindingImpl;
import com.zalnotix.android.databinding.ItemMatchMessageTextSendBindingImpl;
import com.zalnotix.android.databinding.ItemMatchMessageUnknownBindingImpl;
import com.zalnotix.android.databinding.ItemOfficialMessageBindingImpl;
import com.zalnotix.android.databinding.ItemProfileGridPhotoBindingImpl;
import com.zalnotix.android.databinding.ItemProfileImageBindingImpl;
import com.zalnotix.android.databinding.ItemProfileVideoBindingImpl;
import com.zalnotix.android.databinding.ItemQuickMatchHistoryBindingImpl;
import com.zalnotix.android.databinding.ItemRandomMatchHistoryBindingImpl;
import com.zalnotix.android.databinding.ItemSettingSwitchBindingImpl;
import com.zalnotix.android.databinding.ItemSettingTermsBindingImpl;
import com.zalnotix.android.databinding.ItemSettingTextBindingImpl;
import com.zalnotix.android.databinding.ItemSpeakLanguageBindingImpl;
import com.zalnotix.android.databinding.ItemTranslateLanguageBindingImpl;
import com.zalnotix.android.databinding.LayoutDialogProfileVideoBindingImpl;
import com.zalnotix.android.databinding.LayoutDreamLoverPreviewGuideBindingImpl;
import com.zalnotix.android.databinding.LayoutEmptyFairyBoardLoadingBindingImpl;
import com.zalnotix.android.databinding.LayoutEmptyListLoadingBindingImpl;
import com.zalnotix.android.databinding.LayoutEmptyLoadingBindingImpl;
import com.zalnotix.android.databinding.LayoutGenderWrapperBindingImpl;
import com.zalnotix.android.databinding.LayoutHeartMatchCountDownBindingImpl;
import com.zalnotix.android.databinding.LayoutHeartMatchSuccessBindingImpl;
import com.zalnotix.android.databinding.LayoutHeartMatchingBindingImpl;
import com.zalnotix.android.databinding.LayoutImDisconnectBindingImpl;
import com.zalnotix.android.databinding.LayoutLiveDebugBindingImpl;
import com.zalnotix.android.databinding.LayoutLoadingFairyBoardLoadingBindingImpl;
import com.zalnotix.android.databinding.LayoutMemberWrapperBindingImpl;
import com.zalnotix.android.databinding.LayoutOtherPartBindingImpl;
import com.zalnotix.android.databinding.LayoutPageNodeTestBindingImpl;
import com.zalnotix.android.databinding.LayoutPhotoPartBindingImpl;
import com.zalnotix.android.databinding.LayoutProfileVideoBindingImpl;
import com.zalnotix.android.databinding.LayoutQuickMatchingBindingImpl;
import com.zalnotix.android.databinding.LayoutRandomLimitBindingImpl;
import com.zalnotix.android.databinding.LayoutRandomMatchingBindingImpl;
import com.zalnotix.android.databinding.LayoutVideoPartBindingImpl;
import com.zalnotix.android.databinding.LayoutVipItemWrapperBindingImpl;
import com.zalnotix.android.databinding.PrintItemBindingImpl;
import com.zalnotix.android.databinding.StatusViewBindingImpl;
import com.zalnotix.android.databinding.ViewNetErrorBindingImpl;
import com.zalnotix.android.databinding.ViewNoFriendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance behaves the same and each lookup depends only on the
 * static tables. Three tables must agree for a layout to work end to end: the
 * resource-id-to-internal-id map, the tag-to-resource-id map in InnerLayoutIdLookup, and the
 * switch case whose tag literal and binding class belong to that internal id. If a layout is
 * missing from the first table or from the switch, getDataBinder returns null for it. If it is
 * missing from InnerLayoutIdLookup, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the internal ids 1 to 151 used by the switch
     * methods. SparseIntArray.get returns 0 for an absent key, so numbering starts at 1 and 0
     * means "not one of these layouts". The initial capacity of 151 equals the number of entries,
     * so the static block never has to grow the backing arrays. Keys are kept sorted internally
     * and found by binary search, so the order of the put calls has no effect on lookups.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(151);

    static {
        // Each put ties one layout to its internal id, and that id selects both the switch method
        // and the case. Trace: R.layout.activity_black_list maps to 1, and (1 - 1) / 50 = 0 sends
        // it to internalGetViewDataBinding0. Case 1 there builds ActivityBlackListBindingImpl once
        // the tag equals "layout/activity_black_list_0". Values must be unique: two layouts
        // sharing a value would reach the same case, and one of them would always fail that case's
        // tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, 1);
        // The code relies only on the identity of the R.layout values on the left, never on their
        // numeric size or order. Only the internal ids on the right are shared with the switch
        // methods, so those are the numbers to keep consistent when editing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_chat, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interest_edit, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_history, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_profile, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_acitivity, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 14);
        // Prefixes such as activity_, adapter_ and dialog_ play no part in the lookup. Every
        // layout goes through the same id-to-case path regardless of its name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pay_list, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_library, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_gift_layout, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_banner, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_banner_no_margin, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_banner, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_nofity, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_reward, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatar_tips, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_bottom_web_dialog, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_beauty_control, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_active_chat, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_active_secret_chat, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_bio, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_name, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_evaluation, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_female_gender_c_guide, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_diamond, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gender_guide, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gender_guide_match, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_not_enough, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_discount, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_discount_style2, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_charge, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_gender_filter, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_gift, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_delete, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_menu, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_video_list, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_call_price, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_diamond, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_date, 49);
        // dialog_shop takes internal id 50, the last id of the first block. Since (50 - 1) / 50 =
        // 0, it is still handled by internalGetViewDataBinding0, whose final case is 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shop, 50);
        // dialog_user_report takes 51, the first id of the second block: (51 - 1) / 50 = 1 routes
        // it to internalGetViewDataBinding1, which starts at case 51. Inserting a layout in the
        // middle of this numbering would shift every later id. Cases would then have to move
        // between switch methods at each block edge.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_report, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_call_confirm, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_pager, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_abalog_friend, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_analog_super, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_connect, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_lover, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_lover_child, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_video_list, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_video_preview, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fairy_board, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fairy_board_child, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fairy_board_video_list, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fairy_board_video_preview, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gender_filter, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_beat_like, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_match, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heartbeat_match_history, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_setting, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_match, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_connect, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_end, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official_message, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_full, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_video_list, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_video_preview, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_match, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_match_history, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_match_history_like, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_random_match_history, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_style2, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_language, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_living, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_match, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_layout, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heart_match_item, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_gift_layout, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_setting, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black_user, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_banner_image, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_shop, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_shop_style2, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_shop_style3, 99);
        // item_dream_lover at 100 is the last id of the second block, since (100 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dream_lover, 100);
        // item_fairy_board_style_avatar at 101 opens the third block: (101 - 1) / 50 = 2 selects
        // internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fairy_board_style_avatar, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fairy_board_style_video, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_shop, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_shop_style2, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends_title, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_profile_image, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_match_history, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_image, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_message, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_message_question, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_message_text_recv, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_message_text_send, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_message_unknown, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_message, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_grid_photo, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_image, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_video, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_match_history, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_random_match_history, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_switch, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_terms, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_text, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speak_language, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_language, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_profile_video, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dream_lover_preview_guide, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_fairy_board_loading, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list_loading, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_loading, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gender_wrapper, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_heart_match_count_down, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_heart_match_success, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_heart_matching, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_disconnect, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_debug, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_fairy_board_loading, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_wrapper, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_other_part, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_node_test, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_part, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_video, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_matching, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_random_limit, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_random_matching, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_part, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_item_wrapper, 147);
        // Round trip for this layout: getLayoutId("layout/print_item_0") returns
        // R.layout.print_item. Passing that id to getDataBinder with the same tag then reaches
        // case 148 in internalGetViewDataBinding2, because (148 - 1) / 50 = 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_item, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_view, 149);
        // view_net_error at 150 closes the third block: (150 - 1) / 50 = 2, with integer division
        // discarding the remainder 49.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_net_error, 150);
        // view_no_friend at 151 is the only id in the fourth block: (151 - 1) / 50 = 3, and
        // internalGetViewDataBinding3 accepts 151 alone. A new layout given 152 would also compute
        // block 3 but would be rejected there with null. Extending the table therefore needs a
        // matching case as well as a new put.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_friend, 151);
    }

    /**
     * Returns the mappers of other modules, whose layouts this one does not cover; the data
     * binding library combines them with this mapper. A fresh list and fresh mapper instances are
     * built on every call. The capacity of 4 matches the four adds, so the list never resizes
     * while being filled.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Declared as ArrayList but returned as List<DataBinderMapper>, so callers see only the
        // interface; the order of the adds is the order of the returned list.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        // The first entry is the base adapters mapper shipped with the androidx data binding
        // library itself.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        // Each dependency is created through its no-argument constructor at this point. A failure
        // to load or construct one of these classes therefore surfaces from collectDependencies,
        // not from a later binding lookup.
        result.add(new com.common.architecture.DataBinderMapperImpl());
        result.add(new com.gaga.live.debugmodule.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns a binding for a single root view whose layout belongs to this mapper, or null so
     * that another mapper can try. The root view's tag is a second key: it must equal the literal
     * of the case chosen by layoutId, or that case throws IllegalArgumentException. Example:
     * R.layout.fragment_live gives internal id 72, then block (72 - 1) / 50 = 1. Case 72 in
     * internalGetViewDataBinding1 returns FragmentLiveBindingImpl when the tag is
     * "layout/fragment_live_0".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table yields 0, the SparseIntArray default for missing
        // keys, and falls through to the null return below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The table never stores 0 or negative values, so a positive result is the test for "known
        // layout".
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these, so views of
            // unrelated layouts are never required to carry a tag.
            Object tag = view.getTag();
            if (tag != null) {
                // The tag is passed on as an Object. Each case compares it through
                // literal.equals(tag), so a non-String tag fails the check and throws
                // IllegalArgumentException rather than ClassCastException.
                return internalGetViewDataBinding(component, view, localizedLayoutId, tag);
            } else {
                // A known layout whose root view has no tag is an error here, not a null result.
                // Throwing ends the lookup, so no other mapper gets the chance to return a binding
                // for it.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null signals that this mapper does not handle the given layout id.
        return null;
    }

    /**
     * Maps a tag string back to its R.layout id, returning 0 for a null or unknown tag. Example:
     * "layout/dialog_pay_0" returns R.layout.dialog_pay, while "layout/dialog_pay_1" or
     * "dialog_pay" returns 0, because only exact keys match. The keys in InnerLayoutIdLookup.sKeys
     * are the same strings the switch cases compare against, so a tag accepted here is also
     * accepted by the matching case.
     */
    @Override
    public int getLayoutId(String tag) {
        // Holds the boxed result; it is assigned inside the condition below, so the map is read at
        // most once per call.
        Integer tmpVal;
        // The || order matters: tag == null is tested first, so a null tag returns 0 without
        // touching the map, and tmpVal is assigned only when the lookup runs. The map holds no
        // null key, so a lookup with null would also give 0; the early test just skips it.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            // Zero is the not-found value. Android resource ids are never 0, so callers can tell
            // it apart from a real layout id.
            return 0;
        }
        // Unboxes the stored R.layout id; tmpVal cannot be null here because both null cases
        // returned above.
        return tmpVal.intValue();
    }

    /**
     * Handles the variant that receives an array of root views. It returns null when the array is
     * null or empty, when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the first view
     * has a tag. It throws only for a known layout whose first view has no tag. Every path through
     * it either returns null or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are evaluated left to right with ||, so views.length is read only for a
        // non-null array and views[0] only for a non-empty one. Example: an empty View[0] returns
        // null at the second test without consulting the table.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when layoutId maps to a positive internal id and views[0].getTag() is null.
        // This is the same untagged-view error the single-view method raises, with the same
        // message.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Holds the tag-to-layout table in its own nested class. Its static block runs when the class
     * is first initialized, the first time sKeys is accessed, such as on the first getLayoutId
     * call. It does not run when DataBinderMapperImpl itself loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are tag strings and values are boxed R.layout ids, with 151 entries, one per
         * internal id. With a requested capacity of 151, HashMap uses 256 buckets and resizes only
         * past 0.75 × 256 = 192 entries. Filling it therefore never triggers a resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(151);

        static {
            // Each key must match the literal in its switch case character for character.
            // getLayoutId and the case checks both depend on the same strings: "layout/", the
            // layout name, then "_0".
            sKeys.put("layout/activity_black_list_0", Integer.valueOf(R.layout.activity_black_list));
            sKeys.put("layout/activity_edit_profile_0", Integer.valueOf(R.layout.activity_edit_profile));
            sKeys.put("layout/activity_im_chat_0", Integer.valueOf(R.layout.activity_im_chat));
            sKeys.put("layout/activity_interest_edit_0", Integer.valueOf(R.layout.activity_interest_edit));
            sKeys.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/activity_match_history_0", Integer.valueOf(R.layout.activity_match_history));
            sKeys.put("layout/activity_member_0", Integer.valueOf(R.layout.activity_member));
            sKeys.put("layout/activity_mine_profile_0", Integer.valueOf(R.layout.activity_mine_profile));
            sKeys.put("layout/activity_register_0", Integer.valueOf(R.layout.activity_register));
            sKeys.put("layout/activity_settings_0", Integer.valueOf(R.layout.activity_settings));
            sKeys.put("layout/activity_shop_0", Integer.valueOf(R.layout.activity_shop));
            sKeys.put("layout/activity_splash_acitivity_0", Integer.valueOf(R.layout.activity_splash_acitivity));
            sKeys.put("layout/activity_webview_0", Integer.valueOf(R.layout.activity_webview));
            sKeys.put("layout/adapter_item_pay_list_0", Integer.valueOf(R.layout.adapter_item_pay_list));
            sKeys.put("layout/adapter_library_0", Integer.valueOf(R.layout.adapter_library));
            sKeys.put("layout/charge_gift_layout_0", Integer.valueOf(R.layout.charge_gift_layout));
            sKeys.put("layout/common_banner_0", Integer.valueOf(R.layout.common_banner));
            sKeys.put("layout/common_banner_no_margin_0", Integer.valueOf(R.layout.common_banner_no_margin));
            sKeys.put("layout/conversation_banner_0", Integer.valueOf(R.layout.conversation_banner));
            sKeys.put("layout/conversation_nofity_0", Integer.valueOf(R.layout.conversation_nofity));
            sKeys.put("layout/conversation_reward_0", Integer.valueOf(R.layout.conversation_reward));
            sKeys.put("layout/dialog_avatar_tips_0", Integer.valueOf(R.layout.dialog_avatar_tips));
            sKeys.put("layout/dialog_base_bottom_web_dialog_0", Integer.valueOf(R.layout.dialog_base_bottom_web_dialog));
            sKeys.put("layout/dialog_beauty_control_0", Integer.valueOf(R.layout.dialog_beauty_control));
            sKeys.put("layout/dialog_charge_active_chat_0", Integer.valueOf(R.layout.dialog_charge_active_chat));
            sKeys.put("layout/dialog_charge_active_secret_chat_0", Integer.valueOf(R.layout.dialog_charge_active_secret_chat));
            sKeys.put("layout/dialog_edit_bio_0", Integer.valueOf(R.layout.dialog_edit_bio));
            sKeys.put("layout/dialog_edit_name_0", Integer.valueOf(R.layout.dialog_edit_name));
            sKeys.put("layout/dialog_evaluation_0", Integer.valueOf(R.layout.dialog_evaluation));
            sKeys.put("layout/dialog_female_gender_c_guide_0", Integer.valueOf(R.layout.dialog_female_gender_c_guide));
            sKeys.put("layout/dialog_free_diamond_0", Integer.valueOf(R.layout.dialog_free_diamond));
            sKeys.put("layout/dialog_gender_guide_0", Integer.valueOf(R.layout.dialog_gender_guide));
            sKeys.put("layout/dialog_gender_guide_match_0", Integer.valueOf(R.layout.dialog_gender_guide_match));
            sKeys.put("layout/dialog_gold_not_enough_0", Integer.valueOf(R.layout.dialog_gold_not_enough));
            sKeys.put("layout/dialog_limited_discount_0", Integer.valueOf(R.layout.dialog_limited_discount));
            sKeys.put("layout/dialog_limited_discount_style2_0", Integer.valueOf(R.layout.dialog_limited_discount_style2));
            sKeys.put("layout/dialog_live_charge_0", Integer.valueOf(R.layout.dialog_live_charge));
            sKeys.put("layout/dialog_live_gender_filter_0", Integer.valueOf(R.layout.dialog_live_gender_filter));
            // This entry pairs with INTERNAL_LAYOUT_ID_LOOKUP's dialog_live_gift → 40. Together
            // they let a tag become a layout id and then reach case 40, so renaming the layout
            // means changing both tables and the case literal together.
            sKeys.put("layout/dialog_live_gift_0", Integer.valueOf(R.layout.dialog_live_gift));
            sKeys.put("layout/dialog_message_delete_0", Integer.valueOf(R.layout.dialog_message_delete));
            sKeys.put("layout/dialog_pay_0", Integer.valueOf(R.layout.dialog_pay));
            sKeys.put("layout/dialog_permission_0", Integer.valueOf(R.layout.dialog_permission));
            sKeys.put("layout/dialog_profile_menu_0", Integer.valueOf(R.layout.dialog_profile_menu));
            sKeys.put("layout/dialog_profile_video_list_0", Integer.valueOf(R.layout.dialog_profile_video_list));
            sKeys.put("layout/dialog_rate_0", Integer.valueOf(R.layout.dialog_rate));
            sKeys.put("layout/dialog_request_call_price_0", Integer.valueOf(R.layout.dialog_request_call_price));
            sKeys.put("layout/dialog_reward_diamond_0", Integer.valueOf(R.layout.dialog_reward_diamond));
            sKeys.put("layout/dialog_select_date_0", Integer.valueOf(R.layout.dialog_select_date));
            sKeys.put("layout/dialog_shop_0", Integer.valueOf(R.layout.dialog_shop));
            // This map stores no internal ids. It links tags straight to resource ids, so the
            // block boundaries at 50, 100 and 150 do not apply to it and the order of its puts
            // does not matter.
            sKeys.put("layout/dialog_user_report_0", Integer.valueOf(R.layout.dialog_user_report));
            sKeys.put("layout/dialog_video_call_confirm_0", Integer.valueOf(R.layout.dialog_video_call_confirm));
            sKeys.put("layout/fragment_base_pager_0", Integer.valueOf(R.layout.fragment_base_pager));
            sKeys.put("layout/fragment_call_abalog_friend_0", Integer.valueOf(R.layout.fragment_call_abalog_friend));
            sKeys.put("layout/fragment_call_analog_super_0", Integer.valueOf(R.layout.fragment_call_analog_super));
            sKeys.put("layout/fragment_call_connect_0", Integer.valueOf(R.layout.fragment_call_connect));
            sKeys.put("layout/fragment_dream_lover_0", Integer.valueOf(R.layout.fragment_dream_lover));
            sKeys.put("layout/fragment_dream_lover_child_0", Integer.valueOf(R.layout.fragment_dream_lover_child));
            sKeys.put("layout/fragment_dream_video_list_0", Integer.valueOf(R.layout.fragment_dream_video_list));
            sKeys.put("layout/fragment_dream_video_preview_0", Integer.valueOf(R.layout.fragment_dream_video_preview));
            sKeys.put("layout/fragment_fairy_board_0", Integer.valueOf(R.layout.fragment_fairy_board));
            sKeys.put("layout/fragment_fairy_board_child_0", Integer.valueOf(R.layout.fragment_fairy_board_child));
            sKeys.put("layout/fragment_fairy_board_video_list_0", Integer.valueOf(R.layout.fragment_fairy_board_video_list));
            sKeys.put("layout/fragment_fairy_board_video_preview_0", Integer.valueOf(R.layout.fragment_fairy_board_video_preview));
            sKeys.put("layout/fragment_friends_0", Integer.valueOf(R.layout.fragment_friends));
            sKeys.put("layout/fragment_gender_filter_0", Integer.valueOf(R.layout.fragment_gender_filter));
            sKeys.put("layout/fragment_heart_beat_like_0", Integer.valueOf(R.layout.fragment_heart_beat_like));
            sKeys.put("layout/fragment_heart_match_0", Integer.valueOf(R.layout.fragment_heart_match));
            sKeys.put("layout/fragment_heartbeat_match_history_0", Integer.valueOf(R.layout.fragment_heartbeat_match_history));
            sKeys.put("layout/fragment_language_0", Integer.valueOf(R.layout.fragment_language));
            sKeys.put("layout/fragment_language_setting_0", Integer.valueOf(R.layout.fragment_language_setting));
            sKeys.put("layout/fragment_live_0", Integer.valueOf(R.layout.fragment_live));
            sKeys.put("layout/fragment_live_match_0", Integer.valueOf(R.layout.fragment_live_match));
            sKeys.put("layout/fragment_match_connect_0", Integer.valueOf(R.layout.fragment_match_connect));
            sKeys.put("layout/fragment_match_end_0", Integer.valueOf(R.layout.fragment_match_end));
            sKeys.put("layout/fragment_message_0", Integer.valueOf(R.layout.fragment_message));
            sKeys.put("layout/fragment_official_message_0", Integer.valueOf(R.layout.fragment_official_message));
            sKeys.put("layout/fragment_profile_0", Integer.valueOf(R.layout.fragment_profile));
            sKeys.put("layout/fragment_profile_full_0", Integer.valueOf(R.layout.fragment_profile_full));
            sKeys.put("layout/fragment_profile_video_list_0", Integer.valueOf(R.layout.fragment_profile_video_list));
            sKeys.put("layout/fragment_profile_video_preview_0", Integer.valueOf(R.layout.fragment_profile_video_preview));
            sKeys.put("layout/fragment_quick_match_0", Integer.valueOf(R.layout.fragment_quick_match));
            sKeys.put("layout/fragment_quick_match_history_0", Integer.valueOf(R.layout.fragment_quick_match_history));
            sKeys.put("layout/fragment_quick_match_history_like_0", Integer.valueOf(R.layout.fragment_quick_match_history_like));
            sKeys.put("layout/fragment_random_match_history_0", Integer.valueOf(R.layout.fragment_random_match_history));
            sKeys.put("layout/fragment_shop_0", Integer.valueOf(R.layout.fragment_shop));
            sKeys.put("layout/fragment_shop_style2_0", Integer.valueOf(R.layout.fragment_shop_style2));
            sKeys.put("layout/fragment_translate_language_0", Integer.valueOf(R.layout.fragment_translate_language));
            sKeys.put("layout/fragment_video_living_0", Integer.valueOf(R.layout.fragment_video_living));
            sKeys.put("layout/fragment_video_match_0", Integer.valueOf(R.layout.fragment_video_match));
            // HashMap.put silently replaces the value of a duplicate key, so each tag must appear
            // once; the table holds one key per layout name.
            sKeys.put("layout/gift_layout_0", Integer.valueOf(R.layout.gift_layout));
            sKeys.put("layout/heart_match_item_0", Integer.valueOf(R.layout.heart_match_item));
            sKeys.put("layout/im_gift_layout_0", Integer.valueOf(R.layout.im_gift_layout));
            sKeys.put("layout/item_account_setting_0", Integer.valueOf(R.layout.item_account_setting));
            sKeys.put("layout/item_black_user_0", Integer.valueOf(R.layout.item_black_user));
            sKeys.put("layout/item_common_banner_image_0", Integer.valueOf(R.layout.item_common_banner_image));
            sKeys.put("layout/item_diamond_shop_0", Integer.valueOf(R.layout.item_diamond_shop));
            sKeys.put("layout/item_diamond_shop_style2_0", Integer.valueOf(R.layout.item_diamond_shop_style2));
            sKeys.put("layout/item_diamond_shop_style3_0", Integer.valueOf(R.layout.item_diamond_shop_style3));
            sKeys.put("layout/item_dream_lover_0", Integer.valueOf(R.layout.item_dream_lover));
            sKeys.put("layout/item_fairy_board_style_avatar_0", Integer.valueOf(R.layout.item_fairy_board_style_avatar));
            sKeys.put("layout/item_fairy_board_style_video_0", Integer.valueOf(R.layout.item_fairy_board_style_video));
            sKeys.put("layout/item_fragment_shop_0", Integer.valueOf(R.layout.item_fragment_shop));
            sKeys.put("layout/item_fragment_shop_style2_0", Integer.valueOf(R.layout.item_fragment_shop_style2));
            sKeys.put("layout/item_friend_0", Integer.valueOf(R.layout.item_friend));
            sKeys.put("layout/item_friends_title_0", Integer.valueOf(R.layout.item_friends_title));
            sKeys.put("layout/item_full_profile_image_0", Integer.valueOf(R.layout.item_full_profile_image));
            sKeys.put("layout/item_heart_match_history_0", Integer.valueOf(R.layout.item_heart_match_history));
            sKeys.put("layout/item_match_image_0", Integer.valueOf(R.layout.item_match_image));
            sKeys.put("layout/item_match_message_0", Integer.valueOf(R.layout.item_match_message));
            sKeys.put("layout/item_match_message_question_0", Integer.valueOf(R.layout.item_match_message_question));
            sKeys.put("layout/item_match_message_text_recv_0", Integer.valueOf(R.layout.item_match_message_text_recv));
            sKeys.put("layout/item_match_message_text_send_0", Integer.valueOf(R.layout.item_match_message_text_send));
            sKeys.put("layout/item_match_message_unknown_0", Integer.valueOf(R.layout.item_match_message_unknown));
            sKeys.put("layout/item_official_message_0", Integer.valueOf(R.layout.item_official_message));
            sKeys.put("layout/item_profile_grid_photo_0", Integer.valueOf(R.layout.item_profile_grid_photo));
            sKeys.put("layout/item_profile_image_0", Integer.valueOf(R.layout.item_profile_image));
            sKeys.put("layout/item_profile_video_0", Integer.valueOf(R.layout.item_profile_video));
            sKeys.put("layout/item_quick_match_history_0", Integer.valueOf(R.layout.item_quick_match_history));
            sKeys.put("layout/item_random_match_history_0", Integer.valueOf(R.layout.item_random_match_history));
            sKeys.put("layout/item_setting_switch_0", Integer.valueOf(R.layout.item_setting_switch));
            sKeys.put("layout/item_setting_terms_0", Integer.valueOf(R.layout.item_setting_terms));
            sKeys.put("layout/item_setting_text_0", Integer.valueOf(R.layout.item_setting_text));
            sKeys.put("layout/item_speak_language_0", Integer.valueOf(R.layout.item_speak_language));
            sKeys.put("layout/item_translate_language_0", Integer.valueOf(R.layout.item_translate_language));
            sKeys.put("layout/layout_dialog_profile_video_0", Integer.valueOf(R.layout.layout_dialog_profile_video));
            sKeys.put("layout/layout_dream_lover_preview_guide_0", Integer.valueOf(R.layout.layout_dream_lover_preview_guide));
            sKeys.put("layout/layout_empty_fairy_board_loading_0", Integer.valueOf(R.layout.layout_empty_fairy_board_loading));
            sKeys.put("layout/layout_empty_list_loading_0", Integer.valueOf(R.layout.layout_empty_list_loading));
            sKeys.put("layout/layout_empty_loading_0", Integer.valueOf(R.layout.layout_empty_loading));
            sKeys.put("layout/layout_gender_wrapper_0", Integer.valueOf(R.layout.layout_gender_wrapper));
            sKeys.put("layout/layout_heart_match_count_down_0", Integer.valueOf(R.layout.layout_heart_match_count_down));
            sKeys.put("layout/layout_heart_match_success_0", Integer.valueOf(R.layout.layout_heart_match_success));
            sKeys.put("layout/layout_heart_matching_0", Integer.valueOf(R.layout.layout_heart_matching));
            sKeys.put("layout/layout_im_disconnect_0", Integer.valueOf(R.layout.layout_im_disconnect));
            sKeys.put("layout/layout_live_debug_0", Integer.valueOf(R.layout.layout_live_debug));
            sKeys.put("layout/layout_loading_fairy_board_loading_0", Integer.valueOf(R.layout.layout_loading_fairy_board_loading));
            sKeys.put("layout/layout_member_wrapper_0", Integer.valueOf(R.layout.layout_member_wrapper));
            sKeys.put("layout/layout_other_part_0", Integer.valueOf(R.layout.layout_other_part));
            sKeys.put("layout/layout_page_node_test_0", Integer.valueOf(R.layout.layout_page_node_test));
            sKeys.put("layout/layout_photo_part_0", Integer.valueOf(R.layout.layout_photo_part));
            sKeys.put("layout/layout_profile_video_0", Integer.valueOf(R.layout.layout_profile_video));
            sKeys.put("layout/layout_quick_matching_0", Integer.valueOf(R.layout.layout_quick_matching));
            sKeys.put("layout/layout_random_limit_0", Integer.valueOf(R.layout.layout_random_limit));
            sKeys.put("layout/layout_random_matching_0", Integer.valueOf(R.layout.layout_random_matching));
            sKeys.put("layout/layout_video_part_0", Integer.valueOf(R.layout.layout_video_part));
            sKeys.put("layout/layout_vip_item_wrapper_0", Integer.valueOf(R.layout.layout_vip_item_wrapper));
            sKeys.put("layout/print_item_0", Integer.valueOf(R.layout.print_item));
            sKeys.put("layout/status_view_0", Integer.valueOf(R.layout.status_view));
            sKeys.put("layout/view_net_error_0", Integer.valueOf(R.layout.view_net_error));
            // After this put the map holds 151 entries, matching both the constructor capacity and
            // the number of internal ids.
            sKeys.put("layout/view_no_friend_0", Integer.valueOf(R.layout.view_no_friend));
        }
    }

    /**
     * Turns a small integer property id into its name using InnerBrLookup. Ids outside 0 to 4 give
     * null, which is what SparseArray.get returns for a missing key. Example: 3 returns
     * "viewModel", 4 returns "vm", and 5 returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A nested class, so its table is built the first time sKeys is used rather than together with
     * the outer class.
     */
    public static class InnerBrLookup {
        /**
         * A capacity of 5 fits the five entries exactly.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            // Id 0 is given the name _all. Ids 1 to 4 follow in ascending order of their names,
            // but lookups depend only on each id-name pair, not on that ordering.
            sKeys.put(0, "_all");
            sKeys.put(1, "blockUserEntity");
            sKeys.put(2, "coinProductInfo");
            sKeys.put(3, "viewModel");
            sKeys.put(4, "vm");
        }
    }

    /**
     * Builds bindings for internal ids 1 to 50. Every case follows one pattern: if the tag equals
     * that layout's literal, construct its binding from the component and root view. Otherwise,
     * throw IllegalArgumentException naming the layout and echoing the received tag. Other ids
     * fall to default and return null; the dispatcher sends only ids 1 to 50 here.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
        // internalId is between 1 and 50 when called through the dispatcher, and none of these
        // case labels appear in the other three switch methods.
        switch (internalId) {
            case 1:
                // The literal sits on the left of equals, so a null tag would compare false
                // instead of throwing NullPointerException; getDataBinder already throws before
                // dispatch when the tag is null.
                if ("layout/activity_black_list_0".equals(tag)) {
                    // The binding is constructed only after the tag check passes, so a view with a
                    // mismatched tag never gets a binding object.
                    return new ActivityBlackListBindingImpl(component, view);
                }
                // For a layout this mapper knows, a wrong tag ends the lookup with an error
                // instead of a null result. The message joins the tag with +, so a non-String tag
                // appears through its toString output.
                throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new ActivityEditProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_im_chat_0".equals(tag)) {
                    return new ActivityImChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_im_chat is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_interest_edit_0".equals(tag)) {
                    return new ActivityInterestEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_interest_edit is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_match_history_0".equals(tag)) {
                    return new ActivityMatchHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_match_history is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_member_0".equals(tag)) {
                    return new ActivityMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_mine_profile_0".equals(tag)) {
                    return new ActivityMineProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mine_profile is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_shop_0".equals(tag)) {
                    return new ActivityShopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_splash_acitivity_0".equals(tag)) {
                    return new ActivitySplashAcitivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash_acitivity is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            case 15:
                if ("layout/adapter_item_pay_list_0".equals(tag)) {
                    return new AdapterItemPayListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_pay_list is invalid. Received: " + tag);
            case 16:
                if ("layout/adapter_library_0".equals(tag)) {
                    return new AdapterLibraryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_library is invalid. Received: " + tag);
            case 17:
                if ("layout/charge_gift_layout_0".equals(tag)) {
                    return new ChargeGiftLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for charge_gift_layout is invalid. Received: " + tag);
            case 18:
                if ("layout/common_banner_0".equals(tag)) {
                    return new CommonBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for common_banner is invalid. Received: " + tag);
            case 19:
                if ("layout/common_banner_no_margin_0".equals(tag)) {
                    return new CommonBannerNoMarginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for common_banner_no_margin is invalid. Received: " + tag);
            case 20:
                if ("layout/conversation_banner_0".equals(tag)) {
                    return new ConversationBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for conversation_banner is invalid. Received: " + tag);
            case 21:
                if ("layout/conversation_nofity_0".equals(tag)) {
                    return new ConversationNofityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for conversation_nofity is invalid. Received: " + tag);
            case 22:
                if ("layout/conversation_reward_0".equals(tag)) {
                    return new ConversationRewardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for conversation_reward is invalid. Received: " + tag);
            case 23:
                if ("layout/dialog_avatar_tips_0".equals(tag)) {
                    return new DialogAvatarTipsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_avatar_tips is invalid. Received: " + tag);
            case 24:
                if ("layout/dialog_base_bottom_web_dialog_0".equals(tag)) {
                    return new DialogBaseBottomWebDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_base_bottom_web_dialog is invalid. Received: " + tag);
            case 25:
                if ("layout/dialog_beauty_control_0".equals(tag)) {
                    return new DialogBeautyControlBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_beauty_control is invalid. Received: " + tag);
            case 26:
                if ("layout/dialog_charge_active_chat_0".equals(tag)) {
                    return new DialogChargeActiveChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_charge_active_chat is invalid. Received: " + tag);
            case 27:
                if ("layout/dialog_charge_active_secret_chat_0".equals(tag)) {
                    return new DialogChargeActiveSecretChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_charge_active_secret_chat is invalid. Received: " + tag);
            case 28:
                if ("layout/dialog_edit_bio_0".equals(tag)) {
                    return new DialogEditBioBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_edit_bio is invalid. Received: " + tag);
            case 29:
                if ("layout/dialog_edit_name_0".equals(tag)) {
                    return new DialogEditNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
            case 30:
                if ("layout/dialog_evaluation_0".equals(tag)) {
                    return new DialogEvaluationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_evaluation is invalid. Received: " + tag);
            case 31:
                if ("layout/dialog_female_gender_c_guide_0".equals(tag)) {
                    return new DialogFemaleGenderCGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_female_gender_c_guide is invalid. Received: " + tag);
            case 32:
                if ("layout/dialog_free_diamond_0".equals(tag)) {
                    return new DialogFreeDiamondBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_diamond is invalid. Received: " + tag);
            case 33:
                if ("layout/dialog_gender_guide_0".equals(tag)) {
                    return new DialogGenderGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_gender_guide is invalid. Received: " + tag);
            case 34:
                if ("layout/dialog_gender_guide_match_0".equals(tag)) {
                    return new DialogGenderGuideMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_gender_guide_match is invalid. Received: " + tag);
            case 35:
                if ("layout/dialog_gold_not_enough_0".equals(tag)) {
                    return new DialogGoldNotEnoughBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_gold_not_enough is invalid. Received: " + tag);
            case 36:
                if ("layout/dialog_limited_discount_0".equals(tag)) {
                    return new DialogLimitedDiscountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_limited_discount is invalid. Received: " + tag);
            case 37:
                if ("layout/dialog_limited_discount_style2_0".equals(tag)) {
                    return new DialogLimitedDiscountStyle2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_limited_discount_style2 is invalid. Received: " + tag);
            case 38:
                if ("layout/dialog_live_charge_0".equals(tag)) {
                    return new DialogLiveChargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_live_charge is invalid. Received: " + tag);
            case 39:
                if ("layout/dialog_live_gender_filter_0".equals(tag)) {
                    return new DialogLiveGenderFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_live_gender_filter is invalid. Received: " + tag);
            case 40:
                if ("layout/dialog_live_gift_0".equals(tag)) {
                    return new DialogLiveGiftBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_live_gift is invalid. Received: " + tag);
            case 41:
                if ("layout/dialog_message_delete_0".equals(tag)) {
                    return new DialogMessageDeleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_message_delete is invalid. Received: " + tag);
            // Trace of a mismatch: a dialog_pay layout whose root carries the tag
            // "layout/dialog_shop_0" reaches case 42 and fails equals. It then throws with a
            // message ending "Received: layout/dialog_shop_0"; case 50, which owns that tag, is
            // never tried.
            case 42:
                if ("layout/dialog_pay_0".equals(tag)) {
                    return new DialogPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
            case 43:
                if ("layout/dialog_permission_0".equals(tag)) {
                    return new DialogPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            case 44:
                if ("layout/dialog_profile_menu_0".equals(tag)) {
                    return new DialogProfileMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_profile_menu is invalid. Received: " + tag);
            case 45:
                if ("layout/dialog_profile_video_list_0".equals(tag)) {
                    return new DialogProfileVideoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_profile_video_list is invalid. Received: " + tag);
            case 46:
                if ("layout/dialog_rate_0".equals(tag)) {
                    return new DialogRateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
            case 47:
                if ("layout/dialog_request_call_price_0".equals(tag)) {
                    return new DialogRequestCallPriceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_request_call_price is invalid. Received: " + tag);
            case 48:
                if ("layout/dialog_reward_diamond_0".equals(tag)) {
                    return new DialogRewardDiamondBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reward_diamond is invalid. Received: " + tag);
            case 49:
                if ("layout/dialog_select_date_0".equals(tag)) {
                    return new DialogSelectDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
            // Case 50 is the highest id here. The dispatcher sends 51 to
            // internalGetViewDataBinding1, so no larger id arrives in this method through it.
            case 50:
                if ("layout/dialog_shop_0".equals(tag)) {
                    return new DialogShopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_shop is invalid. Received: " + tag);
            // Returns null for any id outside 1 to 50; through the block arithmetic in
            // internalGetViewDataBinding, only ids 1 to 50 are passed here.
            default:
                return null;
        }
    }

    /**
     * Uses the same tag-check pattern for internal ids 51 to 100. A case must live in the method
     * its block selects: if case 75 lived only in internalGetViewDataBinding0, id 75 would still
     * be routed here and get null from default.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // (51 - 1) / 50 = 1 is what routes dialog_user_report to this first case of the block.
            case 51:
                if ("layout/dialog_user_report_0".equals(tag)) {
                    return new DialogUserReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_report is invalid. Received: " + tag);
            case 52:
                if ("layout/dialog_video_call_confirm_0".equals(tag)) {
                    return new DialogVideoCallConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_call_confirm is invalid. Received: " + tag);
            case 53:
                if ("layout/fragment_base_pager_0".equals(tag)) {
                    return new FragmentBasePagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
            case 54:
                if ("layout/fragment_call_abalog_friend_0".equals(tag)) {
                    return new FragmentCallAbalogFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_call_abalog_friend is invalid. Received: " + tag);
            case 55:
                if ("layout/fragment_call_analog_super_0".equals(tag)) {
                    return new FragmentCallAnalogSuperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_call_analog_super is invalid. Received: " + tag);
            case 56:
                if ("layout/fragment_call_connect_0".equals(tag)) {
                    return new FragmentCallConnectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_call_connect is invalid. Received: " + tag);
            case 57:
                if ("layout/fragment_dream_lover_0".equals(tag)) {
                    return new FragmentDreamLoverBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dream_lover is invalid. Received: " + tag);
            case 58:
                if ("layout/fragment_dream_lover_child_0".equals(tag)) {
                    return new FragmentDreamLoverChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dream_lover_child is invalid. Received: " + tag);
            case 59:
                if ("layout/fragment_dream_video_list_0".equals(tag)) {
                    return new FragmentDreamVideoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dream_video_list is invalid. Received: " + tag);
            case 60:
                if ("layout/fragment_dream_video_preview_0".equals(tag)) {
                    return new FragmentDreamVideoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dream_video_preview is invalid. Received: " + tag);
            case 61:
                if ("layout/fragment_fairy_board_0".equals(tag)) {
                    return new FragmentFairyBoardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fairy_board is invalid. Received: " + tag);
            case 62:
                if ("layout/fragment_fairy_board_child_0".equals(tag)) {
                    return new FragmentFairyBoardChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fairy_board_child is invalid. Received: " + tag);
            case 63:
                if ("layout/fragment_fairy_board_video_list_0".equals(tag)) {
                    return new FragmentFairyBoardVideoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fairy_board_video_list is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_fairy_board_video_preview_0".equals(tag)) {
                    return new FragmentFairyBoardVideoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fairy_board_video_preview is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_friends_0".equals(tag)) {
                    return new FragmentFriendsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_gender_filter_0".equals(tag)) {
                    return new FragmentGenderFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gender_filter is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_heart_beat_like_0".equals(tag)) {
                    return new FragmentHeartBeatLikeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_heart_beat_like is invalid. Received: " + tag);
            case 68:
                if ("layout/fragment_heart_match_0".equals(tag)) {
                    return new FragmentHeartMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_heart_match is invalid. Received: " + tag);
            case 69:
                if ("layout/fragment_heartbeat_match_history_0".equals(tag)) {
                    return new FragmentHeartbeatMatchHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_heartbeat_match_history is invalid. Received: " + tag);
            case 70:
                if ("layout/fragment_language_0".equals(tag)) {
                    return new FragmentLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
            case 71:
                if ("layout/fragment_language_setting_0".equals(tag)) {
                    return new FragmentLanguageSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_language_setting is invalid. Received: " + tag);
            case 72:
                if ("layout/fragment_live_0".equals(tag)) {
                    return new FragmentLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_live_match_0".equals(tag)) {
                    return new FragmentLiveMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_match is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_match_connect_0".equals(tag)) {
                    return new FragmentMatchConnectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_connect is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_match_end_0".equals(tag)) {
                    return new FragmentMatchEndBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_end is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_message_0".equals(tag)) {
                    return new FragmentMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_official_message_0".equals(tag)) {
                    return new FragmentOfficialMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_official_message is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new FragmentProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            case 79:
                if ("layout/fragment_profile_full_0".equals(tag)) {
                    return new FragmentProfileFullBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_full is invalid. Received: " + tag);
            case 80:
                if ("layout/fragment_profile_video_list_0".equals(tag)) {
                    return new FragmentProfileVideoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_video_list is invalid. Received: " + tag);
            case 81:
                if ("layout/fragment_profile_video_preview_0".equals(tag)) {
                    return new FragmentProfileVideoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_video_preview is invalid. Received: " + tag);
            case 82:
                if ("layout/fragment_quick_match_0".equals(tag)) {
                    return new FragmentQuickMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_match is invalid. Received: " + tag);
            case 83:
                if ("layout/fragment_quick_match_history_0".equals(tag)) {
                    return new FragmentQuickMatchHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_match_history is invalid. Received: " + tag);
            case 84:
                if ("layout/fragment_quick_match_history_like_0".equals(tag)) {
                    return new FragmentQuickMatchHistoryLikeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_match_history_like is invalid. Received: " + tag);
            case 85:
                if ("layout/fragment_random_match_history_0".equals(tag)) {
                    return new FragmentRandomMatchHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_random_match_history is invalid. Received: " + tag);
            case 86:
                if ("layout/fragment_shop_0".equals(tag)) {
                    return new FragmentShopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
            case 87:
                if ("layout/fragment_shop_style2_0".equals(tag)) {
                    return new FragmentShopStyle2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shop_style2 is invalid. Received: " + tag);
            case 88:
                if ("layout/fragment_translate_language_0".equals(tag)) {
                    return new FragmentTranslateLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_translate_language is invalid. Received: " + tag);
            case 89:
                if ("layout/fragment_video_living_0".equals(tag)) {
                    return new FragmentVideoLivingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_living is invalid. Received: " + tag);
            case 90:
                if ("layout/fragment_video_match_0".equals(tag)) {
                    return new FragmentVideoMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_match is invalid. Received: " + tag);
            case 91:
                // The tag comparison is exact. "layout/im_gift_layout_0" does not match this case
                // even though it ends in "gift_layout_0"; only full-string equality counts.
                if ("layout/gift_layout_0".equals(tag)) {
                    return new GiftLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for gift_layout is invalid. Received: " + tag);
            case 92:
                if ("layout/heart_match_item_0".equals(tag)) {
                    return new HeartMatchItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for heart_match_item is invalid. Received: " + tag);
            case 93:
                if ("layout/im_gift_layout_0".equals(tag)) {
                    return new ImGiftLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_gift_layout is invalid. Received: " + tag);
            case 94:
                if ("layout/item_account_setting_0".equals(tag)) {
                    return new ItemAccountSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_account_setting is invalid. Received: " + tag);
            case 95:
                if ("layout/item_black_user_0".equals(tag)) {
                    return new ItemBlackUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_black_user is invalid. Received: " + tag);
            case 96:
                if ("layout/item_common_banner_image_0".equals(tag)) {
                    return new ItemCommonBannerImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_banner_image is invalid. Received: " + tag);
            case 97:
                if ("layout/item_diamond_shop_0".equals(tag)) {
                    return new ItemDiamondShopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_diamond_shop is invalid. Received: " + tag);
            case 98:
                if ("layout/item_diamond_shop_style2_0".equals(tag)) {
                    return new ItemDiamondShopStyle2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_diamond_shop_style2 is invalid. Received: " + tag);
            case 99:
                if ("layout/item_diamond_shop_style3_0".equals(tag)) {
                    return new ItemDiamondShopStyle3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_diamond_shop_style3 is invalid. Received: " + tag);
            // Id 100 closes this block; the next id, 101, computes block 2 and goes to
            // internalGetViewDataBinding2.
            case 100:
                if ("layout/item_dream_lover_0".equals(tag)) {
                    return new ItemDreamLoverBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dream_lover is invalid. Received: " + tag);
            // Returns null for ids outside 51 to 100; the dispatcher keeps other ids away from
            // this method.
            default:
                return null;
        }
    }

    /**
     * Covers internal ids 101 to 150. Every case creates a new binding instance on each call, and
     * nothing is cached. Binding two root views of the same layout therefore yields two
     * independent binding objects.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // (101 - 1) / 50 = 2 makes 101 the first id routed to this method.
            case 101:
                if ("layout/item_fairy_board_style_avatar_0".equals(tag)) {
                    return new ItemFairyBoardStyleAvatarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fairy_board_style_avatar is invalid. Received: " + tag);
            case 102:
                if ("layout/item_fairy_board_style_video_0".equals(tag)) {
                    return new ItemFairyBoardStyleVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fairy_board_style_video is invalid. Received: " + tag);
            case 103:
                if ("layout/item_fragment_shop_0".equals(tag)) {
                    return new ItemFragmentShopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_shop is invalid. Received: " + tag);
            case 104:
                if ("layout/item_fragment_shop_style2_0".equals(tag)) {
                    return new ItemFragmentShopStyle2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_shop_style2 is invalid. Received: " + tag);
            case 105:
                if ("layout/item_friend_0".equals(tag)) {
                    return new ItemFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
            case 106:
                if ("layout/item_friends_title_0".equals(tag)) {
                    return new ItemFriendsTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_friends_title is invalid. Received: " + tag);
            case 107:
                if ("layout/item_full_profile_image_0".equals(tag)) {
                    return new ItemFullProfileImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_full_profile_image is invalid. Received: " + tag);
            case 108:
                if ("layout/item_heart_match_history_0".equals(tag)) {
                    return new ItemHeartMatchHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_heart_match_history is invalid. Received: " + tag);
            case 109:
                if ("layout/item_match_image_0".equals(tag)) {
                    return new ItemMatchImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_image is invalid. Received: " + tag);
            case 110:
                if ("layout/item_match_message_0".equals(tag)) {
                    return new ItemMatchMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_message is invalid. Received: " + tag);
            case 111:
                if ("layout/item_match_message_question_0".equals(tag)) {
                    return new ItemMatchMessageQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_message_question is invalid. Received: " + tag);
            case 112:
                // The receive and send variants at 112 and 113 differ only in their literal and
                // class. A tag from one reaching the other's case throws, so the wrong binding is
                // never built.
                if ("layout/item_match_message_text_recv_0".equals(tag)) {
                    return new ItemMatchMessageTextRecvBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_message_text_recv is invalid. Received: " + tag);
            case 113:
                if ("layout/item_match_message_text_send_0".equals(tag)) {
                    return new ItemMatchMessageTextSendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_message_text_send is invalid. Received: " + tag);
            case 114:
                if ("layout/item_match_message_unknown_0".equals(tag)) {
                    return new ItemMatchMessageUnknownBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_match_message_unknown is invalid. Received: " + tag);
            case 115:
                if ("layout/item_official_message_0".equals(tag)) {
                    return new ItemOfficialMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_official_message is invalid. Received: " + tag);
            case 116:
                if ("layout/item_profile_grid_photo_0".equals(tag)) {
                    return new ItemProfileGridPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_grid_photo is invalid. Received: " + tag);
            case 117:
                if ("layout/item_profile_image_0".equals(tag)) {
                    return new ItemProfileImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_image is invalid. Received: " + tag);
            case 118:
                if ("layout/item_profile_video_0".equals(tag)) {
                    return new ItemProfileVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_video is invalid. Received: " + tag);
            case 119:
                if ("layout/item_quick_match_history_0".equals(tag)) {
                    return new ItemQuickMatchHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quick_match_history is invalid. Received: " + tag);
            case 120:
                if ("layout/item_random_match_history_0".equals(tag)) {
                    return new ItemRandomMatchHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_random_match_history is invalid. Received: " + tag);
            case 121:
                if ("layout/item_setting_switch_0".equals(tag)) {
                    return new ItemSettingSwitchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
            case 122:
                if ("layout/item_setting_terms_0".equals(tag)) {
                    return new ItemSettingTermsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_terms is invalid. Received: " + tag);
            case 123:
                if ("layout/item_setting_text_0".equals(tag)) {
                    return new ItemSettingTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_text is invalid. Received: " + tag);
            case 124:
                if ("layout/item_speak_language_0".equals(tag)) {
                    return new ItemSpeakLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_speak_language is invalid. Received: " + tag);
            case 125:
                if ("layout/item_translate_language_0".equals(tag)) {
                    return new ItemTranslateLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_translate_language is invalid. Received: " + tag);
            case 126:
                if ("layout/layout_dialog_profile_video_0".equals(tag)) {
                    return new LayoutDialogProfileVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog_profile_video is invalid. Received: " + tag);
            case 127:
                if ("layout/layout_dream_lover_preview_guide_0".equals(tag)) {
                    return new LayoutDreamLoverPreviewGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dream_lover_preview_guide is invalid. Received: " + tag);
            case 128:
                if ("layout/layout_empty_fairy_board_loading_0".equals(tag)) {
                    return new LayoutEmptyFairyBoardLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_fairy_board_loading is invalid. Received: " + tag);
            case 129:
                if ("layout/layout_empty_list_loading_0".equals(tag)) {
                    return new LayoutEmptyListLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_list_loading is invalid. Received: " + tag);
            case 130:
                if ("layout/layout_empty_loading_0".equals(tag)) {
                    return new LayoutEmptyLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_loading is invalid. Received: " + tag);
            case 131:
                if ("layout/layout_gender_wrapper_0".equals(tag)) {
                    return new LayoutGenderWrapperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_gender_wrapper is invalid. Received: " + tag);
            case 132:
                if ("layout/layout_heart_match_count_down_0".equals(tag)) {
                    return new LayoutHeartMatchCountDownBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_heart_match_count_down is invalid. Received: " + tag);
            case 133:
                if ("layout/layout_heart_match_success_0".equals(tag)) {
                    return new LayoutHeartMatchSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_heart_match_success is invalid. Received: " + tag);
            case 134:
                if ("layout/layout_heart_matching_0".equals(tag)) {
                    return new LayoutHeartMatchingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_heart_matching is invalid. Received: " + tag);
            case 135:
                if ("layout/layout_im_disconnect_0".equals(tag)) {
                    return new LayoutImDisconnectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_im_disconnect is invalid. Received: " + tag);
            case 136:
                if ("layout/layout_live_debug_0".equals(tag)) {
                    return new LayoutLiveDebugBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_live_debug is invalid. Received: " + tag);
            case 137:
                if ("layout/layout_loading_fairy_board_loading_0".equals(tag)) {
                    return new LayoutLoadingFairyBoardLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_loading_fairy_board_loading is invalid. Received: " + tag);
            case 138:
                if ("layout/layout_member_wrapper_0".equals(tag)) {
                    return new LayoutMemberWrapperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_member_wrapper is invalid. Received: " + tag);
            case 139:
                if ("layout/layout_other_part_0".equals(tag)) {
                    return new LayoutOtherPartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_other_part is invalid. Received: " + tag);
            case 140:
                if ("layout/layout_page_node_test_0".equals(tag)) {
                    return new LayoutPageNodeTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_page_node_test is invalid. Received: " + tag);
            case 141:
                if ("layout/layout_photo_part_0".equals(tag)) {
                    return new LayoutPhotoPartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_photo_part is invalid. Received: " + tag);
            case 142:
                if ("layout/layout_profile_video_0".equals(tag)) {
                    return new LayoutProfileVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_video is invalid. Received: " + tag);
            case 143:
                if ("layout/layout_quick_matching_0".equals(tag)) {
                    return new LayoutQuickMatchingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_quick_matching is invalid. Received: " + tag);
            case 144:
                if ("layout/layout_random_limit_0".equals(tag)) {
                    return new LayoutRandomLimitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_random_limit is invalid. Received: " + tag);
            case 145:
                if ("layout/layout_random_matching_0".equals(tag)) {
                    return new LayoutRandomMatchingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_random_matching is invalid. Received: " + tag);
            case 146:
                if ("layout/layout_video_part_0".equals(tag)) {
                    return new LayoutVideoPartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_part is invalid. Received: " + tag);
            case 147:
                if ("layout/layout_vip_item_wrapper_0".equals(tag)) {
                    return new LayoutVipItemWrapperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_vip_item_wrapper is invalid. Received: " + tag);
            case 148:
                if ("layout/print_item_0".equals(tag)) {
                    return new PrintItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for print_item is invalid. Received: " + tag);
            case 149:
                if ("layout/status_view_0".equals(tag)) {
                    return new StatusViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for status_view is invalid. Received: " + tag);
            // Case 150 is the last one in this method, since (150 - 1) / 50 = 2.
            case 150:
                if ("layout/view_net_error_0".equals(tag)) {
                    return new ViewNetErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
            // Returns null for any id outside 101 to 150.
            default:
                return null;
        }
    }

    /**
     * Handles the single id left after three full blocks of 50. With 151 internal ids, the blocks
     * run from 0 to 3, and block 3 holds only 151. An if stands in for a one-case switch, and any
     * other id returns null.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
        // This guard comes first. Any id other than 151 returns null before the tag is examined,
        // so an id such as 152 never throws, even with a wrong tag.
        if (internalId != 151) {
            return null;
        }
        // Uses the same literal-first comparison as the switch cases, so a null or non-String tag
        // compares false.
        if ("layout/view_no_friend_0".equals(tag)) {
            return new ViewNoFriendBindingImpl(component, view);
        }
        // For the one id this method accepts, a wrong tag ends with an exception rather than the
        // null returned for other ids.
        throw new IllegalArgumentException("The tag for view_no_friend is invalid. Received: " + tag);
    }

    // Internal ids are handled in blocks of 50 per method.
    private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        // Integer division maps ids to methods: 1–50 → 0, 51–100 → 1, 101–150 → 2, 151–200 → 3.
        // Subtracting 1 first keeps multiples of 50 in the lower block. Without it, 50 / 50 = 1
        // would send dialog_shop to the second method, whose default returns null.
        int block = (internalId - 1) / 50;
        // The blocks are tested in ascending order, one int comparison each, so at most four
        // comparisons are made before delegating.
        if (block == 0) {
            return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        if (block == 1) {
            return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        if (block == 2) {
            return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Only block 3 remains after this test. Any larger block, reached from id 201 upward since
        // (201 - 1) / 50 = 4, returns null here. internalId is always positive because
        // getDataBinder dispatches only ids above 0, so block is never negative.
        if (block != 3) {
            return null;
        }
        // Ids 152 to 200 also reach this call with block 3 and get null from the check for 151
        // inside.
        return internalGetViewDataBinding3(component, view, internalId, tag);
    }
}
