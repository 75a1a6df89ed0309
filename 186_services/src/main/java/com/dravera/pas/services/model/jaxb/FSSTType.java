/*
 * Three FS/ST kinds whose XML text is the constant name itself.
 */
package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlEnum;

/**
 * FS/ST parameter type.
 */
@XmlEnum
public enum FSSTType {

    FS,
    ST,
    FSST;

    public String value() {
        return name();
    }

    public static FSSTType fromValue(String v) {
        // The match is case-sensitive: unknown text throws IllegalArgumentException, and null
        // throws NullPointerException.
        return valueOf(v);
    }

}
