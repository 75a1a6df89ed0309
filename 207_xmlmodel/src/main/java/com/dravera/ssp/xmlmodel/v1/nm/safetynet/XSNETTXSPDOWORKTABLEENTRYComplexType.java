/*
 * Binds one entry as seven elements in propOrder: five int or short numbers, one boolean, and
 * au8PacketHeader, a repeated list of Short values. Note that propOrder writes u16CycleMultiplier
 * before u16CycleOffset, which is the reverse of the order in ASNETRXPACKETCLCONFIG.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XSNETTXSPDOWORKTABLEENTRYComplexType complex type.
 * <p>One entry of the tx SPDO work table; the packet header holds four bytes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETTXSPDOWORKTABLEENTRYComplexType", propOrder = {"u16SpdoNumber", "au8PacketHeader", "boIsCdclPacket", "u16CycleMultiplier", "u16CycleOffset", "u16IndexInMappingTable", "u8NumberOfMappedBytes"})
public class XSNETTXSPDOWORKTABLEENTRYComplexType {

	@XmlElement(required = true)
	protected int u16SpdoNumber;
	// Each Short is written as its own au8PacketHeader element, placed between u16SpdoNumber and
	// boIsCdclPacket. The list size is not checked, so five items write five elements.
	@XmlElement
	protected List<Short> au8PacketHeader;
	@XmlElement(required = true)
	protected boolean boIsCdclPacket;
	@XmlElement(required = true)
	protected int u16CycleMultiplier;
	@XmlElement(required = true)
	protected int u16CycleOffset;
	@XmlElement(required = true)
	protected int u16IndexInMappingTable;
	@XmlElement(required = true)
	protected short u8NumberOfMappedBytes;

	public int getU16SpdoNumber() {
		return u16SpdoNumber;
	}

	public void setU16SpdoNumber(int value) {
		this.u16SpdoNumber = value;
	}

	// The list is created lazily and returned live. Unmarshalling fills the field, and since there
	// is no setter, callers add header values directly through this list.
	public List<Short> getAu8PacketHeader() {
		if (au8PacketHeader == null) {
			au8PacketHeader = new ArrayList<Short>();
		}
		return this.au8PacketHeader;
	}

	public boolean isBoIsCdclPacket() {
		return boIsCdclPacket;
	}

	public void setBoIsCdclPacket(boolean value) {
		this.boIsCdclPacket = value;
	}

	public int getU16CycleMultiplier() {
		return u16CycleMultiplier;
	}

	public void setU16CycleMultiplier(int value) {
		this.u16CycleMultiplier = value;
	}

	public int getU16CycleOffset() {
		return u16CycleOffset;
	}

	public void setU16CycleOffset(int value) {
		this.u16CycleOffset = value;
	}

	public int getU16IndexInMappingTable() {
		return u16IndexInMappingTable;
	}

	public void setU16IndexInMappingTable(int value) {
		this.u16IndexInMappingTable = value;
	}

	public short getU8NumberOfMappedBytes() {
		return u8NumberOfMappedBytes;
	}

	public void setU8NumberOfMappedBytes(short value) {
		this.u8NumberOfMappedBytes = value;
	}

}
