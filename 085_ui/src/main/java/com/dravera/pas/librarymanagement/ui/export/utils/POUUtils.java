/*
 * Builds an IOVarResults for a POU. It pairs the AST controller of the POU's project with the AST
 * element found under the POU's id, and looks both up on every call.
 */
package com.dravera.pas.librarymanagement.ui.export.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.librarymanagement.ui.export.dependencyproviders.IOVarResults;

public final class POUUtils {

	private POUUtils() {
	}

	public static IOVarResults createIOVarResults(POU pou) {
		AstController controller = AstControllerFactory.getInstance().getAstController(pou.getProject());
		IOVarResults results = new IOVarResults(controller, controller.getElemById(pou.getId()));
		return results;
	}
}
