package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für EIP_TUNID complex type.
 * 
 * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="EIP_TUNID"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="u32SDID"/&gt;
 *         &lt;element name="u32TIME"/&gt;
 *         &lt;element name="u16DATE"/&gt;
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
@XmlType(name = "EIP_TUNID", propOrder = {
    "u32SDID",
    "u32TIME",
    "u16DATE"
})
public class EIPTUNID {

    // The elements are written in propOrder sequence: u32SDID, then u32TIME, then u16DATE. Moving
    // these fields in the source does not change the output, but editing propOrder does. Every
    // propOrder name must equal a field name, or building the JAXBContext fails.
    @XmlElement(required = true)
    protected INT32UDC u32SDID;
    // The setters add no range or consistency check of their own. Any limits come from the wrapper
    // types alone.
    @XmlElement(required = true)
    protected INT32UDC u32TIME;
    // All three elements are required, yet the setters accept a partly filled instance without
    // complaint. Completeness is the caller's job.
    @XmlElement(required = true)
    protected INT16UDC u16DATE;
    // Stored exactly as given. An empty string is not treated as absent.
    @XmlAttribute(name = "FSST", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Ruft den Wert der u32SDID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32SDID() {
        // Null when the element was missing or never set.
        return u32SDID;
    }

    /**
     * Legt den Wert der u32SDID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32SDID(INT32UDC value) {
        this.u32SDID = value;
    }

    /**
     * Ruft den Wert der u32TIME-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32TIME() {
        return u32TIME;
    }

    /**
     * Legt den Wert der u32TIME-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32TIME(INT32UDC value) {
        this.u32TIME = value;
    }

    /**
     * Ruft den Wert der u16DATE-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16DATE() {
        return u16DATE;
    }

    /**
     * Legt den Wert der u16DATE-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16DATE(INT16UDC value) {
        this.u16DATE = value;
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
