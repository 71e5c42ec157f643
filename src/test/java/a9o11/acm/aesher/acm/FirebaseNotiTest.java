/*
 * Tests the FirebaseNoti messaging service by calling onMessageReceived directly with
 * RemoteMessages built from bundles. It then reads the notifications Robolectric recorded to check
 * their text, channel and tap action.
 */
package a9o11.acm.aesher.acm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a9o11.acm.aesher.acm.activity.MainActivity;
import a9o11.acm.aesher.acm.constants.FirebaseNoti;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotiTest
{
    @Test
    public void eachMessagePostsANotificationThatOpensTheApp() throws Exception
    {
        FirebaseNoti service=Robolectric.buildService(FirebaseNoti.class).create().get();
        service.onMessageReceived(message("Hackathon","Starts at 9"));
        service.onMessageReceived(message("Workshop","Moved to Lab 3"));
        // A data-only message has no notification part to show.
        Bundle data=new Bundle();
        data.putString("room","Lab 3");
        // This bundle has only data keys, so the service must skip it. That is why only two
        // notifications are expected below.
        service.onMessageReceived(new RemoteMessage(data));

        Application app=RuntimeEnvironment.getApplication();
        List<Notification> posted=shadowOf((NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2,posted.size());
        for(Notification notification:posted) {
            String title=notification.extras.getString(Notification.EXTRA_TITLE);
            // The order of posted notifications is not assumed. Each one's text is matched against
            // its own title.
            assertEquals(title.equals("Hackathon")?"Starts at 9":"Moved to Lab 3",notification.extras.getString(Notification.EXTRA_TEXT));
            assertEquals("my_channel_01",notification.getChannelId());
        }
        // Firing the tap intent must start MainActivity, which the application's shadow records.
        posted.get(0).contentIntent.send();
        assertEquals(MainActivity.class.getName(),shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static RemoteMessage message(String title,String body)
    {
        Bundle bundle=new Bundle();
        // With "gcm.n.e" set to "1", RemoteMessage treats the bundle as having a notification
        // part. Its title and body come from the "gcm.n.title" and "gcm.n.body" keys.
        bundle.putString("gcm.n.e","1");
        bundle.putString("gcm.n.title",title);
        bundle.putString("gcm.n.body",body);
        return new RemoteMessage(bundle);
    }
}
