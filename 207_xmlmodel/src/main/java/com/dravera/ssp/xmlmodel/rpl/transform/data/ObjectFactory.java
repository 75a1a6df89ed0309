/*
 * Serves as the JAXB registry for this package: JAXBContext reads it to learn which classes it can
 * create and which global Document element exists. Each create method returns a new, empty
 * instance, including classes from the core basicdoctypes package. createDocument wraps an
 * SSPDocumentType in a JAXBElement that carries the Document name, so the value can be marshalled
 * as a root element.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.data;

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
     * Shared name for the root element: an empty namespace URI with the local part Document,
     * matching the XmlElementDecl below.
     */
    private final static QName _Document_QNAME = new QName("", "Document");


    /**
     * The public no-argument constructor lets JAXB create the registry by reflection; the factory
     * holds no per-instance state.
     */
    public ObjectFactory() {
    }


    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }


    public InstanceObject createInstanceObject() {
        return new InstanceObject();
    }


    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }


    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }


    public Data createData() {
        return new Data();
    }



    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }


    public InstanceTemplate.Headerfile createInstanceTemplateHeaderfile() {
        return new InstanceTemplate.Headerfile();
    }


    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }


    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }


    public InstanceTemplate createInstanceTemplate() {
        return new InstanceTemplate();
    }


    public TemplateList createTemplateList() {
        return new TemplateList();
    }



    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }


    public Declaration createDeclaration() {
        return new Declaration();
    }


    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }


    public Dimension createDimension() {
        return new Dimension();
    }


    public InitializerObject createInitializerObject() {
        return new InitializerObject();
    }


    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }


    /**
     * Declares Document as a global element with no namespace. The null scope passed to
     * JAXBElement marks it as global, so marshalling the returned wrapper writes a root element
     * named Document around the given value.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
