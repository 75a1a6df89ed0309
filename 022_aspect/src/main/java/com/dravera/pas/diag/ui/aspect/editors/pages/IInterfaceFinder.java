package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * Get the corresponding interface for this diagnostic item
 *
 */
interface IInterfaceFinder
{
	/**
	 * Get the {@link IMInterface} corresponding to the given diagnostic item
	 * 
	 * @param diagnosticItem diagnosticItem to use
	 * @return a {@link IMInterface}
	 */
	IMInterface find(DiagnosticItem diagnosticItem);
}
