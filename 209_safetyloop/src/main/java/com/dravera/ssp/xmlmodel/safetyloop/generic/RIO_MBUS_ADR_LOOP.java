/*
 * Supplies ALoopBase with the readers for the Modbus address loop: configure builds an
 * MbusAdrResponseReader sized by the entry count, and createXmlReader returns that one instance on
 * every call. createBinReader wraps a new codec and source in an MbusAdrBinReader each time.
 * configure must run first, since the reader field is null before it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.MbusAdrBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.mbus.address.MbusAdrResponseReader;

/**
 * Annotation metadata naming the configuration package and the version and compatibility values
 * for this loop.
 */
@ModuleInfo(configPackage="com.dravera.ssp.xmlmodel.rio.config.mbus.adress", versionMajor="0", versionMinor="1", versionPatch="1", versionBuild="0", 
			compatMajor="2", compatMinor="2", revision="$Revision: 121875 $", headUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_ADR_LOOP.java $", 
			author="$Author: jdoe $", date="$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_MBUS_ADR_LOOP extends ALoopBase
{
	private MbusAdrResponseReader responseReader;
	
	
	@Override
	public void configure(int inputCount, int outputCount, int entryCount, String name)
	{
		super.configure(inputCount, outputCount, entryCount, name);
	
		// Takes entryCount as given; a repeated configure replaces the reader with a new one.
		responseReader = new MbusAdrResponseReader(entryCount);
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader()
		throws SafetyloopException
	{
		// New codec and source per call, so each binary reader has its own pair.
		BinCodec codec = new BinCodec();
		BinSource binSource = new BinSource(codec);
		return new MbusAdrBinReader(binSource);
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createXmlReader()
	 */
	@Override
	protected IXmlReader createXmlReader()
		throws SafetyloopException
	{
		return responseReader;
	}
	
}
