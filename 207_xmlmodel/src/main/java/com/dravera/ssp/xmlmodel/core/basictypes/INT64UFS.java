package com.dravera.ssp.xmlmodel.core.basictypes;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für INT64U_FS complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT64U_FS", propOrder = {"value"})
public class INT64UFS
{

    // unsignedLong reaches 18446744073709551615, past long's maximum of 9223372036854775807, hence
    // BigInteger. The value is null until set or unmarshalled.
    @XmlValue
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger value;
    // Required attribute in the schema. It is left out of the output while null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getValue()
    {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setValue(BigInteger value)
    {
        // Any BigInteger is accepted, negatives included, so the range is up to the caller. The
        // value is immutable, so sharing the reference is harmless.
        this.value = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst()
    {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
