/*
 * Base for preference managers: binds the app's default SharedPreferences for the given Context
 * into a field that subclasses read and write.
 */
package de.raldetec.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public abstract class BasePreferenceManager {
    protected final SharedPreferences preferences;

    public BasePreferenceManager(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
