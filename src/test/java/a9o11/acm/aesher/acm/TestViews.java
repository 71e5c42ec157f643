package a9o11.acm.aesher.acm;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
}
