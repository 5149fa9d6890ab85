/*
 * Empty screen that PushNavigator.openCustomPage starts with pageId and title.
 */
package app.zalletix.view.custom;

import android.app.Activity;

public class CustomPageActivity extends Activity {
}
