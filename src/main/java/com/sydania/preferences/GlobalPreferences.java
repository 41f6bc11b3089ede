/*
 * Keeps, in a separate "global_preferences" store, the set of user ids that have logged in. It is
 * a process-wide singleton that must be initialized before get(). Int ids are turned into strings,
 * so the int and String methods share one set.
 */
package com.sydania.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class GlobalPreferences {

    /**
     * Set of ids of users that have already been logged.
     */
    public static final String LOGGED_USERS = "logged_users";

    public static GlobalPreferences sInstance;

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public GlobalPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static synchronized GlobalPreferences get() {
        if(sInstance == null) {
            throw new IllegalStateException(GlobalPreferences.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }

    public static synchronized void initializeInstance(Context context) {
        if(sInstance == null) {
            sInstance = new GlobalPreferences(context);
        }
    }

    public final boolean containsLoggedUser(String userId) {
        return getLoggedUsers().contains(userId);
    }

    public void addToLoggedUserList(int userId) {
        addToLoggedUserList(String.valueOf(userId));
    }

    public Set<String> getLoggedUsers() {
        // The set comes straight from SharedPreferences and must not be modified; when nothing is
        // stored, a new empty set is returned.
        return sharedPreferences.getStringSet(LOGGED_USERS, new HashSet<String>());
    }

    public boolean isLoggedUser(int userId) {
        return containsLoggedUser(String.valueOf(userId));
    }

    public void addToLoggedUserList(String userId) {
        Set<String> loggedUsers;
        // Copies into a new HashSet before adding, because changing the returned set in place and
        // putting it back may not be saved; adding a duplicate id leaves the set unchanged.
        loggedUsers = new HashSet<>(getLoggedUsers());
        loggedUsers.add(userId);

        editor.putStringSet(LOGGED_USERS, loggedUsers);
        editor.commit();
    }
}
