package com.dravera.ssp.xmlmodel.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tSystemEntityRoutingInfo" })
@XmlRootElement(name = "SSPCMEBSYSTEMENTITYROUTINGINFOS")
public class SSPCMEBSYSTEMENTITYROUTINGINFOS {

	// With field access and no @XmlElement on this field, the XML element takes the field name
	// exactly, lowercase t included. Renaming the field renames the element, and the propOrder
	// entry above must be renamed with it.
	protected List<TSystemEntityRoutingInfo> tSystemEntityRoutingInfo;
	// This outer fsst is a separate attribute from the fsst on each routing entry, and nothing
	// copies one into the other. Marking it required does not stop a null from being marshalled;
	// the attribute is simply left out.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tSystemEntityRoutingInfo property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the tSystemEntityRoutingInfo property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getTSystemEntityRoutingInfo().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo }
	 *
	 *
	 */
	public List<com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo> getTSystemEntityRoutingInfo() {
		// The list stays null until it is first requested. An empty list marshals as no routing
		// entries at all.
		if (tSystemEntityRoutingInfo == null) {
			tSystemEntityRoutingInfo = new ArrayList<TSystemEntityRoutingInfo>();
		}
		return this.tSystemEntityRoutingInfo;
	}

	/**
	 * Gets the value of the fsst property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "tSystemEntityId", "tEventBrokerId" })
	public static class TSystemEntityRoutingInfo {

		// The two ids are written in propOrder order: tSystemEntityId, then tEventBrokerId. A null
		// id is left out when marshalled rather than rejected.
		@XmlElement(required = true)
		protected SSPIDTypeDC tSystemEntityId;
		@XmlElement(required = true)
		protected SSPIDTypeDC tEventBrokerId;
		// Because chid is a primitive, it reads 0 when the attribute is absent, so a missing chid
		// and a real 0 look the same.
		@XmlAttribute(required = true)
		protected long chid;
		@XmlAttribute(required = true)
		protected String fsst;

		/**
		 * Gets the value of the tSystemEntityId property.
		 *
		 * @return possible object is {@link SSPIDTypeDC }
		 *
		 */
		public SSPIDTypeDC getTSystemEntityId() {
			return tSystemEntityId;
		}

		/**
		 * Sets the value of the tSystemEntityId property.
		 *
		 * @param value
		 *            allowed object is {@link SSPIDTypeDC }
		 *
		 */
		public void setTSystemEntityId(SSPIDTypeDC value) {
			this.tSystemEntityId = value;
		}

		/**
		 * Gets the value of the tEventBrokerId property.
		 *
		 * @return possible object is {@link SSPIDTypeDC }
		 *
		 */
		public SSPIDTypeDC getTEventBrokerId() {
			return tEventBrokerId;
		}

		/**
		 * Sets the value of the tEventBrokerId property.
		 *
		 * @param value
		 *            allowed object is {@link SSPIDTypeDC }
		 *
		 */
		public void setTEventBrokerId(SSPIDTypeDC value) {
			this.tEventBrokerId = value;
		}

		/**
		 * Gets the value of the chid property.
		 *
		 */
		public long getChid() {
			return chid;
		}

		/**
		 * Sets the value of the chid property.
		 *
		 */
		public void setChid(long value) {
			this.chid = value;
		}

		/**
		 * Gets the value of the fsst property.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getFsst() {
			return fsst;
		}

		/**
		 * Sets the value of the fsst property.
		 *
		 * @param value
		 *            allowed object is {@link String }
		 *
		 */
		public void setFsst(String value) {
			this.fsst = value;
		}

	}

}
