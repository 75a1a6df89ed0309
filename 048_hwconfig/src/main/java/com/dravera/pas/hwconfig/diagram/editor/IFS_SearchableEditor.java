package com.dravera.pas.hwconfig.diagram.editor;

/**
 * The Interface IFS_SearchableEditor defines methods for providing
 * seach functionallity to the EvalFaceSheetEditor.
 * 
 *
 */
public interface IFS_SearchableEditor extends IFSEditor {

	/**
	 * This method asks this editor to update the table.
	 */
	void updateTable();
	/**
	 * This method asks this editor to highlight an object in the table.
	 * 
	 * @param object
	 */
	void updateTableHighlight(Object object);
	
}
