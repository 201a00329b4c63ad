package org.fenvevel.core.serverSelector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One test server of the server list: a name, a base URL and the four paths (download, upload,
 * ping, IP), each resolved against the base, so a path may also be a full URL. Every key is
 * required: a missing one throws JSONException.
 */
public class TestPoint {
    public final String name, server, dlURL, ulURL, pingURL, getIpURL;
    /** Best round trip in ms found by server selection; -1 when not measured or unreachable. */
    private volatile double ping = -1;

    /**
     * Every key is read with getString, so an entry missing any of the six fails here and no
     * object is half built.
     */
    public TestPoint(JSONObject json) throws JSONException {
        name = json.getString("name");
        server = json.getString("server");
        dlURL = json.getString("dlURL");
        ulURL = json.getString("ulURL");
        pingURL = json.getString("pingURL");
        getIpURL = json.getString("getIpURL");
    }

    public String getName() {
        return name;
    }

    public double getPing() {
        return ping;
    }

    /**
     * The field is volatile, so a value set on one thread is seen by getPing on another without
     * locking.
     */
    public void setPing(double ping) {
        this.ping = ping;
    }
}
