package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for tSSP_NM_DCF complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_DCF", propOrder = { "u32EntryCount",
		"sspnmappdcfrow" })
public class TSSPNMDCF {

	// u32EntryCount is independent of the SSP_NM_APP_DCF_ROW list; adding rows through the getter
	// leaves it unchanged.
	protected long u32EntryCount;
	@XmlElement(name = "SSP_NM_APP_DCF_ROW")
	protected List<SSPNMAPPDCFROW> sspnmappdcfrow;

	/**
	 * Gets the value of the u32EntryCount property.
	 * 
	 */
	public long getU32EntryCount() {
		return u32EntryCount;
	}

	/**
	 * Sets the value of the u32EntryCount property.
	 * 
	 */
	public void setU32EntryCount(long value) {
		this.u32EntryCount = value;
	}

	/**
	 * Gets the value of the sspnmappdcfrow property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the sspnmappdcfrow property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSSPNMAPPDCFROW().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SSPNMAPPDCFROW }
	 * 
	 * 
	 */
	public List<SSPNMAPPDCFROW> getSSPNMAPPDCFROW() {
		if (sspnmappdcfrow == null) {
			sspnmappdcfrow = new ArrayList<SSPNMAPPDCFROW>();
		}
		return this.sspnmappdcfrow;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "u16Index", "u8SubIndex",
			"u32DataSize", "au8Data" })
	public static class SSPNMAPPDCFROW {

		protected int u16Index;
		protected short u8SubIndex;
		// u32DataSize is not derived from au8Data. Nothing here checks that it equals
		// au8Data.size().
		protected long u32DataSize;
		// Byte is signed, so each entry holds -128..127. A data byte of 200 is stored as (byte)
		// 200, which is -56, and is written as -56. Each byte becomes its own au8Data element.
		@XmlElement(type = Byte.class)
		protected List<Byte> au8Data;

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
		 * Gets the value of the u32DataSize property.
		 * 
		 */
		public long getU32DataSize() {
			return u32DataSize;
		}

		/**
		 * Sets the value of the u32DataSize property.
		 * 
		 */
		public void setU32DataSize(long value) {
			this.u32DataSize = value;
		}

		/**
		 * Gets the value of the au8Data property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the au8Data property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getAu8Data().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link Byte }
		 * 
		 * 
		 */
		public List<Byte> getAu8Data() {
			// Created on first call, so the getter never returns null. An empty list writes no
			// au8Data elements.
			if (au8Data == null) {
				au8Data = new ArrayList<Byte>();
			}
			return this.au8Data;
		}

	}

}
