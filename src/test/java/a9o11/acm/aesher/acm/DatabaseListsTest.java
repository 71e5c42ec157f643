/*
 * Robolectric tests of the events strip on the home screen and the notifications list. Each test
 * writes its own JSON database into a temporary file and points the "firebase.database.file"
 * property at it before the activity is built, so the first read sees it. resetDatabase clears the
 * property so later tests fall back to the default file.
 */
package a9o11.acm.aesher.acm;

import static a9o11.acm.aesher.acm.TestViews.bind;
import static a9o11.acm.aesher.acm.TestViews.idleUntil;
import static a9o11.acm.aesher.acm.TestViews.resId;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a9o11.acm.aesher.acm.activity.MainActivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DatabaseListsTest
{
    @Rule
    public TemporaryFolder folder=new TemporaryFolder();

    @After
    public void resetDatabase()
    {
        System.clearProperty("firebase.database.file");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eventsStripShowsFirstTwentyInKeyOrder() throws Exception
    {
        JSONObject events=new JSONObject();
        // Integer keys first by value, then the others as strings.
        String[] keys={"b","10","a","2"};
        for(String key:keys)
            events.put(key,event(key,1));
        for(int i=100;i<120;i++)
            events.put("z"+i,event("z"+i,1));
        // Key "1" sorts first but is hidden, so position 0 has no readable name and the loop below
        // starts at 1.
        events.put("1",event("hidden",0));
        // Only event "2" gets a picture file that exists. Every other URL points to a file that
        // does not exist.
        events.getJSONObject("2").put("url",new File("src/main/res/drawable/web.png").toURI().toString());
        RecyclerView strip=start(new JSONObject().put("Events",events)).findViewById(R.id.recyclerView);

        // 20 of the 25 children are shown, so the strip takes only the first twenty in key order.
        assertEquals(20,strip.getAdapter().getItemCount());
        String[] order={"1","2","10","a","b","z100"};
        for(int i=1;i<order.length;i++)
            assertEquals("party "+order[i],text(bind(strip,i),R.id.name));
        View card=bind(strip,1);
        assertEquals("date 2",text(card,R.id.date));
        // Picasso: a picture it can read is shown, a missing one ends on the acm drawable.
        ImageView missing=strip.getChildAt(0).findViewById(R.id.image);
        ImageView loaded=strip.getChildAt(1).findViewById(R.id.image);
        // A loaded file gives -1 because its drawable does not come from a resource. The wait
        // allows the background load to finish.
        idleUntil(()->resId(missing)==R.drawable.acm&&resId(loaded)==-1);
        assertEquals(R.drawable.acm,resId(missing));
        assertEquals(-1,resId(loaded));
        // Tapping the card is expected to open the event's story URL in a VIEW intent.
        card.findViewById(R.id.parentPanel).performClick();
        Intent opened=shadowOf((MainActivity)strip.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW,opened.getAction());
        assertEquals("https://chapter.example/story/2",opened.getDataString());

        // A row that hid one event's text shows the next event's text when it is reused.
        RecyclerView.Adapter adapter=strip.getAdapter();
        RecyclerView.ViewHolder row=adapter.createViewHolder(strip,0);
        adapter.bindViewHolder(row,0);
        // Position 0 is the event with visible 0, so both text views go GONE.
        assertEquals(View.GONE,row.itemView.findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE,row.itemView.findViewById(R.id.date).getVisibility());
        // Rebinding the same holder to a visible event must set VISIBLE back. If it did not, the
        // reused row would stay blank.
        adapter.bindViewHolder(row,1);
        assertEquals(View.VISIBLE,row.itemView.findViewById(R.id.name).getVisibility());
        assertEquals(View.VISIBLE,row.itemView.findViewById(R.id.date).getVisibility());
    }

    @Test
    public void notificationsListShowsFirstTenWithPriorityColours() throws Exception
    {
        JSONObject notes=new JSONObject();
        // Keys "na" to "nl" sort as plain strings, so the first ten are i = 0 to 9 and position i
        // matches note i. Priorities cycle through 0, 1, 2.
        for(int i=0;i<12;i++)
            notes.put("n"+(char)('a'+i),new JSONObject().put("from","from "+i).put("message","message "+i)
                    .put("date",i+"1.12.2026").put("priority",i%3));
        MainActivity activity=start(new JSONObject().put("Notification",notes));
        // The tap commits a fragment transaction, and idling the main looper runs it so the list
        // exists.
        activity.findViewById(R.id.showNotifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list=activity.findViewById(R.id.notifications);

        assertEquals(10,list.getAdapter().getItemCount());
        // Each row is a pair for one priority: the card background, then the date text colour.
        int[][] colours={{R.color.defaultCard,R.color.colorAccent},{R.color.yellowCard,R.color.textLight},
                {R.color.redCard,R.color.textLight}};
        for(int i=0;i<3;i++) {
            View card=bind(list,i);
            assertEquals("from "+i,text(card,R.id.from));
            assertEquals("message "+i,text(card,R.id.message));
            // The card is expected to show the day alone, for example "01" from "01.12.2026".
            assertEquals(i+"1",text(card,R.id.date));
            assertEquals(ContextCompat.getColor(activity,colours[i][0]),((CardView)card).getCardBackgroundColor().getDefaultColor());
            assertEquals(ContextCompat.getColor(activity,colours[i][1]),((TextView)card.findViewById(R.id.date)).getCurrentTextColor());
        }
    }

    private static JSONObject event(String name,int visible) throws Exception
    {
        return new JSONObject().put("url","file:///nonexistent/"+name+".png").put("party","party "+name)
                .put("date","date "+name).put("story","https://chapter.example/story/"+name).put("visible",visible);
    }

    /**
     * The file must be written and the property set before buildActivity, because the screens read
     * the database while the activity is set up.
     */
    private MainActivity start(JSONObject database) throws Exception
    {
        File file=folder.newFile("database.json");
        Files.write(file.toPath(),database.toString().getBytes("UTF-8"));
        System.setProperty("firebase.database.file",file.getPath());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View view,int id)
    {
        return ((TextView)view.findViewById(id)).getText().toString();
    }
}
