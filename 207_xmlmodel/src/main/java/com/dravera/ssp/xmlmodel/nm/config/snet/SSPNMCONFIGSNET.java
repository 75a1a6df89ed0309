package com.dravera.ssp.xmlmodel.nm.config.snet;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sspnmcommonconfiguration", "sspnmstconfiguration", "sspnmfsconfiguration" })
@XmlRootElement(name = "SSP_NM_CONFIG_SNET")
public class SSPNMCONFIGSNET {

	// Only this outer type carries @XmlRootElement, so the nested types below can be read only as
	// part of an SSP_NM_CONFIG_SNET document, never as documents of their own. Field access means
	// JAXB reads and writes these fields directly and never calls the getters or setters. Any
	// logic added to an accessor is therefore skipped during marshal and unmarshal.
	@XmlElement(name = "SSP_NM_COMMON_CONFIGURATION", required = true)
	protected SSPNMCOMMONCONFIGURATION sspnmcommonconfiguration;
	// required = true describes the schema but does not by itself reject input. Without schema
	// validation on the unmarshaller, a document that lacks this element still loads and the field
	// stays null, so readers cannot rely on it being set.
	@XmlElement(name = "SSP_NM_ST_CONFIGURATION", required = true)
	protected SSPNMSTCONFIGURATION sspnmstconfiguration;
	// This is the only child of the root that is not required. It is null after reading a document
	// that omits it and is left out on output while null, so callers must check it before reaching
	// into the FS subtree.
	@XmlElement(name = "SSP_NM_FS_CONFIGURATION")
	protected SSPNMFSCONFIGURATION sspnmfsconfiguration;
	// No name is given, so the XML attribute is called fsst. It is required at this level. The
	// same attribute is optional on SSPNMCOMMONCONFIGURATION, FSSHBConsumer and
	// FSSHBExpectedResponse, so code that walks the whole tree must allow null there.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the sspnmcommonconfiguration property.
	 * 
	 * @return possible object is {@link SSPNMCOMMONCONFIGURATION }
	 */
	public SSPNMCOMMONCONFIGURATION getSSPNMCOMMONCONFIGURATION() {
		// This returns the bound object itself, not a copy. Changes made through it appear in the
		// next marshal of this tree.
		return sspnmcommonconfiguration;
	}

	/**
	 * Sets the value of the sspnmcommonconfiguration property.
	 * 
	 * @param value allowed object is {@link SSPNMCOMMONCONFIGURATION }
	 */
	public void setSSPNMCOMMONCONFIGURATION(SSPNMCOMMONCONFIGURATION value) {
		// Passing null drops the SSP_NM_COMMON_CONFIGURATION element from the output, even though
		// the element is declared required.
		this.sspnmcommonconfiguration = value;
	}

	/**
	 * Gets the value of the sspnmstconfiguration property.
	 * 
	 * @return possible object is {@link SSPNMSTCONFIGURATION }
	 */
	public SSPNMSTCONFIGURATION getSSPNMSTCONFIGURATION() {
		return sspnmstconfiguration;
	}

	/**
	 * Sets the value of the sspnmstconfiguration property.
	 * 
	 * @param value allowed object is {@link SSPNMSTCONFIGURATION }
	 */
	public void setSSPNMSTCONFIGURATION(SSPNMSTCONFIGURATION value) {
		this.sspnmstconfiguration = value;
	}

	/**
	 * Gets the value of the sspnmfsconfiguration property.
	 * 
	 * @return possible object is {@link SSPNMFSCONFIGURATION }
	 */
	public SSPNMFSCONFIGURATION getSSPNMFSCONFIGURATION() {
		return sspnmfsconfiguration;
	}

