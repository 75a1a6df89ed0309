/*
 * Validates the request parameters for a new process diagnostic, builds its set condition and
 * diagnostic ID, and passes them to a controller that creates the diagnostic in the active
 * project. startCommand drives all of it: getPou looks up the POU named in the parameters, and
 * getImVars turns the requested variable names into interface variables. The priority, scope and
 * condition inputs are then checked. A failed check gives a result of false with a message;
 * otherwise the diagnostic is built and created and the command is marked executed. inspectCommand
 * and stopCommand do nothing and return null.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticFactoryImpl;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Create a new diagnostic based on the parameters passed
 * 
 */
public class PAS_createDiagnostic extends BasePASAPICommand 
{
	/********************
	 *  Member Variables
	 ********************/
	EventLogServiceImpl _eventLogSubscribeService = null;

	/**
	 * Namespace string this command reports; the "offline" segment is part of the returned value.
	 */
	@Override
	public String getCommandNamespace() 
	{
		return "pas.server.api.offline.createDiagnostic";
	}

	/**
	 * Create a new diagnostic
	 * 
	 * @return the result of the method invocation
	 */
	@SuppressWarnings("restriction")
	@Override
	public Map<String, Object> startCommand() 
	{
		Activator.getLogger().debug("Start PAS_createDiagnostic :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		/*
		 * Validate the input
		 */
		String failureReason = "";
		// Every failing check below clears this flag and overwrites failureReason, so only the
		// message from the last failed check is returned.
		boolean validDiagnostic = true;
		boolean isBool = false;
		BigDecimal conditionValue = null;
		BigDecimal conditionRangeLow = null;
		BigDecimal conditionRangeHigh = null;
		BigDecimal conditionHysteresisHigh = null;
		BigDecimal conditionHysteresisLow = null;
		// Starts true, so for condition types 0 and 1 setHysteresisSetOrReset still receives true.
		boolean conditionHysteresisSet = true;
		String conditionValueOperator = null;
		String conditionRangeLowOperator = null;
		String conditionRangeHighOperator = null;
		
		//Get the pou associated to the active project
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		// The POU is looked up before validation, because getImVars needs its variables and the
		// create call later needs its link.
		IMInterface pou = getPou(project);
		
		//Retrieve any Vars
		ArrayList<IMAbstractVariable> usedIMVars = getImVars(project, pou);
		
		//Now the data retrieved, check it's valid
		String diagnosticName = (String) this.getParamData().get("DiagName");
		String comment = (String) this.getParamData().get("DiagComment");
		String messageText = (String) this.getParamData().get("DiagMessageText");
		
		// The parameter is unboxed straight from the map, so a missing key throws
		// NullPointerException instead of failing validation.
		int priorityNumber  = (Integer) this.getParamData().get("DiagPriority");
		// Valid priorities are 1 to 15 inclusive: 15 passes, while 0 or 16 fails.
		if(priorityNumber > 15 || priorityNumber < 1)
		{
			validDiagnostic = false;
			failureReason = "Priority value should be between 1 and 15";
		}
		
		// Valid scopes are 1 to 30 inclusive.
		int scopeNumber= (Integer) this.getParamData().get("DiagScopeNumber");
		if(scopeNumber < 1 || scopeNumber > 30 )
		{
			validDiagnostic = false;
			failureReason = "Scope value should be between 1 and 30";
		}
		
		// Only 0 (value), 1 (range) and 2 (hysteresis) are accepted, and each selects one of the
		// blocks below. An out-of-range type runs none of them.
		int conditionType = (Integer) this.getParamData().get("DiagConditionType");
		if(conditionType >2 || conditionType < 0)
		{
			validDiagnostic = false;
			failureReason = "Condition needs to be 0 (for value), 1 (for Range) or 2 (for Hysteresis)";
		}
		
		if(conditionType == 0)//Value
		{
			conditionValueOperator = formatOperator((String) this.getParamData().get("DiagValOperator"));
			
			String value = (String) this.getParamData().get("DiagConditionValue");
			// A condition value that is not numeric makes the BigDecimal constructor throw
			// NumberFormatException, which escapes this method.
			conditionValue = new BigDecimal(value);
			// A value condition needs at least one resolved variable, and only the first one in
			// the list decides whether the condition is boolean.
			if(usedIMVars.size() >0)
			{
				if(usedIMVars.get(0) instanceof IMAbstractVariable)
				{
					if(usedIMVars.get(0).getDatatype() instanceof IfaceDataTypeBool)
					{
						isBool = true;
					}
				}
				// For a boolean variable the operator is not checked at all. For any other type it
				// must be one of the six comparison operators, compared ignoring case.
				if(!isBool)
				{
					if(	!conditionValueOperator.equalsIgnoreCase(">")  &&
						!conditionValueOperator.equalsIgnoreCase("<")  &&
						!conditionValueOperator.equalsIgnoreCase("<=") &&
						!conditionValueOperator.equalsIgnoreCase(">=") &&
						!conditionValueOperator.equalsIgnoreCase("=") &&
						!conditionValueOperator.equalsIgnoreCase("!="))
					{
						validDiagnostic = false;
						failureReason = "Condition value operator can be either >,<, <=, >=, = or !=";
					}
				}
			}
			else
			{
				validDiagnostic = false;
				failureReason = "Failed to find variable";		
			}
				
		}
		if(conditionType == 1)//Range
		{
			conditionRangeLowOperator = formatOperator((String) this.getParamData().get("DiagConditionRangeLowOperator"));
			// After formatting, the low bound must use > or >=. A value such as "|>=|" becomes
			// ">=" and passes.
			if(!(conditionRangeLowOperator.equalsIgnoreCase(">"))&& !(conditionRangeLowOperator.equalsIgnoreCase(">=")))
			{
				validDiagnostic = false;
				failureReason = "Condition range low operator can be either > or >=";
			}
			String rLValue = (String) this.getParamData().get("DiagConditionRangeLow");
			conditionRangeLow = new BigDecimal(rLValue);

			conditionRangeHighOperator = formatOperator((String) this.getParamData().get("DiagConditionHighOperator"));
			if(!(conditionRangeHighOperator.equalsIgnoreCase("<"))&& !(conditionRangeHighOperator.equalsIgnoreCase("<=")))
			{
				validDiagnostic = false;
				failureReason = "Condition range high operator can be either < or <=";
			}
			String rHValue = (String) this.getParamData().get("DiagConditionRangeHigh");
			conditionRangeHigh = new BigDecimal(rHValue);
			
			// The low bound must be strictly below the high bound. For example, low 5 and high 5
			// fail, while low 4 and high 5 pass.
			if(conditionRangeLow.compareTo(conditionRangeHigh)>=0)
			{
				validDiagnostic = false;
				failureReason = "Low range value is greater than or equal to hight range value";
			}
		}
		if(conditionType == 2)//Hysteresis
		{
			int hysteresisSet  = (Integer) this.getParamData().get("DiagConditionHysteresisSet");
	
			// Here a value of 1 selects a set hysteresis and any other value a reset. Both
			// branches read the same two bounds.
			if(hysteresisSet == 1)
			{
				conditionHysteresisSet = true;
				String hHValue = (String) this.getParamData().get("DiagConditionHysteresisHigh");
				conditionHysteresisHigh = new BigDecimal(hHValue);
				
				String hLValue = (String) this.getParamData().get("DiagConditionHysteresisLow");
				conditionHysteresisLow = new BigDecimal(hLValue);
				
				
				// For a set hysteresis the check fails when low is less than or equal to high.
				// With low 10 and high 20, 10 compared with 20 is at most 0, so the input is
				// rejected.
				if(conditionHysteresisLow.compareTo(conditionHysteresisHigh)<=0)
				{
					validDiagnostic = false;
					failureReason = "Low value is greater than high value";
				}
				//To do: check for isbool. if true then no greater than or less than
				
			}
			else
			{
				conditionHysteresisSet = false;
				
				String hHValue = (String) this.getParamData().get("DiagConditionHysteresisHigh");
				conditionHysteresisHigh = new BigDecimal(hHValue);
				
				String hLValue = (String) this.getParamData().get("DiagConditionHysteresisLow");
				conditionHysteresisLow = new BigDecimal(hLValue);
			
				// For a reset hysteresis the high bound must be strictly greater than the low
				// bound. With high 20 and low 10 the input passes.
				if(conditionHysteresisHigh.compareTo(conditionHysteresisLow)<=0)
				{
					validDiagnostic = false;
					failureReason = "high value is less than low value";
				}
				//To do: check for isbool. if true then no greater than or less than
			}
		}
		
		if(!validDiagnostic)
		{
			methodResult.put("MethodResult", Boolean.FALSE);   
			methodResult.put("MethodMessage", failureReason);
		}
		else
		{
			
			// The suppression time is read only after validation has passed, so a missing value
			// surfaces here as a NullPointerException.
			int suppressionTime = (Integer) this.getParamData().get("DiagSupressionTime");
			//Now create a diagnostic with the params passed
			CreateDiagnosticController createDiagController = new CreateDiagnosticController();
			Condition condition = DiagnosticFactoryImpl.eINSTANCE.createCondition();
			
			// Every condition field is set whatever the type. Fields the chosen type never filled
			// stay null; for example, a range condition gets a null value and value operator.
			condition.setConditionType(ConditionType.get(conditionType));
			if(isBool)
			{
				// The comparison uses compareTo, so "1" and "1.0" both map to boolean code 1, and
				// any other value maps to 2.
				if(conditionValue.compareTo(new BigDecimal(1))==0)
				{
					condition.setValueBoolean(1);
				}
				else
				{
					condition.setValueBoolean(2);
				}
			}			
			condition.setValueAnalOperator(conditionValueOperator);
			condition.setValueAnal(conditionValue);
			condition.setRangeHigh(conditionRangeHigh);
			condition.setRangeHighOperator(conditionRangeHighOperator);
			condition.setRangeLow(conditionRangeLow);
			condition.setRangeLowOperator(conditionRangeLowOperator);
			condition.setHsyteresisLow(conditionHysteresisLow);
			condition.setHysteresisHigh(conditionHysteresisHigh);
			condition.setHysteresisSetOrReset(conditionHysteresisSet);

			//Create the DID Based on the parametes passed.
			DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		    String didKindPart = (String) this.getParamData().get("DiagIdKind");
			// When no kind part is given, all three DID parts take default values. Otherwise the
			// kind is the first character of the given string, and the class and number parts are
			// used as passed.
			if(didKindPart==null || didKindPart.isEmpty())
			{
				//Default values
				did.setKindPart('C');
				did.setClassPart("1111");
				did.setNumberPart("1112");
			}
			else
			{
				did.setKindPart(didKindPart.charAt(0));
				did.setClassPart((String) this.getParamData().get("DiagIdClassPart"));
				did.setNumberPart((String) this.getParamData().get("DiagIdNumberPart"));
			}

			// Scope and priority are looked up in the active project by the numbers validated
			// above.
			PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, scopeNumber, project);
			PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, priorityNumber, project);
			
			
			// The used variable travels as the set condition's variable link; an interface model
			// variable gives it through the link providers.
			if (usedIMVars.size() > 0)
				condition.setVariableLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(null, usedIMVars.get(0)));
			// All parameters go to the controller in one builder chain. The POU's own link is used
			// as the logical address link, and the author is a fixed string.
			createDiagController.createDiagnostic(CreateDiagnosticParameter.create()
					.setDiagnosticName(diagnosticName)
					.setDid(did)
					.setComment(comment)
					.setMessageText(messageText)
					.setPriority(priority)
					.setScope(scope)
					.setSetCondition(condition)
					.setPou(pou)
					.setSuppressionTime(suppressionTime)
					.setLogicalAddressLink(pou.getLink())
					.setAuthor("PASSERVER TEST"));

			
			// Set to true directly, so the success result is the one this method returns once the
			// create call comes back.
			boolean started = true;
			// Set up a response mechanism
			if (started)
			{
				methodResult.put("MethodResult", Boolean.TRUE);   
				methodResult.put("MethodMessage", "Created process diagnostic");
			}
			else
			{
				methodResult.put("MethodResult", Boolean.FALSE);   
				methodResult.put("MethodMessage",  "Failed to create process diagnostic");
			}
 
