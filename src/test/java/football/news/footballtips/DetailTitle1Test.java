/*
 * Runs DetailTitle1 under Robolectric against the local news server that Host selects before each
 * test. article() opens article 101 with the same extras the main list sends, then runs the looper
 * until the related list shows a row, so each test starts from a loaded screen. The tests check
 * the header, the content blocks and the related list; the error dialog shown for a missing
 * article or a failed request; the related tap, which either replaces the screen at once or waits
 * for a loaded full-screen ad to close; and that back finishes the screen.
 */
package football.news.footballtips;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTitle1Test {

    /**
     * Re-pointing before each test matters because a test that serves its own data moves the JVM
     * proxy away from the shared server.
     */
    @Before
    public void serveNews() throws Exception {
        Host.serveNews();
    }

    /** DetailTitle1 for article 101, as the main list's picture tap hands it over, once it has arrived. */
    private static DetailTitle1 article() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailTitle1.class)
                .putExtra("cat_id", "101")
                .putExtra("cat_name", "Five drills for a sharper first touch")
                .putExtra("imgurl", "http://newsapp.example/images/ball.png")
                .putExtra("datefinal", "2026-12-14");
        DetailTitle1 article = Robolectric.buildActivity(DetailTitle1.class, intent).setup().get();
        RecyclerView related = article.findViewById(R.id.similarrecycle);
        // waitFor gives up silently after ten seconds, so if the related list never loads, the
        // later assertions fail rather than the wait itself.
        Host.waitFor(() -> related.findViewHolderForAdapterPosition(0) != null);
        return article;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void articleShowsDateBlocksInOrderRelatedAndBanner() throws Exception {
        DetailTitle1 article = article();
        assertEquals("Five drills for a sharper first touch", text(article.findViewById(R.id.title)));
        assertEquals("2026-12-14", text(article.findViewById(R.id.date)));
        assertEquals(View.GONE, article.findViewById(R.id.containerLL).getVisibility());
        assertEquals(View.VISIBLE, article.findViewById(R.id.rltdtxt).getVisibility());

        ViewGroup blocks = article.findViewById(R.id.linmain);
        assertEquals(View.VISIBLE, blocks.getVisibility());
        // The image block yields two views, the picture and its caption from sort_image_title. The
        // expected blocks, text, image and text, therefore give four children.
        assertEquals(4, blocks.getChildCount());
        assertEquals("Control the ball before you pass it.", text(blocks.getChildAt(0)));
        assertEquals(ContextCompat.getColor(article, R.color.colorPrimaryDark),
                ((TextView) blocks.getChildAt(0)).getCurrentTextColor());
        assertTrue(blocks.getChildAt(1) instanceof ImageView);
        assertEquals("Wall passes", text(blocks.getChildAt(2)));
        assertEquals(Color.BLUE, ((TextView) blocks.getChildAt(2)).getCurrentTextColor());
        assertEquals("Ten minutes a day, both feet.", text(blocks.getChildAt(3)));
        ImageView header = article.findViewById(R.id.itemimage11);
        ImageView picture = (ImageView) blocks.getChildAt(1);
        // Pictures load asynchronously, so the looper runs until both the header and the block
        // picture have drawables.
        Host.waitFor(() -> header.getDrawable() != null && picture.getDrawable() != null);
        assertNotNull(header.getDrawable());
        assertNotNull(picture.getDrawable());

        RecyclerView related = article.findViewById(R.id.similarrecycle);
        assertEquals(3, related.getAdapter().getItemCount());
        View first = related.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("How to read a keeper's dive", text(first.findViewById(R.id.title)));
        // The banner slot holds exactly the one ad view that the screen adds.
        assertEquals(1, ((ViewGroup) article.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void missingArticleOrFailedRequestHidesLoaderAndShowsError() throws Exception {
        // The test name marks 999 as an id with no article in the served data, so the screen shows
        // the error.
        showsError("999");
        // Starting a server and stopping it at once leaves the proxy on a closed port, so the
        // request itself fails.
        Host.serve("{}").stop();
        showsError("101");
    }

    private static void showsError(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailTitle1.class).putExtra("cat_id", id);
        DetailTitle1 article = Robolectric.buildActivity(DetailTitle1.class, intent).setup().get();
        View loader = article.findViewById(R.id.containerLL);
        Host.waitFor(() -> loader.getVisibility() == View.GONE);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals("Something went wrong", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        // Reset clears the remembered latest dialog, so the second call reads its own dialog and
        // not the first one.
        ShadowDialog.reset();
    }

    @Test
    public void relatedTapReplacesArticleAfterAnyLoadedAd() throws Exception {
        DetailTitle1 article = article();
        RecyclerView related = article.findViewById(R.id.similarrecycle);
        // With no ad loaded, the tap starts the next DetailTitle1 immediately and finishes this
        // one, replacing it instead of stacking a new screen on top.
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(DetailTitle1.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("cat_id"));
        assertEquals("How to read a keeper's dive", next.getStringExtra("cat_name"));
        assertTrue(article.isFinishing());

        article = article();
        related = article.findViewById(R.id.similarrecycle);
        // Once the ad reports loaded, the tap is expected to only show it. The returned listener
        // is the one the app registered, so calling it stands for the user closing the ad.
        AdListener ad = Host.loadFullScreenAd();
        related.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(article).getNextStartedActivity());
        assertFalse(article.isFinishing());
        // Closing the ad is what finally starts article 103, the second related row.
        ad.onAdClosed();
        assertEquals("103", shadowOf(article).getNextStartedActivity().getStringExtra("cat_id"));
        assertTrue(article.isFinishing());
    }

    @Test
    public void backClosesTaskOnMainAndReturnsFromAboutAndArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.onBackPressed();
        assertTrue(about.isFinishing());
        DetailTitle1 article = article();
        article.onBackPressed();
        assertTrue(article.isFinishing());
    }
}
