// Stand-in for the analytics library's HitBuilders: only the screen view hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<String, String>();
            // The library keys the hit type as &t, not type.
            hit.put("type", "screenview");
            return hit;
        }
    }
}
