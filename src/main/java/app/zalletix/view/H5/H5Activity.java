package app.zalletix.view.H5;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** A web page inside the app: shows the "url" extra under the "title" extra. */
public class H5Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
