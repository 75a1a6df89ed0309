/*
 * Stores and reads a copied block selection on the project manager's shared clipboard, as one map
 * from copy location to copied block. setSelections wraps the map in a one-element set, and
 * getSelections accepts the clipboard content only when it holds exactly one object and that
 * object is a Map. A single instance is created on first use and shared through instance().
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class PageClipboard {
	private static PageClipboard _instance;

	// make it a singleton
	private PageClipboard() {

	}

	/**
	 * The instance is created on the first call; every later call returns that same object.
	 */
	public static PageClipboard instance() {
		if (_instance == null) {
			_instance = new PageClipboard();
		}
		return _instance;
	}

	/**
	 * Returns null if the clipboard does not hold exactly one map.
	 */
	public Map<CopyLocationInfo, AbstractBlock> getSelections() {

		Map<CopyLocationInfo, AbstractBlock> map = null;
		Collection clip = PlatformLogicPlugin.getProjectManager().getClipboard();
		if (clip != null) {
			Object[] cObjects = clip.toArray();
			if (cObjects.length == 1 && (cObjects[0] instanceof Map)) {
				try {

					// The cast is unchecked, so the key and value types are not verified here and
					// a map of other types fails only where its entries are used.
					map = (Map<CopyLocationInfo, AbstractBlock>) cObjects[0];

				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
		}

		return map;

	}

	/**
	 * 
	 * @param selection
	 *            A representative set of the users selected items.
	 */
	public void setSelections(Map<CopyLocationInfo, AbstractBlock> selection) {

		// Replaces whatever the clipboard held with a collection whose only element is the map,
		// the shape getSelections expects; the map itself is stored, not a copy.
		Collection<Object> s = new HashSet<Object>();

		s.add(selection);

		PlatformLogicPlugin.getProjectManager().setClipboard(s);
	}

}
