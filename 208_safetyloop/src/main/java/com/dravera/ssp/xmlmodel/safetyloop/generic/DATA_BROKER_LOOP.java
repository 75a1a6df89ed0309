/*
 * Binds the generic loop comparison to the data broker configuration. A SafetyloopTableReader over
 * a BinValueReader that writes into a fresh EntryBuffer reads the binary side. An SspXmlReader
 * built for the configured channel reads the XML side.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.SafetyloopTableReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.SspXmlReader;

@ConverterInfo(
		configName = "com.dravera.ssp.xmlmodel.com.databroker",
		majorVersion = "0", minorVersion = "1", patchVersion = "1",
		variant = "0", loopType = "1", loopSubtype = "2",
		svnRevision = "$Revision: 70424 $",
		svnHeadUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DATA_BROKER_LOOP.java $",
		svnAuthor = "$Author: asmith $",
		svnDate = "$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $")
public class DATA_BROKER_LOOP extends ALoopBase {

	private IXmlReader  xmlReader;

	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop#configure(int, int, int, java.lang.String)
	 */
	@Override
	public void configure(int endianess, int alignment, int channel,
			String loopSubType) {
		super.configure(endianess, alignment, channel, loopSubType);
		// The XML reader is made here, after the base class stores its values. configure must
		// therefore precede compare, or createXmlReader returns null.
		this.xmlReader = new SspXmlReader(channel);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		// A new reader chain and entry buffer on each call keeps entries from earlier comparisons
		// out of the list.
		return new SafetyloopTableReader(new BinValueReader(new EntryBuffer()));
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		return this.xmlReader;
	}

}
