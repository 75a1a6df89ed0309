/*
 * JAXB binding for a production table configuration: a row count followed by zero or more row
 * elements, written in that order because of propOrder. JAXB reads and writes the fields directly,
 * so the accessors serve only Java callers.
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
 * <p>Java class for ProductionTableConfig_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionTableConfig_DC", propOrder = {"u32NumberOfRows", "productionTableConfigRow"})
public class ProductionTableConfigDC {

	// With no name given, the element is written as u32NumberOfRows, the field name itself.
	@XmlElement(required = true)
	protected INT32UDC u32NumberOfRows;
	@XmlElement(name = "ProductionTableConfigRow")
	protected List<ProductionTableConfigRowDC> productionTableConfigRow;

	public INT32UDC getU32NumberOfRows() {
		return u32NumberOfRows;
	}

	public void setU32NumberOfRows(INT32UDC value) {
		this.u32NumberOfRows = value;
	}

	// Creates the list on first access, so this never returns null; callers add rows through the
	// returned live list.
	public List<ProductionTableConfigRowDC> getProductionTableConfigRow() {
		if (productionTableConfigRow == null) {
			productionTableConfigRow = new ArrayList<ProductionTableConfigRowDC>();
		}
		return this.productionTableConfigRow;
	}

}
