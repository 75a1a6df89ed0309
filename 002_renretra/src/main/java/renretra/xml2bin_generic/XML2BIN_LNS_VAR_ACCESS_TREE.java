/*
 * Converts a variable access tree document into binary. It sets the serializer's alignment and
 * endianness, reserves a 32-bit size label, writes the configuration ID bytes and then walks the
 * node tree depth first. Each node reserves its own size label before its fields and resolves it
 * only after its whole subtree, so the labels nest the way the nodes do. Every write goes through
 * the serializer inherited from the base class, so the order of calls is the byte order of the
 * output.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.LNSVARACCESSTREEDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.ObjectFactory;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSNODENAMELIST.TNodeNameListEntry;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat.TDVARACCESSNODETYPE;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.List;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

@UsageInfo(usage=Use.NOENTRYPOINT)
@OwnVersionInfo(	majorVersion = "0", 
							minorVersion = "3",
							revisionNr = "$Revision: 102306 $",
							revisionAuthor = "$Author: jdoe $",
							revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
							revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_LNS_VAR_ACCESS_TREE.java $")
@SupportedVersionInfo(	majorSupVersion = "0",
							 					lowerVersionBoundary="3",
							 					upperVersionBoundary="3")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::lns.varaccess.tree.v1")
public class  XML2BIN_LNS_VAR_ACCESS_TREE
extends 
	XML2BIN_ConverterBase  {

	/**
	 * Fixed at construction. Only endianness and alignment drive the serializer; all four values
	 * appear in the conversion parameter string.
	 */
	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;

	/**
	 * Same as the other constructor, with validation turned off.
	 */
	public XML2BIN_LNS_VAR_ACCESS_TREE(int endianes, int  alignment,int  channel,String fsst){
		super(false,true,ObjectFactory.class.getPackage());
		
		this.endianes=endianes;
		this.alignment=alignment;
		this.channel=channel;
		this.fsst=fsst;
		
	}

  /**
   * validate is passed straight to the base class; the fields are only read later, during
   * generation.
   */
  public  XML2BIN_LNS_VAR_ACCESS_TREE(int endianes, int  alignment,int  channel,String fsst,boolean validate){
    super(validate,true,ObjectFactory.class.getPackage());
    
    this.endianes=endianes;
    this.alignment=alignment;
    this.channel=channel;
    this.fsst=fsst;
    
  }

  @Override
  public  byte[] convertFile(String filename) {
    return super.convertFile(filename);
  }

  
	protected   void generateBinSpecificContent(SSPDocumentType sspDoc) {
		LNSVARACCESSTREEDESTFORMATCONTENT content;
		
    // These are set before any write, because the label and ID bytes that follow are laid out with
    // these settings.
    m_serializer.setAlignment(this.alignment);
    m_serializer.setEndianes(this.endianes);
		//Cast to the corresponding class
		content=((LNSVARACCESSTREEDESTFORMATCONTENT)((Object)sspDoc.getDocumentContent().getDocumentContentAny().getAny()));
		//create size label and write it
		label sizeLabel=new label(m_serializer);
		// The label is reserved here and filled only at the end, once the whole tree has been
		// written behind it.
		m_serializer.set_INT32ULabel(sizeLabel);
		
		//write the LNS ID
		m_serializer.write_ByteArr(content.getLNSConfigID().getValue());
		//start the iteration and write the node tree
		writeNode(content.getTVarAccessRootNode());
		
		// After resolving, the settings are applied again and the index is aligned, so whatever
		// follows this document starts on an alignment boundary.
		sizeLabel.resolveLabelAsSize();
    m_serializer.setAlignment(this.alignment);
    m_serializer.setEndianes(this.endianes);
    m_serializer.adjustIndex(this.alignment);
	}
	

	/**
	 * Writes one node and then, by recursion, each of its subnodes, so a tree of depth n uses n
	 * nested calls. The field order is size label, hierarchy level, optional name list, validity
	 * flag, optional variable data, dynamic flag with optional range data, subnode count, then
	 * subnodes.
	 */
	private void writeNode(TDVARACCESSNODETYPE node)
	{
	  label sizeLabel=new label(m_serializer);
	  m_serializer.set_INT32ULabel(sizeLabel);
	  
	  m_serializer.write_INT32U(node.getU32HierarchyLevel());
	  
	  // With no name list, nothing at all is written here, not even a zero count.
	  if(node.getTNodeNameList()!=null){
	  // The count comes from the document field, not from the list size; the loop below writes
	  // however many entries the list holds.
	  m_serializer.write_INT32U(node.getTNodeNameList().getU32NameCount());
	  List<TNodeNameListEntry> list=node.getTNodeNameList().getTNodeNameListEntry();
    String name;
	  for(TNodeNameListEntry entry:list)
	  {
	    m_serializer.write_INT32U(entry.getU32NameLength());
	    name=entry.getSzNodeName();
	    // An empty name writes only its length word and no string bytes.
	    if(name.length()>0)
	    {
	      m_serializer.write_String0Term(entry.getSzNodeName().length(),entry.getSzNodeName());
	    }
	  }
	  }
	  
	  // The flag mirrors the document's validity even when variable data is absent: with
	  // valid=true and no data, the flag is 1 but the next block is skipped.
	  if(node.isBVariableDataValid())
	  {
	    m_serializer.write_TBOOL(1);
	  }else
	  {
	    m_serializer.write_TBOOL(0);
	  }
	    
    
	  if(node.getTVariableData()!=null&&node.isBVariableDataValid())
	  {
	    if(node.getTVariableData().isBAccessInfoIsNextBrowseLnsEncodedId())
	    {
	      m_serializer.write_TBOOL(1);
	    }else
	    {
	      m_serializer.write_TBOOL(0);
	    }
	    
	    m_serializer.write_INT32U(node.getTVariableData().getU32AccessInfoLength());
	    // A null or empty access info array writes nothing, while the length word above is still
	    // written from its own field.
	    if(node.getTVariableData().getAu8AccessInformation()!=null&&node.getTVariableData().getAu8AccessInformation().length>0) {
	    	m_serializer.write_ByteArr(node.getTVariableData().getAu8AccessInformation());
	    }		    
	    m_serializer.write_INT32U(node.getTVariableData().getEVariableType());
	    m_serializer.write_INT32U(node.getTVariableData().getEVariableAccessMode());	    
	  }
	  
	  // The data block needs both conditions; a dynamic node without dynamic data writes only a 0
	  // flag.
	  if(node.getTDynamicData()!=null&&node.isBIsDynamicNode())
	  {
	    m_serializer.write_TBOOL(1);
	    m_serializer.write_INT8U(node.getTDynamicData().getU8CalculationDirective());
	    m_serializer.write_INT32U(node.getTDynamicData().getU32RangeMin());
	    m_serializer.write_INT32U(node.getTDynamicData().getU32RangeMax());
	  }else
	  {
	    m_serializer.write_TBOOL(0);
	  }
	  
	  //only write subnode list if there are subnodes included
	  m_serializer.write_INT32U(node.getU32SubNodeCount());
	  // The count above is always written; with no list, or an empty one, no subnodes follow it.
	  if(node.getTVarAccessSubNodeList()!=null)
	  {
	    if(!node.getTVarAccessSubNodeList().getTVarAccessSubNodeListEntry().isEmpty())
	    {
	      List<TVarAccessSubNodeListEntry> countlist=node.getTVarAccessSubNodeList().getTVarAccessSubNodeListEntry();
	      for(TVarAccessSubNodeListEntry entry:countlist)
	      {
	        writeNode(entry.getTSubNode());
	      }
	    }
	  }
	  
	  // This is resolved after the recursion, so it is filled only once all descendants have been
	  // written.
	  sizeLabel.resolveLabelAsSize();
	}
  @Override
  protected void generateBinSpecificContent(Object sspDocument)
  {
    // Casts to the document type; any other object fails with ClassCastException.
    generateBinSpecificContent((SSPDocumentType)sspDocument);
  }

  @Override
  protected String getConvParam()
  {
    // With endianes=1, alignment=4, channel=0 and fsst "x", this yields
    // "endianes=1;alignment=4;channel=0;fsst=x;".
    return "endianes="+this.endianes+";" +
              "alignment="+this.alignment+";" +
              "channel="+this.channel+";" +
              "fsst="+this.fsst+";";
  }

  @Override
	protected XML2Binary getConverter() {
		// The converter itself serves as the XML2Binary instance.
		return this;
	}
}
