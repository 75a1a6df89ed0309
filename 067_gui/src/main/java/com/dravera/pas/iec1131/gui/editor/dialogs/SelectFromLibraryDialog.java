package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Picks an element of the project's libraries to insert into a POU: a function, a function block
 * (with the name of its instance) or, in the variable editor, a library type.
 */
public class SelectFromLibraryDialog extends TitleAreaDialog {

	/**
	 * What the dialog offers: the functions (in a function), functions and function blocks (in a
	 * program or function block), or the types of an R1 or R2 library (in the variable editor).
	 */
	public enum DisplayMode {
		Functions, All, R1Library, R2Library
	}

	private final DisplayMode _mode;
	private final POU _pou;
	private List<String> _elements = new ArrayList<>();
	private Collection<String> _functionBlocks = new ArrayList<>();

	private Text _filterText;
	private org.eclipse.swt.widgets.List _list;
	private Text _instanceText;

	private String _selectedPou = ""; //$NON-NLS-1$
	private String _instanceName = ""; //$NON-NLS-1$
	private boolean _isFunctionBlock;

	public SelectFromLibraryDialog(Shell parentShell, DisplayMode mode) {
		this(parentShell, mode, null);
	}

	/**
	 * @param pou the POU the element is inserted into; its project's libraries are offered
	 */
	public SelectFromLibraryDialog(Shell parentShell, DisplayMode mode, POU pou) {
		super(parentShell);
		_mode = mode;
		_pou = pou;
	}

	/**
	 * @return the chosen element's name, empty when nothing was chosen
	 */
	public String getSelectedPou() {
		return _selectedPou;
	}

	/**
	 * @return the instance name given for a chosen function block
	 */
	public String getInstanceName() {
		return _instanceName;
	}

	/**
	 * @return whether the chosen element is a function block
	 */
	public boolean isFunctionBlock() {
		return _isFunctionBlock;
	}

	/**
	 * The elements offered in the mode, from the library manager of the project's AST.
	 */
	static List<String> elementsFor(DisplayMode mode, LibraryManager libs) {
		List<String> result = new ArrayList<>();
		switch (mode) {
		case Functions:
			for (String name : libs.getAllPousFromLib()) {
				if (libs.isFunctionInLibraryByName(name)) {
					result.add(name);
				}
			}
			break;
		case All:
			result.addAll(libs.getAllPousFromLib());
			break;
		default:
			List<String> types = new ArrayList<>(libs.getAllLibFBsForDeclaration());
			types.addAll(libs.getAllLibraryNonPouDataTypes());
			for (String name : types) {
				if (libs.isInR2Library(name) == (mode == DisplayMode.R2Library)) {
					result.add(name);
				}
			}
		}
		result.sort(String.CASE_INSENSITIVE_ORDER);
		return result;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle("Add from Library"); //$NON-NLS-1$
		Project project = _pou != null ? _pou.getProject() : PlatformLogicPlugin.getProjectManager().getActiveProject();
		AstController ctrl = project == null ? null : AstControllerFactory.getInstance().getAstController(project);
		if (ctrl != null && ctrl.getLibManager() != null) {
			_elements = elementsFor(_mode, ctrl.getLibManager());
			_functionBlocks = ctrl.getLibManager().getAllLibFBsForDeclaration();
		}

		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		_filterText = new Text(composite, SWT.BORDER | SWT.SEARCH);
		_filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_filterText.addModifyListener(e -> fillList());
		_list = new org.eclipse.swt.widgets.List(composite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 250;
		_list.setLayoutData(data);
		_list.addListener(SWT.Selection, e -> selectionChanged());
		_list.addListener(SWT.DefaultSelection, e -> {
			if (getButton(IDialogConstants.OK_ID).isEnabled()) {
				okPressed();
			}
		});
		if (_mode == DisplayMode.All) {
			new Label(composite, SWT.LEFT).setText("Instance name:"); //$NON-NLS-1$
			_instanceText = new Text(composite, SWT.BORDER | SWT.SINGLE);
			_instanceText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			_instanceText.addModifyListener(e -> selectionChanged());
		}
		fillList();
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		selectionChanged();
	}

	private void fillList() {
		String filter = _filterText.getText().toLowerCase(Locale.ROOT);
		_list.removeAll();
		for (String name : _elements) {
			if (name.toLowerCase(Locale.ROOT).contains(filter)) {
				_list.add(name);
			}
		}
		selectionChanged();
	}

	private boolean selectedIsFunctionBlock() {
		return _list.getSelectionCount() == 1 && _functionBlocks.contains(_list.getSelection()[0]);
	}

	/**
	 * OK needs a chosen element, and for a function block an instance name.
	 */
	private void selectionChanged() {
		if (getButton(IDialogConstants.OK_ID) == null) {
			return;
		}
		boolean fb = _mode == DisplayMode.All && selectedIsFunctionBlock();
		if (_instanceText != null) {
			_instanceText.setEnabled(fb);
		}
		boolean ok = _list.getSelectionCount() == 1 && (!fb || !_instanceText.getText().trim().isEmpty());
		getButton(IDialogConstants.OK_ID).setEnabled(ok);
	}

	@Override
	protected void okPressed() {
		_selectedPou = _list.getSelection()[0];
		_isFunctionBlock = selectedIsFunctionBlock();
		_instanceName = _instanceText == null ? "" : _instanceText.getText().trim(); //$NON-NLS-1$
		super.okPressed();
	}
}
