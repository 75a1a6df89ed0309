/*
 * Supplies ALoopBase with an MbusAdrResponseReader sized by the entry count, made in configure and
 * returned by every createXmlReader call, and with an MbusAdrBinReader over a new codec and source
 * on each createBinReader call. Before configure runs, createXmlReader returns null. The remaining
 * configure arguments go only to the base.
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
 * Annotation metadata holding a configuration package and the version and compatibility values for
 * this loop type.
 */
@ModuleInfo(configPackage="com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress", versionMajor="0", versionMinor="2", versionPatch="2", versionBuild="1", 
			compatMajor="1", compatMinor="1", revision="$Revision: 62550 $", headUrl="$HeadURL: https://vcs.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_ADR_LOOP.java $", 
			author="$Author: asmith $", date="$Date: 2010-04-21 10:54:29 +0200 (Mi, 21 Apr 2010) $")
public class RIO_MBUS_ADR_LOOP_V1 extends ALoopBase
{
	private MbusAdrResponseReader responseReader;
	
	
	@Override
	public void configure(int inputCount, int outputCount, int entryCount, String name)
	{
		super.configure(inputCount, outputCount, entryCount, name);
	
		// Built after the base configure; calling configure again swaps in a new reader.
		responseReader = new MbusAdrResponseReader(entryCount);
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader()
		throws SafetyloopException
	{
		// Each call creates its own codec and source, so binary readers stay independent.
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
