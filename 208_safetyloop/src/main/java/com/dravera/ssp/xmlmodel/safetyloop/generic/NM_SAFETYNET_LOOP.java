/*
 * Supplies DoubleLoopBase with the binary reader for safety-net configuration data. DoubleLoopBase
 * parses the bytes with this reader and builds XML entries through NmSnetLoopVisitor. It checks
 * the header against the configured settings, then compares both entry lists pairwise by trimmed,
 * lower-cased value and type.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.SafetyloopConfigReader2;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;

/**
 * The Class NM_SAFETYNET_LOOP.
 */
@ConverterInfo(
	configName = "com.dravera.ssp.xmlmodel.nm.safetynet",
	majorVersion = "0",
	minorVersion = "2",
	patchVersion = "2",
	variant = "0",
	loopType = "2",
	loopSubtype = "2",
	svnRevision = "$Revision: 71486 $",
	svnHeadUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/NM_SAFETYNET_LOOP.java $",
	svnAuthor = "$Author: cwhite $",
	svnDate = "$Date: 2011-02-21 08:49:35 +0100 (Mo, 21 Feb 2011) $"
)
public class NM_SAFETYNET_LOOP extends DoubleLoopBase {
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.DoubleLoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		// compare() calls this once per comparison, so each comparison gets its own empty buffer.
		EntryBuffer entryBuffer = new EntryBuffer();
		BinValueReader valueReader = new BinValueReader(entryBuffer);	
		// This reader's entries must match the visitor's XML entries in count and order, or
		// compare() throws.
		return new SafetyloopConfigReader2(valueReader);
	}

}
