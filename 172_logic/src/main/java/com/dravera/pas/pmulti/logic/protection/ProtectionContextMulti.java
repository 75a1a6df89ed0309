/*
 * Holds the root page and its own copy of the dependent pages. This is the IProtectionContext
 * passed to the 1131 protection and validation code, and it always reports a multi protection.
 */
package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ProtectionContextMulti implements IProtectionContext {
	
	private Set<Page> _dependentPages = new HashSet<>();
	private Page _rootPage;
	
	public ProtectionContextMulti(Set<Page> dependentPages, Page rootPage) {
		this._dependentPages.addAll(dependentPages);
		// The root page is removed after the copy, so the dependents and their names never include
		// it, even when the caller's set did.
		this._dependentPages.remove(rootPage);
		this._rootPage = rootPage;
	}

	public boolean isMultiProtection() {
		
		return true;
	}
	
	public Set<Page> getMultiDependents() {
		
		return this._dependentPages;
	}

	public List<String> getMultiDependentPageNames() {
		return this._dependentPages.stream().map(p -> p.getName()).collect(Collectors.toList());
	}

	public Page getRootPage() {
	
		return this._rootPage;
	}

}
