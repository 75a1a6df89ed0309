package com.dravera.ssp.xmlmodel.dsv.eventlog.assign;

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
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "logEvent"
})
@XmlRootElement(name = "DSV_EventLog_Assign")
public class DSVEventLogAssign {

    // Repeated LogEvent elements all collect into this one list, in document order. The field
    // stays null until it is unmarshalled or getLogEvent is first called.
    @XmlElement(name = "LogEvent")
    protected List<DSVEventLogAssign.LogEvent> logEvent;

    /**
     * Gets the value of the logEvent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the logEvent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLogEvent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVEventLogAssign.LogEvent }
     * 
     * 
     */
    public List<DSVEventLogAssign.LogEvent> getLogEvent() {
        // Creating the list on first access means getLogEvent never returns null. An absent list
        // and an empty one both marshal to no LogEvent elements at all.
        if (logEvent == null) {
            logEvent = new ArrayList<DSVEventLogAssign.LogEvent>();
        }
        // The live list is returned, not a copy, so callers add to and remove from it directly.
        // This is why no setter exists.
        return this.logEvent;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class LogEvent {

        // The empty propOrder on LogEvent leaves its two children unordered, so SSPIDMD5 and
        // MetaData may appear in either order. The required flag is not checked by the setter
        // below, which accepts null.
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        // MetaData is marked required, but the field stays null if the element is missing from the
        // input. Callers reading it must allow for null.
        @XmlElement(name = "MetaData", required = true)
        protected DSVEventLogAssign.LogEvent.MetaData metaData;

        /**
         * Gets the value of the sspidmd5 property.
         * 
         * @return
         *     possible object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public SSPTSSPIDDC getSSPIDMD5() {
            // Returns null when the element was absent, and never creates a default object.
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
         * Gets the value of the metaData property.
         * 
         * @return
         *     possible object is
         *     {@link DSVEventLogAssign.LogEvent.MetaData }
         *     
         */
        public DSVEventLogAssign.LogEvent.MetaData getMetaData() {
            return metaData;
        }

        /**
         * Sets the value of the metaData property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVEventLogAssign.LogEvent.MetaData }
         *     
         */
        public void setMetaData(DSVEventLogAssign.LogEvent.MetaData value) {
            this.metaData = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class MetaData {

            // The empty propOrder on MetaData leaves these four children unordered. Only TextRef
            // is marked required; PrioRef, ScopeRef and Location may each be null after
            // unmarshalling.
            @XmlElement(name = "TextRef", required = true)
            protected DSVEventLogAssign.LogEvent.MetaData.TextRef textRef;
            @XmlElement(name = "PrioRef")
            protected DSVEventLogAssign.LogEvent.MetaData.PrioRef prioRef;
            @XmlElement(name = "ScopeRef")
            protected DSVEventLogAssign.LogEvent.MetaData.ScopeRef scopeRef;
            // When Location is absent, this field is null rather than an empty Location.
            @XmlElement(name = "Location")
            protected DSVEventLogAssign.LogEvent.MetaData.Location location;

            /**
             * Gets the value of the textRef property.
             * 
             * @return
             *     possible object is
             *     {@link DSVEventLogAssign.LogEvent.MetaData.TextRef }
             *     
             */
            public DSVEventLogAssign.LogEvent.MetaData.TextRef getTextRef() {
                return textRef;
            }

            /**
             * Sets the value of the textRef property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVEventLogAssign.LogEvent.MetaData.TextRef }
             *     
             */
            public void setTextRef(DSVEventLogAssign.LogEvent.MetaData.TextRef value) {
                this.textRef = value;
            }

            /**
             * Gets the value of the prioRef property.
             * 
             * @return
             *     possible object is
             *     {@link DSVEventLogAssign.LogEvent.MetaData.PrioRef }
             *     
             */
            public DSVEventLogAssign.LogEvent.MetaData.PrioRef getPrioRef() {
                return prioRef;
            }

            /**
             * Sets the value of the prioRef property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVEventLogAssign.LogEvent.MetaData.PrioRef }
             *     
             */
            public void setPrioRef(DSVEventLogAssign.LogEvent.MetaData.PrioRef value) {
                this.prioRef = value;
            }

            /**
             * Gets the value of the scopeRef property.
             * 
             * @return
             *     possible object is
             *     {@link DSVEventLogAssign.LogEvent.MetaData.ScopeRef }
             *     
             */
            public DSVEventLogAssign.LogEvent.MetaData.ScopeRef getScopeRef() {
                return scopeRef;
            }

            /**
             * Sets the value of the scopeRef property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVEventLogAssign.LogEvent.MetaData.ScopeRef }
             *     
             */
            public void setScopeRef(DSVEventLogAssign.LogEvent.MetaData.ScopeRef value) {
                this.scopeRef = value;
            }

            /**
             * Gets the value of the location property.
             * 
             * @return
             *     possible object is
             *     {@link DSVEventLogAssign.LogEvent.MetaData.Location }
             *     
             */
            public DSVEventLogAssign.LogEvent.MetaData.Location getLocation() {
                return location;
            }

            /**
             * Sets the value of the location property.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVEventLogAssign.LogEvent.MetaData.Location }
             *     
             */
            public void setLocation(DSVEventLogAssign.LogEvent.MetaData.Location value) {
                this.location = value;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "locationRef",
                "locationTemplate"
            })
            public static class Location {

                // Unlike its parent classes, Location has a fixed propOrder, so LocationRef is
                // always written before LocationTemplate. The propOrder entries name these Java
                // fields, so renaming a field without updating propOrder makes context creation
                // fail.
                @XmlElement(name = "LocationRef")
                protected DSVEventLogAssign.LogEvent.MetaData.Location.LocationRef locationRef;
                // This holds the element's text as a plain String, null when the element is
                // absent, and it may be set together with locationRef.
                @XmlElement(name = "LocationTemplate")
                protected String locationTemplate;

                /**
                 * Gets the value of the locationRef property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link DSVEventLogAssign.LogEvent.MetaData.Location.LocationRef }
                 *     
                 */
                public DSVEventLogAssign.LogEvent.MetaData.Location.LocationRef getLocationRef() {
                    return locationRef;
                }

                /**
                 * Sets the value of the locationRef property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link DSVEventLogAssign.LogEvent.MetaData.Location.LocationRef }
                 *     
                 */
                public void setLocationRef(DSVEventLogAssign.LogEvent.MetaData.Location.LocationRef value) {
                    this.locationRef = value;
                }

                /**
                 * Gets the value of the locationTemplate property.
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
                 * Sets the value of the locationTemplate property.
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
                 * <p>Java class for anonymous complex type.
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class LocationRef {

                    /**
                     * With no name given, the XML attribute is named after the field, "idref".
                     * Renaming the field therefore changes the attribute name in the documents
                     * read and written.
                     */
                    @XmlAttribute(required = true)
                    protected String idref;

                    /**
                     * Gets the value of the idref property.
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
                     * Sets the value of the idref property.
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
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class PrioRef {

                /**
                 * PrioRef has the same shape as TextRef, ScopeRef and LocationRef, yet each is its
                 * own class. Changing one leaves the others as they are.
                 */
                @XmlAttribute(required = true)
                protected String idref;

                /**
                 * Gets the value of the idref property.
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
                 * Sets the value of the idref property.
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
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ScopeRef {

                /**
                 * The attribute name here also comes from the field name. The required flag is not
                 * enforced by setIdref, which accepts null.
                 */
                @XmlAttribute(required = true)
                protected String idref;

                /**
                 * Gets the value of the idref property.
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
                 * Sets the value of the idref property.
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
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class TextRef {

                /**
                 * The required flag only marks TextRef's idref as mandatory; setIdref still
                 * accepts null, and the field stays null if the attribute is missing from the
                 * input.
                 */
                @XmlAttribute(required = true)
                protected String idref;

                /**
                 * Gets the value of the idref property.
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
                 * Sets the value of the idref property.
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
