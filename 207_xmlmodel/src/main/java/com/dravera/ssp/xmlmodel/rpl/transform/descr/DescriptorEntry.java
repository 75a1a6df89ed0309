package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DescriptorEntry complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DescriptorEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="elementName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="storageClass" type="{}storagesclass" />
 *       &lt;attribute name="dataSize" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="symbolClass" type="{}symbolicclass" />
 *       &lt;attribute name="location" type="{}locationclass" />
 *       &lt;attribute name="channelAonly" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="type" use="required" type="{}Type" />
 *       &lt;attribute name="elements" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescriptorEntry")
public class DescriptorEntry {

    /**
     * Fields are bound directly (XmlAccessType.FIELD), so JAXB bypasses the accessors. With no
     * explicit name, renaming a field renames its XML attribute.
     */
    @XmlAttribute
    protected String elementName;
    @XmlAttribute
    protected Storagesclass storageClass;
    /**
     * Long rather than long, so an absent dataSize stays null. An unsignedInt runs from 0 to
     * 4294967295, which fits a Java long but not an int.
     */
    @XmlAttribute
    @XmlSchemaType(name = "unsignedInt")
    protected Long dataSize;
    @XmlAttribute
    protected Symbolicclass symbolClass;
    @XmlAttribute
    protected Locationclass location;
    /**
     * Boolean rather than boolean, so null (attribute absent) stays distinct from false.
     */
    @XmlAttribute
    protected Boolean channelAonly;
    /**
     * The only required attribute. required = true only shapes the schema, so without schema
     * validation a missing type unmarshals as null.
     */
    @XmlAttribute(required = true)
    protected Type type;
    /**
     * Like dataSize, an unsignedInt held in a Long, and null when the attribute is absent.
     */
    @XmlAttribute
    @XmlSchemaType(name = "unsignedInt")
    protected Long elements;

    /**
     * Gets the value of the elementName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getElementName() {
        return elementName;
    }

    /**
     * Sets the value of the elementName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setElementName(String value) {
        this.elementName = value;
    }

    /**
     * Gets the value of the storageClass property.
     *
     * @return
     *     possible object is
     *     {@link Storagesclass }
     *
     */
    public Storagesclass getStorageClass() {
        return storageClass;
    }

    /**
     * Sets the value of the storageClass property.
     *
     * @param value
     *     allowed object is
     *     {@link Storagesclass }
     *
     */
    public void setStorageClass(Storagesclass value) {
        this.storageClass = value;
    }

    /**
     * Gets the value of the dataSize property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getDataSize() {
        // May return null, and auto-unboxing into a long then throws NullPointerException.
        return dataSize;
    }

    /**
     * Sets the value of the dataSize property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setDataSize(Long value) {
        this.dataSize = value;
    }

    /**
     * Gets the value of the symbolClass property.
     *
     * @return
     *     possible object is
     *     {@link Symbolicclass }
     *
     */
    public Symbolicclass getSymbolClass() {
        return symbolClass;
    }

    /**
     * Sets the value of the symbolClass property.
     *
     * @param value
     *     allowed object is
     *     {@link Symbolicclass }
     *
     */
    public void setSymbolClass(Symbolicclass value) {
        this.symbolClass = value;
    }

    /**
     * Gets the value of the location property.
     *
     * @return
     *     possible object is
     *     {@link Locationclass }
     *
     */
    public Locationclass getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     *
     * @param value
     *     allowed object is
     *     {@link Locationclass }
     *
     */
    public void setLocation(Locationclass value) {
        this.location = value;
    }

    /**
     * Gets the value of the channelAonly property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isChannelAonly() {
        // Returns the Boolean wrapper, so callers get null when the attribute was absent. Unboxing
        // it into boolean would throw.
        return channelAonly;
    }

    /**
     * Sets the value of the channelAonly property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setChannelAonly(Boolean value) {
        this.channelAonly = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link Type }
     *
     */
    public Type getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link Type }
     *
     */
    public void setType(Type value) {
        this.type = value;
    }

    /**
     * Gets the value of the elements property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getElements() {
        return elements;
    }

    /**
     * Sets the value of the elements property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setElements(Long value) {
        this.elements = value;
    }

}
