/*
 * Empty screen that PushNavigator.openArticleDetail starts with a String articleId.
 */
package app.zalletix.view.article;

import android.app.Activity;

public class ArticleDetailActivity extends Activity {
}
