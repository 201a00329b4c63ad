/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.core;

import org.fenvevel.core.config.SpeedtestConfig;
import org.fenvevel.core.config.TelemetryConfig;
import org.fenvevel.core.serverSelector.TestPoint;

public class Speedtest {
    public interface ServerSelectedHandler { void onServerSelected(TestPoint server); }
    public abstract static class SpeedtestHandler {
        public abstract void onDownloadUpdate(double dl, double progress);
        public abstract void onUploadUpdate(double ul, double progress);
        public abstract void onPingJitterUpdate(double ping, double jitter, double progress);
        public abstract void onIPInfoUpdate(String ipInfo);
        public abstract void onTestIDReceived(String id, String shareURL);
        public abstract void onEnd();
        public abstract void onCriticalFailure(String err);
    }
    public void setSpeedtestConfig(SpeedtestConfig c) { throw new UnsupportedOperationException(); }
    public void setTelemetryConfig(TelemetryConfig c) { throw new UnsupportedOperationException(); }
    public boolean loadServerList(String url) { throw new UnsupportedOperationException(); }
    public void addTestPoints(TestPoint[] points) { throw new UnsupportedOperationException(); }
    public TestPoint[] getTestPoints() { throw new UnsupportedOperationException(); }
    public void selectServer(ServerSelectedHandler h) { throw new UnsupportedOperationException(); }
    public void setSelectedServer(TestPoint t) { throw new UnsupportedOperationException(); }
    public void start(SpeedtestHandler h) { throw new UnsupportedOperationException(); }
    public void abort() { throw new UnsupportedOperationException(); }
}
