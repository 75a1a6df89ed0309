/*
 * Preference page that controls whether datatypes are shown abbreviated on blocks. The constructor
 * binds the page to the diagram editor plugin's preference store and registers a false default for
 * the abbreviation key. When PASmulti is shown, createContents builds a group with a checkbox read
 * from that key and a two-column table of each datatype's full name and abbreviation. Otherwise it
 * shows a not-supported label. performOk logs and stores the checkbox state, and performDefaults
 * clears the checkbox; both do this only when PASmulti is shown, because the checkbox exists only
 * then.
 */
package com.dravera.pas.pmulti.diagram.custom.preferences;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.diagram.ui.preferences.AppearancePreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

public class BlockPreferences
			extends AppearancePreferencePage
{
	/**
	 * Column headers, matched by index with the instbounds widths and with the AbbrevLabelProvider
	 * column switch.
	 */
	private final String[] titles = { PASmultiMessages.DATATYPE, PASmultiMessages.ABBREV };
	/**
	 * Key of the boolean abbreviation flag; the same key is read into the checkbox, written in
	 * performOk and defaulted in initDefaults.
	 */
	public static String DATATYPE_ABBREVIATIONS = "DATATYPES_AND_ABBREVIATIONS";
	private Table _abrTable;
	
	/**
	 * Created only in the PASmulti branch of createContents and null otherwise, which is why
	 * performOk and performDefaults return early in that case.
	 */
	public Button _useAbbreviationChk;
	private static Logger logger = null;
	
	/**
	 * Creates the logger on the first call and reuses it afterwards.
	 */
	public static Logger getLogger(){
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(BlockPreferences.class); 
		}
		return logger;
	}
	
	public BlockPreferences(){
		// The store must be set before initDefaults runs, because initDefaults writes the default
		// into it.
		setPreferenceStore(PmultiDiagramEditorPlugin.getInstance().getPreferenceStore());
		initDefaults(getPreferenceStore());
	}
	
	private final class AbbrevContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
		  
			// Ignores the input element, so the rows always come from DatatypeAbbreviation
			// whatever setInput passes.
			return DatatypeAbbreviation.getFullNames();
		  }
		  
		public void dispose() {
		  }
		  
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		  }
	}
	
	private final class AbbrevLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex){
			return null;
		}
		
		/**
		 * Column 0 shows the full name and column 1 the abbreviation; any other index gives an
		 * empty string.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String result = "";
			switch(columnIndex){
			case 0:
				result = DatatypeAbbreviation.getFullName(element);
				break;
				
			case 1:
				result = DatatypeAbbreviation.getAbbreviation(element);
				break;
			}
			
			return result;
		}
	}

	@Override
	protected Control createContents(Composite parent)
	{
		TableViewer viewer = null;

		final Composite newComp = new Composite(parent, SWT.NONE);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		newComp.setLayout(gridLayout);

		final GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;

		newComp.setLayoutData(data);
		
		if (MultiModelUtils.shouldShowPASMulti()) {

			// Create various group widgets and set their layout
			final Group abbrevGroup = createGroup(newComp, PASmultiMessages.DatatypesAndAbbrevs);
			
			final GridData abbrevGroupChkGridData = new GridData(GridData.FILL_HORIZONTAL);
			
			_useAbbreviationChk = new Button(abbrevGroup, SWT.CHECK);
			_useAbbreviationChk.setEnabled(true);
			_useAbbreviationChk.setLayoutData(abbrevGroupChkGridData);
			_useAbbreviationChk.setSelection(getPreferenceStore().getBoolean(DATATYPE_ABBREVIATIONS));
			_useAbbreviationChk.setText(PASmultiMessages.USE_ABBREVIATED_DATATYPE);
	
			final GridData abbrevGroupTableGridData = new GridData(GridData.FILL_HORIZONTAL);
			// Spans both columns of the group's two-column grid, so the table cannot share the
			// checkbox's row and starts a new row below it.
			abbrevGroupTableGridData.horizontalSpan = 2;
			abbrevGroupTableGridData.heightHint = 200;
			
			_abrTable = new Table(abbrevGroup, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
			_abrTable.setLayoutData(abbrevGroupTableGridData);
			_abrTable.setHeaderVisible(true);
			_abrTable.setLinesVisible(true);
			
			// Column widths in pixels, matched by index to titles: 200 for the datatype name and
			// 100 for the abbreviation.
			int[] instbounds = new int[] {200, 100};
			viewer = new TableViewer(_abrTable);    
			viewer.setContentProvider(new AbbrevContentProvider());
			
			for (int i = 0; i < titles.length; i++) {
				TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
				column.getColumn().setText(titles[i]);
				column.getColumn().setWidth(instbounds[i]);
				column.getColumn().setResizable(true);
			}
		
			viewer.setLabelProvider(new AbbrevLabelProvider());
			viewer.setInput(DatatypeAbbreviation.getFullNames());
			_abrTable.pack();
			
			new Composite(newComp, SWT.NONE);
			
		} else {
			final Label multiNotSupported = new Label (newComp, SWT.NONE);
			multiNotSupported.setText(PASmultiMessages.MultiNotSupported);
		}
		
		return newComp;
	}
	
	/**
	 * Gives the group a grid of two equal-width columns and asks its parent's grid for a
	 * two-column span.
	 */
	public static Group createGroup(Composite parent, String label){
		final Group group = new Group(parent, SWT.NONE);
		group.setText(label);

		final GridLayout layout = new GridLayout(2, true);
		group.setLayout(layout);

		final GridData groupGridData = new GridData(GridData.FILL_HORIZONTAL);
		groupGridData.horizontalSpan = 2;
		group.setLayoutData(groupGridData);

		return group;
	}
	
	@Override
	public boolean performOk(){
		
		// the checkbox only exists when PASmulti is shown
		if (!MultiModelUtils.shouldShowPASMulti()) {
			return true;
		}
		// Logs the chosen value as a user action before storing it.
		getLogger().log(UserActions.USER_ACTION,"Preferences: View of blocks, Use Abbreviations,"+_useAbbreviationChk.getSelection());
				
		getPreferenceStore().setValue(DATATYPE_ABBREVIATIONS,_useAbbreviationChk.getSelection());
	    return true;
	}
	
	
	public static void initDefaults(IPreferenceStore store)
	{
		store.setDefault(DATATYPE_ABBREVIATIONS, false);
	}

	protected void performDefaults()
	{
		if (!MultiModelUtils.shouldShowPASMulti()) {
			return;
		}
		// Resets only the checkbox; the store keeps its old value until performOk writes the
		// checkbox state.
		_useAbbreviationChk.setSelection(false);
	}
	
}
