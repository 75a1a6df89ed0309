package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.EDocumentType;

public interface ISourceDocument {

	public EDocumentType getDocumentType();

	/**
	 * The document type is settable, so it can change after creation.
	 */
	public void setDocumentType(EDocumentType documentType);

	public boolean isReadProtected();

	public String getContents();

}
