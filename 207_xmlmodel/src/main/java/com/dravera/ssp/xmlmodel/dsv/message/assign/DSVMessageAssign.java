package com.dravera.ssp.xmlmodel.dsv.message.assign;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "message"
})
@XmlRootElement(name = "DSV_Message_Assign")
public class DSVMessageAssign {

    // With field access JAXB reads and writes this field directly and never calls getMessage.
    // After plain construction, or after unmarshalling a document with no Message elements, the
    // field is still null. Each Message child becomes one list entry in document order, and
    // marshalling writes the entries back in list order.
    @XmlElement(name = "Message")
    protected List<DSVMessageAssign.Message> message;

    /**
     * Gets the value of the message property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the message property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMessage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVMessageAssign.Message }
     * 
     * 
     */
    public List<DSVMessageAssign.Message> getMessage() {
        // Lazy creation means callers never see null, so an absent Message sequence and an empty
        // one look the same: an empty list. There is no setter, so replacing the content means
        // clearing and refilling this list.
        if (message == null) {
            message = new ArrayList<DSVMessageAssign.Message>();
        }
        // The live list is returned, not a copy. Adding, removing or reordering entries changes
        // what gets marshalled, and duplicate entries are written as separate elements.
        return this.message;
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Message {

        // The empty propOrder on Message leaves the order of SSPIDMD5 and MetaData free, so either
        // may come first in input. required=true is checked only when a schema is attached for
        // validation. Without one, an absent element unmarshals to null and a null field is left
        // out on output.
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        // Same rule as SSPIDMD5: a null here means the MetaData element is left out when
        // marshalling.
        @XmlElement(name = "MetaData", required = true)
        protected DSVMessageAssign.Message.MetaData metaData;

        /**
         * Ruft den Wert der sspidmd5-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public SSPTSSPIDDC getSSPIDMD5() {
            // Null when the element was absent in the input or was never set.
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
            // No check is made on the value. Passing null removes the element from output.
            this.sspidmd5 = value;
        }

        /**
         * Ruft den Wert der metaData-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link DSVMessageAssign.Message.MetaData }
         *     
         */
        public DSVMessageAssign.Message.MetaData getMetaData() {
            return metaData;
        }

        /**
         * Legt den Wert der metaData-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVMessageAssign.Message.MetaData }
         *     
         */
        public void setMetaData(DSVMessageAssign.Message.MetaData value) {
            this.metaData = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class MetaData {

            // Only TextRef is marked required, and even that is enforced only by schema
            // validation. The other four may be null, and a null field produces no element. Order
            // inside MetaData is free because its propOrder is empty.
            @XmlElement(name = "TextRef", required = true)
            protected DSVMessageAssign.Message.MetaData.TextRef textRef;
            @XmlElement(name = "PrioRef")
            protected DSVMessageAssign.Message.MetaData.PrioRef prioRef;
            @XmlElement(name = "ScopeRef")
            protected DSVMessageAssign.Message.MetaData.ScopeRef scopeRef;
            @XmlElement(name = "Location")
            protected DSVMessageAssign.Message.MetaData.Location location;
            @XmlElement(name = "ActionPackRef")
            protected DSVMessageAssign.Message.MetaData.ActionPackRef actionPackRef;

            /**
             * Ruft den Wert der textRef-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.TextRef }
             *     
             */
            public DSVMessageAssign.Message.MetaData.TextRef getTextRef() {
                // Null if TextRef was missing from the input, since the required flag is not
                // enforced without a schema.
                return textRef;
            }

            /**
             * Legt den Wert der textRef-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.TextRef }
             *     
             */
            public void setTextRef(DSVMessageAssign.Message.MetaData.TextRef value) {
                this.textRef = value;
            }

            /**
             * Ruft den Wert der prioRef-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.PrioRef }
             *     
             */
            public DSVMessageAssign.Message.MetaData.PrioRef getPrioRef() {
                return prioRef;
            }

            /**
             * Legt den Wert der prioRef-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.PrioRef }
             *     
             */
            public void setPrioRef(DSVMessageAssign.Message.MetaData.PrioRef value) {
                this.prioRef = value;
            }

            /**
             * Ruft den Wert der scopeRef-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.ScopeRef }
             *     
             */
            public DSVMessageAssign.Message.MetaData.ScopeRef getScopeRef() {
                return scopeRef;
            }

            /**
             * Legt den Wert der scopeRef-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.ScopeRef }
             *     
             */
            public void setScopeRef(DSVMessageAssign.Message.MetaData.ScopeRef value) {
                this.scopeRef = value;
            }

            /**
             * Ruft den Wert der location-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.Location }
             *     
             */
            public DSVMessageAssign.Message.MetaData.Location getLocation() {
                return location;
            }

            /**
             * Legt den Wert der location-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.Location }
             *     
             */
            public void setLocation(DSVMessageAssign.Message.MetaData.Location value) {
                this.location = value;
            }

            /**
             * Ruft den Wert der actionPackRef-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVMessageAssign.Message.MetaData.ActionPackRef }
             *     
             */
            public DSVMessageAssign.Message.MetaData.ActionPackRef getActionPackRef() {
                return actionPackRef;
            }

            /**
             * Legt den Wert der actionPackRef-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVMessageAssign.Message.MetaData.ActionPackRef }
             *     
             */
            public void setActionPackRef(DSVMessageAssign.Message.MetaData.ActionPackRef value) {
                this.actionPackRef = value;
            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ActionPackRef {

                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                /**
                 * Ruft den Wert der idref-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getIdref() {
                    // Null when the attribute was missing from the input or never set.
                    return idref;
                }

                /**
                 * Legt den Wert der idref-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setIdref(String value) {
                    this.idref = value;
                }

            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "locationRef",
                "locationTemplate"
            })
            public static class Location {

                // Unlike Message and MetaData, Location has a fixed propOrder, so LocationRef is
                // always written before LocationTemplate. Both are optional and may be null at the
                // same time.
                @XmlElement(name = "LocationRef")
                protected DSVMessageAssign.Message.MetaData.Location.LocationRef locationRef;
                // A null value omits the element, while an empty string still produces an empty
                // LocationTemplate element.
                @XmlElement(name = "LocationTemplate")
                protected String locationTemplate;

                /**
                 * Ruft den Wert der locationRef-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link DSVMessageAssign.Message.MetaData.Location.LocationRef }
                 *     
                 */
                public DSVMessageAssign.Message.MetaData.Location.LocationRef getLocationRef() {
                    // Null when no LocationRef element was present.
                    return locationRef;
                }

                /**
                 * Legt den Wert der locationRef-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link DSVMessageAssign.Message.MetaData.Location.LocationRef }
                 *     
                 */
                public void setLocationRef(DSVMessageAssign.Message.MetaData.Location.LocationRef value) {
                    this.locationRef = value;
                }

                /**
                 * Ruft den Wert der locationTemplate-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getLocationTemplate() {
                    return locationTemplate;
                }

                /**
                 * Legt den Wert der locationTemplate-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setLocationTemplate(String value) {
                    this.locationTemplate = value;
                }


                /**
                 * <p>Java-Klasse für anonymous complex type.
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class LocationRef {

                    /**
                     * Same rule as the other idref attributes: no reference resolution, and null
                     * leaves the attribute out.
                     */
                    @XmlAttribute(name = "idref", required = true)
                    protected String idref;

                    /**
                     * Ruft den Wert der idref-Eigenschaft ab.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getIdref() {
                        return idref;
                    }

                    /**
                     * Legt den Wert der idref-Eigenschaft fest.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setIdref(String value) {
                        this.idref = value;
                    }

                }

            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class PrioRef {

                /**
                 * Same rule as the other idref attributes: the text is kept as it stands, and null
                 * drops the attribute.
                 */
                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                /**
                 * Ruft den Wert der idref-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getIdref() {
                    return idref;
                }

                /**
                 * Legt den Wert der idref-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setIdref(String value) {
                    this.idref = value;
                }

            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ScopeRef {

                /**
                 * Same rule as the other idref attributes: the text is kept as it stands, and null
                 * drops the attribute.
                 */
                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                /**
                 * Ruft den Wert der idref-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getIdref() {
                    return idref;
                }

                /**
                 * Legt den Wert der idref-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setIdref(String value) {
                    this.idref = value;
                }

            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class TextRef {

                /**
                 * Same rule as the other idref attributes. This is the only reference whose parent
                 * element is marked required.
                 */
                @XmlAttribute(name = "idref", required = true)
                protected String idref;

                /**
                 * Ruft den Wert der idref-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getIdref() {
                    return idref;
                }

                /**
                 * Legt den Wert der idref-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setIdref(String value) {
                    this.idref = value;
                }

            }

        }

    }

}
