package com.dravera.ssp.xmlmodel.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the bound classes of package com.dravera.ssp.xmlmodel.opc_ua.base, read by JAXB when a context is built
 * from the package; createDocument names the Document root element.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");

    public ObjectFactory() {
    }

    public CalculatedVariable createCalculatedVariable() {
        return new CalculatedVariable();
    }

    public CalculatedVariables createCalculatedVariables() {
        return new CalculatedVariables();
    }

    public OPCUABase createOPCUABase() {
        return new OPCUABase();
    }

    public SourceVariables createSourceVariables() {
        return new SourceVariables();
    }

    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
