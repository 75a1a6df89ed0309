/*
 * Converts a VIS file document into binary. The Object-typed generateBinSpecificContent hook casts
 * to SSPDocumentType and writes two length-prefixed structures: one holds the trimmed file name,
 * the other the file content decoded from hex text. Block ids and versions for both come from a
 * properties file loaded into structTypes in each constructor. Endianness and alignment are
 * applied to the serializer before writing, while channel and fsst appear only in the getConvParam
 * string.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.vis.file.ObjectFactory;
import com.dravera.ssp.xmlmodel.vis.file.VISFile;

import java.util.Iterator;
import java.util.List;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo( usage = UsageInfo.Use.ENTRYPOINT )
@OwnVersionInfo( majorVersion = "0", minorVersion = "1", revisionNr = "$Revision: 89219 $", revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_VIS_FILE.java $")
@SupportedVersionInfo( majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1" )
@DocumentTypeInfo( documentType = "ssp.platform.sw_domain::vis.doctype.file.v1" )
public class XML2BIN_VIS_FILE extends XML2BIN_ConverterBase
{
	private final int endianess;
	private final int alignment;
	private final int channel;
	private final String fsst;
	/**
	 * Filled in each constructor by BlockInfo.loadBlockInfos for the names in structTypeNames, and
	 * later looked up by those names with the entries cast to BlockInfo.
	 */
	private java.util.HashMap structTypes = new java.util.HashMap();
	private final String propertiesFileName = "vis.properties";
	private final String[] structTypeNames = {
		"SSP_STRUCT_TYPE_ID_VIS_FILE_NAME",
		"SSP_STRUCT_TYPE_ID_VIS_FILE_CONTENT",
	};

	/**
	 * Does the same setup as the constructor below, which also passes a validation flag to the
	 * base class.
	 */
	public XML2BIN_VIS_FILE( int endianess, int alignment, int channel, String fsst )
	{
		super( ObjectFactory.class.getPackage() );
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos( propertiesFileName, structTypes, structTypeNames );
	}

	public XML2BIN_VIS_FILE( int endianess, int alignment, int channel, String fsst, boolean validation )
	{
		super( validation, ObjectFactory.class.getPackage() );
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos( propertiesFileName, structTypes, structTypeNames );
	}

	@Override
	public byte[] convertFile( String fileName )
	{
		return super.convertFile( fileName );
	}

	/**
	 * Alignment and endianness are set before anything is written, so both structures use them.
	 */
	protected void generateBinSpecificContent( SSPDocumentType docType )
	{
		m_serializer.setAlignment( alignment );
		m_serializer.setEndianes( endianess );
		// Assumes the document's any-content is a VISFile; any other type raises
		// ClassCastException.
		VISFile vf = ( VISFile ) docType.getDocumentContent().getDocumentContentAny().getAny();

		label start_l = new label( m_serializer );
		m_serializer.set_INT32ULabel( start_l );

		m_serializer.write_SSP_ID( ( ( BlockInfo ) structTypes.get( "SSP_STRUCT_TYPE_ID_VIS_FILE_NAME" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) structTypes.get( "SSP_STRUCT_TYPE_ID_VIS_FILE_NAME" ) ).getVersion() );
		String s = vf.getVISFileName().getValue().trim();
		m_serializer.write_String0Term( s.length(), s );

		// Padding to alignment comes before the size label is resolved, closing the name structure
		// before the content structure starts.
		m_serializer.adjustIndex( alignment );
		start_l.resolveLabelAsSize();

		start_l = new label( m_serializer );
		m_serializer.set_INT32ULabel( start_l );

		m_serializer.write_SSP_ID( ( ( BlockInfo ) structTypes.get( "SSP_STRUCT_TYPE_ID_VIS_FILE_CONTENT" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) structTypes.get( "SSP_STRUCT_TYPE_ID_VIS_FILE_CONTENT" ) ).getVersion() );

		writeFileContent( vf.getVISFileContent() );

		m_serializer.adjustIndex( alignment );
		start_l.resolveLabelAsSize();
	}

	/**
	 * Sets a 32-bit label, writes the decoded bytes of every list item in order, then resolves the
	 * label with the summed byte count. For example, items "0A FF" and "10" give 3 bytes, so 3 is
	 * written.
	 */
	private void writeFileContent( List<StringDC> list ) throws XML2BIN_execption
	{
		label start_l = new label( m_serializer );
		m_serializer.set_INT32ULabel( start_l );
		long lcnt = 0;
		StringDC current;

		for( Iterator<StringDC> i = list.iterator(); i.hasNext(); )
		{
			current = i.next();
			lcnt += writeHexBytes( current.getValue() );
		}

		start_l.resolveLabelAsValue( lcnt, SerializerTypes.INT32U );
	}

	/**
	 * Decodes hex text at two digits per byte, in upper or lower case, skipping space, tab, CR and
	 * LF between bytes, and returns how many bytes it wrote.
	 */
	private long writeHexBytes( String byteRep ) throws XML2BIN_execption
	{
		long writeCnt = 0;
		int write, index = 0;
		char current;

		while( index < byteRep.length() )
		{
			write = -1;
			current = byteRep.charAt( index );

			switch( current )
			{
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					// The first digit becomes the high nibble; for example, 'C' gives 12<<4 = 192.
					write = ( current - '0' ) << 4;
					break;

				case 'A':
				case 'B':
				case 'C':
				case 'D':
				case 'E':
				case 'F':
					write = ( current - 'A' + 10 ) << 4;
					break;

				case 'a':
				case 'b':
				case 'c':
				case 'd':
				case 'e':
				case 'f':
					write = ( current - 'a' + 10 ) << 4;
					break;

				// Whitespace leaves write at -1, so nothing is emitted and the scan moves on.
				case ' ':
				case '\n':
				case '\r':
				case '\t':
					break;

				default:
					throw new XML2BIN_execption( "Unexpected character in document content" );
			}

			++index;

			if( write != -1 )
			{
				// A trailing unpaired digit, such as the last character of "ABC", ends the text
				// without its second digit and is rejected.
				if( ( index < byteRep.length() ) )
				{
					current = byteRep.charAt( index );

					switch( current )
					{
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							// The second digit adds the low nibble, so "C3" gives 192+3 = 195,
							// written as one unsigned byte.
							write += ( current - '0' );
							break;

						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							write += ( current - 'A' + 10 );
							break;

						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							write += ( current - 'a' + 10 );
							break;

						// Whitespace is allowed only between bytes, so a pair split by it, such as
						// "C 3", is rejected.
						case ' ':
						case '\n':
						case '\r':
						case '\t':
							// missing second digit
							throw new XML2BIN_execption( "Second digit of a byte missed" );

						default:
							throw new XML2BIN_execption( "Unexpected character in document content" );
					}

					m_serializer.write_INT8U( write );
					++index;
					++writeCnt;
				}
				else
				{
					// missing second digit
					throw new XML2BIN_execption( "Second digit of a byte missed" );
				}
			}
		}

		return writeCnt;
	}


	/**
	 * Casts the Object-typed hook's argument to SSPDocumentType and delegates to the overload
	 * above.
	 */
	@Override
	protected void generateBinSpecificContent( Object docType )
	{
		generateBinSpecificContent( (SSPDocumentType) docType );
	}

	@Override
	protected
	String getConvParam()
	{
		// Builds a ';'-terminated key=value string from the four constructor settings, e.g.
		// endianes=1;alignment=4;channel=0;fsst=x; for those values.
		StringBuilder builder = new StringBuilder();
		builder.append( "endianes=" ).append( endianess ).append( ';' );
		builder.append( "alignment=" ).append( alignment ).append( ';' );
		builder.append( "channel=" ).append( channel ).append( ';' );
		builder.append( "fsst=" ).append( fsst ).append( ';' );

		return builder.toString();
	}

	@Override
	protected
	XML2Binary getConverter()
	{
		return this;
	}

}
