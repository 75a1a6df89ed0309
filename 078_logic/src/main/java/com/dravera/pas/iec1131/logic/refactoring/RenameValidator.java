package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;

/**
 * Checks the new name of a rename as the rename refactoring does (RenameDelegate): POU names by
 * the POU rules, every other element by the variable-name rules.
 */
public class RenameValidator {

	/**
	 * @return the error message for the info's new name, or null if the name may be used
	 */
	public static String validateNameForRename(RenameInfo info) {
		A61131NameValidation validation = new A61131NameValidation();
		boolean variable = !LogicTypes.L1131_POU.equals(info.getType());
		return validation.isValid(info.getNewName(), variable) ? null : validation.getErrorText();
	}
}
