/*
 * Holds the string tokens that tag app-wide events, such as payment results, dialog show and
 * dismiss, matching start and stop, tab visibility, animation triggers and language refresh.
 * Receivers match an event by comparing its token string with these constants. Two constants
 * holding the same string therefore cannot be told apart by a receiver.
 */
package com.zalnotix.android.data.eventbus;

public class AppEventToken {
    /**
     * 支付成功
     */
    public static final String TOKEN_PAY_SUCCESS = "token_pay_success";
    /**
     * 支付失败
     */
    public static final String TOKEN_PAY_FAIL = "token_pay_fail";
    /**
     * 官网支付结果
     */
    public static final String TOKEN_WEB_PAY_RESULT = "token_web_pay_result";
    /**
     * 增加聊天输入框关闭
     */
    public static final String TOKEN_DIALOG_DISMISS = "token_dialog_dismiss";
    /**
     * Counterpart of TOKEN_DIALOG_DISMISS above. The two values differ, so a receiver can tell
     * showing from dismissing.
     */
    public static final String TOKEN_DIALOG_SHOW = "token_dialog_show";
    /**
     * 时间更新成功
     */
    public static final String TOKEN_TIME_UPDATE_SUCCESS = "token_time_update_success";
    /**
     * 时间更新失败
     */
    public static final String TOKEN_TIME_UPDATE_FAILURE = "token_time_update_failure";
    /**
     * Receivers match the value exactly, so senders and receivers must use this constant rather
     * than retyping the string.
     */
    public static final String TOKEN_BILING_DISCOUNT = "token_biling_discount";
    public static final String TOKEN_ADULT_PICTURE = "token_adult_picture";
    /**
     * 会话列表为空
     */
    public static final String TOKEN_CONVERSATION_EMPTY = "token_conversation_empty";
    /**
     * im_like 弹出付费引导弹窗
     */
    public static final String TOKEN_IM_LIKE_GUIDE = "token_im_like_guide";
    /**
     * 性别修改通知
     */
    public static final String TOKEN_GENDER_SELECT_CHANGED = "token_check_gender_select_changed";
    /**
     * 与 TOKEN_GET_USER_INFO 共用同一个值
     */
    public static final String TOKEN_GET_USER_GOLD = "token_get_user_info";
    /**
     * TOKEN_GET_USER_GOLD, this constant and TOKEN_GET_USER_INFO all hold token_get_user_info. A
     * handler matching that string runs for all three, and no receiver can tell which one was
     * posted.
     */
    public static final String TOKEN_GET_USER_VIP = "token_get_user_info";
    /**
     * 获取用户信息
     */
    public static final String TOKEN_GET_USER_INFO = "token_get_user_info";
    /**
     * 请求配置信息
     */
    public static final String TOKEN_GET_APP_CONFIG = "token_get_app_config";
    public static final String TOKEN_ZG_SDK_INIT = "token_zg_sdk_init";

    /**
     * 停止随机匹配
     */
    public static final String TOKEN_STOP_RANDOM_MATCH = "token_stop_random_match";
    public static final String TOKEN_LOGIN_OUT = "token_login_out";

    public static final String TOKEN_ZG_PRELOAD_PUBLISH_STOP = "token_zg_preload_publish_stop";

    public static final String TOKEN_REQUEST_DISCOUNT_DIAMOND = "token_request_discount_diamond";

    /**
     * 设置刷新语言完成的事件
     */
    public static final String REFRESH_LANGUAGE_EVENT = "REFRESH_LANGUAGE_EVENT";

    public static final String TOKEN_USER_PAY_CANCEL = "token_user_pay_cancel";
    /**
     * An alias, not a separate token: it holds the same string as TOKEN_USER_PAY_CANCEL. A forced
     * dismiss and a cancelled payment arrive identically, and a handler for either one runs for
     * both.
     */
    public static final String TOKEN_DIALOG_FORCE_DISMISS = TOKEN_USER_PAY_CANCEL;

