package com.dravera.ssp.xmlmodel.rpl.di;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ssptblock"
})
@XmlRootElement(name = "SSPTBLOCKCONTAINER")
public class SSPTBLOCKCONTAINER {

    // required=true means the schema expects at least one SSPTBLOCK. An empty list still marshals
    // without error, writing no children, unless a schema is set on the marshaller.
    @XmlElement(name = "SSPTBLOCK", required = true)
    protected List<SSPTBLOCK> ssptblock;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the ssptblock property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblock property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCK().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCK }
     * 
     * 
     */
    public List<SSPTBLOCK> getSSPTBLOCK() {
        // The list is created lazily, so this getter never returns null. Items added to the
        // returned list are part of the container.
        if (ssptblock == null) {
            ssptblock = new ArrayList<SSPTBLOCK>();
        }
        return this.ssptblock;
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
