/*
 * Binds the three INT32UDC values of a validity entry, FsstValidBit, OffsetAssignedValidBit and
 * MaskAssignedValidBit, written in that order. ProductionElementDC holds one of these as its
 * ValidityInfo element.
 */
package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValidityInfo_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidityInfo_DC", propOrder = {"fsstValidBit", "offsetAssignedValidBit", "maskAssignedValidBit"})
public class ValidityInfoDC {

	// The required flag marks these elements as mandatory only in the derived schema. Without
	// schema validation, unmarshalling leaves a missing element's field null.
	@XmlElement(name = "FsstValidBit", required = true)
	protected INT32UDC fsstValidBit;
	@XmlElement(name = "OffsetAssignedValidBit", required = true)
	protected INT32UDC offsetAssignedValidBit;
	@XmlElement(name = "MaskAssignedValidBit", required = true)
	protected INT32UDC maskAssignedValidBit;

	public INT32UDC getFsstValidBit() {
		return fsstValidBit;
	}

	public void setFsstValidBit(INT32UDC value) {
		this.fsstValidBit = value;
	}

	public INT32UDC getOffsetAssignedValidBit() {
		return offsetAssignedValidBit;
	}

	public void setOffsetAssignedValidBit(INT32UDC value) {
		this.offsetAssignedValidBit = value;
	}

	public INT32UDC getMaskAssignedValidBit() {
		return maskAssignedValidBit;
	}

	// Setters store the reference as given, so later changes to the passed object show through
	// this instance.
	public void setMaskAssignedValidBit(INT32UDC value) {
		this.maskAssignedValidBit = value;
	}

}
