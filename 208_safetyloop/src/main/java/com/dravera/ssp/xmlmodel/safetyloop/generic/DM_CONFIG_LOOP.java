/*
 * Checks a device configuration loop by pairing a binary validator with an XSL-driven XML reader
 * for the ALoopBase comparison. Two stylesheets are compiled once, when the class loads, and every
 * instance shares them. configure() picks the transformer for channel 1 or 2, so it must run
 * before createXmlReader(). If compiling a stylesheet fails, the error is kept and reported later
 * as the cause.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.DeviceConfigValidator;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * The Class DM_CONFIG_LOOP.
 */
@ConverterInfo(
	configName = "com.dravera.ssp.xmlmodel.dm.config",
	majorVersion = "0",
	minorVersion = "1",
	patchVersion = "1",
	variant = "0",
	loopType = "1",
	loopSubtype = "1",
	svnRevision = "$Revision: 81469 $",
	svnHeadUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DM_CONFIG_LOOP.java $",
	svnAuthor = "$Author: jdoe $",
	svnDate = "$Date: 2012-05-11 14:54:25 +0200 (Fr, 11 Mai 2012) $"
)
public class DM_CONFIG_LOOP extends ALoopBase {
	/**
	 * Shared by every instance. Stays null if its stylesheet failed to compile.
	 */
	private static Transformer configTransformer1;
	private static Transformer configTransformer2;
	
	/**
	 * The error from compiling the stylesheets, or null if both loaded.
	 */
	private static Exception stylesheetLoadError;
	
	/**
	 * Per-instance choice made by configure(). It is null until configure() is called with channel
	 * 1 or 2.
	 */
	private Transformer transformer;
	
	static {
		// If the first stylesheet throws, the second is never attempted, so both fields stay null.
		try {
			configTransformer1 = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToDmConfig1.xsl")));
			configTransformer2 = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToDmConfig2.xsl")));
		} catch (Exception e) {
			// A load failure is printed and kept as the cause reported by createXmlReader. The
			// static field stays null and the class still loads.
			stylesheetLoadError = e;
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop#configure(int, int, int, java.lang.String)
	 */
	@Override
	public void configure(int endianess, int alignment, int channel, String standard) {		
		// The base class stores the settings before the transformer is chosen.
		super.configure(endianess, alignment, channel, standard);

		// Any channel other than 1 or 2 leaves the transformer unchanged, which is null on a fresh
		// instance.
		if (channel == 1) {
			this.transformer = configTransformer1;
		}
		
		if (channel == 2) {
			this.transformer = configTransformer2;
		}		
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createBinReader()
	 */
	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		// Each call builds a new buffer, so no entries carry over between bin readers.
		EntryBuffer entryBuffer = new EntryBuffer();
		BinValueReader valueReader = new BinValueReader(entryBuffer);
		return new DeviceConfigValidator(valueReader);
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createXmlReader()
	 */
	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// This is null when configure() never received channel 1 or 2, or when the stylesheet load
		// failed. In the first case stylesheetLoadError may be null, so the exception then has no
		// cause.
		if (transformer == null) {
			throw new SafetyloopException("No XML stylesheet transformer available for the configured channel", stylesheetLoadError);
		}
		return new XmlReader(transformer);
	}
}
