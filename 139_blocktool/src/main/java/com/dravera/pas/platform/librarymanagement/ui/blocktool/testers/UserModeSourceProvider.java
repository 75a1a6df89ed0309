/*
 * Publishes the library management mode as a single UI source variable. Its value is the mode
 * enum's constant name, read afresh on each getCurrentState call, so expressions can compare it
 * with a string such as CSUser.
 */
package com.dravera.pas.platform.librarymanagement.ui.blocktool.testers;

import com.dravera.pas.librarymanagement.LibraryManagement;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;

public class UserModeSourceProvider extends AbstractSourceProvider {

	private static final String USER_MODE = "com.dravera.pas.platform.librarymanagement.ui.blocktool.userMode";

	@Override
	public void dispose() {
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Map getCurrentState() {
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put(USER_MODE, LibraryManagement.getDefault().getLibraryManagementMode().name());
		return map;
	}

	@Override
	public String[] getProvidedSourceNames() {
		return new String[] { USER_MODE };
	}

}
