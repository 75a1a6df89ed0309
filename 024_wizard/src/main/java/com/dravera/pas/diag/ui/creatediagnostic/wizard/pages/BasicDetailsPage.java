package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.IMInterfaceType.IMInterfaceContext;
import com.dravera.pas.diag.ui.aspect.did.DIDComposite;
import com.dravera.pas.diag.ui.aspect.did.DidValidationResult;
import com.dravera.pas.diag.ui.aspect.editors.pages.ConditionComposite;
import com.dravera.pas.diag.ui.aspect.editors.pages.IConditionAdapter;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.Range;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.hal.astvisitors.GUIErrorVisitor;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page collecting the name, DID, message text and SET condition of a new diagnostic. As the
 * condition adapter, it also receives value errors from the condition composite through the
 * validate* methods.
 */
public class BasicDetailsPage extends WizardPage implements
    IConditionAdapter {

  private static final int         MAX_DIAG_NAME_LEN  = 255;
  public static final String       PAGE_NAME          = "BasicDetails";       //$NON-NLS-1$

  private Text                     _nameField;

  private DIDComposite             _didComposite;
  private Text                     _messageText;
  private final Date               _date;
  private String                   _errorMessage;
  private final BasicDetailsPageKeyListener _keyListener;
  /**
   * These flags start false, so isPageComplete reports incomplete until validatePage has run at
   * least once.
   */
  private boolean                  _nameIsUnique      = false;
  private boolean                  _nameIsAlphaNumberic = false;
  private boolean                  _didValid          = false;

  private ConditionComposite       _conditionComposite = null;
  private IMInterface              _im;
  private ArrayList                <IMAbstractVariable> _variables;
  private ArrayList                <String> currDiagnosticNames;
  
  private IMInterfaceContext       _condContext;

  /**
   * Constructor used when an abstract variable of the interface is selected.
   * 
   * @param im the interface the diagnostic belongs to
   * @param selectedInterface the selected abstract variable
   */
  public BasicDetailsPage(IMInterface im, IMAbstractVariable selectedInterface) {
    super(PAGE_NAME, Messages.getString("BasicDetailsPage.WIZARD_PAGE_TITLE"), null); //$NON-NLS-1$
    setTitle(Messages.getString("BasicDetailsPage.WIZARD_PAGE_TITLE")); //$NON-NLS-1$
    _condContext = new IMInterfaceContext(im, selectedInterface);
    _im = im;
    setDescription(NLS.bind(Messages.getString("BasicDetailsPage.description_WIZARD_PAGE_TITLE_HELP_TEXT"),
        _condContext.getStrategy().getDisplayName()));  //$NON-NLS-1$
    _keyListener = new BasicDetailsPageKeyListener();
    _date = new Date();
    
    // This runs in the constructor, before createControl. The variable list and the existing names
    // are read once and kept for the life of the page.
    createComposite();
  }
    
  /**
   * Constructor used when no abstract variable is selected, just the interface.
   * 
   * @param im the interface the diagnostic belongs to
   * @param selectedInterface the name of the selected interface
   */
  public BasicDetailsPage(IMInterface im, String selectedInterface) {
    super(PAGE_NAME, Messages.getString("BasicDetailsPage.WIZARD_PAGE_TITLE"), null); //$NON-NLS-1$
    setTitle(Messages.getString("BasicDetailsPage.WIZARD_PAGE_TITLE")); //$NON-NLS-1$
    _condContext = new IMInterfaceContext(im, selectedInterface);
    _im = im;
    setDescription(NLS.bind(Messages.getString("BasicDetailsPage.description_WIZARD_PAGE_TITLE_HELP_TEXT"), //$NON-NLS-1$
        _im.getInterfaceName()));  //$NON-NLS-1$
    _keyListener = new BasicDetailsPageKeyListener();
    _date = new Date();
    
    createComposite();
  }
  
  private void createComposite() {

    _variables = _condContext.getStrategy().getIMAbstractVariableList();
    currDiagnosticNames = new ArrayList <String >();
    // The names are copied at construction, so diagnostics added afterwards are not part of this
    // page's uniqueness check.
    currDiagnosticNames.addAll(DiagUtils.getDiagnosticNamesForPOU(_im));
  }

  /**
   * Method declared on IDialogPage.
   * This is the GUI creation method where all the elements of the diag are created and populated.
   */
  public void createControl(Composite parent) {

    Composite comp = new Composite(parent, SWT.NONE);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    comp.setLayout(gridLayout);

    Label nameLabel = new Label(comp, SWT.LEFT);
    nameLabel.setText(Messages.getString("BasicDetailsPage.diagnosticName_LABEL") + ":"); //$NON-NLS-1$ //$NON-NLS-2$

    GridData gd = new GridData(GridData.FILL_HORIZONTAL);

    _nameField = new Text(comp, SWT.SINGLE | SWT.BORDER);
    _nameField.setLayoutData(gd);
    _nameField.addKeyListener(_keyListener);
    _nameField.addModifyListener(new ModifyListener() {

      public void modifyText(ModifyEvent e) {
        validatePage();
      }
    });

    _nameField.setTextLimit(MAX_DIAG_NAME_LEN);

    Label DIDLabel  = new Label(comp, SWT.LEFT);
    DIDLabel.setText(Messages.getString("BasicDetailsPage.DID_LABEL") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
    _didComposite= new DIDComposite(comp, SWT.NONE, PlatformLogicPlugin.getProjectManager().getActiveProject());
    _didComposite.createContent();
    _didComposite.populate(null);
    
    // Revalidate the page whenever a key is released in either part of the DID
    _didComposite.getClassPart().addKeyListener(_keyListener);
    _didComposite.getNumberPart().addKeyListener(_keyListener);
    // The class part is preset from the interface only after the composite has been created and
    // populated.
    _didComposite.setSelectedClassPart(_im);

    Label messageTextLabel = new Label(comp, SWT.LEFT);
    messageTextLabel.setText(Messages.getString("BasicDetailsPage.TextLabel") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    messageTextLabel.setLayoutData(gd);

    _messageText=new Text(comp,SWT.MULTI|SWT.BORDER|SWT.V_SCROLL|SWT.WRAP);
    gd = new GridData(GridData.FILL_BOTH);
    gd.heightHint = 50; 
    
    _messageText.setLayoutData(gd);
    _messageText.setTextLimit(512);
    _messageText.addKeyListener(_keyListener);
    // The placeholder is stored as real grey text, and getMessageText returns it unchanged. Every
    // check therefore compares against this exact resource string.
    setMessageDefaultText();
    
    _messageText.addModifyListener(new ModifyListener() {

      public void modifyText(ModifyEvent e) {
        validatePage();
      }
    });
    _messageText.addFocusListener(new FocusListener(){

      public void focusGained(FocusEvent e) {
        // The box is cleared only while it still holds the placeholder, so text typed by the user
        // survives a refocus.
        if(_messageText.getText().contentEquals(Messages.getString("BasicDetailsPage.mandatoryTextDefault_ERROR_MESSAGE"))){ //$NON-NLS-1$
          _messageText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
          _messageText.setText(""); //$NON-NLS-1$
        }
        
      }

      public void focusLost(FocusEvent e) {
        // Only a truly empty box gets the placeholder back. Whitespace-only text stays and is
        // caught by the trim check in validatePage.
        if(_messageText.getText().isEmpty()){
          setMessageDefaultText();
        }
        
      }
    });
    
    Group conditionGroup = new Group(comp, SWT.NONE);
    conditionGroup.setText( Messages.getString("BasicDetailsPage.ConditionLabel") );   //$NON-NLS-1$
    conditionGroup.setLayout(new GridLayout(2, false));
    GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
    gridData.horizontalSpan = 2;
    gridData.verticalIndent = 10;
    conditionGroup.setLayoutData(gridData);    
    
    
    _conditionComposite = new ConditionComposite(conditionGroup, _im.getLink(),
        _condContext.getStrategy().getSelectedText(_condContext.getSelectedVariable()), this);
    GridData cgd = new GridData();
    cgd.horizontalSpan = 2;
    _conditionComposite.setLayoutData(cgd);

    GridLayout gl = new GridLayout();
    gl.marginWidth = 0;
    gl.marginHeight = 1;
    _conditionComposite.setLayout(gl);
    setControl(comp);
    // The page opens with the name-missing error to match the empty name field; the flags stay
    // false until the first validation.
    setErrorMessage(Messages.getString("BasicDetailsPage.nameMandatory_ERROR_MESSAGE")); //$NON-NLS-1$
  }
  
  /**
   * Sets the default text for the message box
   */
  private void setMessageDefaultText(){
    _messageText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
    _messageText.setText(Messages.getString("BasicDetailsPage.mandatoryTextDefault_ERROR_MESSAGE")); //$NON-NLS-1$
  }

  public String getDiagnosticName() {
    return _nameField.getText();
  }

  public String getMessageText() {
    return _messageText.getText();
  }

  public Date getCreationDate() {
    return _date;
  }

  public String getAuthor() {
    return System.getProperty("user.name"); //$NON-NLS-1$
  }

  public String getComment() {
    return ""; //$NON-NLS-1$
  }

  @Override
  public boolean isPageComplete() {
    // This uses the same message rules as the last branch of validatePage: not blank and not the
    // placeholder. The condition itself is not part of completeness.
    if (_nameIsUnique && _nameIsAlphaNumberic && _didValid && !getMessageText().trim().isEmpty() 
        && !getMessageText().contentEquals(Messages.getString("BasicDetailsPage.mandatoryTextDefault_ERROR_MESSAGE"))) 
    {
      return true;
    }
    return false;
  }

  private class BasicDetailsPageKeyListener extends KeyAdapter {

    public void keyReleased(KeyEvent e) {
      validatePage();
    }
  }

  /**
   * Method called by the key listener and Text Modifier.  Checks to see if the name is alpha
   * numeric and unique.
   * If these fail then it displays the correct error message.
   */
  public void validatePage() {
    // The checks below are ordered, and only the first failing one sets errorMsg and clears its
    // own flag. At most one error is shown at a time.
    _nameIsUnique = true;
    _nameIsAlphaNumberic = true;
    _didValid= true;
    String errorMsg = null;

    //A specific DID number is not mandatory. It is fine if this uses one of the existing, but we will warn first.
    DidValidationResult validation = _didComposite.validateDID();
    
    // A DID warning is displayed but does not block completion; only isError clears _didValid. The
    // warning is set or cleared on every run, independent of the error chain.
    if (validation.isWarning()) {
      setMessage(validation.getMessage(), IMessageProvider.WARNING);
    } else {
      clearWarning();
    }
    if(_nameField.getText().isEmpty()){
          _nameIsUnique = false;
          _nameIsAlphaNumberic = false;
          errorMsg = Messages.getString("BasicDetailsPage.nameMandatory_ERROR_MESSAGE"); //$NON-NLS-1$
    } else if (validation.isError()) {
      _didValid= false;
      errorMsg = validation.getMessage();
    } else if (DiagUtils.doesDiagnosticNameExist(_nameField.getText(), currDiagnosticNames)) {
      errorMsg = Messages.getString("BasicDetailsPage.uniqueName_ERROR_MESSAGE"); //$NON-NLS-1$
      _nameIsUnique = false;
    }
    else if (!validateNameField(_nameField.getText())) {
      errorMsg = _errorMessage;
      _nameIsAlphaNumberic = false;
    }
    else if(_messageText.getText().trim().isEmpty() || _messageText.getText().contentEquals(Messages.getString("BasicDetailsPage.mandatoryTextDefault_ERROR_MESSAGE"))){ //$NON-NLS-1$
      errorMsg = Messages.getString("BasicDetailsPage.mandatoryText_ERROR_MESSAGE"); //$NON-NLS-1$
    }
    // A null error clears any earlier message, including one set by displayErrors or validateCode
    // for the condition.
    setErrorMessage(errorMsg);
    // This makes the wizard buttons reflect isPageComplete after every keystroke.
    getWizard().getContainer().updateButtons();
  }

  /**
   * Clear the warning message.
   */
  private void clearWarning() {
    setMessage(null, IMessageProvider.WARNING);
  }
  
  /**
   * Validates that the user has correctly provided a name 
   * according to the IEC1131 rules
   * @param name - the name of the diagnostic
   * @return true if the name is appropriate, otherwise false.
   */
  private boolean validateNameField(String name) {
    A61131NameValidation nameValidator = new A61131NameValidation();
    if(!nameValidator.isValid(name, true)) {
      // The text is kept in a field because validatePage reads it right after this returns false.
      _errorMessage = nameValidator.getErrorText();
      return false;
    }
    return true;
  }

  /**
   * retrieve the SET condition of diag
   */
  public Condition getSetCondition() {
    return _conditionComposite.getSetCondition();
  }

/**
 * Method used by the ConditionPageKeyListener to display the errors to the user.
 * @param dgev - visitor containing the errors, if there are some.
 */
  public void displayErrors (GUIErrorVisitor dgev){
    // An empty error list clears the error message. That also removes any name or DID error until
    // validatePage runs again.
    if (dgev.get_TextErrors().size() < 1 ) {
      setErrorMessage(null);
    } else {
      // Only the first reported error is shown.
      setErrorMessage("Invalid Condition: " + dgev.get_TextErrors().get(0).getText()); //$NON-NLS-1$
    }
  getWizard().getContainer().updateButtons();
  }
  
  public DiagnosticVariable getDiagnosticVariable() {
    // The strategy's variable list must be non-empty with a DiagnosticVariable first; otherwise
    // get or the cast throws.
    return (DiagnosticVariable ) _variables.get(0);
  }
  
  public void validateRangeValue(int errorCode) {
    validateCode(errorCode, Range.Type.Range);
  }

  public void validateHysteresisValue(int errorCode) {
    validateCode(errorCode, Range.Type.Hysteresis);
  }

  public void validateAnalValue(boolean valid) {
    // A boolean result is mapped onto range codes, 0 when valid and 5 otherwise, and checked as
    // Range type.
    int code = (valid) ? 0 : 5;
    validateCode(code, Range.Type.Range);
  }

  public void validateBooleanValue(int conditionState) {
    // A boolean state is always a valid value.
    validateCode(0, Range.Type.Range);
  }

  private void validateCode(int code, Range.Type type) {
    setErrorMessage(Range.validateCode(code, type));
    // updateButtons is skipped while the container has no current page.
    if (getWizard().getContainer().getCurrentPage() != null) {
      getWizard().getContainer().updateButtons();
    }
  }
  /**
   * Method used to return the _im that was selected by the user or that was used to 
   * start this process. This is needed in the wizard to create the diag successfully.
   */
  public IMInterface getIMInterface(){
    return _im;
  }
  
  /**
   * @return the diagnostic ID associated with this diagnostic
   */
  public DiagnosticID getDID() {
    return _didComposite.getDID();
  }
  
  /**
   * return the suppression time associated with this diagnostic
   */
  public double getSuppressionTime() {
    return _conditionComposite.getDelayTimeSecs();
  }
  
  /**
   * Get the text that would have used as the variable name. This is used in addition to the
   * IM when the _im is a block type and not an interface type.
   * 
   * @return the selected variable name, or null if the IM is not a block type
   */
  public String getVariableText() {
    // Only block types need the variable name; for other IMs null is returned and the IM alone is
    // used.
    if (_im instanceof ComponentBlockType)
      return _conditionComposite.getSelectedVariableData(ConditionComposite.VariableData.NAME);
    return null;
  }
    
  

}
