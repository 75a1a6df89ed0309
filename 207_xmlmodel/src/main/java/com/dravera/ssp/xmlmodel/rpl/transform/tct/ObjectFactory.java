package com.dravera.ssp.xmlmodel.rpl.transform.tct;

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
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.dravera.ssp.xmlmodel.rpl.transform.tct package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes Document an unqualified root element. Input documents must use
     * that same unqualified name to match it.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.rpl.transform.tct
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Declaration }
     * 
     */
    public Declaration createDeclaration() {
        // Each create method returns a new instance with every field at its default. No state is
        // shared between calls, so one factory can be reused freely.
        return new Declaration();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     * 
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link TaskConfigurationTable }
     * 
     */
    public TaskConfigurationTable createTaskConfigurationTable() {
        return new TaskConfigurationTable();
    }

    /**
     * Create an instance of {@link InstanceTemplate }
     * 
     */
    public InstanceTemplate createInstanceTemplate() {
        return new InstanceTemplate();
    }

    /**
     * Create an instance of {@link InterruptRecord }
     * 
     */
    public InterruptRecord createInterruptRecord() {
        return new InterruptRecord();
    }

    /**
     * Create an instance of {@link InitializerObject }
     * 
     */
    public InitializerObject createInitializerObject() {
        return new InitializerObject();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     * 
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        // The basicdoctypes classes are created here too. A JAXBContext built from this package's
        // registry can then bind them without listing them separately.
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link SSPIDTypeDH }
     * 
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link InstanceTemplate.Headerfile }
     * 
     */
    public InstanceTemplate.Headerfile createInstanceTemplateHeaderfile() {
        return new InstanceTemplate.Headerfile();
    }

    /**
     * Create an instance of {@link InstanceObject }
     * 
     */
    public InstanceObject createInstanceObject() {
        return new InstanceObject();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     * 
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     * 
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     * 
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     * 
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link SSPDocumentInfoDH }
     * 
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     * 
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link Templates }
     * 
     */
    public Templates createTemplates() {
        return new Templates();
    }

    /**
     * Create an instance of {@link TaskConfiguration }
     * 
     */
    public TaskConfiguration createTaskConfiguration() {
        return new TaskConfiguration();
    }

    /**
     * Create an instance of {@link Dimension }
     * 
     */
    public Dimension createDimension() {
        return new Dimension();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Wraps the value under the Document name so it can be marshalled as a root element. The
        // null scope marks it as a global element declaration rather than one local to another
        // type.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
