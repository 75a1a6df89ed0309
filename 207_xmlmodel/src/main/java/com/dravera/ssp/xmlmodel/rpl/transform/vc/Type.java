package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Type.</p>
 * <code>
 * <simpleType name="Type">
 * <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 * <enumeration value="REDEFINED"/>
 * <enumeration value="SUBRANGE"/>
 * <enumeration value="STRUCT"/>
 * <enumeration value="ARRAY"/>
 * <enumeration value="POU"/>
 * <enumeration value="FB_PTR"/>
 * <enumeration value="FCT_PTR"/>
 * <enumeration value="PTR"/>
 * <enumeration value="ACCUMULATOR"/>
 * <enumeration value="DIAG_ITEM"/>
 * <enumeration value="UNDEFINED"/>
 * <enumeration value="ENUM"/>
 * <enumeration value="ULINT"/>
 * <enumeration value="UDINT"/>
 * <enumeration value="UINT"/>
 * <enumeration value="USINT"/>
 * <enumeration value="LWORD"/>
 * <enumeration value="DWORD"/>
 * <enumeration value="WORD"/>
 * <enumeration value="BYTE"/>
 * <enumeration value="BOOL"/>
 * <enumeration value="DATE_AND_TIME"/>
 * <enumeration value="DATE"/>
 * <enumeration value="TIME_OF_DAY"/>
 * <enumeration value="LREAL"/>
 * <enumeration value="REAL"/>
 * <enumeration value="LINT"/>
 * <enumeration value="DINT"/>
 * <enumeration value="INT"/>
 * <enumeration value="SINT"/>
 * <enumeration value="STRING"/>
 * <enumeration value="WSTRING"/>
 * <enumeration value="TIME"/>
 * <enumeration value="VALID_BIT"/>
 * <enumeration value="EXTERNAL_PTR"/>
 * <enumeration value="VAR_IN_OUT_PTR"/>
 * <enumeration value="ARRAY_BEGIN"/>
 * <enumeration value="ARRAY_END"/>
 * </restriction>
 * </simpleType>
 * </code>
 */
@XmlType(name = "Type")
@XmlEnum
public enum Type {

    REDEFINED,
    SUBRANGE,
    STRUCT,
    ARRAY,
    POU,
    FB_PTR,
    FCT_PTR,
    PTR,
    ACCUMULATOR,
    DIAG_ITEM,
    UNDEFINED,
    ENUM,
    ULINT,
    UDINT,
    UINT,
    USINT,
    LWORD,
    DWORD,
    WORD,
    BYTE,
    BOOL,
    DATE_AND_TIME,
    DATE,
    TIME_OF_DAY,
    LREAL,
    REAL,
    LINT,
    DINT,
    INT,
    SINT,
    STRING,
    WSTRING,
    TIME,
    VALID_BIT,
    EXTERNAL_PTR,
    VAR_IN_OUT_PTR,
    ARRAY_BEGIN,
    ARRAY_END;

    /**
     * Returns the constant name, which is also the XML literal.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. An unknown string throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static Type fromValue(String v) {
        return valueOf(v);
    }

}
