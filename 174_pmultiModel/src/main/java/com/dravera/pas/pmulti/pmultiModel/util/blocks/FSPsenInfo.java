/*
 * Registers four keys for a PSEN block: the actuator count and three OSSD monitoring times. They
 * are held in one shared instance that the private constructor fills when getInstance first runs.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSPsenInfo extends BlockInfo {
    private static FSPsenInfo INSTANCE = null;

    public static FSPsenInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSPsenInfo();
        }

        return INSTANCE;
    }

    private FSPsenInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        this._validParamKeys.add("NumberOfActuators");
        this._validParamKeys.add("MonitoringTimeOSSD1and2");
        this._validParamKeys.add("MonitoringTimeOSSD1");
        this._validParamKeys.add("MonitoringTimeOSSD2");
    }
}
