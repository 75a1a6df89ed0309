/*
 * Renames a model object through PMultiRenameCommand, run on the transactional editing domain of
 * the object's project. Unlike the other commands, this one extends BasePASAPICommand directly and
 * takes the object itself as a parameter. Every outcome is reported in the map: missing
 * parameters, an ExecutionException from the rename, and any runtime exception each give
 * MethodResult false with a message.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import java.util.HashSet;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.pmulti.logic.refactoring.PMultiRenameCommand;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;

public class PAS_renameMulti extends BasePASAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.renameMultiObject";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data){
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String errorMsg = "";
		boolean success = true;
		String newName = "";
		PObject obj = null;
		try{
			// Both parameters are checked for null before they are cast; a PObject value of the
			// wrong type still fails the cast and is caught by the outer RuntimeException handler.
			if(getParamData().get("newName") == null ||getParamData().get("PObject") == null ){
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Null Parameter");
				return methodResult;
			} else {
				newName = (String) getParamData().get("newName");
				obj = (PObject) getParamData().get("PObject");
			}
			try{

		        PMultiRenameCommand inputIntfCmd = new PMultiRenameCommand(
		        		MultiModelUtils.getTransactionalEditingDomain(obj.getProject()),
		        				obj, newName, new HashSet<Page>());
		        inputIntfCmd.execute(null, null);
			}catch(ExecutionException e){
				success = false;
				errorMsg = e.getMessage();
			}
			
			methodResult.put("MethodResult", success);
			// On success MethodMessage holds the empty string rather than being absent.
			methodResult.put("MethodMessage", errorMsg);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
			
		}
		return methodResult;
	}
	
}
