/*
 * Converts the parsed variable-access tree content of a document into the destination-format
 * object model by copying the config ID and walking the node tree recursively. transformContent
 * takes the source content from the document's any slot and builds the destination content. It
 * hands the root node to convertNode at hierarchy level 1, and convertNode fills each destination
 * node, recursing into subnodes with the level raised by one. Name lists, variable data and
 * dynamic data go through separate helpers, and enum-valued fields are written as their ordinal
 * numbers. The class keeps no per-document fields, so reset does nothing and findTransform returns
 * the same instance.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.LNSVARACCESSTREECONTENT;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.ObjectFactory;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSDYNAMICDATA;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSNODENAMELIST;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSVARACCESSSUBNODELIST;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSVARIABLEACCESSMODE;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSVARIABLEDATA;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TVARACCESSNODETYPE;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.LNSVARACCESSTREEDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSDYNAMICDATA;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSNODENAMELIST;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSVARACCESSSUBNODELIST;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSVARIABLEDATA;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDVARACCESSNODETYPE;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo.TransformerType;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.Iterator;

/**
 * Converts the LNS_VAR_ACCESS_TREE document into the LNS_VAR_ACCESS_TREE_DESTFORMAT document
 * 
 */
@TransformerInfo(
		TransformerClassType = TransformerType.TRANS2CONV
)
@OwnVersionInfo(
		majorVersion = "0",
		minorVersion = "3",
		revisionNr = "$Revision: 89219 $",
		revisionAuthor = "$Author: jdoe $",
		revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $",
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_LNS_VAR_ACCESS_TREE_TRANSFORM.java $")
@SupportedVersionInfo(
		majorSupVersion = "0",
		lowerVersionBoundary = "3",
		upperVersionBoundary = "3")
@DocumentTypeInfo(
		documentType = "ssp.platform.sw_domain::lns.varaccess.tree.v1"
)
@UsageInfo(
		usage = Use.ENTRYPOINT
)
public class Xml2BinLnsVarAccessTreeTransform extends AbstractXmlTransform {
	/** The package of the objects used to parse the document */
	private static final Package varAccessTreePackage = ObjectFactory.class.getPackage();

	/** The package of the objects used to generate the dest format document */
	private static final Package destFormatPackage = com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.ObjectFactory.class.getPackage();

	/** The file path of the schema */
	private static final String schemaPath = "../../../renretra/xsd_ssp/xsd_ssp_Documents/LNS_VAR_ACCESS_TREE_DESTFORMAT.xsd";
	
	/**
	 * Passes the source and destination model packages, the schema path and the
	 * createDestinationDir flag on to the base class.
	 */
	public Xml2BinLnsVarAccessTreeTransform(boolean createDestinationDir) {
		super(varAccessTreePackage, destFormatPackage, schemaPath, createDestinationDir);
	}

	/**
	 * Same as the other constructor but leaves the destination-directory choice to the base class
	 * overload.
	 */
	public Xml2BinLnsVarAccessTreeTransform() {
		super(varAccessTreePackage, destFormatPackage, schemaPath);
	}

	@Override
	public void transformContent(final SSPDocumentType originSSPDoc, final SSPDocumentContentType destSSPDocContent) {
		// The cast requires the any content to be LNSVARACCESSTREECONTENT; any other type throws
		// ClassCastException, and a missing content element in the chain throws
		// NullPointerException.
		LNSVARACCESSTREECONTENT varAccessTreeContent = (LNSVARACCESSTREECONTENT) originSSPDoc.getDocumentContent().getDocumentContentAny().getAny();
		
		LNSVARACCESSTREEDESTFORMATCONTENT destFormatContent = new LNSVARACCESSTREEDESTFORMATCONTENT();
		// A new SSPTSSPIDDC receives the fsst and value fields one by one, so the destination
		// holds its own ID object rather than the source one.
		SSPTSSPIDDC configId = new SSPTSSPIDDC();
		configId.setFsst(varAccessTreeContent.getLNSConfigID().getFsst());
		configId.setValue(varAccessTreeContent.getLNSConfigID().getValue());
		destFormatContent.setLNSConfigID(configId);
		// The overall content size is written as 0, and nothing in this class sets it again
		// afterwards.
		destFormatContent.setU32OverallContentSize(0);
		
		TDVARACCESSNODETYPE destFormatRootNode = new TDVARACCESSNODETYPE();
		TVARACCESSNODETYPE	variableAccessRootNode = varAccessTreeContent.getTVarAccessRootNode();
		// The root starts at hierarchy level 1, so its children get 2 and their children get 3.
		convertNode(variableAccessRootNode, destFormatRootNode, 1);
		destFormatContent.setTVarAccessRootNode(destFormatRootNode);
		
		// The destination content must be wrapped in an any-type container before it can be
		// attached to the destination document content.
		SSPDocumentContentAnyType destSspDocContentAnyType = new SSPDocumentContentAnyType();
		destSspDocContentAnyType.setAny(destFormatContent);
		destSSPDocContent.setDocumentContentAny(destSspDocContentAnyType);
	}

	/**
	 * Fills destFormatNode in place, so the caller must create it first; the node size is always
	 * written as 0.
	 */
	private void convertNode(final TVARACCESSNODETYPE variableAccessNode, final TDVARACCESSNODETYPE destFormatNode, final int hierarchyLevel) {
		int destFormatNodeSize = 0;
		destFormatNode.setU32NodeSize(destFormatNodeSize);
		destFormatNode.setU32HierarchyLevel(hierarchyLevel);
		
		// Without a source name list, the destination name list stays unset instead of being set
		// to an empty list.
		if (variableAccessNode.getTNodeNameList() != null) {
			TDLNSNODENAMELIST nodeNameList = new TDLNSNODENAMELIST();
			convertNodeNameList(variableAccessNode.getTNodeNameList(), nodeNameList);
			destFormatNode.setTNodeNameList(nodeNameList);
		}
		
		// The valid flag must be present or this throws NullPointerException; when it is false,
		// any variable data in the source is dropped.
		if (variableAccessNode.getBVariableDataValid().isValue()) {
			destFormatNode.setBVariableDataValid(true);
			if (variableAccessNode.getTVariableData() != null) {
				TDLNSVARIABLEDATA variableData = new TDLNSVARIABLEDATA();
				convertVariableData(variableAccessNode.getTVariableData(), variableData);
				destFormatNode.setTVariableData(variableData);
			}
		} else {
			destFormatNode.setBVariableDataValid(false);
		}
		
		// The dynamic flag becomes true only when dynamic data exists and the source flag is true;
		// because && short-circuits, the flag object is not read when dynamic data is null.
		if (variableAccessNode.getTDynamicData() != null && variableAccessNode.getBIsDynamicNode().isValue()) {
			destFormatNode.setBIsDynamicNode(true);
			if (variableAccessNode.getTDynamicData() != null) {
				TDLNSDYNAMICDATA dynamicData = new TDLNSDYNAMICDATA();
				convertDynamicData(variableAccessNode.getTDynamicData(), dynamicData);
				destFormatNode.setTDynamicData(dynamicData);
			}
		} else {
			destFormatNode.setBIsDynamicNode(false);
		}
				
		boolean hasAtLeastOneSubnode = false;
		// Subnodes are processed only when the list object, its entry list and at least one entry
		// all exist.
		if (variableAccessNode.getTVarAccessSubNodeList() != null && variableAccessNode.getTVarAccessSubNodeList().getTVarAccessSubNodeListEntry() != null && !variableAccessNode.getTVarAccessSubNodeList().getTVarAccessSubNodeListEntry().isEmpty()) {
			int subnodeCount = 0;
			Iterator<TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry> subNodeListIterator = variableAccessNode.getTVarAccessSubNodeList().getTVarAccessSubNodeListEntry().iterator();
			TDLNSVARACCESSSUBNODELIST destFormatSubNodeList = new TDLNSVARACCESSSUBNODELIST();
			while (subNodeListIterator.hasNext()) {	
				TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry varAccessSubNodeListEntry = subNodeListIterator.next();
				com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry destFormatSubNodeListEntry = new com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry();
								
				// Recursive call
				TVARACCESSNODETYPE	variableAccessSubNode = varAccessSubNodeListEntry.getTSubNode();
				// The empty destination subnode is attached to the entry first and then filled by
				// the recursive call through the getter, so both refer to the same object.
				destFormatSubNodeListEntry.setTSubNode(new TDVARACCESSNODETYPE());
				// Each tree level adds one stack frame, so recursion depth equals the depth of the
				// source tree.
				convertNode(variableAccessSubNode, destFormatSubNodeListEntry.getTSubNode(), (hierarchyLevel + 1));
				destFormatSubNodeList.getTVarAccessSubNodeListEntry().add(destFormatSubNodeListEntry);
				subnodeCount++;
			}
			destFormatNode.setTVarAccessSubNodeList(destFormatSubNodeList);
			// The count equals the number of entries converted, for example three entries give a
			// count of 3.
			destFormatNode.setU32SubNodeCount(subnodeCount);
			hasAtLeastOneSubnode = true;
		}

		// Covers an absent or empty subnode list: the count is written as 0 and no destination
		// subnode list is set.
		if (!hasAtLeastOneSubnode) {
			destFormatNode.setU32SubNodeCount(0);
		}
		
	}

	/**
	 * Copies each name entry and sets the name count only when entries exist and the destination
	 * list is non-null; otherwise the count is left unset.
	 */
	private void convertNodeNameList(TLNSNODENAMELIST nodeNameList, final TDLNSNODENAMELIST destFormatNodeNameList) {
		long nodeNameCount = 0;
		if (nodeNameList.getTNodeNameListEntry() != null && !nodeNameList.getTNodeNameListEntry().isEmpty() && destFormatNodeNameList != null) {
			for (TLNSNODENAMELIST.TNodeNameListEntry nodeNameListEntry : nodeNameList.getTNodeNameListEntry()) {
				com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSNODENAMELIST.TNodeNameListEntry destFormatNodeNameListEntry = new com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSNODENAMELIST.TNodeNameListEntry();
				destFormatNodeNameListEntry.setSzNodeName(nodeNameListEntry.getSzNodeName().getValue());
				// length() counts UTF-16 code units, so "Motor" gives 5 whatever byte encoding is
				// used later.
				destFormatNodeNameListEntry.setU32NameLength(nodeNameListEntry.getSzNodeName().getValue().length());
				
				destFormatNodeNameList.getTNodeNameListEntry().add(destFormatNodeNameListEntry);
				nodeNameCount++;
			}
			destFormatNodeNameList.setU32NameCount(nodeNameCount);
		}
	}

	private void convertVariableData(TLNSVARIABLEDATA variableData, TDLNSVARIABLEDATA destFormatVariableData) {
		// Everything, including access mode and type, is copied only when the access information
		// is present and non-empty; otherwise all destination fields stay unset.
		if (variableData.getAu8AccessInformation() != null && variableData.getAu8AccessInformation().getValue().length > 0) {
			destFormatVariableData.setAu8AccessInformation(variableData.getAu8AccessInformation().getValue());
			// The length comes from the same byte array that is stored, so the two values agree.
			destFormatVariableData.setU32AccessInfoLength(variableData.getAu8AccessInformation().getValue().length);
			destFormatVariableData.setBAccessInfoIsNextBrowseLnsEncodedId(variableData.getBAccessInfoIsNextBrowseLnsEncodedId().isValue());
			// The access-mode enum is stored as its ordinal number.
			destFormatVariableData.setEVariableAccessMode(convertAccessMode(variableData.getEVariableAccessMode()));
			
			final long datatype = convertDataType(variableData.getEVariableType());
			destFormatVariableData.setEVariableType(datatype);
		}
	}
	
	/**
	 * Copies the calculation directive and the range bounds; each source wrapper must be non-null
	 * or getValue throws NullPointerException.
	 */
	private void convertDynamicData(TLNSDYNAMICDATA variableDataDynamic, TDLNSDYNAMICDATA destFormatVariableDataDynamic) {
		destFormatVariableDataDynamic.setU8CalculationDirective(variableDataDynamic.getU8CalculationDirective().getValue());
		destFormatVariableDataDynamic.setU32RangeMax(variableDataDynamic.getU32RangeMax().getValue());
		destFormatVariableDataDynamic.setU32RangeMin(variableDataDynamic.getU32RangeMin().getValue());
	}

	/**
	 * ordinal() follows the declaration order of the enum constants, so the first constant becomes
	 * 0 and reordering the enum changes the output numbers.
	 */
	private long convertAccessMode(TLNSVARIABLEACCESSMODE readWrite) {
		return readWrite.ordinal();
	}
	
	/**
	 * Converts the datatype
	 * @param type the IEC 61131 datatype
	 * @return the ordinal of the datatype
	 */
	private long convertDataType(SSPTypesIEC61131DC type) {
		// Unwraps the IEC 61131 enum value and returns its declaration-order position, so
		// reordering that enum also changes the output.
		return type.getValue().ordinal();
	}

	/**
	 * The transform serves itself, so callers get this same instance back.
	 */
	@Override
	public IXMLTransform findTransform() {
		return this;
	}

	/**
	 * No per-document state is kept between transforms, so there is nothing to clear.
	 */
	@Override
	public void reset() {
		// Nothing
	}

}
