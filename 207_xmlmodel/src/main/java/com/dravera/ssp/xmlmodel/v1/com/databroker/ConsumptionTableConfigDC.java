/*
 * Binds the ConsumptionTableConfig_DC type as a row count followed by any number of row elements.
 * JAXB reads the fields directly and writes them in propOrder order.
 */
package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumptionTableConfig_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionTableConfig_DC", propOrder = {"u32NumberOfRows", "consumptionTableConfigRow"})
public class ConsumptionTableConfigDC {

	// With no name given, this element is written as u32NumberOfRows. The count is stored apart
	// from the row list, and setting it does not resize that list.
	@XmlElement(required = true)
	protected INT32UDC u32NumberOfRows;
	@XmlElement(name = "ConsumptionTableConfigRow")
	protected List<ConsumptionTableConfigRowDC> consumptionTableConfigRow;

	public INT32UDC getU32NumberOfRows() {
		return u32NumberOfRows;
	}

	public void setU32NumberOfRows(INT32UDC value) {
		this.u32NumberOfRows = value;
	}

	// Returns the live list, created empty on the first call; rows are added through it because
	// there is no setter.
	public List<ConsumptionTableConfigRowDC> getConsumptionTableConfigRow() {
		if (consumptionTableConfigRow == null) {
			consumptionTableConfigRow = new ArrayList<ConsumptionTableConfigRowDC>();
		}
		return this.consumptionTableConfigRow;
	}

}
