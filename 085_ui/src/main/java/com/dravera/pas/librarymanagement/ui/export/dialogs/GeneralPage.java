/*
 * Collects the descriptive name, version, manufacturer and export directory for a library element
 * and turns them into a new LibraryElement on the shared model. Each editable field's modify
 * listener reruns its validator, which adds or removes its own StatusMessage in _errorManager.
 * updateStatusMessage then shows the highest-priority entry, and updateButtons makes the wizard
 * query isPageComplete again. Defaults depend on CS mode: a fixed version and a bundled
 * manufacturer in CS mode, otherwise a timestamp version and the OS user name. The chosen
 * directory is saved as the default location when the model is applied, and it prefills the field
 * the next time the page is built.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.librarymanagement.ui.util.LibraryElementImportUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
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
 * Wizard page to enter library info for exporting IEC program
 *
 */
public class GeneralPage extends AbstractExportPage{

	private static final String DEFAULT_VERSION = "1.0.0"; //$NON-NLS-1$

	/**
	 * Empty, so the page shows no description line under its title.
	 */
	private static String GeneralPage_DESC = ""; //$NON-NLS-1$
	
	private Text typeText;

    private Text nameText;

    private Text versionText;

    private Text manufacturerNameText;
    
    private Button elementBrowser;
    
    private Text directoryText;
    
    /**
     * Copied from directoryText on every edit; getElementpath and the directory check read this
     * copy rather than the widget.
     */
    private String elementDir="";
    
    /**
     * Holds the validation errors currently recorded, and each validator adds or removes only its
     * own entries. Being a set, adding an error twice keeps one entry.
     */
    private Set<StatusMessage> _errorManager;

	public GeneralPage(ExportLibraryElementModel model) {
		super(model, "General Page"); //$NON-NLS-1$
		this.setTitle(Messages.GeneralPage_SUBTITLE);
		this.setDescription(GeneralPage_DESC);
		_errorManager = new HashSet<StatusMessage>();
	}

	@Override
	public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 16;
        layout.numColumns = 2;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        createGeneralDetailsArea(composite);
        createElementBrowserArea(composite);

