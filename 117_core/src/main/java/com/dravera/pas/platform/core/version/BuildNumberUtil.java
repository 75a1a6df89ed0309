package com.dravera.pas.platform.core.version;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 * Utility class for the PAS build number.
 */
public class BuildNumberUtil {
	private static final String BUILD_NUMBER_FILE = "build.number";
	/**
	 * The file and the key read from it share the name build.number.
	 */
	private static final String BUILD_NUM = "build.number";

	private static Logger logger = null;

	/**
	 * Returns a lazy initialized logger.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BuildNumberUtil.class);
		}
		return logger;
	}

	private static Properties _props = null;

	/**
	 * Returns the properties.
	 * 
	 * @return the properties
	 */
	private static Properties getProperties() {
		// singleton...
		if (_props != null) {
			return _props;
		}
		InputStream is = null;
		try {
			is = FileLocator.openStream(
					PlatformCorePlugin.getDefault().getBundle(),
					Path.fromOSString(BUILD_NUMBER_FILE), false);

			// create a properties object to read the content of the
			// build.number file
			Properties pro = new Properties();
			pro.load(is);
			_props = pro;
			return _props;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("cannot load build.number file", e);
			return null;
		} finally {
			try {
				is.close();
			} catch (Exception ignore) {
				ExceptionLogger.logException(ignore);
			}
		}
	}

	/**
	 * Returns the current build number.
	 * 
	 * @return the current build number
	 */
	public static String getBuildNumber() {
		Properties props = getProperties();
		return props == null ? null : props.getProperty(BUILD_NUM);
	}

}
