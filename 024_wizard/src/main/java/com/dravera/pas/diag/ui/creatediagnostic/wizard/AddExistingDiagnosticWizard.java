/*
 * Attaches an existing diagnostic, chosen on the single AddExistingDiagnosticPage, to the
 * interface given to the constructor. The constructor resolves an optional variable name to a
 * variable from the interface context's strategy. On Finish, one of two paths runs. When
 * ICMUtilities reports a domain object for the diagnostic's type, a new diagnostic is built
 * through CreateDiagnosticController with a copy of the source's set condition and message data,
 * and then the source location is copied into it. Otherwise the existing item itself is connected
 * to the interface, given the page's DID, enabled and linked to the selected variable, and problem
 * markers record conditions that cannot compile. Both paths then validate the condition, save the
 * aspect and send a notification.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard;

import com.dravera.pas.diag.ui.aspect.IMInterfaceType.IMInterfaceContext;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.common.utils.DiagnosticUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.AddExistingDiagnosticPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.LanguageSwitchHelper;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;

/****************************************************************************************************
 * the class is the wizard to add the variable from existing diagnostic
 ****************************************************************************************************/
public class AddExistingDiagnosticWizard extends Wizard {

	/**
	 * Stays null when no name was passed or no strategy variable matched it, and performFinish
	 * takes a different branch in each path when it is null.
	 */
	private IMAbstractVariable _selectedVariable = null;
	private IMInterface _im = null;
	/**
	 * Built from _im, so its strategy lists that interface's variables, gives their interface
	 * names and resolves the variable a diagnostic refers to.
	 */
	private IMInterfaceContext _condContext;
	private CreateDiagnosticController _createDiagController;
	/**
	 * Filled again on each finish, and only its first element is used, to give the copied
	 * condition its logical address.
	 */
	private ArrayList<IMAbstractVariable> _variables;

	private static Logger logger = null;
	/**
	 * gets the logger instance, creating it on first use
	 * 
	 * @return logger instance from core
	 */
	public static Logger getLogger(){
		// Created on the first call; later calls return the same instance.
		if(logger==null)
			logger = PlatformCorePlugin.getLogger(AddExistingDiagnosticWizard.class);			
		return logger;
	}

	/****************************************************************************************************
	 * Function to initializes and set the UI layout
	 ****************************************************************************************************/
	public AddExistingDiagnosticWizard(IMInterface im, String selectedVariableName) {
		_variables = new ArrayList<IMAbstractVariable>();
		_im = im;
		_condContext = new IMInterfaceContext(_im);

		// A null or empty name skips the lookup, so _selectedVariable stays null.
		if(selectedVariableName!=null && selectedVariableName.length()!=0){

			//take the matching variable instance from the strategy's variable list
			List<IMAbstractVariable> vars = _condContext.getStrategy().getIMAbstractVariableList();
			for( IMAbstractVariable v : vars ){
				// An exact, case-sensitive match on the interface name, and the first matching
				// variable wins.
				if( this._condContext.getStrategy().getInterfaceName(v).contentEquals(selectedVariableName) ){
					_selectedVariable = v;
					break;
				}	
			}
		}

		// performFinish fetches this page by the name "Add from Existing Diagnostic", so that must
		// be the page's name or the cast and log line fail.
		addPage(new AddExistingDiagnosticPage(_im));
		setWindowTitle(Messages.getString("CreateDiagnosticWizard.DIALOG_TITLE"));

		_createDiagController = new CreateDiagnosticController();
	}

