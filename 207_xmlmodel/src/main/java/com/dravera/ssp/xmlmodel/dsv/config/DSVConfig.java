/*
 * Maps the DSVConfig root XML element to a Java object: JAXB reads and writes its two fields
 * directly, one as a required TableOfContent child element and one as a required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.dsv.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB bind the fields rather than the getters and setters, and the empty
 * propOrder sets no order for child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "DSVConfig")
public class DSVConfig {

	@XmlElement(name = "TableOfContent", required = true)
	protected DocListTypeDC tableOfContent;
	@XmlAttribute(required = true)
	protected String fsst;

	public DocListTypeDC getTableOfContent() {
		return tableOfContent;
	}

	public void setTableOfContent(DocListTypeDC value) {
		this.tableOfContent = value;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
