/*
 * Stand-in for the phone maker's device-control API, which no package registry serves: it keeps
 * each light's level, as the phone's lights would be set, and drives no hardware.
 */
package com.nokia.mid.ui;

public class DeviceControl {
    /** The level, 0 to 100, last set for each light. */
    public static final int[] levels = new int[4];

    public static void setLights(int light, int level) {
        levels[light] = level;
    }
}
