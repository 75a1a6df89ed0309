/*
 * Property sheet page for the diagram editor. setActionBars replaces the inherited version without
 * calling it and acts only when the contributor is a HwconfigDiagramEditor, wiring the undo and
 * redo handlers of that editor's parent part into the page's action bars. selectionChanged
 * forwards each selection to the inherited page and may then switch tabs based on flags held in a
 * shared cache.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.device.gui.compare.editor.SelectionDataCache;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.Field;

import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.gmf.runtime.diagram.ui.properties.views.PropertiesBrowserPage;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class HwconfigPropertiesBrowserPage extends PropertiesBrowserPage
{

	public HwconfigPropertiesBrowserPage(ITabbedPropertySheetPageContributor propertySheetPageContributor)
	{
		super(propertySheetPageContributor);
	}
	
	public void setActionBars(IActionBars actionBars)
	{
		if (getContributor() instanceof HwconfigDiagramEditor)
		{
			HwconfigDiagramEditor dep = (HwconfigDiagramEditor) getContributor();
			IEditorPart registeredEditorPart = dep.getParentPart();
			// A handler missing for the parent part leaves that global action unset in the page's
			// action bars.
			IAction action = GlobalActionManager.getInstance().getGlobalActionHandler(registeredEditorPart, GlobalActionId.UNDO);
			if (action != null)
			{
				actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), action);
			}
			action = GlobalActionManager.getInstance().getGlobalActionHandler(registeredEditorPart, GlobalActionId.REDO);
			if (action != null)
			{
				actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), action);
			}
		}
	}

	/**************************************************************************
	 * If the same selection arrives again, an empty selection is set first so
	 * that the property view is refreshed.
	 * <br>
	 * For a Go To action the matching tab is selected according to the data in
	 * {@link SelectionDataCache}.
	 *************************************************************************/
	public void selectionChanged(IWorkbenchPart part, ISelection selection)
	{
		ISelection currentSelection = null;
		try
		{
			// The current selection is private in TabbedPropertySheetPage and is read by
			// reflection; if the field cannot be read, currentSelection stays null, equals returns
			// false and the selection is passed on once.
			Field field = TabbedPropertySheetPage.class.getDeclaredField("currentSelection"); //$NON-NLS-1$
			field.setAccessible(true);
			currentSelection = (ISelection) field.get(this);
		}
		catch (NoSuchFieldException | SecurityException | IllegalAccessException e)
		{
			//Safe to ignore
			ExceptionLogger.handledException("Safe to ignore - ", e); //$NON-NLS-1$
		}

		if (selection.equals(currentSelection))
		{
			super.selectionChanged(part, new StructuredSelection());
			super.selectionChanged(part, selection);
		}
		else
		{
			super.selectionChanged(part, selection);
		}
		// Tabs are chosen after the new selection has been applied; the cache flags are not reset
		// here, so the same tab choice repeats on each change while the Go To flag stays set.
		if(SelectionDataCache.getInstance().getSelectionData().getIsGoToAction())
		{

			// General tab requests select the device tab for a head module and the general tab
			// otherwise; all other requests select the pss67 or pssu tab by the device flag.
			if(SelectionDataCache.getInstance().getSelectionData().isGeneralTab())
			{
				if(SelectionDataCache.getInstance().getSelectionData().getIsHeadModule())
					this.setSelectedTab("property.tab.editor.device");
				else
					this.setSelectedTab("property.tab.editor.general");
			}else
			{
				if(SelectionDataCache.getInstance().getSelectionData().isPSS67Device())
					this.setSelectedTab("property.tab.editor.pss67");
				else
					this.setSelectedTab("property.tab.editor.pssu");
			}	
		}

	}
}
