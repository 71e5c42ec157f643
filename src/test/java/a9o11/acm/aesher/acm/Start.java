package a9o11.acm.aesher.acm;

import static a9o11.acm.aesher.acm.TestViews.sendFeedback;
import static org.robolectric.Shadows.shadowOf;

import a9o11.acm.aesher.acm.activity.MainActivity;
import a9o11.acm.aesher.acm.constants.Others;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, not a test: mvn test -Dtest=Start. Robolectric launches MainActivity on
 * the database file (-Dfirebase.database.file, by default stubs/database.json), prints the text of
 * each screen and, given -Dfeedback=text, sends that text from the home screen to -Dfeedback.url
 * (by default the feedback stand-in on http://127.0.0.1:8080/feedback).
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start() throws InterruptedException
    {
        Others.feedbackWebsite=System.getProperty("feedback.url","http://127.0.0.1:8080/feedback");
        MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
        String feedback=System.getProperty("feedback");
        if(feedback!=null)
            System.out.println("Toast: "+sendFeedback(activity,feedback));
        for(int id:new int[]{R.id.showHome,R.id.showNotifications,R.id.showMembers}) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== "+((TextView)activity.findViewById(id)).getText()+" ==");
            print(activity.findViewById(R.id.container));
        }
    }

    private static void print(View view)
    {
        if(view instanceof TextView&&view.isShown()&&((TextView)view).length()>0)
            System.out.println(((TextView)view).getText());
        if(view instanceof ViewGroup)
            for(int i=0;i<((ViewGroup)view).getChildCount();i++)
                print(((ViewGroup)view).getChildAt(i));
    }
}
