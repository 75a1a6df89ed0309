package com.dravera.pas.iec1131.model;

import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgPackage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * A representation of the model object '<em><b>POUContainerFolder</b></em>'.
 * @see com.dravera.pas.iec1131.model.ProgPackage#getPOUContainerFolder()
 */
public interface POUContainerFolder extends POUContainer {
	String getNameForDisplay();

	IItemLabelProvider getItemLabelProvider();

} // POUContainerFolder
