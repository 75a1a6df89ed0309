/*
 * Serves as the OPCUAConfig root element, an anonymous type whose only element is a DocListTypeDC
 * table, plus an optional fsst attribute.
 */
package com.dravera.ssp.xmlmodel.opc_ua.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the OPC UA configuration document: the table of the documents it refers to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"tableOfDocuments"})
@XmlRootElement(name = "OPCUAConfig")
public class OPCUAConfig {

    // The schema requires the table, but the setter takes null, and a null table writes no
    // TableOfDocuments element, leaving OPCUAConfig empty.
    @XmlElement(name = "TableOfDocuments", required = true)
    protected DocListTypeDC tableOfDocuments;
    @XmlAttribute
    protected String fsst;

    public DocListTypeDC getTableOfDocuments() {
        return tableOfDocuments;
    }

    public void setTableOfDocuments(DocListTypeDC value) {
        this.tableOfDocuments = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
