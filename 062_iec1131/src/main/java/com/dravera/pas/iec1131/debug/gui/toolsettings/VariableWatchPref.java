/*
 * Defines a workbench preference page with one radio group that stores the default display format
 * for watched values under the VARIABLEWATCH_FORMAT_PREF_NAME key of the PlatformUI preference
 * store. init points the page at that store and registers INDETERMINATE as its default before
 * createFieldEditors builds the group. When the user confirms, performOk saves the choice and then
 * walks the watched variables, nested ones included. It re-applies the chosen format to each
 * variable whose nearest WatchList ancestor is not a powerflow list.
 */
package com.dravera.pas.iec1131.debug.gui.toolsettings;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class VariableWatchPref extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{


	@Override
	protected void createFieldEditors()
	{
		RadioGroupFieldEditor radioFormatOption;
		// Each row pairs a localized label with the FormatTypes name that is written to the store,
		// and the single column lays the five choices out vertically.
		radioFormatOption = new RadioGroupFieldEditor(FeatureEnumeration.VARIABLEWATCH_FORMAT_PREF_NAME.name(), 
														ResourceMessages.Default_VW_Values_Format, 1,
														new String[][] { { ResourceMessages.Default_Variable_Format, 
																			FormatTypes.INDETERMINATE.getName() },
																		{ ResourceMessages.Binary_Format,
																			FormatTypes.BIN.getName() }, 
																		{ ResourceMessages.Decimal_Format,
																			FormatTypes.DEC.getName() },
																		{ ResourceMessages.Hexa_Format,
																			FormatTypes.HEX.getName() },
																		{ ResourceMessages.Octal_Format,
																			FormatTypes.OCT.getName() } }, 
														this.getFieldEditorParent());
		addField(radioFormatOption);
		radioFormatOption.setPreferenceStore(getPreferenceStore());
	}

	@Override
	public void init(IWorkbench workbench)
	{
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}

	/**
	 * Public and static, so it can register the default without a page instance.
	 */
	public static void initPreferences(IPreferenceStore store)
	{
		store.setDefault(FeatureEnumeration.VARIABLEWATCH_FORMAT_PREF_NAME.name(),
				FormatTypes.INDETERMINATE.getName());
	}
	

	@Override
	public boolean performOk()
	{
		// The superclass stores the field editors first, so the value read back from the
		// PlatformUI store below is the one just chosen.
		super.performOk();
		List<WatchedVariable> lVars = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesIncludingNestedVariables();
		String lPreferredFormatting = PlatformUI.getPreferenceStore()
				.getString(FeatureEnumeration.VARIABLEWATCH_FORMAT_PREF_NAME.name());

		FormatTypes fType = FormatTypes.getByName(lPreferredFormatting);

		for (WatchedVariable vWatchedVariable : lVars)
		{
			WatchList parentList = getParent(vWatchedVariable);
			// Variables under a powerflow list, or with no WatchList ancestor found, keep their
			// current format.
			if (parentList == null || parentList.isIsPowerflow())
			{
				continue;
			}
			// With the indeterminate choice, boolean types get BOOL instead: type "safebool"
			// upper-cases to "SAFEBOOL" and matches, while "DINT" falls through and gets
			// INDETERMINATE.
			if (fType.equals(FormatTypes.INDETERMINATE)
					&& (vWatchedVariable.getType().toUpperCase().contains("BOOL") || vWatchedVariable.getType().toUpperCase().contains("SAFEBOOL")))
			{
				DebugLogicUtilities.updateWatchedVariableDisplayFormat(vWatchedVariable, FormatTypes.BOOL);
				continue;
			}
			DebugLogicUtilities.updateWatchedVariableDisplayFormat(vWatchedVariable, fType);
		}
		return true;
	}

	/**
	 * Climbs the parent chain recursively and returns pObject itself if it is a WatchList,
	 * otherwise the first WatchList ancestor.
	 */
	private WatchList getParent(PBaseObject pObject)
	{
		PBaseObject retVal = pObject;
		if (!(retVal instanceof WatchList))
		{
			retVal = getParent(retVal.getParent());
		}
		return (WatchList) retVal;
	}

}
