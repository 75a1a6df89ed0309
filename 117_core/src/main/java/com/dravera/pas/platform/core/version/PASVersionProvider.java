package com.dravera.pas.platform.core.version;

import com.dravera.pas.platform.core.IPASVersionProvider;

/**
 * This class is an implementation of IPASVersionProvider interface.
 */
public class PASVersionProvider implements IPASVersionProvider {

	/**
	 * Returns the pasVersion key of build.version, or null when it is absent.
	 */
	@Override
	public String getPASVersion() {
		return BuildVersionUtil.getPASVersion();
	}
}
