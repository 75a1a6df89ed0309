/*
 * Plugs the EtherNet/IP loop into ALoopBase through two factory methods: createBinReader wraps a
 * new codec and source in an EthIpBinReader on every call, while createXmlReader hands back the
 * single response reader made in configure. Calling createXmlReader before configure yields null.
 * The counts and name go only to the base configure.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.EthIpBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.ethip.EthIpResponseReader;

/**
 * Annotation metadata giving the configuration package and the version and compatibility values
 * for this loop.
 */
@ModuleInfo(configPackage="com.dravera.ssp.xmlmodel.rio.ethernetip.config", versionMajor="0", versionMinor="1", versionPatch="1", versionBuild="0", 
			compatMajor="1", compatMinor="1", revision="$Revision: 121875 $", headUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_ETHIP_LOOP.java $", 
			author="$Author: jdoe $", date="$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_ETHIP_LOOP extends ALoopBase
{
	private EthIpResponseReader responseReader;
	
	
	@Override
	public void configure(int inputCount, int outputCount, int entryCount, String name)
	{
		super.configure(inputCount, outputCount, entryCount, name);
	
		// A new reader per configure call; every later createXmlReader call returns this same
		// instance.
		responseReader = new EthIpResponseReader();
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader()
		throws SafetyloopException
	{
		// Fresh codec and source per call, so two binary readers never share them.
		BinCodec codec = new BinCodec();
		BinSource binSource = new BinSource(codec);
		return new EthIpBinReader(binSource);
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
