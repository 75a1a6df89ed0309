/*
 * Converts a VIS configuration document into a binary image for one channel. The constructors
 * store the serializer settings and load the struct type IDs and versions into idMap. The base
 * class then calls generateBinSpecificContent, which writes the config header and two project IDs
 * and leaves labels for the block size and the list count. Those labels are patched once
 * writeFileRefs has written one block per file reference. The conversion fails unless every file
 * has an ID for the channel and exactly one file is marked as main DLL.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.vis.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.vis.config.VISConfig;
import com.dravera.ssp.xmlmodel.vis.config.VISFileRefListType;
import com.dravera.ssp.xmlmodel.vis.config.VISFileRefType;

import java.util.HashMap;
import java.util.List;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0",minorVersion="1",revisionNr="$Revision: 89219 $",revisionAuthor="$Author: jdoe $",revisionDate="$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $",revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_VIS_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion="0",lowerVersionBoundary="1",upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::vis.doctype.config.v1")
public class XML2BIN_VIS_CONFIG extends XML2BIN_ConverterBase {

	
    /**
     * Byte order and alignment passed to the serializer at the start of every conversion.
     */
    private final        int    endianes,alignment;
    /**
     * Only the SSPCHID entry whose chid equals this value supplies a file's document ID.
     */
    private final int    channelId;
    private final String fsst;

    /**
     * Filled by BlockInfo.loadBlockInfos from the idNames keys, and read later with casts to
     * BlockInfo.
     */
    private HashMap idMap = new HashMap();
    private final String propertiesFile = "vis.properties";
    private final String[] idNames      = {"SSP_STRUCT_TYPE_ID_VIS_CONFIG","SSP_STRUCT_TYPE_ID_VIS_FILE_REF"};
	
    /**
     * Both constructors must load idMap, since later lookups by struct name cast the result to
     * BlockInfo.
     */
    public XML2BIN_VIS_CONFIG(int endianes, int alignment, int channelId,
			 String fsst) {
    	super(ObjectFactory.class.getPackage());
        this.endianes    = endianes;
        this.alignment   = alignment;
        this.channelId   = channelId;
        this.fsst        = fsst;
        BlockInfo.loadBlockInfos(propertiesFile, idMap, idNames);
	}

	/**
	 * Same as the other constructor, but passes withDTD to the base class.
	 */
	public XML2BIN_VIS_CONFIG(int endianes, int alignment, int channelId,
			 String fsst, boolean withDTD) {
    	super(withDTD, ObjectFactory.class.getPackage());
        this.endianes    = endianes;
        this.alignment   = alignment;
        this.channelId   = channelId;
        this.fsst        = fsst;
        BlockInfo.loadBlockInfos(propertiesFile, idMap, idNames);
	}


    /**
     * Delegates unchanged to the base conversion.
     */
    @Override
    public byte [] convertFile(String fileName){
       return super.convertFile(fileName);
    }

	protected void generateBinSpecificContent(SSPDocumentType doc) {
		
    	m_serializer.setAlignment(this.alignment);
    	m_serializer.setEndianes(this.endianes);
    	
    	// The cast assumes the document content is a VISConfig; any other content throws
    	// ClassCastException.
    	VISConfig config = (VISConfig)doc.getDocumentContent().getDocumentContentAny().getAny();
    	
    	label l1;
    	label l2;
    	
    	// write vis_config struct (fixed part)
    	// USPACE
		l1 = new label(m_serializer);
		m_serializer.set_INT32ULabel(l1);			// patch label for storing the block size (USPACE)

		m_serializer.write_SSP_ID(((BlockInfo)(this.idMap.get("SSP_STRUCT_TYPE_ID_VIS_CONFIG"))).getId());	// Struct type ID (VIS_CONFIG)
		m_serializer.write_INT32U(((BlockInfo)(this.idMap.get("SSP_STRUCT_TYPE_ID_VIS_CONFIG"))).getVersion());	// version
		
		// write document ids
		m_serializer.write_SSP_ID(config.getVISVisProjectLogicalId().getSSPIDMD5().getValue());
		m_serializer.write_SSP_ID(config.getVISVisProjectPhysicalId().getSSPIDMD5().getValue());
		

		// write list of files
		l2 = new label(m_serializer);
		m_serializer.set_INT32ULabel(l2);			// patch label for storing the number of entries in the list
		// Pads the output to the configured alignment before the header's size label is resolved.
		m_serializer.adjustIndex(this.alignment);

		// write USPACE "size" (= Block size) value
		l1.resolveLabelAsSize();

		//write number of list entries 
		l2.resolveLabelAsValue(this.writeFileRefs(config.getVISFileRefList()), SerializerTypes.INT32U);
	}
	
	
	private long writeFileRefs(VISFileRefListType fileRefListType) throws XML2BIN_execption {
		label l1;
		long listCount=0;
		int nMainDlls=0;
		for (VISFileRefType fileRef : (List<VISFileRefType>) (List) fileRefListType.getVISFileRef()) {
			
	    	// write vis_file_ref struct (fixed part)
	    	// USPACE
			l1 = new label(m_serializer);
			m_serializer.set_INT32ULabel(l1);			// patch label for storing the size
	
			m_serializer.write_SSP_ID(((BlockInfo)(this.idMap.get("SSP_STRUCT_TYPE_ID_VIS_FILE_REF"))).getId());	// Struct type ID (VIS_FILE_REF)
			m_serializer.write_INT32U(((BlockInfo)(this.idMap.get("SSP_STRUCT_TYPE_ID_VIS_FILE_REF"))).getVersion());	// version
			
			// now find the correct doc ID for the channel
			boolean docIdFound = false;
			// The break makes the first entry with a matching channel win, so later duplicates are
			// ignored.
			for (SSPCHID chId : (List<SSPCHID>) (List) fileRef.getVISFileDocId().getSSPCHID()) {
				if (chId.getChid()==this.channelId){
					docIdFound = true;
					// write correct file id
					m_serializer.write_SSP_ID(chId.getSSPIDMD5().getValue());
					// This counter only rises on a match, and a miss throws, so on return it
					// equals the number of list entries.
					++listCount;
					break;
				}
				
			}
			if (!docIdFound){
				throw new XML2BIN_execption("No doc ref ID found for document");
			}
			m_serializer.write_INT32U(fileRef.getVISFileSize().getValue());
			m_serializer.write_TBOOL(fileRef.getVISIsMainDll().getValue());
			// Any nonzero flag counts as main DLL.
			if (fileRef.getVISIsMainDll().getValue() != 0){
				++nMainDlls;
			}
			String s=fileRef.getVISFileName().getValue().trim();
			// The name is trimmed first, and the trimmed length is passed with it.
			m_serializer.write_String0Term(s.length(), s);
	
			m_serializer.adjustIndex(this.alignment);
			// write USPACE "size" (= Block size) value
			l1.resolveLabelAsSize();
		}
		
		// The check runs only after every block is written, so a failure comes after partial
		// output. For example, three files with one flagged return 3, while two flagged throw.
		if (nMainDlls == 0){
			throw new XML2BIN_execption("No file marked as main DLL");
		}else{
			if (nMainDlls > 1){
				throw new XML2BIN_execption("More than one file marked as main DLL");
			}
		}
		return listCount;
    }
	
	@Override
	protected void generateBinSpecificContent(Object root) {
		// A root that is not an SSPDocumentType throws ClassCastException here.
		this.generateBinSpecificContent((SSPDocumentType)root);
	}

	@Override
	protected String getConvParam() {
    	// For example, endianes 1, alignment 4, channel 2 and fsst "x" give
    	// "endianes=1;alignment=4;channel=2;fsst=x;".
    	return ("endianes="+this.endianes+";")+
		   ("alignment="+this.alignment+";")+
		   ("channel="+this.channelId+";")+
		   ("fsst="+this.fsst+";");
	}

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
