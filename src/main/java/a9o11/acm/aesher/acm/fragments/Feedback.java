/*
 * Builds a page with three parts: a help box whose text is sent in the background by mailAsync, a
 * horizontal strip of up to 20 events read live from the Firebase Events node, and a weekly
 * timetable that shows two class pictures for a day. onCreateView wires up all three, but the
 * Firebase adapter it creates only delivers data between onStart and onStop. The date field is
 * shared by the first weekday switch, the timetable's click handler and changer, so it tracks the
 * day the timetable is showing.
 */
package a9o11.acm.aesher.acm.fragments;

import a9o11.acm.aesher.acm.R;
import a9o11.acm.aesher.acm.adapters.mailAsync;
import a9o11.acm.aesher.acm.constants.Events;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Feedback extends Fragment
{
    TextView events;
    TextView textView;
    Button button;
    CardView routine;
    RecyclerView recyclerView;

    /**
     * Created in onCreateView; onStart and onStop use it, which works because a fragment's view is
     * created before the fragment starts.
     */
    FirebaseRecyclerAdapter<Events,EventsRecyclerView> adapter;
    DatabaseReference mDatabase;
    AsyncTask<Void, Void, Void> mail;
    TextView today;
    ImageView class1;
    ImageView class2;

    /**
     * Calendar day-of-week constant, from SUNDAY = 1 to SATURDAY = 7, for the day the timetable
     * shows; it is set from today's date and moved forward by taps.
     */
    int date;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v=inflater.inflate(R.layout.fragment_feedback, container, false);

        events=v.findViewById(R.id.eventsFont);
        routine=v.findViewById(R.id.timetable);
        button=v.findViewById(R.id.help);
        textView=v.findViewById(R.id.about);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only a truly empty field is rejected; text made of spaces alone is still sent.
                if(textView.getText().toString().isEmpty())
                    Toast.makeText(getContext(),"Can't help you if you don't say anything",Toast.LENGTH_SHORT).show();
                else{
                    // The text is read before the field is cleared, so the message that is sent
                    // keeps what the user typed.
                    String message=textView.getText().toString();
                    textView.setText("");
                    Toast.makeText(getContext(),"Sending..",Toast.LENGTH_SHORT).show();
                    // mailAsync is given a result callback and the message; the callback's boolean
                    // shows a success toast when true and a centred error toast when false.
                    mail=new mailAsync((output -> {
                        if(output)
                            Toast.makeText(getContext(),"We have received your feedback",Toast.LENGTH_SHORT).show();
                        else {
                            Toast toast=Toast.makeText(getContext(),"Sorry there was a problem connecting",Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }),message).execute();
                }

            }
        });
        Typeface customFont = Typeface.createFromAsset(getActivity().getAssets(),"fonts/BrandonGrotesque-Regular.ttf");
        events.setTypeface(customFont);

        recyclerView=v.findViewById(R.id.recyclerView);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        // Changes to the items don't resize the strip itself, which lets RecyclerView skip
        // measuring it again on updates.
        recyclerView.setHasFixedSize(true);

        mDatabase= FirebaseDatabase.getInstance().getReference("Events");
        // Keeps a local copy of the Events node in sync, so the strip can fill from disk when the
        // device is offline.
        mDatabase.keepSynced(true);
        // With no orderBy call, the first 20 children are taken in key order, and any later events
        // are not shown.
        Query query=mDatabase.limitToFirst(20);
        FirebaseRecyclerOptions<Events> options=new FirebaseRecyclerOptions.Builder<Events>()
                .setQuery(query,Events.class)
                .build();

        adapter=new FirebaseRecyclerAdapter<Events, EventsRecyclerView>(options) {
            @Override
            protected void onBindViewHolder(final EventsRecyclerView holder, int position, final Events model)
            {
                // The image is first requested from Picasso's offline cache only; on a miss the
                // callback's onError takes over, and onSuccess has nothing more to do.
                Picasso.with(getContext()).load(model.getUrl()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.background).error(R.drawable.logo).fit().centerCrop().into(holder.back, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {

                    }

                    @Override
                    public void onError()
                    {
                        // Not in the offline cache, load it from the network
                        Picasso.with(getContext()).load(model.getUrl()).placeholder(R.drawable.background).error(R.drawable.acm).fit().centerCrop().into(holder.back);
                    }
                });
                // A visible value of 0 hides the party name and date, and any other value shows
                // them. Both branches set visibility because a recycled holder keeps the state
                // left by the event it showed before.
                if(model.getVisible()==0)
                {
                    holder.name.setVisibility(View.GONE);
                    holder.date.setVisibility(View.GONE);
                }
                else{
                    holder.name.setVisibility(View.VISIBLE);
                    holder.date.setVisibility(View.VISIBLE);
                    holder.name.setText(model.getParty());
                    holder.date.setText(model.getDate());

                }
                // A fresh listener is set on each bind, so the recycled panel opens this event's
                // story link, parsed as a URI and opened with ACTION_VIEW.
                holder.facebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {

                        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getStory()));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public EventsRecyclerView onCreateViewHolder(ViewGroup parent, int viewType)
            {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event,parent,false);
                return new EventsRecyclerView(view);
            }
        };
        recyclerView.setAdapter(adapter);



        today=v.findViewById(R.id.day);
        class1=v.findViewById(R.id.image1);
        class2=v.findViewById(R.id.image2);
        Calendar calendar;
        Date now=new Date();
        SimpleDateFormat simpleDateformat=new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
        today.setTypeface(customFont);
        // This formatter uses the device's default locale, while changer writes fixed English
        // names, so the first label and later labels may be in different languages.
        today.setText(simpleDateformat.format(now));

        calendar=Calendar.getInstance();
        calendar.setTime(now);
        // Example: on a Wednesday DAY_OF_WEEK is 4, so date becomes 4 and the switch below puts
        // the clang picture in both slots.
        date=calendar.get(Calendar.DAY_OF_WEEK);
        switch (calendar.get(Calendar.DAY_OF_WEEK))
        {
            // On Sunday the whole timetable card is hidden, so it cannot be tapped that day.
            case Calendar.SUNDAY:
                routine.setVisibility(View.GONE);
                break;

            case Calendar.MONDAY:
                setPicture(R.drawable.photoshop,class1);
                setPicture(R.drawable.datascience,class2);
                break;

            case Calendar.TUESDAY:
                setPicture(R.drawable.python,class1);
                setPicture(R.drawable.python,class2);
                break;

            case Calendar.WEDNESDAY:
                setPicture(R.drawable.clang,class1);
                setPicture(R.drawable.clang,class2);
                break;
            case Calendar.THURSDAY:
                setPicture(R.drawable.python,class1);
                setPicture(R.drawable.python,class2);
                break;
            case Calendar.FRIDAY:
                setPicture(R.drawable.android,class1);
                setPicture(R.drawable.web,class2);
                break;
            case Calendar.SATURDAY:
                setPicture(R.drawable.android,class1);
                setPicture(R.drawable.android,class2);
                break;
        }
        // Each tap moves one day forward and wraps from Saturday back to Monday; for example,
        // Friday (6) goes to 7, the next tap sets 2, and changer redraws for the new day each
        // time.
        routine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (date!=Calendar.SATURDAY)
                {
                    date++;
                    changer(date);
                }
                else  {
                    date=Calendar.MONDAY;
                    changer(date);
                }
        }});
        return  v;
    }
    /**
     * Sets the weekday label and both class pictures for a Calendar day constant; a value outside
     * 1 to 7 matches no case and leaves the view as it was.
     */
    void changer(int day){
        switch (day) {
            case Calendar.SUNDAY:
                today.setText("Sunday");
                setPicture(R.drawable.photoshop,class1);
                setPicture(R.drawable.datascience,class2);
                break;

            case Calendar.MONDAY:
                today.setText("Monday");
                setPicture(R.drawable.photoshop,class1);
                setPicture(R.drawable.datascience,class2);
                break;

            case Calendar.TUESDAY:
                today.setText("Tuesday");
                setPicture(R.drawable.python,class1);
                setPicture(R.drawable.python,class2);
                break;

            case Calendar.WEDNESDAY:
                today.setText("Wednesday");
                setPicture(R.drawable.clang,class1);
                setPicture(R.drawable.clang,class2);
                break;
            case Calendar.THURSDAY:
                today.setText("Thursday");
                setPicture(R.drawable.python,class1);
                setPicture(R.drawable.python,class2);
                break;
            case Calendar.FRIDAY:
                today.setText("Friday");
                setPicture(R.drawable.android,class1);
                setPicture(R.drawable.web,class2);
                break;
            case Calendar.SATURDAY:
                today.setText("Saturday");
                setPicture(R.drawable.android,class1);
                setPicture(R.drawable.android,class2);
                break;
        }
    }
    /**
     * Loads a drawable resource into the given view through Picasso, which sets the image
     * asynchronously.
     */
    public void setPicture(int icon, ImageView imageView) {
        Picasso.with(getContext()).load(icon).into(imageView);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Firebase updates reach the strip only while the fragment is started.
        adapter.startListening();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        adapter.stopListening();
    }

    /**
     * This is an inner class, not a static one, so its constructor can call the fragment's
     * getActivity() to load fonts from assets. Both fonts are loaded again for every holder that
     * is created.
     */
    public class EventsRecyclerView extends RecyclerView.ViewHolder
    {
        TextView name;
        TextView date;
        ImageView back;
        FrameLayout facebook;

        public EventsRecyclerView(View itemView)
        {
            super(itemView);
            Typeface customFont = Typeface.createFromAsset(getActivity().getAssets(),"fonts/intercom_roboto_medium.ttf");
            Typeface customFont2 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/BrandonGrotesque-Regular.ttf");

            name=itemView.findViewById(R.id.name);
            date=itemView.findViewById(R.id.date);
            back=itemView.findViewById(R.id.image);
            name.setTypeface(customFont);
            date.setTypeface(customFont2);

            // This panel is the tap target that onBindViewHolder wires to the event's story link.
            facebook=itemView.findViewById(R.id.parentPanel);
        }
    }
}
