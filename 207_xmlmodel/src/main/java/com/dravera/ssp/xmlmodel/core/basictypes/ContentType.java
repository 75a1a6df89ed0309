package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ContentType: the kind of content a channel reference (SSPCHID) carries. The XML
 * token is the constant's name.
 */
@XmlType(name = "ContentType")
@XmlEnum
public enum ContentType {

    DB_CONFIG;

    public String value() {
        return name();
    }

    public static ContentType fromValue(String v) {
        return valueOf(v);
    }

}
