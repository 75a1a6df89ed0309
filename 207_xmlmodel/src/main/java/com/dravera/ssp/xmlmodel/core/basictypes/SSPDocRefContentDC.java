package com.dravera.ssp.xmlmodel.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Javaklasse für SSPDocRefContent_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPDocRefContent_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SSPIDName" type="String_DC"/&gt;
 *         &lt;element name="SSPCHID" maxOccurs="unbounded"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="SSPContentType"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;simpleContent&gt;
 *                         &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;token"&gt;
 *                           &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *                         &lt;/extension&gt;
 *                       &lt;/simpleContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                   &lt;element name="AnyContent"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;any processContents='lax'/&gt;
 *                           &lt;/sequence&gt;
 *                           &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *                         &lt;/restriction&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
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
@XmlType(name = "SSPDocRefContent_DC", propOrder = {
        "sspidName",
        "sspchid"
})
public class SSPDocRefContentDC {

    // propOrder lists the field names sspidName and sspchid, not the XML names, and must change
    // together with the fields.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    // The schema requires at least one SSPCHID here. Entries are added through getSSPCHID, since
    // there is no setter. This nested SSPCHID type differs from the one in SSPDocRefDC.
    @XmlElement(name = "SSPCHID", required = true)
    protected List<SSPDocRefContentDC.SSPCHID> sspchid;
    // A null fsst leaves the required attribute out of the output.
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
     * {@link SSPDocRefContentDC.SSPCHID }
     * 
     * 
     */
    public List<SSPDocRefContentDC.SSPCHID> getSSPCHID() {
        // The field stays null after unmarshalling when no SSPCHID was present. The first call
        // creates an empty list, and later calls return that same live list.
        if (sspchid == null) {
            sspchid = new ArrayList<SSPDocRefContentDC.SSPCHID>();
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
     *         &lt;element name="SSPContentType"&gt;
     *           &lt;complexType&gt;
     *             &lt;simpleContent&gt;
     *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;token"&gt;
     *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     *               &lt;/extension&gt;
     *             &lt;/simpleContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *         &lt;element name="AnyContent"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;any processContents='lax'/&gt;
     *                 &lt;/sequence&gt;
     *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     *               &lt;/restriction&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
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
        "sspContentType",
        "anyContent"
    })
    public static class SSPCHID {

        // Both children are required and are written as SSPContentType then AnyContent. A null
        // reference omits the element.
        @XmlElement(name = "SSPContentType", required = true)
        protected SSPDocRefContentDC.SSPCHID.SSPContentType sspContentType;
        @XmlElement(name = "AnyContent", required = true)
        protected SSPDocRefContentDC.SSPCHID.AnyContent anyContent;
        // chid is a primitive long, so it is always written, reads 0 if never set, and cannot
        // express an absent attribute.
        @XmlAttribute(required = true)
        protected long chid;
        // fsst is left out of the output while null.
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Ruft den Wert der sspContentType-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
         *     
         */
        public SSPDocRefContentDC.SSPCHID.SSPContentType getSSPContentType() {
            return sspContentType;
        }

        /**
         * Legt den Wert der sspContentType-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
         *     
         */
        public void setSSPContentType(SSPDocRefContentDC.SSPCHID.SSPContentType value) {
            this.sspContentType = value;
        }

        /**
         * Ruft den Wert der anyContent-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPDocRefContentDC.SSPCHID.AnyContent }
         *     
         */
        public SSPDocRefContentDC.SSPCHID.AnyContent getAnyContent() {
            return anyContent;
        }

        /**
         * Legt den Wert der anyContent-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPDocRefContentDC.SSPCHID.AnyContent }
         *     
         */
        public void setAnyContent(SSPDocRefContentDC.SSPCHID.AnyContent value) {
            this.anyContent = value;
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
         *         &lt;any processContents='lax'/&gt;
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
        @XmlType(name = "", propOrder = {
            "any"
        })
        public static class AnyContent {

            // With lax handling, a child whose element name the JAXB context knows is unmarshalled
            // into its bound class, and any other child stays a DOM element. The single Object
            // field holds the one child that the schema allows.
            @XmlAnyElement(lax = true)
            protected Object any;
            // The attribute is omitted while null, though the schema marks it required.
            @XmlAttribute(required = true)
            protected String fsst;

            /**
             * Ruft den Wert der any-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link Object }
             *     {@link Element }
             *     
             */
            public Object getAny() {
                // Callers must check the runtime type, because the value may be a bound object or
                // a DOM element, or null if no child was present.
                return any;
            }

            /**
             * Legt den Wert der any-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link Object }
             *     {@link Element }
             *     
             */
            public void setAny(Object value) {
                // The value must be something JAXB can write as an element, such as a DOM element
                // or a bound element object.
                this.any = value;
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


        /**
         * <p>Javaklasse für anonymous complex type.
         * 
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;simpleContent&gt;
         *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;token"&gt;
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *     &lt;/extension&gt;
         *   &lt;/simpleContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class SSPContentType {

            // The schema types this text as a token, and it is bound here to ContentType.
            @XmlValue
            protected ContentType value;
            // A null fsst means the required attribute is missing from the output.
            @XmlAttribute(required = true)
            protected String fsst;

            /**
             * Ruft den Wert der value-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link ContentType }
             *     
             */
            public ContentType getValue() {
                return value;
            }

            /**
             * Legt den Wert der value-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link ContentType }
             *     
             */
            public void setValue(ContentType value) {
                this.value = value;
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

}
