/*
 * Describes one instance object for JAXB. It has repeated dimension and extensionParameters child
 * elements, then attributes for index, name, type, typeref and leaf, the storagesclass,
 * symbolicclass, locationclass and edgeclass values, the failsafe and channelAonly flags, and
 * three optional strings. Both lists have no setters and are created lazily by their getters, so
 * callers add to the returned lists. Unmarshalling writes each field directly without calling the
 * setters.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceObject", propOrder = {
    "dimension",
    "extensionParameters"
})
public class InstanceObject {

    protected List<Dimension> dimension;
    // Each string becomes its own extensionParameters element, repeated in list order after all
    // dimension elements, as propOrder requires.
    protected List<String> extensionParameters;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected Type type;
    @XmlAttribute(required = true)
    protected String typeref;
    // The required boolean attributes here and below are primitives, so when absent from input
    // they read as false.
    @XmlAttribute(required = true)
    protected boolean leaf;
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
    // extensionOf, shortName and instancePath are the only optional attributes. Each stays null
    // when absent and is then left out on output.
    @XmlAttribute
    protected String extensionOf;
    @XmlAttribute(required = true)
    protected boolean channelAonly;
    @XmlAttribute
    protected String shortName;
    @XmlAttribute
    protected String instancePath;


    public List<Dimension> getDimension() {
        if (dimension == null) {
            dimension = new ArrayList<Dimension>();
        }
        return this.dimension;
    }

    // Returns the live list, creating it on the first call, so input without extensionParameters
    // elements yields an empty list here rather than null.
    public List<String> getExtensionParameters() {
        if (extensionParameters == null) {
            extensionParameters = new ArrayList<String>();
        }
        return this.extensionParameters;
    }

    // A long so that the full unsignedInt range up to 4294967295 fits.
    public long getIndex() {
        return index;
    }

    public void setIndex(long value) {
        this.index = value;
    }


    public String getName() {
        return name;
    }


    public void setName(String value) {
        this.name = value;
    }


    public Type getType() {
        return type;
    }

    public void setType(Type value) {
        this.type = value;
    }

    public String getTyperef() {
        return typeref;
    }

    public void setTyperef(String value) {
        this.typeref = value;
    }


    public boolean isLeaf() {
        return leaf;
    }


    public void setLeaf(boolean value) {
        this.leaf = value;
    }

    public Storagesclass getStoragesclass() {
        return storagesclass;
    }


    public void setStoragesclass(Storagesclass value) {
        this.storagesclass = value;
    }

    public Symbolicclass getSymbolicclass() {
        return symbolicclass;
    }

    public void setSymbolicclass(Symbolicclass value) {
        this.symbolicclass = value;
    }

    public Locationclass getLocationclass() {
        return locationclass;
    }

    public void setLocationclass(Locationclass value) {
        this.locationclass = value;
    }


    public Edgeclass getEdgeclass() {
        return edgeclass;
    }

    public void setEdgeclass(Edgeclass value) {
        this.edgeclass = value;
    }

    public boolean isFailsafe() {
        return failsafe;
    }

    public void setFailsafe(boolean value) {
        this.failsafe = value;
    }


    public String getExtensionOf() {
        return extensionOf;
    }


    public void setExtensionOf(String value) {
        this.extensionOf = value;
    }

    // Uses the is prefix because the field is a primitive boolean; the XML attribute name
    // channelAonly comes from the field itself.
    public boolean isChannelAonly() {
        return channelAonly;
    }

    public void setChannelAonly(boolean value) {
        this.channelAonly = value;
    }


    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

    public String getInstancePath() {
        return instancePath;
    }

    public void setInstancePath(String value) {
        this.instancePath = value;
    }

}
