/*
 * Supplies a JFace viewer with the import model's elements and refreshes the display whenever the
 * model reports a change. The constructor registers this provider as the model's single listener,
 * replacing any earlier one. On each change it refreshes its own viewer and then the open library
 * editor.
 */
package com.dravera.pas.librarymanagement.ui.model;

import com.dravera.pas.librarymanagement.ui.LibraryEditor;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class ImportElementContentProvider implements IStructuredContentProvider, ImportLibraryElementsModel.ModelChangeListener{
	
	private ImportLibraryElementsModel model;
	
	private Viewer viewer;
	
	public ImportElementContentProvider(Viewer viewer, ImportLibraryElementsModel model)
	{
		this.viewer = viewer;
		this.model = model;
		model.setModelChangedListener(this);
	}
	
	public Object[] getElements(Object inputElement)
	{
		// Ignores inputElement and copies the model's current list into a new array on every call.
		return model.getImportElementList().toArray();
	}

	public void dispose() {}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

	@Override
	public void onModelChanged() {
		if(viewer != null) viewer.refresh();
		
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorReference[] editors = page.findEditors(null, "com.dravera.pas.library.gui.LibraryEditor", IWorkbenchPage.MATCH_ID);
		// When zero or several editors with this id are open, only the viewer is refreshed.
		if(editors != null && editors.length == 1)
		{
			LibraryEditor editor = (LibraryEditor)editors[0].getEditor(false);
			editor.refresh();
		}
	}
	
}
