/*
 * Lets the user pick a type for a variable reference from tabs of elementary types, derived data
 * types, user-defined function blocks and library function blocks. createDialogArea decides which
 * tabs exist from four inputs: the expected generic type, whether the reference is a POU call, the
 * POU kind and the var section. Each tab creator fills one SWT List and preselects its first item.
 * _currentSelection is the only state the tabs share: list clicks and tab switches overwrite it,
 * double clicks confirm through okPressed, and getSelection hands it to the caller after the
 * dialog closes.
 */
package com.dravera.pas.iec1131.gui.quickfix.dialogs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class QuickFixVariableTypeDialog extends TitleAreaDialog {
	
	/**
	 * Starts null, and stays null until the user clicks a list item or switches tabs, because
	 * select(0) in the tab creators only highlights an item without firing a selection event.
	 */
	private String _currentSelection = null;
	private Program _pou;
	private CTabFolder _tabFolder;
	private List _dataTypesList;
	private List _userTypesList;
	private List _fbList;
	private List _standardFbList;
	private PVariableReference _varRef;
	private String _varClass;
	private String _genericTypeItShouldBe;
	/**
	 * Because this field is static, it holds the OK button of the most recently created dialog of
	 * this class.
	 */
	private static Button _OKButton;

	/**
	 * Creates a dialog to define the type of a variable. 
	 * @param parentShell The {@link Shell} item.
	 * @param pou POU in context
	 * @param varRef Variable that needs a type
	 * @param varClass Var section context
	 * @param genericTypeItShouldBe Variable generic type (ANY, ANY_NUM, etc.)  
	 */
	public QuickFixVariableTypeDialog(final Shell parentShell, final Program pou, final PVariableReference varRef, final String varClass, final String genericTypeItShouldBe) {
		super(parentShell);
		_pou = pou;
		_varRef = varRef;
		_varClass = varClass;
		_genericTypeItShouldBe = genericTypeItShouldBe;
	}
	
	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(ResourceMessages.QF_TYPE_VARIABLE_TYPES_TITLE);
	}
	
	@Override
	protected Control createDialogArea(final Composite parent) {
		setHelpAvailable(true);
		final Composite area = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new GridLayout());
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		_tabFolder = new CTabFolder(container, SWT.NONE);
		_tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_tabFolder.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(final SelectionEvent e) {
				tabSelection(((CTabFolder)e.widget).getSelection());
			}
			
		});
		// Null or ANY (in any case) offers the broad set of tabs below. ANY_DERIVED offers the
		// function block tabs followed by derived types. Any other name offers only the elementary
		// tab, filtered to that name.
		if(_genericTypeItShouldBe != null && !_genericTypeItShouldBe.equalsIgnoreCase("ANY")) { //$NON-NLS-1$
			if(_genericTypeItShouldBe.equalsIgnoreCase("ANY_DERIVED")) { //$NON-NLS-1$
				createFBtabs();
				createDefinedDataTypesTab(_tabFolder);
			} else {
				createElementaryTypesTab(_tabFolder);
				
			}
		} else {
			// A reference that is a POU call gets no elementary or derived tab. If the POU is also
			// a FUNCTION, or the section is not VAR, the dialog has no tabs at all.
			if(!QuickFixUtils.isVariableRefForPOUCall(_varRef)) {
				createElementaryTypesTab(_tabFolder);
				createDefinedDataTypesTab(_tabFolder);
			}
			// FB tabs only for non-function POUs in the VAR section
			if(!_pou.getType().equals(ProgramType.FUNCTION_LITERAL) && _varClass.equalsIgnoreCase("VAR")) { //$NON-NLS-1$
				createFBtabs();
			}
		}
		setMessage(ResourceMessages.QF_TYPE_SELECT_VARIABLE_TYPE_LABEL);
		return area;
	}
	
	/**
	 * The user FB tab is added only when QuickFixUtils returns a non-null array, and it always
	 * comes before the standard FB tab, which is always built.
	 */
	private void createFBtabs() {
		if(QuickFixUtils.getAllUserFb(_pou) != null) {
			createUserDefinedFBTab(_tabFolder);
		} 
		createStandardFBTab(_tabFolder);
	}

	/**
	 * Runs when the user switches tabs and copies that tab's highlighted item into
	 * _currentSelection, so confirming after a switch returns the visible tab's choice. The tab is
	 * identified by comparing its text, ignoring case, with the four label constants, so those
	 * labels must stay distinct. Each branch runs only for a tab whose creator also assigned the
	 * list that branch reads.
	 */
	private void tabSelection(final CTabItem tabItem) {
		String tab = tabItem.getText();
		if(tab.equalsIgnoreCase(ResourceMessages.QF_TYPE_ELEMENTARY_TYPES_LABEL)) {
			// On an empty list, the previous value of _currentSelection is kept, because
			// getSelection() would return an empty array with no element 0.
			if(_dataTypesList.getItemCount() != 0) {
				_currentSelection = _dataTypesList.getSelection()[0];
			}
		} else if(tab.equalsIgnoreCase(ResourceMessages.QF_TYPE_USER_DEFINED_FB_LABEL)) {
			if(_fbList.getItemCount() != 0) {
				_currentSelection = _fbList.getSelection()[0];
			}
		} else if(tab.equalsIgnoreCase(ResourceMessages.QF_TYPE_DERIVED_TYPES_LABEL)) {
			if(_userTypesList.getItemCount() != 0) {
				_currentSelection = _userTypesList.getSelection()[0];
			}
		} else if(tab.equalsIgnoreCase(ResourceMessages.QF_TYPE_STANDARD_FB_LABEL)) {
				// Reads the standard FB list's first selected item, checking its count like the
				// branches above.
				if(_standardFbList.getItemCount() != 0) {
					_currentSelection = _standardFbList.getSelection()[0];
				}
		}
	}

	private void createElementaryTypesTab(final CTabFolder tabFolder) {
		CTabItem standardTypesTabItem = new CTabItem(tabFolder,SWT.NONE);
		standardTypesTabItem.setText(ResourceMessages.QF_TYPE_ELEMENTARY_TYPES_LABEL);
		Composite composite = new Composite(tabFolder, SWT.NONE);
		composite.setLayout(new GridLayout());
		standardTypesTabItem.setControl(composite);
		_dataTypesList = new List(composite, SWT.BORDER|SWT.V_SCROLL);
		// Any non-null expected type, including ANY, narrows the list through
		// buildListForGenericTypesExpected; only null lists every elementary type.
		if(_genericTypeItShouldBe != null) {
			_dataTypesList.setItems(buildListForGenericTypesExpected(_varRef, _genericTypeItShouldBe));
		} else {
			_dataTypesList.setItems(QuickFixUtils.getAllElemenataryTypes());
		}
		// Highlights the first entry; on an empty list nothing is selected.
		_dataTypesList.select(0);
		_dataTypesList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				_currentSelection=_dataTypesList.getSelection()[0];
			}
		});
		_dataTypesList.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(final MouseEvent e) { /* IGNORE */ } 								
			@Override
			public void mouseDown(final MouseEvent e) { /* IGNORE */ }
			
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				// Confirms at once, returning whatever the last click or tab switch stored.
				okPressed();
			}
		});
		_dataTypesList.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
	}
	
	/**
	 * Returns the sorted concrete type names allowed for the expected type, looked up by name
	 * through the reference's library manager. A generic type contributes its conversion-map entry
	 * minus any members that are themselves generic, so an entry holding one generic and two
	 * concrete names yields the two concrete ones. A type that TypeRoleChecker treats as boolean
	 * contributes its whole equivalence-map entry, and any other type yields an empty array.
	 */
	private String[] buildListForGenericTypesExpected(final PVariableReference varRef, final String genericTypeItShouldBe) {
		ArrayList<String> allTypes = new ArrayList<String>();
		if(TypeRoleChecker.getInstance().isGenericType(((AstController)varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(genericTypeItShouldBe))) {
			// The raw casts treat the map value as a list of type-name strings.
			for(String type : (java.util.List<String>) (java.util.List) TypeRoleChecker.getInstance().getTypeConvertionMap().get(genericTypeItShouldBe)) {
				if(!TypeRoleChecker.getInstance().isGenericType(((AstController)varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(type))) {
					allTypes.add(type);
				}
			}
		} else if(TypeRoleChecker.getInstance().isBool(((AstController)varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(genericTypeItShouldBe))) {
			allTypes.addAll((Collection) TypeRoleChecker.getInstance().getTypeEquivalentMap().get(genericTypeItShouldBe));
		}
		// Sorting gives alphabetical order whatever the map order, so the entry preselected by
		// select(0) is the alphabetically first name.
		Collections.sort(allTypes);
		String[] types = new String[allTypes.size()];
		return allTypes.toArray(types);
	}

	private void createDefinedDataTypesTab(final CTabFolder tabFolder) {
		CTabItem userDefinedTypesTabItem = new CTabItem(tabFolder,SWT.NONE);
		userDefinedTypesTabItem.setText(ResourceMessages.QF_TYPE_DERIVED_TYPES_LABEL);
		Composite composite = new Composite(tabFolder, SWT.NONE);
		composite.setLayout(new GridLayout());
		userDefinedTypesTabItem.setControl(composite);
		_userTypesList = new List(composite, SWT.BORDER|SWT.V_SCROLL);
		// Lists the derived types visible from this POU, in the order QuickFixUtils returns them,
		// without sorting.
		AvailableDataTypesGetter dtGetter = QuickFixUtils.getAvailableTypeGetterForPOU(_pou);
		ArrayList<String> userTypes = QuickFixUtils.getAllDerivedDataTypes(true, dtGetter);
		String[] types = new String[userTypes.size()];
		_userTypesList.setItems(userTypes.toArray(types));
		_userTypesList.select(0);
		_userTypesList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				_currentSelection=_userTypesList.getSelection()[0];
			}
		});
		_userTypesList.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(final MouseEvent e) { /* IGNORE */ } 								
			@Override
			public void mouseDown(final MouseEvent e) { /* IGNORE */ }
			
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				okPressed();
			}
		});
		_userTypesList.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
	}
	
	private void createStandardFBTab(final CTabFolder tabFolder) {
		CTabItem standardFbTabItem = new CTabItem(tabFolder,SWT.NONE);
		standardFbTabItem.setText(ResourceMessages.QF_TYPE_STANDARD_FB_LABEL);
		Composite standardFbComposite = new Composite(tabFolder, SWT.NONE);
		standardFbComposite.setLayout(new GridLayout());
		standardFbTabItem.setControl(standardFbComposite);
		_standardFbList = new List(standardFbComposite, SWT.BORDER|SWT.V_SCROLL);
		_standardFbList.setItems(QuickFixUtils.getAllLibraryPOUs(_pou));
		_standardFbList.select(0);
		_standardFbList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				_currentSelection = _standardFbList.getSelection()[0];
			}
		});
		_standardFbList.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(final MouseEvent e) { /* IGNORE */ } 								
			
			@Override
			public void mouseDown(final MouseEvent e) { /* IGNORE */ }
			
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				okPressed();
			}
		});
		_standardFbList.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
	}

	private void createUserDefinedFBTab(final CTabFolder tabFolder) {
		CTabItem userDefinedFbsTabItem = new CTabItem(tabFolder,SWT.NONE);
		userDefinedFbsTabItem.setText(ResourceMessages.QF_TYPE_USER_DEFINED_FB_LABEL);
		Composite userDefinedFbComposite = new Composite(tabFolder, SWT.NONE);
		userDefinedFbComposite.setLayout(new GridLayout());
		userDefinedFbsTabItem.setControl(userDefinedFbComposite);
		_fbList = new List(userDefinedFbComposite, SWT.BORDER|SWT.V_SCROLL);
		// Calls getAllUserFb again; createFBtabs has already checked that it returns non-null
		// before calling this method.
		_fbList.setItems(QuickFixUtils.getAllUserFb(_pou));
		_fbList.select(0);
		_fbList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				_currentSelection = _fbList.getSelection()[0];
			}
		});
		_fbList.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(final MouseEvent e) { /* IGNORE */ } 								
			@Override
			public void mouseDown(final MouseEvent e) { /* IGNORE */ }	
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				okPressed();
			}
		});
		_fbList.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
	}
	
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		_OKButton=createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed opening size of 500 by 375 pixels.
		return new Point(500, 375);
	}
	
	/**
	 * Return the string selected
	 * @return String
	 */
	public String getSelection() {
		// Null if the user never clicked an item or switched tabs. After Cancel it still holds
		// whatever value was stored before.
		return _currentSelection;
	}
}
