/*
 * Holds a safety mask as a string, with a getter and a setter.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model;

public class SafetyMask {

    String mask;

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }
}
