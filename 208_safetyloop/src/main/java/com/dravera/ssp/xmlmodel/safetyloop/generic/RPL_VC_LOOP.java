package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.VarConfigReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.handler.SspTBlockHandlers;

/**
 * Covers binary minor 1 only and XML minor 1 only, both under major 0.
 */
@ConverterInfo(
		namespace = "com.dravera.ssp.xmlmodel.rpl.vc", binaryMajor = "0", binaryMinorFrom = "1", binaryMinorTo = "1", xmlMajor = "0", xmlMinorFrom = "1", xmlMinorTo = "1", revision = "$Revision: 76067 $", headUrl = "$HeadURL: https://svn.example/repo/trunk/safetyloop/generic/RPL_VC_LOOP.java $", author = "$Author: jdoe $", date = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $")
public class RPL_VC_LOOP extends ALoopBase {

	private IXmlReader xmlReader;
	@Override
	public void configure(int blockId, int major, int version, String scope) {
		super.configure(blockId, major, version, scope);
		// A new handler set is built on every configure call, so the reader always follows the
		// most recent version.
		this.xmlReader = new SspTBlockHandlers(version);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {

		final EntryBuffer buffer = new EntryBuffer();
		final BinValueReader binReader = new BinValueReader(buffer);
		
		return new VarConfigReader(binReader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// Returns the same handler set on every call, and it stays null until configure has run.
		return xmlReader;
	}
}
