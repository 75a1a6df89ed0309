package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InstanceTemplate complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="InstanceTemplate">
 *   &lt;complexContent>
 *     &lt;extension base="{}Declaration">
 *       &lt;sequence>
 *         &lt;element name="headerfile" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;sequence>
 *               &lt;element name="content" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *             &lt;/sequence>
 *             &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" use="required" type="{}InstanceTemplateType" />
 *       &lt;attribute name="datatype" use="required" type="{}DataType" />
 *       &lt;attribute name="global" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceTemplate", propOrder = {
    "headerfile"
})
public class InstanceTemplate
    extends Declaration
{

    // Zero or more headerfile elements, each with a name attribute and a text content element.
    // Because the type extends Declaration, the inherited content is written before these.
    protected List<InstanceTemplate.Headerfile> headerfile;
    @XmlAttribute(required = true)
    protected String name;
    // Typed as InstanceTemplateType, not the Type enum used by InstanceObject and DescriptorEntry,
    // so the two kinds of value cannot be assigned to each other.
    @XmlAttribute(required = true)
    protected InstanceTemplateType type;
    // Required attribute. A null datatype is still left out when marshalling, since nothing here
    // validates it.
    @XmlAttribute(required = true)
    protected DataType datatype;
    // Boolean wrapper for an optional attribute. Null means absent and is distinct from false.
    @XmlAttribute
    protected Boolean global;

    /**
     * Gets the value of the headerfile property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the headerfile property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHeaderfile().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InstanceTemplate.Headerfile }
     *
     *
     */
    public List<InstanceTemplate.Headerfile> getHeaderfile() {
        // Lazily created and never null. Callers add Headerfile objects through the returned list.
        if (headerfile == null) {
            headerfile = new ArrayList<InstanceTemplate.Headerfile>();
        }
        return this.headerfile;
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
     *     {@link InstanceTemplateType }
     *
     */
    public InstanceTemplateType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link InstanceTemplateType }
     *
     */
    public void setType(InstanceTemplateType value) {
        this.type = value;
    }

    /**
     * Gets the value of the datatype property.
     *
     * @return
     *     possible object is
     *     {@link DataType }
     *
     */
    public DataType getDatatype() {
        return datatype;
    }

    /**
     * Sets the value of the datatype property.
     *
     * @param value
     *     allowed object is
     *     {@link DataType }
     *
     */
    public void setDatatype(DataType value) {
        this.datatype = value;
    }

    /**
     * Gets the value of the global property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isGlobal() {
        // Returns the wrapper, so the result may be null. Unboxing it directly, for example in an
        // if condition, throws NullPointerException.
        return global;
    }

    /**
     * Sets the value of the global property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setGlobal(Boolean value) {
        this.global = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;sequence>
     *     &lt;element name="content" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *   &lt;/sequence>
     *   &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Headerfile {

        // The header text is element content, so characters such as '<' and '&' are escaped when
        // marshalling and restored when unmarshalling.
        @XmlElement(required = true)
        protected String content;
        // Required name attribute of the header entry. No uniqueness across the list is checked.
        @XmlAttribute(required = true)
        protected String name;

        /**
         * Gets the value of the content property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getContent() {
            return content;
        }

        /**
         * Sets the value of the content property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setContent(String value) {
            this.content = value;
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

    }

}
