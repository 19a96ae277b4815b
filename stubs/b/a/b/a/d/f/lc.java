// Stand-in for the measurement client b.a.b.a.d.f.lc, which no registry serves under this name:
// each call of com.google.android.gms.measurement.a.a is handed on to the served AppMeasurementSdk.
package b.a.b.a.d.f;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.List;
import java.util.Map;

public class lc
{
    private final AppMeasurementSdk sdk;

    private lc(final AppMeasurementSdk sdk) {
        this.sdk = sdk;
    }

    public static lc a(final Context context) {
        return new lc(AppMeasurementSdk.getInstance(context));
    }

    public static lc a(final Context context, final String s, final String s2, final String s3, final Bundle bundle) {
        return new lc(AppMeasurementSdk.getInstance(context, s, s2, s3, bundle));
    }

    public a f() {
        return new a(this);
    }

    public long a() {
        return this.sdk.generateEventId();
    }

    public List<Bundle> a(final String s, final String s2) {
        return this.sdk.getConditionalUserProperties(s, s2);
    }

    public Map<String, Object> a(final String s, final String s2, final boolean b) {
        return this.sdk.getUserProperties(s, s2, b);
    }

    public void a(final Activity activity, final String s, final String s2) {
        this.sdk.setCurrentScreen(activity, s, s2);
    }

    public Bundle a(final Bundle bundle, final boolean withResponse) {
        if (withResponse) {
            return this.sdk.performActionWithResponse(bundle);
        }
        this.sdk.performAction(bundle);
        return null;
    }

    public void a(final Bundle bundle) {
        this.sdk.setConditionalUserProperty(bundle);
    }

    public void a(final String s) {
        this.sdk.beginAdUnitExposure(s);
    }

    public void a(final String s, final String s2, final Bundle bundle) {
        this.sdk.logEvent(s, s2, bundle);
    }

    public void a(final String s, final String s2, final Object o) {
        this.sdk.setUserProperty(s, s2, o);
    }

    public void b(final String s) {
        this.sdk.endAdUnitExposure(s);
    }

    public void b(final String s, final String s2, final Bundle bundle) {
        this.sdk.clearConditionalUserProperty(s, s2, bundle);
    }

    public int c(final String s) {
        return this.sdk.getMaxUserProperties(s);
    }

    public String b() {
        return this.sdk.getCurrentScreenName();
    }

    public String c() {
        return this.sdk.getCurrentScreenClass();
    }

    public String d() {
        return this.sdk.getAppInstanceId();
    }

    public String e() {
        return this.sdk.getGmpAppId();
    }

    public String g() {
        return this.sdk.getAppIdOrigin();
    }
}
