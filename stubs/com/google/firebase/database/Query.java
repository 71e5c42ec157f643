/*
 * Stand-in for the Realtime Database's Query: the children of one node in Firebase's key order
 * (keys that are 32-bit integers first, by value, then the others as strings), up to a limit.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Query
{
    private final String path;
    private final int limit;

    Query(String path,int limit)
    {
        this.path=path;
        this.limit=limit;
    }

    public Query limitToFirst(int limit)
    {
        return new Query(path,limit);
    }

    /**
     * Reads the node's children and maps each onto a new modelClass object, field by field with
     * the same name; fields the child lacks keep their defaults. A missing node gives no children.
     */
    public <T> List<T> getValues(Class<T> modelClass)
    {
        JSONObject node=FirebaseDatabase.read().optJSONObject(path);
        List<T> values=new ArrayList<>();
        if(node==null)
            return values;
        List<String> keys=new ArrayList<>();
        for(Iterator<String> it=node.keys();it.hasNext();)
            keys.add(it.next());
        keys.sort(Comparator.comparing(Query::intKey,Comparator.nullsLast(Comparator.naturalOrder()))
                .thenComparing(Comparator.naturalOrder()));
        try {
            Constructor<T> constructor=modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            for(String key:keys.subList(0,Math.min(limit,keys.size()))) {
                JSONObject child=node.getJSONObject(key);
                T model=constructor.newInstance();
                for(Field field:modelClass.getDeclaredFields()) {
                    if(Modifier.isStatic(field.getModifiers())||!child.has(field.getName()))
                        continue;
                    field.setAccessible(true);
                    if(field.getType()==int.class)
                        field.setInt(model,child.getInt(field.getName()));
                    else
                        field.set(model,child.getString(field.getName()));
                }
                values.add(model);
            }
        } catch (JSONException|ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map "+path+" onto "+modelClass.getName(),e);
        }
        return values;
    }

    private static Integer intKey(String key)
    {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
