/*
 * Pairs an InstanceTableReader over a fresh EntryBuffer with a ChannelTableParser as the xml
 * reader. No XSL transformer is used. configure builds the parser from its version and keeps it,
 * and createXmlReader returns that same object on every call. configure must therefore run first,
 * or createXmlReader returns null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.InstanceTableReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.ChannelTableParser;

@ConverterInfo(
		configName = "com.dravera.ssp.xmlmodel.rpl.it", majorVersion = "0", minorVersion = "2", patchVersion = "2", variant = "0", loopType = "3", loopSubtype = "3", svnRevision = "$Revision: 76067 $", svnHeadUrl = "$HeadURL: https://svn.example/repo/trunk/safetyloop/generic/RPL_IT_LOOP.java $", svnAuthor = "$Author: jdoe $", svnDate = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $")
public class RPL_IT_LOOP extends ALoopBase {
	
	private IXmlReader xmlReader;
	@Override
	public void configure(int blockId, int major, int version, String scope) {
		super.configure(blockId, major, version, scope);
		// Each configure call replaces the parser, so a reader handed out earlier keeps the
		// previous version's parser.
		this.xmlReader = new ChannelTableParser(version);
	}

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {

		// The binary side is rebuilt on every call, unlike the xml reader, which is reused.
		final EntryBuffer buffer = new EntryBuffer();
		final BinValueReader binReader = new BinValueReader(buffer);
		
		return new InstanceTableReader(binReader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		return this.xmlReader;
	}

}
