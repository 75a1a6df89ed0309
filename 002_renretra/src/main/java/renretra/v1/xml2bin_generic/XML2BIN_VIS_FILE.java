/*
 * Converts a VisFile XML document, whose content is a list of strings of hexadecimal text, into
 * one binary block of raw bytes. The constructors store the byte order, alignment, channel and
 * fsst settings, and load the struct ID and version from vis.properties into propertyIds.
 * generateBinSpecificContent writes a 32-bit size placeholder and the struct ID and version.
 * writeFileContent then writes a byte count followed by the bytes that writeHexBytes decodes from
 * each string. Finally the block is padded to the alignment and its size filled in. channel and
 * fsst only appear in the getConvParam string.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.vis.file.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.vis.file.VisFile;

import java.util.HashMap;
import java.util.List;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "0", 
	revisionNr = "$Revision: 44897 $", 
	revisionAuthor = "$Author: jdoe $", 
	revisionDate = "$Date: 2009-06-09 09:46:11 +0100 (Tue, 09 Jun 2009) $", 
	revisionUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R6_0c_70_visu/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_VIS_FILE.java $")
@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::vis.doctype.file.v1")
public class XML2BIN_VIS_FILE extends XML2BIN_ConverterBase {
	
	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	
	/**
	 * Filled by loadBlockInfos in the constructor; the value under the single key in idNames is
	 * read back as a BlockInfo.
	 */
	private HashMap propertyIds = new HashMap();
	
	private final String propertiesFile = "vis.properties";
	
	private final String[] idNames = {"SSP_STRUCT_TYPE_ID_VIS_FILE_CONTENT"};
	
	public XML2BIN_VIS_FILE(int endianes, int alignment, int channel, String fsst) {
		super(ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(propertiesFile, propertyIds, idNames);
	}
	
	public XML2BIN_VIS_FILE(int endianes, int alignment, int channel, String applSoftId, boolean jUnitTest) {
		super(jUnitTest, ObjectFactory.class.getPackage());
		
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
	
	/**
	 * Decodes pairs of hex digits, in upper or lower case, into bytes written one at a time, and
	 * returns how many were written. Whitespace is skipped only between pairs: "0A ff" writes 10
	 * and 255 and returns 2, while "0 A" or a trailing lone digit throws. An empty string returns
	 * 0.
	 */
	private long writeHexBytes(String fileContentLine) throws XML2BIN_execption {
		long bytesWritten = 0;
		int i = 0;
		while (i < fileContentLine.length()) {
			int byteValue = -1;
			// First byte
			switch (fileContentLine.charAt(i)) {
			case '0': case '1': case '2': case '3': case '4':
			case '5': case '6': case '7': case '8': case '9':
				// High nibble: '7' gives 7*16 = 112, and 'C' gives (2+10)*16 = 192.
				byteValue = (fileContentLine.charAt(i) - '0') * 16;
				break;
				
			case 'A': case 'B': case 'C': case 'D': case 'E': case 'F':
				byteValue = (fileContentLine.charAt(i) - 'A' + 10) * 16;
				break;

			case 'a': case 'b': case 'c': case 'd': case 'e': case 'f':
				byteValue = (fileContentLine.charAt(i) - 'a' + 10) * 16;
				break;
				
			// byteValue stays -1 here, which tells the check after the switch that no pair was
			// started.
			case ' ': case '\n': case '\r': case '\t':
				// Whitespace can be skipped
				break;

			default:
				throw new XML2BIN_execption("Unexpected character in document content");
			}
			
			i++;
			
			if (byteValue != -1) {
				// A high digit at the very end of the string has no partner; pairs never span two
				// strings because each string is parsed on its own.
				if (i >= fileContentLine.length()) {
					throw new XML2BIN_execption("Second digit of a byte missed");
				}
				
				// Second byte
				switch (fileContentLine.charAt(i)) {
				case '0': case '1': case '2': case '3': case '4':
				case '5': case '6': case '7': case '8': case '9':
					// Low nibble is added to the high one: "C3" gives 192 + 3 = 195, always within
					// 0..255.
					byteValue += (fileContentLine.charAt(i) - '0');
					break;
					
				case 'A': case 'B': case 'C': case 'D': case 'E': case 'F':
					byteValue += (fileContentLine.charAt(i) - 'A' + 10);
					break;
	
				case 'a': case 'b': case 'c': case 'd': case 'e': case 'f':
					byteValue += (fileContentLine.charAt(i) - 'a' + 10);
					break;
					
				case ' ': case '\n': case '\r': case '\t':
					throw new XML2BIN_execption("Second digit of a byte missed");
	
				default:
					throw new XML2BIN_execption("Unexpected character in document content");
				}
				
				m_serializer.write_INT8U(byteValue);
				bytesWritten++;
				i++;
			}
		}
		
		return bytesWritten;
	}

	private void writeFileContent(List fileContent) throws XML2BIN_execption {
		// The count slot is reserved before the bytes and resolved afterwards with the total
		// across all strings, e.g. strings "0102" and "ff" give 3.
		label listSizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(listSizeLabel);
		
		long listSize = 0;
		
		for (Object stringDC : fileContent) {
			listSize += writeHexBytes(((StringDC)stringDC).getValue());
		}
		
		listSizeLabel.resolveLabelAsValue(listSize, SerializerTypes.INT32U);
	}

	@Override
	protected void generateBinSpecificContent(Object xmlDocument) {
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		SSPDocumentType sspDocument = (SSPDocumentType)xmlDocument;
		VisFile visFile = (VisFile)sspDocument.getDocumentContent().getDocumentContentAny().getAny();
		
		label blockSizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(blockSizeLabel);
		m_serializer.write_SSP_ID(((BlockInfo)propertyIds.get("SSP_STRUCT_TYPE_ID_VIS_FILE_CONTENT")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyIds.get("SSP_STRUCT_TYPE_ID_VIS_FILE_CONTENT")).getVersion());
		
		writeFileContent(visFile.getFileContent());
		
		// Padding comes before the size is resolved, so the block size covers the padded end.
		m_serializer.adjustIndex(alignment);
		blockSizeLabel.resolveLabelAsSize();
	}

}
