/*
 * Pairs a project-info binary validator with a single-stylesheet XML reader for the ALoopBase
 * comparison. Only channel 1 gets a transformer, and the failsafe standard is always passed to the
 * base class as "fs".
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.ProjectInfoValidator;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

@ConverterInfo(
	configName = "com.dravera.ssp.xmlmodel.dm.projectroot",
	majorVersion = "0",
	minorVersion = "3",
	patchVersion = "3",
	variant = "0",
	loopType = "3",
	loopSubtype = "3",
	svnRevision = "$Revision: 70424 $",
	svnHeadUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DM_PRJROOT_LOOP.java $",
	svnAuthor = "$Author: bjones $",
	svnDate = "$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $"
)
public class DM_PRJROOT_LOOP extends ALoopBase {
	/**
	 * Compiled once and shared by all instances. Null if the stylesheet failed to compile.
	 */
	private static Transformer configTransformer1;
	
	/**
	 * Null unless configure() was called with channel 1.
	 */
	private Transformer transformer;
	
	static {
		try {
			// A compile failure leaves the field null.
			configTransformer1 = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToDmPrjRoot1.xsl")));
		} catch (Exception e) {
			// The failure is printed and nothing else is done, so the class still loads.
			e.printStackTrace();
		}
	}
	
	/**
	 * Configures the loop; the failsafe standard is always set to "fs".
	 *
	 * @param endianess
	 * @param alignment
	 * @param channel
	 * @param standard ignored
	 */
	@Override
	public void configure(int endianess, int alignment, int channel,
			String standard) {
		// The caller's standard is replaced with "fs". The base class therefore always stores
		// "fs", whatever was passed in.
		super.configure(endianess, alignment, channel, "fs");

		// Only channel 1 has a stylesheet. For example, channel 2 leaves the transformer null on a
		// fresh instance.
		if (channel == 1) {
			this.transformer = configTransformer1;
		}
	}

	/**
	 * Creates the bin reader.
	 *
	 * @return the bin reader
	 * @throws SafetyloopException 
	 */
	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		// A fresh buffer is created on every call.
		EntryBuffer entryBuffer = new EntryBuffer();
		BinValueReader valueReader = new BinValueReader(entryBuffer);
		return new ProjectInfoValidator(valueReader);
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase#createXmlReader()
	 */
	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// The transformer is passed as is and may be null if channel 1 was never configured.
		return new XmlReader(transformer);
	}
}
