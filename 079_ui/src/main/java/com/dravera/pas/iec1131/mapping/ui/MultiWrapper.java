package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

/**
 * Tree node for a project's Multi program under an AppsWrapper. Two wrappers are equal when their
 * programs have the same id; otherwise identity decides.
 */
public class MultiWrapper {
	PasMultiProgram _pasMultiProgram = null;
	AppsWrapper _appsWrapper = null;

	public MultiWrapper(PasMultiProgram pasMultiProgram, AppsWrapper parent) {
		_pasMultiProgram = pasMultiProgram;
		_appsWrapper = parent;
	}

	public AppsWrapper getParent() {
		return _appsWrapper;
	}

	public PasMultiProgram getPasMultiProgram() {
		return _pasMultiProgram;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof MultiWrapper) {
			MultiWrapper temp = (MultiWrapper) obj;
			if (temp.getPasMultiProgram() != null && getPasMultiProgram() != null) {
				return temp.getPasMultiProgram().getId().equals(getPasMultiProgram().getId());
			}
		}

		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return getParent().hashCode() + 3;
	}
}
