/*
 * Collects a name, programming language, unit kind, optional function return type and a comment,
 * then creates the unit in the target container and opens an editor on it. The dialog area holds
 * four parts: the name field, prefilled with the first free "POU_n" name unless setPouText was
 * called; language radios; kind radios with a return-type combo; and a comment box. Edits to the
 * name or comment re-run validation, which enables or disables OK and sets the title-area message
 * through setPageComplete. setPouText, setAspectBlock and setFunctionElement only take effect when
 * called before the dialog opens, because their fields are read only while the controls are built.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.prefs.TaskPreferencesInitializer;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.compliance.control.ComplianceUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for creation of a new Program Organisation Unit.
 * 
 */
public class NewPOUDialog extends TitleAreaDialog implements SelectionListener {

	/**
	 * Set by setPouText; when true, createPOUNameComposite uses defaultPouName verbatim instead of
	 * searching for a free number.
	 */
	boolean nameSet = false;
	/**
	 * Mirrors whether the name last passed validation; setPageComplete keeps the OK button's
	 * enabled state in step with it.
	 */
	private boolean _pageComplete = false;

	/** Button OK */
	private Button _buttonOK;

	/** Button Cancel */
	private Button _buttonCancel;

	/** whether the POU to create is a aspect block */
	private boolean _aspectBlock = false;

	/**
	 * whether the POU to create is a function, if a function set the return type
	 * of the function
	 */
	private boolean _function = true;

	/**
	 * Stays null until the dialog area is built, which is why validateName checks it first.
	 */
	private Text _pouText;

	/** return type chosen by the user */
	private String _returnType;

	/** return type input field */
	private Combo _returnTypeText;

	/**
	 * Holds the widget data of the last selected kind radio. Its starting value matches the
	 * preselected function block button, because buttonPressed upper-cases it to "FUNCTION_BLOCK".
	 */
	private String _pouType = "Function_Block";

	/** POUFolder with is the target of the dialog */
	private POUContainer _folder;

	/** Title of the dialog */
	private String _page_name;

	private Text _commentText;

	/**
	 * Keeps the error text of its last check, so getErrorText is read right after
	 * isPathAndNameValid.
	 */
	private A61131NameValidation _nameValidation = null;

	/**
	 * Radio buttons in creation order, each carrying its POULanguage as widget data;
	 * getSelectedLanguage and selectDefaultLanguage read that data back.
	 */
	private List<Button> _languageButtons = null;

	/**
	 * Prefix for generated names, or the whole initial name once setPouText has replaced it.
	 */
	private String defaultPouName = "POU_";

	private static Logger logger = null;

	/**
	 * Creates the shared class logger on first use and returns the same instance afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NewPOUDialog.class);
		}
		return logger;
	}

	/**
	 * Creates a new NewPOUDialog
	 * 
	 * @param page_name
	 *            Title of this dialog
	 * @param folder
	 *            POUFolder which is the target of the dialog
	 */
	public NewPOUDialog(Shell parent, String page_name, POUContainer folder) {
		super(parent);
		this._folder = folder;
		this._page_name = page_name;
		this._nameValidation = new A61131NameValidation();
	}

	/**
	 * The width is fixed at 340 pixels, while the height comes from the superclass's computed
	 * size.
	 */
	protected Point getInitialSize() {
		final int width = 340;
		int height = super.getInitialSize().y;
		return new Point(width, height);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(_page_name);

	}

	private Composite createComposite(Composite container) {

		Composite composite = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 5;
		layout.horizontalSpacing = 10;
		layout.numColumns = 1;
		composite.setLayout(layout);

		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		return composite;
	}

	protected Control createDialogArea(Composite parent) {

		// Runs before any control is built, so the workbench preference store is initialised
		// before selectDefaultLanguage reads "pouLanguage" from it.
		TaskPreferencesInitializer.initPreferences(PlatformUI
				.getPreferenceStore());

		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout gridLayout_1 = new GridLayout();
		container.setLayout(gridLayout_1);

		Composite composite_1 = createComposite(container);
		createPOUNameComposite(composite_1);
		createPOUComposite(composite_1);

		return container;
	}

