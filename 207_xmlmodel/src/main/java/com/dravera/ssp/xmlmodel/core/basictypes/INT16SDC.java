package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für INT16S_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT16S_DC", propOrder = {"value"})
public class INT16SDC
{

    // Primitive short, range -32768 to 32767, and 0 when never set. Text outside that range cannot
    // be held here.
    @XmlValue
    protected short value;
    // Required attribute in the schema. It is left out of the output while null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     */
    public short getValue()
    {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     */
    public void setValue(short value)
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
