package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a production or consumption entry.
 * 
 * Java class for TSSP_PRODUCTION_CONSUMPTION_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_RM_BASIC", propOrder = { "tsspid", "u16DataLength", "u16DataOffset" })
public class TSSPPRODUCTIONCONSUMPTIONRMBASIC {

	// The XML element is named tSSP_ID, while propOrder lists the Java field name tsspid. A rename
	// must keep propOrder in step with the field, not with the element name.
	@XmlElement(name = "tSSP_ID", required = true)
	protected SSPIDTypeDC tsspid;
	@XmlElement(required = true)
	protected INT16UST u16DataLength;
	// defaultValue "0" does not initialise the field. An entry built in code has a null offset
	// until it is set, and a null offset is left out on marshalling.
	@XmlElement(required = true, defaultValue = "0")
	protected INT16UST u16DataOffset;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tsspid property.
	 * 
	 * @return possible object is {@link SSPIDTypeDC }
	 * 
	 */
	public SSPIDTypeDC getTSSPID() {
		return tsspid;
	}

	/**
	 * Sets the value of the tsspid property.
	 * 
	 * @param value allowed object is {@link SSPIDTypeDC }
	 * 
	 */
	public void setTSSPID(SSPIDTypeDC value) {
		this.tsspid = value;
	}

	/**
	 * Gets the value of the u16DataLength property.
	 * 
	 * @return possible object is {@link INT16UST }
	 * 
	 */
	public INT16UST getU16DataLength() {
		return u16DataLength;
	}

	/**
	 * Sets the value of the u16DataLength property.
	 * 
	 * @param value allowed object is {@link INT16UST }
	 * 
	 */
	public void setU16DataLength(INT16UST value) {
		this.u16DataLength = value;
	}

	/**
	 * Gets the value of the u16DataOffset property.
	 * 
	 * @return possible object is {@link INT16UST }
	 * 
	 */
	public INT16UST getU16DataOffset() {
		return u16DataOffset;
	}

	/**
	 * Sets the value of the u16DataOffset property.
	 * 
	 * @param value allowed object is {@link INT16UST }
	 * 
	 */
	public void setU16DataOffset(INT16UST value) {
		this.u16DataOffset = value;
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
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}
}
