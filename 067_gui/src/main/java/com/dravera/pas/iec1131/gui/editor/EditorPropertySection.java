/*
 * Tabbed-properties section that shows the POU of an A1131TextEditor, or another selected object,
 * in an undoable property tree tied to the workspace editing domain. createControls must run
 * before setInput, because it captures the root sheet entry that setInput configures. setInput
 * registers the section as a listener on each child entry, and valueChanged rewrites the matching
 * top-level tree row. The section is its own property-source provider and resolves sources through
 * the plugin's EMF adapter factory.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.gmf.runtime.emf.ui.properties.sections.UndoableModelPropertySheetEntry;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.IPropertySheetEntryListener;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EditorPropertySection extends AdvancedPropertySection implements IPropertySourceProvider, IPropertySheetEntryListener {

	/**
	 * Root of the property tree; it stays null until createControls runs.
	 */
	UndoableModelPropertySheetEntry rootEntry;
	
	public EditorPropertySection(){
		System.out.println("PropertySection");
	}
	
	/* (non-JavaDoc)
	 * Method declared on ISection.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		Tree tree = (Tree)page.getControl();
		// The superclass page stores its root entry as the tree's data, and the cast expects the
		// undoable variant.
		rootEntry = (UndoableModelPropertySheetEntry)tree.getData();
		rootEntry.getChildEntries();
	}
	
	/* (non-JavaDoc)
	 * Method declared on ISection.
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// Set on every input so that property edits run through the workspace editing domain and
		// can be undone.
		rootEntry.setEditingDomain(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain());
		// For a text selection the editor part itself becomes the value, and getPropertySource
		// then maps it to its POU.
		if(selection instanceof TextSelection){
			Object[] values = new Object[1];
			values[0] = part;
			rootEntry.setValues(values);			
		}
		// Each child entry reports changes to valueChanged so its row text can be refreshed.
		int newSize = rootEntry.getChildEntries().length;
		for (int i = 0; i < newSize; i++) {
			UndoableModelPropertySheetEntry el = (UndoableModelPropertySheetEntry) rootEntry.getChildEntries()[i];
			el.addPropertySheetEntryListener(this);
		}
	}

	/**
	 * Resolution order: an editor is replaced by its POU, then the object is used directly if it
	 * is already a source, then an EMF item property source, then IAdaptable; otherwise null.
	 */
	public IPropertySource getPropertySource(Object object) {
		
		if (object instanceof A1131TextEditor){
			A1131TextEditor ed = (A1131TextEditor)object;
			object = ed.getPOU();
		}

		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		AdapterFactory af = getAdapterFactory(object);
		if (af != null) {
			// The factory returns null when no item provider exists for the type, and the lookup
			// then falls through to IAdaptable.
			IItemPropertySource ips = (IItemPropertySource) af.adapt(object, IItemPropertySource.class);
			if (ips != null) {
				return new PropertySource(object, ips);
			}
		}
		if (object instanceof IAdaptable) {
			return ((IAdaptable) object).getAdapter(IPropertySource.class);
		}
		return null;
	}

	protected IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}

	/**
	 * The object is not consulted; every object uses the plugin's single adapter factory.
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		return Activator.getInstance().getAdapterFactory();
	}

	/**
	 * Subclasses may override.
	 */
	public void refresh() {}


	/* (non-JavaDoc)
	 * Method declared on IPropertySheetEntryListener.
	 */
	public void childEntriesChanged(IPropertySheetEntry node) {}

	/* (non-JavaDoc)
	 * Method declared on IPropertySheetEntryListener.
	 */
	public void errorMessageChanged(IPropertySheetEntry entry) {
		// A changed error message refreshes the row in the same way as a changed value.
		valueChanged(entry);
	}

	/* (non-JavaDoc)
	 * Method declared on IPropertySheetEntryListener.
	 */
	public void valueChanged(IPropertySheetEntry entry) {
		// Only top-level rows are searched; column 0 gets the display name and column 1 gets the
		// value text.
		Tree tree = (Tree)page.getControl();
		TreeItem[] childItems = tree.getItems();
		for (int i = 0 ; i < childItems.length; i++){
			if(childItems[i].getData().equals(entry)){
				childItems[i].setText(0, entry.getDisplayName());
				childItems[i].setText(1, entry.getValueAsString());
			}
		}
	}
}
