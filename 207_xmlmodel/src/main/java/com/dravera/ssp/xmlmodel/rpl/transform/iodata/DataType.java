/*
 * Binds the XML simple type DataType to a Java enum, so JAXB reads and writes each value as its
 * constant's exact name, because no @XmlEnumValue renames any; renaming a constant changes the XML
 * text it matches.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// Data type of an instance template, as the compiler's ETypeData names it.
@XmlType(name = "DataType")
@XmlEnum
public enum DataType {

    /**
     * Declaration order sets ordinal(), so inserting a constant shifts the ordinal of each one
     * after it.
     */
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

    TIME_OF_DAY_STRING,

    FB_PTR,

    PTR,

    ACCUMULATOR,

    ENUM,

    UNDEFINED,

    ARRAY,

    REDEFINED,

    SUBRANGE,

    POU,

    STRUCT,

    DIAG_ITEM,

    FCT_PTR,

    DEFAULT,

    VALID_BIT,

    EXTERNAL_PTR,

    VAR_IN_OUT_PTR,

    DIAG_ID,

    D,

    T,

    ARRAY_BEGIN,

    ARRAY_END;

}
