package com.dravera.pas.sspbuildsystem.logic.converter;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.sspbuildsystem.logic.internal.DefaultConverter;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.DatatypeConverter;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * A deployed program's POU code document as the build writes it (version 0.1, program P1's code
 * in its channel B block) is converted by the converter the device description names for channel B
 * of the FS runtime; its safety loop compares the binary with the document.
 */
public class PouCodeConversionTest {

	private static final String PACKAGE = "com.dravera.ssp.xmlmodel.rpl.pou.code"; //$NON-NLS-1$

	@Test
	public void theFailSafeChannelBBinaryHoldsTheProgramsCode() throws Exception {
		JAXBElement<SSPDocumentType> read = JAXBContextCache.getInstance().getJAXBContext(PACKAGE).createUnmarshaller()
				.unmarshal(new StreamSource(getClass().getResource("pou_code.xml").toString()), SSPDocumentType.class); //$NON-NLS-1$

		byte[] binary = DefaultConverter.instance.convert("renretra.xml2bin_lit4BFS.XML2BIN_RPL_POU_CODE", //$NON-NLS-1$
				read.getValue(), PACKAGE, Fsst.FS.getName());

		// the 28 bytes of the document's two code records
		String code = "206F000830105280308072017140740AB4806D024201114100024E75"; //$NON-NLS-1$
		assertTrue(DatatypeConverter.printHexBinary(binary).contains(code));
	}
}
