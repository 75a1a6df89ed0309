// Stand-in for org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.text.EMFCompareTextMergeViewer (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.text;

import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/** The text merge viewer of string attribute changes. */
public class EMFCompareTextMergeViewer extends TextMergeViewer {

	public EMFCompareTextMergeViewer(Composite parent, EMFCompareConfiguration configuration) {
		super(parent, SWT.NONE, configuration);
	}
}
