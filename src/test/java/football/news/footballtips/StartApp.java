/*
 * Runs the app under Robolectric as a launcher would. After Host.serveNews(), the splash is built
 * from the package's launch intent, and MainActivity is built from the intent the splash started
 * within three looper seconds. Once the list has rows, each row's title and date are printed.
 */
package football.news.footballtips;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would, against the news-server stand-in, and prints what the main
 * screen shows. Asserts nothing; the test command leaves it out (mvn -q test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.serveNews();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The paused main looper runs posted tasks only as its clock moves, so a splash delay of
        // up to three seconds fires here. Without this, next is null and the print below throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Child views are only the rows the RecyclerView has laid out, not every adapter item, so
        // only rows that fit are printed.
        Host.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " | "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.titledate)).getText());
        }
    }
}
