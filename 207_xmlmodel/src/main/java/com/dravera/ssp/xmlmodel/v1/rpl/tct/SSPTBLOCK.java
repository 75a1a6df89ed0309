package com.dravera.ssp.xmlmodel.v1.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCK complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCK">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tAccess_ID" type="SSPIDTypeDC"/>
 *         &lt;element ref="{}SSPTBLOCKTASKCONFIGTABLE"/>
 *       &lt;/sequence>
 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCK", propOrder = {
    "tAccessID",
    "ssptblocktaskconfigtable"
})
public class SSPTBLOCK {

    // The explicit name keeps the underscore of "tAccess_ID", which the Java name drops. Without
    // it the field would bind to "tAccessID" and existing documents would leave it null. propOrder
    // still uses the Java name.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    // The table is stored by reference, and the getter hands back that same object.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLE", required = true)
    protected SSPTBLOCKTASKCONFIGTABLE ssptblocktaskconfigtable;
    // This is a primitive long, so it covers the full xs:long range and is always written on
    // marshal. If the attribute is missing on unmarshal, the field stays 0, which cannot be told
    // apart from an explicit 0.
    @XmlAttribute(name = "chid", required = true)
    protected long chid;
    // A null value is not written. The required flag is only enforced when a schema is set for
    // validation.
    @XmlAttribute(name = "fsst", required = true)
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
     * Gets the value of the ssptblocktaskconfigtable property.
     *
     * @return
     *     possible object is
     *     {@link SSPTBLOCKTASKCONFIGTABLE }
     *
     */
    public SSPTBLOCKTASKCONFIGTABLE getSSPTBLOCKTASKCONFIGTABLE() {
        return ssptblocktaskconfigtable;
    }

    /**
     * Sets the value of the ssptblocktaskconfigtable property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPTBLOCKTASKCONFIGTABLE }
     *
     */
    public void setSSPTBLOCKTASKCONFIGTABLE(SSPTBLOCKTASKCONFIGTABLE value) {
        this.ssptblocktaskconfigtable = value;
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
