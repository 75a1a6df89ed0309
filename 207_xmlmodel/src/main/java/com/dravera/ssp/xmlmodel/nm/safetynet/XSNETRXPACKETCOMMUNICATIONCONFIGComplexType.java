/*
 * Holds one packet's receive settings as primitive fields that JAXB reads and writes directly
 * through field access. The accessors hold no logic, and elements go out in propOrder order
 * whatever order the setters ran in. The same type is nested in both the SPDO receive config and
 * the expected response config of this package.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XSNETRXPACKETCOMMUNICATIONCONFIGComplexType complex type.
 * <p>Receive settings of one safety network packet: packet number, pid, sid, receive threshold and timeout.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETRXPACKETCOMMUNICATIONCONFIGComplexType", propOrder = {"ul16PacketNumber", "u32Pid", "boIsCdclPacket", "u16Sid", "u8NumberOfReceivesThreshold", "u32TimeOut"})
public class XSNETRXPACKETCOMMUNICATIONCONFIGComplexType {

	// Primitives can't be null, so each of these required elements is always written. An unset
	// field goes out as 0 or false, and an element absent on parse leaves that default.
	@XmlElement(required = true)
	protected int ul16PacketNumber;
	// The u32 values sit in long because int stops at 2147483647 and can't reach 4294967295. No
	// setter checks the range.
	@XmlElement(required = true)
	protected long u32Pid;
	@XmlElement(required = true)
	protected boolean boIsCdclPacket;
	@XmlElement(required = true)
	protected int u16Sid;
	@XmlElement(required = true)
	protected short u8NumberOfReceivesThreshold;
	@XmlElement(required = true)
	protected long u32TimeOut;

	public int getUl16PacketNumber() {
		return ul16PacketNumber;
	}

	public void setUl16PacketNumber(int value) {
		this.ul16PacketNumber = value;
	}

	public long getU32Pid() {
		return u32Pid;
	}

	public void setU32Pid(long value) {
		this.u32Pid = value;
	}

	public boolean isBoIsCdclPacket() {
		return boIsCdclPacket;
	}

	public void setBoIsCdclPacket(boolean value) {
		this.boIsCdclPacket = value;
	}

	public int getU16Sid() {
		return u16Sid;
	}

	public void setU16Sid(int value) {
		this.u16Sid = value;
	}

	public short getU8NumberOfReceivesThreshold() {
		return u8NumberOfReceivesThreshold;
	}

	public void setU8NumberOfReceivesThreshold(short value) {
		this.u8NumberOfReceivesThreshold = value;
	}

	public long getU32TimeOut() {
		return u32TimeOut;
	}

	public void setU32TimeOut(long value) {
		this.u32TimeOut = value;
	}

}
