package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für BlockInfoType_DH complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockInfoType_DH", propOrder = {"blockID", "blockVersion"})
public class BlockInfoTypeDH
{

    // BlockID is required by the schema only. While this field is null, JAXB writes no BlockID
    // element.
    @XmlElement(name = "BlockID", required = true)
    protected SSPIDTypeDH blockID;
    // This is a primitive long, so it is written even if never set, as 0. An absent BlockVersion
    // element also unmarshals to 0.
    @XmlElement(name = "BlockVersion")
    protected long blockVersion;

    /**
     * Ruft den Wert der blockID-Eigenschaft ab.
     *
     * @return possible object is
     * {@link SSPIDTypeDH }
     */
    public SSPIDTypeDH getBlockID()
    {
        // Returns the stored object itself, so changes made through it show up in this block info.
        return blockID;
    }

    /**
     * Legt den Wert der blockID-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link SSPIDTypeDH }
     */
    public void setBlockID(SSPIDTypeDH value)
    {
        this.blockID = value;
    }

    /**
     * Ruft den Wert der blockVersion-Eigenschaft ab.
     */
    public long getBlockVersion()
    {
        return blockVersion;
    }

    /**
     * Legt den Wert der blockVersion-Eigenschaft fest.
     */
    public void setBlockVersion(long value)
    {
        this.blockVersion = value;
    }

}
