package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The children are written in propOrder order: directive, then minimum, then maximum. Reordering
 * that list changes the XML order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLNS_DYNAMIC_DATA", propOrder = {
	    "u8CalculationDirective",
	    "u32RangeMin",
	    "u32RangeMax"
	})
	public class TLNSDYNAMICDATA {

	    // required=true affects only the schema. A new instance leaves all three elements null,
	    // and JAXB silently omits any that stay null.
	    @XmlElement(required = true)
	    protected INT8UDC u8CalculationDirective;
	    @XmlElement(required = true)
	    protected INT32UDC u32RangeMin;
	    @XmlElement(required = true)
	    protected INT32UDC u32RangeMax;
	    @XmlAttribute(required = true)
	    protected String fsst;

	    /**
	     * Ruft den Wert der u8CalculationDirective-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link INT8UDC }
	     *     
	     */
	    public INT8UDC getU8CalculationDirective() {
	        return u8CalculationDirective;
	    }

	    /**
	     * Legt den Wert der u8CalculationDirective-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link INT8UDC }
	     *     
	     */
	    public void setU8CalculationDirective(INT8UDC value) {
	        this.u8CalculationDirective = value;
	    }

	    /**
	     * Ruft den Wert der u32RangeMin-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link INT32UDC }
	     *     
	     */
	    public INT32UDC getU32RangeMin() {
	        return u32RangeMin;
	    }

	    /**
	     * Legt den Wert der u32RangeMin-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link INT32UDC }
	     *     
	     */
	    public void setU32RangeMin(INT32UDC value) {
	        this.u32RangeMin = value;
	    }

	    /**
	     * Ruft den Wert der u32RangeMax-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link INT32UDC }
	     *     
	     */
	    public INT32UDC getU32RangeMax() {
	        return u32RangeMax;
	    }

	    /**
	     * Legt den Wert der u32RangeMax-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link INT32UDC }
	     *     
	     */
	    public void setU32RangeMax(INT32UDC value) {
	        this.u32RangeMax = value;
	    }

	    /**
	     * Ruft den Wert der fsst-Eigenschaft ab.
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
	     * Legt den Wert der fsst-Eigenschaft fest.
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
