/*
 * Builds and validates the export wizard page that shows an element's details, then copies them
 * into the model's LibraryElement. In CS mode the page adds an editable element value, a location
 * combo, safety state, customer-exclusive and deployment-restriction fields, with modify listeners
 * that revalidate and refresh the wizard buttons. Otherwise only the read-only firmware, checksum
 * and minimum version fields are built. The CS-only widgets stay null outside CS mode, so
 * isPageComplete, allFieldsPopulated and applyToModel touch them only after checking the mode.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DetailsPage extends AbstractExportPage{
	/**
	 * Element value; in CS mode it holds digits only and is parsed as an int by applyToModel.
	 */
	private Text _pasUnitText;
	private Combo _libElemLocCombo;
	private Text _minFirmwareVersionText;
	private Text _safetyStateText;
	private Text _customerExclusiveText;
	private Text _resourceAssignmentRestrictionText;
	private Text _fsChecksumText;
	private Text _minPASVersionText;
	
	public DetailsPage(ExportLibraryElementModel exportLibraryElementModel){
		super(exportLibraryElementModel, "Library Element's Details Page"); //$NON-NLS-1$
		setTitle(Messages.DetailsPage_SUBTITLE);
		setDescription(Messages.DetailsPage_DESC);
	}

	@Override
	public void createControl(Composite parent) {
		final boolean csMode = isCSMode();
		final Composite composite = new Composite(parent, SWT.NONE);
		
		final GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 16;
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH));
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
		
		
		if (csMode) {
			final Label elementValueLabel = new Label(composite, SWT.NONE);
			elementValueLabel.setText(Messages.DetailsPage_ElementValue_Label);
			// Inside this branch csMode is true, so the field is created editable.
			this._pasUnitText = new Text(composite, csMode ? SWT.BORDER : SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
			gridData.widthHint = 250;
			this._pasUnitText.setLayoutData(gridData);
			// Nine digits stay below the int maximum, so Integer.parseInt cannot overflow on text
			// made only of digits.
			this._pasUnitText.setTextLimit(9);
			// Type definitions and programs of function type get a fixed, disabled value of 0 and
			// no listeners. The instanceof test short-circuits, so the cast to Program runs only
			// for programs that are not type definitions.
			if (getModel().getProgram() instanceof TypeDefinitions || ((Program)getModel().getProgram()).getType() == ProgramType.FUNCTION_LITERAL) {
				this._pasUnitText.setText("0"); //$NON-NLS-1$
				this._pasUnitText.setEnabled(false);
			}
			else { // Value can only be a number		
				// Control characters such as backspace and delete must pass so the user can still
				// edit; any other non-digit is refused with a beep.
				this._pasUnitText.addVerifyListener(e -> {
							char ch =  e.character;
							e.doit = Character.isDigit(ch) || Character.isISOControl(ch);  // Allow digits and control characters
							
							// Provide audio/sensory feedback that character was disallowed
							if( ! e.doit ) {
								
								e.display.beep();
							}
				});
				// updateButtons makes the wizard call isPageComplete, which repeats every CS
				// validation, not just this field's.
				this._pasUnitText.addModifyListener(new ModifyListener() {
					
					@Override
					public void modifyText(ModifyEvent e) {
						validateElementValue(_pasUnitText.getText());
						getWizard().getContainer().updateButtons();
					}
				});
			}
		}
		
		if (csMode) {
			final Label elemLocationLabel = new Label(composite, SWT.NONE);
			elemLocationLabel.setText(Messages.DetailsPage_ElementLocation_Label);
			this._libElemLocCombo = new Combo(composite, SWT.READ_ONLY | SWT.BORDER | SWT.DROP_DOWN);
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
			gridData.widthHint = 233;
			this._libElemLocCombo.setLayoutData(gridData);
			List<ElementLocationType> elemLocationList = getElementLocations();
			// Entries are added in list order, so index 0 selects the first location returned by
			// getElementLocations.
			elemLocationList.forEach( e -> this._libElemLocCombo.add(e.getLiteral()));

			int index = 0;
			final boolean typeDefinition = getModel().getProgram() instanceof TypeDefinitions;
			// Type definitions get one extra entry after the five standard locations, at index 5.
			// The combo is then disabled, which fixes their location to that entry.
			if (typeDefinition) {
				this._libElemLocCombo.add(ElementLocationType.PILZ_DERIVED_DATA_TYPES.getLiteral());
				index = 5; // The added literal is the last option in the combo drop down 
			}
			this._libElemLocCombo.select(index);
			this._libElemLocCombo.setEnabled(!typeDefinition);
		}
		
		final Label minFirmwareLabel = new Label(composite, SWT.NONE);
		minFirmwareLabel.setText(Messages.DetailsPage_MinFirmware_Label);
		this._minFirmwareVersionText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		// Set before any listener is attached, so the initial text triggers no validation.
		this._minFirmwareVersionText.setText(getModel().getMinFirmwareVersion());
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
		gridData.widthHint = 250;
		this._minFirmwareVersionText.setLayoutData(gridData);
		// The field is read-only, so this listener reacts only to later programmatic text changes.
		if (csMode) { // Check firmware version
			this._minFirmwareVersionText.addModifyListener(new ModifyListener() {
				
				@Override
				public void modifyText(ModifyEvent e) {
					validateFirmwareVersion();
					getWizard().getContainer().updateButtons();
				}
			});
		}
		
		final Label checksumLabel = new Label(composite, SWT.NONE);
		checksumLabel.setText(Messages.DetailsPage_Checksum_Label);
		this._fsChecksumText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
		gridData.widthHint = 250;
		this._fsChecksumText.setLayoutData(gridData);
		this._fsChecksumText.setText(getModel().getDisplayChecksum());
		
		if (csMode) {
			final Label safetyStateLabel = new Label(composite, SWT.NONE);
			safetyStateLabel.setText(Messages.DetailsPage_SafetyState_Label);
			this._safetyStateText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
			gridData.widthHint = 250;
			this._safetyStateText.setLayoutData(gridData);
			// Derived from the program and shown read-only; applyToModel recomputes it instead of
			// reading this field.
			this._safetyStateText.setText(LibraryElementUtils.getSafetyType(getModel().getProgram()));
			
			final Label customerExclusive = new Label(composite, SWT.NONE);
			customerExclusive.setText(Messages.DetailsPage_CustomerExclusive_Label);
			this._customerExclusiveText = new Text(composite, csMode ? SWT.BORDER : SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
			gridData.widthHint = 250;
			this._customerExclusiveText.setLayoutData(gridData);
			// Customer-exclusive text is not validated; edits only refresh the buttons.
			this._customerExclusiveText.addModifyListener(new ModifyListener() {
				
				@Override
				public void modifyText(ModifyEvent e) {
					getWizard().getContainer().updateButtons();
				}
			});
			
			final Label deploymentRestrictionsLabel = new Label(composite, SWT.NONE);
			deploymentRestrictionsLabel.setText(Messages.DetailsPage_DeploymentRestrictions_Label);
			this._resourceAssignmentRestrictionText = new Text(composite, csMode ? SWT.BORDER : SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
			gridData.widthHint = 250;
			this._resourceAssignmentRestrictionText.setLayoutData(gridData);
			// The default text is set before any listener exists, so it is first checked when
			// isPageComplete runs.
			this._resourceAssignmentRestrictionText.setText("PSSu PLC"); //$NON-NLS-1$
			
			// Empty text passes validateDeploymentRestrictions, so the cleared, disabled field
			// never blocks completion.
			if (getModel().getProgram() instanceof TypeDefinitions) {
				//Type definitions don't support deployment restrictions
				this._resourceAssignmentRestrictionText.setText(""); //$NON-NLS-1$
				this._resourceAssignmentRestrictionText.setEnabled(false);
			}
			else { // Check deployment restrictions
				this._resourceAssignmentRestrictionText.addModifyListener(new ModifyListener() {
					
					@Override
					public void modifyText(ModifyEvent e) {
						validateDeploymentRestrictions();
						getWizard().getContainer().updateButtons();
					}
				});
			}
		}
		
		final Label minPASVersionLabel = new Label(composite, SWT.NONE);
		minPASVersionLabel.setText(Messages.DetailsPage_MinPASVersion_Label);
		this._minPASVersionText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		this._minPASVersionText.setEditable(false);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.CENTER, false, false);
		gridData.widthHint = 250;
		this._minPASVersionText.setLayoutData(gridData);
		this._minPASVersionText.setText(getModel().getMinPASVersion());
		
		setControl(composite);
	}
	
	@Override
	public boolean isPageComplete() {
		// The validators run in order and stop at the first failure, which leaves that field's
		// error shown. When all pass, each one has cleared the message.
		if (isCSMode()) {
			if (!validateElementValue(this._pasUnitText.getText()) 
					|| !validateDeploymentRestrictions() 
					|| !validateFirmwareVersion()) {
				return false;
			}
		}

		// Non-empty firmware and checksum are required in every mode; in CS mode the element value
		// is required as well.
		if (allFieldsPopulated()) {
			return true;
		}
		
		return false;
	}

	@Override
	protected void applyToModel() {
		LibraryElement elem = getModel().getLibraryElement();
		final boolean csMode = isCSMode();
		
		// Safety state and checksum come from the model, not from the text widgets.
		elem.setSafetyState(LibraryElementUtils.getSafetyType(getModel().getProgram()));
		elem.setFsChecksum(getModel().getDisplayChecksum());
		elem.setMinFirmwareVersion(this._minFirmwareVersionText.getText());
		elem.setUsedEditors(getModel().getUsedEditors());
		elem.setMinPASVersion(this._minPASVersionText.getText());
		
		if (csMode) {
			// The combo text is an ElementLocationType literal, so get maps it back to its type.
			elem.setElementlocation(this._libElemLocCombo.getText());
			elem.setElementLocationType(ElementLocationType.get(this._libElemLocCombo.getText()));
			elem.setDeploymentRestriction(this._resourceAssignmentRestrictionText.getText());
			elem.setCustomerExclusive(this._customerExclusiveText.getText());
			// Relies on the value having passed validateElementValue; empty or non-numeric text
			// would throw NumberFormatException here.
			elem.setValue(Integer.parseInt(this._pasUnitText.getText()));
		}
		else {
			// Outside CS mode the element is stored as a user-defined block, with value 0 and
			// empty restriction and exclusivity.
			elem.setElementlocation(Messages.DetailsPage_ElementLocation_UserDefinedBlock);
			elem.setElementLocationType(ElementLocationType.USER_DEFINED);
			elem.setDeploymentRestriction(""); //$NON-NLS-1$
			elem.setValue(0);
			elem.setCustomerExclusive("");//$NON-NLS-1$
		}
	}
	
	/**
	 * The five standard locations, in the order the combo shows them; the type-definition entry is
	 * appended separately.
	 */
	private List<ElementLocationType> getElementLocations() {
		final List<ElementLocationType> elementLocationTypeList = new ArrayList<>();
		elementLocationTypeList.add(ElementLocationType.HARDWARE_RELATED_BLOCKS);
		elementLocationTypeList.add(ElementLocationType.GENERAL_FS_BLOCKS);
		elementLocationTypeList.add(ElementLocationType.GENERAL_ST_BLOCKS);
		elementLocationTypeList.add(ElementLocationType.PRESS_BLOCKS);
		elementLocationTypeList.add(ElementLocationType.BURNER_MANAGEMENT_BLOCKS);
		return elementLocationTypeList;
	}
	
	private boolean allFieldsPopulated() {
		if (this._minFirmwareVersionText.getText().isEmpty()
				|| this._fsChecksumText.getText().isEmpty()){
			return false;
		}
		
		if (getModel().isCSMode()) {
			if (this._pasUnitText.getText().isEmpty()){
				return false;
			}
		}
		return true;
	}
	
	// Check deployment restrictions
	private boolean validateDeploymentRestrictions() {
		// Empty text means no restriction and is valid; otherwise the model decides whether the
		// product types are allowed. On failure, the label with its '&' mnemonic markers stripped
		// is put in front of the generic invalid-value text.
		final String deploymentRestrictions = this._resourceAssignmentRestrictionText.getText();
		if (!deploymentRestrictions.isEmpty()
				&& !getModel().isValidDeploymentProductTypes(deploymentRestrictions)) {
			setMessage(Messages.DetailsPage_DeploymentRestrictions_Label.replaceAll("&", "") //$NON-NLS-1$ //$NON-NLS-2$
					+ " " + Messages.ExportWizard_ERROR_Invalid_Value, IMessageProvider.ERROR); //$NON-NLS-1$
			return false;
		}
		
		setMessage(null);
		return true;
	}
	
	// Check version of firmware
	private boolean validateFirmwareVersion() {
		// For example, "1.2" passes and clears the message, while "1.2." sets an error that names
		// the firmware field.
		if (isValidVersionText(this._minFirmwareVersionText.getText())){
			setMessage(null);
			return true;
		}
		setMessage(Messages.DetailsPage_MinFirmware_Label.replaceAll("&", "") //$NON-NLS-1$ //$NON-NLS-2$
				+ " " + Messages.ExportWizard_ERROR_Invalid_Value, IMessageProvider.ERROR); //$NON-NLS-1$
		return false;
	}
	
	// Value can only be a number
	private boolean validateElementValue(String elementValue) {
		// isValidInteger rejects empty text, so a cleared field fails here. Leading zeros pass, so
		// "007" is accepted as 7.
		if (!isValidInteger(elementValue)) {
			setMessage(Messages.DetailsPage_ElementValue_Label.replaceAll("&", "") //$NON-NLS-1$ //$NON-NLS-2$
					+ " " + Messages.ExportWizard_ERROR_Invalid_Value, IMessageProvider.ERROR); //$NON-NLS-1$
			return false;
		}
		
		setMessage(null);
		return true;
	}
}
