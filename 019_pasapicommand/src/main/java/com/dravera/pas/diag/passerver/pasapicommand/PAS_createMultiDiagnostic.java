package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRNameChanger;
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
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This server command class is for creating a diagnostics for PAS PROJECTS..
 */
public class PAS_createMultiDiagnostic extends BasePASAPICommand
{

    EventLogServiceImpl _eventLogSubscribeService = null;

    /**
     * This method returns the namespace of this server command. e.g. this.is.valid.namespace
     */
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.createMultiDiagnostic";
    }

    /**
     * This method starts a new server command. Afterwards the node will select this controller as the controller which is responsible to
     * handle the received calls from the physical controller. The namespace of these calls is defined in the configuration of such a
     * physical controller. If it is a long running command this method should start a separate job to do the necessary actions in the
     * background and return immediately. Parameter The parameter data of a server command can be used to choose a specified instance to
     * start.
     */
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_createDiagnostic :: startCommand () method.");
        final Map<String, Object> methodResult = new HashMap<String, Object>();

        // Each failed check overwrites this, so only the message of the last failing check is
        // returned.
        String failureReason = "";
        // Default to validation being successful
        boolean validDiagnostic = true;

        BigDecimal conditionValue = null;
        BigDecimal conditionRangeLow = null;
        BigDecimal conditionRangeHigh = null;
        BigDecimal conditionHysteresisHigh = null;
        BigDecimal conditionHysteresisLow = null;
        String conditionValueOperator = null;
        String conditionRangeLowOperator = null;
        String conditionRangeHighOperator = null;
        final IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
        final Project project = pManager.getActiveProject();
        // The runtime type of this variable decides both which page is looked up and which object
        // serves as the POU further down.
        IMAbstractVariable usedVariable = (IMAbstractVariable) this.getParamData().get("DiagMultiBlockInterfaceInstance");

        Page page = getMultiPage(project, usedVariable);

        @SuppressWarnings("unused")
        final ICMUtilities util = ICMUtilities.getInstance(project);

        // Required parameters
        final String diagnosticName = (String) this.getParamData().get("DiagName");
        final String path = (String) this.getParamData().get("path");
        final String comment = (String) this.getParamData().get("DiagComment");
        final String messageText = (String) this.getParamData().get("DiagMessageText");

        // Same 1 to 15 priority range as the separate priority command. A missing or non-Integer
        // value throws during unboxing.
        final int priorityNumber = (Integer) this.getParamData().get("DiagPriority");
        if (priorityNumber > 15 || priorityNumber < 1)
        {
            validDiagnostic = false;
            failureReason = "Priority value should be between 1 and 15";
        }

        final String priorityName = (String) this.getParamData().get("DiagPriorityName");

        // The scope number is not range-checked here, unlike the separate scope command.
        final int scopeNumber = (Integer) this.getParamData().get("DiagScopeNumber");

        final String scopeName = (String) this.getParamData().get("DiagScope");

        // add other diagnostic parameter based on condition type

        final int conditionType = (Integer) this.getParamData().get("DiagConditionType");

        // Only 0 (value), 1 (range) and 2 (hysteresis) are valid. An out-of-range type still lets
        // every later block be skipped.
        if (conditionType > 2 || conditionType < 0)
        {
            validDiagnostic = false;
            failureReason = "Condition needs to be 0 (for value), 1 (for Range) or 2 (for Hysteresis)";
        }

        // The value operator is not validated. A null or non-numeric value string throws from
        // BigDecimal and escapes instead of becoming MethodResult false.
        if (conditionType == 0)
        {
            // Value condition type
            conditionValueOperator = formatOperator((String) this.getParamData().get("DiagValOperator"));
            final String value = (String) this.getParamData().get("DiagConditionValue");
            conditionValue = new BigDecimal(value);

        }

        if (conditionType == 1)
        {
            // Range condition
            conditionRangeLowOperator = formatOperator((String) this.getParamData().get("DiagConditionRangeLowOperator"));
            // formatOperator throws on a null operator, so both range operators must be supplied
            // for type 1.
            if (!conditionRangeLowOperator.equalsIgnoreCase(">") && !conditionRangeLowOperator.equalsIgnoreCase(">="))
            {
                validDiagnostic = false;
                failureReason = "Condition range low operator can be either > or >=";
            }
            String value = (String) this.getParamData().get("DiagConditionRangeLow");
            conditionRangeLow = new BigDecimal(value);

            conditionRangeHighOperator = formatOperator((String) this.getParamData().get("DiagConditionHighOperator"));
            if (!conditionRangeHighOperator.equalsIgnoreCase("<") && !conditionRangeHighOperator.equalsIgnoreCase("<="))
            {
                validDiagnostic = false;
                failureReason = "Condition range high operator can be either < or <=";
            }
            value = (String) this.getParamData().get("DiagConditionRangeHigh");
            conditionRangeHigh = new BigDecimal(value);

            // Low must be strictly below high: 5 and 5 is rejected, 4 and 5 is accepted. compareTo
            // ignores scale, so "5.0" equals "5".
            if (conditionRangeLow.compareTo(conditionRangeHigh) >= 0)
            {
                validDiagnostic = false;
                failureReason = "Low range value is greater than or equal to hight range value";
            }

        }

        if (conditionType == 2)
        {
            // Hysteresis condition
            String value = (String) this.getParamData().get("DiagConditionHysteresisHigh");
            conditionHysteresisHigh = new BigDecimal(value);
            value = (String) this.getParamData().get("DiagConditionHysteresisLow");
            conditionHysteresisLow = new BigDecimal(value);

            if (conditionHysteresisLow.compareTo(conditionHysteresisHigh) >= 0)
            {
                // Low hysteresis value greater than or equal to high hysteresis value
                validDiagnostic = false;
                failureReason = "Low range value is greater than or equal to hight range value";
            }
        }

        // Parameters recieved, proceed with diagnostic creation if valid diagnostic
        if (!validDiagnostic)
        {
            // Parameters received but failed validation
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", failureReason);
        }
        else
        {
            // If we have received all the parameters required for this condition type, create the diagnostic
            // Populate the parameters
            final int suppressionTime = (Integer) this.getParamData().get("DiagSupressionTime");

            // Create our controller object which will do the heavy lifting of creating the diagnostic with all the parameters
            final CreateDiagnosticController createDiagController = new CreateDiagnosticController();
            final Condition condition = DiagnosticFactoryImpl.eINSTANCE.createCondition();
            condition.setConditionType(ConditionType.get(conditionType));
            // compareTo ignores scale, so "1", "1.0" and "1.00" all give 1. Any other value gives
            // 2, as does a null value for range and hysteresis conditions.
            if (conditionValue != null && conditionValue.compareTo(new BigDecimal(1)) == 0)
            {
                condition.setValueBoolean(1);

            }
            else
            {
                condition.setValueBoolean(2);
            }
            // Fields belonging to other condition types are set to null, because only the chosen
            // type's values were filled in.
            condition.setValueAnalOperator(conditionValueOperator);
            condition.setValueAnal(conditionValue);
            condition.setRangeHigh(conditionRangeHigh);
            condition.setRangeHighOperator(conditionRangeHighOperator);
            condition.setRangeLow(conditionRangeLow);
            condition.setRangeLowOperator(conditionRangeLowOperator);
            condition.setHsyteresisLow(conditionHysteresisLow);
            condition.setHysteresisHigh(conditionHysteresisHigh);

            // Create diagnostic using condition
            DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
            did.setKindPart('C');
            did.setClassPart("1111");
            did.setNumberPart("1112");
            // The diagnostic is created on the single given variable
            final ArrayList<IMAbstractVariable> usedVariables = new ArrayList<IMAbstractVariable>();
            usedVariables.add(usedVariable);
            // By default the page definition type serves as the POU. For a BlockInterface
            // variable, the page's component block type is used instead. Either one must be an
            // IMInterface for the cast below.
            Object pageDefinitionType = page.getPageDefinition().getPageDefinitionType();
            if (usedVariable instanceof BlockInterface)
            {
                pageDefinitionType = page.getCbType();
            }

            // Scope and priority are looked up by number, and their names in the aspect are then
            // changed to the supplied names before the diagnostic is created.
            final PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, scopeNumber, project);

            PSRNameChanger.getInstance().modifyName(scopeName, scope, true, PSRType.SCOPE);
            final PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, priorityNumber, project);
            PSRNameChanger.getInstance().modifyName(priorityName, priority, true, PSRType.PRIORITY);
            // The used variable travels as the set condition's variable link.
            condition.setVariableLogicalAddress(usedVariable.getLink());
            createDiagController.createDiagnostic(CreateDiagnosticParameter.create().setDiagnosticName(diagnosticName).setDid(did).setComment(comment).setMessageText(messageText)
                    .setPriority(priority).setScope(scope).setSetCondition(condition).setPou((IMInterface) pageDefinitionType).setSuppressionTime(suppressionTime)
                    .setLogicalAddressLink(((IMInterface) pageDefinitionType).getLink()).setAuthor("PASSERVER TEST"));

            final boolean started = true;
            // If we managed to create our diagnostic successfuly
            if (started)
            {
                methodResult.put("MethodResult", Boolean.TRUE);
                methodResult.put("MethodMessage", "Created process diagnostic");
            }
            else
            {
                methodResult.put("MethodResult", Boolean.FALSE);
                methodResult.put("MethodMessage", "Failed to create process diagnostic");
            }
            // Marked as executed only on the path that creates a diagnostic. Validation failures
            // leave it unset.
            this.setCommandExecuted(true);

        }
        Activator.getLogger().debug("End PAS_startEventLog :: startCommand () method.");
        return methodResult;
    }

    // Strip any "|" from an operator
    /**
     * @param operator String
     * @return String
     */
    private String formatOperator(final String operator)
    {
        // Bars are turned into spaces and the ends are trimmed, so "|>=|" gives ">=". A bar
        // inside, as in ">|=", gives "> =", which fails the range operator checks.
        String formattedOperator = operator.replace('|', ' ');
        formattedOperator = formattedOperator.trim();
        return formattedOperator;
    }

    /**
     * Always uses the first PasMultiProgram of the project, and throws if there is none.
     */
    private Page getMultiPage(final Project prj, final IMAbstractVariable pVariable)
    {
        // The name read here plays no part in choosing the page.
        String s = (String) this.getParamData().get("DiagMultiName");
        final PasMultiProgram prog = (PasMultiProgram) prj.getAllChildren(PasMultiProgramImpl.class).get(0);
        Page ret = null;
        if (pVariable instanceof BlockInterface)
        {
            // For a BlockInterface, the page of the first ComponentBlockType in the container is
            // returned, whichever block the variable belongs to.
            for (Object child : prog.getComponentBlockTypesContainer().getChildren())
            {
                PBaseObject tmpCbType = (PBaseObject) child;
                if (tmpCbType instanceof ComponentBlockType)
                {

                    ComponentBlockType type = (ComponentBlockType) tmpCbType;
                    PageDefinition cbPageDef = type.getWrappedObject();
                    return cbPageDef.getPage();

                }
            }
            // A null page here makes the later getPageDefinition call in startCommand throw.
            return null;

        }
        ProgramsContainer container = prog.getProgramsContainer();
        // For other variables, the first page definition of the programs container is used. The
        // cast and get(0) throw if it is missing or of another type.
        PageDefinition pageDef = (PageDefinition) container.getPageDefinitions().get(0);
        ret = pageDef.getPage();
        return ret;

    }

    // Get IM variables, return an empty list if no variables are given.
    /**
     * @param prj Project
     * @param pou IMInterface
     * @return ArrayList<IMAbstractVariable>
     */
    @SuppressWarnings("unchecked")
    private ArrayList<IMAbstractVariable> getImVars(final Project prj, final IMInterface pou)
    {

        // Turns the names in "DiagUsedVariables" into interface variables. Names starting with
        // "prj::" are resolved as globals, and all others are matched against the POU's variables.
        // A null list throws.
        IMAbstractVariable foundVar = null;

        final ArrayList<IMAbstractVariable> usedIMVars = new ArrayList<IMAbstractVariable>();
        final ArrayList<String> usedVariables = (ArrayList<String>) this.getParamData().get("DiagUsedVariables");
        @SuppressWarnings("unused")
        final ICMUtilities util = ICMUtilities.getInstance(prj);
        final List<IMAbstractVariable> pouVars = ICMUtilities.getInstance(pou).get1131VarFromIMforPOU(pou);

        for (final String currentVar : usedVariables)
        {
            if (currentVar.startsWith("prj::"))
            {
                // Global variable
                foundVar = this.getImVarFromNamespace(currentVar);
                // Global names that do not resolve are skipped silently instead of failing.
                if (foundVar != null)
                {
                    usedIMVars.add(foundVar);
                }
            }
            else
            {
                // Variable local to the POU in question
                for (final IMAbstractVariable aVar : pouVars)
                {
                    // Every POU variable whose stripped name matches is added, so one name can add
                    // several entries.
                    if (currentVar.contentEquals(ICMUtilities.stripVarNameFromInterfaceName(aVar)))
                    {
                        usedIMVars.add(aVar);
                    }
                }
            }
        }

        return usedIMVars;
    }

    /**
     * This method returns the inspect data of a running server command. Parameter The parameter data of a server command can be used to
     * choose a specified instance to inspect.
     */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data)
    {
        return null;
    }

    /**
     * This method stops a started server command. If this command is not a long running command this method can be empty. Parameter The
     * parameter data of a server command can be used to choose a specified instance to stop.
     */
    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {

        return null;
    }
}
