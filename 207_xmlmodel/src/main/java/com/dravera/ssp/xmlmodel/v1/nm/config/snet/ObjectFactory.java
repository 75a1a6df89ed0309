package com.dravera.ssp.xmlmodel.v1.nm.config.snet;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the bound classes of package com.dravera.ssp.xmlmodel.v1.nm.config.snet, read by JAXB when a context is built
 * from the package; createDocument names the Document root element.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");

    public ObjectFactory() {
    }

    public SSPNMCONFIGSNET createSSPNMCONFIGSNET() {
        return new SSPNMCONFIGSNET();
    }

    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
