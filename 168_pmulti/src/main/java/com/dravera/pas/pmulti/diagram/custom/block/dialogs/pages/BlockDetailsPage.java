/*
 * Wizard page that collects the type name, instance name, author and comment for a new component
 * or block, and validates names as they are typed. The isComponent and isComponentTypeOnly flags
 * decide which fields createControl builds: the type name field only for components, the instance
 * name field unless type-only. Each edit to a name field reruns validateName, which checks
 * uniqueness and naming rules, sets the error message and page completion, and updates the flags
 * read by canFlipToNextPage. The wizard reads the entered values through the getters, so
 * createControl must have run first.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.validation.AspectBlockNameValidation;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;
import com.dravera.pas.pmulti.validation.NameValidation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page with the basic details of a block
 */
public class BlockDetailsPage extends WizardPage {

	/**
	 * Also serves as the page name, which is how the wizards find this page with
	 * getPage(PAGE_NAME).
	 */
	public static final String PAGE_NAME = PASmultiMessages.ComponentDetailsPage_pageTitle;
	private Text _typeNameField;
	private Text _instanceNameField;
	private Text _authorField;
	private Text _commentField;
	/**
	 * Results of the last validateName run; all three start true, so canFlipToNextPage allows
	 * moving on before any edit.
	 */
	private boolean _nameIsUnique = true;
	private boolean _typenameisUnique = true;
	private boolean _isValid = true;
	private AspectBlockNameValidation _nameValidator = null;
	/**
	 * A new program object used only as the context object passed to the name validator.
	 */
	private final PBaseObject _aspectBlock;
	private String _defaultBlkName;
	private String _aspectBlockTypename;
	private String _aspectBlockAuthorName;
	private final PasMultiProgram _program;
	private final boolean _isComponent;
	private boolean _isComponentTypeOnly = false;
	/**
	 * Starts empty so membership checks work when the three-argument constructor is used.
	 */
	private List<String> _excludedCBTypeName = new ArrayList<String>();

	/**
	 * @param program              : Active PAS multi program
	 * @param isComponent          :True if It is for Creating Component or False
	 *                             for Creating ASPect::Block
	 * @param isComponentTypeOnly- Used when creating component type
	 */
	public BlockDetailsPage(PasMultiProgram program, boolean isComponent, boolean isComponentTypeOnly) {
		super(PAGE_NAME, null, null);
		setTitle(PASmultiMessages.ComponentDetailsPage_pageTitle);
		_nameValidator = new AspectBlockNameValidation();
		_aspectBlock = ProgFactory.eINSTANCE.createProgram();
		_program = program;
		_isComponent = isComponent;
		// setDescription reads _isComponent, so it has to come after that field is assigned.
		setDescription();
		_isComponentTypeOnly = isComponentTypeOnly;
	}

	public BlockDetailsPage(PasMultiProgram program, boolean isComponent, boolean isComponentTypeOnly,
			List<String> excludedCBTypeNames) {
		this(program, isComponent, isComponentTypeOnly);
		_excludedCBTypeName = excludedCBTypeNames;
	}

	public void setAspectBlockTypename(String aspectBlockTypename) {
		_aspectBlockTypename = aspectBlockTypename;
	}

	/**
	 * Null is stored as an empty string, because createControl puts this value straight into the
	 * author field for non-component blocks.
	 */
	public void setAspectBlockAuthorName(String aspectBlockAuthorName) {
		if (aspectBlockAuthorName == null)
			_aspectBlockAuthorName = ""; //$NON-NLS-1$
		else
			_aspectBlockAuthorName = aspectBlockAuthorName;
	}

	private void setDescription() {
		String message = (_isComponent) ? PASmultiMessages.ComponentDetailsPage_description
				: PASmultiMessages.ComponentDetailsPage_Instance_description;
		setMessage(message, IMessageProvider.INFORMATION);
	}

