package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type contains information for the PROFIsafe Assembly configuration
 * 
 * <p>Java class for TPROFISAFE_ASSEMBLY complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TPROFISAFE_ASSEMBLY">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sSubmodule" type="{}StringDC" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPROFISAFE_ASSEMBLY", propOrder = {
		"sSubmodule"
})

public class TPROFISAFEASSEMBLY {

	// There is no setter for this list. With field access, JAXB adds unmarshalled entries straight
	// into it, and callers change it through the getter. The schema allows one or more entries,
	// but an empty list marshals to no sSubmodule elements at all.
	@XmlElement(required = true)
	protected List<StringDC> sSubmodule;
	@XmlAttribute(required = true)
	protected String fsst;
	
	/**
     * Gets the value of the sSubmodule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sSubmodule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSubmodule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StringDC }
     * 
     * @return 
     * 		Collection of SSubmodule names
     */
    public List<StringDC> getSSubmodule() {
        // The list is created on first access, so the getter never returns null, even on a new
        // object or after reading a document without entries. Later calls return the same list
        // instance.
        if (sSubmodule == null) {
            sSubmodule = new ArrayList<StringDC>();
        }
        return this.sSubmodule;
    }

    /**
     * FS safety category or perf. lev. (PL)/Res. set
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
