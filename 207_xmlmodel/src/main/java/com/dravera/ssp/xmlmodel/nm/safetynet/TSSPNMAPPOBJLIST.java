package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for tSSP_NM_APP_OBJ_LIST complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_APP_OBJ_LIST", propOrder = { "u32ObjCount",
		"sspnmappobj" })
public class TSSPNMAPPOBJLIST {

	// u32ObjCount is not updated when entries are added to or removed from the list returned by
	// getSSPNMAPPOBJ(). Set it to the list size before marshalling if the two must agree.
	protected long u32ObjCount;
	@XmlElement(name = "SSP_NM_APP_OBJ")
	protected List<SSPNMAPPOBJ> sspnmappobj;

	/**
	 * Gets the value of the u32ObjCount property.
	 * 
	 */
	public long getU32ObjCount() {
		return u32ObjCount;
	}

	/**
	 * Sets the value of the u32ObjCount property.
	 * 
	 */
	public void setU32ObjCount(long value) {
		this.u32ObjCount = value;
	}

	/**
	 * Gets the value of the sspnmappobj property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the sspnmappobj property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSSPNMAPPOBJ().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SSPNMAPPOBJ }
	 * 
	 * 
	 */
	public List<SSPNMAPPOBJ> getSSPNMAPPOBJ() {
		// Created on first call, so the getter never returns null. An absent list and an empty
		// list both marshal to no SSP_NM_APP_OBJ elements.
		if (sspnmappobj == null) {
			sspnmappobj = new ArrayList<SSPNMAPPOBJ>();
		}
		return this.sspnmappobj;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "u16Index", "u8SubIndex",
			"eCanOpenDataType", "u8CanOpenDataSize", "eMemType",
			"u32MemOffset" })
	public static class SSPNMAPPOBJ {

		// All six fields are primitives without @XmlElement. Each is written under its field name,
		// always appears in output, and reads as 0 when missing from a document. The setters store
		// values with no range check.
		protected int u16Index;
		protected short u8SubIndex;
		protected long eCanOpenDataType;
		protected short u8CanOpenDataSize;
		protected short eMemType;
		protected long u32MemOffset;

		/**
		 * Gets the value of the u16Index property.
		 * 
		 */
		public int getU16Index() {
			return u16Index;
		}

		/**
		 * Sets the value of the u16Index property.
		 * 
		 */
		public void setU16Index(int value) {
			this.u16Index = value;
		}

		/**
		 * Gets the value of the u8SubIndex property.
		 * 
		 */
		public short getU8SubIndex() {
			return u8SubIndex;
		}

		/**
		 * Sets the value of the u8SubIndex property.
		 * 
		 */
		public void setU8SubIndex(short value) {
			this.u8SubIndex = value;
		}

		/**
		 * Gets the value of the eCanOpenDataType property.
		 * 
		 */
		public long getECanOpenDataType() {
			return eCanOpenDataType;
		}

		/**
		 * Sets the value of the eCanOpenDataType property.
		 * 
		 */
		public void setECanOpenDataType(long value) {
			this.eCanOpenDataType = value;
		}

		/**
		 * Gets the value of the u8CanOpenDataSize property.
		 * 
		 */
		public short getU8CanOpenDataSize() {
			return u8CanOpenDataSize;
		}

		/**
		 * Sets the value of the u8CanOpenDataSize property.
		 * 
		 */
		public void setU8CanOpenDataSize(short value) {
			this.u8CanOpenDataSize = value;
		}

		/**
		 * Gets the value of the eMemType property.
		 * 
		 */
		public short getEMemType() {
			return eMemType;
		}

		/**
		 * Sets the value of the eMemType property.
		 * 
		 */
		public void setEMemType(short value) {
			this.eMemType = value;
		}

		/**
		 * Gets the value of the u32MemOffset property.
		 * 
		 */
		public long getU32MemOffset() {
			return u32MemOffset;
		}

		/**
		 * Sets the value of the u32MemOffset property.
		 * 
		 */
		public void setU32MemOffset(long value) {
			this.u32MemOffset = value;
		}

	}

}
