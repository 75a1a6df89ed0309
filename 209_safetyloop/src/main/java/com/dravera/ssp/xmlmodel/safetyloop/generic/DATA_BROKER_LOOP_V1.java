/*
 * Binds the generic comparison to the V1 data broker readers. configure also builds one V1 XML
 * reader for the configured channel, and each comparison gets a fresh V1 bin reader over a new
 * codec and source. createXmlReader returns null until configure has run.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.DataBrokerBinReaderV1;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.databroker.DataBrokerXmlReaderV1;

@ModuleInfo( name = "com.dravera.ssp.xmlmodel.v1.com.databroker",
        major = "1", minor = "0", patch = "0", level = "1", step = "0", fix = "0",
        revision = "$Revision: 70424 $",
        headUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R13_0s_5_sendudp/" +
                "platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DATA_BROKER_LOOP.java $",
        author = "$Author: jdoe $",
        date = "$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $"
)
public class DATA_BROKER_LOOP_V1 extends ALoopBase
{
	private IXmlReader xmlReader;

	@Override
	public void configure(int aEndianness, int anAlignment, int aChannel, String failsafeStandard ) {
	    super.configure(aEndianness, anAlignment, aChannel, failsafeStandard);
	    // The reader is built here rather than in createXmlReader because it needs the channel;
	    // every later comparison reuses this instance.
	    xmlReader = new DataBrokerXmlReaderV1( aChannel );
	}
	
	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
	    // A new codec and source are created on each call, so no read state carries over between
	    // comparisons.
	    BinCodec binCodec = new BinCodec();
	    BinSource binSource = new BinSource( binCodec );
	    return new DataBrokerBinReaderV1( binSource );
	}


	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
	{
	    return xmlReader;
	}
}
