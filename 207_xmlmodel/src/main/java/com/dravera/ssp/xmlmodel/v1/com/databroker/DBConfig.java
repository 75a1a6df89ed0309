/*
 * Unlike the other types in this package, this class carries @XmlRootElement, so an instance
 * marshals and unmarshals as a DBConfig element directly, without an ObjectFactory wrapper. Its
 * type name is empty, so the XML type is anonymous and other types cannot refer to it by name.
 */
package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>The data broker configuration: total production data length, production table and consumption table.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"u32DataLengthOfAllProductionData", "productionTableConfig", "consumptionTableConfig"})
@XmlRootElement(name = "DBConfig")
public class DBConfig {

	@XmlElement(required = true)
	protected INT32UDC u32DataLengthOfAllProductionData;
	// Both table configs are single objects held by reference. Their getters return the stored
	// object itself, so changes made through a returned object appear when DBConfig is marshalled.
	@XmlElement(name = "ProductionTableConfig", required = true)
	protected ProductionTableConfigDC productionTableConfig;
	@XmlElement(name = "ConsumptionTableConfig", required = true)
	protected ConsumptionTableConfigDC consumptionTableConfig;

	public INT32UDC getU32DataLengthOfAllProductionData() {
		return u32DataLengthOfAllProductionData;
	}

	public void setU32DataLengthOfAllProductionData(INT32UDC value) {
		this.u32DataLengthOfAllProductionData = value;
	}

	public ProductionTableConfigDC getProductionTableConfig() {
		return productionTableConfig;
	}

	public void setProductionTableConfig(ProductionTableConfigDC value) {
		this.productionTableConfig = value;
	}

	public ConsumptionTableConfigDC getConsumptionTableConfig() {
		return consumptionTableConfig;
	}

	public void setConsumptionTableConfig(ConsumptionTableConfigDC value) {
		this.consumptionTableConfig = value;
	}

}
