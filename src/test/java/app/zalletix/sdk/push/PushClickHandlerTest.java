/*
 * Drives the push click handler the way the SDK does and checks which screen each message opens.
 * setUp saves a session both in the "session" preferences and in SessionManager.userInfo. tap
 * wraps a key/value object under the message's "extra" field and hands it to the handler that App
 * registered. assertRoute and assertOpened then pop the intents Robolectric recorded and compare
 * the class, the NEW_TASK flag and the exact extras. Tests are grouped by kind of push, with
 * separate tests for session loading and login, for a message with several keys, and for malformed
 * input that must open nothing.
 */
package app.zalletix.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.zalletix.core.SessionManager;
import app.zalletix.model.GuideBean;
import app.zalletix.model.UserInfo;
import app.zalletix.view.H5.H5Activity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.article.ArticleDetailActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.coupon.VoucherDetailNewActivity;
import app.zalletix.view.custom.CustomPageActivity;
import app.zalletix.view.groupOn.GroupActivityDetailActivity;
import app.zalletix.view.groupOn.GroupOnActivity;
import app.zalletix.view.integral.IntegralDetailActivity;
import app.zalletix.view.integral.SignInActivity;
import app.zalletix.view.liveShow.LiveShowChannelListViewActivity;
import app.zalletix.view.login.LoginActivity;
import app.zalletix.view.login.WelcomeActivity;
import app.zalletix.view.message.MyMsgDetailActivity;
import app.zalletix.view.offlineActivities.MyOfflineActivityDetailActivity;
import app.zalletix.view.offlineActivities.OffLineActivitiesListActivity;
import app.zalletix.view.offlineActivities.OfflineActivityDetailActivity;
import app.zalletix.view.order.OrderDetailActivity;
import app.zalletix.view.order.refundOrder.RefundDetailActivity;
import app.zalletix.view.order.refundOrder.RefundGoodsOrderDetailsActivity;
import app.zalletix.view.product.GoodsDetailActivity;
import app.zalletix.view.product.productList.BrandZoneActivity;
import app.zalletix.view.product.productList.CategoryPackageActivity;
import app.zalletix.view.product.productList.FullReduceActivity;
import app.zalletix.view.product.productList.NationalPavilionActivity;
import app.zalletix.view.product.productList.NextDayServiceActivity;
import app.zalletix.view.product.productList.QuickDeliveryActivity;
import app.zalletix.view.product.productList.goodsCategoryLevel.GoodsCategoryLevelActivity;
import app.zalletix.view.promotion.PromotionActivity;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Taps pushes through the handler that App registers, with a session saved by a login and, unless
 * a test clears it, held in memory.
 */
