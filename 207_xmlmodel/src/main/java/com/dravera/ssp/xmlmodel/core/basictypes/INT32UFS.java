package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für INT32U_FS complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT32U_FS", propOrder = {"value"})
public class INT32UFS
{

    // unsignedInt spans 0 to 4294967295, past int's maximum of 2147483647, so a long holds it.
    // setValue takes any long, so the range is up to the caller.
    @XmlValue
    @XmlSchemaType(name = "unsignedInt")
    protected long value;
    // Required attribute in the schema. It is left out of the output while null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     */
    public long getValue()
    {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     */
    public void setValue(long value)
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
