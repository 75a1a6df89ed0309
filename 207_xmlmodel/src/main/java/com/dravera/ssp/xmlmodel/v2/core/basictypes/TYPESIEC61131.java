package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TYPES_IEC61131.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TYPES_IEC61131">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SINT"/>
 *     &lt;enumeration value="INT"/>
 *     &lt;enumeration value="DINT"/>
 *     &lt;enumeration value="LINT"/>
 *     &lt;enumeration value="USINT"/>
 *     &lt;enumeration value="UINT"/>
 *     &lt;enumeration value="UDINT"/>
 *     &lt;enumeration value="ULINT"/>
 *     &lt;enumeration value="REAL"/>
 *     &lt;enumeration value="LREAL"/>
 *     &lt;enumeration value="BOOL"/>
 *     &lt;enumeration value="BYTE"/>
 *     &lt;enumeration value="WORD"/>
 *     &lt;enumeration value="DWORD"/>
 *     &lt;enumeration value="LWORD"/>
 *     &lt;enumeration value="STRING"/>
 *     &lt;enumeration value="WSTRING"/>
 *     &lt;enumeration value="DATE"/>
 *     &lt;enumeration value="TIME"/>
 *     &lt;enumeration value="DATE_AND_TIME"/>
 *     &lt;enumeration value="TIME_OF_DAY"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TYPES_IEC61131")
@XmlEnum
public enum TYPESIEC61131 {


    /**
     * Signed Integer, 8 Bit
     * 
     */
    SINT,

    /**
     * Signed Integer, 16 Bit
     * 
     */
    INT,

    /**
     * Signed Integer, 32 Bit
     * 
     */
    DINT,

    /**
     * Signed Integer, 64 Bit
     * 
     */
    LINT,

    /**
     * Un-signed Integer, 8 Bit
     * 
     */
    USINT,

    /**
     * Un-signed Integer, 16 Bit
     * 
     */
    UINT,

    /**
     * Un-signed Integer, 32 Bit
     * 
     */
    UDINT,

    /**
     * Un-signed Integer, 64 Bit
     * 
     */
    ULINT,

    /**
     * Real Value, 32 Bit
     * 
     */
    REAL,

    /**
     * Real Value, 64 Bit
     * 
     */
    LREAL,

    /**
     * Boolean Value
     * 
     */
    BOOL,

    /**
     * Bitstring, 8 Bit
     * 
     */
    BYTE,

    /**
     * Bitstring, 16 Bit
     * 
     */
    WORD,

    /**
     * Bitstring, 32 Bit
     * 
     */
    DWORD,

    /**
     * Bitstring, 64 Bit
     * 
     */
    LWORD,

    /**
     * ASCII Bytestring
     * 
     */
    STRING,

    /**
     * Unicode String
     * 
     */
    WSTRING,

    /**
     * Date
     * 
     */
    DATE,

    /**
     * MilliSeconds
     * 
     */
    TIME,

    /**
     * Date and time
     * 
     */
    DATE_AND_TIME,

    /**
     * MilliSeconds since midnight
     * 
     */
    TIME_OF_DAY;

    /**
     * The XML text is exactly the constant's name, for example "DATE_AND_TIME". Renaming or
     * removing a constant changes which documents can be read and what is written.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf matches names exactly and is case-sensitive, so "int" does not map to INT. It throws
     * IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public static TYPESIEC61131 fromValue(String v) {
        return valueOf(v);
    }

}
