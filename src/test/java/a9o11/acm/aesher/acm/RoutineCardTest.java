/*
 * Checks the timetable card against the device clock. It opens on today's weekday with that day's
 * two class pictures, or is hidden on Sunday, and each tap moves to the next day.
 */
package a9o11.acm.aesher.acm;

import static a9o11.acm.aesher.acm.TestViews.idleUntil;
import static a9o11.acm.aesher.acm.TestViews.resId;
import static org.junit.Assert.assertEquals;

import a9o11.acm.aesher.acm.activity.MainActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RoutineCardTest
{
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since SUNDAY is 1 and SATURDAY is 7.
     */
    private static final String[] DAYS={"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
    /**
     * Uses the same index as DAYS. Sunday's row is empty because the card never shows that day.
     */
    private static final int[][] CLASSES={{},{R.drawable.photoshop,R.drawable.datascience},
            {R.drawable.python,R.drawable.python},{R.drawable.clang,R.drawable.clang},
            {R.drawable.python,R.drawable.python},{R.drawable.android,R.drawable.web},
            {R.drawable.android,R.drawable.android}};

    @Test
    public void showsTodayAndStepsADayPerTapWrappingSaturdayToMonday() throws Exception
    {
        MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
        View card=activity.findViewById(R.id.timetable);
        TextView day=activity.findViewById(R.id.day);
        Calendar now=Calendar.getInstance();
        int date=now.get(Calendar.DAY_OF_WEEK);
        // "EEEE" gives the full weekday name in the default locale, which matches DAYS here.
        assertEquals(new SimpleDateFormat("EEEE").format(now.getTime()),day.getText().toString());
        if(date==Calendar.SUNDAY)
            assertEquals(View.GONE,card.getVisibility());
        else
            assertClasses(activity,date);

        for(int tap=0;tap<7;tap++) {
            // The card cycles through Monday to Saturday only. Starting on Sunday, seven taps give
            // Monday, Tuesday, Wednesday, Thursday, Friday, Saturday and then Monday again.
            date=date==Calendar.SATURDAY?Calendar.MONDAY:date+1;
            card.performClick();
            assertEquals(DAYS[date-1],day.getText().toString());
        }
        assertClasses(activity,date);
    }

    private static void assertClasses(MainActivity activity,int date) throws InterruptedException
    {
        ImageView class1=activity.findViewById(R.id.image1);
        ImageView class2=activity.findViewById(R.id.image2);
        // The pictures change in the background after a tap, so the test waits until both match,
        // for at most 5 s, before asserting.
        idleUntil(()->resId(class1)==CLASSES[date-1][0]&&resId(class2)==CLASSES[date-1][1]);
        assertEquals(CLASSES[date-1][0],resId(class1));
        assertEquals(CLASSES[date-1][1],resId(class2));
    }
}
