package com.dravera.pas.platform.gui.internal.control;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.ActionGroup;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The project view: the projects and their contents as the parts contribute them to the common
 * navigator. Opening an element runs the open-editor actions (OpenEditorManager); the tool bar
 * carries collapse, expand and the shortcut bar items (PilzViewToolBarActions). The properties
 * view shows the selection in a tabbed page, titled by the parts' property header providers
 * (the property contributor of this view's id in plugin.xml).
 */
public class ProjectView extends CommonNavigator implements ITabbedPropertySheetPageContributor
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
	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == IPropertySheetPage.class)
		{
			return adapter.cast(new TabbedPropertySheetPage(this));
		}
		return super.getAdapter(adapter);
	}

	@Override
	public String getContributorId()
	{
		return ID;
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
