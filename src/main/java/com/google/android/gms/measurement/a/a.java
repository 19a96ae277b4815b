/*
 * Wraps an AppMeasurementSdk and forwards every call to it unchanged, adding no state or logic of
 * its own. The calls cover event logging, user properties, conditional user properties, screen
 * tracking, ad-unit exposure, generated event ids and app identifiers, and generic bundle actions.
 * A wrapper comes either from the constructor around an existing SDK or from a getInstance
 * factory, which obtains the SDK from a Context and wraps it.
 */
package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.List;
import java.util.Map;

public class a
{
    /**
     * The only field, set once at construction and read by every forwarding method.
     */
    private final AppMeasurementSdk sdk;
    
    public a(final AppMeasurementSdk delegate) {
        this.sdk = delegate;
    }
    
    /**
     * A new wrapper object is made on each call, so two wrappers from separate calls are distinct
     * objects.
     */
    public static a getInstance(final Context context) {
        return new a(AppMeasurementSdk.getInstance(context));
    }
    
    /**
     * The three strings and the bundle go straight to AppMeasurementSdk.getInstance with no checks
     * here.
     */
    public static a getInstance(final Context context, final String s, final String s2, final String s3, final Bundle bundle) {
        return new a(AppMeasurementSdk.getInstance(context, s, s2, s3, bundle));
    }
    
    public long generateEventId() {
        return this.sdk.generateEventId();
    }
    
    public List<Bundle> getConditionalUserProperties(final String s, final String s2) {
        return this.sdk.getConditionalUserProperties(s, s2);
    }
    
    public Map<String, Object> getUserProperties(final String s, final String s2, final boolean b) {
        return this.sdk.getUserProperties(s, s2, b);
    }
    
    public void setCurrentScreen(final Activity activity, final String s, final String s2) {
        this.sdk.setCurrentScreen(activity, s, s2);
    }
    
    /**
     * Any response the SDK produces is discarded. Use performActionWithResponse to receive its
     * Bundle.
     */
    public void performAction(final Bundle bundle) {
        this.sdk.performAction(bundle);
    }
    
    /**
     * The same string is passed through unchanged here and in endAdUnitExposure.
     */
    public void beginAdUnitExposure(final String s) {
        this.sdk.beginAdUnitExposure(s);
    }
    
    public void logEvent(final String s, final String s2, final Bundle bundle) {
        this.sdk.logEvent(s, s2, bundle);
    }
    
    public void setUserProperty(final String s, final String s2, final Object o) {
        this.sdk.setUserProperty(s, s2, o);
    }
    
    public Bundle performActionWithResponse(final Bundle bundle) {
        return this.sdk.performActionWithResponse(bundle);
    }
    
    public String getCurrentScreenName() {
        return this.sdk.getCurrentScreenName();
    }
    
    public void endAdUnitExposure(final String s) {
        this.sdk.endAdUnitExposure(s);
    }
    
    public void clearConditionalUserProperty(final String s, final String s2, final Bundle bundle) {
        this.sdk.clearConditionalUserProperty(s, s2, bundle);
    }
    
    /**
     * The returned limit comes straight from the SDK for the given string.
     */
    public int getMaxUserProperties(final String s) {
        return this.sdk.getMaxUserProperties(s);
    }
    
    public String getAppIdOrigin() {
        return this.sdk.getAppIdOrigin();
    }
    
    public void setConditionalUserProperty(final Bundle bundle) {
        this.sdk.setConditionalUserProperty(bundle);
    }
    
    public String getCurrentScreenClass() {
        return this.sdk.getCurrentScreenClass();
    }
    
    public String getAppInstanceId() {
        return this.sdk.getAppInstanceId();
    }
    
    public String getGmpAppId() {
        return this.sdk.getGmpAppId();
    }
}
