package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InitializerObject complex type.</p>
 * <code>
 * <complexType name="InitializerObject">
 * <sequence>
 * <element name="Dimension" type="{}Dimension" maxOccurs="unbounded" minOccurs="0"/>
 * </sequence>
 * <attribute name="index" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 * <attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 * <attribute name="type" use="required" type="{}Type" />
 * <attribute name="typeref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 * <attribute name="leaf" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 * <attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 * </complexType>
 * </code>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializerObject", propOrder = {
    "dimension"
})
public class InitializerObject {

    // Stays null until getDimension() first runs or Dimension elements are unmarshalled. Read it
    // through the getter, which never returns null.
    protected List<Dimension> dimension;
    // Held as long because unsignedInt runs up to 4294967295, past int range. Negative values set
    // from code are not rejected here.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    // This and the other object attributes stay null until set. The setters accept null even
    // though the schema marks each attribute required.
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected Type type;
    @XmlAttribute(required = true)
    protected String typeref;
    // Primitive, so an absent attribute reads as false and cannot be told apart from an explicit
    // false.
    @XmlAttribute(required = true)
    protected boolean leaf;
    @XmlAttribute(required = true)
    protected String value;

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
        // children yields an empty list, not null.
        if (dimension == null) {
            dimension = new ArrayList<>();
        }
        return this.dimension;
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
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link  String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link  String }
     */
    public void setValue(String value) {
        this.value = value;
    }

}
