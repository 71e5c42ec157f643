/*
 * Shows two phone-number lists, members and mentors, each in its own RecyclerView backed by a
 * numberAdapter over a list this fragment creates. The same list objects are handed to Numbers
 * after the adapters are attached. If CALL_PHONE is not yet granted, the fragment requests it when
 * the view is built. Both lists have nested scrolling turned off, so they move with their parent
 * instead of scrolling independently.
 */
package a9o11.acm.aesher.acm.fragments;

import a9o11.acm.aesher.acm.R;
import a9o11.acm.aesher.acm.adapters.numberAdapter;
import a9o11.acm.aesher.acm.adapters.numberProvider;
import a9o11.acm.aesher.acm.constants.Numbers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Members extends Fragment {
    TextView t1,t2;
    RecyclerView members,teachers;
    /**
     * Backing lists created fresh in each onCreateView, held by the matching adapter and also
     * passed to Numbers.
     */
    List<numberProvider> MProvider,TProvider;
    numberAdapter TAdapter,MAdapter;
    LinearLayoutManager MlayoutManager,TlayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_members,container,false);
        t1=v.findViewById(R.id.cotext);
        t2=v.findViewById(R.id.metext);
        members=v.findViewById(R.id.labour);
        teachers=v.findViewById(R.id.teacher);
        // A separate list and layout manager for each RecyclerView, because one
        // LinearLayoutManager cannot be attached to two views.
        TProvider=new ArrayList<>();
        MProvider=new ArrayList<>();
        TAdapter=new numberAdapter(getContext(),TProvider);
        MAdapter=new numberAdapter(getContext(),MProvider);
        TlayoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        MlayoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        members.setLayoutManager(MlayoutManager);
        members.setHasFixedSize(true);
        members.setAdapter(MAdapter);
        // With nested scrolling off, this list does not scroll on its own and moves together with
        // its scrolling parent.
        members.setNestedScrollingEnabled(false);
        // Called after the adapters are set, with the very same list instances the adapters were
        // given.
        Numbers.setMembers(MProvider);
        Numbers.setMentors(TProvider);
        teachers.setLayoutManager(TlayoutManager);
        teachers.setHasFixedSize(true);
        teachers.setAdapter(TAdapter);
        teachers.setNestedScrollingEnabled(false);
        Typeface customFont=Typeface.createFromAsset(getActivity().getAssets(),"fonts/BrandonGrotesque-Regular.ttf");
        t1.setTypeface(customFont);
        t2.setTypeface(customFont);
        // Asks only when the permission is missing; 2 is the request code that
        // onRequestPermissionsResult checks.
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 2);
        }
        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Responds only to request code 2, the code sent from onCreateView; any other code falls
        // through without effect.
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }
}
