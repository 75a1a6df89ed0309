package com.dravera.ssp.xmlmodel.rpl.pou.code;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SSPTBLOCK" maxOccurs="unbounded"/>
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
@XmlType(name = "", propOrder = {
    "ssptblock"
})
@XmlRootElement(name = "SSPTBLOCKCONTAINER")
public class SSPTBLOCKCONTAINER {

    // The schema requires at least one SSPTBLOCK (maxOccurs unbounded, no minOccurs 0), but
    // nothing here enforces it. An empty list marshals to a container with no block elements.
    @XmlElement(name = "SSPTBLOCK", required = true)
    protected List<SSPTBLOCK> ssptblock;
    // Required by the schema. It is null on a new instance until setFsst is called.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the ssptblock property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the ssptblock property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getSSPTBLOCK().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SSPTBLOCK }
     * 
     * 
     */
    public List<SSPTBLOCK> getSSPTBLOCK() {
        // The list stays null until the first call, and unmarshalling fills the field directly
        // through field access. This getter therefore never returns null, whichever way the object
        // was made.
        if (ssptblock == null) {
            ssptblock = new ArrayList<SSPTBLOCK>();
        }
        return this.ssptblock;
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
