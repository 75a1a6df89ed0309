package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Opens a multi program from the project view (double-click, or Open in its context menu): the
 * view shows a program as the root block instance of its page, which OpenPageAction opens in the
 * page editor.
 */
public class OpenMultiPageAction implements IDoubleClickOpenEditor, IObjectActionDelegate {

	private Object _selected;

	@Override
	public boolean isHandled(Object classObject) {
		return getPageDefinition(classObject) != null;
	}

	@Override
	public boolean open(Object classObject) {
		PageDefinition pageDef = getPageDefinition(classObject);
		if (pageDef == null) {
			return false;
		}
		// As AddPageAction opens a new page: the editor shows the program's instance and is focused.
		IEditorPart editor = new OpenPageAction().run(pageDef,
				classObject instanceof TBlockInstance ? (TBlockInstance) classObject : null, null);
		if (editor != null) {
			editor.setFocus();
		}
		return editor != null;
	}

	/** The page definition of a program's root block instance (or of a page definition), else null. */
	private static PageDefinition getPageDefinition(Object object) {
		if (object instanceof PageDefinition) {
			return (PageDefinition) object;
		}
		if (object instanceof TBlockInstance && ((TBlockInstance) object).getAbstractBlock() == null) {
			Page page = ((TBlockInstance) object).getPage();
			return page == null ? null : page.getPageDefinition();
		}
		return null;
	}

	@Override
	public void run(IAction action) {
		open(_selected);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		_selected = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		action.setEnabled(isHandled(_selected));
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}
}
