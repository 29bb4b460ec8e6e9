/*
 * Saves and reads the user hash, contact details, last update time and a type number in the
 * shared-preferences file "lonX". Each save writes its keys through one editor, then calls apply
 * and commit. Each getter returns a fallback for a key that was never saved: "" for the strings, 0
 * for the update time and 1 for the type.
 */
package com.obveza.londonexpress.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LonXPreference {
    public Context context;
    private SharedPreferences sharedPreferences;

    public LonXPreference(Context context) {
        this.context = context;
        String PREF_NAME = "lonX";
        // MODE_PRIVATE limits the file to this app's own user id.
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveVirtualUserHash(String hash) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("hash", hash);
        editor.apply();
        // commit blocks the caller until the write reaches storage and returns whether it
        // succeeded, which apply does not report.
        editor.commit();
    }

    /**
     * The three values are written in one editor, so a later read sees either all three or none of
     * this call's changes.
     */
    public void saveUserData(String number, String name, String email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("number", number);
        editor.putString("name", name);
        editor.putString("email", email);
        editor.apply();
        editor.commit();
    }

    public void saveLastUpdateTime(long time) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("last_update", time);
        editor.apply();
        editor.commit();
    }

    public void saveType(int type) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("type", type);
        editor.apply();
        editor.commit();
    }

    public String getHash() {
        return sharedPreferences.getString("hash", "");
    }

    public String getNumber() {
        return sharedPreferences.getString("number", "");
    }

    public String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    public String getName() {
        return sharedPreferences.getString("name", "");
    }

    public long getLastUpdateTime() {
        return sharedPreferences.getLong("last_update", 0);
    }

    public int getType() {
        // A type that was never saved reads as 1, not 0.
        return sharedPreferences.getInt("type", 1);
    }
}
