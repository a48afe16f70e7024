/*
 * The apply method is looked up once when the class loads and cached in a static field, which is
 * null if the method is absent. apply(editor) invokes it reflectively; if it is missing, or the
 * call raises an access or invocation error, commit() is called instead, so the edits are still
 * written.
 */
package com.dratarel.wsmodule.core;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls apply() on SharedPreferences when it is available, found by reflection;
 * otherwise falls back to commit().
 */
class PreferencesCheck {

    private static final Method sApplyMethod = findApplyMethod();

    public PreferencesCheck() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (sApplyMethod != null) {
            try {
                sApplyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException | IllegalAccessException unused) {
                // fall through
            }
        }
        editor.commit();
    }

    private static Method findApplyMethod() {
        Method method = null;
        try {
            method = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException ignored) {

        }
        return method;
    }
}
