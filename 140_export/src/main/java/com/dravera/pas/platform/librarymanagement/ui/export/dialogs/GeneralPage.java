/*
 * Builds and validates the first export wizard page, where the user confirms the program type,
 * enters a name, version and manufacturer, and picks an existing target directory. createControl
 * lays out two areas on a two-column grid. Each editable text gets a decorator and a modify
 * listener that re-validates and asks the wizard container to refresh its buttons, which in JFace
 * re-queries isPageComplete. The directory text is mirrored into elementDir, which both the
 * completion check and getElementpath read. When the wizard applies the page, applyToModel stores
 * the chosen directory as the default location and puts a fresh library element, built from the
 * field values, into the shared model.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dialogs;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.ui.util.LibraryElementImportUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.DataValidator;
import com.dravera.pas.platform.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.platform.librarymanagement.ui.export.model.ExportLibraryElementModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * <b>Description</b>
 * 
 * This defines the "General" page of the export wizard.
 * 
 */
@SuppressWarnings({"nls"})
public class GeneralPage extends AbstractExportPage {

    private static final Logger  LOGGER          = PlatformCorePlugin.getLogger(GeneralPage.class);

    // Version preset used only in CS mode; outside it the preset is a timestamp from
    // getDefaultVersionString.
    private static final String  DEFAULT_VERSION = "1.0.0";
    
    // Shows the program's display name; applyToModel copies it into both the element's type and
    // its element name.
    private Text                 typeText;
    
    private Text                 nameText;
    
    private ControlDecoration    nameDecorator;
    
    private Text                 versionText;
    
    private ControlDecoration    versionDecorator;
    
    private Text                 manufacturerNameText;
    
    private ControlDecoration    manufacturerNameDecorator;

    private Button               elementBrowser;

    private Text                 directoryText;
    
    private ControlDecoration    directoryDecorator;

    // Copy of directoryText's content, kept current by its modify listener, so isPageComplete and
    // getElementpath can read the path without touching the widget.
    private String               elementDir      = "";

    /**
     * @param model
     * @param pageName
     */
    public GeneralPage(ExportLibraryElementModel model, String pageName) {
        super(model, pageName);

        setTitle(Messages.GeneralPage_SUBTITLE);
        setDescription(Messages.GeneralPage_DESC);
    }

    @Override
    public void createControl(Composite parent) {

        // Setup the main container
        Composite container = new Composite(parent, SWT.NONE);

        // Two columns so each label and its control share one row; the directory group later spans
        // both columns.
        GridLayout mainLayout = new GridLayout();
        mainLayout.verticalSpacing = 10;
        mainLayout.horizontalSpacing = 16;
        mainLayout.numColumns = 2; // for label & control
        container.setLayout(mainLayout);
        container.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Add to the container
        createGeneralDetailsArea(container);
        // Created after the details area so the group sits below the label/control rows;
        // setControl then hands the container to the wizard.
        createElementBrowserArea(container);
        setControl(container);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
     */
    @Override
    public boolean isPageComplete() {
        // The && chain short-circuits, so the two validators, which also show or hide decorators
        // and the directory error message, run only once every field is non-empty and the
        // manufacturer passes.
        if(allFieldsPopulated() && validateDirPath(elementDir) && validateVersion()) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.platform.librarymanagement.ui.export.dialogs.AbstractExportPage#applyToModel()
     */
    @Override
    public void applyToModel() {
        // Saved first so it becomes the location that getLibraryElementDefaultLocation supplies
        // when the directory field is next initialised.
        LibraryElementImportUtils.setLibraryElementDefaultLocation(directoryText.getText());
        
        // Create a new instance of the library element
        getModel().setLibraryElement(createLibraryElementFromValues());
        
        // Populate the rest of the data
        LibraryElement elem = getModel().getLibraryElement();
        
        // Artifact Id
        elem.setType(typeText.getText());
        
        // Declare the element name (virtual type)
        elem.setElementName(typeText.getText());
    }
    

    /**
     * Creates the general area section.
     * 
     * @param parent
     *            the parent container
     */
    protected void createGeneralDetailsArea(Composite parent) {

        // Read once so every default chosen in this method uses the same mode; isValidManufacturer
        // re-reads the mode on each check.
        boolean csMode = isCSMode();
        
        // Type
        final Label typeLabel = new Label(parent, SWT.NONE);
        typeLabel.setText(Messages.GeneralPage_Type_Label);
        
        // READ_ONLY because the type is fixed to the program being exported; it has no validator
        // or listener.
        typeText = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        typeText.setLayoutData(gridData);
        typeText.setText(getModel().getProgram().getDisplayName());
        

        // Name
        final Label nameLabel = new Label(parent, SWT.NONE);
        nameLabel.setText(Messages.GeneralPage_Name_Label);

        this.nameText = new Text(parent, SWT.BORDER);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        this.nameText.setLayoutData(gridData);
        // Preset to the program's display name, so the name check passes without any typing.
        this.nameText.setText(getModel().getProgram().getDisplayName());
        nameText.setFocus();

        // Error decorator
        this.nameDecorator = makeDecorator(this.nameText, Messages.ExportWizard_ERROR_Invalid_Value, true);
        
        // An empty name shows the decorator; updateButtons then re-runs isPageComplete, which
        // rechecks emptiness through allFieldsPopulated.
        this.nameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                validateName();
                getWizard().getContainer().updateButtons();
            }
        });

