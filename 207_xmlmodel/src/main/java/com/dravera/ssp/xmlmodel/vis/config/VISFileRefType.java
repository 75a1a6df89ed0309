package com.dravera.ssp.xmlmodel.vis.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für VISFileRefType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VISFileRefType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VISFileDocId" type="SSPDocRefDC"/>
 *         &lt;element name="VISFileSize" type="INT32UDC"/>
 *         &lt;element name="VISFileName" type="StringDC"/>
 *         &lt;element name="VISIsMainDll" type="TBOOLDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="string16" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VISFileRefType", propOrder = {
    "visFileDocId",
    "visFileSize",
    "visFileName",
    "visIsMainDll"
})
public class VISFileRefType {

    // propOrder fixes the element order as doc id, size, name, then the main DLL flag, as in the
    // schema sequence. Changing the order here changes the output order.
    @XmlElement(name = "VISFileDocId", required = true)
    protected SSPDocRefDC visFileDocId;
    @XmlElement(name = "VISFileSize", required = true)
    protected INT32UDC visFileSize;
    @XmlElement(name = "VISFileName", required = true)
    protected StringDC visFileName;
    @XmlElement(name = "VISIsMainDll", required = true)
    protected TBOOLDC visIsMainDll;
    // The Java String does not enforce the schema type string16. Any value, or null, can be
    // stored, and only schema validation can reject it.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der visFileDocId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getVISFileDocId() {
        // All getters return the stored object as is, with no copy. A null result means the
        // element was absent or never set.
        return visFileDocId;
    }

    /**
     * Legt den Wert der visFileDocId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setVISFileDocId(SSPDocRefDC value) {
        // Setters store the reference without a copy or null check. Sharing one SSPDocRefDC
        // between two file refs means changing it affects both.
        this.visFileDocId = value;
    }

    /**
     * Ruft den Wert der visFileSize-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getVISFileSize() {
        return visFileSize;
    }

    /**
     * Legt den Wert der visFileSize-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setVISFileSize(INT32UDC value) {
        // The size is held as an INT32UDC object, not a Java int. Reading the number requires
        // going through that type, and a null here means no size element.
        this.visFileSize = value;
    }

    /**
     * Ruft den Wert der visFileName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getVISFileName() {
        return visFileName;
    }

    /**
     * Legt den Wert der visFileName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setVISFileName(StringDC value) {
        this.visFileName = value;
    }

    /**
     * Ruft den Wert der visIsMainDll-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getVISIsMainDll() {
        return visIsMainDll;
    }

    /**
     * Legt den Wert der visIsMainDll-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setVISIsMainDll(TBOOLDC value) {
        // VISIsMainDll is a TBOOLDC element, not a Java boolean. Leaving it null drops the element
        // from the output instead of writing false.
        this.visIsMainDll = value;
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
