/*
 * Connects the Modbus FS loop to ALoopBase by providing an MbusFsBinReader over a new codec and
 * source on each createBinReader call, and a single MbusFsResponseReader made in configure and
 * returned by createXmlReader. The response reader is built without the entry count.
 * createXmlReader gives null if configure has not yet run.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.MbusFsBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.mbus.fs.MbusFsResponseReader;

/**
 * Annotation metadata naming the configuration package and the version and compatibility values of
 * this loop.
 */
@ModuleInfo(configPackage="com.dravera.ssp.xmlmodel.rio.config.mbus.fs", versionMajor="0", versionMinor="1", versionPatch="1", versionBuild="0", 
			compatMajor="2", compatMinor="2", revision="$Revision: 121875 $", headUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_FS_LOOP.java $", 
			author="$Author: jdoe $", date="$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_MBUS_FS_LOOP extends ALoopBase
{
	private MbusFsResponseReader responseReader;
	
	
	@Override
	public void configure(int inputCount, int outputCount, int entryCount, String name)
	{
		super.configure(inputCount, outputCount, entryCount, name);
	
		// Replaced on each configure call, so only the most recent reader is returned afterwards.
		responseReader = new MbusFsResponseReader();
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader()
		throws SafetyloopException
	{
		// Fresh codec and source for each call, so the binary readers share neither.
		BinCodec codec = new BinCodec();
		BinSource binSource = new BinSource(codec);
		return new MbusFsBinReader(binSource);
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
