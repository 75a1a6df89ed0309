package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type contains information for the PROFIsafe Parameters
 * 
 * <p>Java class for TPROFISAFE_PARAMETERS complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TPROFISAFE_PARAMETERS">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16FDestAddr" type="{}INT16UFS"/>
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
@XmlType(name = "TPROFISAFE_PARAMETERS", propOrder = {
		"u16FDestAddr"
})

public class TPROFISAFEPARAMETERS {

	// This is the only element in the sequence, and its XML name comes from the field. A null
	// value means the element was missing from the input, since required is not enforced without a
	// schema.
	@XmlElement(required = true)
	protected INT16UFS u16FDestAddr;
	// This attribute is required by the schema but stays null on unmarshal if it is absent and no
	// validation is set.
	@XmlAttribute(required = true)
	protected String fsst;
	
	/**
     * F-destination address
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    
    public INT16UFS getU16FDestAddr() {
        return u16FDestAddr;
    }

    /**
     * Sets the value of the u16FDestAddr property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16FDestAddr(INT16UFS value) {
        this.u16FDestAddr = value;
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
