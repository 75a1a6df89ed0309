package com.dravera.ssp.xmlmodel.v1.rpl.it;

import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDTypeDC;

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
    "ssptblockinstancetable",
    "lnslookup"
})
public class SSPTBLOCK {

    // The propOrder entries are field names, not XML names, so renaming this field means changing
    // its propOrder entry too. The XML name keeps its underscore through the explicit name. The
    // required flag shapes the schema only: without schema validation a missing element is left as
    // null.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    @XmlElement(name = "SSPTBLOCKINSTANCETABLE", required = true)
    protected SSPTBLOCKINSTANCETABLE ssptblockinstancetable;
    // Because this is a primitive long, a missing chid attribute leaves 0, which cannot be told
    // apart from an explicit 0. It is also always written on marshalling.
    @XmlAttribute(required = true)
    protected long chid;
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
        this.tAccessID = value;
    }

    /**
     * Gets the value of the ssptblockinstancetable property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTBLOCKINSTANCETABLE }
     *     
     */
    public SSPTBLOCKINSTANCETABLE getSSPTBLOCKINSTANCETABLE() {
        return ssptblockinstancetable;
    }

    /**
     * Sets the value of the ssptblockinstancetable property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTBLOCKINSTANCETABLE }
     *     
     */
    public void setSSPTBLOCKINSTANCETABLE(SSPTBLOCKINSTANCETABLE value) {
        this.ssptblockinstancetable = value;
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

    @XmlElement(name = "LNSLOOKUP")
    protected LNSLOOKUP lnslookup;

    public LNSLOOKUP getLNSLOOKUP() {
        return lnslookup;
    }

    public void setLNSLOOKUP(LNSLOOKUP value) {
        this.lnslookup = value;
    }

}
