package football.news.footballtips;

import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's surroundings in a run: the news-server stand-in, with the JVM's proxy pointed at it,
 * and the main looper run while the app waits for the network.
 */
final class Host {

    private static NewsServer news;

    private Host() {
    }

    /** Points the app at the stand-in serving stubs/newsserver/news.json. */
    static void serveNews() throws IOException {
        if (news == null) {
            news = new NewsServer(0, NewsServer.DIR + "news.json");
        }
        pointAt(news);
    }

    /** Points the app at a stand-in of its own serving this data; stop it after the test. */
    static NewsServer serve(String json) throws IOException {
        File data = File.createTempFile("news", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), json.getBytes("UTF-8"));
        return pointAt(new NewsServer(0, data.getPath()));
    }

    private static NewsServer pointAt(NewsServer server) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main looper, its clock too, until done or ten seconds have passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Plays the ad service: the full-screen ad the app made is loaded from now on. Returns the app's
     * listener, whose onAdClosed the test calls as the user closes the ad.
     */
    static AdListener loadFullScreenAd() {
        AdListener listener = ReflectionHelpers.getField(SplashScreenActivity.mInterstitialAd, "adListener");
        SplashScreenActivity.mInterstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean isLoaded() {
                return true;
            }
        };
        return listener;
    }
}
