package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.CredentialManagerModel;
import com.dravera.pas.platform.usermanagement.DefinedUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IPreferenceNodeVisitor;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;

/**
 * This class keeps a map The key is the project Name The Value is the user System which save last time user was logged in
 *
 */
public class ProjectUserLoggedInManager {
	/** UM GUI plugin id */
	public static final String UM_GUI_PLUGIN_ID = "com.dravera.pas.platform.usermanagement.gui"; //$NON-NLS-1$
	/** Prefix used to save the credential in the properties */
	public static final String SAVED_CREDENTIAL_PREFIX = "UM."; //$NON-NLS-1$
	/** Separator used in eclipse preferences to save both user system name and DefinedUser name */
	public static final String SEPARATOR = "\\u00A3"; //$NON-NLS-1$

	/**
	 * Both maps are keyed by project name and are kept in step by put, remove and clear. Each map
	 * is synchronized on its own, but an update that touches both maps is not atomic.
	 */
	private Map<String, DefinedUser> cache = Collections.synchronizedMap(new HashMap<String, DefinedUser>());
	private Map<String, String> cacheName = Collections.synchronizedMap(new HashMap<String, String>());

	/**
	 * Put or add the user system and the Defined User in the Map
	 * 
	 * @param pasProject
	 *            {@link IPasProject}
	 * @param value
	 *            {@link DefinedUser}
	 */
	public void put(IPasProject pasProject, DefinedUser value) {
		// value must not be null, because its name is read.
		String cacheProjectName = getCashedKey(pasProject);

		cache.put(cacheProjectName, value);
		cacheName.put(cacheProjectName, value.getName());
	}

	/**
	 * 
	 * @param pasProject
	 *            {@link IPasProject}
	 * @return the user system name if exist else returns null
	 */
	public String get(IPasProject pasProject) {
		String cacheProjectName = getCashedKey(pasProject);
		DefinedUser user = cache.get(cacheProjectName);
		if (user != null) {
			// If the stored user has no name now, the name recorded when put was called is
			// returned instead.
			if (user.getName() != null && !user.getName().isEmpty()) {
				return user.getName();
			} else {
				return cacheName.get(cacheProjectName);
			}

		}
		return null;
	}

	/**
	 * 
	 * @param pasProject
	 *            {@link IPasProject}
	 * @return True if the Map has already key otherwise returns False
	 */
	public boolean contains(IPasProject pasProject) {
		String cacheProjectName = getCashedKey(pasProject);
		return cache.containsKey(cacheProjectName);
	}

	/**
	 * Remove user system from the map
	 * 
	 * @param pasProject
	 *            {@link IPasProject}
	 */
	public void remove(IPasProject pasProject) {
		String cacheProjectName = getCashedKey(pasProject);
		cache.remove(cacheProjectName);
		cacheName.remove(cacheProjectName);
	}

	/**
	 * Clear all
	 */
	public void clear() {
		cache.clear();
		cacheName.clear();
	}

	/**
	 * 
	 * @param pasProject
	 *            {@link IPasProject}
	 * @return pasProject name as key
	 */
	private String getCashedKey(IPasProject pasProject) {
		// The key is the project name only, so projects with the same name share one entry.
		String cacheProjectName = pasProject.getName();
		return cacheProjectName;
	}

	/**
	 * 
	 * @param pasProject
	 *            {@link IPasProject}
	 * @return The cached user name of the given project if present
	 */
	public String getCashedName(IPasProject pasProject) {
		String name = cacheName.get(pasProject.getName());
		return name;
	}

	/**
	 * @return the projectPathNameMap, a map to translate the project path to a (project) name.
	 */
	public static Map<String, String> getProjectPathNameMap() {
		// Keys are project directories. If two projects share a directory, the project listed
		// later wins.
		Map<String, String> projectPathNameMap = new HashMap<String, String>();
		for (IPasProject pasProject : PlatformLogicPlugin.getProjectManager().getProjects()) {
			projectPathNameMap.put(pasProject.getProjectDirectory(), pasProject.getName());
		}
		return projectPathNameMap;
	}

	/**
	 * Read saved credential preferences and return a list with {@link CredentialManagerModel}
	 * 
	 * @return {@link List} of {@link CredentialManagerModel}
	 */
	public List<CredentialManagerModel> loadSavedCredentialsPref() {
		final List<CredentialManagerModel> cmList = new ArrayList<>();

		final Map<String, String> projectPathNameMap = getProjectPathNameMap();

		final IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode(UM_GUI_PLUGIN_ID);
		IPreferenceNodeVisitor visitor = new IPreferenceNodeVisitor() {
			@Override
			public boolean visit(IEclipsePreferences node) throws BackingStoreException {
				String[] keys = node.keys();
				// go through all keys and check for pilz projects - key prefix
				for (int i = 0; i < keys.length; i++) {
					// check that the prefix is present -> meaning it is GUI user credential
					String key = keys[i];
					// The key is "UM." followed by the project directory. For example,
					// "UM.C:\proj" looks up "C:\proj".
					if (key.startsWith(SAVED_CREDENTIAL_PREFIX)) {
						// get the path to the project and check that there is a project with such name in
						// Hopefully we have only 1 version of it
						String projectPath = key.replace(SAVED_CREDENTIAL_PREFIX, ""); //$NON-NLS-1$
						String projectName = projectPathNameMap.get(projectPath);
						if (projectName != null) {
							// Found saved credential and active pilz project
							String[] values = preferences.get(key, null).split("\\" + SEPARATOR); //$NON-NLS-1$
							// Only values with exactly one separator are used. A value with no
							// separator, or with more than one, is skipped.
							if (values.length == 2) {
								// Both the user system name and the user name are saved
								CredentialManagerModel cm = new CredentialManagerModel(projectName, values[0],
										values.length == 1 ? "" : values[1]); //$NON-NLS-1$
								// Add credential model to list
								cmList.add(cm);
							}
						}
					}
				}
				// Returning false keeps the visit on the root node, so node is always preferences
				// and child nodes are never read.
				return false;
			}
		};
		try {
			preferences.accept(visitor);
		} catch (BackingStoreException e1) {
			// On a backing-store failure, the credentials collected before the failure are still
			// returned.
			ExceptionLogger.logException(e1);
		}
		// return credential list
		return cmList;
	}

}
