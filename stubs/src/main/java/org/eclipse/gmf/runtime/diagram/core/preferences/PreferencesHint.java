// Stand-in for org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.preferences;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Names the preference store that diagram defaults come from.
 */
public class PreferencesHint {
	public static final PreferencesHint USE_DEFAULTS = new PreferencesHint("");

	private static final java.util.Map<String, IPreferenceStore> stores = new java.util.HashMap<String, IPreferenceStore>();

	private final String id;

	public PreferencesHint(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public static void registerPreferenceStore(PreferencesHint hint, IPreferenceStore store) {
		stores.put(hint.id, store);
	}

	public IPreferenceStore getPreferenceStore() {
		return stores.get(id);
	}
}
