/*
 * Binds a counted list of receive packet configurations to XML through JAXB field access. u32Count
 * is written first, followed by one ASNETRXPACKETCLCONFIG element per list entry, and each entry
 * carries nine scalar settings in the order its propOrder gives. Nothing here ties the count to
 * the size of the list, so a caller building a document must set both.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ASNETRXPACKETCLCONFIGLISTComplexType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETRXPACKETCLCONFIGLISTComplexType", propOrder = {"u32Count", "asnetrxpacketclconfig"})
public class ASNETRXPACKETCLCONFIGLISTComplexType {

	// No name is given, so the element takes the field's name, u32Count. If the element is absent
	// on input and there is no schema validation, the value stays 0.
	@XmlElement(required = true)
	protected long u32Count;
	@XmlElement(name = "ASNETRXPACKETCLCONFIG")
	protected List<ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG> asnetrxpacketclconfig;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	// The list is created on first call and returned live, so entries are added through it. An
	// empty list writes no ASNETRXPACKETCLCONFIG elements. For example, setU32Count(2) with one
	// entry added still writes a count of 2 followed by a single entry.
	public List<ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG> getASNETRXPACKETCLCONFIG() {
		if (asnetrxpacketclconfig == null) {
			asnetrxpacketclconfig = new ArrayList<ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG>();
		}
		return this.asnetrxpacketclconfig;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"u16PacketNumber", "tApplicationType", "u32Pid", "boIsCdclPacket", "boIsIntercellPacket", "u32IpAddress", "boUseUdp", "u16CycleOffset", "u16CycleMultiplier"})
	public static class ASNETRXPACKETCLCONFIG {

		// propOrder fixes the element order of these nine fields. All of them are primitives, so
		// any element missing from the input unmarshals as 0 or false, and an entry created with
		// new and never set writes zeros and false.
		@XmlElement(required = true)
		protected int u16PacketNumber;
		@XmlElement(required = true)
		protected long tApplicationType;
		@XmlElement(required = true)
		protected long u32Pid;
		@XmlElement(required = true)
		protected boolean boIsCdclPacket;
		@XmlElement(required = true)
		protected boolean boIsIntercellPacket;
		// This is a plain long, so it is written as decimal digits like any other long field.
		@XmlElement(required = true)
		protected long u32IpAddress;
		@XmlElement(required = true)
		protected boolean boUseUdp;
		@XmlElement(required = true)
		protected int u16CycleOffset;
		@XmlElement(required = true)
		protected int u16CycleMultiplier;

		public int getU16PacketNumber() {
			return u16PacketNumber;
		}

		public void setU16PacketNumber(int value) {
			this.u16PacketNumber = value;
		}

		public long getTApplicationType() {
			return tApplicationType;
		}

		public void setTApplicationType(long value) {
			this.tApplicationType = value;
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

		public boolean isBoIsIntercellPacket() {
			return boIsIntercellPacket;
		}

		public void setBoIsIntercellPacket(boolean value) {
			this.boIsIntercellPacket = value;
		}

		public long getU32IpAddress() {
			return u32IpAddress;
		}

		public void setU32IpAddress(long value) {
			this.u32IpAddress = value;
		}

		public boolean isBoUseUdp() {
			return boUseUdp;
		}

		public void setBoUseUdp(boolean value) {
			this.boUseUdp = value;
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

	}

}
