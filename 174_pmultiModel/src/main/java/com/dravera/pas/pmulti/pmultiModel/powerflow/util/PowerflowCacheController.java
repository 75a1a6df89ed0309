/*
 * Keeps one block-label cache per Page. getInstance creates and registers a controller the first
 * time a page is requested, and callers then store and look up block labels through it. Nothing in
 * this class removes a registered controller.
 */
package com.dravera.pas.pmulti.pmultiModel.powerflow.util;

import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.HashMap;
import java.util.Map;

public class PowerflowCacheController {	

	Page _page;
	/**
	 * Registry of controllers keyed by page, read and written only inside the synchronized
	 * getInstance.
	 */
	private static Map<Page, PowerflowCacheController> _INSTANCES = new HashMap<>();
	
	private Map<AspectBlock, String> _cacheBlockLabel = new HashMap<>();
	
	/*
	 * Returns the Powerflow Cache Controller for a given Page
	 */
	public static synchronized PowerflowCacheController getInstance(Page referencePage) {
		// A null page yields null rather than a controller, so callers must check the result.
		if (referencePage != null) {
			PowerflowCacheController returnCtrler = _INSTANCES.get(referencePage);
			if (returnCtrler == null) {
				returnCtrler = new PowerflowCacheController(referencePage);
				_INSTANCES.put(referencePage, returnCtrler);
			}
			return returnCtrler;
		} else {
			return null;
		}
	}
	
	private PowerflowCacheController(Page page) {
		this._page = page;
	}

	public String getBlocklabel(AspectBlock block) {
		// Returns null when no label has been stored for the block.
		return _cacheBlockLabel.get(block);
	}

	public void putBlockLabel(AspectBlock block, String label) {
		// A later put for the same block replaces the earlier label.
		this._cacheBlockLabel.put(block, label);
	}

}
