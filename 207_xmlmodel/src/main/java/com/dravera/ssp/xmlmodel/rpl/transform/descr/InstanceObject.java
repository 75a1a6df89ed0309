package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InstanceObject complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="InstanceObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimension" type="{}Dimension" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="extensionParameters" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="index" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" use="required" type="{}Type" />
 *       &lt;attribute name="typeref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="leaf" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="storagesclass" use="required" type="{}storagesclass" />
 *       &lt;attribute name="symbolicclass" use="required" type="{}symbolicclass" />
 *       &lt;attribute name="locationclass" use="required" type="{}locationclass" />
 *       &lt;attribute name="edgeclass" use="required" type="{}edgeclass" />
 *       &lt;attribute name="failsafe" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="extensionOf" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="channelAonly" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="shortName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="instancePath" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceObject", propOrder = {
    "dimension",
    "extensionParameters"
})
public class InstanceObject {

    // With propOrder, all dimension elements are written before any extensionParameters elements.
    // Both lists are optional and may be empty.
    protected List<Dimension> dimension;
    // Each string becomes one extensionParameters element. Items keep list order, and duplicates
    // are kept as given.
    protected List<String> extensionParameters;
    // Primitive long for an unsignedInt. An absent index reads as 0.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected Type type;
    @XmlAttribute(required = true)
    protected String typeref;
    @XmlAttribute(required = true)
    protected boolean leaf;
    // The attribute names here are storagesclass, symbolicclass and locationclass. DescriptorEntry
    // uses storageClass, symbolClass and location for the same Java types, so copying between the
    // two classes needs explicit field-by-field mapping.
    @XmlAttribute(required = true)
    protected Storagesclass storagesclass;
    @XmlAttribute(required = true)
    protected Symbolicclass symbolicclass;
    @XmlAttribute(required = true)
    protected Locationclass locationclass;
    // Edgeclass appears only in this class among those shown, and is required.
    @XmlAttribute(required = true)
    protected Edgeclass edgeclass;
    // Primitive boolean. An absent failsafe reads as false, and the attribute is always written
    // when marshalling.
    @XmlAttribute(required = true)
    protected boolean failsafe;
    // Optional attribute. A null extensionOf is simply left out of the XML.
    @XmlAttribute
    protected String extensionOf;
    // Primitive here, unlike the Boolean channelAonly in DescriptorEntry. So there is no way to
    // tell an absent attribute from false.
    @XmlAttribute(required = true)
    protected boolean channelAonly;
    // shortName and instancePath are optional. Null values are omitted when marshalling.
    @XmlAttribute
    protected String shortName;
    @XmlAttribute
    protected String instancePath;

    /**
     * Gets the value of the dimension property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimension property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDimension().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Dimension }
     *
     *
     */
    public List<Dimension> getDimension() {
        // Lazily created, so it is never null. Add entries through the returned list, since no
        // setter exists.
        if (dimension == null) {
            dimension = new ArrayList<Dimension>();
        }
        return this.dimension;
    }

    /**
     * Gets the value of the extensionParameters property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensionParameters property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensionParameters().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getExtensionParameters() {
        // Same lazy creation as getDimension(). An empty list produces no extensionParameters
        // elements.
        if (extensionParameters == null) {
            extensionParameters = new ArrayList<String>();
        }
        return this.extensionParameters;
    }

    /**
     * Gets the value of the index property.
     *
     */
    public long getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     *
     */
    public void setIndex(long value) {
        this.index = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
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
     * Gets the value of the typeref property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTyperef() {
        return typeref;
    }

    /**
     * Sets the value of the typeref property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTyperef(String value) {
        this.typeref = value;
    }

    /**
     * Gets the value of the leaf property.
     *
     */
    public boolean isLeaf() {
        return leaf;
    }

    /**
     * Sets the value of the leaf property.
     *
     */
    public void setLeaf(boolean value) {
        this.leaf = value;
    }

    /**
     * Gets the value of the storagesclass property.
     *
     * @return
     *     possible object is
     *     {@link Storagesclass }
     *
     */
    public Storagesclass getStoragesclass() {
        return storagesclass;
    }

    /**
     * Sets the value of the storagesclass property.
     *
     * @param value
     *     allowed object is
     *     {@link Storagesclass }
     *
     */
    public void setStoragesclass(Storagesclass value) {
        this.storagesclass = value;
    }

    /**
     * Gets the value of the symbolicclass property.
     *
     * @return
     *     possible object is
     *     {@link Symbolicclass }
     *
     */
    public Symbolicclass getSymbolicclass() {
        return symbolicclass;
    }

    /**
     * Sets the value of the symbolicclass property.
     *
     * @param value
     *     allowed object is
     *     {@link Symbolicclass }
     *
     */
    public void setSymbolicclass(Symbolicclass value) {
        this.symbolicclass = value;
    }

    /**
     * Gets the value of the locationclass property.
     *
     * @return
     *     possible object is
     *     {@link Locationclass }
     *
     */
    public Locationclass getLocationclass() {
        return locationclass;
    }

    /**
     * Sets the value of the locationclass property.
     *
     * @param value
     *     allowed object is
     *     {@link Locationclass }
     *
     */
    public void setLocationclass(Locationclass value) {
        this.locationclass = value;
    }

    /**
     * Gets the value of the edgeclass property.
     *
     * @return
     *     possible object is
     *     {@link Edgeclass }
     *
     */
    public Edgeclass getEdgeclass() {
        return edgeclass;
    }

    /**
     * Sets the value of the edgeclass property.
     *
     * @param value
     *     allowed object is
     *     {@link Edgeclass }
     *
     */
    public void setEdgeclass(Edgeclass value) {
        this.edgeclass = value;
    }

    /**
     * Gets the value of the failsafe property.
     *
     */
    public boolean isFailsafe() {
        // Returns false both when failsafe was false and when the attribute was missing.
        return failsafe;
    }

    /**
     * Sets the value of the failsafe property.
     *
     */
    public void setFailsafe(boolean value) {
        this.failsafe = value;
    }

    /**
     * Gets the value of the extensionOf property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getExtensionOf() {
        return extensionOf;
    }

    /**
     * Sets the value of the extensionOf property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setExtensionOf(String value) {
        this.extensionOf = value;
    }

    /**
     * Gets the value of the channelAonly property.
     *
     */
    public boolean isChannelAonly() {
        return channelAonly;
    }

    /**
     * Sets the value of the channelAonly property.
     *
     */
    public void setChannelAonly(boolean value) {
        this.channelAonly = value;
    }

    /**
     * Gets the value of the shortName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Sets the value of the shortName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setShortName(String value) {
        this.shortName = value;
    }

    /**
     * Gets the value of the instancePath property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInstancePath() {
        return instancePath;
    }

    /**
     * Sets the value of the instancePath property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInstancePath(String value) {
        this.instancePath = value;
    }

}
