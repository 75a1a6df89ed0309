package com.dravera.ssp.xmlmodel.rpl.transform.it;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für Instance complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Instance"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}instance" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="pouRefName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="codeAccessID" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="dataAccessID" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="pouType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="channelAonly" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="protected" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="sspID" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Instance", propOrder = {
    "instance"
})
public class Instance {

    // Field access means JAXB reads and writes these fields directly and skips the getters and
    // setters. This list holds nested "instance" elements, so an Instance can contain Instances to
    // any depth.
    protected List<Instance> instance;
    // required = true only marks the attribute in the schema. Without schema validation on the
    // unmarshaller, a document that omits it still loads, and name stays null.
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected String pouRefName;
    @XmlAttribute(required = true)
    protected String codeAccessID;
    @XmlAttribute(required = true)
    protected String dataAccessID;
    @XmlAttribute(required = true)
    protected String pouType;
    // This is a primitive boolean, so a missing attribute reads as false and cannot be told apart
    // from an explicit false. It is always written when marshalling.
    @XmlAttribute(required = true)
    protected boolean channelAonly;
    // The field is named _protected because protected is a Java keyword; name = "protected" keeps
    // the XML attribute name. The value is a boxed Boolean, so null means the attribute is absent,
    // and null is left out of the output.
    @XmlAttribute(name = "protected")
    protected Boolean _protected;
    // This attribute is optional. Null means it was absent, and null is not written.
    @XmlAttribute
    protected String sspID;

    /**
     * Gets the value of the instance property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the instance property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstance().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Instance }
     * 
     * 
     */
    public List<Instance> getInstance() {
        // The list is created on first access, so callers never get null. A document with no child
        // instances leaves the field null until then. The returned list is live, so additions
        // appear in the next marshalled output.
        if (instance == null) {
            instance = new ArrayList<Instance>();
        }
        return this.instance;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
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
     * Legt den Wert der name-Eigenschaft fest.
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
     * Ruft den Wert der pouRefName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPouRefName() {
        return pouRefName;
    }

    /**
     * Legt den Wert der pouRefName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPouRefName(String value) {
        this.pouRefName = value;
    }

    /**
     * Ruft den Wert der codeAccessID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodeAccessID() {
        return codeAccessID;
    }

    /**
     * Legt den Wert der codeAccessID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodeAccessID(String value) {
        this.codeAccessID = value;
    }

    /**
     * Ruft den Wert der dataAccessID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataAccessID() {
        return dataAccessID;
    }

    /**
     * Legt den Wert der dataAccessID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataAccessID(String value) {
        this.dataAccessID = value;
    }

    /**
     * Ruft den Wert der pouType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPouType() {
        return pouType;
    }

    /**
     * Legt den Wert der pouType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPouType(String value) {
        this.pouType = value;
    }

    /**
     * Ruft den Wert der channelAonly-Eigenschaft ab.
     * 
     */
    public boolean isChannelAonly() {
        return channelAonly;
    }

    /**
     * Legt den Wert der channelAonly-Eigenschaft fest.
     * 
     */
    public void setChannelAonly(boolean value) {
        this.channelAonly = value;
    }

    /**
     * Ruft den Wert der protected-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isProtected() {
        // This returns the boxed value. Callers that unbox it to boolean must first handle null,
        // which means the attribute was absent.
        return _protected;
    }

    /**
     * Legt den Wert der protected-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setProtected(Boolean value) {
        this._protected = value;
    }

    /**
     * Ruft den Wert der sspID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSspID() {
        return sspID;
    }

    /**
     * Legt den Wert der sspID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSspID(String value) {
        this.sspID = value;
    }

}
