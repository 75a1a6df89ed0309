package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.io.File;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * This dialog is displayed when the user clicks on the New button in Template
 * page.
 *
 *
 */
public class NewTemplateDialog extends TitleAreaDialog {

	/** The text widget where the template name should be specified. */

	private Text templateTxt;

	/** The template loc text. */
	private Text templateLocTxt;

	/**
	 * The check button with which the dialog returns whether the user wants to use
	 * existing template.
	 */
	private Button useTemplateBtn;

	/**
	 * A combobox that tells which template has to be used. This control will be
	 * enabled when user clicks on the use existing button.
	 */
	private CCombo useTemplatesCb;

	/**
	 * A spinner that specifies the header height.
	 */
	private Spinner hdrHeightSpn;

	/**
	 * A spinner that specifies the footer height.
	 */
	private Spinner ftrHeightSpn;

	/** A combobox showing the unit of measurement for header height. */
	private CCombo hdrHgtUnitsCb;

	/** A combobox showing the unit of measurement for footer height. */
	private CCombo ftrHgtUnitsCb;

	/** The template name. */
	private String templateName;

	/** The use existing template. */
	private boolean useExistingTemplate;

	/** The existing template. */
	private String existingTemplate;

	/** The page complete. */
	private boolean pageComplete;

	/** The tite. */
	private final String tite;

	/** The Constant NAME_VALIDATION_REGEX. */
	private final String NAME_VALIDATION_REGEX = "^[\\w\\-]+$"; //$NON-NLS-1$

	/** The error message. */
	private String errorMessage = ""; //$NON-NLS-1$

	/** max limit for template name. */
	private static final int TEMPLATE_NAME_LENGTH_LIMIT = 50;

	/** The logger. */
	private final Logger logger = Logger.getLogger(NewTemplateDialog.class.getName());

	/**
	 * Constructor.
	 *
	 * @param shell
	 *            the shell
	 * @param title
	 *            the tite.
	 */
	public NewTemplateDialog(final Shell shell, final String title) {
		super(shell);
		// Kept for configureShell, which runs later from create(), not from the constructor.
		this.tite = title;
	}

	/**
	 * Creates the dialog and shows the initial message.
	 */
	@Override
	public void create() {
		// The title area exists only after super.create(), so the initial message can only be set
		// afterwards.
		super.create();
		// sets the message.
		setMessage(Messages.NewTemplateDialog_Message_Name, IMessageProvider.NONE);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(tite);

	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// All four controls must exist before addEventListeners runs, because it dereferences each
		// of them.
		createTemplateNameField(composite);
		createExistingTemplateField(composite);

		// add event listeners
		addEventListeners();

		// apply dialog font
		Dialog.applyDialogFont(composite);
		return composite;
	}

	/**
	 * Creates the template name field.
	 *
	 * @param parent
	 *            the parent
	 */
	private void createTemplateNameField(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 10;
		layout.verticalSpacing = 10;
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		final Label tempNameLbl = new Label(composite, SWT.NONE);
		tempNameLbl.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		tempNameLbl.setText(Messages.NewTemplateDialog_Label_TemplateName);
		// template name textbox.
		templateTxt = new Text(composite, SWT.BORDER);
		// Caps the name at 50 characters. The file name becomes "custom-" + name + ".template".
		templateTxt.setTextLimit(TEMPLATE_NAME_LENGTH_LIMIT);
		templateTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		final Label tempNameLbl1 = new Label(composite, SWT.NONE);
		tempNameLbl1.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		tempNameLbl1.setText(Messages.NewTemplateDialog_Label_TemplateFile);

		templateLocTxt = new Text(composite, SWT.BORDER);
		// Until a valid name is typed, the location shows the resources folder path with
		// ".template" appended.
		templateLocTxt.setText(new File(IProperties.RESOURCES_FOLDER_PATH, ".template").getAbsolutePath()); //$NON-NLS-1$
		templateLocTxt.setTextLimit(255);
		// The path is derived from the name only and cannot be edited by the user.
		templateLocTxt.setEditable(false);
		templateLocTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	}

