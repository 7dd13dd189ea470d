/*
 * Maps the app's binding layouts in two directions: a root tag string to its R.layout id, and an
 * R.layout id plus an inflated root view to the matching binding object. The id that getLayoutId
 * returns for a tag is the same key that getDataBinder switches on, so the two switches must list
 * the same layouts. Both switches hold 88 cases, paired in the same order. Each binding is built
 * by that class's static bind(view, component), which gets the component unchanged. The class
 * keeps no instance state, and any lookup that matches nothing returns 0 or null instead of
 * throwing.
 */
package android.databinding;

import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.databinding.ActivityAboutBinding;
import com.app.boogoo.databinding.ActivityAddAddressBinding;
import com.app.boogoo.databinding.ActivityAddressManagerBinding;
import com.app.boogoo.databinding.ActivityAnchorFollowBinding;
import com.app.boogoo.databinding.ActivityAnchorPersonalBinding;
import com.app.boogoo.databinding.ActivityBigImageViewBinding;
import com.app.boogoo.databinding.ActivityBindBankBinding;
import com.app.boogoo.databinding.ActivityCertificationBinding;
import com.app.boogoo.databinding.ActivityCertificationUploadIdCardBinding;
import com.app.boogoo.databinding.ActivityConsumptionDetailsBinding;
import com.app.boogoo.databinding.ActivityDistributionOrderBinding;
import com.app.boogoo.databinding.ActivityEditPersonalInfoBinding;
import com.app.boogoo.databinding.ActivityFindPasswordBinding;
import com.app.boogoo.databinding.ActivityFootPrintBinding;
import com.app.boogoo.databinding.ActivityIronFansBinding;
import com.app.boogoo.databinding.LiveFinishBinding;
import com.app.boogoo.databinding.LiveSelectBrandBinding;
import com.app.boogoo.databinding.LiveSelectProductBinding;
import com.app.boogoo.databinding.LoginBinding;
import com.app.boogoo.databinding.MyAccountActivityBinding;
import com.app.boogoo.databinding.MyAccountAnchorActivityBinding;
import com.app.boogoo.databinding.MyIncomeActivityBinding;
import com.app.boogoo.databinding.NewFeedbackBinding;
import com.app.boogoo.databinding.NewRechargeBinding;
import com.app.boogoo.databinding.NewSettingBinding;
import com.app.boogoo.databinding.PersonalPhotoBinding;
import com.app.boogoo.databinding.ActivityPersonalWonderfulBinding;
import com.app.boogoo.databinding.ActivityPlayLayoutBinding;
import com.app.boogoo.databinding.ActivityProductCollectionBinding;
import com.app.boogoo.databinding.ActivityRegistLayoutBinding;
import com.app.boogoo.databinding.ActivityScannerBinding;
import com.app.boogoo.databinding.ActivitySearchOrderBinding;
import com.app.boogoo.databinding.ActivitySelectCoverBinding;
import com.app.boogoo.databinding.ActivitySetPasswordBinding;
import com.app.boogoo.databinding.ActivityShopcarBinding;
import com.app.boogoo.databinding.ActivityTabMainBinding;
import com.app.boogoo.databinding.ActivityUpdatePasswordBinding;
import com.app.boogoo.databinding.ActivityWeChatLoginBingPhoneBinding;
import com.app.boogoo.databinding.ActivityWithdrawalsBinding;
import com.app.boogoo.databinding.BaseTitleLayoutBinding;
import com.app.boogoo.databinding.DialogBeautyParamBinding;
import com.app.boogoo.databinding.DialogBindBankBinding;
import com.app.boogoo.databinding.DialogBindBankSuccessBinding;
import com.app.boogoo.databinding.DialogCertificationExamineBinding;
import com.app.boogoo.databinding.DialogDeleteProductBinding;
import com.app.boogoo.databinding.DialogGiftNumBinding;
import com.app.boogoo.databinding.DialogLivePlaybackBinding;
import com.app.boogoo.databinding.DialogPersonalNewInfoBinding;
import com.app.boogoo.databinding.DialogReportBinding;
import com.app.boogoo.databinding.DialogSelectSexBinding;
import com.app.boogoo.databinding.SelectTimeDialogBinding;
import com.app.boogoo.databinding.TitleContentDialogBinding;
import com.app.boogoo.databinding.FragmentLiveProductBinding;
import com.app.boogoo.databinding.FragmentLiveProductPagerBinding;
import com.app.boogoo.databinding.FragmentLoginBinding;
import com.app.boogoo.databinding.FragmentMainBinding;
import com.app.boogoo.databinding.FragmentMainOldBinding;
import com.app.boogoo.databinding.FragmentPersonalCenterBinding;
import com.app.boogoo.databinding.FragmentReadyLiveBinding;
import com.app.boogoo.databinding.FragmentRegistBinding;
import com.app.boogoo.databinding.FragmentShareBinding;
import com.app.boogoo.databinding.ItemAddressBinding;
import com.app.boogoo.databinding.ItemAnchorFollowBinding;
import com.app.boogoo.databinding.ItemAnchorZoneBinding;
import com.app.boogoo.databinding.ItemContactsChildBinding;
import com.app.boogoo.databinding.ItemContactsParentBinding;
import com.app.boogoo.databinding.ItemFootPrintBinding;
import com.app.boogoo.databinding.ItemHerShopBinding;
import com.app.boogoo.databinding.ItemIronFansBinding;
import com.app.boogoo.databinding.LiveHallItemBinding;
import com.app.boogoo.databinding.ProductParamLayoutBinding;
import com.app.boogoo.databinding.MyAccountChildBinding;
import com.app.boogoo.databinding.MyIncomeChildBinding;
import com.app.boogoo.databinding.PhotoItemBinding;
import com.app.boogoo.databinding.RechargeDiamondBinding;
import com.app.boogoo.databinding.SelectProductBinding;
import com.app.boogoo.databinding.ShareItemBinding;
import com.app.boogoo.databinding.ItemWonderfulBinding;
import com.app.boogoo.databinding.ItemWonderfulReviewBinding;
import com.app.boogoo.databinding.ViewAnchorPersonalHeaderBinding;
import com.app.boogoo.databinding.ViewAnchorPersonalTopLayoutBinding;
import com.app.boogoo.databinding.ViewGiftBinding;
import com.app.boogoo.databinding.ViewGiftSBinding;
import com.app.boogoo.databinding.LiveChatLayoutBinding;
import com.app.boogoo.databinding.LiveSendLayoutBinding;
import com.app.boogoo.databinding.LiveTopBinding;
import com.app.boogoo.databinding.PersonalWonderfulBinding;
import com.app.boogoo.databinding.RecyclerviewBinding;

