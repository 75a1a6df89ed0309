/*
 * Binds u32Count followed by a list of Long values, each written as its own u32Mapping element.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XSNETPDOMAPPINGCONFIGlistType complex type.
 * <p>u32Count mapping words follow in u32Mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETPDOMAPPINGCONFIGlistType", propOrder = {"u32Count", "u32Mapping"})
public class XSNETPDOMAPPINGCONFIGlistType {

	@XmlElement(required = true)
	protected long u32Count;
	@XmlElement
	protected List<Long> u32Mapping;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	// The list is created on first use and returned live. For example, three added values write
	// three u32Mapping elements. Its size is not checked against u32Count.
	public List<Long> getU32Mapping() {
		if (u32Mapping == null) {
			u32Mapping = new ArrayList<Long>();
		}
		return this.u32Mapping;
	}

}