	/**
	 * Creates the existing template field.
	 *
	 * @param parent
	 *            the parent of this new control
	 */
	private void createExistingTemplateField(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 10;
		layout.verticalSpacing = 10;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// check button holding flag for using existing template.
		useTemplateBtn = new Button(composite, SWT.CHECK);
		useTemplateBtn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		useTemplateBtn.setText(Messages.NewTemplateDialog_Button_UseExisting);
		useTemplateBtn.setSelection(false);

		final Label selTemplateLbl = new Label(composite, SWT.NONE);
		selTemplateLbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		selTemplateLbl.setText(Messages.NewTemplateDialog_Label_ChooseTemplate);

		final String[] templates = TemplateManager.getTemplateManager().getAllTemplateNames();
		Arrays.sort(templates);
		// combo box with all the template names.
		useTemplatesCb = new CCombo(composite, SWT.READ_ONLY | SWT.BORDER | SWT.FLAT | SWT.DOUBLE_BUFFERED);
		useTemplatesCb.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Preselects the default template. existingTemplate keeps this value until the user picks
		// another, so ticking the checkbox without choosing returns the default.
		existingTemplate = TemplateUtil.getDefaultTemplate().getName();
		// If there are no template names, initCombo returns early and the combo stays empty.
		initCombo(useTemplatesCb, templates, existingTemplate);

		// Enabled only while the use-existing checkbox is ticked.
		useTemplatesCb.setEnabled(false);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createButtonBar(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setFont(parent.getFont());

		// The separator sits in its own composite above the real button bar.
		final Label titleBarSeparator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// The standard bar is created on parent, as a sibling of the separator composite, and is
		// what this method returns.
		return super.createButtonBar(parent);
	}

	/**
	 * Adds the event listeners.
	 */
	private void addEventListeners() {
		templateTxt.addKeyListener(new KeyAdapter() {
			/*
			 * (non-Javadoc)
			 *
			 * @see
			 * org.eclipse.swt.events.KeyAdapter#keyReleased(org.eclipse.swt.events.KeyEvent
			 * )
			 */
			@Override
			public void keyReleased(final KeyEvent e) {
				// Validation runs on every key release, so pageComplete always matches the current
				// text. isPageComplete relies on this.
				validateFields();
				// While the name is invalid, the location field keeps its last value.
				if (!isPageComplete()) {
					logger.log(Level.INFO, errorMessage);
					setMessage(errorMessage, IMessageProvider.ERROR);
					return;
				}
				// The location is rebuilt from the name, e.g. "abc" gives the resources folder
				// path plus "custom-abc.template". The field is made editable only around the
				// update and then set back to read-only.
				if (!templateLocTxt.getEditable()) {
					templateLocTxt.setEditable(!templateLocTxt.getEditable());
					final String fileName = new StringBuilder("custom-").append(templateTxt.getText()).append(".template").toString(); //$NON-NLS-1$ //$NON-NLS-2$
					templateLocTxt.setText(new File(IProperties.RESOURCES_FOLDER_PATH, fileName).getAbsolutePath());
					templateLocTxt.setEditable(!templateLocTxt.getEditable());
				}
			}
		});

		useTemplateBtn.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 *
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events
			 * .SelectionEvent)
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final boolean selection = useTemplateBtn.getSelection();
				// useExistingTemplate mirrors the checkbox state.
				useExistingTemplate = selection;
				useTemplatesCb.setEnabled(selection);
			}
		});

		useTemplatesCb.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 *
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events
			 * .SelectionEvent)
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {
				existingTemplate = useTemplatesCb.getItem(useTemplatesCb.getSelectionIndex());
			}

		});
	}

	/**
	 * Sets the page complete based on the argument value.On success enbales the OK
	 * button.
	 *
	 * @param pageComplete
	 *            the page complete
	 */
	private void setPageComplete(final boolean pageComplete) {
		this.pageComplete = pageComplete;
		// Requires the button bar to exist. Both callers run only after the dialog is created.
		final Button okButton = getButton(IDialogConstants.OK_ID);
		okButton.setEnabled(pageComplete);

		// Exactly one of message and error message is shown at a time.
		if (pageComplete) {
			// clear the error message.
			setErrorMessage(null);
			setMessage(Messages.NewTemplateDialog_Message_Create);
		} else {
			// clear the message.
			setMessage(null);
			setErrorMessage(errorMessage);
		}
	}

	/**
	 * Sets the header/footer height. if some values specified are valid the UI
	 * controls will get updated.
	 *
	 * @param headerHeight
	 *            the header height
	 * @param footerHeight
	 *            the footer height
	 * @param headerUnit
	 *            the header unit
	 * @param footerUnit
	 *            the footer unit
	 */
	private void setHeadeFooterHeight(final float headerHeight, final float footerHeight,
			final PrintConstants.Scale headerUnit, final PrintConstants.Scale footerUnit) {

		hdrHeightSpn.setSelection((int) (headerHeight * 100));
		hdrHgtUnitsCb.select(Arrays.asList(TemplateUtil.getAllUnits()).indexOf(headerUnit.getUnit()));

		ftrHeightSpn.setSelection((int) (footerHeight * 100));
		ftrHgtUnitsCb.select(Arrays.asList(TemplateUtil.getAllUnits()).indexOf(footerUnit.getUnit()));
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt
	 * .widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		super.createButtonsForButtonBar(parent);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.window.Window#isResizable()
	 */
	@Override
	protected boolean isResizable() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Revalidates here because OK starts enabled before any key is typed; an empty name fails
		// the pattern. It also catches names added to the manager since the last keystroke.
		validateFields();
		if (!isPageComplete()) {
			logger.log(Level.INFO, errorMessage);
			setMessage(errorMessage, IMessageProvider.ERROR);
			return;
		}
		// templateName is set only on a successful OK, so getTemplateName returns null after
		// cancel.
		templateName = templateTxt.getText();
		setReturnCode(Window.OK);
		close();
	}

	/**
	 * Checks if is page complete.
	 *
	 * @return true, if is page complete
	 */
	public boolean isPageComplete() {
		// The validation takes place evrytime the template name is modified.
		// so it is sufficient to return it.
		return this.pageComplete;
	}

	/**
	 * Validate fields.
	 */
	private void validateFields() {
		// the name may only contain word characters and hyphens.
		final String newName = templateTxt.getText();
		// Accepts one or more letters, digits, underscores or hyphens. For example, "my-report_2"
		// passes, while "my report" and an empty name fail.
		final Pattern pattern = Pattern.compile(NAME_VALIDATION_REGEX, Pattern.CASE_INSENSITIVE);
		final Matcher matcher = pattern.matcher(newName);

		boolean pageComplete = matcher.matches();
		if (!pageComplete) {
			errorMessage = Messages.NewTemplateDialog_ErrorMessage_InValidName;
			setPageComplete(pageComplete);
			return;
		}

		// validate the name with existing name in manager.
		final String[] templateNames = TemplateManager.getTemplateManager().getAllTemplateNames();
		for (final String templateName : templateNames) {
			// Duplicates are found case-insensitively, so "Default" clashes with "default".
			pageComplete = templateName.equalsIgnoreCase(newName.trim());
			if (pageComplete) {
				errorMessage = Messages.NewTemplateDialog_ErrorMessage_TemplateExists;
				// pageComplete is true here, so this marks the page incomplete.
				setPageComplete(!pageComplete);
				return;
			}
		}
		// clear the error message.
		errorMessage = null;
		setPageComplete(true);
	}

	/**
	 * Gets the template name.
	 *
	 * @return the template name.
	 */
	public String getTemplateName() {
		return this.templateName;
	}

	/**
	 * Returns whether user wants to use existing template or not.
	 *
	 * @return <code>true</code> if user has decided to use existing template else
	 *         returns false.
	 */
	public boolean useExistingTemplate() {
		return useExistingTemplate;
	}

	/**
	 * Returns the selected template, the user wanted to use.
	 *
	 * @return the existing template name.
	 */
	public String getExistingTemplate() {
		// Returns null whenever the checkbox is unticked, whatever the combo shows.
		return useExistingTemplate() ? existingTemplate : null;
	}

	/**
	 * Inits the combo.
	 *
	 * @param combo     the combo
	 * @param values    the values tp be added to combo.
	 * @param selection the name of current selection for the combo. If the name
	 *                  does not exists then the first item will be selected.
	 */
	private void initCombo(final CCombo combo, final String[] values, final String selection) {
		// A null or disposed combo, or null or empty values, leave the combo untouched.
		if (combo == null || combo.isDisposed() || values == null || values.length <= 0) {
			return;
		}
		// initialize the combo with values.
		combo.setItems(values);
		// if the selection does not exists then select the first element.
		int index = Arrays.asList(values).indexOf(selection);
		// A selection not in values falls back to the first item.
		index = index == -1 || index >= values.length ? 0 : index;
		combo.select(index);
		combo.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
	}
}
