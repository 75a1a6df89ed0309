package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.dravera.ssp.xmlmodel.v1.rpl.pou.data package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName DOCUMENT_QNAME = new QName("", "Document");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.dravera.ssp.xmlmodel.v1.rpl.pou.data
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
		// Builds a nested type on its own. The new object is not attached to any
		// SSPDocRefContentDC; the caller must set it on its parent.
		return new SSPDocRefContentDC.SSPCHID.AnyContent();
	}

	/**
	 * Create an instance of {@link SSPDocRefContentDC }
	 * 
	 */
	public SSPDocRefContentDC createSSPDocRefContentDC() {
		// Every create method returns a new, empty instance with required elements still null. No
		// instance is shared between calls.
		return new SSPDocRefContentDC();
	}

	/**
	 * Create an instance of {@link SSPTBLOCK }
	 * 
	 */
	public SSPTBLOCK createSSPTBLOCK() {
		// Registering a class in this @XmlRegistry is what lets a JAXBContext built from this
		// package bind it. A class left out here is unknown to that context.
		return new SSPTBLOCK();
	}

	/**
	 * Create an instance of {@link SSPInfoTypeDH }
	 * 
	 */
	public SSPInfoTypeDH createSSPInfoTypeDH() {
		// Header and document types from the core package are registered here too. A context built
		// from this package alone can then read and write the full document tree.
		return new SSPInfoTypeDH();
	}

	/**
	 * Create an instance of {@link SSPDocumentContentType }
	 * 
	 */
	public SSPDocumentContentType createSSPDocumentContentType() {
		return new SSPDocumentContentType();
	}

	/**
	 * Create an instance of {@link INT32UDC }
	 * 
	 */
	public INT32UDC createINT32UDC() {
		// The basic numeric and boolean wrapper types are registered individually. A type used in
		// a document but missing here fails to bind.
		return new INT32UDC();
	}

	/**
	 * Create an instance of {@link INT8UST }
	 * 
	 */
	public INT8UST createINT8UST() {
		return new INT8UST();
	}

	/**
	 * Create an instance of {@link SSPElementDC }
	 * 
	 */
	public SSPElementDC createSSPElementDC() {
		return new SSPElementDC();
	}

	/**
	 * Create an instance of {@link SSPTBLOCKPOUDATA }
	 * 
	 */
	public SSPTBLOCKPOUDATA createSSPTBLOCKPOUDATA() {
		return new SSPTBLOCKPOUDATA();
	}

	/**
	 * Create an instance of {@link HexBinaryDC }
	 * 
	 */
	public HexBinaryDC createHexBinaryDC() {
		return new HexBinaryDC();
	}

	/**
	 * Create an instance of {@link TBOOLST }
	 * 
	 */
	public TBOOLST createTBOOLST() {
		return new TBOOLST();
	}

	/**
	 * Create an instance of {@link SSPDocumentHeaderType }
	 * 
	 */
	public SSPDocumentHeaderType createSSPDocumentHeaderType() {
		return new SSPDocumentHeaderType();
	}

	/**
	 * Create an instance of {@link INT16SDC }
	 * 
	 */
	public INT16SDC createINT16SDC() {
		return new INT16SDC();
	}

	/**
	 * Create an instance of {@link INT8UDC }
	 * 
	 */
	public INT8UDC createINT8UDC() {
		return new INT8UDC();
	}

	/**
	 * Create an instance of {@link SSPTTIMEMSDC }
	 * 
	 */
	public SSPTTIMEMSDC createSSPTTIMEMSDC() {
		return new SSPTTIMEMSDC();
	}

	/**
	 * Create an instance of {@link INT32UFS }
	 * 
	 */
	public INT32UFS createINT32UFS() {
		return new INT32UFS();
	}

	/**
	 * Create an instance of {@link INT16UDC }
	 * 
	 */
	public INT16UDC createINT16UDC() {
		return new INT16UDC();
	}

	/**
	 * Create an instance of {@link SSPDocRefDC }
	 * 
	 */
	public SSPDocRefDC createSSPDocRefDC() {
		return new SSPDocRefDC();
	}

	/**
	 * Create an instance of {@link INT64SFS }
	 * 
	 */
	public INT64SFS createINT64SFS() {
		return new INT64SFS();
	}

	/**
	 * Create an instance of {@link SSPProductionListDC }
	 * 
	 */
	public SSPProductionListDC createSSPProductionListDC() {
		return new SSPProductionListDC();
	}

	/**
	 * Create an instance of {@link SSPProductionDC }
	 * 
	 */
	public SSPProductionDC createSSPProductionDC() {
		// SSPProductionDC, its ListOfElements and Element are separate objects. An Element appears
		// in output only once it is added to a ListOfElements that is set on the production.
		return new SSPProductionDC();
	}

	/**
	 * Create an instance of {@link SSPProductionDC.ListOfElements.Element }
	 * 
	 */
	public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
		return new SSPProductionDC.ListOfElements.Element();
	}

	/**
	 * Create an instance of {@link INT8SFS }
	 * 
	 */
	public INT8SFS createINT8SFS() {
		return new INT8SFS();
	}

	/**
	 * Create an instance of {@link INT16UFS }
	 * 
	 */
	public INT16UFS createINT16UFS() {
		return new INT16UFS();
	}

	/**
	 * Create an instance of {@link StringDC }
	 * 
	 */
	public StringDC createStringDC() {
		return new StringDC();
	}

	/**
	 * Create an instance of {@link TBOOLDC }
	 * 
	 */
	public TBOOLDC createTBOOLDC() {
		return new TBOOLDC();
	}

	/**
	 * Create an instance of {@link SSPDocumentInfoDH }
	 * 
	 */
	public SSPDocumentInfoDH createSSPDocumentInfoDH() {
		return new SSPDocumentInfoDH();
	}

	/**
	 * Create an instance of {@link INT64SST }
	 * 
	 */
	public INT64SST createINT64SST() {
		return new INT64SST();
	}

	/**
	 * Create an instance of {@link INT8UFS }
	 * 
	 */
	public INT8UFS createINT8UFS() {
		return new INT8UFS();
	}

	/**
	 * Create an instance of {@link INT32SST }
	 * 
	 */
	public INT32SST createINT32SST() {
		return new INT32SST();
	}

	/**
	 * Create an instance of {@link SSPDocumentContentAnyType }
	 * 
	 */
	public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
		return new SSPDocumentContentAnyType();
	}

	/**
	 * Create an instance of {@link TBOOLFS }
	 * 
	 */
	public TBOOLFS createTBOOLFS() {
		return new TBOOLFS();
	}

	/**
	 * Create an instance of {@link SSPTSSPIDDC }
	 * 
	 */
	public SSPTSSPIDDC createSSPTSSPIDDC() {
		return new SSPTSSPIDDC();
	}

	/**
	 * Create an instance of {@link INT32UST }
	 * 
	 */
	public INT32UST createINT32UST() {
		return new INT32UST();
	}

	/**
	 * Create an instance of {@link INT64UFS }
	 * 
	 */
	public INT64UFS createINT64UFS() {
		return new INT64UFS();
	}

	/**
	 * Create an instance of {@link INT64SDC }
	 * 
	 */
	public INT64SDC createINT64SDC() {
		return new INT64SDC();
	}

	/**
	 * Create an instance of {@link SSPIDTypeDC }
	 * 
	 */
	public SSPIDTypeDC createSSPIDTypeDC() {
		return new SSPIDTypeDC();
	}

	/**
	 * Create an instance of {@link SSPConsumptionDC.ListOfElements }
	 * 
	 */
	public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
		// The consumption list follows the same rule as the production list: the nested list and
		// its elements must each be created and attached by the caller.
		return new SSPConsumptionDC.ListOfElements();
	}

	/**
	 * Create an instance of {@link SSPDocumentType }
	 * 
	 */
	public SSPDocumentType createSSPDocumentType() {
		// A bare SSPDocumentType has no root element of its own. Pass it to createDocument to
		// marshal it as the top-level "Document".
		return new SSPDocumentType();
	}

	/**
	 * Create an instance of {@link SSPIDAlgorithmTypeDC }
	 * 
	 */
	public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
		return new SSPIDAlgorithmTypeDC();
	}

	/**
	 * Create an instance of {@link SSPConsumptionListDC }
	 * 
	 */
	public SSPConsumptionListDC createSSPConsumptionListDC() {
		return new SSPConsumptionListDC();
	}

	/**
	 * Create an instance of {@link SSPIDChannelType }
	 * 
	 */
	public SSPIDChannelType createSSPIDChannelType() {
		return new SSPIDChannelType();
	}

	/**
	 * Create an instance of {@link SSPConsumptionDC.ListOfElements.Element }
	 * 
	 */
	public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
		return new SSPConsumptionDC.ListOfElements.Element();
	}

	/**
	 * Create an instance of {@link INT32SDC }
	 * 
	 */
	public INT32SDC createINT32SDC() {
		return new INT32SDC();
	}

	/**
	 * Create an instance of {@link SSPDocRefDC.SSPCHID }
	 * 
	 */
	public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
		return new SSPDocRefDC.SSPCHID();
	}

	/**
	 * Create an instance of {@link SSPTBLOCKCONTAINER }
	 * 
	 */
	public SSPTBLOCKCONTAINER createSSPTBLOCKCONTAINER() {
		// SSPTBLOCKCONTAINER carries @XmlRootElement, so it can be marshalled directly without a
		// JAXBElement wrapper, unlike SSPDocumentType.
		return new SSPTBLOCKCONTAINER();
	}

	/**
	 * Create an instance of {@link TDATAPROXYDATA }
	 * 
	 */
	public TDATAPROXYDATA createTDATAPROXYDATA() {
		// TDATAPROXYDATA is the innermost level of the block chain SSPTBLOCKCONTAINER, SSPTBLOCK,
		// SSPTBLOCKPOUDATA, TDATAPROXYDATA. Each level must be built and set on its parent.
		return new TDATAPROXYDATA();
	}

	/**
	 * Create an instance of {@link INT16SST }
	 * 
	 */
	public INT16SST createINT16SST() {
		return new INT16SST();
	}

	/**
	 * Create an instance of {@link INT16SFS }
	 * 
	 */
	public INT16SFS createINT16SFS() {
		return new INT16SFS();
	}

	/**
	 * Create an instance of {@link INT8SDC }
	 * 
	 */
	public INT8SDC createINT8SDC() {
		return new INT8SDC();
	}

	/**
	 * Create an instance of {@link SSPProductionDC.ListOfElements }
	 * 
	 */
	public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
		return new SSPProductionDC.ListOfElements();
	}

	/**
	 * Create an instance of {@link SSPTypesIEC61131DC }
	 * 
	 */
	public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
		return new SSPTypesIEC61131DC();
	}

	/**
	 * Create an instance of {@link SSPDataflowBlockDC }
	 * 
	 */
	public SSPDataflowBlockDC createSSPDataflowBlockDC() {
		return new SSPDataflowBlockDC();
	}

	/**
	 * Create an instance of {@link SSPIDAlgorithmTypeDH }
	 * 
	 */
	public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
		return new SSPIDAlgorithmTypeDH();
	}

	/**
	 * Create an instance of {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
		return new SSPDocRefContentDC.SSPCHID.SSPContentType();
	}

	/**
	 * Create an instance of {@link INT64UDC }
	 * 
	 */
	public INT64UDC createINT64UDC() {
		return new INT64UDC();
	}

	/**
	 * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
	 * 
	 */
	public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
		// This SSPCHID belongs to SSPDocRefContentDC and is a different class from
		// SSPDocRefDC.SSPCHID. Both have their own factory method and are not interchangeable.
		return new SSPDocRefContentDC.SSPCHID();
	}

	/**
	 * Create an instance of {@link INT32SFS }
	 * 
	 */
	public INT32SFS createINT32SFS() {
		return new INT32SFS();
	}

	/**
	 * Create an instance of {@link INT16UST }
	 * 
	 */
	public INT16UST createINT16UST() {
		return new INT16UST();
	}

	/**
	 * Create an instance of {@link INT8SST }
	 * 
	 */
	public INT8SST createINT8SST() {
		return new INT8SST();
	}

	/**
	 * Create an instance of {@link DocListTypeDC }
	 * 
	 */
	public DocListTypeDC createDocListTypeDC() {
		return new DocListTypeDC();
	}

	/**
	 * Create an instance of {@link INT64UST }
	 * 
	 */
	public INT64UST createINT64UST() {
		return new INT64UST();
	}

	/**
	 * Create an instance of {@link BlockInfoTypeDH }
	 * 
	 */
	public BlockInfoTypeDH createBlockInfoTypeDH() {
		return new BlockInfoTypeDH();
	}

	/**
	 * Create an instance of {@link SSPConsumptionDC }
	 * 
	 */
	public SSPConsumptionDC createSSPConsumptionDC() {
		return new SSPConsumptionDC();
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
		// The declared type SSPDocumentType.class and a null scope make this a global element. If
		// value is a subclass, JAXB adds xsi:type on marshal to name the runtime class.
		return new JAXBElement<SSPDocumentType>(DOCUMENT_QNAME, SSPDocumentType.class, null, value);
	}

    /**
     * Create an instance of {@link LNSLOOKUP }
     */
    public LNSLOOKUP createLNSLOOKUP() {
        return new LNSLOOKUP();
    }

    /**
     * Create an instance of {@link LNSNODELIST }
     */
    public LNSNODELIST createLNSNODELIST() {
        return new LNSNODELIST();
    }

    /**
     * Create an instance of {@link LNSNODE }
     */
    public LNSNODE createLNSNODE() {
        return new LNSNODE();
    }

    /**
     * Create an instance of {@link LNSARRAY }
     */
    public LNSARRAY createLNSARRAY() {
        return new LNSARRAY();
    }

    /**
     * Create an instance of {@link LNSRANGE }
     */
    public LNSRANGE createLNSRANGE() {
        return new LNSRANGE();
    }

}
