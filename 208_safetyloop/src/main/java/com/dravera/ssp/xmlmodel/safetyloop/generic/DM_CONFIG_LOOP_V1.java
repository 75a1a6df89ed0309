/*
 * Pairs a device-configuration binary validator with an XML reader for the ALoopBase comparison.
 * It compiles the stylesheets for channels 1 and 2 once per class load. configure() must select
 * the transformer before createXmlReader() runs. Load errors are printed and nothing else is kept.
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

@ConverterInfo(
	configName = "com.dravera.ssp.xmlmodel.v1.dm.config",
	majorVersion = "1",
	minorVersion = "1",
	patchVersion = "1",
	variant = "1",
	loopType = "1",
	loopSubtype = "1",
	svnRevision = "$Revision: 70599 $",
	svnHeadUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DM_CONFIG_LOOP.java $",
	svnAuthor = "$Author: asmith $",
	svnDate = "$Date: 2011-01-21 11:03:41 +0100 (Fr, 21 Jan 2011) $"
)
public class DM_CONFIG_LOOP_V1 extends ALoopBase {
	/**
	 * Shared by all instances. Stays null if its stylesheet failed to compile.
	 */
	private static Transformer configTransformer1;
	private static Transformer configTransformer2;
	
	/**
	 * Set only by configure(), for channel 1 or 2.
	 */
	private Transformer transformer;
	
	static {
		// A failure in the first stylesheet skips the second one.
		try {
			configTransformer1 = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToDmConfig1.xsl")));
			configTransformer2 = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToDmConfig2.xsl")));
		} catch (Exception e) {
			// The failure is only printed. The class still loads, and any field not yet assigned
			// stays null.
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop#configure(int, int, int, java.lang.String)
	 */
	@Override
	public void configure(int endianess, int alignment, int channel, String standard) {		
		// The base class keeps its own copy of the settings.
		super.configure(endianess, alignment, channel, standard);

		// Other channel numbers leave the transformer as it was.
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
		// A new buffer is created for each reader.
		EntryBuffer entryBuffer = new EntryBuffer();
		BinValueReader valueReader = new BinValueReader(entryBuffer);
		return new DeviceConfigValidator(valueReader);
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createXmlReader()
	 */
	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// The transformer is passed as it stands, which is null if configure() never chose one or
		// its stylesheet failed to load.
		return new XmlReader(transformer);
	}
}
