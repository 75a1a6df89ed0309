package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DPslaveConfiguration" type="{}TDPSLAVE_CONFIGURATION"/>
 *         &lt;element name="PROFIsafeConfiguration" type="{}TPROFISAFE_CONFIGURATION" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dPslaveConfiguration", "profIsafeConfiguration" })
@XmlRootElement(name = "RIO_DPS_FS_CONFIG_CONTENT")
public class RIODPSFSCONFIGCONTENT {

    // Required means the schema has exactly one DPslaveConfiguration. The Java field can still be
    // null, and marshalling does not reject that by default.
    @XmlElement(name = "DPslaveConfiguration", required = true)
    protected TDPSLAVECONFIGURATION      dPslaveConfiguration;
    // Optional (minOccurs="0"): a null value simply leaves the element out of the output.
    @XmlElement(name = "PROFIsafeConfiguration")
    protected TPROFISAFECONFIGURATION    profIsafeConfiguration;
    // The anySimpleType attribute is bound to String, so any text passes through unparsed. The
    // field names in propOrder must match these field names exactly, because access is by field.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String                     fsst;

    /**
     * Gets the value of the dPslaveConfiguration property.
     * 
     * @return possible object is {@link TDPSLAVECONFIGURATION }
     * 
     */
    public TDPSLAVECONFIGURATION getDPslaveConfiguration() {
        return dPslaveConfiguration;
    }

    /**
     * Sets the value of the dPslaveConfiguration property.
     * 
     * @param value allowed object is {@link TDPSLAVECONFIGURATION }
     * 
     */
    public void setDPslaveConfiguration(TDPSLAVECONFIGURATION value) {
        this.dPslaveConfiguration = value;
    }

    /**
     * Gets the value of the profIsafeConfiguration property.
     * 
     * @return possible object is {@link TPROFISAFECONFIGURATION }
     * 
     */
    public TPROFISAFECONFIGURATION getPROFIsafeConfiguration() {
        return profIsafeConfiguration;
    }

    /**
     * Sets the value of the profIsafeConfiguration property.
     * 
     * @param value allowed object is {@link TPROFISAFECONFIGURATION }
     * 
     */
    public void setPROFIsafeConfiguration(TPROFISAFECONFIGURATION value) {
        this.profIsafeConfiguration = value;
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
