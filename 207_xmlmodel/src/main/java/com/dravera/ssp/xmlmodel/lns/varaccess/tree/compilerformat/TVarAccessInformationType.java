/*
 * Pairs a length with a block of access-information bytes, both as required child elements, with
 * the length written first as propOrder sets.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.compilerformat;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The access information of one variable node in compiler format: its length and its bytes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="TVarAccessInformationType", propOrder={"u32AccessInfoLength", "au8AccessInformation"})
public class TVarAccessInformationType{
	// With no name given, the XML element takes the field's name, u32AccessInfoLength, so renaming
	// the field renames the element.
	@XmlElement(required=true) protected INT32UDC u32AccessInfoLength;
	// Nothing here ties this block's byte count to the length above; each value is set on its own.
	@XmlElement(required=true) protected HexBinaryDC au8AccessInformation;
	public INT32UDC getU32AccessInfoLength(){
		return u32AccessInfoLength;
	}
	public void setU32AccessInfoLength(INT32UDC value){
		this.u32AccessInfoLength = value;
	}
	public HexBinaryDC getAu8AccessInformation(){
		return au8AccessInformation;
	}
	public void setAu8AccessInformation(HexBinaryDC value){
		this.au8AccessInformation = value;
	}
}
