/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not
 * served here; its server can't be had). The database is a JSON document shaped like a Realtime
 * Database export (node, then child keys, then fields), read from the file named by the system
 * property "firebase.database.file", by default the sample stubs/database.json.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase
{
    private static final FirebaseDatabase INSTANCE=new FirebaseDatabase();

    public static FirebaseDatabase getInstance()
    {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path)
    {
        return new DatabaseReference(path);
    }

    /** Reads the whole document again, so edits to the file show at the next read. */
    static JSONObject read()
    {
        String file=System.getProperty("firebase.database.file","stubs/database.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(file)),StandardCharsets.UTF_8));
        } catch (IOException|JSONException e) {
            throw new IllegalStateException("Cannot read the database file "+file,e);
        }
    }
}
