/*
 * Creates the merge viewer for a compare editor by wrapping the plain compare configuration in an
 * EMFCompareConfiguration and passing it to a new MultiTreeContentMergeViewer.
 */
package com.dravera.pas.pmulti.diagram.compare;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.provider.TreeNodeCompareInput;
import org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.provider.TreeNodeCompareInputLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

public class MultiTreeContentMergeViewerCreator implements IViewerCreator {

	@Override
	public Viewer createViewer(Composite pParent, CompareConfiguration pCompareConfiguration) {
		EMFCompareConfiguration emfCompareConf = new EMFCompareConfiguration(pCompareConfiguration);
		// Registers a label provider for TreeNodeCompareInput on the configuration before the
		// viewer is built with it.
		emfCompareConf.setLabelProvider(TreeNodeCompareInput.class, new TreeNodeCompareInputLabelProvider());
	    return new MultiTreeContentMergeViewer(pParent, emfCompareConf);
	}

}
