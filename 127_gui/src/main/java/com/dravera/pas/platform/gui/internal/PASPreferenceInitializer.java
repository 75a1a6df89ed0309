/*
 * Sets workbench UI defaults at preference initialisation: the perspective bar is docked top right
 * with text shown, tabs use the non-traditional style, perspectives whose ids mention the product
 * package become bar extras, and the Editors and Views pages are dropped from the General
 * preference node.
 */
package com.dravera.pas.platform.gui.internal;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * Sets the default preference values for this plug-in
 */
public class PASPreferenceInitializer extends AbstractPreferenceInitializer
{

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initializeDefaultPreferences()
	{
		// These are only defaults, so any value the user has already stored still takes
		// precedence.
		PlatformUI.getPreferenceStore().setDefault(IWorkbenchPreferenceConstants.DOCK_PERSPECTIVE_BAR, IWorkbenchPreferenceConstants.TOP_RIGHT);

		PlatformUI.getPreferenceStore().setDefault(IWorkbenchPreferenceConstants.SHOW_TEXT_ON_PERSPECTIVE_BAR, true);

		PlatformUI.getPreferenceStore().setDefault(IWorkbenchPreferenceConstants.SHOW_TRADITIONAL_STYLE_TABS, false);

		initializePerspective();
		// This step reads the live workbench's preference manager, so it relies on the workbench
		// already existing when initialisation runs.
		removeEditorPreference();
	}

	/**
	 * Initialize workbench perspective
	 */
	private void initializePerspective()
	{
		IPerspectiveRegistry perspectiveRegistry = WorkbenchPlugin.getDefault().getPerspectiveRegistry();
		IPerspectiveDescriptor[] perspectives = perspectiveRegistry.getPerspectives();

		// An empty array also leaves extras null below, so no extras default is written.
		if (perspectives == null)
		{
			return;
		}

		String extras = null;
		// Collects the ids containing "com.dravera.pas" as a comma-separated list with a trailing
		// comma, for example "com.dravera.pas.a,com.dravera.pas.b,". If none match, no default is set.
		for (int i = 0; i < perspectives.length; i++)
		{
			String id = perspectives[i].getId();
			// Matches the text anywhere in the id, not only as a prefix.
			if (id.contains("com.dravera.pas"))
			{
				extras = (extras == null ? "" : extras) + id + ","; //$NON-NLS-1$
			}
		}
		if (extras != null)
		{
			PlatformUI.getPreferenceStore().setDefault(IWorkbenchPreferenceConstants.PERSPECTIVE_BAR_EXTRAS, extras);
		}
	}

	private void removeEditorPreference()
	{
		PreferenceManager pma = PlatformUI.getWorkbench().getPreferenceManager();

		IPreferenceNode general = pma.find("org.eclipse.ui.preferencePages.Workbench");
		// When the General node is absent, neither child page is removed.
		if (general != null)
		{
			general.remove("org.eclipse.ui.preferencePages.Editors");
			general.remove("org.eclipse.ui.preferencePages.Views");
		}
	}

}
