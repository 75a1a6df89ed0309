package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Only dimension and extensionParameters become child elements, written in that order. Every other
 * field is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceObject", propOrder = {
    "dimension",
    "extensionParameters"
})
public class InstanceObject {

    // Both lists stay null until their getter first runs or matching content is unmarshalled. Use
    // the getters, which never return null.
    protected List<Dimension> dimension;
    protected List<String> extensionParameters;
    // Held as long because unsignedInt runs up to 4294967295, past int range. Negative values set
    // from code are not rejected here.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected Type type;
    @XmlAttribute(required = true)
    protected String typeref;
    // leaf, failsafe and channelAonly are primitive, so a missing attribute reads as false and
    // cannot be told apart from an explicit false.
    @XmlAttribute(required = true)
    protected boolean leaf;
    // type and the four class enums are required in the schema but stay null until set. The
    // setters accept null.
    @XmlAttribute(required = true)
    protected Storagesclass storagesclass;
    @XmlAttribute(required = true)
    protected Symbolicclass symbolicclass;
    @XmlAttribute(required = true)
    protected Locationclass locationclass;
    @XmlAttribute(required = true)
    protected Edgeclass edgeclass;
    @XmlAttribute(required = true)
    protected boolean failsafe;
    // extensionOf, shortName and instancePath are the only optional attributes. Their getters
    // return null when the attribute was absent.
    @XmlAttribute
    protected String extensionOf;
    @XmlAttribute(required = true)
    protected boolean channelAonly;
    @XmlAttribute
    protected String shortName;
    @XmlAttribute
    protected String instancePath;

    /**
     * Gets the value of the dimension property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimension property.</p>
     * <p>
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getDimension().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>Objects of the following type(s) are allowed in the list
     * {@link  Dimension }
     */
    public List<Dimension> getDimension() {
        // Created lazily so callers can add items without a setter. An element with no Dimension
        // children yields an empty list.
        if (dimension == null) {
            dimension = new ArrayList<>();
        }
        return this.dimension;
    }

    /**
     * Gets the value of the extensionParameters property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensionParameters property.</p>
     * <p>
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getExtensionParameters().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>Objects of the following type(s) are allowed in the list
     * {@link  String }
     */
    public List<String> getExtensionParameters() {
        // Each entry is written as one element holding a string. An empty list writes no elements.
        if (extensionParameters == null) {
            extensionParameters = new ArrayList<>();
        }
        return this.extensionParameters;
    }

    /**
     * Gets the value of the index property.
     */
    public long getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     */
    public void setIndex(long value) {
        this.index = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link  String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link  String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link  Type }
     */
    public Type getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link  Type }
     */
    public void setType(Type value) {
        this.type = value;
    }

    /**
     * Gets the value of the typeref property.
     *
     * @return possible object is
     * {@link  String }
     */
    public String getTyperef() {
        return typeref;
    }

    /**
     * Sets the value of the typeref property.
     *
     * @param value allowed object is
     *              {@link  String }
     */
    public void setTyperef(String value) {
        this.typeref = value;
    }

    /**
     * Gets the value of the leaf property.
     */
    public boolean isLeaf() {
        return leaf;
    }

    /**
     * Sets the value of the leaf property.
     */
    public void setLeaf(boolean value) {
        this.leaf = value;
    }

    /**
     * Gets the value of the storagesclass property.
     *
     * @return possible object is
     * {@link  Storagesclass }
     */
    public Storagesclass getStoragesclass() {
        return storagesclass;
    }

    /**
     * Sets the value of the storagesclass property.
     *
     * @param value allowed object is
     *              {@link  Storagesclass }
     */
    public void setStoragesclass(Storagesclass value) {
        this.storagesclass = value;
    }

    /**
     * Gets the value of the symbolicclass property.
     *
     * @return possible object is
     * {@link  Symbolicclass }
     */
    public Symbolicclass getSymbolicclass() {
        return symbolicclass;
    }

    /**
     * Sets the value of the symbolicclass property.
     *
     * @param value allowed object is
     *              {@link  Symbolicclass }
     */
    public void setSymbolicclass(Symbolicclass value) {
        this.symbolicclass = value;
    }

    /**
     * Gets the value of the locationclass property.
     *
     * @return possible object is
     * {@link  Locationclass }
     */
    public Locationclass getLocationclass() {
        return locationclass;
    }

    /**
     * Sets the value of the locationclass property.
     *
     * @param value allowed object is
     *              {@link  Locationclass }
     */
    public void setLocationclass(Locationclass value) {
        this.locationclass = value;
    }

    /**
     * Gets the value of the edgeclass property.
     *
     * @return possible object is
     * {@link  Edgeclass }
     */
    public Edgeclass getEdgeclass() {
        return edgeclass;
    }

    /**
     * Sets the value of the edgeclass property.
     *
     * @param value allowed object is
     *              {@link  Edgeclass }
     */
    public void setEdgeclass(Edgeclass value) {
        this.edgeclass = value;
    }

    /**
     * Gets the value of the failsafe property.
     */
    public boolean isFailsafe() {
        return failsafe;
    }

    /**
     * Sets the value of the failsafe property.
     */
    public void setFailsafe(boolean value) {
        this.failsafe = value;
    }

    /**
     * Gets the value of the extensionOf property.
     *
     * @return possible object is
     * {@link  String }
     */
    public String getExtensionOf() {
        return extensionOf;
    }

    /**
     * Sets the value of the extensionOf property.
     *
     * @param value allowed object is
     *              {@link  String }
     */
    public void setExtensionOf(String value) {
        this.extensionOf = value;
    }

    /**
     * Gets the value of the channelAonly property.
     */
    public boolean isChannelAonly() {
        return channelAonly;
    }

    /**
     * Sets the value of the channelAonly property.
     */
    public void setChannelAonly(boolean value) {
        this.channelAonly = value;
    }

    /**
     * Gets the value of the shortName property.
     *
     * @return possible object is
     * {@link  String }
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Sets the value of the shortName property.
     *
     * @param value allowed object is
     *              {@link  String }
     */
    public void setShortName(String value) {
        this.shortName = value;
    }

    /**
     * Gets the value of the instancePath property.
     *
     * @return possible object is
     * {@link  String }
     */
    public String getInstancePath() {
        return instancePath;
    }

    /**
     * Sets the value of the instancePath property.
     *
     * @param value allowed object is
     *              {@link  String }
     */
    public void setInstancePath(String value) {
        this.instancePath = value;
    }
}
