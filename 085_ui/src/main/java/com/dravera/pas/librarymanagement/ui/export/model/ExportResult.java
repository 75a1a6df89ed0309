/*
 * Carries the outcome of an export: a Boolean success flag and a set of DDT names to export.
 */
package com.dravera.pas.librarymanagement.ui.export.model;

import java.util.Collection;
import java.util.HashSet;

public class ExportResult {

	private Boolean successful;
	/**
	 * This set is never null, duplicates collapse, and the getter returns this live set.
	 */
	private Collection<String> exportDDTList = new HashSet<String>();
	
	public ExportResult(Boolean successful) {
		this.successful = successful;
	}
	
	public ExportResult(Boolean successful, Collection<String> ddtsToBeExported) {
		this(successful);
		this.exportDDTList.addAll(ddtsToBeExported);
	}
	
	public Boolean isSuccessful() {
		return this.successful;
	}
	
	public Collection<String> getDDTsToBeExportedList() {
		return exportDDTList;
	}
}