    /**
     * 随机匹配加载失败
     */
    public static final String TOKEN_RANDOM_MATCH_LOAD_FAIL = "token_random_match_load_fail";
    /**
     * 检查系统权限
     */
    public static final String TOKEN_CHECK_PERMISSION = "token_check_permission";

    public static final String TOKEN_REWARD_DIAMOND = "token_reward_diamond";
    /**
     * 随机匹配支付失败
     */
    public static final String TOKEN_RANDOM_PAY_FAILURE = "token_random_pay_failure";

    public static final String TOKEN_START_RANDOM_MATCH = "token_start_random_match";
    /**
     * Its value differs from TOKEN_STOP_RANDOM_MATCH and TOKEN_CHECK_STOP_MATCH. A handler
     * listening for one of these does not receive the others.
     */
    public static final String TOKEN_STOP_QUICK_MATCH = "token_stop_quick_match";

    public static final String TOKEN_CHECK_STOP_MATCH = "token_check_stop_match";

    public static final String TOKEN_ENTER_CALL_PAGE = "token_enter_call_page";
    /**
     * 导航按钮隐藏
     */
    public static final String TOKEN_MAIN_TAB_HIDE = "token_main_tab_hide";
    /**
     * Pairs with TOKEN_MAIN_TAB_HIDE. The values differ, so show and hide reach separate branches.
     */
    public static final String TOKEN_MAIN_TAB_SHOW = "token_main_tab_show";
    /**
     * 仙子榜单动画
     */
    public static final String TOKEN_FAIRY_BOARD_START_ANIMATOR = "token_fairy_board_start_animator";
    /**
     * Pairs with TOKEN_FAIRY_BOARD_START_ANIMATOR. Each has its own value.
     */
    public static final String TOKEN_FAIRY_BOARD_HIDE_ANIMATOR = "token_fairy_board_hide_animator";

    public static final String TOKEN_AF_FIRST_ATTRIBUTE = "token_af_first_attribute";
    /**
     * App 切换前后台
     */
    public static final String TOKEN_APP_BACK = "token_app_back";

    public static final String TOKEN_ENTER_LIVE = "token_enter_live";

    /**
     * The enable and disable tokens form a pair with distinct values.
     */
    public static final String TOKEN_DREAM_BLUR_ENABLE = "token_dream_blur_enable";
    public static final String TOKEN_DREAM_BLUR_DISABLE = "token_dream_blur_disable";

    public static final String TOKEN_ON_MATCH_PAGE_SHOW = "token_on_match_page_show";
    public static final String TOKEN_ON_MATCH_PAGE_HIDE = "token_on_match_page_hide";
    /**
     * Unlike most tokens here, this value is upper case. String comparison is case-sensitive, so a
     * lower-case spelling would not match it.
     */
    public static final String TOKEN_SHOW_HISTORY_MATCH = "TOKEN_SHOW_HISTORY_MATCH";

    /**
     * The heart-match group has start, stop, limit, camera-pause and execute-stop tokens.
     * TOKEN_STOP_HEART_MATCH and TOKEN_EXECUTE_HEART_MATCH_STOP are different strings and reach
     * different handlers.
     */
    public static final String TOKEN_START_HEART_MATCH = "token_start_heart_match";
    public static final String TOKEN_STOP_HEART_MATCH = "token_stop_heart_match";
    public static final String TOKEN_HEART_MATCH_LIMIT = "token_heart_match_limit";
    public static final String TOKEN_PAUSE_HEART_CAMERA = "token_pause_heart_camera";
    public static final String TOKEN_EXECUTE_HEART_MATCH_STOP = "token_execute_heart_match_stop";
    public static final String TOKEN_CHARGE_CHAT_SUCCESS = "token_charge_chat_success";

    public static final String TOKEN_BANNER_UPDATE = "token_banner_update";

    public static final String TOKEN_FINISH_RANDOM_BY_MEDIA_CALL = "token_finish_random_by_media_call";

    public static final String TOKEN_PROFILE_MEDIA_POSITION = "token_profile_media_position";

    public static final String TOKEN_FLOAT_PASSIVE_DISMISS = "token_float_passive_dismiss";

}
