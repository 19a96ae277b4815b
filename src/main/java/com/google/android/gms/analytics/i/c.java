/*
 * Keeps a map of string parameters. It can hand them out as a new map in which each key carries a
 * caller-supplied prefix, or render them as text through r.a.
 */
package com.google.android.gms.analytics.i;

import com.google.android.gms.analytics.r;

import java.util.HashMap;
import java.util.Map;

public class c
{
    private Map<String, String> a = new HashMap<String, String>();
    
    // Returns a copy of the parameters with every key prefixed by the given string.
    public final Map<String, String> a(final String prefix) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        for (final Map.Entry<String, String> entry : this.a.entrySet()) {
            final String prefixText = String.valueOf(prefix);
            final String keyText = String.valueOf(entry.getKey());
            String concat;
            // An empty key maps to the prefix alone. A null prefix becomes "null" through
            // String.valueOf. For example, prefix "cd" with key "1" yields "cd1", and with key ""
            // yields "cd".
            if (keyText.length() != 0) {
                concat = prefixText.concat(keyText);
            }
            else {
                concat = new String(prefixText);
            }
            hashMap.put(concat, entry.getValue());
        }
        return hashMap;
    }
    
    @Override
    public String toString() {
        return r.a(this.a);
    }
}