	/****************************************************************************************************
	 * Function for adding the selected variable from the existing diagnostic page to  diagnostic 
	 * UpdateDiagnostic page on Finish Button
	 ****************************************************************************************************/
	public boolean performFinish(){

		AddExistingDiagnosticPage addExistingDiagnosticPage = (AddExistingDiagnosticPage) getPage("Add from Existing Diagnostic");

		//Log the actions performed by the user
		getLogger().log(UserActions.USER_ACTION, "Finish button is pressed on Add exisiting Diagnostic wizard, Selected diagnostic " 
				+ (addExistingDiagnosticPage.getSelectedDiagnostic() != null ? addExistingDiagnosticPage.getSelectedDiagnostic().getName () : null));

		// With no diagnostic selected nothing is changed and false is returned, which under the
		// JFace wizard contract keeps the dialog open.
		if(addExistingDiagnosticPage.getSelectedDiagnostic() != null){

			DiagnosticItem diagnostic = DiagnosticFactory.eINSTANCE.createDiagnosticItem(); 
			diagnostic = addExistingDiagnosticPage.getSelectedDiagnostic();
			// The helper is looked up for the selected diagnostic's project, not for the
			// interface's.
			ICMUtilities icm = ICMUtilities.getInstance(diagnostic.getProject());

			// A non-null result chooses the copy path, and null chooses the path that connects the
			// existing item directly.
			if(icm.diagTypeContainsDomainObject(diagnostic) != null){

				//MESSAGE TEXT
				DiagnosticInfoDeciderConfig config = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
				// Only the source's first config supplies message text, priority, scope,
				// suppression time and remedies; a source with no configs leaves the newly created
				// empty config in use.
				if(diagnostic.getDiagnosticInfoDeciderConfigs().size() > 0){
					config = diagnostic.getDiagnosticInfoDeciderConfigs().get(0);
				}

				// Cleared so that a repeated finish does not keep variables from an earlier
				// attempt.
				_variables.clear();

				if(_selectedVariable!=null){
					// For a complex selection, the variable the diagnostic already names is tried
					// first, and the strategy list's own equal instance is taken so that later
					// link lookups use that list's object.
					if( _selectedVariable.isComplexVariable() ){
						//First try to use the assignId (a complex variable name) of the diagnostic. However, 
						//the pou object declaration may changed in the meantime
						IMAbstractVariable diagVar = _condContext.getStrategy().getSelectedVariable(diagnostic);
						if( diagVar != null ){
							ArrayList<IMAbstractVariable> icmVars = _condContext.getStrategy().getIMAbstractVariableList();

							//this is the easiest way, if the fb diag did not change
							for( IMAbstractVariable icmVar : icmVars ){
								if( icmVar.equals( diagVar ) ){				
									_variables.add( icmVar ) ;
									break;
								}
							}
						}

						// Reached when the diagnostic's variable is unknown or no longer in the
						// list, so a leaf below the selection is chosen instead.
						if( _variables.isEmpty() ){

							//Complex variables are not considered for code creation
							//Therefore if a complex variable was selected, a sub variable has to be detected
							//first leaf (starting from the root) is added 
							// -> please be aware of issues with arrays
							IMAbstractVariable variable = _selectedVariable;

							// Descends until a non-complex variable is reached. For example, a
							// structure whose first member is an array of structures goes to that
							// array, then to its index-0 proxy, then to that element's first
							// member, and so on.
							while( variable.isComplexVariable() ){
								if( variable.getDatatype() instanceof IfaceDataTypeArray ){
									//If the root is an array, the first index is selected
									variable = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(variable, 0);
								}
								else{
									// A complex non-array variable with no members ends the
									// descent with null, so nothing is added and the condition
									// gets no address.
									if( variable.getSubVariables().isEmpty() ){
										variable = null;
										break;
									}		
									//else take first child
									variable = variable.getSubVariables().get(0);
								}
							}

							if( variable != null )
								_variables.add(variable);
						}
					}
					else
						_variables.add(_selectedVariable);
				}
				else{
					// With no variable preselected, only the diagnostic's own variable is used,
					// and only if it is still in the strategy list; otherwise _variables stays
					// empty.
					IMAbstractVariable diagVar = _condContext.getStrategy().getSelectedVariable(diagnostic);
					if( diagVar != null ){
						ArrayList<IMAbstractVariable> icmVars = _condContext.getStrategy().getIMAbstractVariableList();

						//this is the easiest way, if the fb diag did not change
						for( IMAbstractVariable icmVar : icmVars ){
							if( icmVar.equals( diagVar ) ){				
								_variables.add( icmVar ) ;
								break;
							}
						}
					}
				}

				// Every field of the new condition is taken from the source's set condition. The
				// variable address is the exception and is set only when a variable was resolved.
				Condition condition = DiagnosticFactory.eINSTANCE.createCondition();
				// an editor's variable gives its link through the link providers, as the API's createDiagnostic takes it
				if (!_variables.isEmpty())
					condition.setVariableLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(null, _variables.get(0)));
				condition.setConditionType(diagnostic.getSetCondition().getConditionType());
				condition.setObjectType(diagnostic.getSetCondition().getObjectType());
				condition.setRangeLowOperator(diagnostic.getSetCondition().getRangeLowOperator());
				condition.setRangeHighOperator(diagnostic.getSetCondition().getRangeHighOperator());
				condition.setHysteresisSetOrReset(diagnostic.getSetCondition().isHysteresisSetOrReset());
				condition.setValueAnalOperator(diagnostic.getSetCondition().getValueAnalOperator());
				condition.setValueBoolean(diagnostic.getSetCondition().getValueBoolean());

				BigDecimal hysteresisLow = diagnostic.getSetCondition().getHsyteresisLow();
				BigDecimal hysteresisHigh = diagnostic.getSetCondition().getHysteresisHigh();
				BigDecimal rangeLow = diagnostic.getSetCondition().getRangeLow();
				BigDecimal rangeHigh = diagnostic.getSetCondition().getRangeHigh();
				BigDecimal valueAnal = diagnostic.getSetCondition().getValueAnal();		
				// Only a null analog value is replaced, by zero; the hysteresis and range bounds
				// are copied as they are, nulls included.
				if (valueAnal == null)
					valueAnal = new BigDecimal(0.0);
				condition.setHsyteresisLow(hysteresisLow);
				condition.setHysteresisHigh(hysteresisHigh);
				condition.setRangeHigh(rangeHigh);
				condition.setRangeLow(rangeLow);
				condition.setValueAnal(valueAnal);

				String shortText = config.getDiagnosticInformation().getShortText();
				
				// English is the default and is also kept when the locale check throws.
				Locale locale = Locale.ENGLISH;
				try
				{
					// An "en" UI locale gives English, and any other locale gives German.
					if (LanguageSwitchHelper.isCurrentLocaleSame("en")) 
					{
						locale = Locale.ENGLISH;
					}
					else
					{
						locale = Locale.GERMAN;
					}
				}
				catch(Exception exception)
				{
					ExceptionLogger.logException(exception);
					exception.printStackTrace();
				}
				// When the library resource manager has a value for the text in that locale, the
				// value replaces the text; otherwise the text is passed on unchanged.
				if(LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager().getResourceValue(shortText, locale)!=null)
				{
					shortText=LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager().getResourceValue(shortText, locale);			
				}
				
				// Name and DID come from the page; comment, author and message data come from the
				// source. The new item is bound to _im and its link, not to the source's
				// interface.
				DiagnosticItem newDiagnostic = _createDiagController.createDiagnostic(
						CreateDiagnosticParameter.create()
						.setDiagnosticName(addExistingDiagnosticPage.getDiagnosticName())
						.setDid(addExistingDiagnosticPage.getDID())
						.setComment(diagnostic.getComment())
						.setMessageText(shortText)
						.setPriority(config.getDiagnosticInformation().getPriority())
						.setScope(config.getDiagnosticInformation().getScope())
						.setSetCondition(condition)
						.setPou(_im)
						.setSuppressionTime(config.getDiagnosticInformation().getSuppressionTime())
						.setLogicalAddressLink(_im.getLink())
						.setRemedyList(config.getDiagnosticInformation().getRemedyList())
						.setAuthor(diagnostic.getAuthor())
				);

				// Runs after createDiagnostic because the new location objects exist only then.
				// Every new config takes its location from the source's first config, when the source has one.
				for(int diagnosticIndex = 0; !diagnostic.getDiagnosticInfoDeciderConfigs().isEmpty() && diagnosticIndex < newDiagnostic.getDiagnosticInfoDeciderConfigs().size(); diagnosticIndex++){
					DiagnosticInfoDeciderConfig newDiag = newDiagnostic.getDiagnosticInfoDeciderConfigs().get(diagnosticIndex);
					LocationInformation newLocation = newDiag.getDiagnosticInformation().getLocationInformation();

					DiagnosticInfoDeciderConfig oldDiag = diagnostic.getDiagnosticInfoDeciderConfigs().get(0);
					LocationInformation oldLocation = oldDiag.getDiagnosticInformation().getLocationInformation();

					try {
						SaveUtils.SetLocationCopyOperation setLocationOper = new SaveUtils.SetLocationCopyOperation(newLocation,oldLocation);
						// Executed directly with no monitor or info; a failure is logged and the
						// loop moves on to the next config.
						setLocationOper.execute(null,null);
					} catch (ExecutionException e) {
						ExceptionLogger.logException(e);
						e.printStackTrace();
					}

				}
			}
			else{
				// The interface is added only when it is missing, so attaching the same diagnostic
				// again does not add it twice.
				if(!icm.getController().interfaceExistsInInterfaceModel(diagnostic)){
					icm.addInterface(diagnostic);
				}

				icm.addConnection(diagnostic, _im);
				// The page's DID object is assigned to the diagnostic inside an operation; the
				// returned copy is not used here.
				saveDID(diagnostic,addExistingDiagnosticPage.getDID());
				// A failure here throws, so performFinish stops before any marker is created or
				// the aspect is saved.
				enableDiagnostics(diagnostic);

				if(_selectedVariable!=null){

					// A one-element list, so the loop adds an interface and connection only for
					// the selected variable.
					List<IMAbstractVariable> usedVariables = new ArrayList<IMAbstractVariable>();
					usedVariables.add(_selectedVariable);

					for (IMAbstractVariable usedVariable : usedVariables) {
						icm.addInterfaceAndConnection(diagnostic, usedVariable);
					}

					//Mark variables which are not applicable for the condition type
					int conditionType = diagnostic.getSetCondition().getConditionType().getValue();
					if(conditionType == ConditionType.RANGE.getValue() || conditionType == ConditionType.HYSTERESIS.getValue()){
						// Range and hysteresis conditions cannot apply to a boolean, so a BOOL
						// variable gets a marker instead of condition validation.
						if (DatatypeUtilities.getStringForDatatype(_selectedVariable.getDatatype()).contentEquals(DatatypeUtilities.BOOL_INTERFACE)) {
							String message = NLS.bind(AspectMessages.getString("DiagnosticVariableNotExist_ERROR"), diagnostic.getName());
							DiagProblemMarkerUtils.createMarker(diagnostic, message, "DIAGNOSTIC ICM editorClass");
						}
						else {
							//Validate the condition string
							CreateDiagnosticController.validateCondition(diagnostic.getSetCondition(), diagnostic );
						}
					}
					else if (conditionType == ConditionType.VALUE.getValue()) {
							// For value conditions the project model decides whether the variable
							// can carry a diagnostic, and a marker is created when it cannot.
							if(!DiagnosticUtils.canAttachDiagnostic(PlatformLogicPlugin.getProjectManager().getPasProject(diagnostic).getModel(), _selectedVariable))
							{
								// The marker goes on the diagnostic (022 keys markers by diagnostic).
								DiagProblemMarkerUtils.createMarker(diagnostic, "Diagnostic condition does not compile: Invalid variable selected",
										"DIAGNOSTIC ICM" + " editorClass");
							}
					}					
				}
				else{
					// In the connect path, having no variable always leaves a marker on the
					// diagnostic.
					DiagProblemMarkerUtils.createMarker(diagnostic, "Diagnostic condition does not compile: No variable selected",
							"DIAGNOSTIC ICM" + " editorClass");
				}
			}

			// Runs on both paths against the source diagnostic's set condition, including after a
			// copy was created.
			CreateDiagnosticController.validateCondition(diagnostic.getSetCondition(), diagnostic );
			// the interface model is saved with each connection above: the aspect is saved with
			// what they refer to (the connected diagnostic's variables, DID and instances, a copy's location)
			DiagPersistenceUtils.saveDiagnosticsAspect(diagnostic);
			// Sent last, after the aspect has been saved.
			CreateDiagnosticController.notifyDiagnosticModified();

			return true;
		} 

