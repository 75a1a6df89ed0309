package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPIDAlgorithmTypeEnum_DC.
 * <p>How an SSP id was formed; the XML text is the constant's name.
 */
@XmlType(name = "SSPIDAlgorithmTypeEnum_DC")
@XmlEnum
public enum SSPIDAlgorithmTypeEnumDC {

    BY_NAME,
    BY_CONTENT,
    BY_SIGNATURE;

    public String value() {
        return name();
    }

    public static SSPIDAlgorithmTypeEnumDC fromValue(String v) {
        return valueOf(v);
    }

}