	/**
	 * First checks the type name, if its field exists, against global POU and program names,
	 * project names and the excluded list. Then it checks the instance name against the aspect
	 * block type name, global names and names on the current page. If both pass, the general
	 * naming rules are applied to the last name read, which is the instance name when that field
	 * exists; a component with an instance gets both names checked. On a uniqueness failure the
	 * type name is reported if it failed, otherwise the instance name.
	 */
	private boolean validateName() {
		_typenameisUnique = true;
		_nameIsUnique = true;
		// The page is marked incomplete and _isValid false up front, so every early return leaves
		// the page blocked.
		setPageComplete(false);
		String name = ""; //$NON-NLS-1$
		_isValid = false;
		if (_typeNameField != null) {
			name = _typeNameField.getText();
			// check type name is unique globally
			_typenameisUnique = _nameValidator.isPouOrProgNameUnique(name);
			if (_typenameisUnique) {
				_typenameisUnique = NamesProvider.isNameUnique(name);
			}
			if (_excludedCBTypeName.contains(name))
				_typenameisUnique = false;
		}
		if (_instanceNameField != null) {
			name = _instanceNameField.getText();
			// check instance name is unique globally (but not equal to type name)
			if (_aspectBlockTypename != null && name.equalsIgnoreCase(_aspectBlockTypename)) {
				_nameIsUnique = false;
			} else {
				_nameIsUnique = _nameValidator.isPouOrProgNameUnique(name);
				if (_nameIsUnique) {
					_nameIsUnique = NamesProvider.isNameUnique(name);
					if (_nameIsUnique) {
						// Check instance name is unique on the current page
						_nameIsUnique = isNameUniqueforPage(name);
					}
				}
			}
		}
		if (_nameIsUnique && _typenameisUnique) {
			// Check the name in the general rules
			_isValid = _nameValidator.isValid((PObject) _aspectBlock, name);
			if (!_isValid) {
				setErrorMessage(_nameValidator.getErrorText());
				setPageComplete(false);
				return false;
			} else {
				if (_isComponent && !_isComponentTypeOnly) {
					// Needed because the rule check above saw only the instance name, so the type
					// name has not yet passed the naming rules in this case.
					if (!_nameValidator.isValid((PObject) _aspectBlock, _typeNameField.getText())
							|| !_nameValidator.isValid((PObject) _aspectBlock, _instanceNameField.getText())) {
						setErrorMessage(_nameValidator.getErrorText());
						setPageComplete(false);
						return false;
					}
				}
				setErrorMessage(null);
				setMessage(""); //$NON-NLS-1$
				setPageComplete(true);
				return true;
			}
		} else {
			if (!_typenameisUnique) {
				name = _typeNameField.getText();
			} else {
				name = _instanceNameField.getText();
			}

			String errorMsg = String.format(PASmultiMessages.COMPONENT_ALREADY_IN_PROJECT, name);
			setErrorMessage(errorMsg);
			setPageComplete(false);
			return false;
		}
	}

	public String getComponentName() {
		return _typeNameField.getText();
	}

	public String getInstanceName() {
		return _instanceNameField.getText();
	}

	public boolean isComponentTypeOnly() {
		return _isComponentTypeOnly;
	}

	public String getAuthor() {
		return _authorField.getText();
	}

	public String getComment() {
		return _commentField.getText();
	}

	@Override
	public boolean isPageComplete() {
		return super.isPageComplete();
	}

