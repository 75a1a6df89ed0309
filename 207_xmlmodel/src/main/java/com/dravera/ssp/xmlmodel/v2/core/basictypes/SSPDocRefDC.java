package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDocRef_DC complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPDocRef_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SSPIDName" type="String_DC"/&gt;
 *         &lt;sequence&gt;
 *           &lt;element name="SSPCHID" maxOccurs="unbounded" minOccurs="0"&gt;
 *             &lt;complexType&gt;
 *               &lt;complexContent&gt;
 *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                   &lt;sequence&gt;
 *                     &lt;element name="SSPIDAlgorithm" type="SSPIDAlgorithmType_DC"/&gt;
 *                     &lt;element name="SSPIDMD5" type="SSPTSSPID_DC"/&gt;
 *                   &lt;/sequence&gt;
 *                   &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
 *                   &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *                 &lt;/restriction&gt;
 *               &lt;/complexContent&gt;
 *             &lt;/complexType&gt;
 *           &lt;/element&gt;
 *         &lt;/sequence&gt;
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

    // propOrder puts SSPIDName before every SSPCHID element, as the schema's sequence requires.
    // Reordering propOrder changes the output order.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    // This field stays null until getSSPCHID is called or JAXB fills it while unmarshalling. A
    // null or empty list writes no SSPCHID elements at all.
    @XmlElement(name = "SSPCHID", required = true)
    protected List<SSPDocRefDC.SSPCHID> sspchid;
    // fsst is required, but only schema validation enforces that. With no validation, a null fsst
    // simply leaves the attribute out.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sspidName property.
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
     * Sets the value of the sspidName property.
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
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sspchid property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSSPCHID().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SSPDocRefDC.SSPCHID }
     * 
     * 
     */
    public List<SSPDocRefDC.SSPCHID> getSSPCHID() {
        // The list is created on first use, so callers always get a non-null list to add to. With
        // no setter, this is the only way to fill it from code.
        if (sspchid == null) {
            sspchid = new ArrayList<SSPDocRefDC.SSPCHID>();
        }
        return this.sspchid;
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


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="SSPIDAlgorithm" type="SSPIDAlgorithmType_DC"/&gt;
     *         &lt;element name="SSPIDMD5" type="SSPTSSPID_DC"/&gt;
     *       &lt;/sequence&gt;
     *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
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

        // SSPIDAlgorithm is written before SSPIDMD5 because propOrder lists it first, matching the
        // schema's inner sequence.
        @XmlElement(name = "SSPIDAlgorithm", required = true)
        protected SSPIDAlgorithmTypeDC sspidAlgorithm;
        // This element carries an SSPTSSPIDDC, whose content is hex-encoded bytes.
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        // xs:unsignedInt runs from 0 to 4294967295, which overflows a Java int, so a long is used.
        // As a primitive it reads 0 when never set, and that 0 is always written.
        @XmlAttribute(name = "chid", required = true)
        protected long chid;
        // This fsst belongs to the SSPCHID entry and is separate from the fsst of the enclosing
        // SSPDocRefDC.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the sspidAlgorithm property.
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
         * Sets the value of the sspidAlgorithm property.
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
         * Gets the value of the sspidmd5 property.
         * 
         * @return
         *     possible object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public SSPTSSPIDDC getSSPIDMD5() {
            return sspidmd5;
        }

        /**
         * Sets the value of the sspidmd5 property.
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
            // No range check is made. A negative value, or one above 4294967295, is stored and
            // written as is; only schema validation would reject it.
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

}
