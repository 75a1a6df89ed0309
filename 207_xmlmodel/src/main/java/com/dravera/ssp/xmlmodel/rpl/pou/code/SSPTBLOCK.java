package com.dravera.ssp.xmlmodel.rpl.pou.code;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPTBLOCK complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCK">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tAccess_ID" type="{}SSPIDTypeDC"/>
 *         &lt;element name="SSPTBLOCKPOUCODE" type="{}SSPTBLOCKPOUCODE"/>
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
    "ssptblockpoucode"
})
public class SSPTBLOCK {

    // The XML name "tAccess_ID" differs from the field name, and propOrder lists the Java field
    // names. Renaming the field therefore means updating propOrder, or the JAXBContext will fail
    // to build.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    @XmlElement(name = "SSPTBLOCKPOUCODE", required = true)
    protected SSPTBLOCKPOUCODE ssptblockpoucode;
    // A primitive long can never be null, so a document without chid reads back as 0. That is
    // indistinguishable from an explicit 0.
    @XmlAttribute(required = true)
    protected long chid;
    // Null when absent after unmarshalling. The schema requires fsst, but these setters check
    // nothing, so a null value can reach the marshaller.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tAccessID property.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getTAccessID() {
        return tAccessID;
    }

    /**
     * Sets the value of the tAccessID property.
     * 
     * @param value allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setTAccessID(SSPIDTypeDC value) {
        this.tAccessID = value;
    }

    /**
     * Gets the value of the ssptblockpoucode property.
     * 
     * @return possible object is {@link SSPTBLOCKPOUCODE }
     * 
     */
    public SSPTBLOCKPOUCODE getSSPTBLOCKPOUCODE() {
        return ssptblockpoucode;
    }

    /**
     * Sets the value of the ssptblockpoucode property.
     * 
     * @param value allowed object is {@link SSPTBLOCKPOUCODE }
     * 
     */
    public void setSSPTBLOCKPOUCODE(SSPTBLOCKPOUCODE value) {
        this.ssptblockpoucode = value;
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
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