	private void createPOUNameComposite(Composite composite_1) {

		Composite gorup = new Composite(composite_1, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gorup.setLayout(gridLayout);
		GridData gridDataGroup = new GridData(GridData.END, GridData.CENTER, false, false,
				2, 1);
		gridDataGroup.widthHint = 290;
		gorup.setLayoutData(gridDataGroup);

		Label _pouLabel = new Label(gorup, SWT.LEFT);
		_pouLabel.setText(ResourceMessages.NEWPOUDialog_NAME_LABEL); //$NON-NLS-1$
		String pouName = defaultPouName;
		// For example, if the active project already has POU_1 and POU_2, the field starts as
		// POU_3.
		if (!nameSet) {
			pouName = getNextPouName();
		}
		_pouText = new Text(gorup, SWT.BORDER | SWT.SINGLE);
		_pouText.setText(pouName);
		_pouText.setTextLimit(256);
		GridData gridData = new GridData(SWT.FILL, GridData.CENTER, true, false);
		_pouText.setLayoutData(gridData);

		_pouText.setFocus(); // Set the cursor on the text field

		// The listener is attached after the initial setText. Otherwise that modify event would
		// validate before the button bar exists, and setPageComplete needs getButton(OK_ID).
		_pouText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateAllFields();
			}
		});

	}

	/**
	 * Creates program organisation unit controls on passed composite.
	 * 
	 * @param composite_1
	 *            composite to create the controls on
	 */
	public void createPOUComposite(Composite composite_1) {

		// Stacks the language, kind and comment sections top to bottom in that order.
		Composite group = new Composite(composite_1, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		group.setLayout(gridLayout);
		GridData gridDataGroup = new GridData(GridData.END, GridData.CENTER, false, false,
				3, 1);
		gridDataGroup.widthHint = 290;
		group.setLayoutData(gridDataGroup);

		createLanguageArea(group);

		createPOUTypeArea(group);

		createCommentArea(group);

	}

	protected void createLanguageArea(Composite parent) {
		Group programmingLanguageGroup = new Group(parent, SWT.NONE);
		programmingLanguageGroup
				.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_LABEL);

		GridData gridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		gridData.widthHint = 275;
		programmingLanguageGroup.setLayoutData(gridData);
		programmingLanguageGroup.setLayout(new GridLayout(2, false));

		_languageButtons = new ArrayList<Button>();
		// IL starts selected as the fallback; selectDefaultLanguage may replace that choice
		// afterwards.
		Button ilButton = new Button(programmingLanguageGroup, SWT.RADIO);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		ilButton.setLayoutData(data);
		ilButton
				.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_IL_LABEL);
		ilButton.setData(POULanguage.IL);
		// Language choices are read only on OK, through getSelectedLanguage; widgetSelected acts
		// only on the three kind strings.
		ilButton.addSelectionListener(this);
		ilButton.setEnabled(true);
		ilButton.setSelection(true);
		_languageButtons.add(ilButton);

		Button stButton = new Button(programmingLanguageGroup, SWT.RADIO);
		data = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		stButton.setLayoutData(data);
		stButton
				.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_ST_LABEL);
		stButton.setData(POULanguage.ST);
		stButton.addSelectionListener(this);
		_languageButtons.add(stButton);

		Button ldButton = new Button(programmingLanguageGroup, SWT.RADIO);
		ldButton
				.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_LD_LABEL);
		ldButton.setData(POULanguage.LD);
		ldButton.addSelectionListener(this);
		_languageButtons.add(ldButton);

		selectDefaultLanguage();
	}

	/**
	 * Applies the "pouLanguage" preference, the literal TextEditorPreferences stores, but only if it
	 * names a known POULanguage that also has a button. Otherwise the IL selection made above stays.
	 */
	private void selectDefaultLanguage() {
		String defaultLanguage = PlatformUI.getPreferenceStore().getString(
				"pouLanguage");
		// POULanguage.get returns null for an unknown literal, so an empty or unknown preference
		// leaves IL selected.
		if (POULanguage.get(defaultLanguage) != null) {
			boolean isLanguageAvailable = false;
			for (Button button : _languageButtons) {
				if (((POULanguage) button.getData()).getLiteral().equals(
						defaultLanguage)) {
					isLanguageAvailable = true;
					break;
				}
			}
			if (isLanguageAvailable) {
				// Every button's state is set explicitly, because calling setSelection on an SWT
				// radio button does not clear its siblings.
				for (Button button : _languageButtons) {
					if (((POULanguage) button.getData()).getLiteral().equals(
							defaultLanguage)) {
						button.setSelection(true);
					} else {
						button.setSelection(false);
					}
				}
			}
		}
	}

	/**
	 * Builds a three-column row layout. Program and function block each span two columns plus a
	 * filler label. The function button spans one column, with the return-type combo beside it.
	 */
	protected void createPOUTypeArea(Composite parent) {

		Group pouTypeGroup = new Group(parent, SWT.NONE);
		GridLayout gridLayout_2 = new GridLayout();
		gridLayout_2.numColumns = 3;
		pouTypeGroup.setLayout(gridLayout_2);
		GridData gridData2 = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		gridData2.widthHint = 275;
		pouTypeGroup.setLayoutData(gridData2);
		pouTypeGroup.setText(ResourceMessages.NEWPOUDialog_POU_TYPE_LABEL); //$NON-NLS-1$

		GridDataFactory gdf = GridDataFactory.fillDefaults().grab(true, false)
				.span(1, 1);

		Button programButton = new Button(pouTypeGroup, SWT.RADIO);
		programButton.setLayoutData(new GridData(SWT.DEFAULT, 25));
		programButton
				.setText(ResourceMessages.NEWPOUDialog_POU_TYPE_PROGRAM_LABEL); //$NON-NLS-1$
		programButton.setData("PROGRAM");
		// Filler that completes the three-column row, so the next radio starts on a new line.
		new Label(pouTypeGroup, SWT.NONE);
		programButton.addSelectionListener(this);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(2, 1);
		gdf.applyTo(programButton);
		// _aspectBlock and _function are read only here, which is why their setters must run
		// before the dialog opens.
		programButton.setEnabled(!_aspectBlock);

		Button functionBlockButton = new Button(pouTypeGroup, SWT.RADIO);
		functionBlockButton.setLayoutData(new GridData(SWT.DEFAULT, 25));
		functionBlockButton
				.setText(ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTIONBLOCK_LABEL); //$NON-NLS-1$
		functionBlockButton.setData("FUNCTION_BLOCK");
		new Label(pouTypeGroup, SWT.NONE);
		functionBlockButton.addSelectionListener(this);
		functionBlockButton.setSelection(true);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(2, 1);
		gdf.applyTo(functionBlockButton);

		Button functionButton = new Button(pouTypeGroup, SWT.RADIO);
		functionButton.setLayoutData(new GridData(SWT.DEFAULT, 25));
		functionButton
				.setText(ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTION_LABEL); //$NON-NLS-1$
		functionButton.setData("FUNCTION");
		functionButton.addSelectionListener(this);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);
		gdf.applyTo(functionButton);
		functionButton.setEnabled(_function);

		_returnTypeText = new Combo(pouTypeGroup, SWT.READ_ONLY);
		GridData gridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
		gridData.widthHint = 85;
		_returnTypeText.setLayoutData(gridData);
		// Item 0 of the sorted list is selected. The combo stays disabled until the FUNCTION radio
		// is chosen, since function block starts selected.
		ArrayList<String> standardKeyWords = getAllDataTypes();
		String[] stringArray = LogicUtils.toStringArray(standardKeyWords);
		_returnTypeText.setItems(stringArray);

		_returnTypeText.select(0);
		_returnTypeText.setEnabled(false);
		_returnTypeText.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				// Re-selects the chosen index, then logs the chosen type as a user action.
				int selectedItem = _returnTypeText.getSelectionIndex();
				_returnTypeText.select(selectedItem);
				getLogger().log(
						UserActions.USER_ACTION,
						"Type of FUNCTION Selected is "
								+ _returnTypeText.getText());
			}
		});

	}

	/**
	 * Joins the standard keywords, minus ARRAY, with the active project's data types other than
	 * POUs. The result is sorted in natural String order, which is case-sensitive.
	 */
	private ArrayList<String> getAllDataTypes() {
		ArrayList<String> validTypeForFunction = new ArrayList<String>();

		validTypeForFunction.addAll(getStandardTypesAsArrayList());
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(
				AccessHalUtility.getInstance().getASTController(
						pManager.getActiveProject()));

		validTypeForFunction.addAll(dtGetter.getAllDTsExceptPOUs(false));
		Collections.sort(validTypeForFunction);

		return validTypeForFunction;
	}

	private ArrayList<String> getStandardTypesAsArrayList() {

		StandardKeywordProvider SKP = new StandardKeywordProvider();
		ArrayList<String> allTypes = new ArrayList<String>(SKP.getKeywords());

		removeUnwantedkeywords(allTypes);

		return allTypes;
	}

	private void removeUnwantedkeywords(ArrayList<String> allTypes) {
		// List.remove(Object) drops only the first "ARRAY" entry.
		allTypes.remove("ARRAY");
	}

	protected void createCommentArea(Composite parent) {

		Composite group = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		group.setLayout(gridLayout);
		GridData gridDataGroup = new GridData(SWT.BEGINNING, GridData.CENTER, false, false,
				2, 1);
		gridDataGroup.widthHint = 290;
		group.setLayoutData(gridDataGroup);

		GridData gridDataComment = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridDataComment.widthHint = 290;
		gridDataComment.heightHint = 55;
		gridDataComment.verticalAlignment = SWT.FILL;
		gridDataComment.grabExcessVerticalSpace = true;

		Label commentLabel = new Label(group, SWT.NONE);
		commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);

		_commentText = new Text(group, SWT.BORDER | SWT.V_SCROLL
				| SWT.MULTI | SWT.WRAP);

		_commentText.setLayoutData(gridDataComment);

		// With this limit of 1000, the >= 1000 check in validateComment fires exactly when the box
		// is full.
		_commentText.setTextLimit(1000);
		// When the folder's compliance rule requires a header comment, its template is prefilled
		// here.
		if (ComplianceUtil.isHeaderCommentRuleEnabled(_folder)) {
			_commentText.setText(ComplianceUtil
					.getHeaderCommentTemplate(_folder));
		}

		// Added after any template text is set, for the same reason as the name field's listener.
		_commentText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateAllFields();
			}
		});
	}

	protected void createButtonsForButtonBar(Composite parent) {
		_buttonOK = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 92;
		_buttonOK.setLayoutData(data);
		_buttonOK.addSelectionListener(this);

		_buttonCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 92;
		_buttonCancel.setLayoutData(data);
		_buttonCancel.addSelectionListener(this);

		// Runs once after OK exists, so the prefilled name and comment set OK's enabled state and
		// the message before the user types anything.
		validateAllFields();
	}

	/**
	 * If OK was pressed, creates the specified POU and opens it in an editor;
	 * then closes the dialog.
	 * 
	 * @param buttonId
	 *            ID of the pressed button.
	 */
	@SuppressWarnings("restriction")
	protected void buttonPressed(int buttonId) {

		// Every button ends in close(), Cancel included. Only OK creates a unit, and only an LD
		// choice outside a project with the R2 library returns early and keeps the dialog open.
		if (buttonId == IDialogConstants.OK_ID) {
			getLogger().log(
					UserActions.USER_ACTION,
					"OK is pressed on new POU dialog, POU name "
							+ _pouText.getText());

			// The combo text is stored even when the kind is not FUNCTION, so getReturnType
			// reflects the combo and not the kind.
			this._returnType = this._returnTypeText.getText();

			if (getSelectedLanguage().equals(POULanguage.LD)
					&& !LibraryUpdateUtils.withinProjectWithR2Library(_folder)) {
				GUIUtilities.notifyRequiresR2Library(_folder);
				return;
			}
			// Disabled before creation so it cannot be pressed a second time while the unit is
			// created and opened.
			this._buttonOK.setEnabled(false);

			// The kind is upper-cased so the starting "Function_Block" matches the button data
			// strings.
			POU pou = POUController.newPOU(_folder, _pouText.getText(),
					getSelectedLanguage(), this._pouType.toUpperCase(),
					this._returnTypeText.getText(), this._commentText.getText());

			ProblemMarkerUtils markerUtils = new ProblemMarkerUtils();
			markerUtils.updateProblemMarkers(pou.getProject(), pou);

			EditorHelper.openEditor(pou);

		}

		close();

	}

	/**
	 * Returns the data of the first selected language button, or null when none is selected.
	 */
	protected POULanguage getSelectedLanguage() {
		for (Button button : _languageButtons) {
			if (button.getSelection()) {
				return (POULanguage) button.getData();
			}
		}
		return null;
	}

	/**
	 * Gets the return type which was specified by user
	 * 
	 * @return the return type selected when OK was pressed, null before that
	 */
	public String getReturnType() {
		return _returnType;
	}

	/**
	 * Radio buttons fire for both the newly selected and the deselected button. The getSelection
	 * check lets only the selected kind update _pouType and the combo's enabled state.
	 */
	public void widgetSelected(SelectionEvent e) {

		Button button = (Button) e.getSource();
		// Guards against events arriving after the button is disposed, before its data is read.
		if (button.isDisposed())
			return;
		String buttonName = button.getData().toString();

		if (button.getSelection()
				&& (buttonName.equalsIgnoreCase("FUNCTION")
						|| buttonName.equalsIgnoreCase("PROGRAM") || buttonName
						.equalsIgnoreCase("FUNCTION_BLOCK"))) {
			getLogger().log(
					UserActions.USER_ACTION,
					"User creating a POU of type: " + buttonName);
			_returnTypeText.setEnabled(buttonName.equalsIgnoreCase("FUNCTION"));
			_pouType = buttonName;
			return;
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}


	/**
	 * The comment is checked only when the name is valid, so a name error is never hidden by the
	 * comment warning.
	 */
	private void validateAllFields() {

		if (!validateName()) {
			return;
		}
		if (!validateComment()) {
			return;
		}

	}

	private boolean validateName() {
		// OK starts disabled on every check and is re-enabled only when the name passes.
		setPageComplete(false);

		if (_pouText == null) {
			return false;
		}
		final String pouName = _pouText.getText();
		boolean isValid = _nameValidation.isPathAndNameValid(pouName, _folder);
		if (!isValid) {
			setErrorMessage(_nameValidation.getErrorText());
			return false;
		}
		setPageComplete(true);
		return true;
	}

	/**
	 * Comment length never disables OK; it only sets a warning. Because validateName resets the
	 * message on success, the warning disappears on the next edit that drops the length below
	 * 1000.
	 */
	private boolean validateComment() {
		final String comment = _commentText.getText();
		if (comment == null) {
			return true;
		} else if (comment.length() >= 1000) {
			String message = NLS.bind(
					ResourceMessages.MSG_POU_COMMENT_GREATER,
					Integer.valueOf(1000));
			this.setMessage(message, IMessageProvider.WARNING);
			return false;
		} else {
			return true;
		}
	}

	public boolean isPageComplete() {
		return _pageComplete;
	}

	/**
	 * Sets the status of the page, if all input is valid.
	 * 
	 * @param pageComplete
	 *            true, when pages input was valid (description should not be
	 *            set).
	 */
	private void setPageComplete(boolean pageComplete) {
		_pageComplete = pageComplete;
		// Needs the button bar to exist, or getButton returns null. On false the error message set
		// by the caller is left in place.
		getButton(IDialogConstants.OK_ID).setEnabled(pageComplete);
		if (_pageComplete) {
			setErrorMessage(null);
			setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish,
					IMessageProvider.INFORMATION);
		}
	}

	/**
	 * Counts up from 1 and compares each candidate case-insensitively against every POU in the
	 * active project, not just the target folder. For example, if POU_1 and pou_2 exist, the
	 * result is POU_3.
	 */
	private String getNextPouName() {
		int pouNumber = 0;
		boolean pouExists;
		String pouName;
		int listSize = 0;
		List<POU> pous = new ArrayList<POU>();
		pous = ProjectNavigation.getPOUsFromProject(PlatformLogicPlugin
				.getProjectManager().getActiveProject());
		listSize = pous.size();
		do {
			pouNumber++;

			pouName = this.defaultPouName + pouNumber;
			pouExists = false;
			for (int i = 0; i < listSize; i++) {
				if (pouName.equalsIgnoreCase(pous.get(i).getName()))
				{
					pouExists = true;
					break;
				}
			}
		} while (pouExists);

		return pouName;
	}

	/**
	 * @param _aspectBlock The _aspectBlock to set.
	 */
	public void setAspectBlock(boolean _aspectBlock) {
		// true disables the program radio; it must be called before the dialog opens.
		this._aspectBlock = _aspectBlock;
	}

	/**
	 * @param _function The _function to set.
	 */
	public void setFunctionElement(boolean _function) {
		// false disables the function radio; it must be called before the dialog opens.
		this._function = _function;
	}

	/**
	 * Sets the Name of POU
	 * 
	 * @param pouName
	 *            The pouName to set.
	 */
	public void setPouText(String pouName) {
		// The given name becomes the initial field text as is, with no search for a free number.
		this.nameSet = true;
		this.defaultPouName = pouName;
	}

}
