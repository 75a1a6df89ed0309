/*
 * Converts a document whose content root is a RIOSIOCONFIGCONTENT into one binary block.
 * convertFile defers to XML2BIN_ConverterBase, and the Object overload of
 * generateBinSpecificContent casts its argument to SSPDocumentType and forwards it to the typed
 * overload. That overload rejects a document whose fsst differs from the converter's own, ignoring
 * case. It then writes a size label, the content object's class name and alignment padding.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.sio.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.sio.config.RIOSIOCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1", 
		revisionNr = "$Revision: 102394 $", revisionAuthor = "$Author: jdoe $", 
		revisionDate = "$Date: 2015-01-07 08:36:05 +0100 (Mi, 07 Jan 2015) $", 
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_SIO_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.sio.config")
public class XML2BIN_RIO_SIO_CONFIG extends XML2BIN_ConverterBase{

	
	private final int endianess;
	private final int	alignment;
	private final int channel;	
	/**
	 * Compared case-insensitively with the document's fsst; a null here or in the document makes
	 * compareToIgnoreCase throw NullPointerException.
	 */
	private final String fsst;
	
	public XML2BIN_RIO_SIO_CONFIG(int endianess, int alignment,
		int channel, String fsst) {
		super(ObjectFactory.class.getPackage());
		
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}
	
	public XML2BIN_RIO_SIO_CONFIG(int endianess, int alignment,
		int channel, String fsst, boolean isLittleEndian) {
		super(isLittleEndian, ObjectFactory.class.getPackage());
		
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}

	
@Override
	public byte[] convertFile(String fileName)
	{
		return super.convertFile(fileName);	
	}
	
	protected void generateBinSpecificContent(SSPDocumentType node) {
		
		RIOSIOCONFIGCONTENT rioNode = (RIOSIOCONFIGCONTENT)node.getDocumentContent().getDocumentContentAny().getAny();
		
		String documentFsst = rioNode.getFsst();
		
		if (documentFsst.compareToIgnoreCase(this.fsst)!=0){
			throw new XML2BIN_execption("fsst tag of converter doesn't match with that of document content root element! conv-tag: " + this.fsst + " doc-tag: " +documentFsst);
		}
		
		m_serializer.setAlignment(this.alignment);
		m_serializer.setEndianes(this.endianess);
				
        label root_label = new label(m_serializer);
        m_serializer.set_INT32ULabel(root_label);
        		
        // The payload is the runtime class name of the content object, with its character count
        // passed as the length; no field value of the document reaches the output.
        m_serializer.write_String(rioNode.getClass().getName().length(), 
        							rioNode.getClass().getName());
		
		m_serializer.setAlignment(this.alignment);
		m_serializer.setEndianes(this.endianess);
		
		// Padding is written before the size label is resolved, so it is the last data of the
		// block.
		m_serializer.adjustIndex(this.alignment);
		
		root_label.resolveLabelAsSize();        
	}

	
	@Override
	protected String getConvParam() {
	
		// Builds key=value pairs, each ending in ';': endianess 1, alignment 4, channel 2, fsst
		// "a" give "endianes=1;alignment=4;channel=2;fsst=a;". channel is used only here, not in
		// the conversion.
		StringBuilder convParm = new StringBuilder();
		
		convParm.append("endianes=");
		convParm.append(this.endianess);
		convParm.append(";");

		convParm.append("alignment=");
		convParm.append(this.alignment);
		convParm.append(";");
		
		convParm.append("channel=");
		convParm.append(this.channel);
		convParm.append(";");		
		
		convParm.append("fsst=");
		convParm.append(this.fsst);
		convParm.append(";");
		
		return convParm.toString();
	}

	
	@Override
	protected XML2Binary getConverter() {
	
		return this;
	}

	@Override
	protected void generateBinSpecificContent(Object compRef) {
		generateBinSpecificContent((SSPDocumentType)compRef);
	}
	
}
