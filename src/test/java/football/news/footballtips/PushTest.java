/*
 * Feeds RemoteMessage objects directly into the app's Firebase services under Robolectric and
 * reads back what they post or log. A message with a notification body yields one notification
 * with a fixed title, that body as its text, and a content intent that opens MainActivity. A
 * data-only message posts nothing. A token refresh writes a log line under the tag new token.
 */
package football.news.footballtips;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import football.news.footballtips.utils.MyFirebaseInstanceIDService;
import football.news.footballtips.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final NotificationManager notifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void notificationPayloadPostsNotificationOpeningMain() {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("push", Collections.<String, String>emptyMap(), "Kick-off at eight"));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("You have new notification", shadowOf(posted.get(0)).getContentTitle());
        assertEquals("Kick-off at eight", shadowOf(posted.get(0)).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("push", Collections.singletonMap("match", "568"), null));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void tokenRefreshLogsThatATokenWasReceived() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // Only the first log entry under the tag is checked.
        assertEquals("received", ShadowLog.getLogsForTag("new token").get(0).msg);
    }
}
