package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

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
            return (com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0x0;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
}
