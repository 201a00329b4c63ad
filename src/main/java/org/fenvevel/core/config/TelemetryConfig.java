/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.core.config;

import org.json.JSONObject;

public class TelemetryConfig {
    public TelemetryConfig(JSONObject json) { throw new UnsupportedOperationException(); }
    public String getTelemetryLevel() { throw new UnsupportedOperationException(); }
}
