package com.dravera.pas.diag.did.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * The used-DID model of one project, kept among the project's children in its own resource: the
 * diagnostic IDs downloaded to the project's devices and those used by its last build.
 *
 * @model
 */
public interface DiagnosticIDInfo extends PBaseObject {

	/** @model containment="true" */
	EList<DiagnosticID> getUsedDIDInProjectList();

	/** @model containment="true" */
	EList<DiagnosticID> getUsedDIDInLastBuildList();
}
