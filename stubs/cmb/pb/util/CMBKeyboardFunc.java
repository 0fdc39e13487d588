/*
 * Stand-in for the China Merchants Bank secure-keyboard helper (cmb.pb.util.CMBKeyboardFunc) [PAY]:
 * there is no bank keyboard here, so HandleUrlCall handles no url (returns false) and the WebView
 * goes on as usual.
 */
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {

    public CMBKeyboardFunc(Activity activity) {
    }

    public boolean HandleUrlCall(WebView webView, String url) {
        return false;
    }
}
