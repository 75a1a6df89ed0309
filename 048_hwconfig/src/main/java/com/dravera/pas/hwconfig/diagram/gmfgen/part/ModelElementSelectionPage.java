/*
 * A wizard page that shows one model resource as a tree built from the plugin's item provider
 * adapter factory and lets the user pick one element. The element can be set before or after
 * createControl. setModelElement stores it and, once the viewer exists, loads the element's
 * resource and selects it; createControl does the same for an element set earlier. Selection
 * changes in the tree flow back through updateSelection into selectedModelElement. Every change
 * recomputes page completion through validatePage, which subclasses can override; here it always
 * returns true.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A wizard page choosing one element of a model, shown as a tree of its item providers.
 */
public class ModelElementSelectionPage extends WizardPage {

	/**
	 * Null when the tree selection is not a single EObject, or when nothing has been set yet.
	 */
	protected EObject selectedModelElement;

	private TreeViewer modelViewer;

	public ModelElementSelectionPage(String pageName) {
		super(pageName);
	}

	public EObject getModelElement() {
		return selectedModelElement;
	}

	public void setModelElement(EObject modelElement) {
		selectedModelElement = modelElement;
		// Before createControl there is no viewer, so the element is only stored and shown later
		// by createControl.
		if (modelViewer != null) {
			if (selectedModelElement != null) {
				// The input is the whole resource, so the tree shows every root with the element
				// selected among them.
				modelViewer.setInput(selectedModelElement.eResource());
				modelViewer.setSelection(new StructuredSelection(selectedModelElement));
			} else {
				// A null element empties the tree.
				modelViewer.setInput(null);
			}
			setPageComplete(validatePage());
		}
	}

	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		Composite plate = new Composite(parent, SWT.NONE);
		plate.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		plate.setLayout(layout);
		setControl(plate);

		Label label = new Label(plate, SWT.NONE);
		label.setText(getSelectionTitle());
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		modelViewer = new TreeViewer(plate, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		// Gives the tree a preferred size of 300 by 300 pixels within the fill-both grid cell.
		layoutData.heightHint = 300;
		layoutData.widthHint = 300;
		modelViewer.getTree().setLayoutData(layoutData);
		modelViewer.setContentProvider(new AdapterFactoryContentProvider(HwconfigDiagramEditorPlugin.getInstance()
				.getItemProvidersAdapterFactory()));
		modelViewer.setLabelProvider(new AdapterFactoryLabelProvider(HwconfigDiagramEditorPlugin.getInstance()
				.getItemProvidersAdapterFactory()));
		// Shows an element that was set before the control existed.
		if (selectedModelElement != null) {
			modelViewer.setInput(selectedModelElement.eResource());
			modelViewer.setSelection(new StructuredSelection(selectedModelElement));
		}
		// The listener is added after the initial setSelection, so that selection does not pass
		// through updateSelection.
		modelViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				ModelElementSelectionPage.this.updateSelection((IStructuredSelection) event.getSelection());
			}
		});
		setPageComplete(validatePage());
	}

	protected String getSelectionTitle() {
		return Messages.ModelElementSelectionPageMessage;
	}

	protected void updateSelection(IStructuredSelection selection) {
		selectedModelElement = null;
		// The tree is SWT.SINGLE, but any selection other than exactly one EObject clears the
		// element.
		if (selection.size() == 1) {
			Object selectedElement = selection.getFirstElement();
			if (selectedElement instanceof EObject) {
				selectedModelElement = (EObject) selectedElement;
			}
		}
		setPageComplete(validatePage());
	}

	/**
	 * Hook for subclasses to reject a selection; this version accepts any state, including no
	 * element.
	 */
	protected boolean validatePage() {
		return true;
	}
}
