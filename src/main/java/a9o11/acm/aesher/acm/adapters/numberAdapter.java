/*
 * Shows a list of numberProvider entries in a RecyclerView, with each row giving a person's name
 * and role, and places a phone call when a row is tapped. The adapter keeps the caller's list
 * itself rather than a copy, so getItemCount and each bind read it directly. onCreateViewHolder
 * inflates a row, and MyViewHolder finds its text and container views once. onBindViewHolder then
 * fills those views and attaches the call action.
 */
package a9o11.acm.aesher.acm.adapters;

import a9o11.acm.aesher.acm.R;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class numberAdapter  extends RecyclerView.Adapter<numberAdapter.MyViewHolder>
{
    private Context myContext;
    private List<numberProvider> myProvider;

    public  numberAdapter(Context mContext,  List<numberProvider> mProvider)
    {
        myContext=mContext;
        myProvider=mProvider;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets the right layout parameters.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_number,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        numberProvider pro=myProvider.get(position);

        holder.TITLE.setText(pro.getCalled());
        holder.Designation.setText(pro.getDesignation());
        holder.number=pro.getNumber();

        // The listener is replaced on every bind, so a recycled row calls the number of the entry
        // it now shows, not the one it showed before.
        holder.Body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+pro.getNumber()));
                // The call starts only when CALL_PHONE is already granted; otherwise a toast asks
                // the user for it, and no permission request is made here.
                if(ActivityCompat.checkSelfPermission(myContext,Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED)
                    myContext.startActivity(intent);
                else
                    Toast.makeText(myContext,"Please give the app calling permission",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() { return myProvider.size(); }

    static class  MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView TITLE,Designation;
        LinearLayout Body;
        String number="";

        MyViewHolder(View itemView)
        {
            super(itemView);
            TITLE = itemView.findViewById(R.id.person);
            Designation = itemView.findViewById(R.id.designation);
            Body=itemView.findViewById(R.id.body);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
