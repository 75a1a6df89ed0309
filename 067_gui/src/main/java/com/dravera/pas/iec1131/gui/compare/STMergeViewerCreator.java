/*
 * Picks the compare viewer to build from the parent's class name. Inside a compare content
 * switching pane, it returns an STMergeViewer on the given configuration, or on a new one if that
 * is null, with whitespace ignored and line numbers on by default. Anywhere else, it returns a
 * plain text merge viewer with both sides read-only and labelled as original and refactored
 * source.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.editors.text.EditorsUI;

public class STMergeViewerCreator implements IViewerCreator{

	/**
	 * @see org.eclipse.compare.IViewerCreator#createViewer(org.eclipse.swt.widgets.Composite, org.eclipse.compare.CompareConfiguration)
	 */
	@Override
	public Viewer createViewer(final Composite parent, final CompareConfiguration config) {
		return createMyViewer(parent, config);
	}

	public static Viewer createMyViewer(final Composite parent, final CompareConfiguration config) {
		// Class.toString gives "class " plus the full name, so this is a substring test; any other
		// parent class falls through to the plain viewer.
		if (parent.getClass().toString().indexOf("CompareContentViewerSwitchingPane") != -1) {
			CompareConfiguration fCompareConfiguration = config;
			if(fCompareConfiguration == null)
				fCompareConfiguration = new CompareConfiguration();

			//ignore white spaces by default
			fCompareConfiguration.setProperty("IGNORE_WHITESPACE", new Boolean(true)); //$NON-NLS-1$

			// Only the default changes, so a value the user has already set in the store still
			// wins.
			EditorsUI.getPreferenceStore().setDefault("lineNumberRuler", true);

			return new STMergeViewer(parent, fCompareConfiguration);
		}
		// On this path the passed configuration is not used; a fresh one is built instead.
		CompareConfiguration fCompareConfiguration = new CompareConfiguration();
		fCompareConfiguration.setLeftEditable(false);
		fCompareConfiguration.setLeftLabel(ResourceMessages.ORIGINAL_SOURCE);
		fCompareConfiguration.setRightEditable(false);
		fCompareConfiguration.setRightLabel(ResourceMessages.REFACTORED_SOURCE_LABEL);
		return new TextMergeViewer(parent, fCompareConfiguration);
	}
}
