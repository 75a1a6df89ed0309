/*
 * Creates the text merge viewer for a compare editor by wrapping the plain compare configuration
 * in an EMF Compare configuration, registering a label provider for tree node inputs, and passing
 * it to the toolbar-less text viewer.
 */
package com.dravera.pas.pmulti.diagram.compare;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.provider.TreeNodeCompareInput;
import org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.provider.TreeNodeCompareInputLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Creates text merge viewers that use the {@link MultiSimpleCompareTextViewer}
 * 
 *
 */
public class MultiTextMergeViewerCreator implements IViewerCreator {
	
	@Override
	public Viewer createViewer(final Composite parent, final CompareConfiguration config) {
		// Each call wraps the given configuration in a new EMF Compare configuration, so separate
		// viewers never share one.
		final EMFCompareConfiguration emfCompareConf = new EMFCompareConfiguration(config);
		
		// Use the tree node label provider for the compare inputs
		emfCompareConf.setLabelProvider(TreeNodeCompareInput.class, new TreeNodeCompareInputLabelProvider());
		
		return new MultiSimpleCompareTextViewer(parent, emfCompareConf);
	}
}
