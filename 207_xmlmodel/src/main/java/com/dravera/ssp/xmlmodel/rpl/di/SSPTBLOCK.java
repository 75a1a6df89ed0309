package com.dravera.ssp.xmlmodel.rpl.di;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCK complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCK", propOrder = {
    "tAccessID",
    "sspdatainterfacetct",
    "sspdatainterfacedb"
})
public class SSPTBLOCK {

    // The Java field tAccessID maps to the XML element tAccess_ID. propOrder fixes the output
    // order as tAccess_ID, then SSPDATAINTERFACETCT, then SSPDATAINTERFACEDB.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    @XmlElement(name = "SSPDATAINTERFACETCT", required = true)
    protected SSPDATAINTERFACETCT sspdatainterfacetct;
    @XmlElement(name = "SSPDATAINTERFACEDB", required = true)
    protected SSPDataflowBlockDC sspdatainterfacedb;
    // chid is a primitive long, so a missing attribute reads back as 0 and cannot be told apart
    // from an explicit 0. It is also always written, even if it was never set.
    @XmlAttribute(required = true)
    protected long chid;
    // fsst starts null. A null value is omitted on output, even though the attribute is required.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tAccessID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTAccessID() {
        return tAccessID;
    }

    /**
     * Sets the value of the tAccessID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTAccessID(SSPIDTypeDC value) {
        // The setters store the given reference. Later changes to the passed object show up in
        // this block.
        this.tAccessID = value;
    }

    /**
     * Gets the value of the sspdatainterfacetct property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDATAINTERFACETCT }
     *     
     */
    public SSPDATAINTERFACETCT getSSPDATAINTERFACETCT() {
        return sspdatainterfacetct;
    }

    /**
     * Sets the value of the sspdatainterfacetct property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDATAINTERFACETCT }
     *     
     */
    public void setSSPDATAINTERFACETCT(SSPDATAINTERFACETCT value) {
        this.sspdatainterfacetct = value;
    }

    /**
     * Gets the value of the sspdatainterfacedb property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDataflowBlockDC }
     *     
     */
    public SSPDataflowBlockDC getSSPDATAINTERFACEDB() {
        return sspdatainterfacedb;
    }

    /**
     * Sets the value of the sspdatainterfacedb property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDataflowBlockDC }
     *     
     */
    public void setSSPDATAINTERFACEDB(SSPDataflowBlockDC value) {
        this.sspdatainterfacedb = value;
    }

    /**
     * Gets the value of the chid property.
     * 
     */
    public long getChid() {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     * 
     */
    public void setChid(long value) {
        this.chid = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
