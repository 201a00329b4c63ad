package org.fenvevel.uldl_speed;

/**
 * Receives the rates measured by COM_MELINA_TrafficSpeedMeasurer, in bytes per second, on the
 * measurer's own thread.
 */
public interface COM_MELINA_ITrafficSpeedListener {
    /**
     * Runs off the main thread, so post to it before touching views.
     */
    void onTrafficSpeedMeasured(double upStream, double downStream);
}
