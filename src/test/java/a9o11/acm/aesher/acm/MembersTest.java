/*
 * Tests the members screen reached through MainActivity: the counts in its two lists, the content
 * of one row, and what a tap on a row's body does. The tap places a call only when CALL_PHONE is
 * granted, and shows a toast otherwise.
 */
package a9o11.acm.aesher.acm;

import static a9o11.acm.aesher.acm.TestViews.bind;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a9o11.acm.aesher.acm.activity.MainActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembersTest
{
    private MainActivity activity;

    @Before
    public void openMembers()
    {
        activity=Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.showMembers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the screen's permission request, so only what a tap starts is left.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void listsMembersAndMentorsAndAsksToCall()
    {
        RecyclerView members=activity.findViewById(R.id.labour);
        RecyclerView mentors=activity.findViewById(R.id.teacher);
        // There are 12 members and 5 mentors, so position 4 below is the last mentor.
        assertEquals(12,members.getAdapter().getItemCount());
        assertEquals(5,mentors.getAdapter().getItemCount());
        View row=bind(mentors,4);
        assertEquals("Kabir Nair",((TextView)row.findViewById(R.id.person)).getText().toString());
        assertEquals("Design and Multimedia",((TextView)row.findViewById(R.id.designation)).getText().toString());
        // Opening the screen asks for CALL_PHONE. That request is what openMembers clears from the
        // started activities.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void tapDialsTheRowWhenGranted()
    {
        // The grant is given before the tap because the permission is checked when the row is
        // tapped, not when it is bound.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        bind(activity.findViewById(R.id.labour),1).findViewById(R.id.body).performClick();
        Intent call=shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL,call.getAction());
        // Row 1 is the second member, and it dials that member's number through ACTION_CALL.
        assertEquals("tel:+910000000002",call.getDataString());
    }

    @Test
    public void tapWithoutPermissionOnlyToasts()
    {
        bind(activity.findViewById(R.id.labour),1).findViewById(R.id.body).performClick();
        // null means nothing was started after the clear in openMembers. Without the permission,
        // the tap only shows the toast.
        assertEquals(null,shadowOf(activity).getNextStartedActivity());
        assertEquals("Please give the app calling permission",ShadowToast.getTextOfLatestToast());
    }
}
