/*
 * Registers with JAXB the classes of the variable-access tree compiler format, together with the
 * core document and basic types it builds on. A JAXBContext created for this package can then
 * reach all of them. Each create method returns a new instance from the no-argument constructor
 * and keeps no reference to it. The one element declaration, createDocument, wraps an
 * SSPDocumentType in a JAXBElement named Document in the empty namespace. That wrapper is what
 * gives such a value an element name when it is marshalled on its own.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.compilerformat;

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

@XmlRegistry
public class ObjectFactory{
	/**
	 * Shared element name for createDocument: the local name Document with no namespace URI.
	 */
	private final static QName _Document_QNAME = new QName("", "Document");
	/**
	 * The factory methods follow no grouping or order, so look a type up by its method name.
	 * Adding a new type means adding a matching create method anywhere in the class.
	 */
	public INT64UFS createINT64UFS(){
		return new INT64UFS();
	}
	
	public INT16SDC createINT16SDC(){
		return new INT16SDC();
	}
	
	public INT8UST createINT8UST(){
		return new INT8UST();
	}
	
	public INT8UFS createINT8UFS(){
		return new INT8UFS();
	}
	
	/**
	 * For nested classes the method name joins the enclosing class names, here SSPConsumptionDC
	 * followed by ListOfElements.
	 */
	public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements(){
		return new SSPConsumptionDC.ListOfElements();
	}
	
	public SSPInfoTypeDH createSSPInfoTypeDH(){
		return new SSPInfoTypeDH();
	}
	
	public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(){
		return new SSPIDAlgorithmTypeDC();
	}
	
	public INT32UFS createINT32UFS(){
		return new INT32UFS();
	}
	
	/**
	 * This type sits two levels deep, inside SSPDocRefContentDC.SSPCHID. The same naming rule
	 * therefore adds both enclosing names to the method name.
	 */
	public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType(){
		return new SSPDocRefContentDC.SSPCHID.SSPContentType();
	}
	
	public INT16SFS createINT16SFS(){
		return new INT16SFS();
	}
	
	public TBOOLST createTBOOLST(){
		return new TBOOLST();
	}
	
	public INT16SST createINT16SST(){
		return new INT16SST();
	}
	
	public SSPTTIMEMSDC createSSPTTIMEMSDC(){
		return new SSPTTIMEMSDC();
	}
	
	public HexBinaryDC createHexBinaryDC(){
		return new HexBinaryDC();
	}
	
	public TBOOLFS createTBOOLFS(){
		return new TBOOLFS();
	}
	
	public INT16UST createINT16UST(){
		return new INT16UST();
	}
	
	public INT32SFS createINT32SFS(){
		return new INT32SFS();
	}
	
	public SSPDataflowBlockDC createSSPDataflowBlockDC(){
		return new SSPDataflowBlockDC();
	}
	
	public SSPConsumptionListDC createSSPConsumptionListDC(){
		return new SSPConsumptionListDC();
	}
	
	public INT16UDC createINT16UDC(){
		return new INT16UDC();
	}
	
	/**
	 * The sub-node list is nested in TVarAccessNodeType of this package, which is the type the
	 * compiler-format content uses for its root node. It is created apart from its owner node.
	 */
	public TVarAccessNodeType.TVarAccessSubNodeList createTVarAccessNodeTypeTVarAccessSubNodeList(){
		return new TVarAccessNodeType.TVarAccessSubNodeList();
	}
	
	public SSPDocRefDC createSSPDocRefDC(){
		return new SSPDocRefDC();
	}
	
	public INT32UST createINT32UST(){
		return new INT32UST();
	}
	
	public INT64SDC createINT64SDC(){
		return new INT64SDC();
	}
	
	public SSPProductionDC createSSPProductionDC(){
		return new SSPProductionDC();
	}
	
	public INT8SFS createINT8SFS(){
		return new INT8SFS();
	}
	
	public INT32SST createINT32SST(){
		return new INT32SST();
	}
	
	public SSPDocRefContentDC createSSPDocRefContentDC(){
		return new SSPDocRefContentDC();
	}
	
	/**
	 * TVarAccessInformationType is not imported, so it belongs to this package like
	 * TVarAccessNodeType.
	 */
	public TVarAccessInformationType createTVarAccessInformationType(){
		return new TVarAccessInformationType();
	}
	
	public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements(){
		return new SSPProductionDC.ListOfElements();
	}
	
	public INT32UDC createINT32UDC(){
		return new INT32UDC();
	}
	
	public SSPIDChannelType createSSPIDChannelType(){
		return new SSPIDChannelType();
	}
	
	public StringDC createStringDC(){
		return new StringDC();
	}
	
	/**
	 * Creates the node type used for the tree root in this package. Its nested sub-node list comes
	 * from createTVarAccessNodeTypeTVarAccessSubNodeList instead.
	 */
	public TVarAccessNodeType createTVarAccessNodeType(){
		return new TVarAccessNodeType();
	}
	
	public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH(){
		return new SSPIDAlgorithmTypeDH();
	}
	
	/**
	 * One element of a consumption list, nested two levels inside SSPConsumptionDC. Its
	 * ListOfElements parent has its own create method.
	 */
	public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement(){
		return new SSPConsumptionDC.ListOfElements.Element();
	}
	
	public INT64UDC createINT64UDC(){
		return new INT64UDC();
	}
	
	/**
	 * SSPDocumentType is also the value type that createDocument wraps under the Document element
	 * name.
	 */
	public SSPDocumentType createSSPDocumentType(){
		return new SSPDocumentType();
	}
	
	public SSPTypesIEC61131DC createSSPTypesIEC61131DC(){
		return new SSPTypesIEC61131DC();
	}
	
	/**
	 * Creates the root-element class of this package, the one marshalled as
	 * LNS_VAR_ACCESS_TREE_COMPILERFORMAT_CONTENT.
	 */
	public LNSVARACCESSTREECOMPILERFORMATCONTENT createLNSVARACCESSTREECOMPILERFORMATCONTENT(){
		return new LNSVARACCESSTREECOMPILERFORMATCONTENT();
	}
	
	public INT32SDC createINT32SDC(){
		return new INT32SDC();
	}
	
	public SSPIDTypeDH createSSPIDTypeDH(){
		return new SSPIDTypeDH();
	}
	
	public INT8SST createINT8SST(){
		return new INT8SST();
	}
	
	public SSPDocumentContentType createSSPDocumentContentType(){
		return new SSPDocumentContentType();
	}
	
	public BlockInfoTypeDH createBlockInfoTypeDH(){
		return new BlockInfoTypeDH();
	}
	
	public INT64SST createINT64SST(){
		return new INT64SST();
	}
	
	public SSPDocumentHeaderType createSSPDocumentHeaderType(){
		return new SSPDocumentHeaderType();
	}
	
	public SSPDocumentInfoDH createSSPDocumentInfoDH(){
		return new SSPDocumentInfoDH();
	}
	
	public SSPDocumentContentAnyType createSSPDocumentContentAnyType(){
		return new SSPDocumentContentAnyType();
	}
	
	public DocListTypeDC createDocListTypeDC(){
		return new DocListTypeDC();
	}
	
	/**
	 * Production counterpart of createSSPConsumptionDCListOfElementsElement, with the same
	 * two-level nesting inside SSPProductionDC.
	 */
	public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement(){
		return new SSPProductionDC.ListOfElements.Element();
	}
	
	public TBOOLDC createTBOOLDC(){
		return new TBOOLDC();
	}
	
	public SSPTSSPIDDC createSSPTSSPIDDC(){
		return new SSPTSSPIDDC();
	}
	
	public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent(){
		return new SSPDocRefContentDC.SSPCHID.AnyContent();
	}
	
	public SSPElementDC createSSPElementDC(){
		return new SSPElementDC();
	}
	
	/**
	 * SSPCHID exists as two distinct nested classes, one inside SSPDocRefDC and one inside
	 * SSPDocRefContentDC. The two method names keep them apart.
	 */
	public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID(){
		return new SSPDocRefDC.SSPCHID();
	}
	
	public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID(){
		return new SSPDocRefContentDC.SSPCHID();
	}
	
	public INT8UDC createINT8UDC(){
		return new INT8UDC();
	}
	
	public INT16UFS createINT16UFS(){
		return new INT16UFS();
	}
	
	public SSPConsumptionDC createSSPConsumptionDC(){
		return new SSPConsumptionDC();
	}
	
	public INT64UST createINT64UST(){
		return new INT64UST();
	}
	
	public SSPIDTypeDC createSSPIDTypeDC(){
		return new SSPIDTypeDC();
	}
	
	public SSPProductionListDC createSSPProductionListDC(){
		return new SSPProductionListDC();
	}
	
	public INT64SFS createINT64SFS(){
		return new INT64SFS();
	}
	
	/**
	 * Like the other basic-type creators, this one returns the object exactly as its constructor
	 * leaves it.
	 */
	public INT8SDC createINT8SDC(){
		return new INT8SDC();
	}
	
	@XmlElementDecl(namespace = "", name = "Document")
	public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value){
		// The null scope marks the declaration as global rather than local to an enclosing type.
		// The declared type SSPDocumentType.class tells JAXB which binding to use for the value.
		return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
	}
}
