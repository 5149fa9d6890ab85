/*
 * Turns a clicked push notification into a screen. dealWithCustomAction reads the raw message's
 * extra object and walks an ordered set of checks on noti_type and on noti_* keys, so the first
 * key that matches decides which activity or PushNavigator route opens. Screens that need a member
 * first check SessionManager.userInfo, reload it once from storage, and send the user to the login
 * page if it is still null; sessions that had to be reloaded are marked with umengPushTip.
 * openVoucherDetail, openGoodsCategory and openLoginPage build the shared kinds of intent and use
 * the context kept from the constructor, while the main method uses the context the callback
 * receives.
 */
package app.zalletix.sdk.push;

import android.content.Context;
import android.content.Intent;

import app.zalletix.center.PushNavigator;
import app.zalletix.core.App;
import app.zalletix.core.SessionManager;
import app.zalletix.presenter.H5.H5Presenter;
import app.zalletix.utils.StoreIdUtils;
import app.zalletix.view.MainActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.coupon.VoucherDetailNewActivity;
import app.zalletix.view.groupOn.GroupOnActivity;
import app.zalletix.view.integral.IntegralDetailActivity;
import app.zalletix.view.integral.SignInActivity;
import app.zalletix.view.liveShow.LiveShowChannelListViewActivity;
import app.zalletix.view.login.LoginActivity;
import app.zalletix.view.login.WelcomeActivity;
import app.zalletix.view.message.MyMsgDetailActivity;
import app.zalletix.view.offlineActivities.MyOfflineActivityDetailActivity;
import app.zalletix.view.offlineActivities.OffLineActivitiesListActivity;
import app.zalletix.view.order.refundOrder.RefundGoodsOrderDetailsActivity;
import app.zalletix.view.product.productList.NationalPavilionActivity;
import app.zalletix.view.product.productList.goodsCategoryLevel.GoodsCategoryLevelActivity;

import com.u1city.androidframe.common.number.NumberUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.log.LogUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Umeng click handler that the push SDK calls for each clicked message. Only the custom-action
 * callback is overridden here, so other click actions keep the superclass behaviour.
 */
public class PushClickHandler extends UmengNotificationClickHandler {

    /**
     * Context given at construction, used by the three private helpers to start activities. Inside
     * dealWithCustomAction it is shadowed by the parameter of the same name, so most branches
     * there use the callback's context instead.
     */
    private Context context;

    /**
     * Must be non-null before any helper runs, because each helper calls startActivity on it.
     */
    public PushClickHandler(Context context) {
        this.context = context;
    }

