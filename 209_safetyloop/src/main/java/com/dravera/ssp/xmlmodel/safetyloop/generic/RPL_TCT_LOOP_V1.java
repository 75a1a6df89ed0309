/*
 * Sets up the readers for one module in a loop base. configure sends the product, variant, format
 * and compiler settings to the base and then stores an XmlReaderTctV1 built from the format
 * version. createBinReader wraps a new BinCodec in a BinSource and builds a TctV1BinReader on it.
 * createXmlReader returns the stored reader, which is null until configure has run.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.TctV1BinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.tct.XmlReaderTctV1;

/**
 * The annotation can only use constant expressions, which is why it refers to the static final
 * String literals declared below.
 */
@ModuleInfo( 
        module = RPL_TCT_LOOP_V1.MODULE, 
        versionMajor = RPL_TCT_LOOP_V1.VERSION_MAJOR, 
        versionMinor = RPL_TCT_LOOP_V1.VERSION_MINOR, 
        versionPatch = RPL_TCT_LOOP_V1.VERSION_PATCHLEVEL, 
        formatMajor = RPL_TCT_LOOP_V1.FORMAT_MAJOR, 
        formatMinor = RPL_TCT_LOOP_V1.FORMAT_MINOR, 
        formatPatch = RPL_TCT_LOOP_V1.FORMAT_PATCHLEVEL, 
        revision = "$Revision: 76067 $", 
        headUrl = "$HeadURL: https://svn.example/ssp/src/branches/developer/compiler/comp_r11_0s_32npoc_stack/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_TCT_LOOP.java $", 
        author = "$Author: bkeller $", 
        date = "$Date: 2011-09-08 11:47:34 +0200 (Thu, 08 Sep 2011) $"
)

public class RPL_TCT_LOOP_V1 extends ALoopBase	{

	/**
	 * Every version and format part is 1 here, which distinguishes this module from RPL_TCT_LOOP
	 * (0.3.3) and RPL_TCT_LOOP_V2 (2.0.0).
	 */
	final static String MODULE = "com.dravera.ssp.xmlmodel.v1.rpl.tct";

	final static String VERSION_MAJOR      = "1";
	final static String VERSION_MINOR      = "1";
	final static String VERSION_PATCHLEVEL = "1";

	final static String FORMAT_MAJOR       = "1";
	final static String FORMAT_MINOR       = "1";
	final static String FORMAT_PATCHLEVEL  = "1";


	/**
	 * Replaced by every configure call. Before the first call it is null.
	 */
	private IXmlReader xmlReader;


	public RPL_TCT_LOOP_V1() {
	}


	@Override
	public void configure(
			int productId, 
			int productVariantId, 
			int formatVersion, 
			String compilerVersion
	) {
		// Base setup comes first, so the XML reader is built only after this call returns without
		// throwing.
		super.configure(
				productId, 
				productVariantId, 
				formatVersion, 
				compilerVersion
		);

		// Receives formatVersion alone; the other arguments are consumed by the base.
		xmlReader = new XmlReaderTctV1(
				formatVersion
		);
	}



	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		IBinReader binReader = null;

		// A new codec and source are made per call, so no two bin readers share them.
		BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);

		binReader = new TctV1BinReader( binSource );


		return binReader;
	}


	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// Returns the reader created by configure, shared between callers until the next configure
		// call.
		return xmlReader;
	}
}
