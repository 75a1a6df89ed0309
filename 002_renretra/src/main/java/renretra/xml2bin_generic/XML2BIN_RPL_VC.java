/*
 * Turns a parsed XML document holding a container of blocks into binary: it picks the block whose
 * channel id and fsst match the constructor arguments and writes it through the inherited
 * m_serializer. Each record written (block, var config, instance data, RAM variable, NV variable,
 * function reference, global reference) is laid out as a size label, an id and version looked up
 * in idMap, its own fields, then padding to the alignment before the size label is resolved. idMap
 * is filled once in the constructor, and every write method reads it. The write methods call each
 * other in the XML's nesting order, so that call order fixes the byte layout.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rpl.vc.ObjectFactory;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIG;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGFUNCTIONREFERENCE;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGGLOBALREFERENCE;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGINSTANCEDATA;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGNVVARIABLE;
import com.dravera.ssp.xmlmodel.rpl.vc.SSPTBLOCKVARCONFIGRAMVARIABLE;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.HashMap;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo (usage=Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1", revisionNr = "$Revision: 102306 $", 
        revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", 
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_VC.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rpl.vc.61131.v1")
public class XML2BIN_RPL_VC extends XML2BIN_ConverterBase
{

	// endianess and alignment are handed to the serializer before any write, and alignment is also
	// used to pad the end of every record.
	private final int endianess;
	private final int alignment;
	// channel and fsst are the two values that decide which block of the container gets written.
	private final int channel;
	private final String fsst;
	// Eight zero bytes that writeBlock writes in the id slots just before and just after the
	// block's access id.
	private final byte [] zeroId = { 0, 0, 0, 0, 0, 0, 0, 0 };
	// Maps each name in idNames to the BlockInfo that supplies its id and version. If
	// loadBlockInfos did not fill a key, get returns null and the getId or getVersion call on it
	// throws NullPointerException.
	private final HashMap idMap = new HashMap();
	private final String propertiesFileName = "rpl.properties";

    /** RPL-ID &lt;-&gt; property key mapping */
    private final String [] idNames = {
                                    "SSP_TBLOCK_ID",
                                    "SSP_TBLOCK_VAR_CONFIG_ID", 
                                    "SSP_TBLOCK_VAR_CONFIG_INSTANCE_DATA_ID", 
                                    "SSP_TBLOCK_VAR_CONFIG_RAM_VARIABLE_ID",
                                    "SSP_TBLOCK_VAR_CONFIG_NV_VARIABLE_ID", 
                                    "SSP_TBLOCK_VAR_CONFIG_FUNCTION_REFERENCE_ID", 
                                    "SSP_TBLOCK_VAR_CONFIG_GLOBAL_REFERENCE_ID" };
    
    
    // The ObjectFactory package is passed to the base class, and the block infos are loaded right
    // away, so the write methods can rely on idMap from then on.
    public XML2BIN_RPL_VC( int endianess, int alignment, int channel, String fsst )
	{
		super( ObjectFactory.class.getPackage() );
		
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
        BlockInfo.loadBlockInfos( propertiesFileName, idMap, idNames );

	}
    // Same as the first constructor, but the enableValidation flag is forwarded to the base class
    // as well.
    public XML2BIN_RPL_VC( int endianess, int alignment, int channel, String fsst, boolean enableValidation )
    {
        super( enableValidation, ObjectFactory.class.getPackage() );
        
        this.endianess = endianess;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
        BlockInfo.loadBlockInfos( propertiesFileName, idMap, idNames );
    }
    
    @Override
	public byte [] convertFile( String fileName )
	{
    	return super.convertFile( fileName );
	}
	
	// The document content is cast straight to the block container, so a document of any other
	// type fails here with ClassCastException. Alignment and endianness are set before the first
	// write, so every value that follows uses them.
	@Override
	protected void generateBinSpecificContent( Object objXml )
	{
		//container is the element which has all information
		SSPTBLOCKCONTAINER ssptblockcontainer = ( SSPTBLOCKCONTAINER ) ((SSPDocumentType) objXml).getDocumentContent().getDocumentContentAny().getAny();

		m_serializer.setAlignment( alignment );
		m_serializer.setEndianes( endianess );
		
		int size = ssptblockcontainer.getSSPTBLOCK().size();
		// The loop stops at the first block that matches both channel and fsst, so later blocks
		// are never checked. For example, with channel 2 and fsst "X" and blocks (chid 1), (chid
		// 2, fsst "X"), (chid 0), only the second block is written and the third raises no error.
		// If no block matches, nothing is written and no exception is thrown.
		for( int i = 0; i <size; i++ )
		{
			SSPTBLOCK ssptblock = ssptblockcontainer.getSSPTBLOCK().get( i );
			if ( ssptblock == null)
			{
				throw new XML2BIN_execption( "no VC block found" );
			}
			// A channel id of zero is rejected even when the block would not have matched, but
			// only for blocks reached before the match.
			if ( ssptblock.getChid() == 0 )
			{
				throw new XML2BIN_execption( "Invalid channel id found: " + ssptblock.getChid() );
			}
			if( ssptblock.getChid() == channel )
			{
				if( ssptblock.getFsst().equals( fsst ) )
				{
					writeBlock( ssptblock );
					break;
				}
			}
		}
		// An empty container is caught only here, after the loop has had nothing to do.
		if ( size == 0 )
		{
			throw new XML2BIN_execption( "no VC block found" );
		}
	}

	// Block layout: size label, type id and version, zero id, the block's MD5 access id, zero id,
	// CRC label, a zero 32-bit value, and then the var config record.
	private void writeBlock(SSPTBLOCK ssptBlock)
	{
		label dataSize = new label( m_serializer );
		m_serializer.set_INT32ULabel( dataSize );
		
		m_serializer.write_SSP_ID( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_ID" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_ID" ) ).getVersion() );
		m_serializer.write_SSP_ID( zeroId );
		m_serializer.write_SSP_ID( ssptBlock.getTAccessID().getSSPIDMD5().getValue() );
		m_serializer.write_SSP_ID( zeroId );
		
		//CRC of ssp blocks
		label crc = new label( m_serializer );
		// The CRC label is bound here but resolved only after the var config has been written,
		// because its value depends on those bytes.
		m_serializer.set_INT32ULabel( crc );
		m_serializer.write_INT32U( 0 );
		// The offset is read after the zero value is written, so the CRC range starts just past it
		// and begins with the var config record.
		int offset = m_serializer.getIndex();
		writeVarConfig( ssptBlock );
		// The CRC covers the bytes from offset up to the current index, which is the whole var
		// config record including its end padding. It is computed before the block's own padding,
		// so that padding is left outside the CRC.
		crc.resolveLabelAsCRC32( offset, m_serializer.getIndex() );
		
		// Padding comes before the size is resolved, at this level and at every other, so the size
		// is taken from the already padded index.
		m_serializer.adjustIndex( alignment );
		dataSize.resolveLabelAsSize();
	}
	
	// Writes the var config header, then the count of instance data records, then each record in
	// list order, so a reader learns the count before the records.
	private void writeVarConfig(SSPTBLOCK ssptBlock)
	{
		SSPTBLOCKVARCONFIG ssptBlockVarConfig = ssptBlock.getSSPTBLOCKVARCONFIG();
		
		label dataSize = new label( m_serializer );
		m_serializer.set_INT32ULabel( dataSize );
		
		m_serializer.write_SSP_ID( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_ID" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_ID" ) ).getVersion() );
		
		int size = ssptBlockVarConfig.getSSPTBLOCKVARCONFIGINSTANCEDATA().size();
		m_serializer.write_INT32U( size );
		for ( int i = 0; i < size; i++ )
		{
			writeInstanceData( ssptBlockVarConfig.getSSPTBLOCKVARCONFIGINSTANCEDATA().get( i ) );
		}
		
		m_serializer.adjustIndex( alignment );
		dataSize.resolveLabelAsSize();
	}
	
	// After the id and version, this writes the instance number and four 32-bit counts in the
	// order RAM, NV, function reference, global reference. The four groups of records then follow
	// in that same order, which keeps each count in step with its records.
	private void writeInstanceData(SSPTBLOCKVARCONFIGINSTANCEDATA ssptBlockVarConfigInstanceData)
	{
		label dataSize = new label( m_serializer );
		m_serializer.set_INT32ULabel( dataSize );
		
		m_serializer.write_SSP_ID( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_INSTANCE_DATA_ID" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_INSTANCE_DATA_ID" ) ).getVersion() );
		m_serializer.write_INT32U( ssptBlockVarConfigInstanceData.getU32InstanceNumber().getValue() );
		
		int ramVariableSize = ssptBlockVarConfigInstanceData.getSSPTBLOCKVARCONFIGRAMVARIABLE().size();
		m_serializer.write_INT32U( ramVariableSize );
		
		int nvVariableSize = ssptBlockVarConfigInstanceData.getSSPTBLOCKVARCONFIGNVVARIABLE().size();
		m_serializer.write_INT32U( nvVariableSize );
		
		int referenceSize = ssptBlockVarConfigInstanceData.getSSPTBLOCKVARCONFIGFUNCTIONREFERENCE().size();
		m_serializer.write_INT32U( referenceSize );
		
		int globalReferenceSize = ssptBlockVarConfigInstanceData.getSSPTBLOCKVARCONFIGGLOBALREFERENCE().size();
		m_serializer.write_INT32U( globalReferenceSize );
		
		SSPTBLOCKVARCONFIGRAMVARIABLE ssptBlockVarConfigRamVariable = null;
		SSPTBLOCKVARCONFIGNVVARIABLE ssptBlockVarConfigNVVariable = null;
		SSPTBLOCKVARCONFIGFUNCTIONREFERENCE ssptBlockVarConfigReference = null;
		SSPTBLOCKVARCONFIGGLOBALREFERENCE ssptBlockVarConfigGlobalReference = null;
		
		// A null entry in any of the four lists stops the conversion with an exception, even when
		// other entries were fine.
		for ( int i = 0; i < ramVariableSize; i++ )
		{
			ssptBlockVarConfigRamVariable = ssptBlockVarConfigInstanceData.getSSPTBLOCKVARCONFIGRAMVARIABLE().get( i );
			if ( ssptBlockVarConfigRamVariable == null )
			{
				throw new XML2BIN_execption( "No Referenz found to configurate a RAM variable in an instance!!" );
			}
			
			writeRamVariable( ssptBlockVarConfigRamVariable );
		}
		
		for ( int i = 0; i < nvVariableSize; i++ )
		{
			ssptBlockVarConfigNVVariable = ssptBlockVarConfigInstanceData.getSSPTBLOCKVARCONFIGNVVARIABLE().get( i );
			if ( ssptBlockVarConfigNVVariable == null )
			{
				throw new XML2BIN_execption( "No Referenz found to configurate an instance NV variable!!" );
			}
			
			writeNvVariable( ssptBlockVarConfigNVVariable );
		}
		
		for ( int i = 0; i < referenceSize; i++ )
		{
			ssptBlockVarConfigReference = ssptBlockVarConfigInstanceData.getSSPTBLOCKVARCONFIGFUNCTIONREFERENCE().get( i );

			if ( ssptBlockVarConfigReference == null )
			{
				throw new XML2BIN_execption( "No Referenz found to configurate a function!!" );
			}
			
			writeFunctionReference( ssptBlockVarConfigReference );
		}
		
		for ( int i = 0; i < globalReferenceSize; i++ )
		{
			ssptBlockVarConfigGlobalReference = ssptBlockVarConfigInstanceData.getSSPTBLOCKVARCONFIGGLOBALREFERENCE().get( i );

			if ( ssptBlockVarConfigGlobalReference == null )
			{
				throw new XML2BIN_execption( "No Referenz found to configure a global reference!!" );
			}
			
			writeGlobalReference( ssptBlockVarConfigGlobalReference );
		}
		
		m_serializer.adjustIndex( alignment );
		dataSize.resolveLabelAsSize();
	}
	
	// RAM variable layout: offset in the instance, variable size, then the proxy value, which is
	// written through write_CODE_INTEL2HEX.
	private void writeRamVariable( SSPTBLOCKVARCONFIGRAMVARIABLE ssptBlockVarConfigRamVariable )
	{
		label dataSize = new label( m_serializer );
		m_serializer.set_INT32ULabel( dataSize );
		
		m_serializer.write_SSP_ID( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_RAM_VARIABLE_ID" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_RAM_VARIABLE_ID" ) ).getVersion() );
		m_serializer.write_INT32U( ssptBlockVarConfigRamVariable.getU32OffsetInInstance().getValue() );
		
		m_serializer.write_INT32U( ssptBlockVarConfigRamVariable.getU32VarSize().getValue() );
		m_serializer.write_CODE_INTEL2HEX( ssptBlockVarConfigRamVariable.getTDATAPROXYVARVALUE().getValue() );
				
		m_serializer.adjustIndex( alignment );
		dataSize.resolveLabelAsSize();
	}
	
	// NV variable layout: the variable's MD5 id, its offset in the RAM instance, an 8-bit storage
	// class, a 32-bit size, then the proxy value. The 8-bit field leaves later fields off the
	// 32-bit grid, and padding is added only at the end of the record.
	private void writeNvVariable( SSPTBLOCKVARCONFIGNVVARIABLE ssptBlockVarConfigNvVariable )
	{
		label dataSize = new label( m_serializer );
		m_serializer.set_INT32ULabel( dataSize );
		
		m_serializer.write_SSP_ID( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_NV_VARIABLE_ID" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_NV_VARIABLE_ID" ) ).getVersion() );
		m_serializer.write_SSP_ID( ssptBlockVarConfigNvVariable.getTNVVariableID().getSSPIDMD5().getValue() );
		
		m_serializer.write_INT32U( ssptBlockVarConfigNvVariable.getU32OffsetInRAMInstance().getValue() );
		m_serializer.write_INT8U( ssptBlockVarConfigNvVariable.getU8EStorageClass().getValue() );
		m_serializer.write_INT32U( ssptBlockVarConfigNvVariable.getU32VariableSize().getValue() );
		
		m_serializer.write_CODE_INTEL2HEX( ssptBlockVarConfigNvVariable.getTDATAPROXYVARVALUE().getValue() );
				
		m_serializer.adjustIndex( alignment );
		dataSize.resolveLabelAsSize();
	}
	
	// Function reference layout: five 32-bit fields (offset in instance, instance number, code
	// index, init data offset, init data size) followed by the MD5 access id of the init data.
	private void writeFunctionReference( SSPTBLOCKVARCONFIGFUNCTIONREFERENCE ssptBlockVarConfigFunctionReference )
	{
		label dataSize = new label( m_serializer );
		m_serializer.set_INT32ULabel( dataSize );
		
		m_serializer.write_SSP_ID( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_FUNCTION_REFERENCE_ID" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_FUNCTION_REFERENCE_ID" ) ).getVersion() );
		
		m_serializer.write_INT32U( ssptBlockVarConfigFunctionReference.getU32OffsetInInstance().getValue() );
		m_serializer.write_INT32U( ssptBlockVarConfigFunctionReference.getU32InstanceNumber().getValue() );
		m_serializer.write_INT32U( ssptBlockVarConfigFunctionReference.getU32CodeIndex().getValue() );
		m_serializer.write_INT32U( ssptBlockVarConfigFunctionReference.getU32InitDataOffset().getValue() );
		m_serializer.write_INT32U( ssptBlockVarConfigFunctionReference.getU32InitDataSize().getValue() );
		
		m_serializer.write_SSP_ID( ssptBlockVarConfigFunctionReference.getTInitDataAccessID().getSSPIDMD5().getValue() );
		
		m_serializer.adjustIndex( alignment );
		dataSize.resolveLabelAsSize();
	}
	
	// Global reference layout: the source offset in the local instance and the destination offset
	// in the global instance, each as a 32-bit value.
	private void writeGlobalReference( SSPTBLOCKVARCONFIGGLOBALREFERENCE ssptBlockVarConfigGlobalReference )
	{
		label dataSize = new label( m_serializer );
		m_serializer.set_INT32ULabel( dataSize );
		
		m_serializer.write_SSP_ID( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_GLOBAL_REFERENCE_ID" ) ).getId() );
		m_serializer.write_INT32U( ( ( BlockInfo ) idMap.get( "SSP_TBLOCK_VAR_CONFIG_GLOBAL_REFERENCE_ID" ) ).getVersion() );
		
		m_serializer.write_INT32U( ssptBlockVarConfigGlobalReference.getU32OffsetOfSourceInLocalInstance().getValue() );
		m_serializer.write_INT32U( ssptBlockVarConfigGlobalReference.getU32OffsetOfDestinationInGlobalInstance().getValue() );
		
		m_serializer.adjustIndex( alignment );
		dataSize.resolveLabelAsSize();
	}
	
	// Builds a parameter string from the four settings. For example, endianess 1, alignment 4,
	// channel 2 and fsst "A" give "endianes=1;alignment=4;channel=2;fsst=A;", with the key spelled
	// as in the code.
	@Override
	protected String getConvParam()
	{
        StringBuilder strBuf = new StringBuilder();
        strBuf.append( "endianes=" ).append( endianess ).append( ";" );
     	strBuf.append( "alignment=" ).append( alignment ).append( ";" );
     	strBuf.append( "channel=" ).append( channel ).append( ";" );
		strBuf.append( "fsst=" ).append( fsst ).append( ";" );
     	return strBuf.toString();
	}

	// The converter hands back itself, so the base class works with this same instance and its
	// settings.
	@Override
	protected XML2Binary getConverter()
	{
		return this;
	}
	
}
