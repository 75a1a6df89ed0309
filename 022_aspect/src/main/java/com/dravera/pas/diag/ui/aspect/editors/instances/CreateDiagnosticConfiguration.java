package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diag.ui.aspect.handlers.PSRInterProjectPasteResolver;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.aspect.util.SetPriorityOperation;
import com.dravera.pas.diag.ui.aspect.util.SetRemedyRespOperation;
import com.dravera.pas.diag.ui.aspect.util.SetRemedyScopeOperation;
import com.dravera.pas.diag.ui.aspect.util.SetScopeOperation;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.LinkedHashMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class configures a new diagnostic instance corresponding to a diagnostic type.  
 * The System instance is not configured and it acts as a placeholder for the purposes of the diagnostics editor.
 * This class can be used for copy & paste.
 */
public class CreateDiagnosticConfiguration extends PASAbstractEMFOperation {

	private final DiagnosticItem _diagType;

	private final DiagnosticInformation _diagInfo;

	private final LocationInformation _locationInformation;

	private final String _newInstanceName;

	private DiagnosticInfoDeciderConfig _newConfiguredDiagnosticInstance;

	private boolean _restoreOperation = false;

	/**
	 * Constructor
	 * @param diagInfo
	 *            - The diagnostic to create from
	 * @param diagType
	 *            - The diagnostic type to attach to
	 * @param newInstanceName
	 *            - The new instance name
	 * @param locationInformation
	 *            - the location which should attach
	 */
	public CreateDiagnosticConfiguration(DiagnosticInformation diagInfo, DiagnosticItem diagType,
			String newInstanceName, LocationInformation locationInformation) {
		this(diagInfo, diagType, newInstanceName, locationInformation, false);
	}

