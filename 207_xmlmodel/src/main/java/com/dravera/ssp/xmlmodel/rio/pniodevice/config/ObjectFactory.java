/*
 * Supplies JAXB with the global element Document and with the classes a context for this package
 * may bind beneath it. Each create method returns a new instance with no fields set, and the
 * caller fills them. The header, info and id types come from the core package. Listing them here
 * lets one context built from this package handle a whole document without naming those classes
 * separately.
 */
package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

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

/**
 * JAXB reads this registry when a context is built for the package: RIO_PNIO_DEVICE_CONFIG with
 * its block types, and the document types it is carried in.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI puts Document in no namespace, and it must equal the namespace in
     * the element declaration on createDocument, or parsed and written names will not match.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB instantiates the registry itself through this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    public RIOPNIODEVICECONFIG createRIOPNIODEVICECONFIG() {
        return new RIOPNIODEVICECONFIG();
    }

    public TDiagnosis createTDiagnosis() {
        return new TDiagnosis();
    }

    public TAssemblyList createTAssemblyList() {
        return new TAssemblyList();
    }

    public TModuleConfig createTModuleConfig() {
        return new TModuleConfig();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Parsing a Document element yields a JAXBElement whose getValue returns the SSPDocumentType.
     * Marshalling wraps the value under the name Document with global scope, and a subclass passed
     * in is written with an xsi:type attribute because SSPDocumentType is the declared type.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
