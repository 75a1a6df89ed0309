/*
 * Assembles a loop base's readers for one module. configure sends the four settings to the base
 * and then stores an XmlReaderPouData built from the format version and a second argument of 0.
 * createBinReader supplies a PouDataBinReader over a BinSource with its own BinCodec.
 * createXmlReader returns the stored reader. RPL_POU_DATA_LOOP_V1 uses the same XML reader class,
 * passing 1 instead of 0 and pairing it with a different bin reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.PouDataBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.poudata.XmlReaderPouData;

/**
 * Java requires constant expressions here, so these values are the literal static final fields
 * declared below.
 */
@ModuleInfo( 
		module = RPL_POU_DATA_LOOP.MODULE, 
		versionMajor = RPL_POU_DATA_LOOP.VERSION_MAJOR, 
		versionMinor = RPL_POU_DATA_LOOP.VERSION_MINOR, 
		versionPatch = RPL_POU_DATA_LOOP.VERSION_PATCHLEVEL, 
		formatMajor = RPL_POU_DATA_LOOP.FORMAT_MAJOR, 
		formatMinor = RPL_POU_DATA_LOOP.FORMAT_MINOR, 
		formatPatch = RPL_POU_DATA_LOOP.FORMAT_PATCHLEVEL, 
		revision = "$Revision: 133162 $", 
		headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_DATA_LOOP.java $", 
		author = "$Author: asmith $", 
		date = "$Date: 2018-09-13 14:20:32 +0200 (Do, 13 Sep 2018) $"
		)
public class RPL_POU_DATA_LOOP extends ALoopBase
	
{

	final static String MODULE = "com.dravera.ssp.xmlmodel.rpl.pou.data";

	final static String VERSION_MAJOR      = "0";
	final static String VERSION_MINOR      = "3";
	final static String VERSION_PATCHLEVEL = "3";

	final static String FORMAT_MAJOR       = "0";
	final static String FORMAT_MINOR       = "3";
	final static String FORMAT_PATCHLEVEL  = "3";

	/**
	 * Null until configure runs. Each configure call replaces it.
	 */
	private XmlReaderPouData xmlReader;

	public RPL_POU_DATA_LOOP() 
	{

	}



	@Override
	public void configure(
			int productId, 
			int productVariantId, 
			int formatVersion, 
			String compilerVersion
	) {
		// Runs before the XML reader is built, so a failure here leaves the field unchanged.
		super.configure(
				productId, 
				productVariantId, 
				formatVersion, 
				compilerVersion
		);


		// The second argument, 0 here, is the only construction difference from
		// RPL_POU_DATA_LOOP_V1, which passes 1 to the same class.
		xmlReader = new XmlReaderPouData(
				formatVersion,
				0		// Version
		);


	}


	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		// A fresh codec and source are created for every bin reader, so none are shared.
		BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);

		return new PouDataBinReader( binSource );
	}



	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
		// Returns the shared reader from configure, or null if configure has not been called.
		return xmlReader;

	}

}
