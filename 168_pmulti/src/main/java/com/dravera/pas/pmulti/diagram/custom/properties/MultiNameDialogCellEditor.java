package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Is used for editing PMulti property dialogs
 * 
 * 
 */
public abstract class MultiNameDialogCellEditor extends DialogCellEditor {


	//Public Constants
	public static final String COMMENT_ID= "comment";  //$NON-NLS-1$
	/**
	 * NAME_ID and COMMENT_ID must keep the same values as in ComponentBlockTypePropertyDescriptor;
	 * descriptor ids are matched against them with equals.
	 */
	public static final String NAME_ID= "name";  //$NON-NLS-1$
	public static final String REVIEWER_ID= "reviewerName"; //$NON-NLS-1$
	public static final String REVIEWED_ID = "reviewDate"; //$NON-NLS-1$
	
	public static final String AUTHOR_ID= "author";  //$NON-NLS-1$
	public static final String LAST_MODIFICATION_DATE_ID= "lastModificationDate";  //$NON-NLS-1$ 
	

	/**
	 * Refreshes the property dialog to show effects of value changes  
	 * @param parent
	 */
	 MultiNameDialogCellEditor(Composite parent)
	{
		super(parent);
	
		// After a value is applied, the active tabbed sheet is refreshed so other rows reflect the
		// change, for example after a rename.
		addListener(new ICellEditorListener(){

			public void applyEditorValue() 
			{
				// Requires an active tabbed property sheet whenever a value is applied.
				TabbedPropertySheetPage activePropertySheet = PageUpdater.getActivePropertySheet();
				activePropertySheet.refresh();
			}

			public void cancelEditor() 
			{
				// nothing
			}

			public void editorValueChanged(boolean oldValidState, boolean newValidState) 
			{
				// nothing
			}
		});
	}

	protected abstract Object openDialogBox(Control cellEditorWindow);
	
}
