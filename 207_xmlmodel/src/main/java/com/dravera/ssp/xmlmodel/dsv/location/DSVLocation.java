package com.dravera.ssp.xmlmodel.dsv.location;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java-Klasse für anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "location"
})
@XmlRootElement(name = "DSV_Location")
public class DSVLocation {

    // Entries keep document order: reading appends each Location element in turn, and writing
    // emits them in list order. The field stays null until getLocation() is called or a Location
    // element is read. A null list and an empty list both produce no Location elements.
    @XmlElement(name = "Location")
    protected List<Location> location;

    /**
     * Gets the value of the location property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the location property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLocation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Location }
     *
     *
     */
    public List<Location> getLocation() {
        // Creating the list on first access means the getter never returns null. After that, every
        // call returns the same list instance, so additions made through any earlier reference are
        // kept.
        if (location == null) {
            location = new ArrayList<Location>();
        }
        return this.location;
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Location {

        // The empty propOrder places no order on these four child elements, so they may appear in
        // any sequence. Each one is optional, and a field stays null when its element is absent.
        @XmlElement(name = "EquipmentId")
        protected EquipmentId equipmentId;
        @XmlElement(name = "DeviceName")
        protected DeviceName deviceName;
        @XmlElement(name = "Address")
        protected Address address;
        @XmlElement(name = "LocationDescription")
        protected LocationDescription locationDescription;
        // This is the location's XML ID, the key that references elsewhere in the document point
        // to, so it must be unique within one document. On reading, the adapter trims the value
        // and collapses inner whitespace, so " loc   7 " becomes "loc 7". This class never checks
        // the required flag, so a Location built in code has a null id until setId is called.
        @XmlAttribute(required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "ID")
        @XmlID
        protected String id;

        /**
         * Ruft den Wert der equipmentId-Eigenschaft ab.
         *
         * @return
         *     possible object is
         *     {@link EquipmentId }
         *
         */
        public EquipmentId getEquipmentId() {
            return equipmentId;
        }

        /**
         * Legt den Wert der equipmentId-Eigenschaft fest.
         *
         * @param value
         *     allowed object is
         *     {@link EquipmentId }
         *
         */
        public void setEquipmentId(EquipmentId value) {
            this.equipmentId = value;
        }

        /**
         * Ruft den Wert der deviceName-Eigenschaft ab.
         *
         * @return
         *     possible object is
         *     {@link DeviceName }
         *
         */
        public DeviceName getDeviceName() {
            return deviceName;
        }

        /**
         * Legt den Wert der deviceName-Eigenschaft fest.
         *
         * @param value
         *     allowed object is
         *     {@link DeviceName }
         *
         */
        public void setDeviceName(DeviceName value) {
            this.deviceName = value;
        }

        /**
         * Ruft den Wert der address-Eigenschaft ab.
         *
         * @return
         *     possible object is
         *     {@link Address }
         *
         */
        public Address getAddress() {
            return address;
        }

        /**
         * Legt den Wert der address-Eigenschaft fest.
         *
         * @param value
         *     allowed object is
         *     {@link Address }
         *
         */
        public void setAddress(Address value) {
            this.address = value;
        }

        /**
         * Ruft den Wert der locationDescription-Eigenschaft ab.
         *
         * @return
         *     possible object is
         *     {@link LocationDescription }
         *
         */
        public LocationDescription getLocationDescription() {
            return locationDescription;
        }

        /**
         * Legt den Wert der locationDescription-Eigenschaft fest.
         *
         * @param value
         *     allowed object is
         *     {@link LocationDescription }
         *
         */
        public void setLocationDescription(LocationDescription value) {
            this.locationDescription = value;
        }

        /**
         * Ruft den Wert der id-Eigenschaft ab.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getId() {
            return id;
        }

        /**
         * Legt den Wert der id-Eigenschaft fest.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setId(String value) {
            // The value is stored exactly as given. Collapsing happens only when a document is
            // read, so an id set here with extra spaces is written out unchanged and comes back
            // collapsed.
            this.id = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Address {

            /**
             * This is the plain text of the reference, not bound as an ID reference. JAXB does not
             * resolve it to an object, so finding the Location with the matching id is left to the
             * caller. Unlike Location.id, this value is not whitespace-collapsed.
             */
            @XmlAttribute(required = true)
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
        public static class DeviceName {

            /**
             * Same rule as Address.idref: a raw string that JAXB neither resolves nor
             * whitespace-collapses.
             */
            @XmlAttribute(required = true)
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
        public static class EquipmentId {

            /**
             * Same rule as Address.idref: a raw string that JAXB neither resolves nor
             * whitespace-collapses.
             */
            @XmlAttribute(required = true)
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
        public static class LocationDescription {

            /**
             * Same rule as Address.idref: a raw string that JAXB neither resolves nor
             * whitespace-collapses.
             */
            @XmlAttribute(required = true)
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
