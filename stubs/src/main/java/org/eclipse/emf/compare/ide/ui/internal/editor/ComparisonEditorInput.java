// Stand-in for org.eclipse.emf.compare.ide.ui.internal.editor.ComparisonEditorInput (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.editor;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;

/** The compare editor input of a finished comparison. */
public class ComparisonEditorInput extends CompareEditorInput {
	private final Comparison comparison;
	private final ICompareEditingDomain editingDomain;
	private final AdapterFactory adapterFactory;

	public ComparisonEditorInput(EMFCompareConfiguration configuration, Comparison comparison, ICompareEditingDomain editingDomain,
			AdapterFactory adapterFactory) {
		super(configuration);
		this.comparison = comparison;
		this.editingDomain = editingDomain;
		this.adapterFactory = adapterFactory;
	}

	public Comparison getComparison() {
		return comparison;
	}

	public ICompareEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	/** @return a node telling whether the comparison found differences */
	protected Object prepareInput(IProgressMonitor monitor) {
		return new DiffNode(comparison.getDifferences().isEmpty() ? Differencer.NO_CHANGE : Differencer.CHANGE);
	}

	protected void handleDispose() {
		super.handleDispose();
		if (editingDomain != null) {
			editingDomain.dispose();
		}
	}
}
