/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.uldl_speed;

public class COM_MELINA_TrafficSpeedMeasurer {
    public enum TrafficType { ALL }
    public COM_MELINA_TrafficSpeedMeasurer(TrafficType type) { }
    public void startMeasuring() { }
    public void stopMeasuring() { }
    public void registerListener(COM_MELINA_ITrafficSpeedListener l) { }
    public void removeListener(COM_MELINA_ITrafficSpeedListener l) { }
}
