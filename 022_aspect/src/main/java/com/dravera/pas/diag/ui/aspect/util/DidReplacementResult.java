/*
 * Outcomes of reassigning a diagnostic ID; only PREVIOUSLY_DOWNLOADED carries a localized message
 * format, read by the same key as DidClashDescription.DEPLOYED_WARNING.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticID;

import org.eclipse.osgi.util.NLS;

/**
 * The Enumeration of Replacement Result
 *
 */
public enum DidReplacementResult {
	
	UNIQUE, PREVIOUSLY_DOWNLOADED(AspectMessages.getString("DIDDownloadedReassignment_WARNING")), NO_SPACE_LEFT;
	
	private String messageFormat;
	
	/**
	 * UNIQUE and NO_SPACE_LEFT are built through here and keep a null format, so hasMessage is
	 * false for them.
	 */
	DidReplacementResult() {
		this(null);
	}

	DidReplacementResult(String messageFormat) {
		this.messageFormat = messageFormat;
	}
	
	public boolean hasMessage() {
		if(messageFormat != null) {
			return true;
		}
		return false;
	}

	public String getMessage(DiagnosticID did) {
		return NLS.bind(messageFormat, new Object[]{
				new Character(did.getKindPart()), did.getClassPart(), did.getNumberPart() });
	}	
}