        setControl(composite);
	}

	/**
	 * Checks whether all fields are valid
	 * @return true all fields are completely and correctly filled out, else false
	 */
	@Override
	public boolean isPageComplete() {

		// Short-circuits left to right: if a field is empty, the directory and version checks are
		// skipped, but the message is still refreshed from errors already recorded.
		// allFieldsPopulated itself reruns the manufacturer checks.
		if (!allFieldsPopulated() || !validateDirPath(elementDir) || !validateVersion()){
			updateStatusMessage();
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Returns the status message to be shown. Must only be called if errormanager isn't empty 
	 * @return The status message
	 */
	private StatusMessage getStatusMessage(){
		// Fixed priority: empty name, invalid version, empty manufacturer, reserved manufacturer,
		// bad directory. For example, with both an invalid version and a missing directory
		// recorded, only the version message shows until the version is fixed.
		if (_errorManager.contains(StatusMessage.EMPTY_DESCRIPTIVE_NAME)){
			return StatusMessage.EMPTY_DESCRIPTIVE_NAME;
		}else if(_errorManager.contains(StatusMessage.INVALID_VERSION)){
			return StatusMessage.INVALID_VERSION;
		}else if(_errorManager.contains(StatusMessage.EMPTY_MANUFACTURER_NAME)){
			return StatusMessage.EMPTY_MANUFACTURER_NAME;
		}else if(_errorManager.contains(StatusMessage.RESERVED_MANUFACTURER_NAME)){
			return StatusMessage.RESERVED_MANUFACTURER_NAME;
		}else if(_errorManager.contains(StatusMessage.INVALID_DIR_PATH)){
			return StatusMessage.INVALID_DIR_PATH;
		}else{
			// Not reached from updateStatusMessage, since the set only ever holds the five values
			// checked above.
			return null;
		}
	}
	
	/**
	 * Updates the status message according to error data
	 */
	private void updateStatusMessage(){
		// Guards the call below, because with an empty set getStatusMessage returns null and
		// getMessage would fail.
		if (_errorManager.size() > 0){
			StatusMessage status = getStatusMessage();
			setMessage(status.getMessage(), status.getStatus());
		}else {
			// Clears the page message once every recorded error has been removed.
			setMessage(null);
		}
	}

	/**
	 * Applies wizard settings (name, description, version) to the
	 * library element object that is wrapped by the model.
	 */
	@Override
	protected void applyToModel() {
		
		// Stores the directory as the default location, which createElementBrowserArea reads to
		// prefill the field the next time the page is built.
		LibraryElementImportUtils.setLibraryElementDefaultLocation(directoryText.getText());	
		// Replaces the model's element with a fresh one on each call, so nothing set on an earlier
		// element carries over. Type and element name are then both taken from the read-only
		// program name.
		getModel().setLibraryElement(createLibraryElementFromValues());
		LibraryElement elem = getModel().getLibraryElement();
		elem.setType(typeText.getText());
		elem.setElementName(typeText.getText());
	}


	protected void createGeneralDetailsArea(Composite parent) {
		
		boolean csMode = isCSMode();

        // display type name.
        Label typeLabel = new Label(parent, SWT.NONE);
        typeLabel.setText(Messages.GeneralPage_Type_Label);
        // Read-only; its text is what applyToModel copies into the element's type and element
        // name.
        typeText = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        typeText.setLayoutData(gridData);
        typeText.setText(getModel().getProgram().getDisplayName());
        
        // User can enter Description name.
        Label nameLabel = new Label(parent, SWT.NONE);
        nameLabel.setText(Messages.GeneralPage_Name_Label);
        nameText = new Text(parent, SWT.BORDER);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        nameText.setLayoutData(gridData);
        // Prefilled with the program display name, so the page can complete without any typing.
        nameText.setText(getModel().getProgram().getDisplayName());
        nameText.setFocus();
        // Each listener follows the same steps: validate the field, refresh the message, then let
        // the wizard re-evaluate its buttons.
        nameText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				validateName();
				updateStatusMessage();
				getWizard().getContainer().updateButtons();
			}});

        // User can enter Version name.
        Label versionLabel = new Label(parent, SWT.NONE);
        versionLabel.setText(Messages.GeneralPage_Version_Label);
        
        versionText = new Text(parent, SWT.BORDER);             
        // In CS mode the default is 1.0.0; otherwise it is the current time from
        // getDefaultVersionString. Either value is checked by validateVersion once isPageComplete
        // runs.
        versionText.setText(csMode ? DEFAULT_VERSION : getDefaultVersionString());
       
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        versionText.setLayoutData(gridData);
        versionText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				validateVersion();
				updateStatusMessage();
				getWizard().getContainer().updateButtons();
			}});
        
        // User can enter manufacturer name.
        Label manuNameLabel = new Label(parent, SWT.NONE);
        manuNameLabel.setText(Messages.GeneralPage_Manufacturer_Label);
        manufacturerNameText = new Text(parent, SWT.BORDER);

        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        manufacturerNameText.setLayoutData(gridData);
        
        if (!csMode){
        	// Outside CS mode, the OS login name from the user.name system property becomes the
        	// default manufacturer.
        	manufacturerNameText.setText(System.getProperty("user.name"));
        }else{
           manufacturerNameText.setText(Messages.GeneralPage_Manufacturer_Default);  
        }
        manufacturerNameText.addModifyListener(new ModifyListener(){
			@Override
			public void modifyText(ModifyEvent e) {
				isValidManufacturer();
				updateStatusMessage();
				getWizard().getContainer().updateButtons();
			}});;
	}
	
	/**
	 * The two checks are independent and both run on every call, so each error entry is set or
	 * cleared on its own. For example, emptying the field clears a stale reserved-name error while
	 * recording the empty one.
	 */
	private boolean isValidManufacturer(){
		boolean valid = true;
		String manufacturerName = manufacturerNameText.getText();
		if (manufacturerName.isEmpty()){
			_errorManager.add(StatusMessage.EMPTY_MANUFACTURER_NAME);
			valid = false;	
		}else{
			_errorManager.remove(StatusMessage.EMPTY_MANUFACTURER_NAME);
		}
		// Outside CS mode, a name containing the reserved substring is rejected after lowercasing,
		// so any mix of upper and lower case is caught.
		if (!isCSMode() && manufacturerName.toLowerCase().contains("examplecorp")){
			_errorManager.add(StatusMessage.RESERVED_MANUFACTURER_NAME);
			valid = false;
		}else{
			_errorManager.remove(StatusMessage.RESERVED_MANUFACTURER_NAME);
		}
		return valid;
	}

	protected void createElementBrowserArea(Composite parent){
		
		Group projectContentsGroup = new Group(parent, SWT.NONE);
        projectContentsGroup.setText(Messages.GeneralPage_ExportDirectory_Label);
        projectContentsGroup.setLayout(new GridLayout(3, false));
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        // Spans both columns of the parent's two-column grid, so label, text and browse button
        // share one three-column row.
        gridData.horizontalSpan = 2;
        
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 16;
        layout.numColumns = 3;
        projectContentsGroup.setLayout(layout);
        projectContentsGroup.setLayoutData(gridData);
		
        Label directoryLabel = new Label(projectContentsGroup,SWT.NONE);
        directoryLabel.setText(Messages.GeneralPage_Path_Label);
        directoryText=new Text(projectContentsGroup,SWT.BORDER);
        directoryText.setText(LibraryElementImportUtils.getLibraryElementDefaultLocation());
        directoryText.setEditable(true);
        // Seeded here because the modify listener below fires only on later edits.
        elementDir = directoryText.getText();
        
        directoryText.addModifyListener(new ModifyListener() {
        	 public void modifyText(ModifyEvent e) {
        		 elementDir=directoryText.getText();
        		 validateDirPath(elementDir);
        		 updateStatusMessage();
        		 getWizard().getContainer().updateButtons();
        	 }
        	});
		
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 300;
		directoryText.setLayoutData(gridData);
		
		// button for browsing the export directory
		elementBrowser = new Button(projectContentsGroup, SWT.NONE);
		elementBrowser.addSelectionListener(new BrowseButtonListener());
		elementBrowser.setText(Messages.ExportWizard_Ellipsis);
	}
	
	/**
	 * Checks whether all fields are completely and correctly filled out
	 * @return true all fields are completely and correctly filled out, else false
	 */
	private boolean allFieldsPopulated() {
		// Only the manufacturer is fully validated here. Name, version and directory are tested
		// just for emptiness, and isPageComplete checks version and directory separately.
		if(!nameText.getText().isEmpty() && !versionText.getText().isEmpty() && 
				isValidManufacturer() && !directoryText.getText().isEmpty()){			
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the current time formatted as yyyyMMdd.HHmmss
	 * @return The version string
	 */
	private String getDefaultVersionString(){
		// Produces eight date digits, a dot and six time digits in the JVM's default time zone.
		return  new SimpleDateFormat("yyyyMMdd.HHmmss").format(new Date()); //$NON-NLS-1$
	}

	
	/**
	 * Checks if the library name is entered.
	 */
	private void validateName() {
		if(nameText.getText().isEmpty()){
			_errorManager.add(StatusMessage.EMPTY_DESCRIPTIVE_NAME);
		}else{
			_errorManager.remove(StatusMessage.EMPTY_DESCRIPTIVE_NAME);
		}
	}
	
	/**
	 * Checks if the version is entered correctly
	 */
	private boolean validateVersion() {

		// The format rule itself comes from the inherited isValidVersionText; this method only
		// keeps the INVALID_VERSION entry in step with it.
		if (isValidVersionText(versionText.getText())) {
			_errorManager.remove(StatusMessage.INVALID_VERSION);
			return true;
		}else{
			_errorManager.add(StatusMessage.INVALID_VERSION);
			return false;
		}
	}

	/**
	 * Checks if the selected directory exists.
	 */
	private boolean validateDirPath(String filepath) {
		File dir = new File(filepath);
		// A missing path and a regular file both fail isDirectory and record INVALID_DIR_PATH.
		if (!dir.isDirectory()) {
			_errorManager.add(StatusMessage.INVALID_DIR_PATH);
			return false;
		}
		_errorManager.remove(StatusMessage.INVALID_DIR_PATH);
		return true;
	}

	
	// Helper functions
	
	/**
	 * Creates Library Element data from user entered data.
	 */
	private LibraryElement createLibraryElementFromValues() {
		// A new element is created on each call through the EMF factory singleton.
		LibraryElement elem = LibraryManagementFactory.eINSTANCE
				.createLibraryElement();		

		if (getDescription() != null) {
			elem.setToolInterfaceName(getDescription());
		}
		// The name field feeds both the description and the tool interface name.
		elem.setDescription(nameText.getText());
		elem.setToolInterfaceName(nameText.getText());
		elem.setManufacturerName(manufacturerNameText.getText());
		elem.setVersion(versionText.getText());		

		return elem;
	}
	
    // getter
	
	public IPath getElementpath() {
		// Builds the path from the last edited text without checking it again.
		return new Path(elementDir);
	}
	
    // inner classes
	
	class BrowseButtonListener implements SelectionListener {

		public void widgetDefaultSelected(SelectionEvent e) {		
		}

		public void widgetSelected(SelectionEvent e) {
			// Opens at the directory currently entered, with empty title and message texts.
			DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
			directoryChooser.setText("");
			directoryChooser.setMessage("");
			directoryChooser.setFilterPath(elementDir);
			String directoryPath = directoryChooser.open();
			// Null means the dialog was cancelled, so the field stays unchanged. Otherwise setting
			// the text fires the modify listener, which updates elementDir and revalidates.
			if (directoryPath != null) {
				directoryText.setText(directoryPath);
			}
		}
	}
}
