package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.logic.protection.CertifyProtectionController;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.protection.ReadProtectionController;
import com.dravera.pas.iec1131.logic.protection.WriteProtectionController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Map;

/**
 * An abstract command that is inherited by the PAS
 * POU protection commands. This class is responsible
 * for setting the protection level of a POU.<br>
 * <br>
 * This implementation sets the POU protection level,
 * calling the respective 'ProtectionController' classes. 
 */
public abstract class PAS_POUProtection extends BasePASAPICommand {
	
	/** Identifies a parameter was not provided.*/
	protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";
	
	/** Identifies the POU specified was not found in the PAS project. */
	protected static String POU_DOES_NOT_EXIST = "The POU does not exist";
	
	/** Stores the name of the entity certifying the protection of the POU. */
	protected String _certifiedBy = "";
	
	/** Stores the name of the company certifying the protection of the POU. */
	protected String _company = ""; //$NON-NLS-1$
	
	/** Stores the name of the authority verifying the protection of the POU. */
	protected String _authority = "";
	
	/** Stores the certification number. */
	protected String _number = ""; //$NON-NLS-1$
	
	/** Stores the operation justification information. */
	protected String _justification = "";
	
	/** Stores any error messages invoking of this command. */
	protected String _errorMsg = "";
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		//Call the parent's initialise() method.
		return super.initialise(paramData, mgr);
	}

	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}	
	
	/**
	* Performs the set protection operation on the POU.
	* Appropriate checks are made within the protection controller
	* classes to check that the protection can be applied.
	* 
	* @param pou the POU program block
	* @param status the protection status that we wish to set the POU to
	*  
	* @return True, if the protection information was modified successfully.
	*/
	protected boolean setPouProtection(Program pou, int status) {
		try {		
			// convert the status to the appropriate enum representation
			ProtectionStatus protectionStatus = ProtectionStatus.get(status);
			Object controller = null;
			
			// pick the controller for the requested protection level
			Project project = pou.getProject();
			switch (protectionStatus) {	
				case READ:
					{
					//POU is read protected
					controller = new ReadProtectionController(pou, project, protectionStatus);
					}
					break;
				case WRITE:
					{
					//POU is write protected
					controller = new WriteProtectionController(pou, project, protectionStatus);
					}
					break;
				case READ_CERTIFY:
					{
					//POU is certified
					controller = new CertifyProtectionController(pou, project, protectionStatus);
					}
					break;
				default:
					break;
				}
			
			//Check to see if protection can continue
			POUProtectionRulesResult result = ((ACommonProtectionController)controller).canProtectionContinue();
			if(null == result || result.getType() == POUProtectionRulesResultType.NO_ERROR || result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT) {	
			
				//Set the certification information and protection information 
				((ACommonProtectionController)controller).setCertificationInformation(
						_authority, _certifiedBy, null, _number, _company, _justification);
				
				((ACommonProtectionController)controller).setProtectionInformation(_certifiedBy);
				
				//Finish is responsible for finally modifying the protection status of the POU
				((ACommonProtectionController)controller).finish();
				
				if (protectionStatus == pou.getPouProtectionProperty().getProtectionStatus())
					return true;
				else
					_errorMsg = "Protection status is incorrect";
			} else {	
				_errorMsg = ((ACommonProtectionController)controller).getDisplayErrorString(result);
			}			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			_errorMsg = e.getMessage();
			e.printStackTrace();
			Activator.getLogger().debug(_errorMsg);
		}
		return false;
	}
}
