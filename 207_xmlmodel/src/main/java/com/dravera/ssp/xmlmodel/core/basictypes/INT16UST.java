package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für INT16U_ST complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT16U_ST", propOrder = {"value"})
public class INT16UST
{

    // unsignedShort spans 0 to 65535, beyond short's maximum of 32767, so an int holds it.
    // setValue accepts any int, so staying in range is up to the caller.
    @XmlValue
    @XmlSchemaType(name = "unsignedShort")
    protected int value;
    // Required attribute in the schema. It is left out of the output while null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     */
    public void setValue(int value)
    {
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
