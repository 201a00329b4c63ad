/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.uldl_speed;

public interface COM_MELINA_ITrafficSpeedListener {
    void onTrafficSpeedMeasured(double upStream, double downStream);
}
