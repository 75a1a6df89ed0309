package com.dravera.ssp.xmlmodel.rpl.transform.lns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type has no root element annotation, so it appears only as nested content. propOrder writes
 * all dimension elements before all index elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayType", propOrder = { "dimension", "index" })
public class ArrayType {

    // With no annotation the element name is the field name "dimension", and there is one element
    // per list entry.
    protected List<DimensionType> dimension;
    // type = Long.class binds each index element to a boxed Long, which the list type needs.
    @XmlElement(type = Long.class)
    protected List<Long> index;
    @XmlAttribute
    protected String nodeName;
    @XmlAttribute
    protected String firstIdentifier;
    // firstNode, lastNode and nameNode are boxed Booleans. Null means the attribute was absent and
    // is not written; callers must check for null before unboxing.
    @XmlAttribute
    protected Boolean firstNode;
    @XmlAttribute
    protected Boolean lastNode;
    @XmlAttribute
    protected Boolean nameNode;

    /**
     * Gets the value of the dimension property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimension property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDimension().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DimensionType }
     * 
     * 
     */
    public List<DimensionType> getDimension() {
        // The list is created on first access, so callers never get null. The list is live, and
        // entries keep document order.
        if (dimension == null) {
            dimension = new ArrayList<DimensionType>();
        }
        return this.dimension;
    }

    /**
     * Gets the value of the index property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the index property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getIndex().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getIndex() {
        // The list is created on first access. Index values keep their document order, and
        // additions go directly into this object.
        if (index == null) {
            index = new ArrayList<Long>();
        }
        return this.index;
    }

    /**
     * Gets the value of the nodeName property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getNodeName() {
        return nodeName;
    }

    /**
     * Sets the value of the nodeName property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setNodeName(String value) {
        this.nodeName = value;
    }

    /**
     * Gets the value of the firstIdentifier property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getFirstIdentifier() {
        return firstIdentifier;
    }

    /**
     * Sets the value of the firstIdentifier property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setFirstIdentifier(String value) {
        this.firstIdentifier = value;
    }

    /**
     * Gets the value of the firstNode property.
     * 
     */
    public Boolean isFirstNode() {
        return firstNode;
    }

    /**
     * Sets the value of the firstNode property.
     * 
     */
    public void setFirstNode(Boolean value) {
        this.firstNode = value;
    }

    /**
     * Gets the value of the lastNode property.
     * 
     */
    public Boolean isLastNode() {
        return lastNode;
    }

    /**
     * Sets the value of the lastNode property.
     * 
     */
    public void setLastNode(Boolean value) {
        this.lastNode = value;
    }

    /**
     * Gets the value of the nameNode property.
     * 
     */
    public Boolean isNameNode() {
        return nameNode;
    }

    /**
     * Sets the value of the nameNode property.
     * 
     */
    public void setNameNode(Boolean value) {
        this.nameNode = value;
    }

}
