/*
 * Supplies JAXB with factory methods that each return a new, empty instance of a bound class, and
 * wraps an SSPDocumentType value in a JAXBElement so it can be marshalled as the Document root
 * element.
 */
package com.dravera.ssp.xmlmodel.v1.opc.gns;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the bound classes of package com.dravera.ssp.xmlmodel.v1.opc.gns, read by JAXB when a context is built
 * from the package; createDocument names the Document root element.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes Document an unqualified element, and it must match the
     * namespace and name given in the XmlElementDecl below.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    public ObjectFactory() {
    }

    public DynamicInfo createDynamicInfo() {
        return new DynamicInfo();
    }

    public GNSConfig createGNSConfig() {
        return new GNSConfig();
    }

    public GlobalNS createGlobalNS() {
        return new GlobalNS();
    }

    public Namespace createNamespace() {
        return new Namespace();
    }

    public NamespaceNode createNamespaceNode() {
        return new NamespaceNode();
    }

    public Options createOptions() {
        return new Options();
    }

    public RangeInfo createRangeInfo() {
        return new RangeInfo();
    }

    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope marks Document as a global element rather than one local to a class.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
