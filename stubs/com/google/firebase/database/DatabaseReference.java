/*
 * Stand-in for the Realtime Database's DatabaseReference: one node of the JSON document that
 * FirebaseDatabase reads.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query
{
    DatabaseReference(String path)
    {
        super(path,Integer.MAX_VALUE);
    }

    /** The stand-in's data is always the local file, so there is nothing to keep synced. */
    public void keepSynced(boolean keepSynced)
    {
    }
}
