/*
 * Simulates a tapped push from the command line. It saves an optional session as a login would,
 * then hands the -Dpush JSON, as the whole raw message, to the click handler that App registered.
 * It then lists each started screen with its extras, and creates each screen to print its title
 * and, for a web page, its loaded URL.
 */
package app.zalletix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.ArrayDeque;
import java.util.Deque;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, no test: plays the push SDK's part when a user taps the notification given by
 * -Dpush='<message json>', with the session that -DshopId= and -DstoreId= save, and prints each
 * screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PushClickExample {

    @Test
    public void tap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String shopId = System.getProperty("shopId");
        // storeId defaults to "0" when absent, and a value that is not a number throws
        // NumberFormatException.
        if (shopId != null) {
            app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("shopId", shopId)
                    .putInt("storeId", Integer.parseInt(System.getProperty("storeId", "0"))).commit();
        }
        String push = System.getProperty("push");
        if (push == null) {
            System.out.println("usage: mvn -q test -Dtest=PushClickExample -Dpush='<message json>'"
                    + " [-DshopId=7 -DstoreId=3]");
            return;
        }
        // The JSON is the raw message itself, so routing keys go under "extra", e.g.
        // -Dpush='{"extra":{"noti_sysMessage":"42"}}'.
        PushAgent.getInstance(app).getNotificationClickHandler()
                .dealWithCustomAction(app, new UMessage(new JSONObject(push)));
        Deque<Intent> started = new ArrayDeque<>();
        // Drains Robolectric's record of started intents so that each is printed once.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.addFirst(intent); // Robolectric hands the latest start back first
        }
        if (started.isEmpty()) {
            System.out.println("nothing opened");
        }
        // Goes through the starts oldest first, since addFirst reversed the drained order.
        for (Intent intent : started) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            System.out.println("opened " + screen.getName());
            if (intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    System.out.println("  " + key + "=" + intent.getExtras().get(key));
                }
            }
            // Creating the activity runs its onCreate, which for H5Activity sets the title and
            // loads the URL read below.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("  title: " + activity.getTitle());
            // Child 0 of android.R.id.content is the view given to setContentView.
            View view = activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
            if (view instanceof WebView) {
                System.out.println("  url: " + shadowOf((WebView) view).getLastLoadedUrl());
            }
        }
    }
}