	/**
	 * Sets the value of the sspnmfsconfiguration property.
	 * 
	 * @param value allowed object is {@link SSPNMFSCONFIGURATION }
	 */
	public void setSSPNMFSCONFIGURATION(SSPNMFSCONFIGURATION value) {
		this.sspnmfsconfiguration = value;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "u32BaseCycleTime" })
	public static class SSPNMCOMMONCONFIGURATION {

		// This type holds one element, u32BaseCycleTime, bound to INT32UDC. The FS and ST subtrees
		// instead use their own FS and ST integer types, and the typed setters stop a value of one
		// family being stored in a field of another at compile time.
		@XmlElement(required = true)
		protected INT32UDC u32BaseCycleTime;
		// Unlike the root's fsst, this attribute is not required and may be null after reading a
		// document that leaves it out.
		@XmlAttribute
		protected String fsst;

		/**
		 * Gets the value of the u32BaseCycleTime property.
		 * 
		 * @return possible object is {@link INT32UDC }
		 */
		public INT32UDC getU32BaseCycleTime() {
			return u32BaseCycleTime;
		}

		/**
		 * Sets the value of the u32BaseCycleTime property.
		 * 
		 * @param value allowed object is {@link INT32UDC }
		 */
		public void setU32BaseCycleTime(INT32UDC value) {
			this.u32BaseCycleTime = value;
		}

		/**
		 * Gets the value of the fsst property.
		 * 
		 * @return possible object is {@link String }
		 */
		public String getFsst() {
			return fsst;
		}

		/**
		 * Sets the value of the fsst property.
		 * 
		 * @param value allowed object is {@link String }
		 */
		public void setFsst(String value) {
			this.fsst = value;
		}

	}


	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "sspnmfscomframeworkinterface", "sspnmfsspdoconfiguration", "sspnmfssheartbeatconfiguration", "sspnmfsu16SafeID", "sspnmfstProjectID" })
	public static class SSPNMFSCONFIGURATION {

		// propOrder fixes the output order of these five elements, and it lists field names, not
		// XML names. Renaming a field without updating propOrder makes JAXB reject the class when
		// the context is created.
		@XmlElement(name = "SSP_NM_FS_COM_FRAMEWORK_INTERFACE", required = true)
		protected SSPNMFSCOMFRAMEWORKINTERFACE sspnmfscomframeworkinterface;
		@XmlElement(name = "SSP_NM_FS_SPDO_CONFIGURATION", required = true)
		protected SSPNMFSSPDOCONFIGURATION sspnmfsspdoconfiguration;
		@XmlElement(name = "SSP_NM_FS_SHEARTBEAT_CONFIGURATION", required = true)
		protected SSPNMFSSHEARTBEATCONFIGURATION sspnmfssheartbeatconfiguration;
		// The XML names SSP_NM_FS_u16SafeID and SSP_NM_FS_tProject_ID come only from these
		// annotations. If the name attribute is dropped, the elements take the field names
		// instead, for example sspnmfsu16SafeID.
		@XmlElement(name = "SSP_NM_FS_u16SafeID", required = true)
		protected INT16UFS sspnmfsu16SafeID;
		@XmlElement(name = "SSP_NM_FS_tProject_ID", required = true)
		protected SSPIDTypeDC sspnmfstProjectID;
		@XmlAttribute(required = true)
		protected String fsst;

		/**
		 * Gets the value of the sspnmfscomframeworkinterface property.
		 * 
		 * @return possible object is {@link SSPNMFSCOMFRAMEWORKINTERFACE }
		 */
		public SSPNMFSCOMFRAMEWORKINTERFACE getSSPNMFSCOMFRAMEWORKINTERFACE() {
			return sspnmfscomframeworkinterface;
		}

		/**
		 * Sets the value of the sspnmfscomframeworkinterface property.
		 * 
		 * @param value allowed object is {@link SSPNMFSCOMFRAMEWORKINTERFACE }
		 */
		public void setSSPNMFSCOMFRAMEWORKINTERFACE(SSPNMFSCOMFRAMEWORKINTERFACE value) {
			this.sspnmfscomframeworkinterface = value;
		}

		/**
		 * Gets the value of the sspnmfsspdoconfiguration property.
		 * 
		 * @return possible object is {@link SSPNMFSSPDOCONFIGURATION }
		 */
		public SSPNMFSSPDOCONFIGURATION getSSPNMFSSPDOCONFIGURATION() {
			return sspnmfsspdoconfiguration;
		}

		/**
		 * Sets the value of the sspnmfsspdoconfiguration property.
		 * 
		 * @param value allowed object is {@link SSPNMFSSPDOCONFIGURATION }
		 */
		public void setSSPNMFSSPDOCONFIGURATION(SSPNMFSSPDOCONFIGURATION value) {
			this.sspnmfsspdoconfiguration = value;
		}

		/**
		 * Gets the value of the sspnmfssheartbeatconfiguration property.
		 * 
		 * @return possible object is {@link SSPNMFSSHEARTBEATCONFIGURATION }
		 */
		public SSPNMFSSHEARTBEATCONFIGURATION getSSPNMFSSHEARTBEATCONFIGURATION() {
			return sspnmfssheartbeatconfiguration;
		}

		/**
		 * Sets the value of the sspnmfssheartbeatconfiguration property.
		 * 
		 * @param value allowed object is {@link SSPNMFSSHEARTBEATCONFIGURATION }
		 */
		public void setSSPNMFSSHEARTBEATCONFIGURATION(SSPNMFSSHEARTBEATCONFIGURATION value) {
			this.sspnmfssheartbeatconfiguration = value;
		}

		/**
		 * Gets the value of the sspnmfsu16SafeID property.
		 * 
		 * @return possible object is {@link INT16UFS }
		 */
		public INT16UFS getSSPNMFSU16SafeID() {
			return sspnmfsu16SafeID;
		}

		/**
		 * Sets the value of the sspnmfsu16SafeID property.
		 * 
		 * @param value allowed object is {@link INT16UFS }
		 */
		public void setSSPNMFSU16SafeID(INT16UFS value) {
			this.sspnmfsu16SafeID = value;
		}

		/**
		 * Gets the value of the sspnmfstProjectID property.
		 * 
		 * @return possible object is {@link SSPIDTypeDC }
		 */
		public SSPIDTypeDC getSSPNMFSTProjectID() {
			return sspnmfstProjectID;
		}

		/**
		 * Sets the value of the sspnmfstProjectID property.
		 * 
		 * @param value allowed object is {@link SSPIDTypeDC }
		 */
		public void setSSPNMFSTProjectID(SSPIDTypeDC value) {
			this.sspnmfstProjectID = value;
		}

		/**
		 * Gets the value of the fsst property.
		 * 
		 * @return possible object is {@link String }
		 */
		public String getFsst() {
			return fsst;
		}

		/**
		 * Sets the value of the fsst property.
		 * 
		 * @param value allowed object is {@link String }
		 */
		public void setFsst(String value) {
			this.fsst = value;
		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "u32TimeOutTolerance", "u32NumberOfResends", "dataflowblock" })
		public static class SSPNMFSCOMFRAMEWORKINTERFACE {

			// The FS framework interface has u32NumberOfResends, which the ST version has no
			// counterpart for. Both versions write the dataflow block under the same element name,
			// DATAFLOWBLOCK.
			@XmlElement(required = true)
			protected INT32UFS u32TimeOutTolerance;
			@XmlElement(required = true)
			protected INT32UFS u32NumberOfResends;
			@XmlElement(name = "DATAFLOWBLOCK", required = true)
			protected SSPDataflowBlockDC dataflowblock;
			@XmlAttribute(required = true)
			protected String fsst;

			/**
			 * Gets the value of the u32TimeOutTolerance property.
			 * 
			 * @return possible object is {@link INT32UFS }
			 */
			public INT32UFS getU32TimeOutTolerance() {
				return u32TimeOutTolerance;
			}

			/**
			 * Sets the value of the u32TimeOutTolerance property.
			 * 
			 * @param value allowed object is {@link INT32UFS }
			 */
			public void setU32TimeOutTolerance(INT32UFS value) {
				this.u32TimeOutTolerance = value;
			}

			/**
			 * Gets the value of the u32NumberOfResends property.
			 * 
			 * @return possible object is {@link INT32UFS }
			 */
			public INT32UFS getU32NumberOfResends() {
				return u32NumberOfResends;
			}

			/**
			 * Sets the value of the u32NumberOfResends property.
			 * 
			 * @param value allowed object is {@link INT32UFS }
			 */
			public void setU32NumberOfResends(INT32UFS value) {
				this.u32NumberOfResends = value;
			}

			/**
			 * Gets the value of the dataflowblock property.
			 * 
			 * @return possible object is {@link SSPDataflowBlockDC }
			 */
			public SSPDataflowBlockDC getDATAFLOWBLOCK() {
				return dataflowblock;
			}

			/**
			 * Sets the value of the dataflowblock property.
			 * 
			 * @param value allowed object is {@link SSPDataflowBlockDC }
			 */
			public void setDATAFLOWBLOCK(SSPDataflowBlockDC value) {
				this.dataflowblock = value;
			}

			/**
			 * Gets the value of the fsst property.
			 * 
			 * @return possible object is {@link String }
			 */
			public String getFsst() {
				return fsst;
			}

			/**
			 * Sets the value of the fsst property.
			 * 
			 * @param value allowed object is {@link String }
			 */
			public void setFsst(String value) {
				this.fsst = value;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "fsshbConsumerList", "fsshbProducerConfiguration", "fsshbExpectedResponseList", "fsshbu8TimerTolerance" })
		public static class SSPNMFSSHEARTBEATCONFIGURATION {

			// Output order follows propOrder: consumer list, then producer configuration, then
			// expected responses, then timer tolerance. It does not follow the order in which the
			// nested classes are declared, where the producer configuration comes last.
			@XmlElement(name = "FS_SHBConsumerList", required = true)
			protected FSSHBConsumerList fsshbConsumerList;
			@XmlElement(name = "FS_SHBProducerConfiguration", required = true)
			protected FSSHBProducerConfiguration fsshbProducerConfiguration;
			@XmlElement(name = "FS_SHBExpectedResponseList", required = true)
			protected FSSHBExpectedResponseList fsshbExpectedResponseList;
			// This is the only optional element in the heartbeat configuration. It is null when
			// absent and omitted on output while null.
			@XmlElement(name = "FS_SHB_u8TimerTolerance")
			protected INT8UFS fsshbu8TimerTolerance;
			@XmlAttribute(required = true)
			protected String fsst;

			/**
			 * Gets the value of the fsshbConsumerList property.
			 * 
			 * @return possible object is {@link FSSHBConsumerList }
			 */
			public FSSHBConsumerList getFSSHBConsumerList() {
				return fsshbConsumerList;
			}

			/**
			 * Sets the value of the fsshbConsumerList property.
			 * 
			 * @param value allowed object is {@link FSSHBConsumerList }
			 */
			public void setFSSHBConsumerList(FSSHBConsumerList value) {
				this.fsshbConsumerList = value;
			}

			/**
			 * Gets the value of the fsshbProducerConfiguration property.
			 * 
			 * @return possible object is {@link FSSHBProducerConfiguration }
			 */
			public FSSHBProducerConfiguration getFSSHBProducerConfiguration() {
				return fsshbProducerConfiguration;
			}

			/**
			 * Sets the value of the fsshbProducerConfiguration property.
			 * 
			 * @param value allowed object is {@link FSSHBProducerConfiguration }
			 */
			public void setFSSHBProducerConfiguration(FSSHBProducerConfiguration value) {
				this.fsshbProducerConfiguration = value;
			}

			/**
			 * Gets the value of the fsshbExpectedResponseList property.
			 * 
			 * @return possible object is {@link FSSHBExpectedResponseList }
			 */
			public FSSHBExpectedResponseList getFSSHBExpectedResponseList() {
				return fsshbExpectedResponseList;
			}

			/**
			 * Sets the value of the fsshbExpectedResponseList property.
			 * 
			 * @param value allowed object is {@link FSSHBExpectedResponseList }
			 */
			public void setFSSHBExpectedResponseList(FSSHBExpectedResponseList value) {
				this.fsshbExpectedResponseList = value;
			}

			/**
			 * Gets the value of the fsshbu8TimerTolerance property.
			 * 
			 * @return possible object is {@link INT8UFS }
			 */
			public INT8UFS getFSSHBU8TimerTolerance() {
				return fsshbu8TimerTolerance;
			}

			/**
			 * Sets the value of the fsshbu8TimerTolerance property.
			 * 
			 * @param value allowed object is {@link INT8UFS }
			 */
			public void setFSSHBU8TimerTolerance(INT8UFS value) {
				this.fsshbu8TimerTolerance = value;
			}

			/**
			 * Gets the value of the fsst property.
			 * 
			 * @return possible object is {@link String }
			 */
			public String getFsst() {
				return fsst;
			}

			/**
			 * Sets the value of the fsst property.
			 * 
			 * @param value allowed object is {@link String }
			 */
			public void setFsst(String value) {
				this.fsst = value;
			}


			/**
			 * <p>Java class for anonymous complex type.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "u32NumberOfElements", "fsshbConsumer" })
			public static class FSSHBConsumerList {

				// u32NumberOfElements is written as its own element before the list entries.
				// Nothing keeps it equal to getFSSHBConsumer().size(), so code that adds or
				// removes consumers has to set it as well if the two are meant to agree. For
				// example, adding a third consumer leaves the count at 2 until it is set again.
				@XmlElement(required = true)
				protected INT32UFS u32NumberOfElements;
				// Entries are written as repeated FS_SHBConsumer elements directly inside
				// FS_SHBConsumerList, with no extra wrapper element. The field stays null until a
				// document supplies entries or the getter is called.
				@XmlElement(name = "FS_SHBConsumer")
				protected List<FSSHBConsumer> fsshbConsumer;
				@XmlAttribute(required = true)
				protected String fsst;

				/**
				 * Gets the value of the u32NumberOfElements property.
				 * 
				 * @return possible object is {@link INT32UFS }
				 */
				public INT32UFS getU32NumberOfElements() {
					return u32NumberOfElements;
				}

				/**
				 * Sets the value of the u32NumberOfElements property.
				 * 
				 * @param value allowed object is {@link INT32UFS }
				 */
				public void setU32NumberOfElements(INT32UFS value) {
					this.u32NumberOfElements = value;
				}

				/**
				 * Gets the value of the fsshbConsumer property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the fsshbConsumer property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * <pre>
				 * getFSSHBConsumer().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list {@link FSSHBConsumer }
				 * 
				 * 
				 */
				public List<FSSHBConsumer> getFSSHBConsumer() {
					// The list is created on first access and the same instance is returned on
					// every later call. Items added to it become part of this object without any
					// setter. An empty list and a null field produce the same output.
					if (fsshbConsumer == null) {
						fsshbConsumer = new ArrayList<FSSHBConsumer>();
					}
					return this.fsshbConsumer;
				}

				/**
				 * Gets the value of the fsst property.
				 * 
				 * @return possible object is {@link String }
				 */
				public String getFsst() {
					return fsst;
				}

				/**
				 * Sets the value of the fsst property.
				 * 
				 * @param value allowed object is {@link String }
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}


				/**
				 * <p>Java class for anonymous complex type.
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "u16SHBPacketNumber", "u32SHBPid", "u16ProducerSid", "u16Timeout", "tiPv4Address", "u32ResponsePid" })
				public static class FSSHBConsumer {

					// Every element of a consumer entry is required. propOrder fixes them in the
					// order packet number, PID, producer SID, timeout, address and response PID,
					// and a document in another order does not match the schema.
					@XmlElement(required = true)
					protected INT16UFS u16SHBPacketNumber;
					@XmlElement(required = true)
					protected INT32UFS u32SHBPid;
					@XmlElement(required = true)
					protected INT16UFS u16ProducerSid;
					@XmlElement(required = true)
					protected INT16UFS u16Timeout;
					// The name attribute keeps the XML name tIPv4Address with a capital IP.
					// Without it the element would be written as tiPv4Address, the field name, and
					// existing documents would no longer bind to this field.
					@XmlElement(name = "tIPv4Address", required = true)
					protected StringDC tiPv4Address;
					@XmlElement(required = true)
					protected INT32UFS u32ResponsePid;
					// fsst is optional on each consumer entry, so it may be null even when the
					// enclosing list's fsst is set.
					@XmlAttribute
					protected String fsst;

					/**
					 * Gets the value of the u16SHBPacketNumber property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16SHBPacketNumber() {
						return u16SHBPacketNumber;
					}

					/**
					 * Sets the value of the u16SHBPacketNumber property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16SHBPacketNumber(INT16UFS value) {
						this.u16SHBPacketNumber = value;
					}

					/**
					 * Gets the value of the u32SHBPid property.
					 * 
					 * @return possible object is {@link INT32UFS }
					 */
					public INT32UFS getU32SHBPid() {
						return u32SHBPid;
					}

					/**
					 * Sets the value of the u32SHBPid property.
					 * 
					 * @param value allowed object is {@link INT32UFS }
					 */
					public void setU32SHBPid(INT32UFS value) {
						this.u32SHBPid = value;
					}

					/**
					 * Gets the value of the u16ProducerSid property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16ProducerSid() {
						return u16ProducerSid;
					}

					/**
					 * Sets the value of the u16ProducerSid property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16ProducerSid(INT16UFS value) {
						this.u16ProducerSid = value;
					}

					/**
					 * Gets the value of the u16Timeout property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16Timeout() {
						return u16Timeout;
					}

					/**
					 * Sets the value of the u16Timeout property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16Timeout(INT16UFS value) {
						this.u16Timeout = value;
					}

					/**
					 * Gets the value of the tiPv4Address property.
					 * 
					 * @return possible object is {@link StringDC }
					 */
					public StringDC getTIPv4Address() {
						return tiPv4Address;
					}

					/**
					 * Sets the value of the tiPv4Address property.
					 * 
					 * @param value allowed object is {@link StringDC }
					 */
					public void setTIPv4Address(StringDC value) {
						this.tiPv4Address = value;
					}

					/**
					 * Gets the value of the u32ResponsePid property.
					 * 
					 * @return possible object is {@link INT32UFS }
					 */
					public INT32UFS getU32ResponsePid() {
						return u32ResponsePid;
					}

					/**
					 * Sets the value of the u32ResponsePid property.
					 * 
					 * @param value allowed object is {@link INT32UFS }
					 */
					public void setU32ResponsePid(INT32UFS value) {
						this.u32ResponsePid = value;
					}

					/**
					 * Gets the value of the fsst property.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getFsst() {
						return fsst;
					}

					/**
					 * Sets the value of the fsst property.
					 * 
					 * @param value allowed object is {@link String }
					 */
					public void setFsst(String value) {
						this.fsst = value;
					}

				}

			}


			/**
			 * <p>Java class for anonymous complex type.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "u32NumberOfElements", "fsshbExpectedResponse" })
			public static class FSSHBExpectedResponseList {

				// As with the consumer list, this count is a separate required element and is not
				// derived from the size of the entry list below.
				@XmlElement(required = true)
				protected INT32UFS u32NumberOfElements;
				@XmlElement(name = "FS_SHBExpectedResponse")
				protected List<FSSHBExpectedResponse> fsshbExpectedResponse;
				@XmlAttribute(required = true)
				protected String fsst;

				/**
				 * Gets the value of the u32NumberOfElements property.
				 * 
				 * @return possible object is {@link INT32UFS }
				 */
				public INT32UFS getU32NumberOfElements() {
					return u32NumberOfElements;
				}

				/**
				 * Sets the value of the u32NumberOfElements property.
				 * 
				 * @param value allowed object is {@link INT32UFS }
				 */
				public void setU32NumberOfElements(INT32UFS value) {
					this.u32NumberOfElements = value;
				}

				/**
				 * Gets the value of the fsshbExpectedResponse property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the fsshbExpectedResponse property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * <pre>
				 * getFSSHBExpectedResponse().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list {@link FSSHBExpectedResponse }
				 * 
				 * 
				 */
				public List<FSSHBExpectedResponse> getFSSHBExpectedResponse() {
					// The list is created on first access, so callers can add entries straight
					// away. Both an absent element and an empty list marshal as no
					// FS_SHBExpectedResponse elements.
					if (fsshbExpectedResponse == null) {
						fsshbExpectedResponse = new ArrayList<FSSHBExpectedResponse>();
					}
					return this.fsshbExpectedResponse;
				}

				/**
				 * Gets the value of the fsst property.
				 * 
				 * @return possible object is {@link String }
				 */
				public String getFsst() {
					return fsst;
				}

				/**
				 * Sets the value of the fsst property.
				 * 
				 * @param value allowed object is {@link String }
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}


				/**
				 * <p>Java class for anonymous complex type.
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "u16SHBPacketNumber", "u32MaximumDelay", "u32ResponsePID", "u16ResponseSenderSid", "u32SenderIPAddress" })
				public static class FSSHBExpectedResponse {

					// Element names here come from the field names, and XML names are
					// case-sensitive. u32ResponsePID in this type and u32ResponsePid in
					// FSSHBConsumer are therefore two different XML names. Aligning the spelling
					// of either field changes the documents it reads and writes.
					@XmlElement(required = true)
					protected INT16UFS u16SHBPacketNumber;
					@XmlElement(required = true)
					protected INT32UFS u32MaximumDelay;
					@XmlElement(required = true)
					protected INT32UFS u32ResponsePID;
					@XmlElement(required = true)
					protected INT16UFS u16ResponseSenderSid;
					// The element name is the field name, u32SenderIPAddress, but its content
					// binds to StringDC and not to an integer type like the neighbouring u16 and
					// u32 fields. Renaming the field renames the element.
					@XmlElement(required = true)
					protected StringDC u32SenderIPAddress;
					// This fsst is optional and may be null after unmarshal.
					@XmlAttribute
					protected String fsst;

					/**
					 * Gets the value of the u16SHBPacketNumber property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16SHBPacketNumber() {
						return u16SHBPacketNumber;
					}

					/**
					 * Sets the value of the u16SHBPacketNumber property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16SHBPacketNumber(INT16UFS value) {
						this.u16SHBPacketNumber = value;
					}

					/**
					 * Gets the value of the u32MaximumDelay property.
					 * 
					 * @return possible object is {@link INT32UFS }
					 */
					public INT32UFS getU32MaximumDelay() {
						return u32MaximumDelay;
					}

					/**
					 * Sets the value of the u32MaximumDelay property.
					 * 
					 * @param value allowed object is {@link INT32UFS }
					 */
					public void setU32MaximumDelay(INT32UFS value) {
						this.u32MaximumDelay = value;
					}

					/**
					 * Gets the value of the u32ResponsePID property.
					 * 
					 * @return possible object is {@link INT32UFS }
					 */
					public INT32UFS getU32ResponsePID() {
						return u32ResponsePID;
					}

					/**
					 * Sets the value of the u32ResponsePID property.
					 * 
					 * @param value allowed object is {@link INT32UFS }
					 */
					public void setU32ResponsePID(INT32UFS value) {
						this.u32ResponsePID = value;
					}

					/**
					 * Gets the value of the u16ResponseSenderSid property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16ResponseSenderSid() {
						return u16ResponseSenderSid;
					}

					/**
					 * Sets the value of the u16ResponseSenderSid property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16ResponseSenderSid(INT16UFS value) {
						this.u16ResponseSenderSid = value;
					}

					/**
					 * Gets the value of the u32SenderIPAddress property.
					 * 
					 * @return possible object is {@link StringDC }
					 */
					public StringDC getU32SenderIPAddress() {
						return u32SenderIPAddress;
					}

					/**
					 * Sets the value of the u32SenderIPAddress property.
					 * 
					 * @param value allowed object is {@link StringDC }
					 */
					public void setU32SenderIPAddress(StringDC value) {
						this.u32SenderIPAddress = value;
					}

					/**
					 * Gets the value of the fsst property.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getFsst() {
						return fsst;
					}

					/**
					 * Sets the value of the fsst property.
					 * 
					 * @param value allowed object is {@link String }
					 */
					public void setFsst(String value) {
						this.fsst = value;
					}

				}

			}


			/**
			 * <p>Java class for anonymous complex type.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "u32Pid", "u16CycleMultiplier" })
			public static class FSSHBProducerConfiguration {

				// The producer configuration has exactly two required elements, in the order
				// u32Pid then u16CycleMultiplier. Note the spelling u32Pid, which differs from the
				// u32PID used in the SPDO entries.
				@XmlElement(required = true)
				protected INT32UFS u32Pid;
				@XmlElement(required = true)
				protected INT16UFS u16CycleMultiplier;
				@XmlAttribute(required = true)
				protected String fsst;

				/**
				 * Gets the value of the u32Pid property.
				 * 
				 * @return possible object is {@link INT32UFS }
				 */
				public INT32UFS getU32Pid() {
					return u32Pid;
				}

				/**
				 * Sets the value of the u32Pid property.
				 * 
				 * @param value allowed object is {@link INT32UFS }
				 */
				public void setU32Pid(INT32UFS value) {
					this.u32Pid = value;
				}

				/**
				 * Gets the value of the u16CycleMultiplier property.
				 * 
				 * @return possible object is {@link INT16UFS }
				 */
				public INT16UFS getU16CycleMultiplier() {
					return u16CycleMultiplier;
				}

				/**
				 * Sets the value of the u16CycleMultiplier property.
				 * 
				 * @param value allowed object is {@link INT16UFS }
				 */
				public void setU16CycleMultiplier(INT16UFS value) {
					this.u16CycleMultiplier = value;
				}

				/**
				 * Gets the value of the fsst property.
				 * 
				 * @return possible object is {@link String }
				 */
				public String getFsst() {
					return fsst;
				}

				/**
				 * Sets the value of the fsst property.
				 * 
				 * @param value allowed object is {@link String }
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}

			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "fsrxspdOlist", "fstxspdOlist" })
		public static class SSPNMFSSPDOCONFIGURATION {

			// The XML names FS_RX_SPDOlist and FS_TX_SPDOlist end in a lowercase "list", while the
			// ST names ST_RX_PDOList and ST_TX_PDOList use a capital L. The names are matched
			// exactly, so they cannot be unified without changing the documents.
			@XmlElement(name = "FS_RX_SPDOlist", required = true)
			protected FSRXSPDOlist fsrxspdOlist;
			@XmlElement(name = "FS_TX_SPDOlist", required = true)
			protected FSTXSPDOlist fstxspdOlist;
			@XmlAttribute(required = true)
			protected String fsst;

			/**
			 * Gets the value of the fsrxspdOlist property.
			 * 
			 * @return possible object is {@link FSRXSPDOlist }
			 */
			public FSRXSPDOlist getFSRXSPDOlist() {
				return fsrxspdOlist;
			}

			/**
			 * Sets the value of the fsrxspdOlist property.
			 * 
			 * @param value allowed object is {@link FSRXSPDOlist }
			 */
			public void setFSRXSPDOlist(FSRXSPDOlist value) {
				this.fsrxspdOlist = value;
			}

			/**
			 * Gets the value of the fstxspdOlist property.
			 * 
			 * @return possible object is {@link FSTXSPDOlist }
			 */
			public FSTXSPDOlist getFSTXSPDOlist() {
				return fstxspdOlist;
			}

			/**
			 * Sets the value of the fstxspdOlist property.
			 * 
			 * @param value allowed object is {@link FSTXSPDOlist }
			 */
			public void setFSTXSPDOlist(FSTXSPDOlist value) {
				this.fstxspdOlist = value;
			}

			/**
			 * Gets the value of the fsst property.
			 * 
			 * @return possible object is {@link String }
			 */
			public String getFsst() {
				return fsst;
			}

			/**
			 * Sets the value of the fsst property.
			 * 
			 * @param value allowed object is {@link String }
			 */
			public void setFsst(String value) {
				this.fsst = value;
			}


			/**
			 * <p>Java class for anonymous complex type.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "u16NumberRXSPDOs", "rxspdo" })
			public static class FSRXSPDOlist {

				// u16NumberRXSPDOs is an INT16UFS count written before the RXSPDO entries. It is
				// not checked against getRXSPDO().size() anywhere in this type.
				@XmlElement(required = true)
				protected INT16UFS u16NumberRXSPDOs;
				// RXSPDO entries repeat directly inside FS_RX_SPDOlist. The list has no required
				// flag, so zero entries is valid.
				@XmlElement(name = "RXSPDO")
				protected List<RXSPDO> rxspdo;
				@XmlAttribute(required = true)
				protected String fsst;

				/**
				 * Gets the value of the u16NumberRXSPDOs property.
				 * 
				 * @return possible object is {@link INT16UFS }
				 */
				public INT16UFS getU16NumberRXSPDOs() {
					return u16NumberRXSPDOs;
				}

				/**
				 * Sets the value of the u16NumberRXSPDOs property.
				 * 
				 * @param value allowed object is {@link INT16UFS }
				 */
				public void setU16NumberRXSPDOs(INT16UFS value) {
					this.u16NumberRXSPDOs = value;
				}

				/**
				 * Gets the value of the rxspdo property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the rxspdo property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * <pre>
				 * getRXSPDO().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list {@link RXSPDO }
				 * 
				 * 
				 */
				public List<RXSPDO> getRXSPDO() {
					// The list is created on first access and returned as a live reference, so
					// callers add entries through it. A never-read list and an empty one marshal
					// identically.
					if (rxspdo == null) {
						rxspdo = new ArrayList<RXSPDO>();
					}
					return this.rxspdo;
				}

				/**
				 * Gets the value of the fsst property.
				 * 
				 * @return possible object is {@link String }
				 */
				public String getFsst() {
					return fsst;
				}

				/**
				 * Sets the value of the fsst property.
				 * 
				 * @param value allowed object is {@link String }
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}


				/**
				 * <p>Java class for anonymous complex type.
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "u16SPDONumber", "u32PID", "u16ProducerSid", "u16Timeout", "tiPv4Address", "tProductionID", "tSenderConsumption" })
				public static class RXSPDO {

					// All seven elements of an RX SPDO entry are required and appear in propOrder
					// order. Among them, tProduction_ID gets its underscore only from the
					// annotation name, while tSenderConsumption uses the field name.
					@XmlElement(required = true)
					protected INT16UFS u16SPDONumber;
					@XmlElement(required = true)
					protected INT32UFS u32PID;
					@XmlElement(required = true)
					protected INT16UFS u16ProducerSid;
					@XmlElement(required = true)
					protected INT16UFS u16Timeout;
					@XmlElement(name = "tIPv4Address", required = true)
					protected StringDC tiPv4Address;
					// Without this name attribute the element would be written as tProductionID,
					// the field name, which is a different XML name from tProduction_ID.
					@XmlElement(name = "tProduction_ID", required = true)
					protected SSPIDTypeDC tProductionID;
					@XmlElement(required = true)
					protected SSPConsumptionDC tSenderConsumption;
					@XmlAttribute(required = true)
					protected String fsst;

					/**
					 * Gets the value of the u16SPDONumber property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16SPDONumber() {
						return u16SPDONumber;
					}

					/**
					 * Sets the value of the u16SPDONumber property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16SPDONumber(INT16UFS value) {
						this.u16SPDONumber = value;
					}

					/**
					 * Gets the value of the u32PID property.
					 * 
					 * @return possible object is {@link INT32UFS }
					 */
					public INT32UFS getU32PID() {
						return u32PID;
					}

					/**
					 * Sets the value of the u32PID property.
					 * 
					 * @param value allowed object is {@link INT32UFS }
					 */
					public void setU32PID(INT32UFS value) {
						this.u32PID = value;
					}

					/**
					 * Gets the value of the u16ProducerSid property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16ProducerSid() {
						return u16ProducerSid;
					}

					/**
					 * Sets the value of the u16ProducerSid property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16ProducerSid(INT16UFS value) {
						this.u16ProducerSid = value;
					}

					/**
					 * Gets the value of the u16Timeout property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16Timeout() {
						return u16Timeout;
					}

					/**
					 * Sets the value of the u16Timeout property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16Timeout(INT16UFS value) {
						this.u16Timeout = value;
					}

					/**
					 * Gets the value of the tiPv4Address property.
					 * 
					 * @return possible object is {@link StringDC }
					 */
					public StringDC getTIPv4Address() {
						return tiPv4Address;
					}

					/**
					 * Sets the value of the tiPv4Address property.
					 * 
					 * @param value allowed object is {@link StringDC }
					 */
					public void setTIPv4Address(StringDC value) {
						this.tiPv4Address = value;
					}

					/**
					 * Gets the value of the tProductionID property.
					 * 
					 * @return possible object is {@link SSPIDTypeDC }
					 */
					public SSPIDTypeDC getTProductionID() {
						return tProductionID;
					}

					/**
					 * Sets the value of the tProductionID property.
					 * 
					 * @param value allowed object is {@link SSPIDTypeDC }
					 */
					public void setTProductionID(SSPIDTypeDC value) {
						this.tProductionID = value;
					}

					/**
					 * Gets the value of the tSenderConsumption property.
					 * 
					 * @return possible object is {@link SSPConsumptionDC }
					 */
					public SSPConsumptionDC getTSenderConsumption() {
						return tSenderConsumption;
					}

					/**
					 * Sets the value of the tSenderConsumption property.
					 * 
					 * @param value allowed object is {@link SSPConsumptionDC }
					 */
					public void setTSenderConsumption(SSPConsumptionDC value) {
						this.tSenderConsumption = value;
					}

					/**
					 * Gets the value of the fsst property.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getFsst() {
						return fsst;
					}

					/**
					 * Sets the value of the fsst property.
					 * 
					 * @param value allowed object is {@link String }
					 */
					public void setFsst(String value) {
						this.fsst = value;
					}

				}

			}


			/**
			 * <p>Java class for anonymous complex type.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "u16NumberTXSPDOs", "txspdo" })
			public static class FSTXSPDOlist {

				// u16NumberTXSPDOs is kept separately from the TXSPDO list and is not recomputed
				// when entries are added or removed.
				@XmlElement(required = true)
				protected INT16UFS u16NumberTXSPDOs;
				@XmlElement(name = "TXSPDO")
				protected List<TXSPDO> txspdo;
				@XmlAttribute(required = true)
				protected String fsst;

				/**
				 * Gets the value of the u16NumberTXSPDOs property.
				 * 
				 * @return possible object is {@link INT16UFS }
				 */
				public INT16UFS getU16NumberTXSPDOs() {
					return u16NumberTXSPDOs;
				}

				/**
				 * Sets the value of the u16NumberTXSPDOs property.
				 * 
				 * @param value allowed object is {@link INT16UFS }
				 */
				public void setU16NumberTXSPDOs(INT16UFS value) {
					this.u16NumberTXSPDOs = value;
				}

				/**
				 * Gets the value of the txspdo property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the txspdo property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * <pre>
				 * getTXSPDO().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list {@link TXSPDO }
				 * 
				 * 
				 */
				public List<TXSPDO> getTXSPDO() {
					// The list is created on first access, so callers never get null. Changes to
					// the returned list are what gets marshalled.
					if (txspdo == null) {
						txspdo = new ArrayList<TXSPDO>();
					}
					return this.txspdo;
				}

				/**
				 * Gets the value of the fsst property.
				 * 
				 * @return possible object is {@link String }
				 */
				public String getFsst() {
					return fsst;
				}

				/**
				 * Sets the value of the fsst property.
				 * 
				 * @param value allowed object is {@link String }
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}


				/**
				 * <p>Java class for anonymous complex type.
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "u16SPDONumber", "u32PID", "u16CycleMultiplier", "tConsumptionID" })
				public static class TXSPDO {

					// A TX SPDO entry has four required elements. The consumption ID is written as
					// tConsumption_ID, a name that comes only from the annotation.
					@XmlElement(required = true)
					protected INT16UFS u16SPDONumber;
					@XmlElement(required = true)
					protected INT32UFS u32PID;
					@XmlElement(required = true)
					protected INT16UFS u16CycleMultiplier;
					@XmlElement(name = "tConsumption_ID", required = true)
					protected SSPIDTypeDC tConsumptionID;
					@XmlAttribute(required = true)
					protected String fsst;

					/**
					 * Gets the value of the u16SPDONumber property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16SPDONumber() {
						return u16SPDONumber;
					}

					/**
					 * Sets the value of the u16SPDONumber property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16SPDONumber(INT16UFS value) {
						this.u16SPDONumber = value;
					}

					/**
					 * Gets the value of the u32PID property.
					 * 
					 * @return possible object is {@link INT32UFS }
					 */
					public INT32UFS getU32PID() {
						return u32PID;
					}

					/**
					 * Sets the value of the u32PID property.
					 * 
					 * @param value allowed object is {@link INT32UFS }
					 */
					public void setU32PID(INT32UFS value) {
						this.u32PID = value;
					}

					/**
					 * Gets the value of the u16CycleMultiplier property.
					 * 
					 * @return possible object is {@link INT16UFS }
					 */
					public INT16UFS getU16CycleMultiplier() {
						return u16CycleMultiplier;
					}

					/**
					 * Sets the value of the u16CycleMultiplier property.
					 * 
					 * @param value allowed object is {@link INT16UFS }
					 */
					public void setU16CycleMultiplier(INT16UFS value) {
						this.u16CycleMultiplier = value;
					}

					/**
					 * Gets the value of the tConsumptionID property.
					 * 
					 * @return possible object is {@link SSPIDTypeDC }
					 */
					public SSPIDTypeDC getTConsumptionID() {
						return tConsumptionID;
					}

					/**
					 * Sets the value of the tConsumptionID property.
					 * 
					 * @param value allowed object is {@link SSPIDTypeDC }
					 */
					public void setTConsumptionID(SSPIDTypeDC value) {
						this.tConsumptionID = value;
					}

					/**
					 * Gets the value of the fsst property.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getFsst() {
						return fsst;
					}

					/**
					 * Sets the value of the fsst property.
					 * 
					 * @param value allowed object is {@link String }
					 */
					public void setFsst(String value) {
						this.fsst = value;
					}

				}

			}

		}

	}


	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "sspnmcomframeworkinterface", "sspnmpdoconfiguration", "sspnmeventroutinginformation" })
	public static class SSPNMSTCONFIGURATION {

		// All three parts of the ST configuration are required, and all of its integer fields use
		// the ST types. Values built for the FS subtree cannot be passed to these setters.
		@XmlElement(name = "SSP_NM_COM_FRAMEWORK_INTERFACE", required = true)
		protected SSPNMCOMFRAMEWORKINTERFACE sspnmcomframeworkinterface;
		@XmlElement(name = "SSP_NM_PDO_CONFIGURATION", required = true)
		protected SSPNMPDOCONFIGURATION sspnmpdoconfiguration;
		@XmlElement(name = "SSP_NM_EVENT_ROUTING_INFORMATION", required = true)
		protected SSPNMEVENTROUTINGINFORMATION sspnmeventroutinginformation;
		@XmlAttribute(required = true)
		protected String fsst;

		/**
		 * Gets the value of the sspnmcomframeworkinterface property.
		 * 
		 * @return possible object is {@link SSPNMCOMFRAMEWORKINTERFACE }
		 */
		public SSPNMCOMFRAMEWORKINTERFACE getSSPNMCOMFRAMEWORKINTERFACE() {
			return sspnmcomframeworkinterface;
		}

		/**
		 * Sets the value of the sspnmcomframeworkinterface property.
		 * 
		 * @param value allowed object is {@link SSPNMCOMFRAMEWORKINTERFACE }
		 */
		public void setSSPNMCOMFRAMEWORKINTERFACE(SSPNMCOMFRAMEWORKINTERFACE value) {
			this.sspnmcomframeworkinterface = value;
		}

		/**
		 * Gets the value of the sspnmpdoconfiguration property.
		 * 
		 * @return possible object is {@link SSPNMPDOCONFIGURATION }
		 */
		public SSPNMPDOCONFIGURATION getSSPNMPDOCONFIGURATION() {
			return sspnmpdoconfiguration;
		}

		/**
		 * Sets the value of the sspnmpdoconfiguration property.
		 * 
		 * @param value allowed object is {@link SSPNMPDOCONFIGURATION }
		 */
		public void setSSPNMPDOCONFIGURATION(SSPNMPDOCONFIGURATION value) {
			this.sspnmpdoconfiguration = value;
		}

		/**
		 * Gets the value of the sspnmeventroutinginformation property.
		 * 
		 * @return possible object is {@link SSPNMEVENTROUTINGINFORMATION }
		 */
		public SSPNMEVENTROUTINGINFORMATION getSSPNMEVENTROUTINGINFORMATION() {
			return sspnmeventroutinginformation;
		}

		/**
		 * Sets the value of the sspnmeventroutinginformation property.
		 * 
		 * @param value allowed object is {@link SSPNMEVENTROUTINGINFORMATION }
		 */
		public void setSSPNMEVENTROUTINGINFORMATION(SSPNMEVENTROUTINGINFORMATION value) {
			this.sspnmeventroutinginformation = value;
		}

		/**
		 * Gets the value of the fsst property.
		 * 
		 * @return possible object is {@link String }
		 */
		public String getFsst() {
			return fsst;
		}

		/**
		 * Sets the value of the fsst property.
		 * 
		 * @param value allowed object is {@link String }
		 */
		public void setFsst(String value) {
			this.fsst = value;
		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "u32TimeOutTolerance", "dataflowblock" })
		public static class SSPNMCOMFRAMEWORKINTERFACE {

			// The ST framework interface has only a timeout tolerance and the dataflow block, with
			// no resend count, unlike its FS counterpart.
			@XmlElement(required = true)
			protected INT32UST u32TimeOutTolerance;
			@XmlElement(name = "DATAFLOWBLOCK", required = true)
			protected SSPDataflowBlockDC dataflowblock;
			@XmlAttribute(required = true)
			protected String fsst;

			/**
			 * Gets the value of the u32TimeOutTolerance property.
			 * 
			 * @return possible object is {@link INT32UST }
			 */
			public INT32UST getU32TimeOutTolerance() {
				return u32TimeOutTolerance;
			}

			/**
			 * Sets the value of the u32TimeOutTolerance property.
			 * 
			 * @param value allowed object is {@link INT32UST }
			 */
			public void setU32TimeOutTolerance(INT32UST value) {
				this.u32TimeOutTolerance = value;
			}

			/**
			 * Gets the value of the dataflowblock property.
			 * 
			 * @return possible object is {@link SSPDataflowBlockDC }
			 */
			public SSPDataflowBlockDC getDATAFLOWBLOCK() {
				return dataflowblock;
			}

			/**
			 * Sets the value of the dataflowblock property.
			 * 
			 * @param value allowed object is {@link SSPDataflowBlockDC }
			 */
			public void setDATAFLOWBLOCK(SSPDataflowBlockDC value) {
				this.dataflowblock = value;
			}

			/**
			 * Gets the value of the fsst property.
			 * 
			 * @return possible object is {@link String }
			 */
			public String getFsst() {
				return fsst;
			}

			/**
			 * Sets the value of the fsst property.
			 * 
			 * @param value allowed object is {@link String }
			 */
			public void setFsst(String value) {
				this.fsst = value;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "u32NumberOfEventRoutes", "tEventRoutingInfo" })
		public static class SSPNMEVENTROUTINGINFORMATION {

			// u32NumberOfEventRoutes is required and bound to INT32UST. It is independent of the
			// list that follows, so both have to be set for them to agree.
			@XmlElement(required = true)
			protected INT32UST u32NumberOfEventRoutes;
			// This list has no @XmlElement, so under field access its XML element name is the
			// field name itself, tEventRoutingInfo, and the element is optional. Renaming the
			// field renames the element in every document, and the matching entry in propOrder
			// must change with it or JAXB fails when the context is built.
			protected List<TEventRoutingInfo> tEventRoutingInfo;
			@XmlAttribute(required = true)
			protected String fsst;

			/**
			 * Gets the value of the u32NumberOfEventRoutes property.
			 * 
			 * @return possible object is {@link INT32UST }
			 */
			public INT32UST getU32NumberOfEventRoutes() {
				return u32NumberOfEventRoutes;
			}

			/**
			 * Sets the value of the u32NumberOfEventRoutes property.
			 * 
			 * @param value allowed object is {@link INT32UST }
			 */
			public void setU32NumberOfEventRoutes(INT32UST value) {
				this.u32NumberOfEventRoutes = value;
			}

			/**
			 * Gets the value of the tEventRoutingInfo property.
			 * 
			 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the tEventRoutingInfo property.
			 * 
			 * <p>For example, to add a new item, do as follows:
			 * <pre>
			 * getTEventRoutingInfo().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>Objects of the following type(s) are allowed in the list {@link TEventRoutingInfo }
			 * 
			 * 
			 */
			public List<TEventRoutingInfo> getTEventRoutingInfo() {
				// The list is created on first access, so callers never get null. A missing
				// element, zero entries and a list that was never touched all marshal the same
				// way, with no tEventRoutingInfo elements. u32NumberOfEventRoutes is a separate
				// element, and nothing here keeps it equal to the size of this list.
				if (tEventRoutingInfo == null) {
					tEventRoutingInfo = new ArrayList<TEventRoutingInfo>();
				}
				return this.tEventRoutingInfo;
			}

			/**
			 * Gets the value of the fsst property.
			 * 
			 * @return possible object is {@link String }
			 */
			public String getFsst() {
				return fsst;
			}

			/**
			 * Sets the value of the fsst property.
			 * 
			 * @param value allowed object is {@link String }
			 */
			public void setFsst(String value) {
				this.fsst = value;
			}


			/**
			 * <p>Java class for anonymous complex type.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "tEventBroker", "tipAddress" })
			public static class TEventRoutingInfo {

				// Both parts of an event route are required. The address element is written as
				// tIPAddress because of the annotation name, while the field is tipAddress.
				// Removing the name would change the XML name to the field name.
				@XmlElement(required = true)
				protected SSPIDTypeDC tEventBroker;
				@XmlElement(name = "tIPAddress", required = true)
				protected StringDC tipAddress;
				@XmlAttribute(required = true)
				protected String fsst;

				/**
				 * Gets the value of the tEventBroker property.
				 * 
				 * @return possible object is {@link SSPIDTypeDC }
				 */
				public SSPIDTypeDC getTEventBroker() {
					return tEventBroker;
				}

				/**
				 * Sets the value of the tEventBroker property.
				 * 
				 * @param value allowed object is {@link SSPIDTypeDC }
				 */
				public void setTEventBroker(SSPIDTypeDC value) {
					this.tEventBroker = value;
				}

				/**
				 * Gets the value of the tipAddress property.
				 * 
				 * @return possible object is {@link StringDC }
				 */
				public StringDC getTIPAddress() {
					return tipAddress;
				}

				/**
				 * Sets the value of the tipAddress property.
				 * 
				 * @param value allowed object is {@link StringDC }
				 */
				public void setTIPAddress(StringDC value) {
					this.tipAddress = value;
				}

				/**
				 * Gets the value of the fsst property.
				 * 
				 * @return possible object is {@link String }
				 */
				public String getFsst() {
					return fsst;
				}

				/**
				 * Sets the value of the fsst property.
				 * 
				 * @param value allowed object is {@link String }
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}

			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "strxpdoList", "sttxpdoList" })
		public static class SSPNMPDOCONFIGURATION {

			// Both PDO lists are required. propOrder writes the RX list before the TX list.
			@XmlElement(name = "ST_RX_PDOList", required = true)
			protected STRXPDOList strxpdoList;
			@XmlElement(name = "ST_TX_PDOList", required = true)
			protected STTXPDOList sttxpdoList;
			@XmlAttribute(required = true)
			protected String fsst;

			/**
			 * Gets the value of the strxpdoList property.
			 * 
			 * @return possible object is {@link STRXPDOList }
			 */
			public STRXPDOList getSTRXPDOList() {
				return strxpdoList;
			}

			/**
			 * Sets the value of the strxpdoList property.
			 * 
			 * @param value allowed object is {@link STRXPDOList }
			 */
			public void setSTRXPDOList(STRXPDOList value) {
				this.strxpdoList = value;
			}

			/**
			 * Gets the value of the sttxpdoList property.
			 * 
			 * @return possible object is {@link STTXPDOList }
			 */
			public STTXPDOList getSTTXPDOList() {
				return sttxpdoList;
			}

			/**
			 * Sets the value of the sttxpdoList property.
			 * 
			 * @param value allowed object is {@link STTXPDOList }
			 */
			public void setSTTXPDOList(STTXPDOList value) {
				this.sttxpdoList = value;
			}

			/**
			 * Gets the value of the fsst property.
			 * 
			 * @return possible object is {@link String }
			 */
			public String getFsst() {
				return fsst;
			}

			/**
			 * Sets the value of the fsst property.
			 * 
			 * @param value allowed object is {@link String }
			 */
			public void setFsst(String value) {
				this.fsst = value;
			}


			/**
			 * <p>Java class for anonymous complex type.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "u16NumberRXPDOs", "rxpdo" })
			public static class STRXPDOList {

				// u16NumberRXPDOs is an INT16UST count written ahead of the RXPDO entries, and
				// nothing ties it to getRXPDO().size().
				@XmlElement(required = true)
				protected INT16UST u16NumberRXPDOs;
				@XmlElement(name = "RXPDO")
				protected List<RXPDO> rxpdo;
				@XmlAttribute(required = true)
				protected String fsst;

				/**
				 * Gets the value of the u16NumberRXPDOs property.
				 * 
				 * @return possible object is {@link INT16UST }
				 */
				public INT16UST getU16NumberRXPDOs() {
					return u16NumberRXPDOs;
				}

				/**
				 * Sets the value of the u16NumberRXPDOs property.
				 * 
				 * @param value allowed object is {@link INT16UST }
				 */
				public void setU16NumberRXPDOs(INT16UST value) {
					this.u16NumberRXPDOs = value;
				}

				/**
				 * Gets the value of the rxpdo property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the rxpdo property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * <pre>
				 * getRXPDO().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list {@link RXPDO }
				 * 
				 * 
				 */
				public List<RXPDO> getRXPDO() {
					// The list is created on first access and shared with the caller. Entries
					// added through the returned list are marshalled, and an empty list writes no
					// RXPDO elements.
					if (rxpdo == null) {
						rxpdo = new ArrayList<RXPDO>();
					}
					return this.rxpdo;
				}

				/**
				 * Gets the value of the fsst property.
				 * 
				 * @return possible object is {@link String }
				 */
				public String getFsst() {
					return fsst;
				}

				/**
				 * Sets the value of the fsst property.
				 * 
				 * @param value allowed object is {@link String }
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}


				/**
				 * <p>Java class for anonymous complex type.
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "u16PDONumber", "u32PID", "u16PDOTimeout", "tiPv4Address", "tProductionID", "tSenderConsumption" })
				public static class RXPDO {

					// An ST RX PDO entry matches the FS RX SPDO entry except that it has no
					// producer SID element and names its timeout u16PDOTimeout rather than
					// u16Timeout. Code copying between the two types has to map those fields by
					// hand.
					@XmlElement(required = true)
					protected INT16UST u16PDONumber;
					@XmlElement(required = true)
					protected INT32UST u32PID;
					@XmlElement(required = true)
					protected INT16UST u16PDOTimeout;
					// The annotation keeps the XML name tIPv4Address, which is not the field name.
					// Without it the element would become tiPv4Address.
					@XmlElement(name = "tIPv4Address", required = true)
					protected StringDC tiPv4Address;
					@XmlElement(name = "tProduction_ID", required = true)
					protected SSPIDTypeDC tProductionID;
					@XmlElement(required = true)
					protected SSPConsumptionDC tSenderConsumption;
					@XmlAttribute(required = true)
					protected String fsst;

					/**
					 * Gets the value of the u16PDONumber property.
					 * 
					 * @return possible object is {@link INT16UST }
					 */
					public INT16UST getU16PDONumber() {
						return u16PDONumber;
					}

					/**
					 * Sets the value of the u16PDONumber property.
					 * 
					 * @param value allowed object is {@link INT16UST }
					 */
					public void setU16PDONumber(INT16UST value) {
						this.u16PDONumber = value;
					}

					/**
					 * Gets the value of the u32PID property.
					 * 
					 * @return possible object is {@link INT32UST }
					 */
					public INT32UST getU32PID() {
						return u32PID;
					}

					/**
					 * Sets the value of the u32PID property.
					 * 
					 * @param value allowed object is {@link INT32UST }
					 */
					public void setU32PID(INT32UST value) {
						this.u32PID = value;
					}

					/**
					 * Gets the value of the u16PDOTimeout property.
					 * 
					 * @return possible object is {@link INT16UST }
					 */
					public INT16UST getU16PDOTimeout() {
						return u16PDOTimeout;
					}

					/**
					 * Sets the value of the u16PDOTimeout property.
					 * 
					 * @param value allowed object is {@link INT16UST }
					 */
					public void setU16PDOTimeout(INT16UST value) {
						this.u16PDOTimeout = value;
					}

					/**
					 * Gets the value of the tiPv4Address property.
					 * 
					 * @return possible object is {@link StringDC }
					 */
					public StringDC getTIPv4Address() {
						return tiPv4Address;
					}

					/**
					 * Sets the value of the tiPv4Address property.
					 * 
					 * @param value allowed object is {@link StringDC }
					 */
					public void setTIPv4Address(StringDC value) {
						this.tiPv4Address = value;
					}

					/**
					 * Gets the value of the tProductionID property.
					 * 
					 * @return possible object is {@link SSPIDTypeDC }
					 */
					public SSPIDTypeDC getTProductionID() {
						return tProductionID;
					}

					/**
					 * Sets the value of the tProductionID property.
					 * 
					 * @param value allowed object is {@link SSPIDTypeDC }
					 */
					public void setTProductionID(SSPIDTypeDC value) {
						this.tProductionID = value;
					}

					/**
					 * Gets the value of the tSenderConsumption property.
					 * 
					 * @return possible object is {@link SSPConsumptionDC }
					 */
					public SSPConsumptionDC getTSenderConsumption() {
						return tSenderConsumption;
					}

					/**
					 * Sets the value of the tSenderConsumption property.
					 * 
					 * @param value allowed object is {@link SSPConsumptionDC }
					 */
					public void setTSenderConsumption(SSPConsumptionDC value) {
						this.tSenderConsumption = value;
					}

					/**
					 * Gets the value of the fsst property.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getFsst() {
						return fsst;
					}

					/**
					 * Sets the value of the fsst property.
					 * 
					 * @param value allowed object is {@link String }
					 */
					public void setFsst(String value) {
						this.fsst = value;
					}

				}

			}


			/**
			 * <p>Java class for anonymous complex type.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "u16NumberTXPDOs", "txpdo" })
			public static class STTXPDOList {

				// u16NumberTXPDOs is kept separately from the TXPDO list. Adding or removing
				// entries does not change it.
				@XmlElement(required = true)
				protected INT16UST u16NumberTXPDOs;
				@XmlElement(name = "TXPDO")
				protected List<TXPDO> txpdo;
				@XmlAttribute(required = true)
				protected String fsst;

				/**
				 * Gets the value of the u16NumberTXPDOs property.
				 * 
				 * @return possible object is {@link INT16UST }
				 */
				public INT16UST getU16NumberTXPDOs() {
					return u16NumberTXPDOs;
				}

				/**
				 * Sets the value of the u16NumberTXPDOs property.
				 * 
				 * @param value allowed object is {@link INT16UST }
				 */
				public void setU16NumberTXPDOs(INT16UST value) {
					this.u16NumberTXPDOs = value;
				}

				/**
				 * Gets the value of the txpdo property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the txpdo property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * <pre>
				 * getTXPDO().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list {@link TXPDO }
				 * 
				 * 
				 */
				public List<TXPDO> getTXPDO() {
					// The list is created on first access, so callers can add to it at once. The
					// same instance is returned on every call.
					if (txpdo == null) {
						txpdo = new ArrayList<TXPDO>();
					}
					return this.txpdo;
				}

				/**
				 * Gets the value of the fsst property.
				 * 
				 * @return possible object is {@link String }
				 */
				public String getFsst() {
					return fsst;
				}

				/**
				 * Sets the value of the fsst property.
				 * 
				 * @param value allowed object is {@link String }
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}


				/**
				 * <p>Java class for anonymous complex type.
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "u16PDONumber", "u32PID", "u16CycleMultiplier", "tConsumptionID" })
				public static class TXPDO {

					// A TX PDO entry has the same four elements in the same order as the FS TXSPDO
					// entry, but every integer field uses the ST types. Values cannot be moved
					// between the two types without converting them.
					@XmlElement(required = true)
					protected INT16UST u16PDONumber;
					@XmlElement(required = true)
					protected INT32UST u32PID;
					@XmlElement(required = true)
					protected INT16UST u16CycleMultiplier;
					@XmlElement(name = "tConsumption_ID", required = true)
					protected SSPIDTypeDC tConsumptionID;
					@XmlAttribute(required = true)
					protected String fsst;

					/**
					 * Gets the value of the u16PDONumber property.
					 * 
					 * @return possible object is {@link INT16UST }
					 */
					public INT16UST getU16PDONumber() {
						return u16PDONumber;
					}

					/**
					 * Sets the value of the u16PDONumber property.
					 * 
					 * @param value allowed object is {@link INT16UST }
					 */
					public void setU16PDONumber(INT16UST value) {
						this.u16PDONumber = value;
					}

					/**
					 * Gets the value of the u32PID property.
					 * 
					 * @return possible object is {@link INT32UST }
					 */
					public INT32UST getU32PID() {
						return u32PID;
					}

					/**
					 * Sets the value of the u32PID property.
					 * 
					 * @param value allowed object is {@link INT32UST }
					 */
					public void setU32PID(INT32UST value) {
						this.u32PID = value;
					}

					/**
					 * Gets the value of the u16CycleMultiplier property.
					 * 
					 * @return possible object is {@link INT16UST }
					 */
					public INT16UST getU16CycleMultiplier() {
						return u16CycleMultiplier;
					}

					/**
					 * Sets the value of the u16CycleMultiplier property.
					 * 
					 * @param value allowed object is {@link INT16UST }
					 */
					public void setU16CycleMultiplier(INT16UST value) {
						this.u16CycleMultiplier = value;
					}

					/**
					 * Gets the value of the tConsumptionID property.
					 * 
					 * @return possible object is {@link SSPIDTypeDC }
					 */
					public SSPIDTypeDC getTConsumptionID() {
						return tConsumptionID;
					}

					/**
					 * Sets the value of the tConsumptionID property.
					 * 
					 * @param value allowed object is {@link SSPIDTypeDC }
					 */
					public void setTConsumptionID(SSPIDTypeDC value) {
						this.tConsumptionID = value;
					}

					/**
					 * Gets the value of the fsst property.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getFsst() {
						return fsst;
					}

					/**
					 * Sets the value of the fsst property.
					 * 
					 * @param value allowed object is {@link String }
					 */
					public void setFsst(String value) {
						this.fsst = value;
					}

				}

			}

		}

	}

}
