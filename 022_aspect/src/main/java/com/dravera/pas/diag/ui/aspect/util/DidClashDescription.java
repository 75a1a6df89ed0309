/*
 * Names three kinds of diagnostic ID clash, each holding a localized message format read when the
 * enum loads; getMessage fills that format from a given ID.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticID;

import org.eclipse.osgi.util.NLS;

/**
 * Enumeration for the Diagnostic IDs Clash.
 */
public enum DidClashDescription {
	
	LIB_CLASH_WARNING(AspectMessages.getString("DiagnosticInError_LIBRARY_DIAG_CLASH")), 
	LOCAL_CLASH(AspectMessages.getString("DiagnosticInError_LOCAL_DIAG_CLASH")),
	DEPLOYED_WARNING(AspectMessages.getString("DIDDownloadedReassignment_WARNING"));	

	private final String messageFormat;
	
	DidClashDescription(String messageFormat) {
		this.messageFormat = messageFormat;
	}

	/**
	 * Binds the kind part as argument {0}, the class part as {1} and the number part as {2}.
	 */
	public String getMessage(DiagnosticID did) {
		return NLS.bind(messageFormat, new Object[]{
				new Character(did.getKindPart()), did.getClassPart(), did.getNumberPart() });
	}
}
