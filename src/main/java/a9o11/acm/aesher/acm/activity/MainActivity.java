package a9o11.acm.aesher.acm.activity;

import a9o11.acm.aesher.acm.R;
import a9o11.acm.aesher.acm.fragments.Feedback;
import a9o11.acm.aesher.acm.fragments.Home;
import a9o11.acm.aesher.acm.fragments.Members;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * The app's start: opens on the home screen (Feedback) and switches between home, notifications
 * (Home) and members (Members) with the three controls of its layout.
 */
public class MainActivity extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.showHome).setOnClickListener(v -> show(new Feedback()));
        findViewById(R.id.showNotifications).setOnClickListener(v -> show(new Home()));
        findViewById(R.id.showMembers).setOnClickListener(v -> show(new Members()));
        // After a restart the fragment manager restores the screen that was shown.
        if(savedInstanceState==null)
            show(new Feedback());
    }

    void show(Fragment screen)
    {
        getSupportFragmentManager().beginTransaction().replace(R.id.container,screen).commit();
    }
}
