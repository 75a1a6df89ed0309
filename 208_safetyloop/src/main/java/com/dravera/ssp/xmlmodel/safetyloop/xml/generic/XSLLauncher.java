/*
 * Looks up resources relative to this class, either as a filesystem path or as an open stream.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

public class XSLLauncher {

	public static String getURI(final String name) throws IOException {
		URL xsdURL = XSLLauncher.class.getResource(name);
		if (xsdURL != null) {
			// A URISyntaxException is printed and the method returns null, the same result as for
			// a resource that is not found.
			try {
				String uri = xsdURL.toURI().getPath();
				new File(uri).exists();
				return uri;
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static InputStream getStream(final String name) throws IOException {
		InputStream is=XSLLauncher.class.getResourceAsStream(name);
		return is;
	}

}
