/*
 * Connects the generic loop to ALoopBase: configure sizes a SafetyLoopConfiguration by the entry
 * count, and createXmlReader returns it as the XML reader, which the IXmlReader return type
 * requires it to implement. createBinReader builds a new GenericBinReader over a new codec and
 * source each time. configure has to precede createXmlReader, or null is returned.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.GenericBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.configuration.SafetyLoopConfiguration;

/**
 * Annotation metadata with the configuration package and the version and compatibility values of
 * this loop type.
 */
@ModuleInfo(configPackage="com.dravera.ssp.xmlmodel.rio.generic", versionMajor="0", versionMinor="4", versionPatch="4", versionBuild="0", 
			compatMajor="4", compatMinor="4", revision="$Revision: 121875 $", headUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_GENERIC_LOOP.java $", 
			author="$Author: jdoe $", date="$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_GENERIC_LOOP extends ALoopBase
{
	private SafetyLoopConfiguration responseReader;
	
	
	@Override
	public void configure(int inputCount, int outputCount, int entryCount, String name)
	{
		super.configure(inputCount, outputCount, entryCount, name);
	
		// Created after the base configure, sized by entryCount; a later configure replaces it
		// with a new object.
		responseReader = new SafetyLoopConfiguration(entryCount);
	}
	
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader()
		throws SafetyloopException
	{
		// Each call builds its own codec and source, so the binary readers are independent.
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
