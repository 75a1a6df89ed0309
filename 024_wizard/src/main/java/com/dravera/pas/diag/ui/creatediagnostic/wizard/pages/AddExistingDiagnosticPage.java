/*
 * A wizard page where the user picks an existing diagnostic and enters a name and a DID for it.
 * Key listeners on the name field and on the DID class and number parts call setPageComplete on
 * each key release. setPageComplete checks the name when its field is enabled, first its syntax
 * and then its uniqueness within _im. It then validates the DID, stores the outcome in
 * isPageComplete and refreshes the wizard buttons. The entered values and the selected diagnostic
 * are read back through the getters.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.did.DidValidationResult;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class AddExistingDiagnosticPage extends WizardPage {

	public static final String PAGE_NAME = "Add from Existing Diagnostic";
	private DiagnosticComposite _diagnosticComposite;
	/**
	 * Starts true, so the page counts as complete until the first key release runs
	 * setPageComplete.
	 */
	private boolean isPageComplete = true;
	IMInterface _im;
	public AddExistingDiagnosticPage(IMInterface im) {
		super(PAGE_NAME);
		_im = im;
		setTitle(Messages
				.getString("AddExistingDiagnosticPage.WIZARD_PAGE_TITLE"));
		setDescription(Messages
				.getString("AddExistingDiagnosticPage.description_WIZARD_PAGE_TITLE_HELP_TEXT"));
	}

	@Override
	public void createControl(Composite parent) {
		parent.setLayout(new GridLayout());
		
        _diagnosticComposite = new DiagnosticComposite(this, parent, SWT.NONE);
		
		_diagnosticComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		_diagnosticComposite.setLayout(new GridLayout());
	
		_diagnosticComposite.getDiagnosticNameTextControl().addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setPageComplete();
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {			
			}
		});
		
		setControl(_diagnosticComposite);
		
		// One listener instance is shared by both DID parts.
		KeyListener listner = new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				setPageComplete();
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {			
			}
		};
		
		_diagnosticComposite.getDidComposite().getClassPart().addKeyListener(listner);
		_diagnosticComposite.getDidComposite().getNumberPart().addKeyListener(listner);
		_diagnosticComposite.getDidComposite().populate(null);
	}

	protected boolean validateName()
	{
		String diagnosticName = _diagnosticComposite.getDiagnosticNameInput();		
		boolean nameIsUnique = true;
		
		// Only a duplicate name sets an error here; success leaves any message in place for the
		// DID step to clear.
		if(DiagUtils.diagnosticNameExists(diagnosticName, _im))
		{
			nameIsUnique = false;
		}
		
		if (nameIsUnique == false) {
			
			setErrorMessage(Messages
					.getString("AddExistingDiagnosticPage.DiagnosticNameNotUnique_ERROR_MESSAGE"));
			return false;
		}
		
		return true;
	}
	
	/**
	 * Each call also sets or clears the error message, so validateDID, which calls this
	 * indirectly, resets the message before it checks the DID.
	 */
	public DiagnosticItem getSelectedDiagnostic() 
	{
    	if(_diagnosticComposite.getSelectedDiagnostic()==null)
    	{
    		setErrorMessage(Messages
    				.getString("AddExistingDiagnosticPage.NoDiagnosticSelected_ERROR_MESSAGE"));
    	}
    	else 
    	{
    		setErrorMessage(null);
    	}
		return _diagnosticComposite.getSelectedDiagnostic();		
	}

	private boolean validateNameField() {
		A61131NameValidation nameValidator = new A61131NameValidation();

		if (nameValidator.isValid(((Text) _diagnosticComposite
				.getDiagnosticNameTextControl()).getText(), true) == false) {
			setErrorMessage(nameValidator.getErrorText());
			return false;
		}
		return true;
	}

	public void setPageComplete() 
	{
		// A disabled name field skips both name checks and goes straight to DID validation.
		if(_diagnosticComposite.getDiagnosticNameTextControl().isEnabled())
		{
			if (validateNameField() == false) 
			{
				isPageComplete = false;
				
			} else if (this.validateName() == false) 
			{				
				isPageComplete = false;
				
			} else 
			{
				isPageComplete = true;
			}
			
			// An early return leaves the name error showing and skips the DID check entirely.
			if(isPageComplete==false)
			{
				getWizard().getContainer().updateButtons();
				return;
			}
		}
		
		isPageComplete = validateDID();
		
		if(isPageComplete)
		{
			setErrorMessage(null);
		}
		
		getWizard().getContainer().updateButtons();

	}

	@Override
	public boolean isPageComplete() {
		return isPageComplete;
	}

	public String getDiagnosticName() {
		return _diagnosticComposite.getDiagnosticNameInput();
	}

	public DiagnosticID getDID() {
		return _diagnosticComposite.getDidComposite().getDID();
	}
	
	/**
	 * Validates the entered DID. Validation is skipped when the selected
	 * diagnostic has no variables and its DID was left unchanged.
	 *
	 * @return true if the DID is acceptable
	 */
	public boolean validateDID()
	{
		// The && short-circuits: selectedDiagnosticDisconnected returns false when nothing is
		// selected, so sameDidAsSelected never dereferences a null selection.
		if(selectedDiagnosticDisconnected() && sameDidAsSelected())
		{
			return true;
		}
		
		// With nothing selected, getSelectedDiagnostic has already set the no-selection error.
		if(_diagnosticComposite.getSelectedDiagnostic() == null)
		{
			return false;
		}
		
		DidValidationResult result = this._diagnosticComposite.getDidComposite().validateDID();
		
		if( result.isError() ) 
		{
			setErrorMessage(result.getMessage());
			return false;
		}	
		
		// A warning is shown but still counts as valid, and the else branch clears a warning left
		// from an earlier check.
		if(result.isWarning())
		{
			setMessage(result.getMessage(), IMessageProvider.WARNING);
		}
		else
		{
			setMessage(null, IMessageProvider.WARNING);
		}
		
		setErrorMessage(null);		
		return true;
	}
	private boolean selectedDiagnosticDisconnected() {

		DiagnosticItem selected = getSelectedDiagnostic();

		if( selected != null ) 
		{
			if(selected.getVariables().isEmpty())
			{
				return true;
			}
		}
		return false;
	}

	private boolean sameDidAsSelected() 
	{
		DiagnosticID selectedDiagDid = getSelectedDiagnostic().getDiagnosticID();
		DiagnosticID newDid = _diagnosticComposite.getDidComposite().getDID();
		// EcoreUtil.equals compares structurally, so two distinct DiagnosticID objects with equal
		// features count as the same DID.
		return EcoreUtil.equals(selectedDiagDid, newDid);
	}
}
