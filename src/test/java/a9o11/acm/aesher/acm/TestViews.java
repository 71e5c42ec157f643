package a9o11.acm.aesher.acm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the screen tests. */
final class TestViews
{
    /** Creates a row with the list's adapter and binds it to the position. */
    @SuppressWarnings("unchecked")
    static View bind(RecyclerView list,int position)
    {
        RecyclerView.Adapter adapter=list.getAdapter();
        RecyclerView.ViewHolder holder=adapter.createViewHolder(list,0);
        adapter.bindViewHolder(holder,position);
        return holder.itemView;
    }

    /** The drawable resource the view shows: -1 for a picture not from a resource, 0 for none. */
    static int resId(ImageView image)
    {
        return image.getDrawable()==null?0:shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Types the feedback, taps help and returns the last toast once the send has finished. */
    static String sendFeedback(Activity activity,String text) throws InterruptedException
    {
        ((TextView)activity.findViewById(R.id.about)).setText(text);
        activity.findViewById(R.id.help).performClick();
        idleUntil(()->!"Sending..".equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper, letting background work (the send, Picasso) go on, until done or 5 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException
    {
        for(int t=0;t<100&&!done.getAsBoolean();t++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
