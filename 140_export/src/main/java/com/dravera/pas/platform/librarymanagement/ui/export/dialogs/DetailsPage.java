/*
 * Builds the wizard page that shows and collects an element's details for export, with one of two
 * layouts chosen by isCSMode(). In that mode it adds editable element value, location,
 * customer-exclusive and deployment-restriction fields, each validated fields with an error
 * decorator; otherwise it shows only the read-only firmware, checksum and PAS version fields.
 * createControl fills the widgets from the shared ExportLibraryElementModel, and modify listeners
 * revalidate and ask the container to refresh its buttons, which queries isPageComplete.
 * applyToModel copies the values onto the model's LibraryElement. Both isPageComplete and
 * applyToModel read widgets that only createControl creates, so createControl must run first.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dialogs;

import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.platform.librarymanagement.ui.export.model.ExportLibraryElementModel;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Second page of the "Export element" wizard
 */
public class DetailsPage extends AbstractExportPage {

    private Text elementvalueText;
    private ControlDecoration elementvalueDecorator;
    private Combo elementLocationCombo;
    private Text minFirmwareVersionText;
    private ControlDecoration minFirmwareVersionDecorator;
    private Text safetyStateText;
    private Text custExclusiveText;
    private Text deploymentRestrictionsText;
    private ControlDecoration deploymentRestrictionsDecorator;
    private Text fsChecksumText;
    /**
     * Checksum text read from the model once in createControl and written back unchanged by
     * applyToModel, so the element gets the model's value rather than whatever the text widget
     * holds.
     */
    private String crcToDisplay;
    private Text minPASVersionText;

    /**
     * Flat list of pairs: each even index holds a display string and the next odd index holds the
     * enum it maps to. createControl adds the even entries to the combo in this order, and
     * applyToModel maps the chosen text back by matching index i and casting index i + 1. An
     * unpaired entry would shift every later pair and break those casts.
     */
    private final Object[] blockChoices = new Object[] {
            // Display String
            Messages.DetailsPage_ElementLocation_HardwareBlock,
            // Associated ENUM
            ElementLocationType.HARDWARE_RELATED_BLOCKS,
            // Display String
            Messages.DetailsPage_ElementLocation_FSBlock,
            // Associated ENUM
            ElementLocationType.GENERAL_FS_BLOCKS,
            // Display String
            Messages.DetailsPage_ElementLocation_STBlock,
            // Associated ENUM
            ElementLocationType.GENERAL_ST_BLOCKS,
            // Display String
            Messages.DetailsPage_ElementLocation_PressBlock,
            // Associated ENUM
            ElementLocationType.PRESS_BLOCKS,
            // Display String
            Messages.DetailsPage_ElementLocation_BurnerManagementBlock,
            // Associated ENUM
            ElementLocationType.BURNER_MANAGEMENT_BLOCKS
    };

    public DetailsPage(ExportLibraryElementModel model, String pageName) {
        super(model, pageName);
        setTitle(Messages.DetailsPage_SUBTITLE);
        setDescription(Messages.DetailsPage_DESC);
    }

    @Override
    public boolean isPageComplete() {
        // Each validate method also shows or hides its decorator, so calling this method refreshes
        // the error markers as a side effect. Checks stop at the first failure: element value,
        // then restrictions, then firmware version.
        if (isCSMode()) {
            if (!validateElementValue(elementvalueText.getText())) {
                return false;
            }

            if (!validateDeploymentRestrictions()) {
                return false;
            }

            if (!validateFirmwareVersion()) {
                return false;
            }
        }
        //Check for missing mandatory fields

        if (allFieldsPopulated()) {
            return true;
        }

        // Reached when the firmware version or checksum is empty, or when the element value is
        // empty in CS mode.
        return false;
    }

    @Override
    public void applyToModel() {
        LibraryElement elem = getModel().getLibraryElement();

        boolean csMode = isCSMode();
        // The safety state is derived from the program's safety type each time, not read from
        // safetyStateText, which exists only in CS mode.
        elem.setSafetyState(getSafetyState());

        elem.setFsChecksum(crcToDisplay);
        elem.setMinFirmwareVersion(minFirmwareVersionText.getText());

        //Store the IDs of the used editors
        elem.setUsedEditors(getModel().getUsedEditors());

        elem.setMinPASVersion(minPASVersionText.getText());

        if (csMode) {
            // The combo is read-only and preselected, so its text is one of the display strings
            // and the loop below finds a match; if none matched, the location type would stay as
            // it was.
            elem.setElementlocation(elementLocationCombo.getText());
            //set the element location type based on the selected element location in the combo.
            for (int i = 0; i < blockChoices.length; i += 2) {
                if (((String) blockChoices[i]).equals(elementLocationCombo.getText())) {
                    elem.setElementLocationType((ElementLocationType) blockChoices[i + 1]);
                    break;
                }
            }
            elem.setDeploymentRestriction(deploymentRestrictionsText.getText());
            elem.setCustomerExclusive(custExclusiveText.getText());
            // parseInt throws NumberFormatException on non-integer text; this relies on the page
            // only being complete in CS mode once validateElementValue accepted the text.
            elem.setValue(Integer.parseInt(elementvalueText.getText()));
        } else {
            // Outside CS mode the element gets fixed values: the user-defined location, empty
            // restriction and customer-exclusive strings, and value 0.
            elem.setElementlocation(Messages.DetailsPage_ElementLocation_UserDefinedBlock);
            elem.setElementLocationType(ElementLocationType.USER_DEFINED);
            elem.setDeploymentRestriction("");
            elem.setValue(0);
            elem.setCustomerExclusive("");
        }
    }