			// Only the valid path marks the command executed; a validation failure leaves that
			// state unchanged.
			setCommandExecuted(true);
		}
		
		Activator.getLogger().debug("End PAS_createDiagnostic :: startCommand () method.");
		return methodResult;
	}
	/**
	 * Replace '|' characters in the operator and trim surrounding whitespace
	 * @param operator
	 * @return
	 */
	private String formatOperator(String operator)
	{
		// For example, "| <= |" becomes "  <=  " and then "<=". A null operator throws
		// NullPointerException here.
		String formattedOperator = operator.replace('|', ' ');
		formattedOperator = formattedOperator.trim();
		return formattedOperator;
	}
	/**
	 * Get the IMInterface object from the project matching the name passed
	 * @param project
	 * @return
	 */
	private IMInterface getPou(Project project)
	{
		//Get the POU
		String POUName = (String) this.getParamData().get("DiagPOUName");
		// The POU is fetched through the IEC 1131 data service registered under its interface
		// name, matched by the name given in the parameters.
		IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		return service.getPOUFromProjectUsingName(project, POUName);
	}
	/**
	 * Get any IMAbstractVariables based on the names given 
	 * @param project
	 * @param pou
	 * @return
	 */
	private ArrayList<IMAbstractVariable> getImVars(Project project, IMInterface pou)
	{
		IMAbstractVariable foundVar = null;
		//Get the variables used
		ArrayList<IMAbstractVariable> usedIMVars = new ArrayList<IMAbstractVariable>();
		
		@SuppressWarnings("unchecked")
		ArrayList<String> usedVariables = (ArrayList<String>)this.getParamData().get("DiagUsedVariables");
		ICMUtilities icm = ICMUtilities.getInstance(project);
		List<IMAbstractVariable> pouVars = icm.get1131VarFromIMforPOU(pou);
		// Names keep their request order in the result, so index 0 is the first variable that
		// resolved, which drives the boolean check in startCommand.
		for(String currentVar : usedVariables)
		{
			// Names starting with "prj::" are resolved by namespace lookup instead of from the
			// POU's variables. A name that is not found is skipped without any error.
			if(currentVar.startsWith("prj::"))
			{
				foundVar = getImVarFromNamespace(currentVar);
				if(foundVar != null)
				{
					usedIMVars.add(foundVar);
				}
				continue;
			}
			for(IMAbstractVariable aVar : pouVars)
			{
				// A name is compared with each POU variable's name after it has been stripped from
				// its interface name. Every variable that matches is added, so one name can add
				// more than one variable.
				if(currentVar.contentEquals(ICMUtilities.stripVarNameFromInterfaceName(aVar)))
				{
					usedIMVars.add(aVar);
				}
			}
		}
		// The list can be empty when no name resolves. Only a value condition rejects that case.
		return usedIMVars;
	}
	
	/**
	 * There is nothing to inspect for this command, so it returns null instead of a result map.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) 
	{
		//do nothing
		return null;
	}

	/**
	 * There is nothing to stop for this command, so it returns null as well.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) 
	{
		//do nothing
		return null;
	}

}
