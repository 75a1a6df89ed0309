package com.dravera.ssp.xmlmodel.rpl.transform.lns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LnsNodeType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LnsNodeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}childNodes" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}instanceId"/>
 *         &lt;element name="arrayType" type="{}ArrayType" minOccurs="0"/>
 *         &lt;element name="dimensions" type="{}DimensionType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="valid" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="location" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="storageClass" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="symbolClass" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="taskNumber" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute ref="{}nodeType"/>
 *       &lt;attribute ref="{}typeName"/>
 *       &lt;attribute ref="{}typeData"/>
 *       &lt;attribute ref="{}instanceObjectName"/>
 *       &lt;attribute ref="{}instanceTemplateName"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LnsNodeType", propOrder = { "childNodes", "instanceId", "arrayType", "dimensions" })
public class LnsNodeType {

    // propOrder fixes the marshalled order as childNodes, instanceId, arrayType, dimensions,
    // regardless of field order. childNodes makes each node a tree; every child is written as its
    // own "childNodes" element.
    protected List<LnsNodeType> childNodes;
    // instanceId is the only element the schema requires. Without validation, a document that
    // lacks it still loads with instanceId null.
    @XmlElement(required = true)
    protected InstanceIdType instanceId;
    // This element is optional. Null means it was absent, and a null value is left out of the
    // output.
    protected ArrayType arrayType;
    // This list is separate from ArrayType's dimension list, although both hold DimensionType.
    // Here each entry is written as a "dimensions" element.
    protected List<DimensionType> dimensions;
    @XmlAttribute
    protected String name;
    // This is a boxed Boolean, so a node read without the attribute has valid == null, not false.
    @XmlAttribute
    protected Boolean valid;
    @XmlAttribute
    protected String location;
    @XmlAttribute
    protected String storageClass;
    @XmlAttribute
    protected String symbolClass;
    // This is a boxed Integer, so an absent attribute stays null instead of becoming 0, unlike the
    // primitive number on InstanceTable.Task.
    @XmlAttribute
    protected Integer taskNumber;
    // The schema declares nodeType, typeName, typeData, instanceObjectName and
    // instanceTemplateName as references to global attributes. In the empty namespace they
    // serialize with the same unqualified names as these local fields.
    @XmlAttribute
    protected String nodeType;
    @XmlAttribute
    protected String typeName;
    @XmlAttribute
    protected String typeData;
    @XmlAttribute
    protected String instanceObjectName;
    @XmlAttribute
    protected String instanceTemplateName;

    /**
     * Gets the value of the childNodes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childNodes property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getChildNodes().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LnsNodeType }
     * 
     * 
     */
    public List<LnsNodeType> getChildNodes() {
        // The list is created on first access, so a tree walk can iterate the children of a leaf
        // without a null check. The list is live, so additions become part of the tree.
        if (childNodes == null) {
            childNodes = new ArrayList<LnsNodeType>();
        }
        return this.childNodes;
    }

    /**
     * Gets the value of the instanceId property.
     * 
     * @return possible object is
     * {@link InstanceIdType }
     * 
     */
    public InstanceIdType getInstanceId() {
        // This can be null even though the element is required, if the document omitted it and was
        // not validated.
        return instanceId;
    }

    /**
     * Sets the value of the instanceId property.
     * 
     * @param value allowed object is
     * {@link InstanceIdType }
     * 
     */
    public void setInstanceId(InstanceIdType value) {
        this.instanceId = value;
    }

    /**
     * Gets the value of the arrayType property.
     * 
     * @return possible object is
     * {@link ArrayType }
     * 
     */
    public ArrayType getArrayType() {
        return arrayType;
    }

    /**
     * Sets the value of the arrayType property.
     * 
     * @param value allowed object is
     * {@link ArrayType }
     * 
     */
    public void setArrayType(ArrayType value) {
        this.arrayType = value;
    }

    /**
     * Gets the value of the dimensions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimensions property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDimensions().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DimensionType }
     * 
     * 
     */
    public List<DimensionType> getDimensions() {
        if (dimensions == null) {
            dimensions = new ArrayList<DimensionType>();
        }
        return this.dimensions;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the valid property.
     * 
     * @return possible object is
     * {@link Boolean }
     * 
     */
    public Boolean isValid() {
        // This may return null when the attribute was absent, so do not unbox it without a check.
        return valid;
    }

    /**
     * Sets the value of the valid property.
     * 
     * @param value allowed object is
     * {@link Boolean }
     * 
     */
    public void setValid(Boolean value) {
        this.valid = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the storageClass property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getStorageClass() {
        return storageClass;
    }

    /**
     * Sets the value of the storageClass property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setStorageClass(String value) {
        this.storageClass = value;
    }

    /**
     * Gets the value of the symbolClass property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getSymbolClass() {
        return symbolClass;
    }

    /**
     * Sets the value of the symbolClass property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setSymbolClass(String value) {
        this.symbolClass = value;
    }

    /**
     * Gets the value of the taskNumber property.
     * 
     * @return possible object is
     * {@link Integer }
     * 
     */
    public Integer getTaskNumber() {
        // This returns null when the attribute was absent. Unboxing it into an int without a check
        // throws NullPointerException.
        return taskNumber;
    }

    /**
     * Sets the value of the taskNumber property.
     * 
     * @param value allowed object is
     * {@link Integer }
     * 
     */
    public void setTaskNumber(Integer value) {
        this.taskNumber = value;
    }

    /**
     * Gets the value of the nodeType property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Sets the value of the nodeType property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setNodeType(String value) {
        this.nodeType = value;
    }

    /**
     * Gets the value of the typeName property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * Sets the value of the typeName property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setTypeName(String value) {
        this.typeName = value;
    }

    /**
     * Gets the value of the typeData property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getTypeData() {
        return typeData;
    }

    /**
     * Sets the value of the typeData property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setTypeData(String value) {
        this.typeData = value;
    }

    /**
     * Gets the value of the instanceObjectName property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getInstanceObjectName() {
        return instanceObjectName;
    }

    /**
     * Sets the value of the instanceObjectName property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setInstanceObjectName(String value) {
        this.instanceObjectName = value;
    }

    /**
     * Gets the value of the instanceTemplateName property.
     * 
     * @return possible object is
     * {@link String }
     * 
     */
    public String getInstanceTemplateName() {
        return instanceTemplateName;
    }

    /**
     * Sets the value of the instanceTemplateName property.
     * 
     * @param value allowed object is
     * {@link String }
     * 
     */
    public void setInstanceTemplateName(String value) {
        this.instanceTemplateName = value;
    }

}
