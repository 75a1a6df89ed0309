/*
 * Text merge viewer for EMF Compare that keeps the standard text viewer's behaviour but leaves its
 * toolbar empty.
 */
package com.dravera.pas.pmulti.diagram.compare;

import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.text.EMFCompareTextMergeViewer;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.widgets.Composite;

public class MultiSimpleCompareTextViewer extends EMFCompareTextMergeViewer {
	
	public MultiSimpleCompareTextViewer(Composite parent, EMFCompareConfiguration configuration) {
		super(parent, configuration);
	}
	
	@Override
	protected void createToolItems(ToolBarManager toolBarManager) {
		// The superclass fills the toolbar first, so clearing it afterwards removes every item it
		// added; clearing before this call would leave them in place.
		super.createToolItems(toolBarManager);
		// do not show buttons
		toolBarManager.removeAll();
	}
}
