/*
 * Binds one row of the consumption table: six single values followed by two repeated groups of
 * consumption elements and production tables. JAXB reads and writes the fields directly in
 * propOrder order, so every single value is written before either group. Elements are built
 * through the setters and filled through the list getters.
 */
package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumptionTableConfigRow_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionTableConfigRow_DC", propOrder = {"consumptionID", "identificationCRC", "dataLengthInByte", "graceTimeInUs", "iccBaseID", "countProductionTable", "consumptionElement", "productionTable"})
public class ConsumptionTableConfigRowDC {

	// The ID uses SSPTSSPIDDC, unlike the INT32UDC fields that follow it.
	@XmlElement(name = "ConsumptionID", required = true)
	protected SSPTSSPIDDC consumptionID;
	@XmlElement(name = "IdentificationCRC", required = true)
	protected INT32UDC identificationCRC;
	@XmlElement(name = "DataLengthInByte", required = true)
	protected INT32UDC dataLengthInByte;
	@XmlElement(name = "GraceTimeInUs", required = true)
	protected INT32UDC graceTimeInUs;
	@XmlElement(name = "IccBaseID", required = true)
	protected INT32UDC iccBaseID;
	// CountProductionTable is a separate stored value; adding entries through getProductionTable
	// does not update it.
	@XmlElement(name = "CountProductionTable", required = true)
	protected INT32UDC countProductionTable;
	// Neither list is marked required, so a row whose lists are empty or null marshals with no
	// ConsumptionElement or ProductionTable elements.
	@XmlElement(name = "ConsumptionElement")
	protected List<ConsumptionElementDC> consumptionElement;
	@XmlElement(name = "ProductionTable")
	protected List<ProductionTableDC> productionTable;

	public SSPTSSPIDDC getConsumptionID() {
		return consumptionID;
	}

	public void setConsumptionID(SSPTSSPIDDC value) {
		this.consumptionID = value;
	}

	public INT32UDC getIdentificationCRC() {
		return identificationCRC;
	}

	public void setIdentificationCRC(INT32UDC value) {
		this.identificationCRC = value;
	}

	public INT32UDC getDataLengthInByte() {
		return dataLengthInByte;
	}

	public void setDataLengthInByte(INT32UDC value) {
		this.dataLengthInByte = value;
	}

	public INT32UDC getGraceTimeInUs() {
		return graceTimeInUs;
	}

	public void setGraceTimeInUs(INT32UDC value) {
		this.graceTimeInUs = value;
	}

	public INT32UDC getIccBaseID() {
		return iccBaseID;
	}

	public void setIccBaseID(INT32UDC value) {
		this.iccBaseID = value;
	}

	public INT32UDC getCountProductionTable() {
		return countProductionTable;
	}

	public void setCountProductionTable(INT32UDC value) {
		this.countProductionTable = value;
	}

	// Each list getter creates its list on the first call and then returns that same live list, so
	// changes to the returned list show up in the marshalled row.
	public List<ConsumptionElementDC> getConsumptionElement() {
		if (consumptionElement == null) {
			consumptionElement = new ArrayList<ConsumptionElementDC>();
		}
		return this.consumptionElement;
	}

	public List<ProductionTableDC> getProductionTable() {
		if (productionTable == null) {
			productionTable = new ArrayList<ProductionTableDC>();
		}
		return this.productionTable;
	}

}
