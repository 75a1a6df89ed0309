/*
 * Orders property sheet entries by rank. Program name comes first, then comment, then program
 * path, then all others, matched by display name against the localized feature labels from
 * VisuEditPlugin.
 */
package com.dravera.pas.visu.ui.properties;

import com.dravera.pas.visu.model.provider.VisuEditPlugin;

import java.io.Serializable;
import java.util.Comparator;

import org.eclipse.ui.views.properties.IPropertySheetEntry;

/**
 * 
 * Dient der sortierung der propertysheet eintraege.
 * 
 */
public class VisuProgramPropertiesComparator implements
		Comparator<IPropertySheetEntry>, Serializable {

	private static final long serialVersionUID = 5524976261701044613L;

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(IPropertySheetEntry propertySheetEntry,
			IPropertySheetEntry anotherPropertySheetEntry) {
		// Ranks lie in 1..4, so subtraction cannot overflow. For example, comment (2) against name
		// (1) gives 1, so comment sorts after name.
		return getIndex(propertySheetEntry)
				- getIndex(anotherPropertySheetEntry);
	}

	/**
	 * Seuqenz zwischen den einzelnen propertysheet eintraegen angeben
	 * 
	 * @param propertySheetEntry
	 * @return sequenznummer
	 */
	private int getIndex(IPropertySheetEntry propertySheetEntry) {

		// Programmname
		if (propertySheetEntry.getDisplayName().equals(
				VisuEditPlugin.INSTANCE.getString("_UI_VisuProgram_programName_feature",//$NON-NLS-1$
						true))) {
			return 1;
		}

		// Kommentar
		if (propertySheetEntry.getDisplayName().equals(
				VisuEditPlugin.INSTANCE.getString("_UI_VisuProgram_comment_feature",//$NON-NLS-1$
						true))) {
			return 2;
		}

		// Programmpfad
		if (propertySheetEntry.getDisplayName().equals(
				VisuEditPlugin.INSTANCE.getString(
						"_UI_VisuProgram_programPath_feature",//$NON-NLS-1$
						true))) {
			return 3;
		}

		// All other entries share rank 4 and compare equal, so a stable sort keeps their incoming
		// order.
		return 4;

	}

}
