package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TSSP_PRODUCTION_CONSUMPTION_LIST_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_LIST_RM_EXTENDED", propOrder = { "tProductionConsumption" })
public class TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED {

	// This has no @XmlElement, so each entry is written as a repeated element named after the
	// field, in list order. A null or empty list writes no elements.
	protected List<TSSPPRODUCTIONCONSUMPTIONRMBASIC> tProductionConsumption;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tProductionConsumption property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the tProductionConsumption property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTProductionConsumption().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
	 * 
	 * 
	 */
	public List<TSSPPRODUCTIONCONSUMPTIONRMBASIC> getTProductionConsumption() {
		// The list is created on first access so callers can add entries without a setter. Until
		// then the field stays null, which marshals the same as an empty list.
		if (tProductionConsumption == null) {
			tProductionConsumption = new ArrayList<TSSPPRODUCTIONCONSUMPTIONRMBASIC>();
		}
		return this.tProductionConsumption;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Legt den Wert der fsst-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}
}
