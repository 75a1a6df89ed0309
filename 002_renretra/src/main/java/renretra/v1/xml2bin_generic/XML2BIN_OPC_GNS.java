/*
 * Serializes a GNS namespace configuration into a binary block whose payload is INI-style text:
 * the sections [OPCConfiguration], [GlobalNSEntityIds], [Namespace] and [Options], each line
 * ending in CRLF. generateBinSpecificContent writes the block id and version, then writeContent
 * emits the sections in a fixed order. Length fields are first written as zero placeholders and
 * their positions remembered; the serializer later seeks back to them, overwrites them in place
 * and returns to the end. writeNamespaceNodes walks the node tree recursively and shares the
 * inTaskBlock and taskDepth fields across its calls to rename nodes under TASK: nodes, removing
 * each written node from the document's lists.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.opc.gns.DynamicInfo;
import com.dravera.ssp.xmlmodel.v1.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v1.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v1.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v1.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.v1.opc.gns.ObjectFactory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "0", revisionNr = "$Revision: 139628 $", revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2019-05-09 14:59:16 +0200 (Do, 09 Mai 2019) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v1/xml2bin_generic/XML2BIN_OPC_GNS.java $")
@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::opc.gns.v1")
public class XML2BIN_OPC_GNS extends XML2BIN_ConverterBase
{
	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	/**
	 * Filled by BlockInfo.loadBlockInfos from opc.properties in each constructor, then read under
	 * the OPC_TID_SSPDOCUMENT_GNS name to get the block's id and version.
	 */
	private HashMap tidMap=new HashMap();

	private final String propertiesFile="opc.properties";
	private final String[] tidNames={"OPC_TID_SSPDOCUMENT_GNS"};
	
	/**
	 * Set while writeNamespaceNodes is inside a TASK: node, and taskDepth holds that node's
	 * nesting level; both persist across recursive calls and are reset at the start of each
	 * conversion.
	 */
	private boolean inTaskBlock;
	private int taskDepth;
    
    public XML2BIN_OPC_GNS(int endianes, int alignment, int channel, String fsst)
	{
    	super(ObjectFactory.class.getPackage());
    	this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		inTaskBlock=false;
		taskDepth=0;
		
		// Must run before any conversion, because generateBinSpecificContent reads the GNS block
		// id and version from the loaded map.
		BlockInfo.loadBlockInfos(propertiesFile,tidMap,tidNames);
	}

	/**
	 * Same as the first constructor, but passes setListening on to the base converter.
	 */
	public XML2BIN_OPC_GNS(int endianes, int alignment, int channel, String fsst, boolean setListening)
	{
		super(setListening, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		inTaskBlock=false;
		taskDepth=0;
		
		BlockInfo.loadBlockInfos(propertiesFile,tidMap,tidNames);
	}

	@Override
	public byte[] convertFile (String input)
	{
		return super.convertFile(input);
	}

	/**
	 * Layout: a 32-bit length label, the GNS block's SSP id and version, padding to the alignment,
	 * then the text sections; the label is resolved as a size once all content is written.
	 */
	protected void generateBinSpecificContent(SSPDocumentType doc)
	{
		m_serializer.setAlignment(this.alignment);
		m_serializer.setEndianes(this.endianes);
		GNSConfig documentContent = (GNSConfig)doc.getDocumentContent().getDocumentContentAny().getAny();
		
		//write binFileInfo
        label blockLenLable = new label(m_serializer);
		m_serializer.set_INT32ULabel(blockLenLable);
		
        m_serializer.write_SSP_ID(((BlockInfo)tidMap.get("OPC_TID_SSPDOCUMENT_GNS")).getId());
        m_serializer.write_INT32U(((BlockInfo)tidMap.get("OPC_TID_SSPDOCUMENT_GNS")).getVersion());
        
        m_serializer.adjustIndex(this.alignment);
		// Marks the first payload byte after the padding; the outer Length value counts from here
		// to the end of [Options].
		int dataStart = m_serializer.getIndex();
		
		// The flag is an instance field, so clearing it here keeps a task block left open by an
		// earlier conversion from affecting this one.
		inTaskBlock=false;
		int opcConfigAdventPos = writeContent(documentContent);
		int dataEnd = m_serializer.getIndex();
		// Seeks back to the [OPCConfiguration] Length placeholder; %08X always gives eight hex
		// digits for an int, so the new line has the same byte count and exactly overwrites the
		// placeholder, e.g. 300 payload bytes give Length=0x0000012C. The index is then restored
		// to dataEnd.
		m_serializer.setIndex(opcConfigAdventPos);
		String s = "Length=" + String.format("0x%08X", new Object[]{Integer.valueOf(dataEnd - dataStart)}) + "\r\n";
		System.out.println(s);
		writeString(s);
		m_serializer.setIndex(dataEnd);
		blockLenLable.resolveLabelAsSize();
	}

	/**
	 * Only the [OPCConfiguration] Length position is returned, because it is patched after every
	 * section has been written.
	 */
	private int writeContent(GNSConfig opcConf)
	{
		int opcConfigAdventPos = writeOpcConfiguration(opcConf);
		writeGlobalNsEntityIds(opcConf);
		writeNamespace(opcConf);
		writeOptions(opcConf);
		return opcConfigAdventPos;
	}

	private void writeGlobalNsEntityIds(GNSConfig opcConf)
	{
		// Entries holds the entity count in eight-digit hex; each entity i then gets five keys
		// prefixed "i_", e.g. 0_NamespaceRef and 0_LNSConfigIDMD5, with MD5 byte arrays rendered
		// by toHex.
		writeString("[GlobalNSEntityIds]\r\n");
		List entities = opcConf.getGlobalNameservice().getEntityInfo();
		String entries = "Entries=" + String.format("0x%08X", new Object[]{Integer.valueOf(entities.size())}) + "\r\n";
		writeString(entries);
		int i = 0;
		for(Iterator entityIterator = entities.iterator(); entityIterator.hasNext();)
		{
			GlobalNS.EntityInfo entity = (GlobalNS.EntityInfo)entityIterator.next();
			String prefix = String.format("%d", new Object[]{Integer.valueOf(i)}) + "_";
			writeString(prefix + "NamespaceRef=" + entity.getNamespaceRef().getValue() + "\r\n");
			String md5 = toHex(entity.getLNSConfigID().getValue());
			writeString(prefix + "LNSConfigIDMD5=" + md5 + "\r\n");
			writeString(prefix + "LNSAddressName=" + entity.getLNSAddress().getSSPIDName().getValue() + "\r\n");
			writeString(prefix + "LNSAddressAlgorithm=" + entity.getLNSAddress().getSSPIDAlgorithm().getValue() + "\r\n");
			writeString(prefix + "LNSAddressMD5=" + 
					toHex(entity.getLNSAddress().getSSPIDMD5().getValue()) + "\r\n");
			i++;
		}
	}

	private int writeOpcConfiguration(GNSConfig opcConf)
	{
		writeString("[OPCConfiguration]\r\n");
		// Position of the Length placeholder, which generateBinSpecificContent overwrites with the
		// total payload length.
		int lengthAdventPos = m_serializer.getIndex();
		writeString("Length=0x00000000\r\n");
		writeString("Version=1.2.0\r\n");
		return lengthAdventPos;
	}

	private void writeNamespace(GNSConfig config)
	{
		
		String ns = "[Namespace]\r\n";
		try
		{		
			byte[] data = ns.getBytes("US-ASCII");
			this.m_serializer.write_ByteArr(data);
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// Length counts the bytes from just after "Root=" to the section end; a null namespace
		// leaves that span empty, so Length is rewritten as 0x00000000.
		int namespaceLengthAdventPos = m_serializer.getIndex();
		writeString("Length=0x00000000\r\n");
		writeString("Root=");
		int nsDataAdventPos = m_serializer.getIndex();
		Namespace namespace = config.getNamespace();
		if(namespace!=null)
		{
			List roots = namespace.getNamespaceRoots();
			roots.size();
			for(ListIterator nsIteratorRoot=roots.listIterator();nsIteratorRoot.hasNext();)
			{
				NamespaceNode nodeRoot = (NamespaceNode)nsIteratorRoot.next();
				writeString(nodeRoot.getNodeName().getValue() + "\r\n");
				List nodes = nodeRoot.getSubNamespaceNode();
				// A root without sub-nodes aborts the conversion; roots are removed from the
				// namespace's list once written.
				if(nodes.size()==0)
				{
					throw new XML2BIN_execption("OPC: No browse elements available");
				}
				writeNamespaceNodes(nodes, 0);
				nsIteratorRoot.remove();
			}
		}
		int namespaceEndPos = m_serializer.getIndex();
		m_serializer.setIndex(namespaceLengthAdventPos);
		writeString("Length=" + String.format("0x%08X", new Object[]{Integer.valueOf(namespaceEndPos - nsDataAdventPos)}) + "\r\n");
		m_serializer.setIndex(namespaceEndPos);
	}

	/**
	 * Writes one line per node, indented by one space per nesting level, so children of a root get
	 * one space. Untyped nodes write their name, or a
	 * "[browseMin..browseMax][accessMin..accessMax]" line if they have DynamicInfo, before their
	 * children; typed nodes write their line after their children. Each node is removed from its
	 * list once written, and an empty list returns at once.
	 */
	private void writeNamespaceNodes(List nodes, int level)
	{
		if(nodes.size()==0)
		{
			return;
		}
		level++;
		String fill = "";
		for (int i = 0; i < level; i++) {
			fill += " ";
		}
		for(ListIterator nsIterator=nodes.listIterator();nsIterator.hasNext();)
		{
			NamespaceNode node = (NamespaceNode)nsIterator.next();
			String name = node.getNodeName().getValue();
			
			if(node.getIEC61131Type()==null)
			{
				DynamicInfo di = node.getDynamicInfo();
				if(di==null) {
					// a 'TASK:' node opens a task block at this level
					if (name.toUpperCase().startsWith("TASK:")) {
						inTaskBlock=true;
						taskDepth=level;
					}
					// direct children of a task node lose their first three characters
					else if (inTaskBlock && (level==taskDepth+1)) {
						// Drops the first three characters; a name shorter than three characters
						// throws StringIndexOutOfBoundsException.
						name=name.substring(3);
					}
					StringDC isNotBrowsable = node.getIsNotBrowsable();
					if(isNotBrowsable!=null) {
						// The value is parsed as an integer, so non-numeric text throws
						// NumberFormatException; any positive value appends the NBW marker.
						if(Integer.valueOf(isNotBrowsable.getValue())>0) {
							name += "\u00c2\u00a7NBW";
						}
					}
					writeString(fill + name + "\r\n");
				}
				else
				{
					writeString(fill + "[" + di.getBrowseRange().getRangeMin().getValue() + ".." + 
							di.getBrowseRange().getRangeMax().getValue() + "][" + 
							di.getAccessRange().getRangeMin().getValue() + ".." + 
							di.getAccessRange().getRangeMax().getValue() + "]" + "\r\n");
				}
			}
			// leave the task block once above its level or at a later non-task sibling
			if(inTaskBlock) {
				// The block stays open for the task's children and for a later 'TASK:' sibling,
				// which opens its own block.
				if(level<taskDepth || (level==taskDepth && !name.toUpperCase().startsWith("TASK:"))) {
					inTaskBlock=false;
				}
			}
			
			writeNamespaceNodes(node.getSubNamespaceNode(), level);
			

			// The typed line is the name or range text, then "'" type ";" service type (defaulting
			// to "1"), then one LNS marker per access string and the NBW marker if not browsable;
			// e.g. name Var with type value T at level 1 gives " Var'T;1".
			if(node.getIEC61131Type()!=null) {
				String iec61131type_hex = node.getIEC61131Type().getValue();
				String serviceType="";
				if(node.getServiceType()==null) {
					serviceType="1";
				}
				else {
					
					serviceType = node.getServiceType().getValue();
				}
				
				String opc_output = "";
				DynamicInfo di = node.getDynamicInfo();

				if(di!=null)
				{
					opc_output = fill + "[" + di.getBrowseRange().getRangeMin().getValue() + ".." + 
							di.getBrowseRange().getRangeMax().getValue() + "][" + 
							di.getAccessRange().getRangeMin().getValue() + ".." + 
							di.getAccessRange().getRangeMax().getValue() + "]" ;
				}
				else
				{ 
					opc_output = fill + name;
				}
				
				opc_output += "'"+iec61131type_hex+";"+serviceType; 
				
				List opcAccessStrings = node.getLNSAccessString();
				for(Iterator accessStringIterator=opcAccessStrings.iterator();accessStringIterator.hasNext();) {
					StringDC accessString = (StringDC)accessStringIterator.next();
					opc_output += "\u00c2\u00a7LNS:"+accessString.getValue();
				}
				
				StringDC isNotBrowsable = node.getIsNotBrowsable();
				if(isNotBrowsable!=null) {
					if(Integer.valueOf(isNotBrowsable.getValue())>0) {
						opc_output += "\u00c2\u00a7NBW";
					}
				}
				
				writeString(opc_output + "\r\n");
			}
			nsIterator.remove();
		}
	}

	/**
	 * EnableArrays is 1 only when Options and EnableArrays are both present and the value is
	 * nonzero; otherwise it is 0.
	 */
	private void writeOptions(GNSConfig opcConf)
	{
		writeString("[Options]\r\n");
		String enableArraysString = "";
		if(opcConf.getOptions() != null 
		&& opcConf.getOptions().getEnableArrays() != null 
		&& opcConf.getOptions().getEnableArrays().getValue()!=0)
		{
			enableArraysString= "1";
		}
		else
		{
			enableArraysString= "0";
		}
		writeString("EnableArrays=" + enableArraysString + "\r\n");
	}

	// upper-case hex string, two digits per byte
	private String toHex(byte[] data)
	{
		String ret = "";
		String s = "";
		for(int i = 0; i < data.length; i++)
		{
			// toHexString sign-extends negative bytes, e.g. -128 gives "ffffff80" and substring(6)
			// keeps "80"; a value below 16, e.g. 5, gives "5" and gets a leading 0.
			s = Integer.toHexString(data[i]);
			if(s.length() > 2)
			{
				s = s.substring(6);
			}
			if(s.length() < 2)
			{
				ret = ret.concat("0");
			}
			ret = ret.concat(s);
		}
		return ret.toUpperCase();
	}

	/**
	 * Cp1252 is a one-byte-per-character encoding, which keeps each Length placeholder and its
	 * replacement the same size; an encoding failure is only printed and the text is not written.
	 */
	private void writeString(String text)
	{
		try
		{
			byte[] data = text.getBytes("Cp1252");
			this.m_serializer.write_ByteArr(data);
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void generateBinSpecificContent(Object jaxbDocument) {
		// Casts to SSPDocumentType, so any other document object throws ClassCastException.
		generateBinSpecificContent((SSPDocumentType)jaxbDocument);
		
	}

	@Override
	protected String getConvParam() {
		// E.g. endianes 1, alignment 4, channel 1, fsst "x" gives
		// "endianes=1;alignment=4;channel=1;fsst=x;".
		return new StringBuilder()
			.append("endianes=").append(this.endianes).append(";")
			.append("alignment=").append(this.alignment).append(";")
			.append("channel=").append(this.channel).append(";")
			.append("fsst=").append(this.fsst).append(";")
		.toString();
	}

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
