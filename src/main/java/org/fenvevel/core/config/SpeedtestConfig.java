/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.core.config;

import org.json.JSONObject;

public class SpeedtestConfig {
    public SpeedtestConfig(JSONObject json) { throw new UnsupportedOperationException(); }
    public String getTest_order() { throw new UnsupportedOperationException(); }
}
