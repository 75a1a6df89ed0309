/*
 * Builds a filtered selection dialog that lists every named versioned leaf object across all
 * projects as "name - project" and opens an editor for each entry chosen on OK.
 * fillContentProvider walks the projects in name order, adds each label to the content provider
 * and records the label against its object in _dialogObjs, and okPressed later resolves the
 * selected labels through that map. Filtering, sorting and the shown text all use the label string
 * itself. Selection history is neither stored nor restored.
 */
package com.dravera.pas.platform.interaspect.gui;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.search.TextSearchExtManager;
import com.dravera.pas.platform.gui.search.PasMatch;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.dialogs.FilteredItemsSelectionDialog;

public class PasFilteredTypesSelectionDialog extends
		FilteredItemsSelectionDialog {
	
	private static final String DIALOG_SETTINGS= "FilteredResourcesSelectionDialogSettings"; //$NON-NLS-1$

	/**
	 * Label-to-object lookup written by fillContentProvider and read by okPressed; two objects
	 * with the same name in one project give the same label, so the later one replaces the
	 * earlier, and nothing in this class clears the map between fills.
	 */
	private HashMap<String, PVersionObject> _dialogObjs = new HashMap<String, PVersionObject>();
	
	/**
	 * The constructor
	 * 
	 * @param shell
	 * @param multi
	 */
	public PasFilteredTypesSelectionDialog(Shell shell, boolean multi) {
		super(shell, multi);

		setTitle("Open Type");
		setSelectionHistory(new ResourceSelectionHistory());
	}
	
	private class ResourceSelectionHistory extends SelectionHistory {

		/**
		 * Returning null rebuilds no history entries, and storeItemToMemento below writes nothing,
		 * so history never survives a restart.
		 */
		protected Object restoreItemFromMemento(IMemento element) {

			return null;
		}

		protected void storeItemToMemento(Object item, IMemento element) {

		}
	}
	
	protected Control createExtendedContentArea(Composite parent) {
		return null;
	}
	
	@Override	
	protected IDialogSettings getDialogSettings() {
		// The settings live in the plugin's dialog settings under a fixed section; it is created
		// on first use so later calls reuse the same section.
		IDialogSettings settings= PlatformUIPlugin.getDefault().getDialogSettings().getSection(DIALOG_SETTINGS);
		if (settings == null) {
			settings= PlatformUIPlugin.getDefault().getDialogSettings().addNewSection(DIALOG_SETTINGS);
		}
		return settings;
	}
	
	protected IStatus validateItem(Object item) {
		return Status.OK_STATUS;
	}
	
	protected ItemsFilter createFilter() {
		
		return new ItemsFilter() {
			/*
			 * (non-Javadoc)
			 * @seeorg.eclipse.ui.dialogs.FilteredItemsSelectionDialog.ItemsFilter
			 * #matchItem(java.lang.Object)
			 */
			public boolean matchItem(Object item) {
				// The pattern is matched against the whole label, so text typed after " - " can
				// match the project name as well.
				return matches(item.toString());
			}
			
			public boolean isConsistentItem(Object item) {
				return true;
			}
		};
	}

	protected Comparator getItemsComparator() {
		return new Comparator() {
			public int compare(Object arg0, Object arg1) {
				// Labels are ordered by case-sensitive String.compareTo, so for example "Zeta - P"
				// sorts before "alpha - P" because uppercase letters have lower codes.
				return arg0.toString().compareTo(arg1.toString());
			}
		};
	}
	
	protected void fillContentProvider(final AbstractContentProvider contentProvider,
			final ItemsFilter itemsFilter, IProgressMonitor progressMonitor)
			throws CoreException {
		// The task is declared as 100 units but one unit is reported per leaf node, skipped ones
		// included, so reported progress need not match the total.
		progressMonitor.beginTask("Searching", 100); //$NON-NLS-1$

		List<IPasProject> projects = PlatformLogicPlugin.getProjectManager().getAllProjectsSortedByName();

		for(IPasProject proj : projects){
			final List<PBaseObject> objs = proj.getModel().getAllLeafNodes();
			
			for(PBaseObject obj : objs){
				// Only PVersionObject leaves with a non-null, non-empty name are listed; for
				// example "Pump" in project "Plant" becomes the label "Pump - Plant".
				if((obj instanceof PVersionObject) && ((PVersionObject)obj).getName() != null
						&& !((PVersionObject)obj).getName().equals("")){
					contentProvider.add(((PVersionObject)obj).getName() + " - " + proj.getName(), itemsFilter);
					_dialogObjs.put(((PVersionObject)obj).getName() + " - " + proj.getName(), (PVersionObject)obj);
				}
				progressMonitor.worked(1);
			}
		}
		progressMonitor.done();
	}

	public String getElementName(Object item) {
		return item.toString();
	}
	
	@Override
	protected void okPressed() {
		final StructuredSelection selection = getSelectedItems();
		
		if ((selection != null) && (selection.size() != 0)) {
			final Iterator iter = selection.iterator();
			while(iter.hasNext()){
				final Object obj = iter.next();
				final TextSearchExtManager mgr = TextSearchExtManager.getInstance();
				// The selected item's string is the label added in fillContentProvider, so the
				// lookup returns the object behind it; items with no entry are skipped.
				final PBaseObject o = this._dialogObjs.get(obj.toString());
				if(o != null){
					final PasMatch[] pasMatches = new PasMatch[0];
					try{
					mgr.openEditor(o, pasMatches);
					}catch (Exception e){}
				}
			}
		}
		// Editors are opened first, then the base class closes the dialog and computes its result.
		super.okPressed();
	}
}
