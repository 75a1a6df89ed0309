/*
 * Maps three component names to XML enum values spelled exactly as the constant names.
 */
package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum SFWComponentName {

    DATA_BROKER, EVENT_BROKER, DEVICE_MANAGER;

    public String value() {
        return name();
    }

    /**
     * Unknown or differently cased strings throw IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static SFWComponentName fromValue(String v) {
        return valueOf(v);
    }

}
