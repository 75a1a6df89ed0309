package com.dravera.pas.diag.did;

import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.platform.model.Project;

/**
 * Access to a project's used-DID model.
 */
public final class DIDModelUtils {

	private DIDModelUtils() {
	}

	/**
	 * Returns the used-DID model among the project's children, or null when the project has none
	 * yet (ProjectProviderUsedDIDModel.initModel creates it).
	 */
	public static DiagnosticIDInfoImpl getDiagocticIDInfo(final Project project) {
		if (project == null) {
			return null;
		}
		return project.getChild(DiagnosticIDInfoImpl.class);
	}
}
