package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for TSSP_PRODUCTION_CONSUMPTION_LIST_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_LIST_RM_EXTENDED", propOrder = { "tProductionConsumption" })
public class TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED {

	// Each entry carries its own id, length and offset. An empty list is allowed because the field
	// has no required element annotation. The field stays null until it is read through the getter
	// or filled by unmarshalling.
	protected List<TSSPPRODUCTIONCONSUMPTIONRMBASIC> tProductionConsumption;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tProductionConsumption property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
	 * object. This is why there is not a <CODE>set</CODE> method for the tProductionConsumption property.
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
	 * Objects of the following type(s) are allowed in the list {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
	 * 
	 * @return the tProductionConsumption value
	 */
	public List<TSSPPRODUCTIONCONSUMPTIONRMBASIC> getTProductionConsumption() {
		// Creating the list on first access means callers never get null. With no setter, callers
		// edit the returned list in place.
		if (tProductionConsumption == null) {
			tProductionConsumption = new ArrayList<TSSPPRODUCTIONCONSUMPTIONRMBASIC>();
		}
		return this.tProductionConsumption;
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
