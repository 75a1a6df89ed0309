/*
 * EMF model interface for global variables: a POU that adds a source file location and, in
 * ProgPackage, a markers feature. Both are numbered right after POU's features, at
 * POU_FEATURE_COUNT + 0 and + 1.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.logicaladdress.model.Link;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * A representation of the model object '<em><b>GlobalVariables</b></em>'.
 * @see com.dravera.pas.iec1131.model.ProgPackage#getGlobalVariables()
 */
public interface GlobalVariables extends POU {
	String getSourceFileLocation();

	void setSourceFileLocation(String newSourceFileLocation);

	Link getLink();

	IItemLabelProvider getItemLabelProvider();

} // GlobalVariables
