// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.internal.PasteOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * One paste of clipboard content, with the hints it was given.
 */
public class PasteOperation {
	private final Map<String, String> hintsMap;

	public PasteOperation(Map<String, String> hintsMap) {
		this.hintsMap = hintsMap == null ? new HashMap<String, String>() : hintsMap;
	}

	public Map<String, String> getHintsMap() {
		return hintsMap;
	}
}
