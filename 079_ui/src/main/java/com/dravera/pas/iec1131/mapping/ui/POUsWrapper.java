/*
 * Pairs a POU container with the application wrapper it sits under, as a tree node compared by
 * container id.
 */
package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.iec1131.model.POUContainer;

public class POUsWrapper {
	POUContainer _pouContainer = null;
	AppsWrapper _appsWrapper = null;
	
	public POUsWrapper(POUContainer pouContainer, AppsWrapper parent) {
		_pouContainer = pouContainer;
		_appsWrapper = parent;
	}
	
	public AppsWrapper getParent() {
		return _appsWrapper;
	}
	
	public POUContainer getPOUContainer() {
		return _pouContainer;
	}
	
	/**
	 * Equal when both containers are non-null with equal ids; if either is null, this falls back
	 * to identity.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof POUsWrapper) {
			POUsWrapper temp = (POUsWrapper) obj;
			if (temp.getPOUContainer() != null && getPOUContainer() != null) {
				return temp.getPOUContainer().getId().equals(getPOUContainer().getId());
			}
		}
		
		return super.equals(obj);
	}
	
	/**
	 * Needs a non-null parent and adds 2 to that parent's hash.
	 */
	@Override public int hashCode() {
		return getParent().hashCode() + 2;
	}
}
