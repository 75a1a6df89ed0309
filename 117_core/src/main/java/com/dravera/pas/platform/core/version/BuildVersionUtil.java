package com.dravera.pas.platform.core.version;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 * Utility class for the PAS version
 */
public class BuildVersionUtil {

	private static final String BUILD_VERSION_FILE = "build.version";
	/**
	 * Same file as BuildNumberUtil reads; getBuildNumber looks up a key with the same name as the
	 * file.
	 */
	private static final String BUILD_NUMBERFILE_FILE = "build.number";
	private static final String LABEL_KEY = "versionLabel";
	private static final String PSS_VERSION_LABEL_KEY = "pssversionLabel";
	private static final String PAS_VERSION_KEY = "pasVersion";
	private static final String MODEL_VERSION_KEY = "modelVersion";
	private static final String USER_VERSION_KEY = "userVersion";
	private static final String TECH_INFO_VERSION = "techInfoVersion";
	private static final String BRANCH_LABEL = "branchLabel";

	private static Logger logger = null;

	/**
	 * Returns a lazy initialized logger.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BuildVersionUtil.class);
		}
		return logger;
	}

	private static Properties _props = null;
	/**
	 * Cached once non-null. A missing key leaves it null, so the file is read again on each call.
	 */
	private static String _buildNumber= null;
	  

	public static String getPasBuildVersion()
	{
		// The two parts are joined with no separator: "1.2." and "345" give "1.2.345". A null part
		// is appended as the text "null".
		return new StringBuilder()
				 .append(getTechInfoVersion())
				 .append(getBuildNumber()).toString();
	}
	
	/**
	 * Returns the current build number.
	 * 
	 * @return the current build number
	 */
	public static String getBuildNumber() {
		if(_buildNumber != null ) return _buildNumber;
		InputStream is = null;
		Properties pro = new Properties();
		try {
			if (PlatformCorePlugin.getDefault() != null && PlatformCorePlugin.getDefault().getBundle() != null) {
				is = FileLocator.openStream(PlatformCorePlugin.getDefault().getBundle(),
						Path.fromOSString(BUILD_NUMBERFILE_FILE), false);

			
				pro.load(is);
			}
			_buildNumber= pro.getProperty(BUILD_NUMBERFILE_FILE);
			return  _buildNumber;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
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
		Properties pro = new Properties();
		try {
			// Without a running plugin, an empty Properties is cached, so every key reads as
			// absent until the class is reloaded.
			if (PlatformCorePlugin.getDefault() != null && PlatformCorePlugin.getDefault().getBundle() != null) {
				is = FileLocator.openStream(PlatformCorePlugin.getDefault().getBundle(),
						Path.fromOSString(BUILD_VERSION_FILE), false);

				// create a properties object to read the content of the
				// build.version file
				pro.load(is);
			}
			_props = pro;
			return _props;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("cannot load build.version file", e);
			// A failed load is not cached. getVersionNumber and getPSSVersionNumber map a null
			// result to the unknown-build label.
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
	 * Returns the current version number.
	 * 
	 * @return the version number
	 */
	public static String getVersionNumber() {
		Properties props = getProperties();
		if (props == null) {
			return PASMessages.AboutPASDialog_LABEL_UnknownBuild_version;
		}
		String tmp = props.getProperty(LABEL_KEY);
		// A missing versionLabel key also maps to the unknown-build label.
		return tmp != null ? tmp : PASMessages.AboutPASDialog_LABEL_UnknownBuild_version;
	}

	/* Returns the PSS version label, or the unknown build label if it is not available. */
	public static String getPSSVersionNumber() {
		Properties props = getProperties();
		if (props == null) {
			return PASMessages.AboutPASDialog_LABEL_UnknownBuild_version;
		}
		String tmp = props.getProperty(PSS_VERSION_LABEL_KEY);
		return tmp != null ? tmp : PASMessages.AboutPASDialog_LABEL_UnknownBuild_version;
	}

	/**
	 * Returns the whole pas version.
	 * 
	 * @return
	 */
	public static String getPASVersion() {
		Properties props = getProperties();
		return props != null ? props.getProperty(PAS_VERSION_KEY) : null;
	}

	/**
	 * get the current model version
	 * 
	 * @return
	 */
	public static String getModelVersion() {
		Properties props = getProperties();
		return props != null ? props.getProperty(MODEL_VERSION_KEY) : null;
	}

	/**
	 * get the current user version
	 * 
	 * @return
	 */
	public static String getUserVersion() {
		Properties props = getProperties();
		return props != null ? props.getProperty(USER_VERSION_KEY) : null;
	}
	
	/**
	 * get techInfoVersion.
	 * 
	 * @return
	 */
	public static String getTechInfoVersion() {
		Properties props = getProperties();
		return props != null ? props.getProperty(TECH_INFO_VERSION) : null;
	}

	
	/**
	 * get branch label.
	 * 
	 * @return String ".branchLabel" if present else empty string
	 */
	public static String getBranchLabel(){
		Properties props = getProperties();
		String branchLabel = props != null ? props.getProperty(BRANCH_LABEL) : null;
		
		// "beta" gives ".beta"; a null or empty label gives "".
		if(branchLabel != null && !branchLabel.isEmpty()){
			return String.format(".%s",branchLabel);
		}
		
		return "";
	}
}
