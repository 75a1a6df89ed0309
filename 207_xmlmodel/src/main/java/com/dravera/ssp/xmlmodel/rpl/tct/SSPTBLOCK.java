package com.dravera.ssp.xmlmodel.rpl.tct;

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
 *         &lt;element name="tAccess_ID" type="{}SSPIDTypeDC"/>
 *         &lt;element name="SSPTBLOCKTASKCONFIGTABLE" type="{}SSPTBLOCKTASKCONFIGTABLE"/>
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

    // propOrder fixes tAccess_ID before SSPTBLOCKTASKCONFIGTABLE in the output. Reordering it
    // changes the XML sequence. The XML name has an underscore that the Java field drops, so the
    // name attribute is what keeps the mapping.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLE", required = true)
    protected SSPTBLOCKTASKCONFIGTABLE ssptblocktaskconfigtable;
    // chid is a primitive long, so it can never be null. An unset block writes chid="0" rather
    // than leaving the attribute out.
    @XmlAttribute(required = true)
    protected long chid;
    // The required flag is not checked by the setter. A null fsst is simply left out of the
    // output, which gives an element without the attribute.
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
