package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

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
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.dravera.ssp.xmlmodel.rpl.transform.iodata package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Document_QNAME = new QName("", "Document");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.dravera.ssp.xmlmodel.rpl.transform.iodata
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link FEIOData }
	 * 
	 */
	public FEIOData createFEIOData() {
		return new FEIOData();
	}

	/**
	 * Create an instance of {@link SSPDocumentHeaderType }
	 * 
	 */
	public SSPDocumentHeaderType createSSPDocumentHeaderType() {
		// The registry also builds types from the core basicdoctypes package. A JAXBContext made
		// from this package can then bind those classes too, without listing them separately.
		return new SSPDocumentHeaderType();
	}

	/**
	 * Create an instance of {@link SSPIDAlgorithmTypeDH }
	 * 
	 */
	public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
		return new SSPIDAlgorithmTypeDH();
	}

	/**
	 * Create an instance of {@link InstanceTemplate.Headerfile }
	 * 
	 */
	public InstanceTemplate.Headerfile createInstanceTemplateHeaderfile() {
		return new InstanceTemplate.Headerfile();
	}

	/**
	 * Create an instance of {@link SSPDocumentType }
	 * 
	 */
	public SSPDocumentType createSSPDocumentType() {
		return new SSPDocumentType();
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
	 * Create an instance of {@link InstanceObject }
	 * 
	 */
	public InstanceObject createInstanceObject() {
		return new InstanceObject();
	}

	/**
	 * Create an instance of {@link SSPDocumentInfoDH }
	 * 
	 */
	public SSPDocumentInfoDH createSSPDocumentInfoDH() {
		return new SSPDocumentInfoDH();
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
		return new BlockInfoTypeDH();
	}

	/**
	 * Create an instance of {@link Dimension }
	 * 
	 */
	public Dimension createDimension() {
		return new Dimension();
	}

	/**
	 * Create an instance of {@link SSPInfoTypeDH }
	 * 
	 */
	public SSPInfoTypeDH createSSPInfoTypeDH() {
		return new SSPInfoTypeDH();
	}

	/**
	 * Create an instance of {@link InstanceTemplate }
	 * 
	 */
	public InstanceTemplate createInstanceTemplate() {
		return new InstanceTemplate();
	}

	/**
	 * Create an instance of {@link Declaration }
	 * 
	 */
	public Declaration createDeclaration() {
		return new Declaration();
	}

	/**
	 * Create an instance of {@link SSPIDTypeDH }
	 * 
	 */
	public SSPIDTypeDH createSSPIDTypeDH() {
		return new SSPIDTypeDH();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SSPDocumentType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Document")
	public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
		// A null scope makes Document a global element. The declared type is SSPDocumentType, so
		// subclasses are marshalled with an xsi:type attribute.
		return new JAXBElement<SSPDocumentType>(_Document_QNAME,
				SSPDocumentType.class, null, value);
	}

}
