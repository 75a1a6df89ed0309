/*
 * Converts a VisConfig XML document into one binary block for a single channel. The constructors
 * store the byte order, alignment, channel and fsst settings, and load the block's struct ID and
 * version from vis.properties into propertyIds. generateBinSpecificContent writes a 32-bit size
 * placeholder, the struct ID, its version and a counted list of document IDs. It then pads to the
 * alignment and fills in the size. writeDocList picks the ID for the configured channel from each
 * document reference.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.vis.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.vis.config.VisConfig;

import java.util.HashMap;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "0", 
	revisionNr = "$Revision: 74115 $", 
	revisionAuthor = "$Author: asmith $", 
	revisionDate = "$Date: 2011-06-21 10:11:02 +0100 (Tue, 21 Jun 2011) $", 
	revisionUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R6_0c_70_visu/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_VIS_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::vis.doctype.config.v1")
public class XML2BIN_VIS_CONFIG extends XML2BIN_ConverterBase {
	
	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	
	/**
	 * Raw map filled by loadBlockInfos; the value under the single key listed in idNames is read
	 * back as a BlockInfo for the struct ID and version.
	 */
	private HashMap propertyIds = new HashMap();
	
	private static final String propertiesFile = "vis.properties";
	
	private static final String[] idNames = {"SSP_STRUCT_TYPE_ID_VIS_CONFIG"};
	
	public XML2BIN_VIS_CONFIG(int endianes, int alignment, int channel, String applSoftId) {
		super(ObjectFactory.class.getPackage());
		
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = applSoftId;
		BlockInfo.loadBlockInfos(propertiesFile, propertyIds, idNames);
	}
	
	public XML2BIN_VIS_CONFIG(int endianes, int alignment, int channel, String applSoftId, boolean isJUnitTest) {
		super(isJUnitTest, ObjectFactory.class.getPackage());
		
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = applSoftId;
		BlockInfo.loadBlockInfos(propertiesFile, propertyIds, idNames);
	}
	
	@Override
	protected String getConvParam() {
		StringBuilder builder = new StringBuilder();
		
		builder.append("endianes=").append(endianes).append(";");
		builder.append("alignment=").append(alignment).append(";");
		builder.append("channel=").append(channel).append(";");
		builder.append("fsst=").append(fsst).append(";");
		
		return builder.toString();
	}
	
	@Override
	protected XML2Binary getConverter() {
		return this;
	}

	private void writeDocList(DocListTypeDC docList) throws XML2BIN_execption {
		// Reserves an unsigned 32-bit count slot ahead of the IDs; resolveLabelAsValue fills it in
		// once the loop has counted them.
		label listSizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(listSizeLabel);
		
		long listSize = 0;
		
		for (SSPDocRefDC docRef : docList.getTDocumentID()) {
			boolean foundIdForChannel = false;
			// Only the first entry whose chid equals channel is written, so a reference that lists
			// the channel twice still adds one ID; e.g. three matching references give a count of
			// 3, and an empty list gives 0.
			for (SSPDocRefDC.SSPCHID sspChId : docRef.getSSPCHID()) {
				if (sspChId.getChid() == channel) {
					m_serializer.write_SSP_ID(sspChId.getSSPIDMD5().getValue());
					listSize++;
					foundIdForChannel = true;
					break;
				}
			}
			
			// Every reference must supply an ID for the channel, so on success the written count
			// equals the number of references.
			if (!foundIdForChannel) {
				throw new XML2BIN_execption("No doc ref ID found for document");
			}
		}
		
		listSizeLabel.resolveLabelAsValue(listSize, SerializerTypes.INT32U);
	}

	@Override
	protected void generateBinSpecificContent(Object xmlDocument) {
		// Applied before any write so the header and the list use the configured byte order and
		// alignment.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		SSPDocumentType sspDocument = (SSPDocumentType)xmlDocument;
		VisConfig visConfig = (VisConfig)sspDocument.getDocumentContent().getDocumentContentAny().getAny();
		
		label blockSizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(blockSizeLabel);
		m_serializer.write_SSP_ID(((BlockInfo)propertyIds.get("SSP_STRUCT_TYPE_ID_VIS_CONFIG")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyIds.get("SSP_STRUCT_TYPE_ID_VIS_CONFIG")).getVersion());
		
		writeDocList(visConfig.getTDocList());
		
		// Padding comes before the size is resolved, so the block size covers the padded end.
		m_serializer.adjustIndex(alignment);
		blockSizeLabel.resolveLabelAsSize();
	}
	
}
