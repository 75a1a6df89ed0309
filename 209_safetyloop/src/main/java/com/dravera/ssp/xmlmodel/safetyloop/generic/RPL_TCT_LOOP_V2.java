/*
 * Provides the readers for one module on a loop base. configure forwards product, variant, format
 * and compiler settings to the base and then stores an XmlReaderTctV2 built from the format
 * version. createBinReader builds a TctV2BinReader on a BinSource around a new BinCodec.
 * createXmlReader returns the stored reader, which stays null until configure has been called.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.TctV2BinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.tct.XmlReaderTctV2;

/**
 * Only compile-time constants may appear as element values, so the fields referenced here are
 * static final literals.
 */
@ModuleInfo( 
		module = RPL_TCT_LOOP_V2.MODULE, 
		versionMajor = RPL_TCT_LOOP_V2.VERSION_MAJOR, 
		versionMinor = RPL_TCT_LOOP_V2.VERSION_MINOR, 
		versionPatch = RPL_TCT_LOOP_V2.VERSION_PATCHLEVEL, 
		formatMajor = RPL_TCT_LOOP_V2.FORMAT_MAJOR, 
		formatMinor = RPL_TCT_LOOP_V2.FORMAT_MINOR, 
		formatPatch = RPL_TCT_LOOP_V2.FORMAT_PATCHLEVEL, 
		revision = "$Revision: 76067 $", 
		headUrl = "$HeadURL: https://svn.example/ssp/src/branches/developer/compiler/comp_r11_0s_32npoc_stack/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_TCT_LOOP.java $", 
		author = "$Author: bkeller $", 
		date = "$Date: 2011-09-08 11:47:34 +0200 (Thu, 08 Sep 2011) $"
)

public class RPL_TCT_LOOP_V2 extends ALoopBase	{

	/**
	 * Version and format numbers here have major part 2 and minor and patch parts 0.
	 */
	final static String MODULE = "com.dravera.ssp.xmlmodel.v2.rpl.tct";

	final static String VERSION_MAJOR      = "2";
	final static String VERSION_MINOR      = "0";
	final static String VERSION_PATCHLEVEL = "0";

	final static String FORMAT_MAJOR       = "2";
	final static String FORMAT_MINOR       = "0";
	final static String FORMAT_PATCHLEVEL  = "0";


	/**
	 * Null before the first configure call; each later call replaces it.
	 */
	private IXmlReader xmlReader;


	public RPL_TCT_LOOP_V2() {
	}


	@Override
	public void configure(
			int productId, 
			int productVariantId, 
			int formatVersion, 
			String compilerVersion
	) {
		// The base is configured before the XML reader is made. If this throws, the old reader
		// stays in the field.
		super.configure(
				productId, 
				productVariantId, 
				formatVersion, 
				compilerVersion
		);

		// formatVersion is the only value passed on to the XML reader.
		xmlReader = new XmlReaderTctV2(
				formatVersion
		);
	}



	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		IBinReader binReader = null;

		// These objects are new for every call, so each TctV2BinReader gets its own codec and
		// source.
		BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);

		binReader = new TctV2BinReader( binSource );


		return binReader;
	}


	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// Returns the one instance made by configure rather than building a new one.
		return xmlReader;
	}
}
