package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für EIP_PRODUCTION_CONSUMPTION complex type.
 * 
 * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="EIP_PRODUCTION_CONSUMPTION"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SSP_ID"/&gt;
 *         &lt;element name="u16DataLength"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="FSST" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_PRODUCTION_CONSUMPTION", propOrder = {
    "sspid",
    "u16DataLength"
})
public class EIPPRODUCTIONCONSUMPTION {

    // With field access, JAXB reads and writes these fields directly, so the getters and setters
    // below are never used during marshalling. The XML name SSP_ID is fixed here and does not
    // follow the field name. Each field name must also match its propOrder entry, or the
    // JAXBContext cannot be built.
    @XmlElement(name = "SSP_ID", required = true)
    protected SSPIDTypeDC sspid;
    // required only shapes a generated schema. The setter accepts null, so the caller has to fill
    // this before the object is written.
    @XmlElement(required = true)
    protected INT16UDC u16DataLength;
    // The value is kept as a plain string, matching anySimpleType. This class does no parsing or
    // range check on it.
    @XmlAttribute(name = "FSST", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Ruft den Wert der sspid-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getSSPID() {
        // Returns null when the element was absent from the input or was never set.
        return sspid;
    }

    /**
     * Legt den Wert der sspid-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setSSPID(SSPIDTypeDC value) {
        this.sspid = value;
    }

    /**
     * Ruft den Wert der u16DataLength-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16DataLength() {
        return u16DataLength;
    }

    /**
     * Legt den Wert der u16DataLength-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16DataLength(INT16UDC value) {
        this.u16DataLength = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
