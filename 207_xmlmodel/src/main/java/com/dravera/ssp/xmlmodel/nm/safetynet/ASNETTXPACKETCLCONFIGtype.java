/*
 * Wraps exactly one required SNETTXCDCBUFFERENTRY element, which holds a transmit buffer entry's
 * settings as primitives written in propOrder order.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ASNETTXPACKETCLCONFIGtype complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETTXPACKETCLCONFIGtype", propOrder = {"snettxcdcbufferentry"})
public class ASNETTXPACKETCLCONFIGtype {

	// The nested record is built by the caller and set here; the getter returns null until then.
	@XmlElement(name = "SNETTXCDCBUFFERENTRY", required = true)
	protected ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY snettxcdcbufferentry;

	public ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY getSNETTXCDCBUFFERENTRY() {
		return snettxcdcbufferentry;
	}

	public void setSNETTXCDCBUFFERENTRY(ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY value) {
		this.snettxcdcbufferentry = value;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"boIsInterCellPacket", "tNetMode", "u16CycleOffset", "u16CycleMultiplier", "tSemaphore", "u8NumberOfSends", "u32TxPid", "u8PacketLength", "pu8DataDummyPtr"})
	public static class SNETTXCDCBUFFERENTRY {

		// Every field in this record is primitive, so it is always written, is never null, and
		// stays 0 or false until set. The element names follow the field names.
		@XmlElement(required = true)
		protected boolean boIsInterCellPacket;
		@XmlElement(required = true)
		protected long tNetMode;
		@XmlElement(required = true)
		protected int u16CycleOffset;
		@XmlElement(required = true)
		protected int u16CycleMultiplier;
		@XmlElement(required = true)
		protected long tSemaphore;
		// Held as a short; the setter accepts any short and checks no range.
		@XmlElement(required = true)
		protected short u8NumberOfSends;
		@XmlElement(required = true)
		protected long u32TxPid;
		@XmlElement(required = true)
		protected short u8PacketLength;
		// Written as a plain number; with field access its element name is the field name,
		// pu8DataDummyPtr.
		@XmlElement(required = true)
		protected long pu8DataDummyPtr;

		public boolean isBoIsInterCellPacket() {
			return boIsInterCellPacket;
		}

		public void setBoIsInterCellPacket(boolean value) {
			this.boIsInterCellPacket = value;
		}

		// The getter capitalises the t, but the XML element keeps the field's name, tNetMode.
		public long getTNetMode() {
			return tNetMode;
		}

		public void setTNetMode(long value) {
			this.tNetMode = value;
		}

		public int getU16CycleOffset() {
			return u16CycleOffset;
		}

		public void setU16CycleOffset(int value) {
			this.u16CycleOffset = value;
		}

		public int getU16CycleMultiplier() {
			return u16CycleMultiplier;
		}

		public void setU16CycleMultiplier(int value) {
			this.u16CycleMultiplier = value;
		}

		public long getTSemaphore() {
			return tSemaphore;
		}

		public void setTSemaphore(long value) {
			this.tSemaphore = value;
		}

		public short getU8NumberOfSends() {
			return u8NumberOfSends;
		}

		public void setU8NumberOfSends(short value) {
			this.u8NumberOfSends = value;
		}

		public long getU32TxPid() {
			return u32TxPid;
		}

		public void setU32TxPid(long value) {
			this.u32TxPid = value;
		}

		public short getU8PacketLength() {
			return u8PacketLength;
		}

		public void setU8PacketLength(short value) {
			this.u8PacketLength = value;
		}

		public long getPu8DataDummyPtr() {
			return pu8DataDummyPtr;
		}

		public void setPu8DataDummyPtr(long value) {
			this.pu8DataDummyPtr = value;
		}

	}

}
