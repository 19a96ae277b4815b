package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import b.a.b.a.d.f.lc;

import java.util.List;
import java.util.Map;

public class a
{
    private final lc a;
    
    public a(final lc delegate) {
        this.a = delegate;
    }
    
    public static a a(final Context context) {
        return lc.a(context).f();
    }
    
    public static a a(final Context context, final String s, final String s2, final String s3, final Bundle bundle) {
        return lc.a(context, s, s2, s3, bundle).f();
    }
    
    public long a() {
        return this.a.a();
    }
    
    public List<Bundle> a(final String s, final String s2) {
        return this.a.a(s, s2);
    }
    
    public Map<String, Object> a(final String s, final String s2, final boolean b) {
        return this.a.a(s, s2, b);
    }
    
    public void a(final Activity activity, final String s, final String s2) {
        this.a.a(activity, s, s2);
    }
    
    public void a(final Bundle bundle) {
        this.a.a(bundle, false);
    }
    
    public void a(final String s) {
        this.a.a(s);
    }
    
    public void a(final String s, final String s2, final Bundle bundle) {
        this.a.a(s, s2, bundle);
    }
    
    public void a(final String s, final String s2, final Object o) {
        this.a.a(s, s2, o);
    }
    
    public Bundle b(final Bundle bundle) {
        return this.a.a(bundle, true);
    }
    
    public String b() {
        return this.a.b();
    }
    
    public void b(final String s) {
        this.a.b(s);
    }
    
    public void b(final String s, final String s2, final Bundle bundle) {
        this.a.b(s, s2, bundle);
    }
    
    public int c(final String s) {
        return this.a.c(s);
    }
    
    public String c() {
        return this.a.g();
    }
    
    public void c(final Bundle bundle) {
        this.a.a(bundle);
    }
    
    public String d() {
        return this.a.c();
    }
    
    public String e() {
        return this.a.d();
    }
    
    public String f() {
        return this.a.e();
    }
}
