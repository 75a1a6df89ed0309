package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InitializerObject complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="InitializerObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimension" type="{}Dimension" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="index" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" use="required" type="{}Type" />
 *       &lt;attribute name="typeref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="leaf" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializerObject", propOrder = {
    "dimension"
})
public class InitializerObject {

    // Bound through field access as zero or more repeated "dimension" elements, one per Dimension,
    // in list order.
    protected List<Dimension> dimension;
    // Primitive long holding an unsignedInt, so an absent index reads as 0 and is always written
    // when marshalling.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected Type type;
    @XmlAttribute(required = true)
    protected String typeref;
    // Primitive boolean, so a missing leaf attribute reads as false and is always written back
    // out.
    @XmlAttribute(required = true)
    protected boolean leaf;
    // Kept as plain text whatever the type attribute says. No parsing or range check happens in
    // this class.
    @XmlAttribute(required = true)
    protected String value;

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
        // Lazily created, so this getter never returns null. An empty list marshals with no
        // dimension elements at all.
        if (dimension == null) {
            dimension = new ArrayList<Dimension>();
        }
        return this.dimension;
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
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setValue(String value) {
        this.value = value;
    }

}
