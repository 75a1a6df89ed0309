package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class sets in a static way manner(in a static context)
 * the input for the PropertiesView.
 * POU are the main object that work
 * with the properties views.
 */
public class PropertySheetRefresh {

	/**
	 * Gets the active property sheet.
	 *
	 * @return the active property sheet
	 */
	public static TabbedPropertySheetPage getActivePropertySheet() {
		// Returns null when there is no active window or page, the Properties view is not open, or
		// its current page is not tabbed.
		IWorkbench workbench = PlatformUI.getWorkbench();
		TabbedPropertySheetPage tpsp = null;
		IWorkbenchWindow wbWindow = workbench.getActiveWorkbenchWindow();
		PropertySheet sheet = null;
		if (wbWindow != null && wbWindow.getActivePage() != null) {
			// The cast assumes the view registered under this id is a PropertySheet.
			sheet = (PropertySheet) workbench.getActiveWorkbenchWindow().getActivePage()
					.findView("org.eclipse.ui.views.PropertySheet"); // $NON-NLS-1$
		}
		if (sheet != null && sheet.getCurrentPage() instanceof TabbedPropertySheetPage) {
			tpsp = (TabbedPropertySheetPage) sheet.getCurrentPage();
		}

		return tpsp;
	}

	/**
	 * Refresh props view with the selected {@link POU}
	 * The selection is provided according to the given {@link POU} object.
	 *
	 * @param selectedPObject
	 *            the selected p object
	 */
	public static void refreshPropsView(POU selectedPObject) {
		refreshPropsView(selectedPObject,true);
	}

	/**
	 * 
	 * Refreshes the PropertiesView in a static manner according to the given parameters.
	 *
	 * @param selectedPObject
	 *            the selected {@link POU} object
	 * @param setFocusOnProperties
	 *            indicates whether or not the focus shall be set to the command viewer        
	 */
	public static void refreshPropsView(POU selectedPObject, boolean setFocusOnProperties) {
		// Nothing happens unless a tabbed sheet with a current tab exists.
		final TabbedPropertySheetPage s = PropertySheetRefresh.getActivePropertySheet();
		if (s != null && s.getCurrentTab() != null) {
			s.refresh();
			// A change event with a fresh label provider makes the page re-read its labels.
			s.labelProviderChanged(new LabelProviderChangedEvent(new LabelProvider()));

			if (setFocusOnProperties) {
				StructuredSelection nullSelection = new StructuredSelection();
				StructuredSelection initialSelection = new StructuredSelection(selectedPObject);
				
				// Clearing the selection first means selecting the same POU again is a real
				// change, so the viewer reports it and the Properties view takes the POU as input
				// once more.
				ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);//firstly set to null selection
				ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);//now select once again the initial object
				
				// Focus moves to the project tree, not to the Properties view.
				ProjectViewManager.getCommonViewer().getTree().setFocus();
			}

			refreshActiveTab(s);
		}
	}

	/**
	 * Refresh active tab in the Properties View (without Any Input).
	 */
	public static void refreshActiveTab() {
		final TabbedPropertySheetPage s = PropertySheetRefresh.getActivePropertySheet();
		refreshActiveTab(s);
	}

	/**
	 * Refresh active tab.
	 *
	 * @param s
	 *            the s
	 */
	private static void refreshActiveTab(TabbedPropertySheetPage s) {
		// Only the first section of the current tab is refreshed, and only if it is an
		// AbstractPropertySection.
		if (s != null && s.getCurrentTab() != null && s.getCurrentTab().getSections() != null
				&& s.getCurrentTab().getSections().length > 0) {
			ISection[] section = s.getCurrentTab().getSections();
			if (section[0] instanceof AbstractPropertySection) {
				((AbstractPropertySection) section[0]).refresh();
			}
		}
	}

}
