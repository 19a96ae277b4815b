/*
 * Reports whether an installed package has ApplicationInfo.FLAG_STOPPED set, reading its info
 * through the Wrappers package manager.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.Wrappers;

public class d
{
    public static boolean a() {
        return false;
    }
    
    public static boolean a(final Context context, final String packageName) {
        if ("com.google.android.gms".equals(packageName)) {
            a();
        }
        try {
            return (Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
        }
        catch (PackageManager.NameNotFoundException ex) {
            // A package the package manager cannot find is reported as not stopped.
            return false;
        }
    }
}
