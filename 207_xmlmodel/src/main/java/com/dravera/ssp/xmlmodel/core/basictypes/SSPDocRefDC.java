package com.dravera.ssp.xmlmodel.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Javaklasse für SSPDocRef_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPDocRef_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SSPIDName" type="String_DC"/&gt;
 *         &lt;element name="SSPCHID" maxOccurs="unbounded"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="SSPIDAlgorithm" type="SSPIDAlgorithmType_DC"/&gt;
 *                   &lt;element name="SSPIDMD5" type="tSSPID_DC"/&gt;
 *                 &lt;/sequence&gt;
 *                 &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}long" /&gt;
 *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocRef_DC", propOrder = {
        "sspidName",
        "sspchid"
})
public class SSPDocRefDC {

    // propOrder names the fields sspidName and sspchid, so renaming either field requires the same
    // change there.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    // The schema requires at least one SSPCHID entry. With no setter, the list is filled through
    // getSSPCHID. This nested type is not the content variant in SSPDocRefContentDC.
    @XmlElement(name = "SSPCHID", required = true)
    protected List<SSPDocRefDC.SSPCHID> sspchid;
    // The attribute is dropped while fsst is null, despite being required.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der sspidName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSSPIDName() {
        return sspidName;
    }

    /**
     * Legt den Wert der sspidName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSSPIDName(StringDC value) {
        this.sspidName = value;
    }

    /**
     * Gets the value of the sspchid property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sspchid property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPCHID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPDocRefDC.SSPCHID }
     * 
     * 
     */
    public List<SSPDocRefDC.SSPCHID> getSSPCHID() {
        // Unmarshalling leaves the field null when no SSPCHID child was read. This call creates
        // the list once, and that same live list is returned afterwards.
        if (sspchid == null) {
            sspchid = new ArrayList<SSPDocRefDC.SSPCHID>();
        }
        return this.sspchid;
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


    /**
     * <p>Javaklasse für anonymous complex type.
     * 
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="SSPIDAlgorithm" type="SSPIDAlgorithmType_DC"/&gt;
     *         &lt;element name="SSPIDMD5" type="tSSPID_DC"/&gt;
     *       &lt;/sequence&gt;
     *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}long" /&gt;
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sspidAlgorithm",
        "sspidmd5"
    })
    public static class SSPCHID {

        // Both children are required, and SSPIDAlgorithm is written before SSPIDMD5. A null
        // reference omits the element.
        @XmlElement(name = "SSPIDAlgorithm", required = true)
        protected SSPIDAlgorithmTypeDC sspidAlgorithm;
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        // As a primitive long, chid is always written, 0 when never set, so an absent attribute
        // cannot be represented.
        @XmlAttribute(required = true)
        protected long chid;
        // fsst is omitted from the output while null.
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Ruft den Wert der sspidAlgorithm-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDAlgorithmTypeDC }
         *     
         */
        public SSPIDAlgorithmTypeDC getSSPIDAlgorithm() {
            return sspidAlgorithm;
        }

        /**
         * Legt den Wert der sspidAlgorithm-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDAlgorithmTypeDC }
         *     
         */
        public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDC value) {
            this.sspidAlgorithm = value;
        }

        /**
         * Ruft den Wert der sspidmd5-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public SSPTSSPIDDC getSSPIDMD5() {
            // Returns the stored object itself, so changes made through it affect the marshalled
            // output.
            return sspidmd5;
        }

        /**
         * Legt den Wert der sspidmd5-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public void setSSPIDMD5(SSPTSSPIDDC value) {
            this.sspidmd5 = value;
        }

        /**
         * Ruft den Wert der chid-Eigenschaft ab.
         * 
         */
        public long getChid() {
            return chid;
        }

        /**
         * Legt den Wert der chid-Eigenschaft fest.
         * 
         */
        public void setChid(long value) {
            this.chid = value;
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

}
