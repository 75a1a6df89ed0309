/*
 * Converts a variable access tree document into its destination format. transformContent copies
 * the configuration ID, converts the root node at hierarchy level 1 and stores the result as the
 * content of the target document. convertNode recurses through the sub-node lists, passing the
 * level plus one to each child. It hands name lists, variable data and dynamic data to their own
 * converters. Size fields are written as 0, and counts are filled from the entries actually
 * copied.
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

@UsageInfo(usage = Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType = TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion = "0", minorVersion = "3", revisionNr = "$Revision: 89219 $", revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_LNS_VAR_ACCESS_TREE_TRANSFORM.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "3", upperVersionBoundary = "3")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::lns.varaccess.tree.v1")
public class LnsVarAccessTreeTransform extends AbstractXmlTransform {

	/**
	 * The source and destination packages come from their JAXB ObjectFactory classes. They go to
	 * the base class together with the relative path of the destination schema.
	 */
	private final static Package sourcePackage = ObjectFactory.class.getPackage();
	private final static Package destPackage = com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.ObjectFactory.class.getPackage();
	private final static String schemaPath = "../../../renretra/xsd_ssp/xsd_ssp_Documents/LNS_VAR_ACCESS_TREE_DESTFORMAT.xsd";

	public LnsVarAccessTreeTransform(final boolean validateSchema) {
		super(sourcePackage, destPackage, schemaPath, validateSchema);
	}

	/**
	 * Leaves schema validation to the base class default.
	 */
	public LnsVarAccessTreeTransform() {
		super(sourcePackage, destPackage, schemaPath);
	}

	@Override
	public void transformContent(final SSPDocumentType doc, final SSPDocumentContentType to) {

		// The content is cast straight to the source tree type, so a document with any other
		// content type fails here with ClassCastException.
		final LNSVARACCESSTREECONTENT source = ((LNSVARACCESSTREECONTENT) doc.getDocumentContent().getDocumentContentAny().getAny());
		final LNSVARACCESSTREEDESTFORMATCONTENT dest = new LNSVARACCESSTREEDESTFORMATCONTENT();

		// set config id
		final SSPTSSPIDDC configId = new SSPTSSPIDDC();
		configId.setFsst(source.getLNSConfigID().getFsst());
		configId.setValue(source.getLNSConfigID().getValue());
		dest.setLNSConfigID(configId);

		// set content size
		dest.setU32OverallContentSize(0);

		// The destination root starts out empty, and convertNode writes the converted fields into
		// it in place.
		final TDVARACCESSNODETYPE destNode = new TDVARACCESSNODETYPE();
		// convert root node
		convertNode(source.getTVarAccessRootNode(), destNode, 1);

		dest.setTVarAccessRootNode(destNode);

		final SSPDocumentContentAnyType any = new SSPDocumentContentAnyType();
		any.setAny(dest);

		to.setDocumentContentAny(any);
	}

	/**
	 * Converts one node and, through recursion, its whole subtree. hierarchyLevel is 1 for the
	 * root, so a root with children and grandchildren yields levels 1, 2 and 3. The node size is
	 * set to 0 and never computed.
	 */
	private void convertNode(final TVARACCESSNODETYPE source, final TDVARACCESSNODETYPE dest, final int hierarchyLevel) {

		// set node size
		dest.setU32NodeSize(0);

		// set node hierarchy lvl
		dest.setU32HierarchyLevel(hierarchyLevel);

		// convert node name list
		if (source.getTNodeNameList() != null) {
			final TDLNSNODENAMELIST list = new TDLNSNODENAMELIST();
			convertNodeNameList(source.getTNodeNameList(), list);
			dest.setTNodeNameList(list);
		}

		// convert access data
		if (source.getBVariableDataValid().isValue()) {
			// Variable data is copied only when the valid flag is set. If the flag is set but the
			// data element is absent, the flag stays true and no data is attached.
			dest.setBVariableDataValid(true);
			if (source.getTVariableData() != null) {
				// convert variable data
				final TDLNSVARIABLEDATA destData = new TDLNSVARIABLEDATA();
				convertVariableData(source.getTVariableData(), destData);
				dest.setTVariableData(destData);
			}
		}
		else {
			dest.setBVariableDataValid(false);
		}

		// convert dynamic data
		if ((source.getTDynamicData() != null) && (source.getBIsDynamicNode().isValue())) {
			// Dynamic data needs both the element and the dynamic flag. When either is missing,
			// the node is marked as not dynamic.
			dest.setBIsDynamicNode(true);
			if (source.getTDynamicData() != null) {
				// convert dynamic data
				final TDLNSDYNAMICDATA destDynamicData = new TDLNSDYNAMICDATA();
				convertDynamicData(source.getTDynamicData(), destDynamicData);
				dest.setTDynamicData(destDynamicData);
			}
		}
		else {
			dest.setBIsDynamicNode(false);
		}

		// convert sub node list
		boolean subNodesExist = false;
		// A missing list, a null entry list and an empty entry list are all handled alike. No
		// sub-node list is attached, and the count falls back to 0 below.
		if ((source.getTVarAccessSubNodeList() != null) && (source.getTVarAccessSubNodeList().getTVarAccessSubNodeListEntry() != null)
				&& (!source.getTVarAccessSubNodeList().getTVarAccessSubNodeListEntry().isEmpty())) {
			long count = 0;
			final Iterator<TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry> iterator = source.getTVarAccessSubNodeList().getTVarAccessSubNodeListEntry().iterator();
			final TDLNSVARACCESSSUBNODELIST list = new TDLNSVARACCESSSUBNODELIST();
			TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry destEntry;
			TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry entry;
			while (iterator.hasNext()) {
				entry = iterator.next();
				destEntry = new TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry();
				// The empty child node is attached to the entry before recursion, so convertNode
				// fills the object that the entry already holds.
				destEntry.setTSubNode(new TDVARACCESSNODETYPE());
				// Each child is converted one level deeper than its parent, so recursion depth
				// equals tree depth.
				convertNode(entry.getTSubNode(), destEntry.getTSubNode(), hierarchyLevel + 1);
				list.getTVarAccessSubNodeListEntry().add(destEntry);
				count++;
			}
			dest.setTVarAccessSubNodeList(list);
			// The count is the number of entries converted, for example 3 for three sub-nodes.
			dest.setU32SubNodeCount(count);
			subNodesExist = true;
		}
		if (!subNodesExist) {
			dest.setU32SubNodeCount(0);
		}
	}

	/**
	 * Copies each name together with its String.length, the number of UTF-16 chars, so "Motor"
	 * gives 5. The name count is set only when there is at least one entry; for an empty source
	 * list the destination stays empty and its count is left unset.
	 */
	private void convertNodeNameList(final TLNSNODENAMELIST source, final TDLNSNODENAMELIST dest) {
		long count = 0;
		if ((source.getTNodeNameListEntry() != null) && (dest != null) && (!source.getTNodeNameListEntry().isEmpty())) {
			for (final Iterator<TLNSNODENAMELIST.TNodeNameListEntry> iter = source.getTNodeNameListEntry().iterator(); iter.hasNext();) {
				final TLNSNODENAMELIST.TNodeNameListEntry entry = iter.next();
				final TDLNSNODENAMELIST.TNodeNameListEntry destEntry = new TDLNSNODENAMELIST.TNodeNameListEntry();
				// set name
				destEntry.setSzNodeName(entry.getSzNodeName().getValue());
				// set name length
				destEntry.setU32NameLength(entry.getSzNodeName().getValue().length());
				dest.getTNodeNameListEntry().add(destEntry);
				count++;
			}
			dest.setU32NameCount(count);
		}
	}

	private void convertVariableData(final TLNSVARIABLEDATA source, final TDLNSVARIABLEDATA dest) {
		// Access data is copied only when the access information bytes exist and are non-empty.
		// Otherwise the destination object stays empty, but convertNode still attaches it to the
		// node.
		if ((source.getAu8AccessInformation() != null) && (source.getAu8AccessInformation().getValue().length > 0)) {
			// set access info
			dest.setAu8AccessInformation(source.getAu8AccessInformation().getValue());
			// set access info length
			dest.setU32AccessInfoLength(source.getAu8AccessInformation().getValue().length);
			// set next browse
			dest.setBAccessInfoIsNextBrowseLnsEncodedId(source.getBAccessInfoIsNextBrowseLnsEncodedId().isValue());
			// set access mode
			dest.setEVariableAccessMode(convertAccessMode(source.getEVariableAccessMode()));
			// set data type
			dest.setEVariableType(convertDataType(source.getEVariableType()));
		}
	}

	/**
	 * Copies the calculation directive and both range bounds one to one, without checking them.
	 */
	private void convertDynamicData(final TLNSDYNAMICDATA source, final TDLNSDYNAMICDATA dest) {
		// set Calculation directive
		dest.setU8CalculationDirective(source.getU8CalculationDirective().getValue());
		// set range max
		dest.setU32RangeMax(source.getU32RangeMax().getValue());
		// set range min
		dest.setU32RangeMin(source.getU32RangeMin().getValue());
	}

	/**
	 * The encoded number is the enum constant's ordinal, its position in the declaration, so
	 * reordering the enum constants changes the output.
	 */
	private long convertAccessMode(final TLNSVARIABLEACCESSMODE value) {
		final long defVal = -1;
		return value.ordinal();
	}

	/**
	 * Uses the same ordinal encoding as convertAccessMode, applied to the wrapped type value.
	 */
	private long convertDataType(final SSPTypesIEC61131DC value) {
		final long defVal = -1;
		return (value.getValue().ordinal());
	}

	@Override
	public IXMLTransform findTransform() {
		return this;
	}

	@Override
	public void reset() {
	}

}
