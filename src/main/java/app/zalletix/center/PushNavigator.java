/*
 * Starts the screens that push messages route to. Each public method builds its intent through
 * screen, which targets the given Activity and adds FLAG_ACTIVITY_NEW_TASK, puts its arguments as
 * extras under fixed keys, and starts it at once from the given Context. The Java type of each
 * argument fixes the type of its extra. PushClickHandlerTest compares extras by boxed value, so
 * turning an int parameter into a String, or renaming a key, breaks those routes.
 */
package app.zalletix.center;

import android.content.Context;
import android.content.Intent;

import app.zalletix.view.article.ArticleDetailActivity;
import app.zalletix.view.custom.CustomPageActivity;
import app.zalletix.view.groupOn.GroupActivityDetailActivity;
import app.zalletix.view.offlineActivities.OfflineActivityDetailActivity;
import app.zalletix.view.order.OrderDetailActivity;
import app.zalletix.view.order.refundOrder.RefundDetailActivity;
import app.zalletix.view.product.GoodsDetailActivity;
import app.zalletix.view.product.productList.BrandZoneActivity;
import app.zalletix.view.product.productList.CategoryPackageActivity;
import app.zalletix.view.product.productList.FullReduceActivity;
import app.zalletix.view.product.productList.NextDayServiceActivity;
import app.zalletix.view.product.productList.QuickDeliveryActivity;
import app.zalletix.view.promotion.PromotionActivity;

/**
 * Opens the screens a push can name, each in a new task with its arguments as extras. No session
 * check here: callers that need one make it first.
 */
public class PushNavigator {

    /**
     * articleId stays a String extra, so a push value of "5" arrives as "5", not 5.
     */
    public static void openArticleDetail(Context context, String articleId) {
        context.startActivity(screen(context, ArticleDetailActivity.class).putExtra("articleId", articleId));
    }

    /**
     * Both extras are Strings; the tests expect expressNo "0" for orders whose push names no
     * express number.
     */
    public static void openOrderDetail(Context context, String orderCode, String expressNo) {
        context.startActivity(screen(context, OrderDetailActivity.class).putExtra("orderCode", orderCode)
                .putExtra("expressNo", expressNo));
    }

    public static void openRefundDetail(Context context, String orderCode) {
        context.startActivity(screen(context, RefundDetailActivity.class).putExtra("orderCode", orderCode));
    }

    /**
     * status is an int extra; the tests expect 3 for a failed group activity push.
     */
    public static void openGroupActivityDetail(Context context, String groupActivityId, int status) {
        context.startActivity(screen(context, GroupActivityDetailActivity.class)
                .putExtra("groupActivityId", groupActivityId).putExtra("status", status));
    }

    /**
     * Both ids are int extras; the tests expect the session's shop id 7 here, not the String "7".
     */
    public static void openBrandZone(Context context, int brandId, int shopId) {
        context.startActivity(screen(context, BrandZoneActivity.class).putExtra("brandId", brandId)
                .putExtra("shopId", shopId));
    }

    /**
     * promotionId is a String but storeId an int, e.g. "P1" and 3.
     */
    public static void openPromotion(Context context, String promotionId, int storeId) {
        context.startActivity(screen(context, PromotionActivity.class).putExtra("promotionId", promotionId)
                .putExtra("storeId", storeId));
    }

    public static void openGoodsDetail(Context context, String goodsId) {
        context.startActivity(screen(context, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
    }

    /**
     * No extras, so getExtras returns null on the started intent.
     */
    public static void openQuickDelivery(Context context) {
        context.startActivity(screen(context, QuickDeliveryActivity.class));
    }

    /**
     * packageId is an int; a push value of "8" is expected here as 8.
     */
    public static void openCategoryPackage(Context context, int packageId) {
        context.startActivity(screen(context, CategoryPackageActivity.class).putExtra("packageId", packageId));
    }

    public static void openNextDayService(Context context) {
        context.startActivity(screen(context, NextDayServiceActivity.class));
    }

    public static void openFullReduce(Context context, String fullReduceId) {
        context.startActivity(screen(context, FullReduceActivity.class).putExtra("fullReduceId", fullReduceId));
    }

    /**
     * title may be empty; the custom page push expects "" here.
     */
    public static void openCustomPage(Context context, String pageId, String title) {
        context.startActivity(screen(context, CustomPageActivity.class).putExtra("pageId", pageId)
                .putExtra("title", title));
    }

    /**
     * Uses the upper-case key ACTIVITY_DETAIL_ID, which the tests also expect for the other
     * offline detail screen.
     */
    public static void openOfflineActivityDetail(Context context, String activityId) {
        context.startActivity(screen(context, OfflineActivityDetailActivity.class)
                .putExtra("ACTIVITY_DETAIL_ID", activityId));
    }

    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an Activity from a Context that is not an
     * Activity, such as the Application.
     */
    private static Intent screen(Context context, Class<?> activity) {
        return new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
