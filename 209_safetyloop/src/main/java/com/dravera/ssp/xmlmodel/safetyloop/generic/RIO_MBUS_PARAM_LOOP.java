/*
 * Connects the Modbus parameter loop to ALoopBase: createBinReader returns a new
 * MbusParamBinReader over a new codec and source each time, and createXmlReader returns the
 * MbusParamResponseReader built in configure. That reader takes no arguments, so the entry count
 * only reaches the base. configure must run before createXmlReader, or null comes back.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.MbusParamBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.mbus.param.MbusParamResponseReader;

/**
 * Annotation metadata with the configuration package and the version and compatibility values for
 * this loop type.
 */
@ModuleInfo(configPackage="com.dravera.ssp.xmlmodel.rio.config.mbus.parameter", versionMajor="0", versionMinor="1", versionPatch="1", versionBuild="0", 
			compatMajor="1", compatMinor="2", revision="$Revision: 121875 $", headUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_PARAM_LOOP.java $", 
			author="$Author: jdoe $", date="$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_MBUS_PARAM_LOOP extends ALoopBase
{
	private MbusParamResponseReader responseReader;
	
	
	@Override
	public void configure(int inputCount,int outputCount,int entryCount,String name)
	{
		super.configure(inputCount, outputCount, entryCount, name);
	
		// One reader per configure call; every later createXmlReader call returns this instance
		// until configure runs again.
		responseReader = new MbusParamResponseReader();
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader()
		throws SafetyloopException
	{
		// Each call makes a new codec and source, so binary readers from separate calls are
		// independent.
		BinCodec codec = new BinCodec();
		BinSource binSource = new BinSource(codec);
		return new MbusParamBinReader(binSource);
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
