/*
 * Binds LinkedConsumption_DC as an index followed by an offset, both required INT32UDC values. No
 * element names are given, so each element takes its field name. The type has no root annotation,
 * so ObjectFactory.createLinkedConsumption wraps it to marshal it as a LinkedConsumption element.
 */
package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LinkedConsumption_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinkedConsumption_DC", propOrder = {"u32IndexConsumptionInDataExchange", "u32OffsetConsumptionInDataExchange"})
public class LinkedConsumptionDC {

	// The XML order comes from propOrder, not from the order of these fields.
	@XmlElement(required = true)
	protected INT32UDC u32IndexConsumptionInDataExchange;
	@XmlElement(required = true)
	protected INT32UDC u32OffsetConsumptionInDataExchange;

	public INT32UDC getU32IndexConsumptionInDataExchange() {
		return u32IndexConsumptionInDataExchange;
	}

	public void setU32IndexConsumptionInDataExchange(INT32UDC value) {
		this.u32IndexConsumptionInDataExchange = value;
	}

	public INT32UDC getU32OffsetConsumptionInDataExchange() {
		return u32OffsetConsumptionInDataExchange;
	}

	public void setU32OffsetConsumptionInDataExchange(INT32UDC value) {
		this.u32OffsetConsumptionInDataExchange = value;
	}

}
