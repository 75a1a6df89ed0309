package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * The Global node of the mapping tree: the project's global variables below the project node.
 * It is the logic plug-in's global variables node, so that plug-in's mapping filters (only located
 * globals below it) apply here; it has no resource. Two wrappers are equal when their global
 * variables have the same id; otherwise identity decides.
 */
public class GlobalVarNodeWrapper extends com.dravera.pas.iec1131.logic.cnf.resource.GlobalVarNodeWrapper {
	Object _parent = null;

	public GlobalVarNodeWrapper(PBaseObject globalVar, Object parent) {
		super(globalVar, null);
		_parent = parent;
	}

	public Object getParent() {
		return _parent;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof GlobalVarNodeWrapper) {
			GlobalVarNodeWrapper temp = (GlobalVarNodeWrapper) obj;
			if (temp.getGlobalVar() != null && getGlobalVar() != null) {
				return temp.getGlobalVar().getId().equals(getGlobalVar().getId());
			}
		}

		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return getParent().hashCode() + 4;
	}
}
