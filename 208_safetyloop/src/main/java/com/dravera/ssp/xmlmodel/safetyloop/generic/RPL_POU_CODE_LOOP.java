/*
 * Pairs the InterfaceTableBlock binary reader with an XmlReader driven by one of two XSL
 * transformers. Both stylesheets are compiled once at class loading into static fields shared by
 * all instances. configure copies the one matching its version into activeTransformer, which
 * createXmlReader wraps in a new XmlReader. createBinReader rebuilds the EntryBuffer and
 * BinValueReader on each call, so only the transformers are shared.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.InterfaceTableBlock;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

@ConverterInfo(
		configName = "com.dravera.ssp.xmlmodel.rpl.pou.code", majorVersion = "0", minorVersion = "1", patchVersion = "1", variant = "0", loopType = "1", loopSubtype = "1", svnRevision = "$Revision: 70424 $", svnHeadUrl = "$HeadURL: https://svn.example/repo/trunk/safetyloop/generic/RPL_POU_CODE_LOOP.java $", svnAuthor = "$Author: jdoe $", svnDate = "$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $")
public class RPL_POU_CODE_LOOP extends ALoopBase {

	private static Transformer pouCodeTransformer1;
	private static Transformer pouCodeTransformer2;
	
	static {
		// The exception from either stylesheet is printed, not rethrown. If the first compile
		// fails, the second is never attempted.
		try {
			pouCodeTransformer1 =
				TransformerFactory.newInstance().newTransformer(
					new StreamSource(XSLLauncher.getStream("XmlToPouCodeCh1.xsl")));
			pouCodeTransformer2 =
				TransformerFactory.newInstance().newTransformer(
					new StreamSource(XSLLauncher.getStream("XmlToPouCodeCh2.xsl")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private Transformer activeTransformer;
	@Override
	public void configure(int blockId, int major, int version, String scope) {
		super.configure(blockId, major, version, scope);
		// the version selects the transformer; other values leave it unchanged
		if (version == 1) {
			this.activeTransformer = pouCodeTransformer1;
		}
        // For example, version 0 on a fresh instance matches neither check, so activeTransformer
        // stays null.
        if (version == 2) {
            this.activeTransformer = this.pouCodeTransformer2;
        }
	}
	
	@Override
	protected IBinReader createBinReader() throws SafetyloopException {

		final EntryBuffer buffer = new EntryBuffer();
		final BinValueReader binReader = new BinValueReader(buffer);
		
		// The reader chain runs from a fresh EntryBuffer to a BinValueReader to
		// InterfaceTableBlock, and the block is what callers receive.
		return new InterfaceTableBlock(binReader);
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException {
		// activeTransformer is set only in configure, so this relies on configure having been
		// called with version 1 or 2.
		return new XmlReader(this.activeTransformer);
	}

}
