/*
 * Holds three state names and geofence operations whose bodies are all empty, so each call returns
 * without effect.
 */
package com.jalnorio.frankly.util

object LocationHelper {
    const val NORMAL_STATE = "normal"
    const val WARN_STATE = "warn"
    const val FAULT_STATE = "fault"
    private const val ONE_HOUR_MILLIS = 1000 * 60 * 60

    fun unregisterFences(){

    }

    fun resetGeoFences() { }

    fun resetGeoFences( data: Boolean) { }
}
