/*
 * Binds a production table's two values, an offset and an index, which are written in that order.
 * JAXB accesses the fields directly.
 */
package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductionTable_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionTable_DC", propOrder = {"u32OffsetProductionInDataExchange", "indexProductionInDataExchange"})
public class ProductionTableDC {

	// With no name given, the element takes the field name u32OffsetProductionInDataExchange,
	// lowercase unlike IndexProductionInDataExchange. Renaming the field renames the element.
	@XmlElement(required = true)
	protected INT32UDC u32OffsetProductionInDataExchange;
	@XmlElement(name = "IndexProductionInDataExchange", required = true)
	protected INT32UDC indexProductionInDataExchange;

	public INT32UDC getU32OffsetProductionInDataExchange() {
		return u32OffsetProductionInDataExchange;
	}

	// Accepts null. A null field is left out of the marshalled output.
	public void setU32OffsetProductionInDataExchange(INT32UDC value) {
		this.u32OffsetProductionInDataExchange = value;
	}

	public INT32UDC getIndexProductionInDataExchange() {
		return indexProductionInDataExchange;
	}

	public void setIndexProductionInDataExchange(INT32UDC value) {
		this.indexProductionInDataExchange = value;
	}

}
