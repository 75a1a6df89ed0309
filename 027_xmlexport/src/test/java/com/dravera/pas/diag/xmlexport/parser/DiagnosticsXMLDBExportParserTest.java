package com.dravera.pas.diag.xmlexport.parser;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The diagnostics database files are read through JAXB contexts (the files themselves are read
 * from the install location, which only the running platform has); the byte helpers the
 * diagnostics build uses for ids keep their layout.
 */
public class DiagnosticsXMLDBExportParserTest
{
	/**
	 * Every package the parser reads has a JAXB context; a package that cannot build one fails here
	 * rather than at the first diagnostics build.
	 */
	@Test
	public void buildsEveryContextItReads()
	{
		DiagnosticsXMLDBExportParser.initJaxBCache();
	}

	@Test
	public void bytesKeepTheirLayout()
	{
		assertArrayEquals(new byte[] {0, 0, 0, 0, 1, 2, 3, 4}, DiagnosticsXMLDBExportParser.intToByteArray(0x01020304));
		assertArrayEquals(new byte[] {10, -1}, DiagnosticsXMLDBExportParser.hexStringToByteArray("0aFF")); //$NON-NLS-1$
	}
}
