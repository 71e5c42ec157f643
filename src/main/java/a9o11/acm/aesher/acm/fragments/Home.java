/*
 * Shows up to ten entries from the "Notification" node of Firebase Realtime Database as a vertical
 * list of cards, each tinted by its priority. onCreateView builds the query, wraps it in a
 * FirebaseRecyclerAdapter and attaches that adapter to the list; the inner holder class supplies
 * the row views. onStart and onStop turn the adapter's database listener on and off, so rows
 * update only while the fragment is started. The adapter is created in onCreateView, which the
 * fragment lifecycle runs before onStart.
 */
package a9o11.acm.aesher.acm.fragments;

import a9o11.acm.aesher.acm.R;
import a9o11.acm.aesher.acm.constants.Notifiactions;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

public class Home extends Fragment {
    /**
     * Set in onCreateView and shared with onStart and onStop, which start and stop its live
     * listener.
     */
    FirebaseRecyclerAdapter<Notifiactions,notificationRecyclerView> adapter;
    RecyclerView recyclerView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_home,container,false);
        recyclerView=v.findViewById(R.id.notifications);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        DatabaseReference ref=FirebaseDatabase.getInstance().getReference("Notification");
        // Keeps a local copy of this node current even while no listener is attached, so the list
        // can fill from cache when the fragment restarts.
        ref.keepSynced(true);
        // limitToFirst takes the first ten children in the query's default key order, so entries
        // beyond ten are never shown.
        Query query=ref.limitToFirst(10);

        FirebaseRecyclerOptions<Notifiactions> options=new FirebaseRecyclerOptions.Builder<Notifiactions>()
                .setQuery(query,Notifiactions.class)
                .build();
        // The adapter creates a holder per visible row and rebinds holders as they are recycled,
        // calling onBindViewHolder with each row's deserialized Notifiactions.
        adapter=new FirebaseRecyclerAdapter<Notifiactions, notificationRecyclerView>(options){


            @NonNull
            @Override
            public notificationRecyclerView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification,parent,false);
                return new notificationRecyclerView(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull notificationRecyclerView holder, int position, @NonNull Notifiactions model) {
                holder.from1.setText(model.getFrom());
                holder.message1.setText(model.getMessage());
                // Shows only the text before the first dot, e.g. "x.y.z" becomes "x"; a value with
                // no dot is shown whole. The dot is escaped because split takes a regex and a bare
                // dot matches any character.
                holder.date.setText(model.getDate().split("\\.")[0]);
                // Priority 1 gives a yellow card, 2 a red one, any other value the default card.
                // Every branch sets both the card color and the date color because a recycled
                // holder still carries the colors of the row it showed last.
                switch (model.getPriority()){
                    case 1:
                        holder.card.setCardBackgroundColor(ContextCompat.getColor(getContext(),R.color.yellowCard));
                        holder.date.setTextColor(ContextCompat.getColor(getContext(),R.color.textLight));
                        break;
                    case 2:
                        holder.card.setCardBackgroundColor(ContextCompat.getColor(getContext(),R.color.redCard));
                        holder.date.setTextColor(ContextCompat.getColor(getContext(),R.color.textLight));
                        break;
                    default:
                        holder.card.setCardBackgroundColor(ContextCompat.getColor(getContext(),R.color.defaultCard));
                        holder.date.setTextColor(ContextCompat.getColor(getContext(),R.color.colorAccent));
                        break;
                }
            }
        };

            recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }
    /**
     * Inner, not static, so the constructor can reach getActivity() for the font assets; it is
     * built only while the fragment is attached.
     */
    public class notificationRecyclerView extends RecyclerView.ViewHolder{
        TextView from1;
        TextView message1;
        CardView card;
        TextView date;
        public notificationRecyclerView(View itemView){
            super(itemView);
            // Loads the typefaces from assets each time a holder is created: the first for the
            // sender, the second for the message.
            Typeface customFont=Typeface.createFromAsset(getActivity().getAssets(),"fonts/intercom_roboto_medium.ttf");
            Typeface customFont2=Typeface.createFromAsset(getActivity().getAssets(),"fonts/BrandonGrotesque-Regular.ttf");
            from1=itemView.findViewById(R.id.from);
            message1=itemView.findViewById(R.id.message);
            from1.setTypeface(customFont);
            message1.setTypeface(customFont2);
            card=itemView.findViewById(R.id.body);
            date=itemView.findViewById(R.id.date);
        }
    }


}
