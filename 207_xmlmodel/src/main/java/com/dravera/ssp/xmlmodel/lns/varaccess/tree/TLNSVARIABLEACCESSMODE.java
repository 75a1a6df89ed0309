/*
 * Lists a variable's access modes as an XML enumeration; each constant's name is also its XML
 * text.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TLNS_VARIABLE_ACCESS_MODE")
@XmlEnum
public enum TLNSVARIABLEACCESSMODE {

    INVALID,
    READONLY,
    CONTROL_ST,
    CONTROL_FS,
    FORCE_ST,
    FORCE_FS;

    public String value() {
        return name();
    }

    /**
     * Text that matches no constant exactly, including case, throws IllegalArgumentException; null
     * throws NullPointerException.
     */
    public static TLNSVARIABLEACCESSMODE fromValue(String v) {
        return valueOf(v);
    }

}
