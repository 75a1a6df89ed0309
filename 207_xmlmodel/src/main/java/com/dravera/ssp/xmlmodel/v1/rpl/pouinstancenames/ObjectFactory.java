/*
 * Registers with JAXB the classes of this package and the core document types they use, and
 * supplies a no-argument factory for each. An unmarshaller calls these factories to create nodes
 * before filling them, and callers can use them to create empty nodes to populate. The only state
 * is the constant element name. Every create method returns a new object, and createDocument wraps
 * a document body as the global Document element.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pouinstancenames;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Name of the top-level Document element with no namespace, matching the empty namespace in
     * the declaration on createDocument; it is built once and shared by every wrapper
     * createDocument returns.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    public ObjectFactory() {
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return (new SSPDocumentContentType());
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return (new SSPDocumentHeaderType());
    }

    public PouInstanceNameTable createPouInstanceNameTable() {
        return (new PouInstanceNameTable());
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return (new SSPIDAlgorithmTypeDH());
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return (new SSPDocumentInfoDH());
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return (new SSPInfoTypeDH());
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return (new BlockInfoTypeDH());
    }

    public SSPDocumentType createSSPDocumentType() {
        return (new SSPDocumentType());
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return (new SSPDocumentContentAnyType());
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return (new SSPIDTypeDH());
    }

    /**
     * The new entry starts with name, sspId and sspIdName all null; sspId holds raw bytes that
     * HexBinaryAdapter writes as a hexBinary text attribute.
     */
    public PouInstanceNameType createPouInstanceNameType() {
        return (new PouInstanceNameType());
    }

    /**
     * Passing null as scope makes the JAXBElement global, so this declaration maps the top-level
     * Document element to SSPDocumentType in both marshalling and unmarshalling.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
