/*
 * Builds the CONFIGURATION source text for a PLC resource and supplies the static helpers used
 * while generating that code. getConfiguration drives the main path. It writes the VAR_GLOBAL
 * blocks from generateGlobalVarConf, which gathers declarations through getGlobalVars and
 * collectGlobalVars and formats each one with getGlobalDef. It then writes the TASK lines from
 * getTasksConf, the PROGRAM bindings and the per-channel application parameter text, and returns
 * one document for channel A plus, for FS resources, one for channel B. The other helpers map
 * protection states, collect HAL sources, build unique names and ids, and filter the LNS tree; no
 * mutable state is shared, only constants.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GlobalsFromPOU;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableQualifier;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.aparams.channelA.VCCodeGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.aparams.channelB.VCCodeGeneratorChB;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.ArrayTypeNameRecogniser;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.DualChannelSources;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.Java6HashSet.J6HashSet;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.LnsNodeFilterUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.initialValues.RegenInitValueVisitor;
import com.dravera.pas.iec1131.aparameters.control.AParamDAO;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.xml.type.InvalidDatatypeValueException;

/**
 * Holder of static helpers only; being abstract, it cannot be instantiated directly.
 */
public abstract class BuilderUtility {

    private static final String END_CONFIGURATION = "END_CONFIGURATION";
    public static final String LETTER_P = "p";
    public static final String UNDERSCORE = "_";
    private static final String END_VAR = "END_VAR";
    private static final String END_OF_LINE = "\n";
    private static final String END_VAR_END_OF_LINE = END_VAR + END_OF_LINE;
    private static final String VAR_GLOBAL = "VAR_GLOBAL";