		return false;
	}


	/**
	 * Enables the given diagnostic within an undoable operation
	 * 
	 * @param diagItem
	 */
	private void enableDiagnostics(final DiagnosticItem diagItem) {

		// Runs the change as an operation on the editing domain of the diagnostic's own project.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getPasProject(diagItem).getTransactionalEditingDomain(), "Add Diagnostic") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				diagItem.setEnabled(true);
				return Status.OK_STATUS;
			}
		};

		try{
			operation.execute(null, null);
		}
		catch (ExecutionException exception) {
			ExceptionLogger.logException(exception);
			// Rethrown unchecked, so the failure reaches performFinish and the Finish handling.
			throw new RuntimeException(exception);
		}
	}


	/****************************************************************************************************
	 * Function to know whether the operation can be finished
	 ****************************************************************************************************/
	public boolean canFinish() {		
		// Only the page being shown is checked, which in this one-page wizard is the add page.
		if (getContainer().getCurrentPage().isPageComplete())
			return true;
		else 
			return false;
	}

	/****************************************************************************************************
	 * Function to save the DiagnosticID for the diagnostic
	 ****************************************************************************************************/
	private DiagnosticID saveDID(final DiagnosticItem diagnostic, final DiagnosticID source)
	{
		// The diagnostic receives the source object itself, while this new ID gets copies of its
		// kind, class and number parts.
		final DiagnosticID newDID = DiagnosticFactory.eINSTANCE.createDiagnosticID();

		// Uses the workspace editing domain, unlike enableDiagnostics, which uses the project's
		// domain.
		IUndoableOperation DIDOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "save DID") {			
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// A null source leaves the diagnostic's ID untouched and returns an ID with no
				// parts set.
				if(source != null){
					diagnostic.setDiagnosticID(source);
					newDID.setKindPart(source.getKindPart());
					newDID.setClassPart(source.getClassPart());
					newDID.setNumberPart(source.getNumberPart());
				}

				return Status.OK_STATUS;
			}
		};

		try {
			// A failure is only logged, so performFinish continues to enable and connect the
			// diagnostic.
			DIDOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		return newDID;
	}

}