@RunWith(RobolectricTestRunner.class)
public class PushClickHandlerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A session for shop "7" and store 3, saved as a login would save it; the store pushes
        // expect these numbers.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("shopId", "7")
                .putInt("storeId", 3).commit();
        // Memory holds the same session, so most tests skip loading;
        // savedSessionIsLoadedAndWithoutOneLoginOpens clears it to exercise loading from
        // preferences.
        SessionManager.userInfo = new UserInfo("7", new GuideBean(3));
    }

    private void tap(JSONObject extra) throws Exception {
        // Reads the handler that App.onCreate set on the PushAgent singleton; if none was set this
        // returns null and the call throws NullPointerException.
        PushAgent.getInstance(app).getNotificationClickHandler()
                .dealWithCustomAction(app, new UMessage(new JSONObject().put("extra", extra)));
    }

    /** Taps {key: value} and checks that just one screen opened, in a new task, with just these extras. */
    private Intent assertRoute(String key, String value, Class<? extends Activity> screen, Object... extras)
            throws Exception {
        tap(new JSONObject().put(key, value));
        Intent intent = assertOpened(key, screen, extras);
        // Fails a route that starts a second screen, and stops leftover intents from leaking into
        // the next check.
        assertNull(key, shadowOf(app).getNextStartedActivity());
        return intent;
    }

    private Intent assertOpened(String message, Class<? extends Activity> screen, Object... extras) {
        // Pops one recorded start per call, so a caller that expects two screens calls this twice.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(message, intent);
        assertEquals(message, screen.getName(), intent.getComponent().getClassName());
        assertTrue(message, (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An intent given no extras returns null here, which is counted as an empty Bundle.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        // extras holds key, value pairs, so half its length is the expected count: "messageId", 42
        // expects one extra, and a stray umengPushTip would make the sizes 1 and 2 differ.
        assertEquals(message + " " + bundle, extras.length / 2, bundle.size());
        for (int i = 0; i < extras.length; i += 2) {
            // Bundle.get returns boxed values and equals compares their types, so an Integer 42
            // does not match a String "42".
            assertEquals(message + " " + extras[i], extras[i + 1], bundle.get((String) extras[i]));
        }
        return intent;
    }

    @Test
    public void couponPushesOpenTheCouponScreens() throws Exception {
        assertRoute("noti_type", "sendCoupon", MainActivity.class);
        assertRoute("noti_type", "couponExipre", NewCouponActivity.class);
        // The value "2" becomes the int CouponType 2, while noti_walfareCoupon ignores its value
        // "x" and sends 5.
        assertRoute("noti_sendCoupon", "2", NewCouponActivity.class, "CouponType", 2);
        assertRoute("noti_walfareCoupon", "x", NewCouponActivity.class, "CouponType", 5);
    }

    @Test
    public void voucherKeysOpenTheVoucherWithItsType() throws Exception {
        String[] keys = {"noti_cashCoupon", "noti_disCountCoupon", "noti_giftCoupon", "noti_welfareCoupon",
                "noti_expireCashCoupon", "noti_expireDisCountCoupon", "noti_expireGiftCoupon",
                "noti_expireWelfareCoupon"};
        // types[i] belongs to keys[i]: each expire key shares the type of its plain key, e.g.
        // noti_expireGiftCoupon gives 4.
        int[] types = {1, 3, 4, 5, 1, 3, 4, 5};
        for (int i = 0; i < keys.length; i++) {
            // The push value becomes recordId unchanged, and couponCode is expected to be an empty
            // String.
            assertRoute(keys[i], "R" + i, VoucherDetailNewActivity.class,
                    "recordId", "R" + i, "CouponType", types[i], "couponCode", "");
        }
    }

    @Test
    public void remindersOpenTheirScreens() throws Exception {
        assertRoute("noti_type", "signTips", SignInActivity.class);
        assertRoute("noti_type", "getIntegral", IntegralDetailActivity.class);
        assertRoute("noti_type", "birthday", MainActivity.class);
        assertRoute("noti_msgHome", "", MainActivity.class);
    }

    @Test
    public void systemMessageOpensTheMessageById() throws Exception {
        // The value "42" is expected as the int messageId 42.
        assertRoute("noti_sysMessage", "42", MyMsgDetailActivity.class, "messageId", 42);
    }

    @Test
    public void orderPushesOpenTheOrder() throws Exception {
        // The value splits at the comma into the order code and the express number.
        assertRoute("noti_sendGoods", "A100,SF200", OrderDetailActivity.class,
                "orderCode", "A100", "expressNo", "SF200");
        // Without a comma, expressNo falls back to the String "0".
        assertRoute("noti_sendGoods", "A100", OrderDetailActivity.class, "orderCode", "A100", "expressNo", "0");
        assertRoute("noti_orderPickedUp", "B1", OrderDetailActivity.class, "orderCode", "B1", "expressNo", "0");
        assertRoute("noti_successGroupActivity", "C1", OrderDetailActivity.class,
                "orderCode", "C1", "expressNo", "0");
    }

    @Test
    public void refundPushesOpenTheRefund() throws Exception {
        // isPush is a boolean extra, true for this route.
        assertRoute("noti_returnGoods", "R9", RefundGoodsOrderDetailsActivity.class,
                "isPush", true, "return_goods_id", "R9");
        assertRoute("noti_refundMoney", "M1", RefundDetailActivity.class, "orderCode", "M1");
    }

    @Test
    public void allCustomerStartsTheAppOnlyWhenItHasNotStarted() throws Exception {
        assertRoute("noti_allCustomer", "", WelcomeActivity.class);
        // Creating WelcomeActivity sets App's start flag, after which the same push opens nothing.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        tap(new JSONObject().put("noti_allCustomer", ""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void articlesAndCustomUrlsOpenTheirPages() throws Exception {
        assertRoute("noti_hotActiveInfo", "5", ArticleDetailActivity.class, "articleId", "5");
        assertRoute("noti_msgArticleDetail", "6", ArticleDetailActivity.class, "articleId", "6");
        // The value splits at "!@#": "Sale" becomes the title and the rest becomes the URL.
        Intent intent = assertRoute("noti_customUrl", "Sale!@#https://example.com/sale", H5Activity.class,
                "url", "https://example.com/sale", "title", "Sale");
        // Creating the page from the routed intent checks that H5Activity reads both extras.
        Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("Sale", page.getTitle());
        WebView webView = (WebView) page.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals("https://example.com/sale", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void storePushesTakeTheSessionsShopAndStore() throws Exception {
        // brandId comes from the push and shopId 7 from the session.
        assertRoute("noti_msgBrandZone", "11", BrandZoneActivity.class, "brandId", 11, "shopId", 7);
        // Here storeId is the String "3", unlike the int storeId 3 that the promotion route sends.
        assertRoute("noti_msgNationHall", "JP", NationalPavilionActivity.class, "storeId", "3", "CountryId", "JP");
        assertRoute("noti_msgPromotion", "P1", PromotionActivity.class, "promotionId", "P1", "storeId", 3);
    }

    @Test
    public void groupAndGoodsPushesOpenTheirScreens() throws Exception {
        assertRoute("noti_msgGroup", "", GroupOnActivity.class);
        // The failed group activity opens its detail with status 3.
        assertRoute("noti_failGroupActivity", "G1", GroupActivityDetailActivity.class,
                "groupActivityId", "G1", "status", 3);
        assertRoute("noti_msgItemDetail", "I1", GoodsDetailActivity.class, "goodsId", "I1");
    }

    @Test
    public void categoryLevelsSendTheirLevelsExtras() throws Exception {
        String info = new JSONObject().put("FirstCategoryId", "3").put("FirstCategoryName", "Food")
                .put("SecondCategoryName", "Fruit").put("ThirdCategoryId", "9").toString();
        // CategoryInfo holds the category JSON as a string inside the message's own JSON string.
        String category = new JSONObject().put("CategoryInfo", info).toString();
        Class<GoodsCategoryLevelActivity> screen = GoodsCategoryLevelActivity.class;
        // Each level sends firstLevelId "3" and secondLevelId "0", even though info has no second
        // id, plus one field of its own level: the first name, the second name or the third id.
        assertRoute("noti_msgFirstCategory", category, screen,
                "firstLevelId", "3", "secondLevelId", "0", "firstLevelName", "Food");
        assertRoute("noti_msgSecondCategory", category, screen,
                "firstLevelId", "3", "secondLevelId", "0", "secondLevelName", "Fruit");
        assertRoute("noti_msgThirdCategory", category, screen,
                "firstLevelId", "3", "secondLevelId", "0", "threeLevelId", "9");
    }

    @Test
    public void productListPushesOpenTheirLists() throws Exception {
        // The value "L1" is dropped: the channel list gets no extras.
        assertRoute("noti_msgLiveTrailer", "L1", LiveShowChannelListViewActivity.class);
        assertRoute("noti_quickDelivery", "", QuickDeliveryActivity.class);
        // The value "8" is expected as the int packageId 8.
        assertRoute("noti_package", "8", CategoryPackageActivity.class, "packageId", 8);
        assertRoute("noti_nextDayService", "", NextDayServiceActivity.class);
        assertRoute("noti_fullReduce", "F1", FullReduceActivity.class, "fullReduceId", "F1");
        assertRoute("noti_customPage", "CP", CustomPageActivity.class, "pageId", "CP", "title", "");
    }

    @Test
    public void offlineActivityPushesOpenTheirScreens() throws Exception {
        assertRoute("noti_activityList", "", OffLineActivitiesListActivity.class);
        assertRoute("noti_activityDetail", "A1", OfflineActivityDetailActivity.class, "ACTIVITY_DETAIL_ID", "A1");
        assertRoute("noti_customerActivityDetail", "A2", MyOfflineActivityDetailActivity.class,
                "ACTIVITY_DETAIL_ID", "A2");
    }

    @Test
    public void savedSessionIsLoadedAndWithoutOneLoginOpens() throws Exception {
        // With memory cleared but the preferences kept, the session is loaded again; the system
        // message then also carries umengPushTip 1.
        SessionManager.userInfo = null;
        assertRoute("noti_sysMessage", "42", MyMsgDetailActivity.class, "messageId", 42, "umengPushTip", 1);
        // Cleared before each route because the previous route loaded the session back into
        // memory.
        SessionManager.userInfo = null;
        assertRoute("noti_msgBrandZone", "11", BrandZoneActivity.class, "brandId", 11, "shopId", 7);
        SessionManager.userInfo = null;
        assertRoute("noti_msgPromotion", "P1", PromotionActivity.class, "promotionId", "P1", "storeId", 3);

        SessionManager.userInfo = null;
        // With neither memory nor preferences holding a session, these routes open login; the
        // system message keeps its messageId 42.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().commit();
        assertRoute("noti_sysMessage", "42", LoginActivity.class, "messageId", 42);
        assertRoute("noti_type", "sendCoupon", LoginActivity.class);
        assertRoute("noti_msgBrandZone", "11", LoginActivity.class);
        assertRoute("noti_msgPromotion", "P1", LoginActivity.class);
    }

    @Test
    public void couponTypeChecksStandApartFromTheKeyChain() throws Exception {
        // One message with three keys: the coupon-type check runs apart from the chain of other
        // keys, so two screens start, and noti_hotActiveInfo is taken over noti_sysMessage.
        tap(new JSONObject().put("noti_type", "sendCoupon").put("noti_hotActiveInfo", "5").put("noti_sysMessage", "42"));
        // Robolectric hands the latest start back first.
        assertOpened("first key of the chain", ArticleDetailActivity.class, "articleId", "5");
        assertOpened("sendCoupon", MainActivity.class);
        // noti_sysMessage started nothing, so just one key of the chain wins.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void malformedMessagesOpenNothing() throws Exception {
        // Keys at the top level, outside "extra", route nowhere.
        PushAgent.getInstance(app).getNotificationClickHandler()
                .dealWithCustomAction(app, new UMessage(new JSONObject().put("noti_sysMessage", "42")));
        // An empty system message id opens nothing.
        tap(new JSONObject().put("noti_sysMessage", ""));
        // A CategoryInfo that is not JSON opens nothing, and the tap does not throw.
        tap(new JSONObject().put("noti_msgFirstCategory", new JSONObject().put("CategoryInfo", "oops").toString()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
