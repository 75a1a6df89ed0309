/*
 * Extends Declaration with a list of header files, each holding text content and a name. It also
 * carries name, type and datatype attributes and an optional global flag. Headerfile entries are
 * added through the live list returned by getHeaderfile, which is created on first use.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.data;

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
public class InstanceTemplate
    extends Declaration
{

    protected List<InstanceTemplate.Headerfile> headerfile;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected InstanceTemplateType type;
    @XmlAttribute(required = true)
    protected DataType datatype;
    // A Boolean wrapper rather than a primitive, so an absent attribute stays null; unboxing the
    // result of isGlobal without a null check throws NullPointerException.
    @XmlAttribute
    protected Boolean global;

    public List<InstanceTemplate.Headerfile> getHeaderfile() {
        if (headerfile == null) {
            headerfile = new ArrayList<InstanceTemplate.Headerfile>();
        }
        return this.headerfile;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public InstanceTemplateType getType() {
        return type;
    }

    public void setType(InstanceTemplateType value) {
        this.type = value;
    }

    public DataType getDatatype() {
        return datatype;
    }

    public void setDatatype(DataType value) {
        this.datatype = value;
    }

    public Boolean isGlobal() {
        return global;
    }

    public void setGlobal(Boolean value) {
        this.global = value;
    }


    // The empty type name makes this an anonymous type nested in the InstanceTemplate schema type,
    // so each headerfile element carries its own content child and name attribute.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Headerfile {

        @XmlElement(required = true)
        protected String content;
        @XmlAttribute(required = true)
        protected String name;


        public String getContent() {
            return content;
        }


        public void setContent(String value) {
            this.content = value;
        }


        public String getName() {
            return name;
        }


        public void setName(String value) {
            this.name = value;
        }

    }

}
