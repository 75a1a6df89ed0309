package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Each constant name is also the XML text of a Type attribute, so renaming a constant changes
 * which documents can be read. Moving one changes its ordinal().
 */
@XmlType(name = "Type")
@XmlEnum
public enum Type {

    /**
     * type redefinition
     * 
     */
    REDEFINED,

	/**
	 * subrange type
	 * 
	 */
	SUBRANGE,

    /**
     * structure
     * 
     */
    STRUCT,

    /**
     * array
     * 
     */
    ARRAY,

    /**
     * POU (function block)
     * 
     */
    POU,

    /**
     * pointer to a function block
     * 
     */
    FB_PTR,

    /**
     * pointer to a function
     * 
     */
    FCT_PTR,

    /**
     * generic pointer
     * 
     */
    PTR,

    /**
     * Accumulator type
     * 
     */
    ACCUMULATOR,

    /**
     * Diagnostic item type
     * 
     */
    DIAG_ITEM,

    /**
     * Undefined
     * 
     */
    UNDEFINED,

    /**
     * Enum
     * 
     */
    ENUM,

    /**
     * unsigned long integer
     * 
     */
    ULINT,

    /**
     * unsigned double integer
     * 
     */
    UDINT,

    /**
     * unsigned integer
     * 
     */
    UINT,

    /**
     * unsigned small integer
     * 
     */
    USINT,

    /**
     * long word
     * 
     */
    LWORD,

    /**
     * double word
     * 
     */
    DWORD,

    /**
     * word
     * 
     */
    WORD,

    /**
     * byte
     * 
     */
    BYTE,

    /**
     * boolean
     * 
     */
    BOOL,

    /**
     * date and time (Integer-based)
     * 
     */
    DATE_AND_TIME,

    /**
     * date (Integer-based)
     * 
     */
    DATE,

    /**
     * time of day (Integer-based)
     * 
     */
    TIME_OF_DAY,

    /**
     * long real
     * 
     */
    LREAL,

    /**
     * real
     * 
     */
    REAL,

    /**
     * long integer
     * 
     */
    LINT,

    /**
     * double integer
     * 
     */
    DINT,

    /**
     * integer
     * 
     */
    INT,

    /**
     * small integer
     * 
     */
    SINT,

    /**
     * string
     * 
     */
    STRING,

    /**
     * wide-string with 2.0 byte char length
     * 
     */
    WSTRING,
    TIME,
    /**
     * Substitute type for single bit CH_A_ONLY data
     * 
     */
    VALID_BIT,
    EXTERNAL_PTR,
    VAR_IN_OUT_PTR,

    /**
     * Artificial data entry to describe array dimensions--should be ignored by parser
     * 
     */
    ARRAY_BEGIN,

    /**
     * Artificial data entry to describe array dimensions--should be ignored by parser
     * 
     */
    ARRAY_END;

    /**
     * Returns the name unchanged, so the XML text is exactly the Java identifier, for example
     * "DATE_AND_TIME".
     */
    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so matching is case-sensitive. "date" throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static Type fromValue(String v) {
        return valueOf(v);
    }

}
