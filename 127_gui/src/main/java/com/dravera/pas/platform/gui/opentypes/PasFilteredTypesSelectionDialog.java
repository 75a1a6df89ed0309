/*
 * Lets the user type a pattern, pick one versioned object from the open projects and open its
 * editor. fillContentProvider builds a "name - project" label for each named PVersionObject leaf
 * of the open, non-corrupt projects. It adds that label to the list and records label-to-object in
 * _dialogObjs. Filtering, sorting and display all work on the label, and okPressed maps the chosen
 * label back to its object. Selections of more than one item are refused.
 */
package com.dravera.pas.platform.gui.opentypes;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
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

public class PasFilteredTypesSelectionDialog extends FilteredItemsSelectionDialog {
	private static final String DIALOG_SETTINGS = "FilteredResourcesSelectionDialogSettings"; //$NON-NLS-1$
	/**
	 * Keyed by the same label shown in the list; when two objects produce the same label, the
	 * later put overwrites the earlier one.
	 */
	private HashMap<String, PVersionObject> _dialogObjs = new HashMap<String, PVersionObject>();  

	public PasFilteredTypesSelectionDialog(Shell shell, boolean multi) {
		super(shell, multi);
		setTitle(PASMessages.PAS_Open_Type_dialog_label);
		// The history below restores null and stores nothing, so no earlier selections are kept
		// between openings of the dialog.
		setSelectionHistory(new ResourceSelectionHistory());
	}

	private class ResourceSelectionHistory extends SelectionHistory {
		@Override
		protected Object restoreItemFromMemento(IMemento element) {
			return null;
		}

		@Override
		protected void storeItemToMemento(Object item, IMemento element) {
		}
	}

	@Override
	protected Control createExtendedContentArea(Composite parent) {
		return null;
	}

	@Override
	protected IDialogSettings getDialogSettings() {
		// The section is created on first use so that later calls find and reuse it instead of
		// adding it again.
		IDialogSettings settings = PlatformUIPlugin.getDefault().getDialogSettings().getSection(DIALOG_SETTINGS);
		if (settings == null)
			settings = PlatformUIPlugin.getDefault().getDialogSettings().addNewSection(DIALOG_SETTINGS);
		return settings;
	}

	@Override
	protected IStatus validateItem(Object item) {		
		return Status.OK_STATUS;
	}

	@Override
	protected ItemsFilter createFilter() {
		return new ItemsFilter() {
			
			@Override
			public boolean matchItem(Object item) {
				// The pattern is tested against the full "name - project" label rather than
				// against the object.
				return matches(item.toString());
			}
			
			@Override
			public boolean isConsistentItem(Object item) {
				return true;
			}
		};
	}

	@Override
	protected Comparator getItemsComparator() {
		return new Comparator() {
			
			@Override
			public int compare(Object arg0, Object arg1) {
				// String.compareTo is case-sensitive, so "Zeta - P" sorts before "alpha - P"
				// because uppercase letters come first.
				return arg0.toString().compareTo(arg1.toString());
			}
		};
	}

	@Override
	protected void fillContentProvider(AbstractContentProvider contentProvider, ItemsFilter itemsFilter,
			IProgressMonitor progressMonitor) throws CoreException {
		progressMonitor.beginTask("Searching", 100); //$NON-NLS-1$
		List<IPasProject> projects = PlatformLogicPlugin.getProjectManager().getAllProjectsSortedByName();
		for (IPasProject proj : projects) {
			// Corrupt or closed projects are skipped before their model is read.
			if (proj.isProjectCorruptOnDisk()) {
				continue;
			}
			
			if (!proj.isEclipseProjectOpen()) {
				continue;
			}
			List<PBaseObject> objs = proj.getModel().getAllLeafNodes();
			for (PBaseObject obj : objs) {
				if (obj instanceof PVersionObject ) {
					// Objects with a null or empty name are left out; an object named "Pump" in
					// project "Plant" becomes the label "Pump - Plant".
					if (((PVersionObject)obj).getName() != null && !((PVersionObject)obj).getName().equals("")) {
						contentProvider.add(((PVersionObject)obj).getName() + " - " + proj.getName(), itemsFilter);
						// The fill runs in a background job of the base dialog while okPressed
						// reads the map on the UI thread, so both lock the map.
						synchronized (_dialogObjs) {
							_dialogObjs.put(((PVersionObject)obj).getName() + " - " + proj.getName(), (PVersionObject) obj);
						}
					}
				}
				// One unit per leaf node, whether or not that node was added to the list.
				progressMonitor.worked(1);
			}
		}
		progressMonitor.done();
	}

	
	@Override
	public String getElementName(Object item) {
		return item.toString();
	}
	
	
	/**
	 * This method is called when the user hits the OK button in the Open Type dialog.
	 * It reads all selected objects from the selection and tries to open the assigned editor.
	 */
	@Override
	protected void okPressed() {
		StructuredSelection selection = getSelectedItems();
		// With more than one item selected the dialog returns without closing and opens nothing.
		if (selection != null && selection.size() > 1) {
			return;
		}
		if (selection != null && selection.size() != 0) {
			Iterator iter = selection.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				PBaseObject o;
				synchronized (_dialogObjs) {
					// Selected items are the label strings, so the label is the key back to the
					// object.
					o = (PBaseObject) _dialogObjs.get(obj.toString());
				}
				if (o != null) {
					try {
						// Any exception from opening the editor is ignored, and the dialog still
						// closes through super.okPressed.
						OpenEditorManager.getSingleton().openObject(o);
					} catch (Exception e) {
					}
				}
			}
		}
		super.okPressed();
	}

	@Override
	protected void handleSelected(StructuredSelection selection) {
		// A null selection or one with several items takes the else branch, which sets an error
		// status and so disables OK.
		if (selection != null && selection.size() <= 1) {
			super.handleSelected(selection);
		} else {
			// disable OK button in case of invalid multiple selection
			updateStatus(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.ERROR, "", null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
