package com.dravera.pas.sspbuildsystem.logic.converter;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.sspbuildsystem.logic.internal.DefaultConverter;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * A deployed program's POU code document as the build writes it (version 1.2, its model package
 * a version 1 one) is converted for the fail-safe channel, whose converter also gets the document's
 * XML.
 */
public class PouCodeConversionTest {

	private static final String PACKAGE = "com.dravera.ssp.xmlmodel.v1.rpl.pou.code"; //$NON-NLS-1$

	@Test
	public void theFailSafeChannelConvertsAVersion1PouCodeDocument() throws Exception {
		JAXBElement<SSPDocumentType> read = JAXBContextCache.getInstance().getJAXBContext(PACKAGE).createUnmarshaller()
				.unmarshal(new StreamSource(getClass().getResource("pou_code_v1.xml").toString()), SSPDocumentType.class); //$NON-NLS-1$

		byte[] binary = DefaultConverter.instance.convert("renretra.xml2bin_lit4AST.XML2BIN_RPL_POU_CODE", //$NON-NLS-1$
				read.getValue(), PACKAGE, Fsst.FS.getName());

		assertTrue(binary.length > 0);
	}
}
