/*
 * Verifies that a binary image agrees with its XML description. Subclasses supply a bin reader and
 * an XML reader, and compareFile or compareContent reads both into lists of Value. The bin header
 * is then checked against the settings stored by configure, the lists are compared entry by entry,
 * and finally the stored CRC is compared with the calculated one. configure must run first,
 * because the header check compares against its fields. Every mismatch ends in a
 * SafetyloopException rather than a false result.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopConfigurable;
import com.dravera.ssp.xmlmodel.safetyloop.common.value.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.value.Value;

import java.io.File;
import java.util.List;

public abstract class ALoopBase implements LoopConfigurable
{
	/**
	 * These are the settings given to configure; checkHeader requires the header read from the bin
	 * to equal each of them.
	 */
	private int endianness;
	private int alignment;
	private int channel;
	private String failsafeStandard;

	@Override
	public void configure( int endianness, int alignment, int channel, String failsafeStandard )
	{
		this.endianness = endianness;
		this.alignment = alignment;
		this.channel = channel;
		this.failsafeStandard = failsafeStandard;
	}

	/**
	 * Compares the lists pairwise by index, casting each raw element to Value, and returns true
	 * only if nothing was thrown. For example, xml [INT8U 5] against bin [INT8U 5] passes, while
	 * an xml size of 3 against a bin size of 2 fails at the size check.
	 */
	private boolean compareLists( List aXmlList, List aBinList ) throws SafetyloopException
	{
		boolean result = true;
		
		// Check size and throw exception
		if( aXmlList.size() != aBinList.size() )
		{
			StringBuilder sb = new StringBuilder();
			sb.append( "lists sizes are unequal!\n ").append( "Size from XML: " ).append( aXmlList.size() ).append( "\n" );
			sb.append( " Size from BIN: " ).append( aBinList.size() );
			throw new SafetyloopException( sb.toString() );
		}
		
		// Now analyse all lists
		for( int i = 0; i < aXmlList.size(); i++ )
		{
			Value xmlVal = (Value) aXmlList.get( i );
			Value binVal = (Value) aBinList.get( i );
			
			DataType xmlType = xmlVal.getType();
			DataType binType = binVal.getType();

			// Types are checked before values so the message says whether the kind or the content
			// differs at index i.
			if( xmlType != binType )
			{
				StringBuilder sb = new StringBuilder();
				sb.append( "Types are unequal!" ).append( "\n Index: " ).append( i ).append( "\n" ).append( "in class: " ).append( getClass().getName() ).append( "\n" );
				sb.append( "BinVal: " ).append( binType ).append( " - " ).append( binVal.getInfo() ).append( "\n" );
				sb.append( "XmlVal: " ).append( xmlType ).append( " - " ).append( xmlVal.getInfo() );
				throw new SafetyloopException( sb.toString() );
			}
			// Matching follows the xml value's own rules, e.g. a StringValue compares its
			// lowercased, trimmed text.
			if( !xmlVal.matches( binVal ) )
			{
				StringBuilder sb = new StringBuilder();
				sb.append( "Values are unequal!" ).append( "\n Index: " ).append( i ).append( "\n" ).append( "in class: " ).append( getClass().getName() ).append( "\n" );
				sb.append( "BinVal: " ).append( binVal.getValue() ).append( " - " ).append( binVal.getInfo() ).append( "\n" );
				sb.append( "XmlVal: " ).append( xmlVal.getValue() ).append( " - " ).append( xmlVal.getInfo() );
				throw new SafetyloopException( sb.toString() );
			}
		}
		return result;
	}

	@Override
	public boolean compareFile( String fileName, byte[] binBA ) throws SafetyloopException
	{
		IBinReader binReader = createBinReader();
		IXmlReader xmlReader = createXmlReader();
		
		// The bin is read first; checkHeader and the CRC test then query this reader's header
		// info.
		List binList = binReader.read( binBA );
		List xmlList = xmlReader.parse( new File( fileName ) );
		
		// Header settings are checked before list contents, and the CRC only after the lists
		// match, so the first mismatch met decides which exception is thrown.
		checkHeader( binReader );
		boolean result = compareLists(xmlList, binList);
		
		IHeaderInfo headerInfo = binReader.getHeaderInfo();
		if ( headerInfo.getCalculatedCrc() != headerInfo.getStoredCrc() ) {
			throw new SafetyloopException( "CRCs are unequal!" );
		}
		return result;
	}

	/**
	 * Runs the same sequence as compareFile, but parses the XML from the given string instead of a
	 * file.
	 */
	@Override
	public boolean compareContent(String content, byte[] binBA) throws SafetyloopException
	{
		IBinReader binReader = createBinReader();
		IXmlReader xmlReader = createXmlReader();
		
		List binList = binReader.read( binBA );
		List xmlList = xmlReader.parse( content );
		
		checkHeader( binReader );
		boolean result = compareLists(xmlList, binList);
		
		IHeaderInfo headerInfo = binReader.getHeaderInfo();
		if ( headerInfo.getCalculatedCrc() != headerInfo.getStoredCrc() ) {
			throw new SafetyloopException( "CRCs are unequal!" );
		}
		return result;
	}

	private void checkHeader(IBinReader binReader) throws SafetyloopException {
		IHeaderInfo headerInfo = binReader.getHeaderInfo();
		if( headerInfo.getAlignment() != alignment )
		{
			throw new SafetyloopException("Set and found Alignement doesn' match");
		}
		if( headerInfo.getEndianness() != endianness )
		{
			throw new SafetyloopException("Set and found Endianess doesn't match: from bin " + headerInfo.getEndianness() + " initialized one: " + endianness 
					+ "\n in converter: " + headerInfo.getConverter() 
					+ "\n channel: " + headerInfo.getChannel() + " " + headerInfo.getDescriptor().getName() );
		}
		if ( headerInfo.getChannel() != channel ) {
			throw new SafetyloopException("Set and found Channel doesn' match");
		}
		// The failsafe standard compares case-insensitively; alignment, endianness and channel
		// must be exactly equal.
		if ( headerInfo.getFailsafeStandard().toLowerCase().compareTo(failsafeStandard.toLowerCase()) != 0 ) {
			throw new SafetyloopException("Set and found failsafe-standard attribute doesn' match");
		}
	}

	/**
	 * Subclasses decide whether each call yields a new reader or a shared one.
	 */
	protected abstract IBinReader createBinReader() throws SafetyloopException;
	protected abstract IXmlReader createXmlReader() throws SafetyloopException;
}
