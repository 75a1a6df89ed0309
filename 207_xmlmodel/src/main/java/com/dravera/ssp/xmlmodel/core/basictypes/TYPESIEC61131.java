/*
 * Enumerates the data type names an element's Type can hold; the XML text of each constant is
 * exactly its Java name.
 */
package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TYPES_IEC61131.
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
    TIME_OF_DAY,
    DATE_STRING,
    DATE_AND_TIME_STRING,
    TIME_OF_DAY_STRING;

    public String value() {
        return name();
    }

    /**
     * Text matching no constant exactly, including a case difference, throws
     * IllegalArgumentException; null throws NullPointerException.
     */
    public static TYPESIEC61131 fromValue(String v) {
        return valueOf(v);
    }

}
