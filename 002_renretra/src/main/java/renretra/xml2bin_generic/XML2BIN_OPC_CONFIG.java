/*
 * Converts an OPC configuration document into a binary list of document IDs. After setting
 * endianness and alignment and reserving a size label, it writes the MD5-based SSP ID of every
 * SSPCHID entry of every document in the table of documents, in list order, and then resolves the
 * label. The constructors also load block info for blockNames into idMap from the properties file.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.opc.config.OPCConfig;
import com.dravera.ssp.xmlmodel.opc.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.HashMap;
import java.util.List;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=Use.ENTRYPOINT)
@OwnVersionInfo(	majorVersion = "0", 
		  minorVersion = "1",
		  revisionNr = "$Revision: 102306 $",
		  revisionAuthor = "$Author: jdoe $",
		  revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
		  revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_OPC_CONFIG.java $")
@SupportedVersionInfo(	majorSupVersion = "0",
                        lowerVersionBoundary="1",
                        upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::opc.config.v1")
public class  XML2BIN_OPC_CONFIG
extends 
	XML2BIN_ConverterBase  {

	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
    /**
     * Loaded from propertiesFile in both constructors, with the single name in blockNames.
     */
    private HashMap<String,BlockInfo> idMap=new HashMap();
    private final String propertiesFile="opc.properties";
    //Array which should contain all the TIDs which are necessary for the OPC
    private final String blockNames[] = {"OPC_TID_SSPDOCUMENT_CONFIG"};	
	

	public XML2BIN_OPC_CONFIG(int endianes, int  alignment,int  channel,String fsst){
        super(ObjectFactory.class.getPackage());
		this.endianes=endianes;
		this.alignment=alignment;
		this.channel=channel;
		this.fsst=fsst;
		
                BlockInfo.loadBlockInfos(propertiesFile,idMap,blockNames);
	}
        
    public XML2BIN_OPC_CONFIG(int endianes, int  alignment,int  channel,String fsst,boolean validate){
       super(validate,ObjectFactory.class.getPackage());
	        
		this.endianes=endianes;
		this.alignment=alignment;
		this.channel=channel;
		this.fsst=fsst;
		
                BlockInfo.loadBlockInfos(propertiesFile,idMap,blockNames);
               }
        

	@Override
	public    byte[] convertFile(String filename) {
		return super.convertFile(filename);
	}	

	protected   void generateBinSpecificContent(SSPDocumentType sspDoc) {
		OPCConfig content;
		
        m_serializer.setAlignment(this.alignment);
        m_serializer.setEndianes(this.endianes);
		// Casts directly to OPCConfig; content of another type fails with ClassCastException.
		content=((OPCConfig)(sspDoc.getDocumentContent().getDocumentContentAny().getAny()));
		//create size label and write it
		label sizeLabel=new label(m_serializer);
		m_serializer.set_INT32ULabel(sizeLabel);

		//Write the table of documents
		List<SSPDocRefDC> doclist=content.getTableOfDocuments().getTDocumentID();
		int count=doclist.size();
		// An empty table of documents aborts with XML2BIN_execption before anything past the size
		// label is written.
		if(count<1)
		{
		  throw new XML2BIN_execption("OPC: No documents in TOC");
		}
		
		// No count or separator is written, so the IDs follow one another directly. Two documents
		// with two and one SSPCHID entries give three IDs, and a document with no entries
		// contributes nothing.
		for(int i=0;i<count;i++) {
			SSPDocRefDC sspdoc = doclist.get(i);
			for(int j=0;j<sspdoc.getSSPCHID().size();j++) {
				SSPDocRefDC.SSPCHID SSPCHID = sspdoc.getSSPCHID().get(j);
				m_serializer.write_SSP_ID(SSPCHID.getSSPIDMD5().getValue());			
			}
			
		}
		    
	    
	    
		// Resolved last, after all IDs, so it is filled once the end of the list is known.
		sizeLabel.resolveLabelAsSize();
	}
  @Override
  protected void generateBinSpecificContent(Object sspDocument)
  {
    generateBinSpecificContent((SSPDocumentType)sspDocument);
  }

  @Override
  protected String getConvParam()
  {
    // For example, endianes=0, alignment=8, channel=2 and fsst "y" give
    // "endianes=0;alignment=8;channel=2;fsst=y;".
    return "endianes="+this.endianes+";" +
              "alignment="+this.alignment+";" +
              "channel="+this.channel+";" +
              "fsst="+this.fsst+";";
  }

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
