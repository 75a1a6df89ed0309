/*
 * Decides whether the current selection can be exported as a library element. The answer is true
 * only when exactly one element is selected, that element is a Program, and its type is a function
 * block, function or type literal.
 */
package com.dravera.pas.librarymanagement.ui.export.testers;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

public class IsExportableBlockTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean canExport = false;
		// The receiver must be an IStructuredSelection or null; null is handled by the check that
		// follows.
		IStructuredSelection structuredSelection = (IStructuredSelection) receiver;
		if (structuredSelection != null && structuredSelection.size() == 1) {
			Object object = structuredSelection.getFirstElement();
			if (object instanceof Program) {
				ProgramType programType = ((Program) object).getType();
				switch (programType) {
				case FUNCTION_BLOCK_LITERAL:
				case FUNCTION_LITERAL:
				case TYPE_LITERAL:
					canExport = true;
					break;
				default:
					canExport = false;
					break;
				}
			}
		}
		return canExport;
	}
}