    @Override
    public void createControl(Composite parent) {

        boolean csMode = isCSMode();

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 16;
        layout.numColumns = 2;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        // This initial GridData is replaced before each later use, so every widget gets its own
        // layout data instance.
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        if (csMode) {
            //====Element Value =======
            Label elementValueLabel = new Label(composite, SWT.NONE);
            elementValueLabel.setText(Messages.DetailsPage_ElementValue_Label);

            // csMode is always true inside this branch, so the ternary always picks the editable
            // SWT.BORDER style.
            elementvalueText = new Text(composite, csMode ? SWT.BORDER : (SWT.BORDER | SWT.READ_ONLY));
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 250;
            elementvalueText.setLayoutData(gridData);
            // Decoration configuration
            elementvalueDecorator = makeDecorator(elementvalueText, Messages.ExportWizard_ERROR_Invalid_Value, true);
            // Shown straight away, so the field is marked as invalid before any text is entered;
            // the listener below hides the marker once a value passes validation.
            elementvalueDecorator.show();
            // Revalidates on every edit, then updateButtons makes the container call
            // isPageComplete again to enable or disable Finish.
            elementvalueText.addModifyListener(new ModifyListener() {
                @Override
                public void modifyText(ModifyEvent e) {
                    validateElementValue(elementvalueText.getText());
                    //To update the Finish buttons
                    getWizard().getContainer().updateButtons();
                }
            });
        }

        //Element Location
        if (csMode) {
            Label elemLocationLabel = new Label(composite, SWT.NONE);
            elemLocationLabel.setText(Messages.DetailsPage_ElementLocation_Label);

            elementLocationCombo = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 233;
            elementLocationCombo.setLayoutData(gridData);

            //add the display strings of all element locations to the combo
            for (int i = 0; i < blockChoices.length; i += 2) {
                elementLocationCombo.add((String) blockChoices[i]);
            }

            // Preselecting index 0 keeps the combo from ever having empty text; with the
            // blockChoices order this is the hardware block entry.
            elementLocationCombo.select(0);

        }

        //==== Min Firmware Version ================================
        Label minFirmwareLabel = new Label(composite, SWT.NONE);
        minFirmwareLabel.setText(Messages.DetailsPage_MinFirmware_Label);

        minFirmwareVersionText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
        // The text is set before the decorator and listener exist. Adding the listener first would
        // make this setText call validateFirmwareVersion while minFirmwareVersionDecorator is
        // still null.
        minFirmwareVersionText.setText(getModel().getMinFirmwareVersion());

        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        minFirmwareVersionText.setLayoutData(gridData);

        if (csMode) {
            // The decorator exists only in CS mode, and validateFirmwareVersion is only reached
            // from CS-mode paths: this listener and the CS branch of isPageComplete.
            minFirmwareVersionDecorator = makeDecorator(minFirmwareVersionText, Messages.ExportWizard_ERROR_Invalid_Value, true);

            minFirmwareVersionText.addModifyListener(new ModifyListener() {
                @Override
                public void modifyText(ModifyEvent e) {
                    validateFirmwareVersion();
                    //To update the Finish buttons
                    getWizard().getContainer().updateButtons();
                }
            });
        }

        //Checksum
        Label checksumLabel = new Label(composite, SWT.NONE);
        checksumLabel.setText(Messages.DetailsPage_Checksum_Label);

        fsChecksumText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);

        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        fsChecksumText.setLayoutData(gridData);

        // Kept in a field so applyToModel can store the same checksum string that is displayed
        // here.
        crcToDisplay = getModel().getDisplayChecksum();
        fsChecksumText.setText(crcToDisplay);

        if (csMode) {
            //Safety State
            Label safetyStateLabel = new Label(composite, SWT.NONE);
            safetyStateLabel.setText(Messages.DetailsPage_SafetyState_Label);

            safetyStateText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);

            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 250;
            safetyStateText.setLayoutData(gridData);

