/*
 * Binds one row of the production table configuration: an identifier of type SSPTSSPIDDC, seven
 * INT32UDC values and a repeatable LinkedConsumption element. JAXB reads and writes the fields
 * directly in propOrder order, so the getters and setters are for Java callers only. The entries
 * in propOrder are field names, so renaming a field means updating that list too.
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
 * <p>Java class for ProductionTableConfigRow_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionTableConfigRow_DC", propOrder = {"productionID", "identificationCRC", "dataLengthInByte", "offsetDataExchange", "indexDataExchange", "defaulValidTime", "iccBaseID", "countLinkedConsumption", "linkedConsumption"})
public class ProductionTableConfigRowDC {

	@XmlElement(name = "ProductionID", required = true)
	protected SSPTSSPIDDC productionID;
	@XmlElement(name = "IdentificationCRC", required = true)
	protected INT32UDC identificationCRC;
	@XmlElement(name = "DataLengthInByte", required = true)
	protected INT32UDC dataLengthInByte;
	@XmlElement(name = "OffsetDataExchange", required = true)
	protected INT32UDC offsetDataExchange;
	@XmlElement(name = "IndexDataExchange", required = true)
	protected INT32UDC indexDataExchange;
	// Both the field and the element are named DefaulValidTime. Changing the annotation's name
	// changes the tag JAXB reads and writes, so documents that use this tag would no longer bind
	// to the field.
	@XmlElement(name = "DefaulValidTime", required = true)
	protected INT32UDC defaulValidTime;
	@XmlElement(name = "IccBaseID", required = true)
	protected INT32UDC iccBaseID;
	// This count is stored apart from the linkedConsumption list. Setting it does not change the
	// list, and adding to the list does not update it.
	@XmlElement(name = "CountLinkedConsumption", required = true)
	protected INT32UDC countLinkedConsumption;
	// Without required, LinkedConsumption may appear zero or more times as siblings, with no
	// enclosing list element.
	@XmlElement(name = "LinkedConsumption")
	protected List<LinkedConsumptionDC> linkedConsumption;

	public SSPTSSPIDDC getProductionID() {
		return productionID;
	}

	public void setProductionID(SSPTSSPIDDC value) {
		this.productionID = value;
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

	public INT32UDC getOffsetDataExchange() {
		return offsetDataExchange;
	}

	public void setOffsetDataExchange(INT32UDC value) {
		this.offsetDataExchange = value;
	}

	public INT32UDC getIndexDataExchange() {
		return indexDataExchange;
	}

	public void setIndexDataExchange(INT32UDC value) {
		this.indexDataExchange = value;
	}

	public INT32UDC getDefaulValidTime() {
		return defaulValidTime;
	}

	public void setDefaulValidTime(INT32UDC value) {
		this.defaulValidTime = value;
	}

	public INT32UDC getIccBaseID() {
		return iccBaseID;
	}

	public void setIccBaseID(INT32UDC value) {
		this.iccBaseID = value;
	}

	public INT32UDC getCountLinkedConsumption() {
		return countLinkedConsumption;
	}

	public void setCountLinkedConsumption(INT32UDC value) {
		this.countLinkedConsumption = value;
	}

	// Creates the list on first access, so callers never get null and add items through the
	// returned live list; there is no setter.
	public List<LinkedConsumptionDC> getLinkedConsumption() {
		if (linkedConsumption == null) {
			linkedConsumption = new ArrayList<LinkedConsumptionDC>();
		}
		return this.linkedConsumption;
	}

}
