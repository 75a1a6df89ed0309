package com.dravera.ssp.xmlmodel.opc.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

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
 * <p>
 * The content contained within this class is a required TableOfDocuments
 * element and a required fsst attribute.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tableOfDocuments" })
@XmlRootElement(name = "OPCConfig")
public class OPCConfig {

	// The required flag is recorded for schema generation. Unmarshalling does not reject a missing
	// TableOfDocuments by default, so the getter can return null.
	@XmlElement(name = "TableOfDocuments", required = true)
	protected DocListTypeDC tableOfDocuments;
	// No name is given, so the XML attribute is named fsst after the field. Attributes are not
	// listed in propOrder; only elements are.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tableOfDocuments property.
	 * 
	 * @return possible object is {@link DocListTypeDC }
	 * 
	 */
	public DocListTypeDC getTableOfDocuments() {
		return tableOfDocuments;
	}

	/**
	 * Sets the value of the tableOfDocuments property.
	 * 
	 * @param value
	 *            allowed object is {@link DocListTypeDC }
	 * 
	 */
	public void setTableOfDocuments(DocListTypeDC value) {
		this.tableOfDocuments = value;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}
}
