/*
 * Loads a classpath resource, resolved relative to this class, into a Properties object; a read
 * failure is logged and then rethrown as an unchecked RuntimeException.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CompiilerAPropertiesFileLoader {
	
	public Properties getRevisionPropertiyFile(String filePath){
		
		InputStream inputStream = getClass().getResourceAsStream(filePath);		
		Properties props = new Properties();
		// The try-with-resources closes the stream once loading ends, including when load throws.
		try (InputStream resourceStream = inputStream) {
			props.load(inputStream);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return props;
	}
}
