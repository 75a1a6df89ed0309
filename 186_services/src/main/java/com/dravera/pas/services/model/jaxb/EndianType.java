/*
 * Maps the two XML byte-order strings to enum constants and back, where value() gives the text and
 * fromValue parses it.
 */
package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EndianType {

    @XmlEnumValue("LittleEndian")
    LITTLE_ENDIAN("LittleEndian"),
    @XmlEnumValue("BigEndian")
    BIG_ENDIAN("BigEndian");
    private final String value;

    EndianType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches case-sensitively: "BigEndian" gives BIG_ENDIAN, while "bigendian" or null finds no
     * match and throws IllegalArgumentException.
     */
    public static EndianType fromValue(String v) {
        for (EndianType c : EndianType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
