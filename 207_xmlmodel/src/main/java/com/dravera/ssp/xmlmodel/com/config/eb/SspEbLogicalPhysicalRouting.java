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
@XmlType(name = "", propOrder = { "sspEbReceiverGroup" })
@XmlRootElement(name = "SspEbLogicalPhysicalRouting")
public class SspEbLogicalPhysicalRouting {

	// This list maps to the capitalised element SspEbReceiverGroup. The Java field can be renamed
	// without changing the XML, but the name given here cannot change without changing the XML.
	@XmlElement(name = "SspEbReceiverGroup")
	protected List<SspEbReceiverGroup> sspEbReceiverGroup;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the sspEbReceiverGroup property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the sspEbReceiverGroup property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getSspEbReceiverGroup().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SspEbLogicalPhysicalRouting.SspEbReceiverGroup }
	 *
	 *
	 */
	public List<com.dravera.ssp.xmlmodel.com.config.eb.SspEbLogicalPhysicalRouting.SspEbReceiverGroup> getSspEbReceiverGroup() {
		// The list is created on demand so that callers can always add to it. The returned list is
		// the same one that gets marshalled, so any change to it is written out.
		if (sspEbReceiverGroup == null) {
			sspEbReceiverGroup = new ArrayList<SspEbReceiverGroup>();
		}
		return this.sspEbReceiverGroup;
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
	@XmlType(name = "", propOrder = { "tLogicalSystemEntityId", "tPhysicalSystemEntityId" })
	public static class SspEbReceiverGroup {

		@XmlElement(required = true)
		protected SSPIDTypeDC tLogicalSystemEntityId;
		// Each entry becomes its own tPhysicalSystemEntityId element, written after
		// tLogicalSystemEntityId. required=true does not prevent an empty list from marshalling
		// with none of these elements; only schema validation would catch that.
		@XmlElement(required = true)
		protected List<SSPIDTypeDC> tPhysicalSystemEntityId;
		@XmlAttribute(required = true)
		protected String fsst;

		/**
		 * Gets the value of the tLogicalSystemEntityId property.
		 *
		 * @return possible object is {@link SSPIDTypeDC }
		 *
		 */
		public SSPIDTypeDC getTLogicalSystemEntityId() {
			return tLogicalSystemEntityId;
		}

		/**
		 * Sets the value of the tLogicalSystemEntityId property.
		 *
		 * @param value
		 *            allowed object is {@link SSPIDTypeDC }
		 *
		 */
		public void setTLogicalSystemEntityId(SSPIDTypeDC value) {
			this.tLogicalSystemEntityId = value;
		}

		/**
		 * Gets the value of the tPhysicalSystemEntityId property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the tPhysicalSystemEntityId property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getTPhysicalSystemEntityId().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link SSPIDTypeDC }
		 *
		 *
		 */
		public List<SSPIDTypeDC> getTPhysicalSystemEntityId() {
			// The field is null until this getter first runs, so any code that reads the field
			// directly instead of through the getter must handle null.
			if (tPhysicalSystemEntityId == null) {
				tPhysicalSystemEntityId = new ArrayList<SSPIDTypeDC>();
			}
			return this.tPhysicalSystemEntityId;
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