	@Override
	public boolean canFlipToNextPage() {
		// Uses the flags from the last validation rather than the page's completion state.
		if (_nameIsUnique && _typenameisUnique && _isValid) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		comp.setLayout(gridLayout);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// Computed before the fields are built; for components it is already unique against the
		// excluded type names.
		_defaultBlkName = createDefaultName();

		if (_isComponent) {
			Label typeNameLabel = new Label(comp, SWT.LEFT);
			_typeNameField = new Text(comp, SWT.BORDER | SWT.SINGLE);
			typeNameLabel.setText(PASmultiMessages.ComponentDetailsPage_nameLabel + ":"); //$NON-NLS-1$
			_typeNameField.setText(_defaultBlkName);
			// Selects the whole default text so typing replaces it.
			_typeNameField.setSelection(0, _typeNameField.getText().length());
			_typeNameField.setLayoutData(gd);
			_typeNameField.setTextLimit(200);
			_typeNameField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					// This listener is added after setText, so the default name is not validated
					// until the user edits the field.
					_typenameisUnique = validateName();
				}
			});

			_typeNameField.addFocusListener(new FocusListener() {
				@Override
				public void focusGained(FocusEvent e) {
					if (_isComponent)
						setDescription(PASmultiMessages.ComponentDetailsPage_description);
				}

				@Override
				public void focusLost(FocusEvent e) {
					// Leaving the type name field shows the instance description unless the page
					// is type-only and has no instance field.
					if (!_isComponentTypeOnly)
						setDescription(PASmultiMessages.ComponentDetailsPage_Instance_description);
				}
			});
		}
		if (!_isComponentTypeOnly) {
			Label instanceNameLabel = new Label(comp, SWT.LEFT);
			_instanceNameField = new Text(comp, SWT.BORDER | SWT.SINGLE);
			instanceNameLabel.setText(PASmultiMessages.ComponentDetailsPage_InstanceLabel + ":"); //$NON-NLS-1$
			// Prefers a block name that is unique on the current page and falls back to
			// NamesProvider's name when that returns null.
			String abName = NameValidation.getUniqueBlockNameInPage();
			if (abName == null) {
				abName = NamesProvider.getABName();
			}
			_instanceNameField.setText(abName);
			_instanceNameField.setSelection(0, _instanceNameField.getText().length());
			_instanceNameField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			_instanceNameField.setTextLimit(200);
			_instanceNameField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					_nameIsUnique = validateName();
				}
			});
		}
		Label authorLabel = new Label(comp, SWT.LEFT);
		authorLabel.setText(PASmultiMessages.ComponentDetailsPage_authorLabel + ":"); //$NON-NLS-1$
		_authorField = new Text(comp, SWT.BORDER | SWT.SINGLE);
		_authorField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_authorField.setTextLimit(200);
		_authorField.setText(System.getProperty("user.name")); //$NON-NLS-1$

		// For a non-component block the author comes from setAspectBlockAuthorName and is
		// read-only, so that setter should be called before createControl; otherwise the field
		// gets null.
		if (!_isComponent && !_isComponentTypeOnly) {
			_authorField.setText(_aspectBlockAuthorName);
			_authorField.setEditable(false);
		}

		Label commentLabel = new Label(comp, SWT.LEFT);
		commentLabel.setText(PASmultiMessages.ComponentDetailsPage_commentLabel + ":"); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		commentLabel.setLayoutData(gd);
		_commentField = new Text(comp, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);

		gd = new GridData(GridData.FILL_BOTH);
		_commentField.setLayoutData(gd);
		setControl(comp);
	}

	private String createDefaultName() {
		String name = ""; //$NON-NLS-1$
		if (_isComponent) {
			// Takes the program's next component type name, then makes it unique against the
			// excluded names.
			name = NamesProvider.getCBTypeName(_program);
			name = NamesProvider.getUniqueName(name, _excludedCBTypeName);
		} else {
			name = NamesProvider.getABTypeName(_program);
		}
		return name;
	}

	/**
	 * Returns true without checking when the GUI is off, when there is no current editor, or when
	 * its diagram has no page element.
	 */
	private boolean isNameUniqueforPage(String name) {
		if (!PmultiGUIUtil.isGuiOn())
			return true;
		PmultiDiagramEditor dEditor = PmultiDiagramEditor.getCurrent();
		if (dEditor != null) {
			Page page = (Page) dEditor.getDiagram().getElement();
			if (page != null) {
				return NamesProvider.isNameUniqueForPage(name, page);
			}
		}
		return true;
	}

	/**
	 * Opens context-sensitive help for a fixed topic id.
	 */
	@Override
	public void performHelp() {
		// Help handler
		LaunchHelpHandler.launchContextSensitiveHelp("createnewcomponentblockcommand"); //$NON-NLS-1$
	}

}
