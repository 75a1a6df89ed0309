/*
 * Connects this generic loop type to ALoopBase: configure creates a DocumentConfiguration sized by
 * the entry count, and createXmlReader returns that object, which must therefore be an IXmlReader.
 * createBinReader wraps a new codec and source in a GenericBinReader on each call. Until configure
 * runs, createXmlReader returns null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.GenericBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.configuration.DocumentConfiguration;

/**
 * Annotation metadata holding the configuration package and the version and compatibility values
 * for this loop type.
 */
@ModuleInfo(configPackage="com.dravera.ssp.xmlmodel.rio.generic", versionMajor="0", versionMinor="4", versionPatch="4", versionBuild="1", 
			compatMajor="3", compatMinor="3", revision="$Revision: 67689 $", headUrl="$HeadURL: https://vcs.example/ssp/src/branches/developer/asmith/r3_safetyloop_rio_gen/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_GENERIC_LOOP.java $", 
			author="$Author: asmith $", date="$Date: 2010-09-17 14:39:34 +0200 (Fr, 17 Sep 2010) $")
public class RIO_GENERIC_LOOP_V1 extends ALoopBase
{
	private DocumentConfiguration responseReader;
	
	
	@Override
	public void configure(int inputCount, int outputCount, int entryCount, String name)
	{
		super.configure(inputCount, outputCount, entryCount, name);
	
		// Built only after the base has been configured; each configure call discards the previous
		// instance.
		responseReader = new DocumentConfiguration(entryCount);
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader()
		throws SafetyloopException
	{
		// A new codec and source per call, so no two binary readers share them.
		BinCodec codec = new BinCodec();
		BinSource binSource = new BinSource(codec);
		return new GenericBinReader(binSource);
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
