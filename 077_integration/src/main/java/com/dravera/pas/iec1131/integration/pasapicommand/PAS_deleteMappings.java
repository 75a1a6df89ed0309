/*
 * Deletes interaspect connections named by variable paths sent with the request. startCommand
 * picks one of two modes. In the first, paired lists give the two ends of an ordinary connection
 * at each index; in the second, three agree lists give the standard, safe and output-side ends of
 * an agree connection. getImVariable resolves each path to an IMAbstractVariable, and connections
 * of the active project whose interface names match are collected. All of them are removed through
 * one removeConnectionWithExecute call. A FALSE reply means no connection matched, and any
 * exception is returned as the message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.ConnectionHolder;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.namespaceConverter.NamespaceConverterManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.NameSpaceFormatter;
import com.dravera.pas.platform.interaspect.mapping.project.tree.Ecore2EngModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The Class PAS_deleteMappings provides a very basic implementation to delete mappings
 */
public class PAS_deleteMappings extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteConnection";
	}

	@Override
	public Map<String, Object> startCommand() {


		Activator.getLogger().debug("Start PAS_deleteMappings :: startCommand () method."); 

		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {
			
			// The mode is chosen by how many parameters arrived, not by which keys are present:
			// three or more entries select the agree lists.
			if(getParamData().size() > 2){
				List<String> standardMappingList = (List<String>) getParamData().get("FirstAgreeList");
				List<String>safeMappingList = (List<String>) getParamData().get("SecondAgreeList");
				List<String>iopointMappingList = (List<String>) getParamData().get("ThirdAgreeList");
				// The three lists are read in parallel by index, so each must be at least as long
				// as FirstAgreeList.
				boolean result = deleteMappings(standardMappingList, safeMappingList,iopointMappingList);
				if(result){
					methodResult.put("MethodResult", Boolean.TRUE);
					methodResult.put("MethodMessage", "Performed agree deletion"); 
				}else{
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Could not perform agree deletion"); 
				}
			}else{
			List<String> lhsMappingList = (List<String>) getParamData().get("FirstMappingList");
			List<String>rhsMappingList = (List<String>) getParamData().get("SecondMappingList");
			// FirstMappingList and SecondMappingList are likewise paired by index.
			boolean result = deleteMappings(lhsMappingList,rhsMappingList);
			if(result){
				methodResult.put("MethodResult", Boolean.TRUE);
				methodResult.put("MethodMessage", "Performed deletion"); 
			}else{
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Could not perform deletion"); 
			}
			}

		} catch (Exception e) {

			//catch all exceptions and pass them to the Client
			ExceptionLogger.logException(e);
			// The exception is also passed to the debug logger along with the message before being
			// sent back.
			Activator.getLogger().debug("PAS_deleteMappings failed:: startCommand () method. "+e.getMessage(),  e); 

			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}

		return methodResult;
	}

	/**
	 * Delete mappings.
	 *
	 * @param lhsElems the lhs elems
	 * @param rhsElems the rhs elems
	 * @return true, if deletion is successful
	 */
	private boolean deleteMappings(List<String> lhsElems,
			List<String> rhsElems) {
		Project project = PlatformLogicPlugin.getProjectManager()
				.getActiveProject();
		List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();

		IAMServicesController controller= IAMServicesControllerImpl.getInstance(project);

		// In this mode only the connections kept by filterConnections are candidates for deletion.
		List<IACConnection> connections = controller.getAllConnections();
		
		connections = IAMServicesControllerHelper.filterConnections(connections);

		// Every requested pair is compared with every candidate connection. rhsElems is read at
		// the same index, so a shorter right-hand list throws, and the catch in startCommand
		// reports it.
		for (int i = 0; i < lhsElems.size(); i++) {	
			IMAbstractVariable left = getImVariable(lhsElems.get(i).toString());
			IMAbstractVariable right = getImVariable(rhsElems.get(i).toString());
			for (int j = 0; j < connections.size(); j++) {
				IMInterface leftCon = connections.get(j).getIMInterfaceOne();
				IMInterface rightCon = connections.get(j).getIMInterfaceTwo();
				// Matching ignores direction, so a pair A,B selects a connection stored as A–B or
				// as B–A.
				if(selectedEitherWay(left, right, leftCon, rightCon))
					selectedNodes.add((PBaseObject) connections.get(j));
			}
		}
		
		// With no match nothing is removed and false is returned, which startCommand reports as a
		// failed deletion.
		if(selectedNodes.isEmpty()) return false;
		StructuredSelection selection = new StructuredSelection(selectedNodes);

		// Each selected connection is wrapped in a ConnectionHolder with a null second argument,
		// and all of them are removed in a single call.
		List<ConnectionHolder> holder = new ArrayList<ConnectionHolder>();
		for (Object sel : selection.toList()) {
			Assert.isTrue(sel instanceof IACConnection);
			holder.add(new ConnectionHolder((IACConnection) sel, null));
		}
		controller.removeConnectionWithExecute(holder);
		return true;
	}

	/**
	 * Checks if mapping selected either way.
	 *
	 * @param left the left
	 * @param right the right
	 * @param leftCon the left con
	 * @param rightCon the right con
	 * @return true, if is selected either way
	 */
	private boolean selectedEitherWay(IMAbstractVariable left,IMAbstractVariable right,IMInterface leftCon,IMInterface rightCon){
		// A path that getImVariable could not resolve arrives as null and stops here with an
		// Eclipse assertion exception, which startCommand's catch turns into a failure reply.
		Assert.isNotNull(left);
		Assert.isNotNull(right);
		Assert.isNotNull(leftCon);
		Assert.isNotNull(rightCon);
		
		// Only the interface names of the two variables and the two connection ends are compared.
		if((left.getInterfaceName().equals(leftCon.getInterfaceName()) && right.getInterfaceName().equals(rightCon.getInterfaceName()))||(left.getInterfaceName().equals(rightCon.getInterfaceName()) && 
														     right.getInterfaceName().equals(leftCon.getInterfaceName()))){
			
			return true;
		}
		return false;
	}
	
	/**
	 * Delete agree mappings.
	 *
	 * @param unsafeElems the standard elems
	 * @param safeElems the safe elems
	 * @param iopointElems the io point elems
	 * @return true, if deletion is successful
	 */
	private boolean deleteMappings(List<String> unsafeElems,
			List<String> safeElems,List<String> iopointElems) {
		Project project = PlatformLogicPlugin.getProjectManager()
				.getActiveProject();
		List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();

		IAMServicesController controller= IAMServicesControllerImpl.getInstance(project);

		// Agree connections are taken unfiltered, unlike those in the paired mode.
		List<IACAgreeConnection> connections = controller.getAllAgreeConnections();
		
		for (int i = 0; i < unsafeElems.size(); i++) {	
			IMAbstractVariable unsafe = getImVariable(unsafeElems.get(i).toString());
			IMAbstractVariable safe = getImVariable(safeElems.get(i).toString());
			IMAbstractVariable iopoint = getImVariable(iopointElems.get(i).toString());
			for (int j = 0; j < connections.size(); j++) {
				// Here order matters: the standard, safe and output-side names must each match the
				// same role in the connection.
				if(unsafe.getInterfaceName().equals(connections.get(j).getStandard().getInterfaceName()) && 
				   safe.getInterfaceName().equals(connections.get(j).getSafe().getInterfaceName()) && 
				   iopoint.getInterfaceName().equals(connections.get(j).getFsOutputSide().getInterfaceName()))
					selectedNodes.add((PBaseObject) connections.get(j));
			}
		}
		
		if(selectedNodes.isEmpty()) return false;
		StructuredSelection selection = new StructuredSelection(selectedNodes);

		List<ConnectionHolder> holder = new ArrayList<ConnectionHolder>();
		for (Object sel : selection.toList()) {
			// Agree connections must also be IACConnection instances to be wrapped for the removal
			// call.
			Assert.isTrue(sel instanceof IACConnection);
			holder.add(new ConnectionHolder((IACConnection) sel, null));
		}
		controller.removeConnectionWithExecute(holder);
		return true;
	}
	
	/**
	 * Gets the interaspect manager IMAbstract variable object.
	 *
	 * @param variableDetail the variable detail
	 * @return the im variable
	 */
	private IMAbstractVariable getImVariable(String variableDetail) {
		IMAbstractVariable foundVar = null;
		Ecore2EngModel xmlUtils = new Ecore2EngModel();
		// Formats are tried in this order, so a "prj::" path is never tested for the other
		// markers.
		if (variableDetail.startsWith("prj::")) {
			// addRTPToPouName rewrites the project path before the namespace lookup.
			foundVar = getImVarFromNamespace(NameSpaceFormatter
					.addRTPToPouName(variableDetail));
			
		} else if (variableDetail.contains(".EthernetIP")) {
			// Paths containing ".EthernetIP" are resolved by the namespace converter instead of
			// the model search.
			NamespaceConverterManager manager = new NamespaceConverterManager();
			foundVar = manager.convertNamespaceString(variableDetail);
		} else if (isIO(variableDetail)) {
			foundVar = (IMAbstractVariable) xmlUtils
					.findIOPointInterface(variableDetail);
		} else {
			// its a plugin variable
			foundVar = (IMAbstractVariable) xmlUtils
					.findVariableInterface(parseVariable(variableDetail));
		}
		return foundVar;
	}

	
	/**
	 * This Method parse the given variable path
	 *
	 * @param fullvariablePath
	 *            (ex: Plugins.SSS_1.Instance_1.Declare_Var)
	 * @return Declare_Var
	 */
	protected String parseVariable(final String fullvariablePath) {
		String parsedVariable = null;

		final StringTokenizer variableParse = new StringTokenizer(
				fullvariablePath, ".");
		// The token count selects the form: "Plugins.SSS_1.Instance_1.Declare_Var" has four tokens
		// and gives "Declare_Var", while "a.b.c.d.e.f" has six and gives "e.f". Any other count
		// returns null. StringTokenizer skips empty tokens, so "a..b" counts as two.
		final int count = variableParse.countTokens();
		if (count == 4) { // plugin
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			parsedVariable = variableParse.nextToken();
		}else if (count == 6) { // plugin instance
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			parsedVariable = variableParse.nextToken()+"."+variableParse.nextToken();
		}
		return parsedVariable;
	}

	
	/**
	 * Determine if the path provided is to an IO point or recognition module IO
	 * rather then a programming model variable
	 */
	private boolean isIO(String mappingElement) {
		// A path counts as IO when it contains any of the four markers anywhere in the string.
		if ((mappingElement.indexOf(".consumption:") != -1)
				|| (mappingElement.indexOf(".production:") != -1)
				|| (mappingElement.indexOf(":bitmodule:") != -1)
				|| (mappingElement.indexOf(":bytemodule:") != -1)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Both inspect and stop return null for this command.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
