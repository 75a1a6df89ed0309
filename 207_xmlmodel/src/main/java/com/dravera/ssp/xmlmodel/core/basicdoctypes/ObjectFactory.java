package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dravera.ssp.xmlmodel.core.basicdoctypes package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory
{

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.core.basicdoctypes
     *
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType()
    {
        // The @XmlRegistry makes JAXB scan these methods to learn the package's classes. Each
        // method returns a new, unpopulated instance with every field at its Java default.
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH()
    {
        // Both value and idref start null.
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentInfoDH }
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH()
    {
        return new SSPDocumentInfoDH();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     */
    public SSPDocumentContentType createSSPDocumentContentType()
    {
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType()
    {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     */
    public SSPDocumentType createSSPDocumentType()
    {
        // Every call yields a distinct instance, so nothing is shared between documents built from
        // one factory.
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     */
    public BlockInfoTypeDH createBlockInfoTypeDH()
    {
        // Starts with blockID null and blockVersion 0. Both must be set before marshalling a
        // complete BlockInfo element.
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link SSPIDTypeDH }
     */
    public SSPIDTypeDH createSSPIDTypeDH()
    {
        // All three fields start null. The MD5 bytes get hex-encoded only once an array has been
        // set.
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     */
    public SSPInfoTypeDH createSSPInfoTypeDH()
    {
        return new SSPInfoTypeDH();
    }

}
