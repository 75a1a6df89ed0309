package com.dravera.ssp.xmlmodel.rpl.pou.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKPOUDATA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKPOUDATA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TDATAPROXYDATA" type="{}TDATAPROXYDATA"/>
 *         &lt;element name="SSPTBLOCKDESCRIPTORDATA" type="{}SSPTBLOCKDESCRIPTORDATA" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "SSPTBLOCKPOUDATA", propOrder = {
    "tdataproxydata",
    "ssptblockdescriptordata"
})
public class SSPTBLOCKPOUDATA {

    // The proxy data comes first and exactly once. A null value is omitted when marshalling, which
    // breaks the schema's required sequence without any error from this class.
    @XmlElement(name = "TDATAPROXYDATA", required = true)
    protected TDATAPROXYDATA tdataproxydata;
    // There is no required flag because the descriptors are optional, from zero upwards. They
    // follow the proxy data in list order.
    @XmlElement(name = "SSPTBLOCKDESCRIPTORDATA")
    protected List<SSPTBLOCKDESCRIPTORDATA> ssptblockdescriptordata;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tdataproxydata property.
     * 
     * @return
     *     possible object is
     *     {@link TDATAPROXYDATA }
     *     
     */
    public TDATAPROXYDATA getTDATAPROXYDATA() {
        return tdataproxydata;
    }

    /**
     * Sets the value of the tdataproxydata property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDATAPROXYDATA }
     *     
     */
    public void setTDATAPROXYDATA(TDATAPROXYDATA value) {
        this.tdataproxydata = value;
    }

    /**
     * Gets the value of the ssptblockdescriptordata property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblockdescriptordata property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKDESCRIPTORDATA().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKDESCRIPTORDATA }
     * 
     * 
     */
    public List<SSPTBLOCKDESCRIPTORDATA> getSSPTBLOCKDESCRIPTORDATA() {
        // Lazy creation means an instance read from input with no descriptor elements still
        // returns an empty list rather than null. An empty list marshals no
        // SSPTBLOCKDESCRIPTORDATA elements, which the schema's minOccurs of 0 allows.
        if (ssptblockdescriptordata == null) {
            ssptblockdescriptordata = new ArrayList<SSPTBLOCKDESCRIPTORDATA>();
        }
        return this.ssptblockdescriptordata;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
