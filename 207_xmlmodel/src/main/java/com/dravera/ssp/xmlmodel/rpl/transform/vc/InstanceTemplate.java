package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceTemplate", propOrder = {
    "headerfile"
})
public class InstanceTemplate extends Declaration {

    protected List<Headerfile> headerfile;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected InstanceTemplateType type;
    @XmlAttribute(required = true)
    protected DataType datatype;
    // A Boolean wrapper because the attribute is optional, so null means absent. Unboxing
    // isGlobal() directly in a condition then throws NullPointerException.
    @XmlAttribute
    protected Boolean global;

    /**
     * Gets the value of the headerfile property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the headerfile property.</p>
     * <p>
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getHeaderfile().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>Objects of the following type(s) are allowed in the list
     * {@link  InstanceTemplate.Headerfile }
     */
    public List<Headerfile> getHeaderfile() {
        // Created lazily so callers can add items without a setter. An element with no headerfile
        // children yields an empty list, not null.
        if (headerfile == null) {
            headerfile = new ArrayList<>();
        }
        return this.headerfile;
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
     * {@link  InstanceTemplateType }
     */
    public InstanceTemplateType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link  InstanceTemplateType }
     */
    public void setType(InstanceTemplateType value) {
        this.type = value;
    }

    /**
     * Gets the value of the datatype property.
     *
     * @return possible object is
     * {@link  DataType }
     */
    public DataType getDatatype() {
        return datatype;
    }

    /**
     * Sets the value of the datatype property.
     *
     * @param value allowed object is
     *              {@link  DataType }
     */
    public void setDatatype(DataType value) {
        this.datatype = value;
    }

    /**
     * Gets the value of the global property.
     *
     * @return possible object is
     * {@link  Boolean }
     */
    public Boolean isGlobal() {
        return global;
    }

    /**
     * Sets the value of the global property.
     *
     * @param value allowed object is
     *              {@link  Boolean }
     */
    public void setGlobal(Boolean value) {
        this.global = value;
    }

    // The empty type name makes Headerfile an anonymous type. It exists only nested inside
    // InstanceTemplate, not as a named schema type others can reference.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Headerfile {

        // content is a required child element holding text, and name is a required attribute.
        // Neither is checked for null when set.
        @XmlElement(required = true)
        protected String content;
        @XmlAttribute(required = true)
        protected String name;

        /**
         * Gets the value of the content property.
         *
         * @return possible object is
         * {@link  String }
         */
        public String getContent() {
            return content;
        }

        /**
         * Sets the value of the content property.
         *
         * @param value allowed object is
         *              {@link  String }
         */
        public void setContent(String value) {
            this.content = value;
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

    }

}
