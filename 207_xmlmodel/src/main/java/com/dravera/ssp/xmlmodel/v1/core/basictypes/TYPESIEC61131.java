/*
 * Lists the IEC 61131 data type names that JAXB reads from and writes to XML text, using each
 * constant's own name as its XML form.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TYPES_IEC61131.
 * 
 */
@XmlType(name = "TYPES_IEC61131")
@XmlEnum
public enum TYPESIEC61131 {

    SINT,
    INT,
    DINT,
    LINT,
    USINT,
    UINT,
    UDINT,
    ULINT,
    REAL,
    LREAL,
    BOOL,
    BYTE,
    WORD,
    DWORD,
    LWORD,
    STRING,
    WSTRING,
    DATE,
    TIME,
    DATE_AND_TIME,
    TIME_OF_DAY;

    public String value() {
        return name();
    }

    /**
     * Relies on valueOf, so any unmatched string, including a difference in case, throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static TYPESIEC61131 fromValue(String v) {
        return valueOf(v);
    }

}
