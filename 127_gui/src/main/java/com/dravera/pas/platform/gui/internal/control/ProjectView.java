package com.dravera.pas.platform.gui.internal.control;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.ActionGroup;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * The project view: the projects and their contents as the parts contribute them to the common
 * navigator. Opening an element runs the open-editor actions (OpenEditorManager); the tool bar
 * carries collapse, expand and the shortcut bar items (PilzViewToolBarActions).
 */
public class ProjectView extends CommonNavigator
{
	public static final String ID = ProjectViewManager.ID;

	@Override
	public void createPartControl(Composite parent)
	{
		super.createPartControl(parent);
		ProjectViewManager.setCommonViewer(getCommonViewer());
		OpenEditorManager.getSingleton().installOpenListener(getCommonViewer());
	}

	@Override
	protected ActionGroup createCommonActionGroup()
	{
		return new PilzViewToolBarActions(this, getCommonViewer(), getLinkHelperService());
	}

	/**
	 * Opening an element is left to the open listener of OpenEditorManager, so the navigator's own
	 * handling (expanding the element) is skipped for elements an open-editor action handles.
	 */
	@Override
	protected void handleDoubleClick(org.eclipse.jface.viewers.DoubleClickEvent anEvent)
	{
		Object element = ((org.eclipse.jface.viewers.IStructuredSelection) anEvent.getSelection()).getFirstElement();
		if (!OpenEditorManager.isHandled(element))
		{
			super.handleDoubleClick(anEvent);
		}
	}

	@Override
	public void dispose()
	{
		if (ProjectViewManager.getCommonViewer() == getCommonViewer())
		{
			ProjectViewManager.setCommonViewer(null);
		}
		super.dispose();
	}
}
