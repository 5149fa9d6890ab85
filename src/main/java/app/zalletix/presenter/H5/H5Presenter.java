/*
 * Opens H5Activity for a URL and title, starting it from the held Context.
 */
package app.zalletix.presenter.H5;

import android.content.Context;
import android.content.Intent;

import app.zalletix.view.H5.H5Activity;

public class H5Presenter {

    private Context context;

    public H5Presenter(Context context) {
        this.context = context;
    }

    /** Opens url in the in-app web page, under the given title. */
    public void openCustomUrl(String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        // Needed in case that Context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
