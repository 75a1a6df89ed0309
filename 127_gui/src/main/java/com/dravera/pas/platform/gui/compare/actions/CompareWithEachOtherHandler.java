package com.dravera.pas.platform.gui.compare.actions;

import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareAction;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Compare With Each Other on two elements selected in the project view: the contributed compare
 * action that takes them, else the checksum trees of the two.
 */
public class CompareWithEachOtherHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (!(selection instanceof IStructuredSelection) || ((IStructuredSelection) selection).size() != 2) {
			return null;
		}
		Object[] elements = ((IStructuredSelection) selection).toArray();
		ICompareAction action = CompareActionRegistry.getCompareAction(elements[0], elements[1]);
		if (action != null) {
			action.run(new CompareConfiguration(), elements[0], elements[1]);
		} else {
			new ProjectCompareAction().run(new CompareConfiguration(), elements[0], elements[1]);
		}
		return null;
	}
}
