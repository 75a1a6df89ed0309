package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;

public interface ISourceDocument {

	public EDocumentType getDocumentType();

	/**
	 * The document type is settable, so it can change after creation.
	 */
	public void setDocumentType(EDocumentType documentType);

	public boolean isReadProtected();

	public String getContents();

	/**
	 * The name of the POU or type the document holds.
	 */
	public String getName();

	/**
	 * The declaration part of the source.
	 */
	public String getVarContents();

	/**
	 * The code body of the source.
	 */
	public String getCodeContents();

	public EProtectionState getProtectionState();

	public void setProtectionState(EProtectionState protectionState);

}
