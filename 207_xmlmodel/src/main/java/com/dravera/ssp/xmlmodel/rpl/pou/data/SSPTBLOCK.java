package com.dravera.ssp.xmlmodel.rpl.pou.data;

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
 *         &lt;element name="tAccess_ID">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attGroup ref="SSPIDTypeAG"/>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="SSPTBLOCKPOUDATA" type="{}SSPTBLOCKPOUDATA"/>
 *       &lt;/sequence>
 *       &lt;attribute name="chid" use="required" />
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
    "ssptblockpoudata"
})
public class SSPTBLOCK {

    // propOrder lists Java field names, not XML names, and puts tAccess_ID before SSPTBLOCKPOUDATA
    // as the schema sequence requires. The explicit name keeps the underscore that the field name
    // drops. Renaming this field means updating propOrder too, or JAXBContext creation fails.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    @XmlElement(name = "SSPTBLOCKPOUDATA", required = true)
    protected SSPTBLOCKPOUDATA ssptblockpoudata;
    // A primitive long cannot be null, so chid is always written, as 0 if never set. Input without
    // chid also leaves 0, so an absent chid and a zero chid cannot be told apart.
    @XmlAttribute(required = true)
    protected long chid;
    // Null is not rejected here. A null fsst is simply left out when marshalling, even though the
    // attribute is marked required.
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
     * Gets the value of the ssptblockpoudata property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTBLOCKPOUDATA }
     *     
     */
    public SSPTBLOCKPOUDATA getSSPTBLOCKPOUDATA() {
        return ssptblockpoudata;
    }

    /**
     * Sets the value of the ssptblockpoudata property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTBLOCKPOUDATA }
     *     
     */
    public void setSSPTBLOCKPOUDATA(SSPTBLOCKPOUDATA value) {
        this.ssptblockpoudata = value;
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
