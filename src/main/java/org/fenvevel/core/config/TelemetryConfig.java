package org.fenvevel.core.config;

import org.json.JSONObject;

/**
 * Telemetry settings, read from TelemetryConfig.json; {} means defaults. The level defaults to
 * "disabled", and the engine sends nothing while it is.
 */
public class TelemetryConfig {
    private final String telemetry_level;

    public TelemetryConfig(JSONObject json) {
        // Only a missing key gives "disabled". A value that is present is kept as given, without
        // any check.
        telemetry_level = json.optString("telemetry_level", "disabled");
    }

    public String getTelemetryLevel() {
        return telemetry_level;
    }
}
