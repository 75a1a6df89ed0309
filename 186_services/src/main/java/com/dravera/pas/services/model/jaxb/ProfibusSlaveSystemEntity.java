package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProfibusSlaveSystemEntity complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProfibusSlaveSystemEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SystemEntity" type="{}SystemEntity"/>
 *         &lt;element name="RioDPslaveMaxNbrModules" type="{}RioDPslaveMaxNbrModules"/>
 *         &lt;element name="RioDPslaveMaxProcessImageInputSize" type="{}RioDPslaveMaxProcessImageInputSize"/>
 *         &lt;element name="RioDPslaveMaxProcessImageOutputSize" type="{}RioDPslaveMaxProcessImageOutputSize"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProfibusSlaveSystemEntity", propOrder = {
    "systemEntity",
    "rioDPslaveMaxNbrModules",
    "rioDPslaveMaxProcessImageInputSize",
    "rioDPslaveMaxProcessImageOutputSize"
})
public class ProfibusSlaveSystemEntity {

    // propOrder fixes the marshalled sequence: SystemEntity, module count, input size, then output
    // size, matching the schema. A validating reader rejects any other order.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;
    @XmlElement(name = "RioDPslaveMaxNbrModules", required = true)
    protected RioDPslaveMaxNbrModules rioDPslaveMaxNbrModules;
    // The input and output limits are separate wrapper types. Either can be null after reading a
    // document that lacks it, independently of the other.
    @XmlElement(name = "RioDPslaveMaxProcessImageInputSize", required = true)
    protected RioDPslaveMaxProcessImageInputSize rioDPslaveMaxProcessImageInputSize;
    @XmlElement(name = "RioDPslaveMaxProcessImageOutputSize", required = true)
    protected RioDPslaveMaxProcessImageOutputSize rioDPslaveMaxProcessImageOutputSize;

    /**
     * Gets the value of the systemEntity property.
     * 
     * @return
     *     possible object is
     *     {@link SystemEntity }
     *     
     */
    public SystemEntity getSystemEntity() {
        return systemEntity;
    }

    /**
     * Sets the value of the systemEntity property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemEntity }
     *     
     */
    public void setSystemEntity(SystemEntity value) {
        this.systemEntity = value;
    }

    /**
     * Gets the value of the rioDPslaveMaxNbrModules property.
     * 
     * @return
     *     possible object is
     *     {@link RioDPslaveMaxNbrModules }
     *     
     */
    public RioDPslaveMaxNbrModules getRioDPslaveMaxNbrModules() {
        // Can be null if the document has no RioDPslaveMaxNbrModules element.
        return rioDPslaveMaxNbrModules;
    }

    /**
     * Sets the value of the rioDPslaveMaxNbrModules property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioDPslaveMaxNbrModules }
     *     
     */
    public void setRioDPslaveMaxNbrModules(RioDPslaveMaxNbrModules value) {
        this.rioDPslaveMaxNbrModules = value;
    }

    /**
     * Gets the value of the rioDPslaveMaxProcessImageInputSize property.
     * 
     * @return
     *     possible object is
     *     {@link RioDPslaveMaxProcessImageInputSize }
     *     
     */
    public RioDPslaveMaxProcessImageInputSize getRioDPslaveMaxProcessImageInputSize() {
        // Can be null, even when the output size is present.
        return rioDPslaveMaxProcessImageInputSize;
    }

    /**
     * Sets the value of the rioDPslaveMaxProcessImageInputSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioDPslaveMaxProcessImageInputSize }
     *     
     */
    public void setRioDPslaveMaxProcessImageInputSize(RioDPslaveMaxProcessImageInputSize value) {
        this.rioDPslaveMaxProcessImageInputSize = value;
    }

    /**
     * Gets the value of the rioDPslaveMaxProcessImageOutputSize property.
     * 
     * @return
     *     possible object is
     *     {@link RioDPslaveMaxProcessImageOutputSize }
     *     
     */
    public RioDPslaveMaxProcessImageOutputSize getRioDPslaveMaxProcessImageOutputSize() {
        return rioDPslaveMaxProcessImageOutputSize;
    }

    /**
     * Sets the value of the rioDPslaveMaxProcessImageOutputSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioDPslaveMaxProcessImageOutputSize }
     *     
     */
    public void setRioDPslaveMaxProcessImageOutputSize(RioDPslaveMaxProcessImageOutputSize value) {
        this.rioDPslaveMaxProcessImageOutputSize = value;
    }

}
