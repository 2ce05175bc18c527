/*
 * Opens the app with a full-screen, untitled splash layout, then posts a task to the main looper
 * that starts MainActivity after a fixed delay and finishes this screen. The ad objects are kept
 * in static fields so that every screen uses the same instances. The static share and connectivity
 * helpers need only a Context, so they work from any screen or from the application.
 */
package football.news.footballtips;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: shows its screen, then opens MainActivity and closes. Also holds the ads and
 * helpers that the other screens share.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds. MainActivityTest runs three seconds of looper time, which is past
     * this value, before it expects the handover.
     */
    private static final int SPLASH_TIME_OUT = 2000;

    /**
     * When this ad reports isLoaded, the tests expect navigation taps to wait until the user
     * closes the ad. Host swaps it for an ad that always reports loaded.
     */
    public static InterstitialAd mInterstitialAd;
    public static AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // A Handler created here is bound to the main looper, so run executes on the UI thread
        // once SPLASH_TIME_OUT has passed.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                // Finishing keeps the splash out of the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }

        }, SPLASH_TIME_OUT);
    }

    /**
     * Offers the app's store link through the share chooser; the context may be the application's,
     * hence FLAG_ACTIVITY_NEW_TASK.
     */
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // For the package football.news.footballtips, the text is the store URL ending in
        // id=football.news.footballtips, which is what MainActivityTest checks.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent chooser = Intent.createChooser(sendIntent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        // A network that exists but is not yet connected also returns false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
