/*
 * Exposes ShowFilteredDiagnosticAction through the command framework. execute calls the action's
 * run and returns null. isEnabled asks the action, which also sets the static flag used later to
 * collect diagnostics. The listener methods and dispose do nothing.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;

public class ShowFilteredDiagnosticHandler implements IHandler{

	/**
	 * Each handler owns a single action instance for its whole life.
	 */
	ShowFilteredDiagnosticAction action = new ShowFilteredDiagnosticAction();
	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		action.run();
		return null;
	}

	@Override
	public boolean isEnabled() {
		
		return action.isEnabled();
	}

	@Override
	public boolean isHandled() {
		
		return true;
	}

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {
		
	}

}
