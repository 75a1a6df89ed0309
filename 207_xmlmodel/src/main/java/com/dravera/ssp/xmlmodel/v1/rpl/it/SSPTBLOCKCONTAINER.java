package com.dravera.ssp.xmlmodel.v1.rpl.it;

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

    // The list stays null until it is first read. A container whose list was never touched, or is
    // empty, marshals with no SSPTBLOCK elements, even though the element is marked required.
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
        // Lazy creation keeps this getter from ever returning null. The same list comes back on
        // every call, so additions go straight into this object.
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