    /**
     * Works only through side effects. Most messages open one screen: from signTips onward the
     * checks form an else-if chain where the first match wins, so a message carrying both
     * noti_hotActiveInfo and noti_customUrl opens only the article. A JSONException from a missing
     * extra object, a failed getString or a nested parse is caught and printed, and any screen
     * already started stays open.
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {

        JSONObject jsonObj = uMessage.getRaw();
        LogUtil.log("消息推送2", jsonObj.toString());
        JSONObject extraObj;
        try {
            // getJSONObject throws when the payload has no extra object, which jumps straight to
            // the catch and opens nothing.
            extraObj = jsonObj.getJSONObject("extra");
            // optString gives an empty string when noti_type is absent, so the type comparisons
            // below all fail and routing falls to the key checks.
            String notiType = extraObj.optString("noti_type");
            if (notiType != null) {
                Intent intent;
                // Not part of the else-if chain below. After starting MainActivity, control still
                // goes on to the couponExipre check and the signTips chain, using the same extra
                // object.
                if ("sendCoupon".equals(notiType)) {//优惠券推送
                    intent = new Intent();
                    // FLAG_ACTIVITY_NEW_TASK is added because the activity is started from a
                    // context that need not be an Activity, and Android requires this flag in that
                    // case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Login gate repeated across the branches. A null userInfo is reloaded once
                    // through SessionManager.loadUserInfo. If it is still null, the user goes to
                    // login and the message is dropped. If the reload succeeds, the intent is
                    // tagged umengPushTip = 1, so the tag only appears when this click had to
                    // restore the session.
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            // openLoginPage builds a fresh intent, so nothing from this message
                            // reaches the login page.
                            openLoginPage();
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    intent.setClass(context, MainActivity.class);
                    context.startActivity(intent);
                }
                // Same gate as sendCoupon, but it lands on NewCouponActivity with no coupon type
                // extra. The chain below still runs after it.
                if ("couponExipre".equals(notiType)) {//优惠券推送
                    intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            openLoginPage();
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    intent.setClass(context, NewCouponActivity.class);
                    context.startActivity(intent);
                }

                /** 签到提醒*/
                if ("signTips".equals(notiType)) {
                    // Start of the first-match chain. signTips is decided by noti_type, while most
                    // later branches are chosen by which noti_* key is present and non-empty in
                    // extra.
                    intent = new Intent(context, SignInActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            openLoginPage();
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    context.startActivity(intent);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_hotActiveInfo"))) {//近期热门活动推送:
                    // The key's value is passed on unchanged as the article reference.
                    PushNavigator.openArticleDetail(context, extraObj.getString("noti_hotActiveInfo"));
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_customUrl"))) {//自定义
                    String customUrl = extraObj.getString("noti_customUrl");
                    // The value is split on the "!@#" separator and the two parts are passed in
                    // reverse order: "a!@#b" calls openCustomUrl("b", "a"). A value with no
                    // separator has no element at index 1. The resulting
                    // ArrayIndexOutOfBoundsException is not a JSONException, so the catch below
                    // does not handle it.
                    new H5Presenter(context).openCustomUrl(customUrl.split("!@#")[1], customUrl.split("!@#")[0]);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_sysMessage"))) {//消息详情
                    String messageId = extraObj.getString("noti_sysMessage");
                    intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // messageId is added before the login check. If setClass then redirects this
                    // intent to LoginActivity, the login page still receives the id.
                    intent.putExtra("messageId", NumberUtil.parse(messageId));
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    intent.setClass(context, MyMsgDetailActivity.class);
                    context.startActivity(intent);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_sendCoupon"))) {//推送优惠券领取列表（优惠券类型）
                    // optInt returns 0 when the value is not numeric. So a non-empty text such as
                    // "abc" passes the emptiness test yet sends CouponType 0.
                    int couponType = extraObj.optInt("noti_sendCoupon");
                    intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("CouponType", couponType);
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    intent.setClass(context, NewCouponActivity.class);
                    context.startActivity(intent);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_sendGoods"))) {//发货后推送（订单编号，物流单号）
                    String goods = extraObj.optString("noti_sendGoods");
                    // The expected format is "orderCode,expressNo". For example, "A100,SF200"
                    // opens order A100 with express number SF200; a value without a comma opens the
                    // order with "0", as noti_orderPickedUp does.
                    String[] parts = goods.split(",");
                    String orderCode = parts[0];
                    String expressNo = parts.length > 1 ? parts[1] : "0";
                    PushNavigator.openOrderDetail(context, orderCode, expressNo);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_returnGoods"))) {//商家处理退款申请后推送 (退款订单id)
                    // The refund id stays a string. It and isPush are added after the login check,
                    // so a redirect to login carries neither.
                    String refundGoodsId = extraObj.optString("noti_returnGoods");
                    intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    intent.putExtra("isPush", true);
                    intent.putExtra("return_goods_id", refundGoodsId);
                    intent.setClass(context, RefundGoodsOrderDetailsActivity.class);
                    context.startActivity(intent);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_refundMoney"))) {//退款后推送（订单编号）
                    // This class applies no login gate for this route; the order code goes
                    // straight to PushNavigator.openRefundDetail.
                    PushNavigator.openRefundDetail(context, extraObj.optString("noti_refundMoney"));
                } else if (!TextUtil.isEmpty(notiType) && "getIntegral".equals(notiType)) {//得到积分
                    intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    intent.setClass(context, IntegralDetailActivity.class);
                    context.startActivity(intent);
                } else if (!TextUtil.isEmpty(notiType) && "birthday".equals(notiType)) {//会员生日提醒
                    intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    intent.setClass(context, MainActivity.class);
                    context.startActivity(intent);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_walfareCoupon"))) {//会员券回调
                    intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    intent.putExtra("CouponType", 5);
                    intent.setClass(context, NewCouponActivity.class);
                    context.startActivity(intent);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_orderPickedUp"))) {//订单已提货
                    // Reuses the shipped-order route but passes "0" as the second argument,
                    // because this key carries a single value.
                    PushNavigator.openOrderDetail(context, extraObj.optString("noti_orderPickedUp"), "0");

                } else if (!TextUtil.isEmpty(extraObj.optString("noti_cashCoupon"))) {//代金券发放
                    // Issue and expiry keys for the same voucher kind pass the same type code to
                    // openVoucherDetail: cash 1, discount 3, gift 4 and welfare 5. The expire keys
                    // are checked after all four issue keys, so an issue key wins when both are
                    // present.
                    openVoucherDetail(extraObj.optString("noti_cashCoupon"), 1);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_disCountCoupon"))) {//折扣券发放
                    openVoucherDetail(extraObj.optString("noti_disCountCoupon"), 3);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_giftCoupon"))) {//礼品券发放
                    openVoucherDetail(extraObj.optString("noti_giftCoupon"), 4);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_welfareCoupon"))) {//福利券发放
                    openVoucherDetail(extraObj.optString("noti_welfareCoupon"), 5);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_expireCashCoupon"))) {//代金券即将过期
                    openVoucherDetail(extraObj.optString("noti_expireCashCoupon"), 1);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_expireDisCountCoupon"))) {//折扣券即将过期
                    openVoucherDetail(extraObj.optString("noti_expireDisCountCoupon"), 3);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_expireGiftCoupon"))) {//礼品券即将过期
                    openVoucherDetail(extraObj.optString("noti_expireGiftCoupon"), 4);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_expireWelfareCoupon"))) {//福利券即将过期
                    openVoucherDetail(extraObj.optString("noti_expireWelfareCoupon"), 5);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_failGroupActivity"))) {//拼团失败推送
                    // Opens the group activity detail with the fixed argument 3. A successful
                    // group instead opens the resulting order with "0", as the pickup branch does.
                    PushNavigator.openGroupActivityDetail(context, extraObj.optString("noti_failGroupActivity"), 3);
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_successGroupActivity"))) {//拼团成功推送
                    PushNavigator.openOrderDetail(context, extraObj.optString("noti_successGroupActivity"), "0");
                } else if (extraObj.toString().contains("noti_allCustomer")) {//系统消息推送
                    if (TextUtil.isEmpty(extraObj.optString("noti_allCustomer"))) {
                        //若APP已启动则不重复启动
                        if (!App.getContext().isAppStart()) {
                            intent = new Intent(context, WelcomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                } else if (extraObj.toString().contains("noti_msgHome")) {//首页
                    // As with noti_allCustomer, the home screen opens only when the key is present
                    // with an empty value. A redirect to login reuses this same intent.
                    if (TextUtil.isEmpty(extraObj.optString("noti_msgHome"))) {
                        intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (SessionManager.userInfo == null) {
                            SessionManager.loadUserInfo(context);
                            if (SessionManager.userInfo == null) {
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                                return;
                            }
                            intent.putExtra("umengPushTip", 1);
                        }
                        context.startActivity(intent);
                    }
                } else if (!TextUtil.isEmpty(extraObj.optString("noti_msgBrandZone"))) {//品牌专区(品牌id,门店ID)
                    // The gate comes first because the shop id read below from userInfo needs a
                    // loaded user. Both the brand id and the shop id go through NumberUtil.parse.
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            openLoginPage();
                            return;
                        }
                    }
                    PushNavigator.openBrandZone(context, NumberUtil.parse(extraObj.getString("noti_msgBrandZone")), NumberUtil.parse(SessionManager.userInfo.getShopId()));
                }else if (!TextUtil.isEmpty(extraObj.optString("noti_msgNationHall"))) {//国家馆
                // The country id stays a string. The store id comes from StoreIdUtils and is
                // joined with "" so it is passed as a string extra. Both are added after the login
                // check, so a login redirect carries neither.
                String countryId = extraObj.getString("noti_msgNationHall");
                intent = new Intent(context, NationalPavilionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (SessionManager.userInfo == null) {
                    SessionManager.loadUserInfo(context);
                    if (SessionManager.userInfo == null) {
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }
                    intent.putExtra("umengPushTip", 1);
                }
                intent.putExtra("storeId",StoreIdUtils.getStoreId(context)+"");
                intent.putExtra("CountryId",countryId);
                context.startActivity(intent);
            }  else if (!TextUtil.isEmpty(extraObj.optString("noti_msgPromotion"))) {//近期热门活动(活动id,门店ID)
                if (SessionManager.userInfo == null) {
                    SessionManager.loadUserInfo(context);
                    if (SessionManager.userInfo == null) {
                        openLoginPage();
                        return;
                    }
                }
                // Unlike the country hall branch, the store id here comes from the logged-in
                // user's guide record, which is why the gate must succeed before this call.
                PushNavigator.openPromotion(context, extraObj.getString("noti_msgPromotion"), SessionManager.userInfo.getGuideBean().getStoreId());
                } else if (extraObj.toString().contains("noti_msgGroup")) {// 团购
                    intent = new Intent(context, GroupOnActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (SessionManager.userInfo == null) {
                        SessionManager.loadUserInfo(context);
                        if (SessionManager.userInfo == null) {
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        intent.putExtra("umengPushTip", 1);
                    }
                    context.startActivity(intent);
                } else if (extraObj.toString().contains("noti_msgItemDetail") && !TextUtil.isEmpty(extraObj.optString("noti_msgItemDetail"))) {//商品详情
                    PushNavigator.openGoodsDetail(context, extraObj.getString("noti_msgItemDetail"));
                } else {
                    // The article check is a separate if, not part of the chain below. A message
                    // carrying both a non-empty article key and one of the following keys opens
                    // two screens.
                    if (extraObj.toString().contains("noti_msgArticleDetail") && !TextUtil.isEmpty(extraObj.optString("noti_msgArticleDetail"))) {//文章详情
                        PushNavigator.openArticleDetail(context, extraObj.getString("noti_msgArticleDetail"));
                    }
                    if (extraObj.toString().contains("noti_msgFirstCategory") && !TextUtil.isEmpty(extraObj.optString("noti_msgFirstCategory"))) {//一级类目id
                        // The category value is itself JSON text. new JSONObject can throw here,
                        // and the outer catch handles that; openGoodsCategory then parses its
                        // CategoryInfo field once more.
                        String msgFirstCategory = extraObj.getString("noti_msgFirstCategory");
                        openGoodsCategory(new JSONObject(msgFirstCategory), 1);
                    } else if (extraObj.toString().contains("noti_msgSecondCategory") && !TextUtil.isEmpty(extraObj.optString("noti_msgSecondCategory"))) {//二级类目id
                        String msgSecondCategory = extraObj.getString("noti_msgSecondCategory");
                        openGoodsCategory(new JSONObject(msgSecondCategory), 2);
                    } else if (extraObj.toString().contains("noti_msgThirdCategory") && !TextUtil.isEmpty(extraObj.optString("noti_msgThirdCategory"))) {//三级类目id
                        String msgThirdCategory = extraObj.getString("noti_msgThirdCategory");
                        openGoodsCategory(new JSONObject(msgThirdCategory), 3);
                    } else if (extraObj.toString().contains("noti_msgLiveTrailer") && !TextUtil.isEmpty(extraObj.optString("noti_msgLiveTrailer"))) {//直播预览
                        // Built without a target so that the gate can choose LoginActivity or the
                        // live channel list through setClass.
                        intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (SessionManager.userInfo == null) {
                            SessionManager.loadUserInfo(context);
                            if (SessionManager.userInfo == null) {
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                                return;
                            }
                            intent.putExtra("umengPushTip", 1);
                        }
                        intent.setClass(context, LiveShowChannelListViewActivity.class);
                        context.startActivity(intent);
                    } else if (extraObj.toString().contains("noti_quickDelivery")) {//全城送
                        PushNavigator.openQuickDelivery(context);
                    } else if (!TextUtil.isEmpty(extraObj.optString("noti_package"))) {//类目包
                        // The package id goes through NumberUtil.parse before it reaches
                        // PushNavigator.
                        PushNavigator.openCategoryPackage(context, NumberUtil.parse(extraObj.getString("noti_package")));
                    } else if (extraObj.toString().contains("noti_nextDayService")) {//次日达
                        PushNavigator.openNextDayService(context);
                    }else if (!TextUtil.isEmpty(extraObj.optString("noti_fullReduce"))) {//满减
                        PushNavigator.openFullReduce(context, extraObj.optString("noti_fullReduce"));
                    } else if (extraObj.toString().contains("noti_customPage")) {//自定义页面
                        // Presence alone selects this branch, so the value passed on may be empty;
                        // the second argument is always an empty string.
                        PushNavigator.openCustomPage(context, extraObj.optString("noti_customPage"),"");
                    } else if (extraObj.toString().contains("noti_activityList")) {//活动列表
                        // The activity list opens with no data from the message; only the login
                        // gate decides between it and the login page.
                        intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (SessionManager.userInfo == null) {
                            SessionManager.loadUserInfo(context);
                            if (SessionManager.userInfo == null) {
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                                return;
                            }
                            intent.putExtra("umengPushTip", 1);
                        }
                        intent.setClass(context, OffLineActivitiesListActivity.class);
                        context.startActivity(intent);
                    } else if (!TextUtil.isEmpty(extraObj.optString("noti_activityDetail"))) {//活动详情
                        PushNavigator.openOfflineActivityDetail(context, extraObj.getString("noti_activityDetail"));
                    } else if (!TextUtil.isEmpty(extraObj.optString("noti_customerActivityDetail"))) {//会员参加的活动详情
                        // The activity id is added after the login check, so a redirect to login
                        // carries no id.
                        intent = new Intent(context, MyOfflineActivityDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (SessionManager.userInfo == null) {
                            SessionManager.loadUserInfo(context);
                            if (SessionManager.userInfo == null) {
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                                return;
                            }
                            intent.putExtra("umengPushTip", 1);
                        }
                        intent.putExtra("ACTIVITY_DETAIL_ID", extraObj.getString("noti_customerActivityDetail"));
                        context.startActivity(intent);
                    }
                }

            }
        } catch (JSONException e) {
            // Printing is the only handling: the rest of the click is ignored, and any screen
            // started before the failing read stays open.
            e.printStackTrace();
        }
    }

    /**
     * Opens a voucher's detail page for the given record id and type code after the same login
     * gate. The voucher extras are added only after the gate, so a redirect to login carries none
     * of them. setFlags on a new intent leaves the same single flag that addFlags would.
     * couponCode is always sent empty.
     */
    private void openVoucherDetail(String record, int couponType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (SessionManager.userInfo == null) {
            SessionManager.loadUserInfo(context);
            if (SessionManager.userInfo == null) {
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            intent.putExtra("umengPushTip", 1);
        }
        intent.setClass(context, VoucherDetailNewActivity.class);
        intent.putExtra("recordId", record);
        intent.putExtra("CouponType", couponType);
        intent.putExtra("couponCode", "");
        context.startActivity(intent);
    }

    /**
     * Expects jsonObject to hold a CategoryInfo field whose value is JSON text. FirstCategoryId,
     * FirstCategoryName and SecondCategoryName are required; SecondCategoryId and ThirdCategoryId
     * are optional and default to "0". A missing required field throws before any screen starts
     * and is only printed, even at level 1 where the second name is unused. Example:
     * {"FirstCategoryId":"10","FirstCategoryName":"A","SecondCategoryName":"B"} at level 3 sends
     * firstLevelId "10", secondLevelId "0" and threeLevelId "0".
     */
    private void openGoodsCategory(JSONObject jsonObject,int categoryIndex) {
        try {
            String categoryInfo = jsonObject.getString("CategoryInfo");
            JSONObject categoryInfoObj = new JSONObject(categoryInfo);
            String firstCategoryId = categoryInfoObj.getString("FirstCategoryId");
            String secondCategoryId =categoryInfoObj.optString("SecondCategoryId","0");
            String firstCategoryName = categoryInfoObj.getString("FirstCategoryName");
            String secondCategoryName = categoryInfoObj.getString("SecondCategoryName");
            String thirdCategoryId = categoryInfoObj.optString("ThirdCategoryId","0");
            Intent intent = new Intent(context, GoodsCategoryLevelActivity.class);
            intent.putExtra("firstLevelId", firstCategoryId);
            intent.putExtra("secondLevelId", secondCategoryId);
            // categoryIndex picks the one extra added on top of the two ids; any value other than
            // 1 to 3 adds none.
            switch (categoryIndex){
                case 1:
                    intent.putExtra("firstLevelName", firstCategoryName);
                    break;
                case 2:
                    intent.putExtra("secondLevelName", secondCategoryName);
                    break;
                case 3:
                    intent.putExtra("threeLevelId", thirdCategoryId);
                    break;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Same gate as in dealWithCustomAction. Because the category extras are already on the
            // intent, a redirect to LoginActivity carries them.
            if (SessionManager.userInfo == null) {
                SessionManager.loadUserInfo(context);
                if (SessionManager.userInfo == null) {
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                intent.putExtra("umengPushTip", 1);
            }
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fresh login intent built from the constructor context with no message data. Each caller
     * returns straight after calling it.
     */
    private void openLoginPage(){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
