/*
 * Gives JAXB a factory for each class it may need when binding the LNS variable access tree
 * destination format and the SSP core document and basic types that this format uses. When a JAXB
 * context is built for this package, it reads this registry. On unmarshalling, it builds objects
 * through these methods. The root content object holds a config ID, a size and a root
 * TDVARACCESSNODETYPE, and each sub-node list entry holds one more TDVARACCESSNODETYPE. Every
 * create method except createDocument just returns a new instance from the no-argument
 * constructor. No call order is needed, and the only shared state is one constant element name.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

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
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB instantiates the registry through this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Nested types are built through their static nested constructors, and the method name joins
     * the outer and inner class names. A new entry goes into the name list through
     * getTNodeNameListEntry().add(entry), since the list has no setter. u32NameCount is a separate
     * stored field and does not change when entries are added.
     */
    public TDLNSNODENAMELIST.TNodeNameListEntry createTDLNSNODENAMELISTTNodeNameListEntry() {
        return new TDLNSNODENAMELIST.TNodeNameListEntry();
    }

    /**
     * Core types from other packages are listed here too, so this package's context can bind the
     * nested production list elements that its documents may contain.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * TDLNSVARIABLEDATA writes its byte array as hexBinary text through HexBinaryAdapter, with two
     * hex digits per byte, so a 3-byte array becomes six characters. u32AccessInfoLength is stored
     * on its own and is not derived from the array length.
     */
    public TDLNSVARIABLEDATA createTDLNSVARIABLEDATA() {
        return new TDLNSVARIABLEDATA();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Each entry in this list wraps one TDVARACCESSNODETYPE, and that is how the tree holds
     * further nodes below the root node.
     */
    public TDLNSVARACCESSSUBNODELIST createTDLNSVARACCESSSUBNODELIST() {
        return new TDLNSVARACCESSSUBNODELIST();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * A fresh entry starts with tSubNode null, although the field is declared required. Give it a
     * node with setTSubNode before the entry is written.
     */
    public TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry createTDLNSVARACCESSSUBNODELISTTVarAccessSubNodeListEntry() {
        return new TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry();
    }

    public TDLNSNODENAMELIST createTDLNSNODENAMELIST() {
        return new TDLNSNODENAMELIST();
    }

    public LNSVARACCESSTREEDESTFORMATCONTENT createLNSVARACCESSTREEDESTFORMATCONTENT() {
        return new LNSVARACCESSTREEDESTFORMATCONTENT();
    }

    /**
     * Both the content root and every sub-node list entry refer to this node type, so one factory
     * method serves every level of the tree.
     */
    public TDVARACCESSNODETYPE createTDVARACCESSNODETYPE() {
        return new TDVARACCESSNODETYPE();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * TDLNSDYNAMICDATA stores its unsignedByte directive in a short, because values 128 to 255 do
     * not fit a Java byte. Its two unsignedInt range bounds are stored in longs.
     */
    public TDLNSDYNAMICDATA createTDLNSDYNAMICDATA() {
        return new TDLNSDYNAMICDATA();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Production and consumption lists, with their nested element types, come from the core basic
     * types. This registry covers both the list classes and their ListOfElements.Element entries.
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The wrapper pairs the Document QName with the declared type. A null scope marks the
        // element as global rather than local to an enclosing type. The value is stored in the
        // wrapper as given.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
