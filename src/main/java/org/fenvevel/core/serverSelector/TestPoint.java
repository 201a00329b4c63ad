/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.core.serverSelector;

import org.json.JSONObject;

public class TestPoint {
    public TestPoint(JSONObject json) { throw new UnsupportedOperationException(); }
    public String getName() { throw new UnsupportedOperationException(); }
    public float getPing() { throw new UnsupportedOperationException(); }
}