        // Version
        final Label versionLabel = new Label(parent, SWT.NONE);
        versionLabel.setText(Messages.GeneralPage_Version_Label);
        this.versionText = new Text(parent, SWT.BORDER);
        
        // Set default to 1.0.0 in CS mode
        this.versionText.setText(csMode ? DEFAULT_VERSION : getDefaultVersionString());
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        this.versionText.setLayoutData(gridData);

        // Validity is decided by isValidVersionText, so a non-empty but rejected version also
        // blocks completion, unlike the name.
        this.versionText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                validateVersion();
                getWizard().getContainer().updateButtons();
            }
        });

        // Error decorator
        this.versionDecorator = makeDecorator(this.versionText, Messages.ExportWizard_ERROR_Invalid_Value, true);

        // Manufacturer Name
        final Label manuNameLabel = new Label(parent, SWT.NONE);
        manuNameLabel.setText(Messages.GeneralPage_Manufacturer_Label);

        this.manufacturerNameText = new Text(parent, SWT.BORDER);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        this.manufacturerNameText.setLayoutData(gridData);
        
        // If not in CS mode then default to the current user name
        if (!csMode) {
            // Outside CS mode the preset is the login name from the JVM's user.name property,
            // which isValidManufacturer then screens for the reserved vendor name.
            this.manufacturerNameText.setText(System.getProperty("user.name"));
        }
        else {
            // Use the default manufacturer name
            this.manufacturerNameText.setText(Messages.GeneralPage_Manufacturer_Default);
        }

        // The preset is not checked here because the listener is added afterwards; isPageComplete
        // still checks it through allFieldsPopulated.
        this.manufacturerNameDecorator = makeDecorator(this.manufacturerNameText, Messages.ExportWizard_ERROR_Invalid_Value, true);
        
        this.manufacturerNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (!isValidManufacturer(manufacturerNameText.getText()))
                    manufacturerNameDecorator.show();
                else
                    manufacturerNameDecorator.hide();

                getWizard().getContainer().updateButtons();
            }
        });
    }

    /**
     * @param parent
     */
    protected void createElementBrowserArea(Composite parent) {
        // Create the group
        Group projectContentsGroup = new Group(parent, SWT.NONE);
        projectContentsGroup.setText(Messages.GeneralPage_ExportDirectory_Label);
        projectContentsGroup.setLayout(new GridLayout(3, false));

        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        // Spanning both parent columns gives the group a full row below the label/control pairs.
        gridData.horizontalSpan = 2;

        GridLayout mainLayout = new GridLayout();
        mainLayout.verticalSpacing = 10;
        mainLayout.horizontalSpacing = 16;
        mainLayout.numColumns = 3; // for label, text & browse button
        // This three-column layout replaces the one set on the group above, placing label, text
        // and browse button on one row.
        projectContentsGroup.setLayout(mainLayout);
        projectContentsGroup.setLayoutData(gridData);

        Label directoryLabel = new Label(projectContentsGroup, SWT.NONE);
        directoryLabel.setText(Messages.GeneralPage_Path_Label);

        directoryText = new Text(projectContentsGroup, SWT.BORDER);
        directoryText.setText(LibraryElementImportUtils.getLibraryElementDefaultLocation());
        directoryText.setEditable(true);
        // Captured explicitly because the preset setText above runs before the modify listener
        // exists and so does not update elementDir.
        elementDir = directoryText.getText();

        // Error decorator
        this.directoryDecorator = makeDecorator(this.directoryText, Messages.ExportWizard_ERROR_Invalid_Dir_Path, true);
        
        directoryText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // The mirror is updated before validation and before updateButtons, so
                // isPageComplete sees the new path.
                elementDir = directoryText.getText();
                validateDirPath(elementDir);
                getWizard().getContainer().updateButtons();
            }
        });
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 300;
        directoryText.setLayoutData(gridData);

        elementBrowser = new Button(projectContentsGroup, SWT.NONE);
        // The listener writes its result into directoryText, so a browsed path goes through the
        // same modify listener as a typed one.
        elementBrowser.addSelectionListener(new BrowseButtonListener());
        elementBrowser.setText(Messages.ExportWizard_Ellipsis);
    }

    /**
     * @return is all fields populated?
     */
    private boolean allFieldsPopulated() {
        
        // Only the manufacturer gets more than an emptiness test here; version rules and directory
        // existence are left to the validators called by isPageComplete.
        if (this.nameText.getText().isEmpty()) {
            return false;
        }
        
        if (this.versionText.getText().isEmpty()) {
            return false;
        }
        
        if (!isValidManufacturer(this.manufacturerNameText.getText())) {
            return false;
        }
        
        if (directoryText.getText().isEmpty()) {
            return false;
        }
        
        return true;
    }

    /**
     * @return The default version string in the form of "yyyyMMdd.HHmmss"
     */
    private String getDefaultVersionString() {
        // Formats the current time in the JVM's default time zone, so the preset differs on every
        // page build.
        return new SimpleDateFormat("yyyyMMdd.HHmmss").format(new Date());
    }

    /**
     * @param manufacturerName
     * @return is the supplied name a valid manufacturer name?
     */
    private boolean isValidManufacturer(String manufacturerName) {
        // Not empty
        if (manufacturerName.isEmpty()) {
            // Empty is rejected in every mode.
            return false;
        }

        // If not in CS mode the manufacturer name cannot contain the reserved vendor name in any case
        if (!isCSMode() && manufacturerName.toLowerCase().contains("examplevendor")) {
            // Lower-casing makes the match case-insensitive, so both "ExampleVendor Ltd" and
            // "EXAMPLEVENDOR" are refused outside CS mode, while CS mode skips this check
            // entirely.
            return false;
        }

        return true;
    }

    /*************************
     * Validation
     ***************************/
    /**
     * validate the name field
     * 
     * @return true iff the current value is valid
     */
    private boolean validateName() {
        // Emptiness is the only rule for the name; this toggles the decorator but leaves the page
        // error message alone.
        if (this.nameText.getText().isEmpty()) {
            this.nameDecorator.show();
            return false;
        }
        else {
            this.nameDecorator.hide();
            return true;
        }
    }

    /**
     * validate the version field
     * 
     * @return true iff the current value is valid
     */
    private boolean validateVersion() {
        // Both branches update the decorator, so calling this from isPageComplete also refreshes
        // what the user sees.
        if (isValidVersionText(this.versionText.getText())) {
            versionDecorator.hide();
            return true;
        }
        else {
            versionDecorator.show();
            return false;
        }
    }

    /**
     * @param filepath
     * @return true iff the path is a valid directory
     */
    private boolean validateDirPath(String filepath) {
        File dir = new File(filepath);
        // isDirectory is false for an empty string, a missing path or a regular file, so each of
        // these shows the decorator and fails.
        if (!dir.isDirectory()) {
            directoryDecorator.show();
            return false;
        }
        else if (DataValidator.containsSpecialGermanCharacters(filepath)) {
            setErrorMessage(NLS.bind("", filepath));
            directoryDecorator.show();
            return false;
        }
        else {
            // Clearing the error message on success removes one left by the character check.
            setErrorMessage(null);
            directoryDecorator.hide();
            return true;
        }
    }

    /**
     * @return the created library element
     */
    private LibraryElement createLibraryElementFromValues() {
        // A new element on every call, so repeated applyToModel calls never carry values over from
        // an earlier element.
        final LibraryElement elem = LibraryManagementFactory.eINSTANCE.createLibraryElement();

        // Tool interface name initially taken from the page description
        if (getDescription() != null) {
            elem.setToolInterfaceName(getDescription());
        }
        
        // The name fills both the description and the tool interface name; type and element name
        // are set afterwards in applyToModel.
        elem.setDescription(this.nameText.getText());
        elem.setToolInterfaceName(this.nameText.getText());
        elem.setManufacturerName(this.manufacturerNameText.getText());
        elem.setVersion(this.versionText.getText());
        
        return elem;
    }

    /**
     * @return path of the element
     */
    public IPath getElementpath() {
        // Built from the mirrored text, so it holds whatever was last typed or browsed, whether or
        // not it passed validation.
        return new Path(elementDir);
    }

    /*************************************
     * Button listeners
     **********************************/
    /**
     * Listener for the browse button
     */
    class BrowseButtonListener implements SelectionListener {

        /**
         * Default selection is ignored; only a normal selection of the button opens the dialog.
         */
        public void widgetDefaultSelected(SelectionEvent e) {
            // Ignore
        }

        public void widgetSelected(SelectionEvent e) {
            // Uses the current display's active shell as parent; the dialog starts at elementDir.
            DirectoryDialog dlg = new DirectoryDialog(Display.getCurrent().getActiveShell());
            dlg.setText("");
            dlg.setMessage("");

            // Set the initial filter path according.
            dlg.setFilterPath(elementDir);

            // Open the dialog and retrieve the selected directory
            String dir = dlg.open();
            // Null means the dialog was cancelled, so the field and elementDir stay unchanged;
            // otherwise setText fires the modify listener, which updates elementDir and
            // re-validates.
            if (dir == null)
                return;

            // Set the text
            directoryText.setText(dir);
        }
    }
}