    public static DualChannelSources getConfiguration(
            final IPasProject project,
            final PLCResource resource,
            final Map<Task, PseudoPOU> taskPOUMap, final String varConfAll) {

        // Shared text for both channels; everything appended before the channel B copy is made
        // also appears in the channel B document.
        StringBuffer sbuf = new StringBuffer();
        String chBConfiguration = null;
        sbuf.append("CONFIGURATION myConfiguration\n");
        sbuf.append("\tRESOURCE " + resource.getInterfaceName() + " ON myDev\n");
        sbuf.append("\t\t" + generateGlobalVarConf(project, resource, false));
        sbuf.append("\t\t" + getTasksConf(resource));
        // bind programs to tasks
        Iterator<Map.Entry<Task, PseudoPOU>> iterator = taskPOUMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<Task, PseudoPOU> entry = iterator.next();
            Task task = entry.getKey();
            PseudoPOU pou = entry.getValue();
            // tasks without deployments are skipped
            if (!(DeploymentUtilities.getNoOfDeployments(task) > 0)) {
                continue;
            }

            // Example: pou "Main" on task "T1" yields "PROGRAM RTP_Main WITH T1:Main;".
            String fbInstanceName = pou.getName();
            // RTP_...
            sbuf.append("\t\tPROGRAM " + "RTP_" + pou.getName() + " WITH "
                        + task.getName() + "" + ":" + fbInstanceName + ";" + "\n");

        }
        sbuf.append("\tEND_RESOURCE\n");
        // The VAR_CONFIG block is written only for non-blank input and sits inside the shared
        // text, so it is also copied into the channel B document.
        if (varConfAll != null && !varConfAll.trim().isEmpty()) {
            sbuf.append("\t\t{channelAonly start}\n");
            sbuf.append("\t\tVAR_CONFIG\n");
            sbuf.append("\t\t" + varConfAll + "\n");
            sbuf.append("\t\tEND_VAR\n");
            sbuf.append("\t\t{channelAonly end}\n");
        }
        // Channel A parameters are generated here but appended only after the channel B copy
        // below, so they never reach channel B.
        String appParamsConfigurationChA = getAppParamsConfigurationChA(resource);
        TextDocument chBConfigurationTextDoc = null;
        // The copy must be taken before the channel A parameters are appended; for resources that
        // are not FS the channel B document stays null.
        if (resource.isFS()) {
            StringBuilder sbb = new StringBuilder(sbuf);
            // channel b configuration
            chBConfiguration = getAppParamsConfigurationChB(resource);
            if (chBConfiguration != null && !chBConfiguration.isEmpty()) {
                sbb.append(chBConfiguration);
            }
            sbb.append(END_CONFIGURATION);
            chBConfigurationTextDoc = new TextDocument(EDocumentType.CONFIGURATION, sbb.toString());
        }
        if (appParamsConfigurationChA != null && !appParamsConfigurationChA.isEmpty()) {
            sbuf.append(appParamsConfigurationChA);
        }
        sbuf.append(END_CONFIGURATION);
        TextDocument chAConfigurationTextDoc = new TextDocument(EDocumentType.CONFIGURATION, sbuf.toString());
        return new DualChannelSources(chAConfigurationTextDoc, chBConfigurationTextDoc);
    }

    /**
     * Groups deployed tasks by priority, allowing at most three per group, and numbers them in
     * blocks: HIGH gets 1–3, MEDIUM 4–6 and LOW 7–9. Within each block, shorter cycle times get
     * the lower numbers.
     */
    private static String getTasksConf(PLCResource resource) {
        List<Task> highPriorityTasks = new ArrayList<Task>();
        List<Task> mediumPriorityTasks = new ArrayList<Task>();
        List<Task> lowPriorityTasks = new ArrayList<Task>();
        
        for (Task t : resource.getTasks()) {
            // Tasks with no deployments get no TASK line at all.
            if (!(DeploymentUtilities.getNoOfDeployments(t) > 0)) {
                continue;
            }
            if (t.getTaskPriority() == TaskPriority.HIGH) {
                highPriorityTasks.add(t);
            } else if (t.getTaskPriority() == TaskPriority.MEDIUM) {
                mediumPriorityTasks.add(t);
            } else if (t.getTaskPriority() == TaskPriority.LOW) {
                lowPriorityTasks.add(t);
            } else {
                // Any priority other than HIGH, MEDIUM or LOW, including null, aborts generation.
                throw new InvalidDatatypeValueException("Invalid task priority. Received: " + t.getTaskPriority()
                                                        + ", allowed: " + 1
                                                        + ", " + 4 + ","
                                                        + 7 + ".");
            }

        }
        // Three per group keeps each block of numbers from running into the next; a fourth HIGH
        // task would otherwise take number 4, which belongs to MEDIUM.
        if (highPriorityTasks.size() > 3) {
            throw new InvalidDatatypeValueException("Number of high priority tasks exceeded max value. Tasks number: "
                                                    + highPriorityTasks.size() + ", allowed max number: "
                                                    + 3 + ".");
        }
        if (mediumPriorityTasks.size() > 3) {
            throw new InvalidDatatypeValueException("Number of medium priority tasks exceeded max value. Tasks number: "
                                                    + mediumPriorityTasks.size() + ", allowed max number: "
                                                    + 3 + ".");
        }
        if (lowPriorityTasks.size() > 3) {
            throw new InvalidDatatypeValueException("Number of low priority tasks exceeded max value. Tasks number: "
                                                    + lowPriorityTasks.size() + ", allowed max number: "
                                                    + 3 + ".");
        }

        // The lists were created as ArrayList above, so these casts always succeed.
        orderInAscendingOrder((ArrayList<Task>)highPriorityTasks);
        orderInAscendingOrder((ArrayList<Task>)mediumPriorityTasks);
        orderInAscendingOrder((ArrayList<Task>)lowPriorityTasks);

        // creating tasks configuration
        StringBuilder configBuilder = new StringBuilder();
        // Example: HIGH tasks with cycle times 20 ms and 10 ms sort to [10, 20] and get priorities
        // 1 and 2; the first MEDIUM task still starts at 4.
        configBuilder.append(convertTasksToStrings(highPriorityTasks, 1));
        configBuilder.append(convertTasksToStrings(mediumPriorityTasks, 4));
        configBuilder.append(convertTasksToStrings(lowPriorityTasks, 7));
        return configBuilder.toString();
    }

    /**
     * Assigns consecutive priorities from startingTaskPriority in the iteration order of tasks, so
     * the caller must sort the tasks first.
     */
    private static String convertTasksToStrings(Collection<Task> tasks, int startingTaskPriority) {
        StringBuilder result = new StringBuilder();
        int taskPriorityIndex = startingTaskPriority;
        for (Task task : tasks) {
            StringBuilder taskConf = new StringBuilder();
            // Only the two interval task types get an INTERVAL clause. Example: an interval task
            // "Fast" with a 10 ms cycle at priority 1 gives "TASK Fast(INTERVAL := t#10ms,
            // PRIORITY := 1);".
            if (task.getTaskType().getValue() == TaskType.INTERVAL.getValue()
                || task.getTaskType().getValue() == TaskType.INTERVAL_OWN_TASK.getValue()) {
                int cycleTime = task.getCycleTime();
                taskConf.append("INTERVAL := t#" + cycleTime + "ms" + ", ");
            }
            taskConf.append("PRIORITY := " + taskPriorityIndex);
            result.append("TASK " + task.getName() + "(" + taskConf + ");\n");
            taskPriorityIndex++;
        }
        return result.toString();
    }

    /**
     * Sorts in place by cycle time. Each pass finds the first adjacent pair out of order, moves
     * the larger task one place to the right and restarts the scan. It swaps only on strictly
     * greater, so tasks with equal cycle times keep their relative order. Example: [30,10,20]
     * becomes [10,30,20], then [10,20,30], and the next scan finds no inversion. Empty or
     * one-element lists finish after a single scan.
     */
    private static void orderInAscendingOrder(ArrayList<Task> tasks) {
        boolean firstLoop = true;
        boolean isOrdered;
        do {
            isOrdered = true;
            int i = 0;
            while (i < tasks.size() - 1) {
                Task firstTask = tasks.get(i);
                Task secondTask = tasks.get(i + 1);
                if (firstTask.getCycleTime() > secondTask.getCycleTime()) {
                    tasks.remove(i);
                    tasks.add(i + 1, firstTask);
                    isOrdered = false;
                    break;
                }
                i++;
            }

        } while (!isOrdered);
    }

    /**
     * Writes one VAR_GLOBAL block per declaration node. Blocks come out grouped by qualifier pass:
     * first blocks with no qualifier, then CONSTANT, then RETAIN, then RETAIN_PERSISTENT. When the
     * order metadata matches the collected globals, it replaces both the set of variables and
     * their order.
     */
    public static String generateGlobalVarConf(
            final IPasProject project,
            final PLCResource resource,
            boolean returnAllNames) {
        StringBuffer sbuf = new StringBuffer();
        Map<Node, Map<PVariable, Set<String>>> globalVarsOfInstance;
        AstController astController = AstControllerFactory.getInstance().getAstController(project.getModel());
        globalVarsOfInstance = getGlobalVars(project, resource, astController, returnAllNames);

        int checksumIndex = 0;
        GlobalsOrderImporter orderImporter = GlobalsOrderImporter.getInstance(project);
        // When the metadata matches, the collected map is rebuilt from the importer's links in the
        // importer's order, with returnAllNames forced to true.
        boolean hasValidOrderMetadata = orderImporter.matches(globalVarsOfInstance, resource);
        if (hasValidOrderMetadata) {
            // use the declaration order given by the order importer
            globalVarsOfInstance.clear();
            for (Link link : orderImporter.getGlobalLinks(resource)) {
                collectGlobalVars(globalVarsOfInstance, 
                                  getASTVar(LinkResolverService.getInstance().resolve(project, link).getInterface(),astController), 
                                  link.getInstance(), true);
            }
        }

        VarContextGetter varContextGetter = new VarContextGetter();
        VarContextGetter.VariableQualifier currentQualifier = null;
        // Holds the nodes already written, so each declaration block is emitted once, in the first
        // pass whose qualifier it carries.
        List<Node> visitedVariableDefNodes = new java.util.ArrayList<Node>();
        // Each outer pass handles one qualifier; the loop ends once every declaration node has
        // been written.
        while (visitedVariableDefNodes.size() < globalVarsOfInstance.keySet().size()) {
            for (Entry<Node, Map<PVariable, Set<String>>> defElements : globalVarsOfInstance.entrySet()) {
                if (!visitedVariableDefNodes.contains(defElements.getKey())) {
                    defElements.getKey().apply(varContextGetter);
                    EnumSet<VarContextGetter.VariableQualifier> variableQualifiers = varContextGetter.getQualifiers();
                    // only VAR blocks matching the current qualifier are written in this pass
                    if (variableQualifiers.isEmpty() && currentQualifier == null
                            || currentQualifier != null && variableQualifiers.contains(currentQualifier)) {
                        sbuf.append(VAR_GLOBAL + getSectionString(varContextGetter.getQualifiers()) + END_OF_LINE);

                        // With metadata, an ArrayList keeps the importer's order. Otherwise a
                        // TreeSet sorts the definition lines alphabetically and drops identical
                        // lines.
                        Collection<String> varDsets = (hasValidOrderMetadata) ? new ArrayList<String>() : new TreeSet<String>(new Comparator<String>() {

                            @Override
                            public int compare(String o1, String o2) {
                                return o1.compareTo(o2);
                            }

                        });
                        for (Entry<PVariable, Set<String>> data : defElements.getValue().entrySet()) {
                            varDsets.add(getGlobalDef(data.getKey(), data.getValue()));
                        }
                        for (String str : varDsets) {
                            sbuf.append(str);
                        }

                        sbuf.append(END_VAR_END_OF_LINE);
                        visitedVariableDefNodes.add(defElements.getKey());
                    }
                }
                // The getter is reused for every node, so its collected qualifiers must be cleared
                // before the next node is visited.
                varContextGetter.reset();
            }
            currentQualifier = switchToNextQualifier(currentQualifier);
        }

        return sbuf.toString();
    }

    /**
     * switches to the valid / needed vargroup during var global generation.
     * @param current the currently valid var group. Might be null.
     * @return the new and valid var group.
     */
    private static VariableQualifier switchToNextQualifier(VariableQualifier current) {
        // The sequence is null, then CONSTANT, then RETAIN, then RETAIN_PERSISTENT; after that the
        // value stays at RETAIN_PERSISTENT.
        if (current == null) { // if we didn't had a qualifier before we go over the constant qualifier.
            current = VariableQualifier.CONSTANT;
        } else {
            switch (current) {
            case CONSTANT:
                current = VariableQualifier.RETAIN;
                break;
            case RETAIN:
                current = VariableQualifier.RETAIN_PERSISTENT;
                break;
            default:
                // do nothing marker
                break;
            }
        }
        return current;
    }

    private static StringBuffer appendVarToGlobal(StringBuffer sbuf, ArrayList<String> varList, String prefix) {
        if (varList.size() > 0) {
            sbuf.append(VAR_GLOBAL + prefix + END_OF_LINE);
            Iterator<String> it = varList.iterator();
            while (it.hasNext()) {
                sbuf.append(it.next());
            }
            sbuf.append(END_VAR_END_OF_LINE);
        }
        return sbuf;
    }

    /**
     * Produces a leading space before each qualifier's keyword, so the result can follow
     * "VAR_GLOBAL" directly; an empty set gives an empty string.
     */
    private static String getSectionString(EnumSet<VariableQualifier> qualifiers) {
        StringBuffer sb = new StringBuffer();
        for (VariableQualifier varQualifier : qualifiers) {
            sb.append(" " + varQualifier.getKeyword());
        }
        return sb.toString();
    }

    /**
     * Formats one declaration line: names, extension, location, ":", type, initialiser and ";".
     * Example: names {a, b} with no extension or location and type INT give "a,b   : INT",
     * followed by the initialiser text and ";".
     */
    public static String getGlobalDef(PVariable pVariable, Set<String> data) {
        String varName = getVarName(data);
        String varLoc = getLocation(pVariable);
        String extension = getExtensionAttributeString(pVariable);
        String varType = getVarTypeName(pVariable);
        String varInit = getInitString(pVariable);
        return varName + " " + extension + " " + varLoc + " " + ":" + " " + varType + varInit + ";" + "\n";
    }

    /**
     * @param project the project
     * @param resource the resource that is subject to hal code generation
     * @param astController the ast controller of the current pas project
     * @param returnAllNames determines whether all names should appear in global var list
     * @return a map from each declaration node to its global variables and their names, collected from all deployed programs.
     */
    private static Map<Node, Map<PVariable, Set<String>>> getGlobalVars(
            final IPasProject project, 
            final PLCResource resource,
            final AstController astController,
            boolean returnAllNames) {
        
        // A LinkedHashMap keeps declaration blocks in the order they are first met.
        Map<Node, Map<PVariable, Set<String>>> data = new LinkedHashMap<>();
        List<Link> deployedLeafLinks = DeploymentUtilities.getDeployedLeafLinks(resource, Domain.IEC1131);
        // Only interfaces whose display name matches a POU in the AST, and whose POU is a program,
        // contribute globals.
        for (IMInterface instance : LinkResult.getNonNullInterfaces(LinkResolverService.getInstance()
                .resolve(project, deployedLeafLinks))) {
            String displayName = instance.getDisplayName();
            NamedPouGetter astPouGetter = new NamedPouGetter(displayName);
            astController.getAstRoot().apply(astPouGetter);
            if (astPouGetter.getNamedPou() == null) {
                continue;
            }
            if (!(astPouGetter.getNamedPou() instanceof AProgramPou)) {
                // only programs are considered
                continue;
            }
            // get global vars of the program
            GlobalsFromPOU globalsFromPOU = new GlobalsFromPOU();
            astPouGetter.getNamedPou().apply(globalsFromPOU);
            HashMap<String, PVariable> globalVars = globalsFromPOU.getGlVars(); //  global vars of pou
            for (String varName : globalVars.keySet()) {
                PVariable var = globalVars.get(varName);
                collectGlobalVars(data, var, varName, returnAllNames);
            }
        }
        return data;
    }

    /**
     * Groups variables by their parent declaration node, then by PVariable, and collects
     * identifier names in a set, so duplicates across programs merge. Example: for a declaration
     * "a, b : INT" with varName "A", only "a" is added unless returnAllNames is set, in which case
     * both names are added.
     */
    private static void collectGlobalVars(Map<Node, Map<PVariable, Set<String>>> globalVars, PVariable var, String varName, boolean returnAllNames) {
        if (!globalVars.containsKey(var.parent())) {
            globalVars.put(var.parent(), new LinkedHashMap<PVariable, Set<String>>());
        }
        Map<PVariable, Set<String>> globalVarsInDef = globalVars.get(var.parent()); // all vars of the current declaration block will be put here.
        if (!globalVarsInDef.containsKey(var)) {
            globalVarsInDef.put(var, new J6HashSet<String>());
        }
        Set<String> varLocations = null;
        // The name check ignores case, so a global referenced as "COUNTER" matches the declared
        // identifier "Counter".
        for (TTkIdentifier identifier : var.getVarNames()) {
            String id = identifier.getText();
            if (returnAllNames || id.equalsIgnoreCase(varName)) {
                // we simply have to add the variable name.
                varLocations = globalVarsInDef.get(var); // add var name if not present
                varLocations.add(id);
            }
        }
    }

    /**
     * @param variable
     * @return String typeName
     */
    public static String getVarTypeName(PVariable variable) {
        // Named types return their name directly; only an anonymous array falls back to building
        // its name from the declaration.
        String varTypeName = "";
        varTypeName = variable.getType().getTypeName();
        // in case of array type - there is no name
        if (variable.getType() instanceof AArrayType && variable.getType().getTypeName() == null) {
            varTypeName = getAnonymousArrayTypeName((AArrayType)variable.getType());
        }
        return varTypeName;
    }

    /**
     * @param variable
     * @return String init value
     */
    private static String getInitString(PVariable variable) {
        // The initialiser text is taken as-is from the visitor, so getGlobalDef appends it without
        // adding a separator.
        RegenInitValueVisitor ivv = new RegenInitValueVisitor();
        variable.apply(ivv);
        return ivv.getInitString();
    }

    /**
     * @param data
     * @return String varName
     */
    private static String getVarName(Set<String> data) {
        // Joins the names with commas and no spaces, in the set's iteration order; an empty set
        // gives an empty string.
        String varName = "";
        Iterator<String> it = data.iterator();
        while (it.hasNext()) {
            varName += it.next();
            if (it.hasNext()) {
                varName += ",";
            }
        }
        return varName;
    }

    /**
     * Gets the type name of an anonymous array type.
     * @param arrType
     * @return
     *        string
     */
    private static String getAnonymousArrayTypeName(AArrayType arrType) {
        // Rebuilds the text of an anonymous array type from its subranges and element type.
        // Example: subranges 1..4 and 1..2 with element type INT give "ARRAY [1..4,1..2] INT".
        PArraySpecInit init = arrType.getArraySpecInit();

        StringBuffer lowerUpperBounds = new StringBuffer();
        lowerUpperBounds.append("["); // example: array[1..4,1..2]
        LiteralValueGetter numericBoundsVisitor = new LiteralValueGetter();
        for (int i = 0; i < init.getSpecification().getSubranges().size(); i++) {
            // get lower bound
            numericBoundsVisitor.reset();
            init.getSpecification().getSubranges().get(i).getLowerBound().apply(numericBoundsVisitor);
            if (numericBoundsVisitor.getLiteralNumericValue() != null) {
                lowerUpperBounds.append((numericBoundsVisitor.getLiteralNumericValue()).toString());
            }
            lowerUpperBounds.append("..");
            // get upper bound
            numericBoundsVisitor.reset();
            init.getSpecification().getSubranges().get(i).getUpperBound().apply(numericBoundsVisitor);
            if (numericBoundsVisitor.getLiteralNumericValue() != null) {
                lowerUpperBounds.append((numericBoundsVisitor.getLiteralNumericValue()).toString());
            }
            if (i != init.getSpecification().getSubranges().size() - 1) {
                lowerUpperBounds.append(",");
            }
        }
        lowerUpperBounds.append("]");

        // get array element type name
        StringBuffer elementsTypeNameBuff = new StringBuffer();
        ArrayTypeNameRecogniser elemTypeRecogniser = new ArrayTypeNameRecogniser();
        init.getSpecification().apply(elemTypeRecogniser);
        elementsTypeNameBuff.append(elemTypeRecogniser.getElementTypeName());
        return "ARRAY " + lowerUpperBounds.toString() + " " + elementsTypeNameBuff.toString();
    }

    /**
     * Returns true as soon as any task on the resource has a deployed instance that either is not
     * handled by the extension point, or is handled and the provider returns at least one RTP for
     * that task. It returns false when there are no tasks or no instance satisfies either
     * condition.
     */
    public static boolean resourceHasRTPs(PLCResource resource, GeneratedPOUProvider generatedPOUProvider) {
        for (Task task : resource.getTasks()) {
            List<Link> deployedTaskLeafLinks = DeploymentUtilities.getDeployedLeafLinks(task, null);
            List<IMInterface> taskInstances = LinkResult.getNonNullInterfaces(LinkResolverService.getInstance()
                    .resolve(task.getProject(), deployedTaskLeafLinks));
            for (IMInterface instance : taskInstances) {
                if (generatedPOUProvider.arePOUsForRTPHandledByExtensionPoint(instance)) {
                    try {
                        if (generatedPOUProvider.getRTPsForTask(task).iterator().hasNext()) {
                            return true;
                        }
                    } catch (SafetyCheckException e) {
                        // The checked SafetyCheckException is wrapped so callers do not have to
                        // declare it.
                        throw new RuntimeException(e);
                    }
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a new string that no string of the provided collection starts with. 
     * The new string will contain the provided base string, with a sequential number appended to it (e.g. testSeg0, testSeg1, ..)
     * 
     * @param baseString the string value that will be used to create the final string
     * @param allStrings all the string values that are already in use
     * @return the new unique string value, or an empty string if none was found within 1000 trials
     */
    public static String getUniqueName(String baseString, Collection<String> allStrings) {
        // Tries baseString0 up to baseString999. A candidate is rejected when any existing string
        // merely starts with it. Example: with base "seg" and existing {"seg0", "seg1x"}, "seg0"
        // and "seg1" are rejected and "seg2" is returned.
        boolean uniqueNameFound = false;
        int maxTrials = 1000;
        int counter = 0;
        String uniqueName = "";
        // A null base is treated as empty, so candidates become "0", "1" and so on.
        if (baseString == null) {
            baseString = "";
        }
        do {
            String candidate = baseString + String.valueOf(counter);
            if (containString(allStrings, candidate)) {
                counter++;
            } else {
                // unique name found
                uniqueName = candidate;
                uniqueNameFound = true;
            }
        } while (!uniqueNameFound && counter < maxTrials);

        return uniqueName;
    }

    private static boolean containString(Collection<String> allStrings, String str) {
        boolean stringFound = false;
        for (String currentString: allStrings) {
            // This is a prefix test, not an equality test.
            if (currentString.startsWith(str)) {
                stringFound = true;
                break;
            }
        }
        return stringFound;
    }

    /**
     * @param pVariable
     * @return a string that contains the extensions of the variable
     */
    private static String getExtensionAttributeString(PVariable pVariable) {
        // Two mutually exclusive forms, chosen by whether extensionOf is set. Without it the
        // result is " WITH e1,e2 ". With it the result is " EXTENSION e1 OF " followed by the
        // extended variable's comma-separated names, for example " EXTENSION X OF a,b ". A null or
        // empty extension list gives an empty string.
        StringBuffer extString = new StringBuffer();
        extString.append("");
        if (pVariable.getExtension() != null) {
            if (!pVariable.getExtension().isEmpty() && pVariable.getExtensionOf() == null) {
                extString.append(" WITH ");
                for (PExtension pExt : pVariable.getExtension()) {
                    // The comma is placed before every entry except the first, checked by
                    // identity, so a non-AExtension entry still adds its comma but no name.
                    if (pExt != pVariable.getExtension().getFirst()) {
                        extString.append(",");
                    }
                    if (pExt instanceof AExtension) {
                        String extName = (pExt).getName().getText();
                        extString.append(extName);
                    } else {
                        extString.append("");
                    }
                }
                extString.append(" ");
            }

            if (!pVariable.getExtension().isEmpty() && pVariable.getExtensionOf() != null) {
                extString.append(" EXTENSION ");
                for (PExtension pExt : pVariable.getExtension()) {
                    if (pExt instanceof AExtension) {
                        String extName = (pExt).getName().getText();
                        extString.append(extName);
                        extString.append(" OF ");
                    } else {
                        extString.append("");
                    }
                }
                for (TTkIdentifier id : pVariable.getExtensionOf().getVariable().getVarNames()) {
                    if (id != pVariable.getExtensionOf().getVariable().getVarNames().getFirst()) {
                        extString.append(",");
                    }
                    extString.append(id.getText());
                }
                extString.append(" ");
            }
        }
        return extString.toString();
    }

    private static PVariable getASTVar(IMInterface instance, AstController astController) {
        PVariable variable = null;
        // Looks up the user-defined globals by the link's instance id in upper case and takes the
        // first declaration under that key.
        String intanceId = GetLinkForIMInterfaceService.getInstance().getLink(null, instance).getInstance();
        Map<String, ArrayList<PVariable>> globalVariables = astController.getVariableDeclCollectorProxy().getUserDefinedGlobals();
        ArrayList<PVariable> globalVarsList = globalVariables.get(intanceId.toUpperCase());
        variable = globalVarsList.get(0);
        return variable;
    }

    /**
     * Input prefixes map to "AT %I*" and output prefixes to "AT %Q*"; variables without either
     * prefix get an empty location.
     */
    private static String getLocation(PVariable pVariable) {
        String locationPrefix = "";
        if (pVariable.getLocationPrefix() != null) {
            if (pVariable.getLocationPrefix() instanceof AInputLocationPrefix) {
                locationPrefix = "I";
            }
            if (pVariable.getLocationPrefix() instanceof AOutputLocationPrefix) {
                locationPrefix = "Q";
            }
        }
        String location = "";
        if (locationPrefix.equalsIgnoreCase("I")) {
            location = "AT %I*";
        } else if (locationPrefix.equalsIgnoreCase("Q")) {
            location = "AT %Q*";
        }
        return location;
    }

    /**
     * This method gives pou names of given search venue based on psc protection status
     * 
     * @param halSourceObjects are the source
     * @param searchPscProtectionStatus protection status under which we are searching the source names
     * @return source names with given protection status
     */
    public static Collection<String> getPousByProtection(Collection<HalPouSource> halSourceObjects, ProtectionStatus searchPscProtectionStatus) {
        // A null input yields the immutable empty list from Collections.emptyList, so callers must
        // not add to that result.
        if (halSourceObjects == null) {
            return Collections.emptyList();
        }
        Collection<String> sourceNames = new ArrayList<String>();
        for (HalPouSource halSourceObject : halSourceObjects) {
            ProtectionStatus psc = halSourceObject.getPouProtectionProperty().getProtectionStatus();
            if (psc.equals(searchPscProtectionStatus)) {
                // source is under search
                sourceNames.add(halSourceObject.getName());
            }
        }
        return sourceNames;
    }

    /**
     * This method traverses all children under @param pBaseObject and adds associated <code>HalPouSource</code> objects
     * to @param sourceList.
     * 
     * @param sourceList
     * @param pBaseObject
     */
    public static void getHalSourceObjects(ArrayList<HalPouSource> sourceList, PBaseObject pBaseObject) {
        // Walks the tree depth-first. A HalPouSource is collected but its own children are not
        // searched, while any other child is searched recursively.
        EList<PBaseObject> children = pBaseObject.getChildren();
        if (children != null) {
            for (Iterator<PBaseObject> iterator = children.iterator(); iterator.hasNext();) {
                PBaseObject child = iterator.next();
                if (child instanceof HalPouSource) {
                    sourceList.add((HalPouSource)child);
                } else {
                    getHalSourceObjects(sourceList, child);
                }
            }
        }
    }

    public static EProtectionState getEProtectionState(ProtectionStatus netProtectionStatus) {
        EProtectionState state = null;
        // READ maps to READ_WRITE_PROTECTED and READ_CERTIFY to SEALED; any status not listed
        // returns null.
        switch (netProtectionStatus) {
        case NONE:
            state = EProtectionState.UNPROTECTED;
            break;
        case READ:
            state = EProtectionState.READ_WRITE_PROTECTED;
            break;
        case WRITE:
            state = EProtectionState.WRITE_PROTECTED;
            break;
        case READ_CERTIFY:
            state = EProtectionState.SEALED;
            break;
        default:
            //unexpected unknown protection status.
            break;
        }
        return state;
    }

    public static String getIdFromName(String name) {
        // Lowercasing first makes the id case-insensitive. The value is the decimal
        // String.hashCode, and a leading minus sign becomes 'a', so a hash of -123 gives "a123".
        String md5sum = Integer.toString(name.toLowerCase().hashCode());
        // replace the minus sign of negative hash codes
        return md5sum.replace('-', 'a');
    }

    /**
     * Creates the app params configuration for channel A.
     * 
     * @param resource the PLCResource that is subject to hal code generation
     */
    private static String getAppParamsConfigurationChA(PLCResource resource) {
        // A new DAO is built for each call, reading the parameters of the resource's project.
        AParamDAO aParamDAO = new AParamDAO(resource.getProject());
        VCCodeGenerator vCGen = new VCCodeGenerator(aParamDAO);
        return vCGen.generate(resource);
    }

    /**
     * Creates the app params configuration for channel B.
     * 
     * @param resource the PLCResource that is subject to hal code generation
     */
    private static String getAppParamsConfigurationChB(PLCResource resource) {
        AParamDAO aParamDAO = new AParamDAO(resource.getProject());
        VCCodeGeneratorChB vCGen = new VCCodeGeneratorChB(aParamDAO);
        return vCGen.generate(resource);
    }



    /**
     * Filters the LNS tree of the HAL compilation: strips internal validity bits from library blocks
     * and removes local variables from protected LNS nodes.
     *
     * @param project the project
     * @param output the compilation of the HAL program
     * @param protectedHalPous the protected POUs; library blocks are removed from this collection
     */
    public static void filterLnsTree(Project project, ICompilerOutput output, Collection<String> protectedHalPous) {
        final AstController astController = AstControllerFactory.getInstance().getAstController(project);

        // Library blocks found in the LNS configuration get their internal validity bits stripped
        // and are removed from protectedHalPous before local variables are removed.
        LnsNodeFilterUtils filterUtils = new LnsNodeFilterUtils();
        Collection<String> internalBlockNamesToKeep = new ArrayList<String>();

        for (String currBlockNames : filterUtils.getLnsPouNames(output.getLnsConfiguration())) {
            // A block counts as a library block if the AST knows it as a library element or the
            // library manager finds it in an external library.
            if (astController.getLibElemByName(currBlockNames) != null || astController.getLibManager().isPOUInExternalLibraryByName(currBlockNames)) {
                // library block
                internalBlockNamesToKeep.add(currBlockNames);
            }
        }
        // strip internal validity bits from library blocks
        if (!internalBlockNamesToKeep.isEmpty()) {
            filterUtils.removeInternalValidityBitsFromBlocks(output, internalBlockNamesToKeep);
        }

        // This removal mutates the caller's collection. It must happen before the call below so
        // library blocks keep their local variables.
        protectedHalPous.removeAll(internalBlockNamesToKeep);

        filterUtils.removeLocalVariablesFromProtectedLnsNodes(project, output, protectedHalPous);
    }

}