/**
 * Stand-in for the mapper the data binding compiler normally generates: it maps every layout of
 * the app that has a binding class (root tag "layout/<name>_0") to that class. Library 1.3.1
 * needs the no-arg constructor, TARGET_MIN_SDK (read by ViewDataBinding's static init),
 * getDataBinder(...) for a single root and for merged roots, getLayoutId(String) and
 * convertBrIdToString(int).
 */
class DataBinderMapper {
    /**
     * Package-private and static, so classes in android.databinding read it straight off the class
     * without a mapper instance; nothing in this class reads it.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * There are no fields to set up, so every instance behaves the same and each lookup depends
     * only on its arguments.
     */
    public DataBinderMapper() {
    }

    /**
     * Uses a plain int switch: the first matching case calls that binding class's bind with the
     * given view and component and returns at once, so only one case runs per call. Case labels
     * must be constant expressions, so this compiles only while the R.layout fields are final
     * constants.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The view is not inspected here, so a view inflated from a different layout than layoutId
        // names still reaches the bind of the class that layoutId selects.
        switch (layoutId) {
            // Every branch has the same shape, so adding a layout means one case here and one tag
            // case in getLayoutId, both pointing at the same R.layout constant.
            case R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_add_address:
                return ActivityAddAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_address_manager:
                return ActivityAddressManagerBinding.bind(view, bindingComponent);
            case R.layout.activity_anchor_follow:
                return ActivityAnchorFollowBinding.bind(view, bindingComponent);
            case R.layout.activity_anchor_personal:
                return ActivityAnchorPersonalBinding.bind(view, bindingComponent);
            case R.layout.activity_big_image_view:
                return ActivityBigImageViewBinding.bind(view, bindingComponent);
            case R.layout.activity_bind_bank:
                return ActivityBindBankBinding.bind(view, bindingComponent);
            case R.layout.activity_certification:
                return ActivityCertificationBinding.bind(view, bindingComponent);
            case R.layout.activity_certification_upload_id_card:
                return ActivityCertificationUploadIdCardBinding.bind(view, bindingComponent);
            case R.layout.activity_consumption_details:
                return ActivityConsumptionDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_distribution_order:
                return ActivityDistributionOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_personal_info:
                return ActivityEditPersonalInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_find_password:
                return ActivityFindPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_foot_print:
                return ActivityFootPrintBinding.bind(view, bindingComponent);
            case R.layout.activity_iron_fans:
                return ActivityIronFansBinding.bind(view, bindingComponent);
            // From here the binding class no longer follows the layout file name:
            // activity_live_finish pairs with LiveFinishBinding, and the two cases below also drop
            // the Activity prefix, so a new pairing has to be copied from the class that exists
            // rather than derived from the layout name.
            case R.layout.activity_live_finish:
                return LiveFinishBinding.bind(view, bindingComponent);
            case R.layout.activity_live_select_brand:
                return LiveSelectBrandBinding.bind(view, bindingComponent);
            case R.layout.activity_live_select_product:
                return LiveSelectProductBinding.bind(view, bindingComponent);
            // activity_login maps to LoginBinding, while fragment_login further down maps to
            // FragmentLoginBinding; these are distinct layouts and classes that must not be
            // crossed.
            case R.layout.activity_login:
                return LoginBinding.bind(view, bindingComponent);
            // These three cases put Activity at the end of the class name, as in
            // MyAccountActivityBinding; item_my_account_child below maps to MyAccountChildBinding,
            // which is a separate class.
            case R.layout.activity_my_account:
                return MyAccountActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_my_account_anchor:
                return MyAccountAnchorActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_my_income:
                return MyIncomeActivityBinding.bind(view, bindingComponent);
            // The activity_new_* layouts map to classes without the Activity prefix, such as
            // NewFeedbackBinding.
            case R.layout.activity_new_feedback:
                return NewFeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_new_recharge:
                return NewRechargeBinding.bind(view, bindingComponent);
            case R.layout.activity_new_setting:
                return NewSettingBinding.bind(view, bindingComponent);
            // The layout name ends in 2, but its class, PersonalPhotoBinding, has no digit; the
            // matching tag case in getLayoutId keeps the digit.
            case R.layout.activity_personal_photo2:
                return PersonalPhotoBinding.bind(view, bindingComponent);
            // activity_personal_wonderful binds ActivityPersonalWonderfulBinding, while
            // view_personal_wonderful near the end binds PersonalWonderfulBinding. The names
            // differ only by prefix, and swapping them would still compile because both calls
            // return a ViewDataBinding.
            case R.layout.activity_personal_wonderful:
                return ActivityPersonalWonderfulBinding.bind(view, bindingComponent);
            case R.layout.activity_play_layout:
                return ActivityPlayLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_product_collection:
                return ActivityProductCollectionBinding.bind(view, bindingComponent);
            case R.layout.activity_regist_layout:
                return ActivityRegistLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_scanner:
                return ActivityScannerBinding.bind(view, bindingComponent);
            case R.layout.activity_search_order:
                return ActivitySearchOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_select_cover:
                return ActivitySelectCoverBinding.bind(view, bindingComponent);
            case R.layout.activity_set_password:
                return ActivitySetPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_shopcar:
                return ActivityShopcarBinding.bind(view, bindingComponent);
            case R.layout.activity_tab_main:
                return ActivityTabMainBinding.bind(view, bindingComponent);
            case R.layout.activity_update_password:
                return ActivityUpdatePasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_we_chat_login_bing_phone:
                return ActivityWeChatLoginBingPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_withdrawals:
                return ActivityWithdrawalsBinding.bind(view, bindingComponent);
            // base_title_layout has no activity_, dialog_ or item_ prefix, yet it is handled like
            // every other root here.
            case R.layout.base_title_layout:
                return BaseTitleLayoutBinding.bind(view, bindingComponent);
            case R.layout.dialog_beauty_param:
                return DialogBeautyParamBinding.bind(view, bindingComponent);
            case R.layout.dialog_bind_bank:
                return DialogBindBankBinding.bind(view, bindingComponent);
            case R.layout.dialog_bind_bank_success:
                return DialogBindBankSuccessBinding.bind(view, bindingComponent);
            case R.layout.dialog_certification_examine:
                return DialogCertificationExamineBinding.bind(view, bindingComponent);
            case R.layout.dialog_delete_product:
                return DialogDeleteProductBinding.bind(view, bindingComponent);
            case R.layout.dialog_gift_num:
                return DialogGiftNumBinding.bind(view, bindingComponent);
            case R.layout.dialog_live_playback:
                return DialogLivePlaybackBinding.bind(view, bindingComponent);
            case R.layout.dialog_personal_new_info:
                return DialogPersonalNewInfoBinding.bind(view, bindingComponent);
            case R.layout.dialog_report:
                return DialogReportBinding.bind(view, bindingComponent);
            case R.layout.dialog_select_sex:
                return DialogSelectSexBinding.bind(view, bindingComponent);
            // These dialog layouts reverse the word order in their class names: dialog_select_time
            // binds SelectTimeDialogBinding and dialog_title_content binds
            // TitleContentDialogBinding.
            case R.layout.dialog_select_time:
                return SelectTimeDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_title_content:
                return TitleContentDialogBinding.bind(view, bindingComponent);
            case R.layout.fragment_live_product:
                return FragmentLiveProductBinding.bind(view, bindingComponent);
            case R.layout.fragment_live_product_pager:
                return FragmentLiveProductPagerBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return FragmentLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_main:
                return FragmentMainBinding.bind(view, bindingComponent);
            // fragment_main_old is a layout of its own, with its own id and class, separate from
            // fragment_main just above.
            case R.layout.fragment_main_old:
                return FragmentMainOldBinding.bind(view, bindingComponent);
            case R.layout.fragment_personal_center:
                return FragmentPersonalCenterBinding.bind(view, bindingComponent);
            case R.layout.fragment_ready_live:
                return FragmentReadyLiveBinding.bind(view, bindingComponent);
            case R.layout.fragment_regist:
                return FragmentRegistBinding.bind(view, bindingComponent);
            case R.layout.fragment_share:
                return FragmentShareBinding.bind(view, bindingComponent);
            case R.layout.item_address:
                return ItemAddressBinding.bind(view, bindingComponent);
            case R.layout.item_anchor_follow:
                return ItemAnchorFollowBinding.bind(view, bindingComponent);
            case R.layout.item_anchor_zone:
                return ItemAnchorZoneBinding.bind(view, bindingComponent);
            // item_contacts_child and item_contacts_parent are separate layouts with separate
            // classes, and each needs its own case here and in getLayoutId.
            case R.layout.item_contacts_child:
                return ItemContactsChildBinding.bind(view, bindingComponent);
            case R.layout.item_contacts_parent:
                return ItemContactsParentBinding.bind(view, bindingComponent);
            case R.layout.item_foot_print:
                return ItemFootPrintBinding.bind(view, bindingComponent);
            case R.layout.item_her_shop:
                return ItemHerShopBinding.bind(view, bindingComponent);
            case R.layout.item_iron_fans:
                return ItemIronFansBinding.bind(view, bindingComponent);
            // From here most item layouts drop or move the Item prefix: item_live_hall binds
            // LiveHallItemBinding, item_live_product_param_layout binds ProductParamLayoutBinding,
            // and item_photo binds PhotoItemBinding.
            case R.layout.item_live_hall:
                return LiveHallItemBinding.bind(view, bindingComponent);
            case R.layout.item_live_product_param_layout:
                return ProductParamLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_my_account_child:
                return MyAccountChildBinding.bind(view, bindingComponent);
            case R.layout.item_my_income_child:
                return MyIncomeChildBinding.bind(view, bindingComponent);
            case R.layout.item_photo:
                return PhotoItemBinding.bind(view, bindingComponent);
            case R.layout.item_recharge_diamond:
                return RechargeDiamondBinding.bind(view, bindingComponent);
            case R.layout.item_select_product:
                return SelectProductBinding.bind(view, bindingComponent);
            // item_share binds ShareItemBinding, while item_wonderful and item_wonderful_review
            // below keep the Item prefix in front.
            case R.layout.item_share:
                return ShareItemBinding.bind(view, bindingComponent);
            case R.layout.item_wonderful:
                return ItemWonderfulBinding.bind(view, bindingComponent);
            case R.layout.item_wonderful_review:
                return ItemWonderfulReviewBinding.bind(view, bindingComponent);
            case R.layout.view_anchor_personal_header:
                return ViewAnchorPersonalHeaderBinding.bind(view, bindingComponent);
            case R.layout.view_anchor_personal_top_layout:
                return ViewAnchorPersonalTopLayoutBinding.bind(view, bindingComponent);
            case R.layout.view_gift:
                return ViewGiftBinding.bind(view, bindingComponent);
            // view_gift_s differs from view_gift above only by its suffix; each has its own id and
            // its own class.
            case R.layout.view_gift_s:
                return ViewGiftSBinding.bind(view, bindingComponent);
            // These live view layouts bind classes without the View prefix; for example,
            // view_live_chat_layout binds LiveChatLayoutBinding.
            case R.layout.view_live_chat_layout:
                return LiveChatLayoutBinding.bind(view, bindingComponent);
            case R.layout.view_live_send_layout:
                return LiveSendLayoutBinding.bind(view, bindingComponent);
            case R.layout.view_live_top:
                return LiveTopBinding.bind(view, bindingComponent);
            case R.layout.view_personal_wonderful:
                return PersonalWonderfulBinding.bind(view, bindingComponent);
            // view_recyclerview binds RecyclerviewBinding, which keeps the lowercase v from the
            // layout name.
            case R.layout.view_recyclerview:
                return RecyclerviewBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case, including 0, which getLayoutId returns for unknown
        // tags; callers then get null rather than an exception from this method.
        return null;
    }

    /** No layout of the app has a <merge> root, so no binding spans several root views. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Ignores both the views array and layoutId, so even a layout listed above yields null
        // through this overload.
        return null;
    }

    /**
     * Turns a root tag into a layout id by matching the whole string. For example,
     * "layout/item_photo_0" returns R.layout.item_photo, while "layout/item_photo_1" or
     * "layout/item_photo" returns 0.
     */
    int getLayoutId(String tag) {
        // A switch on a String calls hashCode on it, so without this check a null tag would throw
        // NullPointerException.
        if (tag == null) {
            // An unknown tag also returns 0 below, so a caller cannot tell a null tag from an
            // unrecognised one.
            return 0;
        }
        // Matching is exact and case-sensitive, and only the _0 suffix is listed, so tags with any
        // other suffix fall through to 0.
        switch (tag) {
            // Each tag is "layout/" followed by the layout file name and "_0", and each case
            // returns the R.layout constant of the same name. Renaming a layout means changing
            // this string, its constant and the getDataBinder case together.
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_add_address_0":
                return R.layout.activity_add_address;
            case "layout/activity_address_manager_0":
                return R.layout.activity_address_manager;
            case "layout/activity_anchor_follow_0":
                return R.layout.activity_anchor_follow;
            case "layout/activity_anchor_personal_0":
                return R.layout.activity_anchor_personal;
            case "layout/activity_big_image_view_0":
                return R.layout.activity_big_image_view;
            case "layout/activity_bind_bank_0":
                return R.layout.activity_bind_bank;
            case "layout/activity_certification_0":
                return R.layout.activity_certification;
            case "layout/activity_certification_upload_id_card_0":
                return R.layout.activity_certification_upload_id_card;
            case "layout/activity_consumption_details_0":
                return R.layout.activity_consumption_details;
            case "layout/activity_distribution_order_0":
                return R.layout.activity_distribution_order;
            case "layout/activity_edit_personal_info_0":
                return R.layout.activity_edit_personal_info;
            case "layout/activity_find_password_0":
                return R.layout.activity_find_password;
            case "layout/activity_foot_print_0":
                return R.layout.activity_foot_print;
            case "layout/activity_iron_fans_0":
                return R.layout.activity_iron_fans;
            // Tags follow the layout file name, never the binding class name: this tag is
            // activity_live_finish even though getDataBinder binds LiveFinishBinding for it.
            case "layout/activity_live_finish_0":
                return R.layout.activity_live_finish;
            case "layout/activity_live_select_brand_0":
                return R.layout.activity_live_select_brand;
            case "layout/activity_live_select_product_0":
                return R.layout.activity_live_select_product;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_my_account_0":
                return R.layout.activity_my_account;
            case "layout/activity_my_account_anchor_0":
                return R.layout.activity_my_account_anchor;
            case "layout/activity_my_income_0":
                return R.layout.activity_my_income;
            case "layout/activity_new_feedback_0":
                return R.layout.activity_new_feedback;
            case "layout/activity_new_recharge_0":
                return R.layout.activity_new_recharge;
            case "layout/activity_new_setting_0":
                return R.layout.activity_new_setting;
            // The digit in activity_personal_photo2 belongs in the tag, even though the binding
            // class name drops it.
            case "layout/activity_personal_photo2_0":
                return R.layout.activity_personal_photo2;
            case "layout/activity_personal_wonderful_0":
                return R.layout.activity_personal_wonderful;
            case "layout/activity_play_layout_0":
                return R.layout.activity_play_layout;
            case "layout/activity_product_collection_0":
                return R.layout.activity_product_collection;
            case "layout/activity_regist_layout_0":
                return R.layout.activity_regist_layout;
            case "layout/activity_scanner_0":
                return R.layout.activity_scanner;
            case "layout/activity_search_order_0":
                return R.layout.activity_search_order;
            case "layout/activity_select_cover_0":
                return R.layout.activity_select_cover;
            case "layout/activity_set_password_0":
                return R.layout.activity_set_password;
            case "layout/activity_shopcar_0":
                return R.layout.activity_shopcar;
            case "layout/activity_tab_main_0":
                return R.layout.activity_tab_main;
            case "layout/activity_update_password_0":
                return R.layout.activity_update_password;
            case "layout/activity_we_chat_login_bing_phone_0":
                return R.layout.activity_we_chat_login_bing_phone;
            case "layout/activity_withdrawals_0":
                return R.layout.activity_withdrawals;
            case "layout/base_title_layout_0":
                return R.layout.base_title_layout;
            case "layout/dialog_beauty_param_0":
                return R.layout.dialog_beauty_param;
            case "layout/dialog_bind_bank_0":
                return R.layout.dialog_bind_bank;
            case "layout/dialog_bind_bank_success_0":
                return R.layout.dialog_bind_bank_success;
            case "layout/dialog_certification_examine_0":
                return R.layout.dialog_certification_examine;
            case "layout/dialog_delete_product_0":
                return R.layout.dialog_delete_product;
            case "layout/dialog_gift_num_0":
                return R.layout.dialog_gift_num;
            case "layout/dialog_live_playback_0":
                return R.layout.dialog_live_playback;
            case "layout/dialog_personal_new_info_0":
                return R.layout.dialog_personal_new_info;
            case "layout/dialog_report_0":
                return R.layout.dialog_report;
            case "layout/dialog_select_sex_0":
                return R.layout.dialog_select_sex;
            case "layout/dialog_select_time_0":
                return R.layout.dialog_select_time;
            case "layout/dialog_title_content_0":
                return R.layout.dialog_title_content;
            case "layout/fragment_live_product_0":
                return R.layout.fragment_live_product;
            case "layout/fragment_live_product_pager_0":
                return R.layout.fragment_live_product_pager;
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_main_0":
                return R.layout.fragment_main;
            // fragment_main_old has its own tag; because the whole string is matched,
            // "layout/fragment_main_0" matches only the case just above.
            case "layout/fragment_main_old_0":
                return R.layout.fragment_main_old;
            case "layout/fragment_personal_center_0":
                return R.layout.fragment_personal_center;
            case "layout/fragment_ready_live_0":
                return R.layout.fragment_ready_live;
            case "layout/fragment_regist_0":
                return R.layout.fragment_regist;
            case "layout/fragment_share_0":
                return R.layout.fragment_share;
            case "layout/item_address_0":
                return R.layout.item_address;
            case "layout/item_anchor_follow_0":
                return R.layout.item_anchor_follow;
            case "layout/item_anchor_zone_0":
                return R.layout.item_anchor_zone;
            case "layout/item_contacts_child_0":
                return R.layout.item_contacts_child;
            case "layout/item_contacts_parent_0":
                return R.layout.item_contacts_parent;
            case "layout/item_foot_print_0":
                return R.layout.item_foot_print;
            case "layout/item_her_shop_0":
                return R.layout.item_her_shop;
            case "layout/item_iron_fans_0":
                return R.layout.item_iron_fans;
            case "layout/item_live_hall_0":
                return R.layout.item_live_hall;
            // The tag keeps the full layout name, item_live_product_param_layout, although its
            // class is ProductParamLayoutBinding.
            case "layout/item_live_product_param_layout_0":
                return R.layout.item_live_product_param_layout;
            case "layout/item_my_account_child_0":
                return R.layout.item_my_account_child;
            case "layout/item_my_income_child_0":
                return R.layout.item_my_income_child;
            case "layout/item_photo_0":
                return R.layout.item_photo;
            case "layout/item_recharge_diamond_0":
                return R.layout.item_recharge_diamond;
            case "layout/item_select_product_0":
                return R.layout.item_select_product;
            case "layout/item_share_0":
                return R.layout.item_share;
            case "layout/item_wonderful_0":
                return R.layout.item_wonderful;
            case "layout/item_wonderful_review_0":
                return R.layout.item_wonderful_review;
            // Both view_anchor_personal tags keep the view_ prefix, and so do their classes in
            // getDataBinder.
            case "layout/view_anchor_personal_header_0":
                return R.layout.view_anchor_personal_header;
            case "layout/view_anchor_personal_top_layout_0":
                return R.layout.view_anchor_personal_top_layout;
            case "layout/view_gift_0":
                return R.layout.view_gift;
            case "layout/view_gift_s_0":
                return R.layout.view_gift_s;
            case "layout/view_live_chat_layout_0":
                return R.layout.view_live_chat_layout;
            case "layout/view_live_send_layout_0":
                return R.layout.view_live_send_layout;
            case "layout/view_live_top_0":
                return R.layout.view_live_top;
            case "layout/view_personal_wonderful_0":
                return R.layout.view_personal_wonderful;
            // This is the last listed tag; a layout added to getDataBinder without a case here
            // could never be resolved from its tag.
            case "layout/view_recyclerview_0":
                return R.layout.view_recyclerview;
        }
        // Any non-null tag that matched no case ends here with 0, the same value returned for a
        // null tag.
        return 0;
    }

    /** The bindings register their variables under plain ids; only id 0 ("_all") has a name. */
    String convertBrIdToString(int id) {
        // Only id 0 has a name: convertBrIdToString(0) returns "_all", while any other id, such as
        // 1 or -1, returns null.
        return id == 0 ? "_all" : null;
    }
}