	/**
	 * Constructor
	 * @param diagInfo
	 *            - The diagnostic to create from
	 * @param diagType
	 *            - The diagnostic type to attach to
	 * @param newInstanceName
	 *            - The new instance name
	 * @param locationInformation
	 *            - the location which should attach
	 * @param restoreOperation - specifies that the operation will be performed in the project restore procedure
	 */
	public CreateDiagnosticConfiguration(final DiagnosticInformation diagInfo, final DiagnosticItem diagType,
			final String newInstanceName, final LocationInformation locationInformation, final boolean restoreOperation) {
		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"Create diagnostic configuration");
		this._diagInfo = diagInfo;
		this._diagType = diagType;
		this._newInstanceName = newInstanceName;
		this._locationInformation = locationInformation;
		this._restoreOperation = restoreOperation;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @param monitor
	 *            The progress monitor
	 * @param info
	 * @return The status
	 * @throws ExecutionException
	 * @see com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation#doExecute
	 *      (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 * @generated NOT
	 */
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		this._newConfiguredDiagnosticInstance = DiagnosticFactory.eINSTANCE
				.createDiagnosticInfoDeciderConfig();
		DiagnosticInformation newDiagInformation = DiagnosticFactory.eINSTANCE.createDiagnosticInformation();
		
		newDiagInformation.setShortText(this._diagInfo.getShortText());
		PSRListItem priority = (PSRListItem) EcoreUtil.copy(_diagInfo.getPriority());
		PSRListItem scope = (PSRListItem) EcoreUtil.copy(_diagInfo.getScope());
		try {
			//use operations for copying remedy/priority/scope
			SetScopeOperation setScopeOper = new SetScopeOperation(scope, newDiagInformation);
			setScopeOper.execute(null, null);
			
			SetPriorityOperation setPriorOper = new SetPriorityOperation(priority, newDiagInformation);
			setPriorOper.execute(null, null);
		} catch (ExecutionException ex) {
			ex.printStackTrace();
			ExceptionLogger.logException(ex);
		}
				
		newDiagInformation.setId(this._newInstanceName);
		newDiagInformation.setSuppressionTime(this._diagInfo.getSuppressionTime()); //specific suppression times can be set
		newDiagInformation.setComment(this._diagInfo.getComment());
		this._newConfiguredDiagnosticInstance.setId(this._newInstanceName);

		// related instance shall be empty
		LocationInformation locInfo = DiagnosticFactory.eINSTANCE.createLocationInformation();
		if(_locationInformation != null){
			// location information is set here
			locInfo.setLocationInformationType(_locationInformation.getLocationInformationType());
			locInfo.setDevice(_locationInformation.getDevice());
			locInfo.setEquipmentID(_locationInformation.getEquipmentID());
			locInfo.setLocationDescription(_locationInformation.getLocationDescription());
			locInfo.setPhysicalLocation(_locationInformation.getPhysicalLocation());
			locInfo.setSecondaryVar(_locationInformation.getSecondaryVar());
			locInfo.setMappedVar(_locationInformation.getMappedVar());
		} 
		try {
			SetLocationOperation setLocationOper = new SetLocationOperation(newDiagInformation, locInfo);
			setLocationOper.execute(null, null);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
			throw new RuntimeException(e1);
		}

		RemedyList instanceRemedyList = DiagnosticFactory.eINSTANCE.createRemedyList();
		EList<Remedy> sourceRemedies = this._diagInfo.getRemedyList().getRemedies();
		// set previous remedy list here
		newDiagInformation.setRemedyList(instanceRemedyList);
		PSRInterProjectPasteResolver projectPasteResolver = new PSRInterProjectPasteResolver();
		Project project = newDiagInformation.getProject();
		for (Remedy sourceRemedy  : sourceRemedies) {
			Remedy newRemedy = DiagnosticFactory.eINSTANCE.createRemedy();
			newRemedy.setText(sourceRemedy.getText());
			try {
				SaveUtils.SetRemedyLocationOperation setLocationOper = new SaveUtils.SetRemedyLocationOperation(newRemedy, sourceRemedy.getLocation(), this._restoreOperation);
				setLocationOper.execute(null, null);
			} catch (ExecutionException e1) {
				ExceptionLogger.logException(e1);
			}

			try {
				//use operations for copying remedy/priority/scope
				PSRListItem resp = sourceRemedy.getResponsibility();
				projectPasteResolver.processScopeOrResponsibility(new LinkedHashMap<>(), resp, PSRTableContentProvider.PSRType.RESPONSIBILITY, project);
		    	for (PSRListItem r: PSRModelObjectRetriever.getInstance().getPSRList(PSRTableContentProvider.PSRType.RESPONSIBILITY, project)) {
		    		if (resp.getName().equals(r.getName())) {
		    			resp = r;
		    			break;
		    		}
		    	}
				SetRemedyRespOperation setRemedyRespOper = new SetRemedyRespOperation(resp, newRemedy);
				setRemedyRespOper.execute(null, null);
				
				PSRListItem respScope = sourceRemedy.getScope();
				projectPasteResolver.processScopeOrResponsibility(new LinkedHashMap<>(), respScope, PSRTableContentProvider.PSRType.SCOPE, project);
		    	for (PSRListItem s: PSRModelObjectRetriever.getInstance().getPSRList(PSRTableContentProvider.PSRType.SCOPE, project)) {
		    		if (respScope.getName().equals(s.getName())) {
		    			respScope = s;
		    			break;
		    		}
		    	}
				SetRemedyScopeOperation setRemedyScopeOper = new SetRemedyScopeOperation(respScope, newRemedy);
				setRemedyScopeOper.execute(null, null);
			} catch (ExecutionException ex) {
				ex.printStackTrace();
				ExceptionLogger.logException(ex);
			}
			
			instanceRemedyList.getRemedies().add(newRemedy);
		}

		this._newConfiguredDiagnosticInstance.setDiagnosticInformation(newDiagInformation);
		this._diagType.getDiagnosticInfoDeciderConfigs().add(this._newConfiguredDiagnosticInstance);

		DiagPersistenceUtils.saveDiagnosticsAspect(this._diagType);
				
		return Status.OK_STATUS;
	}

	/**
	 * Get the newly created configured diagnostic
	 * 
	 * @return the newly created configured diagnostic instance
	 */
	public DiagnosticInfoDeciderConfig getNewlyCreatedInstance() {
		return this._newConfiguredDiagnosticInstance;
	}

	/**
	 * This class is used to set the location information on the {@link DiagnosticInformation} object
	 */
	class SetLocationOperation extends PASAbstractEMFOperation {

		private final LocationInformation _locInfo;

		private final DiagnosticInformation _diagInformation;

		public SetLocationOperation(DiagnosticInformation diagInformation, LocationInformation locInfo) {
			super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set location");
			this._diagInformation = diagInformation;
			this._locInfo = locInfo;
		}

		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			this._diagInformation.setLocationInformation(this._locInfo);
			return Status.OK_STATUS;
		}

	}
}
