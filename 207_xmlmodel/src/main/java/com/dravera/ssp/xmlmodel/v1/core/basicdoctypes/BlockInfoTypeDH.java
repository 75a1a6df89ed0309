package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields directly, so these setters are never called during unmarshalling.
 * propOrder fixes the XML order as BlockID, then BlockVersion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockInfoType_DH", propOrder = {
    "blockID",
    "blockVersion"
})
public class BlockInfoTypeDH {

    // required=true only shapes the schema. Without schema validation, a missing BlockID leaves
    // this field null.
    @XmlElement(name = "BlockID", required = true)
    protected SSPIDTypeDH blockID;
    // This is a primitive long, so a missing BlockVersion element reads as 0, the same as an
    // explicit 0.
    @XmlElement(name = "BlockVersion")
    protected long blockVersion;

    /**
     * Ruft den Wert der blockID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDH }
     *     
     */
    public SSPIDTypeDH getBlockID() {
        return blockID;
    }

    /**
     * Legt den Wert der blockID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDH }
     *     
     */
    public void setBlockID(SSPIDTypeDH value) {
        this.blockID = value;
    }

    /**
     * Ruft den Wert der blockVersion-Eigenschaft ab.
     * 
     */
    public long getBlockVersion() {
        return blockVersion;
    }

    /**
     * Legt den Wert der blockVersion-Eigenschaft fest.
     * 
     */
    public void setBlockVersion(long value) {
        this.blockVersion = value;
    }

}
