/*
 * Shows a full-screen About page with no title bar and fills the layout's adView container with a
 * banner ad. It also loads an interstitial ad that requests a new ad each time it is closed. Both
 * ad objects go into static fields of SplashScreenActivity, so opening this screen replaces any
 * ads another screen stored there. Pressing back just closes the screen.
 */
package football.news.footballtips;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AboutUsActivity extends AppCompatActivity {
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because Android throws once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about_us);

        // A new banner is built for each screen, takes its unit id from MainActivity's static
        // field, and is added to the container before its first request.
        SplashScreenActivity.mAdView = new AdView(AboutUsActivity.this);
        SplashScreenActivity.mAdView.setAdSize(AdSize.BANNER);
        SplashScreenActivity.mAdView.setAdUnitId(MainActivity.banner_id1);
        linearLayout = findViewById( R.id.adView);
        linearLayout.addView(SplashScreenActivity.mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SplashScreenActivity.mAdView.loadAd(adRequest);

        SplashScreenActivity.mInterstitialAd = new InterstitialAd(this);
        SplashScreenActivity.mInterstitialAd.setAdUnitId(MainActivity.fullscreen_id1);
        SplashScreenActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Only onAdClosed does anything. Loaded, failed, opened and left-app events are ignored.
        SplashScreenActivity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

                // A loaded interstitial can be shown only once, so a fresh request is queued after
                // each close.
                SplashScreenActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }
    @Override
    public void onBackPressed() {
        // Back ends this activity without going through the default handling.
        finish();
    }
}
