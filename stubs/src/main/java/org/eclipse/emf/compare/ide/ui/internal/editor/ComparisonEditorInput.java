// Stand-in for org.eclipse.emf.compare.ide.ui.internal.editor.ComparisonEditorInput (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.editor;

import java.util.Map;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.swt.graphics.Image;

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

	/**
	 * @return a node telling whether the comparison found differences, with a child per difference
	 *         named by its kind, feature and value (the structure pane lists them)
	 */
	protected Object prepareInput(IProgressMonitor monitor) {
		// The structure pane gets a flat DiffNode list here. EMF Compare's own input gives its
		// structure merge viewer the comparison itself.
		DiffNode root = new DiffNode(comparison.getDifferences().isEmpty() ? Differencer.NO_CHANGE : Differencer.CHANGE);
		AdapterFactoryItemDelegator labels = new AdapterFactoryItemDelegator(adapterFactory);
		for (Diff diff : comparison.getDifferences()) {
			EStructuralFeature feature = diff instanceof AttributeChange ? ((AttributeChange) diff).getAttribute() : ((ReferenceChange) diff).getReference();
			Object value = diff instanceof AttributeChange ? ((AttributeChange) diff).getValue() : ((ReferenceChange) diff).getValue();
			if (value instanceof Map.Entry) {
				value = ((Map.Entry<?, ?>) value).getKey();
			}
			final String name = diff.getKind() + " " + feature.getName() + ": " + (value instanceof EObject ? labels.getText(value) : value);
			ITypedElement element = new ITypedElement() {
				public String getName() {
					return name;
				}

				public Image getImage() {
					return null;
				}

				public String getType() {
					return ITypedElement.UNKNOWN_TYPE;
				}
			};
			int kind = diff.getKind() == DifferenceKind.ADD ? Differencer.ADDITION
					: diff.getKind() == DifferenceKind.DELETE ? Differencer.DELETION : Differencer.CHANGE;
			new DiffNode(root, kind, null, element, element);
		}
		return root;
	}

	protected void handleDispose() {
		super.handleDispose();
		if (editingDomain != null) {
			editingDomain.dispose();
		}
	}
}
