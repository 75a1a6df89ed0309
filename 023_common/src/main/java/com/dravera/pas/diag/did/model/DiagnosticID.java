package com.dravera.pas.diag.did.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A diagnostic ID as kept in the used-DID model: kind, class and number part. Two IDs are equal
 * when their three parts are, so a fresh ID can be looked up in the used-DID lists.
 *
 * @model
 */
public interface DiagnosticID extends EObject {

	/** @model default="C" */
	char getKindPart();

	void setKindPart(char value);

	/** @model */
	String getClassPart();

	void setClassPart(String value);

	/** @model */
	String getNumberPart();

	void setNumberPart(String value);
}
