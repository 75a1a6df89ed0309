/*
 * Wraps a Page as a registry key; keys compare by identity.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.pmulti.pmultiModel.Page;

public class PfTBlockKey {
	
	private Page _page;
	
	public PfTBlockKey(Page page) {
		_page = page;
	}

	public Page getPage() {
		return _page;
	}
	
	

}