            // Same string that getSafetyState later gives to applyToModel, so the displayed and
            // stored safety states agree.
            safetyStateText.setText(getSafetyState());
        }

        if (csMode) {
            //Customer Exclusive
            Label customerExclusive = new Label(composite, SWT.NONE);
            customerExclusive.setText(Messages.DetailsPage_CustomerExclusive_Label);

            custExclusiveText = new Text(composite, csMode ? SWT.BORDER : (SWT.BORDER | SWT.READ_ONLY));
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 250;
            custExclusiveText.setLayoutData(gridData);

            // Customer-exclusive text is not validated; the listener only refreshes the wizard
            // buttons.
            custExclusiveText.addModifyListener(new ModifyListener() {
                @Override
                public void modifyText(ModifyEvent e) {
                    //To update the Finish buttons
                    getWizard().getContainer().updateButtons();
                }
            });
        }

        //Deployment Restrictions
        if (csMode) {
            Label deploymentRestrictionsLabel = new Label(composite, SWT.NONE);
            deploymentRestrictionsLabel.setText(Messages.DetailsPage_DeploymentRestrictions_Label);

            deploymentRestrictionsText = new Text(composite, csMode ? SWT.BORDER : (SWT.BORDER | SWT.READ_ONLY));
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 250;
            deploymentRestrictionsText.setLayoutData(gridData);

            // The default is set before the decorator and listener exist, so no validation runs
            // here; the first check happens when isPageComplete calls
            // validateDeploymentRestrictions.
            deploymentRestrictionsText.setText("PSSu PLC");
            deploymentRestrictionsDecorator = makeDecorator(deploymentRestrictionsText, Messages.ExportWizard_ERROR_Invalid_Value, true);

            deploymentRestrictionsText.addModifyListener(new ModifyListener() {
                @Override
                public void modifyText(ModifyEvent e) {
                    validateDeploymentRestrictions();
                    //To update the Finish buttons
                    getWizard().getContainer().updateButtons();
                }
            });
        }

        //==== Min PAS Version ===================================
        Label minPASVersionLabel = new Label(composite, SWT.NONE);
        minPASVersionLabel.setText(Messages.DetailsPage_MinPASVersion_Label);

        minPASVersionText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
        // Repeats the read-only state already requested by SWT.READ_ONLY.
        minPASVersionText.setEditable(false);

        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        minPASVersionText.setLayoutData(gridData);

        minPASVersionText.setText(getModel().getMinPASVersion());

        // Registers the composite as this page's control, which the wizard container needs before
        // it can show the page.
        setControl(composite);
    }

    /**
     * Maps the program's safety type: STANDARD gives "ST", SAFEANDSTANDARD gives "FS_ST", and any
     * other value gives "FS".
     */
    private String getSafetyState() {
        ITaskBasedDeployableUnit program = getModel().getProgram();
        switch (program.getSafetytype()) {
            case STANDARD :
                return "ST";
            case SAFEANDSTANDARD :
                return "FS_ST";
            default :
                return "FS";
        }
    }

    /**
     * Requires non-empty firmware version and checksum text, plus a non-empty element value in CS
     * mode. Here the mode is read directly from the model rather than through isCSMode().
     */
    private boolean allFieldsPopulated() {
        if (minFirmwareVersionText.getText().isEmpty() || fsChecksumText.getText().isEmpty()) {
            return false;
        }

        if (getModel().isCSMode() && elementvalueText.getText().isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * An empty restriction is accepted. Otherwise the model decides whether the text names valid
     * product types, and the decorator is shown or hidden to match the result.
     */
    private boolean validateDeploymentRestrictions() {
        String deploymentRestrictions = deploymentRestrictionsText.getText();

        //Decoration is not necessary if deploymentRestrictions is empty
        if (deploymentRestrictions.isEmpty()) {
            deploymentRestrictionsDecorator.hide();
            return true;
        }

        if (getModel().isValidDeploymentProductTypes(deploymentRestrictions)) {
            deploymentRestrictionsDecorator.hide();
            return true;
        }
        deploymentRestrictionsDecorator.show();
        return false;
    }

    /**
     * Returns whether isValidVersionText accepts the firmware text and keeps the decorator in step
     * with that result.
     */
    private boolean validateFirmwareVersion() {
        if (isValidVersionText(minFirmwareVersionText.getText())) {
            minFirmwareVersionDecorator.hide();
            return true;
        }
        minFirmwareVersionDecorator.show();
        return false;
    }

    /**
     * Returns whether the text passes isValidInteger; on failure the decorator is shown, which
     * makes the later parseInt in applyToModel depend on this check.
     */
    private boolean validateElementValue(String elementValue) {
        //Element value must be a valid integer
        if (!isValidInteger(elementValue)) {
            elementvalueDecorator.show();
            return false;
        }
        elementvalueDecorator.hide();
        return true;
    }

}
