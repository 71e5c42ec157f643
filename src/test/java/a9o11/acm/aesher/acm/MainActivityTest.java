/*
 * Walks MainActivity through its three screens, checking which fragment fills the container after
 * each tap.
 */
package a9o11.acm.aesher.acm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a9o11.acm.aesher.acm.activity.MainActivity;
import a9o11.acm.aesher.acm.fragments.Feedback;
import a9o11.acm.aesher.acm.fragments.Home;
import a9o11.acm.aesher.acm.fragments.Members;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void opensOnHomeAndSwitchesScreens()
    {
        MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
        // No idle is needed here. setup() takes the activity through start, where the fragment
        // transaction from onCreate has already run.
        assertTrue(shown(activity) instanceof Feedback);
        activity.findViewById(R.id.showNotifications).performClick();
        // commit() only queues the replace. Without running the main looper, the container would
        // still hold the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof Home);
        activity.findViewById(R.id.showMembers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof Members);
        activity.findViewById(R.id.showHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof Feedback);
    }

    private static Object shown(MainActivity activity)
    {
        // findFragmentById returns the fragment currently placed in the container view.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
