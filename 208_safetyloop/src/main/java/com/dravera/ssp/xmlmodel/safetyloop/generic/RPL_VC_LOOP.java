/*
 * Pairs a VarConfigReader binary reader with SspTBlockHandlers as the xml reader. configure builds
 * the handlers from its version and keeps them in a field. createXmlReader returns that same
 * object on every call, or null before configure has run. Each createBinReader call builds a fresh
 * EntryBuffer and BinValueReader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.VarConfigReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.handler.SspTBlockHandlers;

@ConverterInfo(
		configName = "com.dravera.ssp.xmlmodel.rpl.vc", majorVersion = "0", minorVersion = "1", patchVersion = "1", variant = "0", loopType = "1", loopSubtype = "1", svnRevision = "$Revision: 76067 $", svnHeadUrl = "$HeadURL: https://svn.example/repo/trunk/safetyloop/generic/RPL_VC_LOOP.java $", svnAuthor = "$Author: jdoe $", svnDate = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $")
public class RPL_VC_LOOP extends ALoopBase {

	private IXmlReader xmlReader;
	@Override
	public void configure(int blockId, int major, int version, String scope) {
		super.configure(blockId, major, version, scope);
		// A new configure call replaces the handlers, so readers obtained before it keep the older
		// version's handlers.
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
		// Returns the stored handlers, not a new object, so repeated calls between configure calls
		// share one reader.
		return xmlReader;
	}
}
