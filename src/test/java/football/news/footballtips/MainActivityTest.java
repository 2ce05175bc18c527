/*
 * Runs MainActivity, the splash and AboutUsActivity under Robolectric, with Host pointing the app
 * at the local news server before each test. listed() takes a created activity through start,
 * post-create, resume and visible, then runs the looper until both the first list row and a banner
 * exist. The tests cover the splash handover, the article list and its banner, the offline and
 * failure dialogs, how ad ids are picked from the settings answer, the drawer, the about, rate and
 * share actions, picture taps that wait for a loaded full-screen ad, and the push token. Several
 * tests first clear MainActivity's static fields, so a value left over from an earlier test cannot
 * satisfy an assertion.
 */
package football.news.footballtips;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;
import com.google.android.gms.ads.AdListener;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import newsserver.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The store URL expected from shareApp and from the rate dialog's web fallback.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=football.news.footballtips";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serveNews() throws Exception {
        Host.serveNews();
    }

    /**
     * Takes an already created controller, so a test can inspect the loading state between create
     * and the rest of the lifecycle.
     */
    private static MainActivity listed(ActivityController<MainActivity> created) throws Exception {
        MainActivity main = created.start().postCreate(null).resume().visible().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        LinearLayout banner = main.findViewById(R.id.adView);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && banner.getChildCount() > 0);
        return main;
    }

    private static MainActivity listed() throws Exception {
        return listed(Robolectric.buildActivity(MainActivity.class).create());
    }

    private static RecyclerView.ViewHolder row(MainActivity main, int position) {
        return ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads the private adUnitId field, by reflection, of the ad view at that index.
     */
    private static String adUnitId(ViewGroup adPlace, int index) {
        return ReflectionHelpers.getField(adPlace.getChildAt(index), "adUnitId");
    }

    @Test
    public void launcherShowsSplashThenOpensMainAndCloses() {
        // The manifest's launcher entry must resolve to the splash screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertNotNull(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0));
        // Nothing is started before the delay has run.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Three seconds of looper time passes the two-second delay and runs the posted handover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsArticlesOfCategory568AndBannerAskedOnEachResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        // These checks run straight after create, before any answer has arrived: the loader with
        // its AllianceLoader is showing and the list is hidden.
        LinearLayout loader = main.findViewById(R.id.containerLL);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertTrue(loader.getChildAt(0) instanceof AllianceLoader);
        assertEquals(View.GONE, list.getVisibility());

        listed(controller);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(main, 0).itemView;
        assertEquals("Five drills for a sharper first touch", text(first, R.id.title));
        assertEquals("2026-12-14", text(first, R.id.titledate));
        Host.waitFor(() -> ((ImageView) first.findViewById(R.id.itemimage11)).getDrawable() != null);
        assertNotNull(((ImageView) first.findViewById(R.id.itemimage11)).getDrawable());
        LinearLayout banner = main.findViewById(R.id.adView);
        // The banner's unit id comes from the ad settings in the served data.
        assertEquals("ca-app-pub-525/banner-1", adUnitId(banner, 0));

        View firstBanner = banner.getChildAt(0);
        // Pause followed by resume makes the screen request a fresh banner. The old view is
        // replaced rather than added to, so the count stays at one.
        controller.pause().resume();
        Host.waitFor(() -> banner.getChildAt(0) != firstBanner);
        assertNotSame(firstBanner, banner.getChildAt(0));
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void checkedErrorsShowTheirMessages() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes isInternetAvailable return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Check your Internet Connectivity", dialogMessage());
        // One second of looper time shows that, while offline, no list adapter or banner appears
        // later.
        long second = System.currentTimeMillis() + 1000;
        Host.waitFor(() -> System.currentTimeMillis() > second);
        assertNull(((RecyclerView) offline.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals(0, ((ViewGroup) offline.findViewById(R.id.adView)).getChildCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The network is back, but the answer lists no apps and no contents. The screen reports
        // this as an error and leaves the banner slot empty.
        NewsServer noSuchApp = Host.serve("{\"apps\": [], \"contents\": []}");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && "Something went wrong".equals(dialogMessage()));
            assertEquals("Something went wrong", dialogMessage());
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.adView)).getChildCount());
        } finally {
            noSuchApp.stop();
        }

        // The server is stopped at once, so requests fail outright; the loader must still hide and
        // the same message must show.
        Host.serve("{}").stop();
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loader = failed.findViewById(R.id.containerLL);
        Host.waitFor(() -> loader.getVisibility() == View.GONE);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals("Something went wrong", dialogMessage());
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void adIdsArePickedByTypeAndKey() throws Exception {
        // Clearing the ids first means only this test's answer can fill them.
        MainActivity.banner_id1 = MainActivity.banner_id2 = MainActivity.fullscreen_id1 = MainActivity.fullscreen_id2 = "";
        // An id is taken only when both ad_type and ad_key match exactly, case included. Banner
        // with Banner 1 gives b1, and full_screen with Full Screen 1 gives f1. The video entry
        // under Banner 2 and the lower-case full screen 2 key are both skipped, which leaves
        // banner_id2 and fullscreen_id2 empty.
        NewsServer crossed = Host.serve("{\"apps\": [{\"app_id\": \"525\", \"admob\": ["
                + "{\"ad_type\": \"Banner\", \"ad_key\": \"Banner 1\", \"ad_value\": \"b1\"},"
                + "{\"ad_type\": \"video\", \"ad_key\": \"Banner 2\", \"ad_value\": \"wrong type\"},"
                + "{\"ad_type\": \"full_screen\", \"ad_key\": \"Full Screen 1\", \"ad_value\": \"f1\"},"
                + "{\"ad_type\": \"full_screen\", \"ad_key\": \"full screen 2\", \"ad_value\": \"wrong key\"}]}],"
                + " \"contents\": []}");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup banner = main.findViewById(R.id.adView);
            Host.waitFor(() -> banner.getChildCount() > 0);
            assertEquals("b1", adUnitId(banner, 0));
            assertEquals("b1", MainActivity.banner_id1);
            assertEquals("f1", MainActivity.fullscreen_id1);
            assertEquals("", MainActivity.banner_id2);
            assertEquals("", MainActivity.fullscreen_id2);
        } finally {
            crossed.stop();
        }
    }

    @Test
    public void menuSlidesDrawerInAndBackImageSlidesItOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View drawer = main.findViewById(R.id.navdraw);
        // The drawer starts hidden. The menu button shows it and backImage hides it again.
        assertEquals(View.GONE, drawer.getVisibility());
        main.findViewById(R.id.menubtn).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        main.findViewById(R.id.backImage).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void aboutClosesDrawerAndOpensAboutUsAfterAnyLoadedAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menubtn).performClick();
        main.findViewById(R.id.about).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.navdraw).getVisibility());
        // 800 ms of looper time runs before each check, so any start that the tap posted has
        // already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AdListener ad = Host.loadFullScreenAd();
        main.findViewById(R.id.about).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // With an ad loaded, the tap only shows the ad. About opens once the listener receives
        // onAdClosed.
        assertNull(shadowOf(main).getNextStartedActivity());
        ad.onAdClosed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // AboutUsActivity places one banner in its adView slot.
        assertEquals(1, ((ViewGroup) about.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void rateAcceptOpensStorePageAndCancelOnlyCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog rate = rate(main);
        assertEquals("Rate us", ((TextView) rate.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accept opens the market: URI for the package and dismisses the dialog.
        assertEquals(Uri.parse("market://details?id=football.news.footballtips"), shadowOf(main).getNextStartedActivity().getData());
        assertFalse(rate.isShowing());

        rate = rate(main);
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(rate.isShowing());

        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(storePage, browser);
        // With activity checking on, starting an intent that nothing resolves throws. Only the
        // https store page is resolvable here, so the test expects accept to end on that web URL.
        shadowOf(app).checkActivities(true);
        rate(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(STORE), shadowOf(main).getNextStartedActivity().getData());
    }

    private static AlertDialog rate(MainActivity main) {
        main.findViewById(R.id.rate).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareHandsStoreLinkToShareSheet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.share).performClick();
        // The chooser is recorded on the application, which fits shareApp adding
        // FLAG_ACTIVITY_NEW_TASK to the chooser.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pictureTapOpensArticleAfterAnyLoadedAdAndRowTapDoesNothing() throws Exception {
        MainActivity main = listed();
        // A tap on the row itself starts nothing; only the picture, itemimage11, opens the
        // article.
        row(main, 0).itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        row(main, 0).itemView.findViewById(R.id.itemimage11).performClick();
        // The extras are the row's id, title, image URL and date, the same four that
        // DetailTitle1Test sends.
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailTitle1.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("cat_id"));
        assertEquals("Five drills for a sharper first touch", article.getStringExtra("cat_name"));
        assertEquals("http://newsapp.example/images/ball.png", article.getStringExtra("imgurl"));
        assertEquals("2026-12-14", article.getStringExtra("datefinal"));

        // With an ad loaded, the picture tap on row 1 waits, and closing the ad starts article
        // 102.
        AdListener ad = Host.loadFullScreenAd();
        row(main, 1).itemView.findViewById(R.id.itemimage11).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        ad.onAdClosed();
        article = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailTitle1.class.getName(), article.getComponent().getClassName());
        assertEquals("102", article.getStringExtra("cat_id"));
    }

    @Test
    public void startTakesThePushToken() {
        // Emptying the token first means a non-empty value proves that this start set it.
        MainActivity.token = "";
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(MainActivity.token.isEmpty());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), MainActivity.token);
    }
}
