/*
 * Gives a loop base the readers for one module. configure forwards product, variant, format and
 * compiler settings to the base, then stores an XmlReaderPouData built from the format version
 * with 1 as its second argument. createBinReader returns a PouDataV1BinReader on a BinSource that
 * owns a newly made BinCodec. createXmlReader returns the stored XML reader, so configure must
 * come first or the result is null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.PouDataV1BinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.poudata.XmlReaderPouData;

/**
 * Annotation values have to be compile-time constants, which the static final String literals in
 * the class body satisfy.
 */
@ModuleInfo( 
		module = RPL_POU_DATA_LOOP_V1.MODULE, 
		versionMajor = RPL_POU_DATA_LOOP_V1.VERSION_MAJOR, 
		versionMinor = RPL_POU_DATA_LOOP_V1.VERSION_MINOR, 
		versionPatch = RPL_POU_DATA_LOOP_V1.VERSION_PATCHLEVEL, 
		formatMajor = RPL_POU_DATA_LOOP_V1.FORMAT_MAJOR, 
		formatMinor = RPL_POU_DATA_LOOP_V1.FORMAT_MINOR, 
		formatPatch = RPL_POU_DATA_LOOP_V1.FORMAT_PATCHLEVEL, 
		revision = "$Revision: 102306 $", 
		headUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R18_0b_22_lnsrefact/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_DATA_LOOP.java $", 
		author = "$Author: asmith $", 
		date = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $"
		)
public class RPL_POU_DATA_LOOP_V1 extends ALoopBase	{

	final static String MODULE = "com.dravera.ssp.xmlmodel.v1.rpl.pou.data";

	final static String VERSION_MAJOR      = "1";
	final static String VERSION_MINOR      = "0";
	final static String VERSION_PATCHLEVEL = "0";

	final static String FORMAT_MAJOR       = "1";
	final static String FORMAT_MINOR       = "0";
	final static String FORMAT_PATCHLEVEL  = "0";

	/**
	 * Same class as in RPL_POU_DATA_LOOP. Instances are told apart only by the second constructor
	 * argument given in configure.
	 */
	private XmlReaderPouData xmlReader;


	public RPL_POU_DATA_LOOP_V1() 
	{

	}



	@Override
	public void configure(
			int productId, 
			int productVariantId, 
			int formatVersion, 
			String compilerVersion
	) {
		// The base is configured first. An exception here skips building the XML reader.
		super.configure(
				productId, 
				productVariantId, 
				formatVersion, 
				compilerVersion
		);


		// Passing 1 rather than the 0 used by RPL_POU_DATA_LOOP is all that separates these two
		// XML readers at construction.
		xmlReader = new XmlReaderPouData(
				formatVersion,
				1		// Version
		);


	}


	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		// All three objects are new on each call, so separate bin readers never share codec or
		// source.
		BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);

		return new PouDataV1BinReader( binSource );
	}



	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		// Returns the one instance made by configure, not a copy, or null before configure.
		return xmlReader;

	}

}
