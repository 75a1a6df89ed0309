package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SSPIDAlgorithmTypeEnum_DH.
 * <p>How an SSP id was formed; the XML text is the constant's name.
 */
@XmlType(name = "SSPIDAlgorithmTypeEnum_DH")
@XmlEnum
public enum SSPIDAlgorithmTypeEnumDH
{

    BY_NAME,
    BY_CONTENT,
    BY_SIGNATURE;

    public String value()
    {
        return name();
    }

    public static SSPIDAlgorithmTypeEnumDH fromValue(String v)
    {
        return valueOf(v);
    }

}
