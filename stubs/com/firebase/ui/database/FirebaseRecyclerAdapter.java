/*
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter on the support library's RecyclerView (the
 * served FirebaseUI versions lack FirebaseRecyclerOptions or need AndroidX): startListening reads
 * the query's children as model objects, stopListening empties the list.
 */
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{
    private final FirebaseRecyclerOptions<T> options;
    private final List<T> snapshots=new ArrayList<>();

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options)
    {
        this.options=options;
    }

    public void startListening()
    {
        snapshots.clear();
        snapshots.addAll(options.query.getValues(options.modelClass));
        notifyDataSetChanged();
    }

    public void stopListening()
    {
        snapshots.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(VH holder,int position)
    {
        onBindViewHolder(holder,position,snapshots.get(position));
    }

    protected abstract void onBindViewHolder(VH holder,int position,T model);
}
