package com.dravera.ssp.xmlmodel.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Maps a model package name to the schema file its documents name as schema location, read from
 * a properties resource beside this class (package name = schema path).
 */
public class MapPack2XSD
{
	private final Properties map = new Properties();

	public MapPack2XSD(String propertiesResource)
	{
		InputStream in = MapPack2XSD.class.getResourceAsStream(propertiesResource);
		if (in == null) {
			throw new IllegalArgumentException("resource not found: " + propertiesResource);
		}
		try {
			try {
				map.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read " + propertiesResource, e);
		}
	}

	/**
	 * The schema path for the package, or null when the package is not listed.
	 */
	public String getXSDPath(String packageName)
	{
		return map.getProperty(packageName);
	}
}
