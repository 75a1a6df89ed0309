package com.dravera.ssp.xmlmodel.safetyloop.xml.util;

import com.dravera.ssp.xmlmodel.safetyloop.common.ListOutPutter;

import java.io.File;
import java.io.PrintStream;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Helper to execute the xsl transformation on a given file.
 * <p>
 * Prints its results to the console out and writes them to the given text file.
 */
public class XMLTransformer {

	/**
	 * Transforms the XML file with the XSL file, then prints the numbered result to standard out
	 * and writes it to txtFS. Both processXSL methods lock on the class, so only one runs at a
	 * time.
	 */
	public synchronized static void processXSL(final String xmlFS, final String xslFS, final String txtFS) throws
			TransformerFactoryConfigurationError, Exception {

		// Destination of transformed stream
		StringWriter out = new StringWriter();
		StreamResult result = new StreamResult(out);

		StreamSource source = new StreamSource(xmlFS);
		StreamSource xsl = new StreamSource(xslFS);

		TransformerFactory factory = TransformerFactory.newInstance();
		Transformer transformer = factory.newTransformer(xsl);
		transformer.transform(source, result);
		ListOutPutter lop = new ListOutPutter(out.toString());
		System.out.println(lop.toNumberedString());

		// An existing file is overwritten. Characters outside ASCII are written as replacement
		// characters.
		PrintStream ps = new PrintStream(new File(txtFS), "ASCII");
		ps.println(lop.toNumberedString());
		System.out.println("ready");

		out.flush();
		out.close();
		ps.flush();
		ps.close();
	}

	/**
	 * The caller supplies the Transformer. JAXP transformers are not thread-safe, and the class
	 * lock serialises their use here.
	 */
	public synchronized static String processXSL(final StreamSource source, final Transformer transformer)
			throws TransformerException {

		// Destination of transformed stream
		StringWriter out = new StringWriter();
		StreamResult result = new StreamResult(out);

		transformer.transform(source, result);
		return out.toString();
	}

}
