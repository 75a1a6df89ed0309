package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TFBUSCONFIGBYTES complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="TFBUSCONFIGBYTES">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u8Octet" type="{}INT8UST" minOccurs="1" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TFBUSCONFIGBYTES", propOrder = { "u8Octet" })
public class TFBUSCONFIGBYTES {

    // The schema asks for one or more u8Octet elements. Each byte is its own INT8UST object, kept
    // in document order.
    @XmlElement(required = true)
    protected List<INT8UST> u8Octet;
    @XmlAttribute(required = true)
    protected String        fsst;

    /**
     * Gets the value of the u8Octet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the u8Octet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getU8Octet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link INT8UST }
     * 
     * 
     */
    public List<INT8UST> getU8Octet() {
        // Lazy creation means a new or octet-free object holds null until this getter runs. Code
        // reading the field directly must handle that.
        if (u8Octet == null) {
            u8Octet = new ArrayList<INT8UST>();
        }
        // Callers add, remove and reorder bytes through this live list. There is no setter, so
        // this is the only way to change it.
        return this.u8Octet;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
