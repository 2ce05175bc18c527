/*
 * Logs whether Firebase issued a token each time the instance token is refreshed.
 */
package football.news.footballtips.utils;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static final String TAG = "MyFirebaseInstanceIDService";
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // getToken() may return null when no token is available yet, which is why the log line
        // checks for null.
        String recentToken = FirebaseInstanceId.getInstance().getToken();
        // the token itself is not written to the log
        Log.d("new token", recentToken != null ? "received" : "unavailable");
    }
}
