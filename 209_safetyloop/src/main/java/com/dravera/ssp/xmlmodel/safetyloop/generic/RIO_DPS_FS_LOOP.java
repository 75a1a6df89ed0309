/*
 * Plugs the DPS FS loop into ALoopBase by supplying two readers: a binary reader built fresh on
 * each request from a new codec and source, and a response reader created by configure. configure
 * must run before createXmlReader, because the reader field is null until then. The entry count is
 * passed only to the base and not to this response reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.DpsFsBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.dps.DpsFsResponseReader;

/**
 * Annotation metadata naming the configuration package and the version and compatibility values
 * for this loop type.
 */
@ModuleInfo(configPackage="com.dravera.ssp.xmlmodel.rio.dps.fs.config", versionMajor="0", versionMinor="1", versionPatch="1", versionBuild="0", 
			compatMajor="1", compatMinor="1", revision="$Revision: 121875 $", headUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_DPS_FS_LOOP.java $", 
			author="$Author: jdoe $", date="$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_DPS_FS_LOOP extends ALoopBase
{
	private DpsFsResponseReader responseReader;
	
	
	@Override
	public void configure(int inputCount, int outputCount, int entryCount, String name)
	{
		super.configure(inputCount, outputCount, entryCount, name);
	
		// Replaced on every configure call, so a reader returned earlier is not the one returned
		// afterwards.
		responseReader = new DpsFsResponseReader();
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader()
		throws SafetyloopException
	{
		// Each call makes a new codec and source, so readers from separate calls share neither.
		BinCodec codec = new BinCodec();
		BinSource binSource = new BinSource(codec);
		return new DpsFsBinReader(binSource);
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
