package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Type">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="REDEFINED"/>
 *     &lt;enumeration value="SUBRANGE"/>
 *     &lt;enumeration value="STRUCT"/>
 *     &lt;enumeration value="ARRAY"/>
 *     &lt;enumeration value="POU"/>
 *     &lt;enumeration value="FB_PTR"/>
 *     &lt;enumeration value="FCT_PTR"/>
 *     &lt;enumeration value="PTR"/>
 *     &lt;enumeration value="ACCUMULATOR"/>
 *     &lt;enumeration value="DIAG_ITEM"/>
 *     &lt;enumeration value="UNDEFINED"/>
 *     &lt;enumeration value="ENUM"/>
 *     &lt;enumeration value="ULINT"/>
 *     &lt;enumeration value="UDINT"/>
 *     &lt;enumeration value="UINT"/>
 *     &lt;enumeration value="USINT"/>
 *     &lt;enumeration value="LWORD"/>
 *     &lt;enumeration value="DWORD"/>
 *     &lt;enumeration value="WORD"/>
 *     &lt;enumeration value="BYTE"/>
 *     &lt;enumeration value="BOOL"/>
 *     &lt;enumeration value="DATE_AND_TIME"/>
 *     &lt;enumeration value="DATE"/>
 *     &lt;enumeration value="TIME_OF_DAY"/>
 *     &lt;enumeration value="LREAL"/>
 *     &lt;enumeration value="REAL"/>
 *     &lt;enumeration value="LINT"/>
 *     &lt;enumeration value="DINT"/>
 *     &lt;enumeration value="INT"/>
 *     &lt;enumeration value="SINT"/>
 *     &lt;enumeration value="STRING"/>
 *     &lt;enumeration value="WSTRING"/>
 *     &lt;enumeration value="TIME"/>
 *     &lt;enumeration value="VALID_BIT"/>
 *     &lt;enumeration value="EXTERNAL_PTR"/>
 *     &lt;enumeration value="VAR_IN_OUT_PTR"/>
 *     &lt;enumeration value="ARRAY_BEGIN"/>
 *     &lt;enumeration value="ARRAY_END"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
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
    /**
     * TIME, VALID_BIT, EXTERNAL_PTR and VAR_IN_OUT_PTR keep the same order as the schema list
     * above. ordinal() values depend on this order.
     */
    TIME,
    /**
     * Substitute type for single bit CH_A_ONLY data
     *
     */
    VALID_BIT,
    /**
     * These two pointer kinds carry no description here. Their XML text is just the constant name.
     */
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
     * This enum is a separate Java type from the Type in the data package, so the two cannot be
     * assigned to each other. Both list the same names, so converting goes through the name, e.g.
     * data.Type.valueOf(t.name()).
     */
    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so matching is case-sensitive. Unknown text such as "Bool" throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static Type fromValue(String v) {
        return valueOf(v);
    }

}
