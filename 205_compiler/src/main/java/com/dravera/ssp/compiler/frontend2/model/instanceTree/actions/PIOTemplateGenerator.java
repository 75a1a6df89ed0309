/*
 * Builds process-image templates during an instance tree walk. Each pseudo-POU opens one
 * consumption template and one production template, and each program or function block under it
 * copies the non-external elements of its type's templates into them, renamed by instance path.
 * That path is the current resource name followed by a stack of entered names. Entering a resource
 * emits a renamed copy of its global-variables consumption template. Leaving it splits the
 * global-variables production template into templates grouped by which tasks declared each global
 * external. Both result lists are read through the getters after the walk.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend.generators.AlphabeticalSortOrder;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class PIOTemplateGenerator extends ATreeNodeAction {

    /**
     * Running numbers for template and valid-bit names; leavePseudoPouAction decrements them when
     * it drops an empty template, so the next template takes the freed number.
     */
    private int consumptionCount = 0;
    private int productionCount = 0;
    private int validCount = 0;

    /**
     * Maps a global's pure element name to the set of first path-stack entries under which some
     * production template declared it EXTERNAL; insertion order fixes the numbering in
     * buildGlobalProductions.
     */
    private final LinkedHashMap<String, HashSet<String>> externalTasks = new LinkedHashMap<>();

    /**
     * Names entered below the current resource, outermost first: task type names and program,
     * function block and pseudo-POU instance names; each enter pushes one and the matching leave
     * pops it.
     */
    private final LinkedList<String> pathStack = new LinkedList<>();

    /**
     * Templates looked up by type name, with the global variables under the GLOBAL_VARIABLES name.
     */
    private final HashMap<String, InstanceTemplate> productionTemplates;
    private final HashMap<String, InstanceTemplate> consumptionTemplates;
    /**
     * Output lists; the last entry of each is the template that addConsumptions and addProductions
     * fill.
     */
    private final LinkedList<InstanceTemplate> consumptions = new LinkedList<>();
    private final LinkedList<InstanceTemplate> productions = new LinkedList<>();
    /**
     * Empty outside a resource; set on entering one and read by currentPath and the template-name
     * formats.
     */
    private String resourceName = "";


    public PIOTemplateGenerator(HashMap<String, InstanceTemplate> productionTemplates, HashMap<String, InstanceTemplate> consumptionTemplates) {
        this.consumptionTemplates = consumptionTemplates;
        this.productionTemplates = productionTemplates;
    }

    public LinkedList<InstanceTemplate> getConsumptions() {
        return consumptions;
    }

    public LinkedList<InstanceTemplate> getProductions() {
        return productions;
    }

    @Override
    public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {


        InstanceTemplate globalConsumptions = consumptionTemplates.get(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());

        // Set before any template is named or given a path, since the global copy and every later
        // template for this resource read it.
        resourceName = node.getNodeData().typeName;
        if (globalConsumptions != null) {
            InstanceTemplate c = createGlobalConsumption(globalConsumptions, resourceName);
            // A global template with no elements yields no consumption template.
            if (c.getElements().size() > 0) {
                c.sort(new AlphabeticalSortOrder<>());
                consumptions.add(c);
            }
        }

        InstanceTemplate globalProductions = productionTemplates.get(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
        if (globalProductions != null) {
            collectGlobals(globalProductions);
        }

        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl leaveResourceAction(TreeNode<InstanceTreeData> node) {

        // For a balanced walk the path stack is empty again here, so currentPath inside
        // buildGlobalProductions gives the bare resource name.
        InstanceTemplate globalProduction = productionTemplates.get(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
        if (globalProduction != null) {
            productions.addAll(buildGlobalProductions(globalProduction));
        }

        // Cleared only after buildGlobalProductions, which still reads it through currentPath.
        resourceName = "";

        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> node) {

        // Tasks push their type name, unlike the other nodes, which push instance names.
        pathStack.add(node.getNodeData().typeName);

        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> node) {

        pathStack.removeLast();

        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node) {

        // Pushed before the templates are created so the production template's valid bit gets this
        // pseudo-POU's path.
        pathStack.add(node.getNodeData().getInstanceName());

        {
            // Named from the resource and a running counter, e.g. resource "RES1" with
            // consumptionCount 0 gives "RES1.__consumptions0".
            InstanceTemplate t = newConsumptionTemplate();
            consumptions.add(t);
        }

        {
            InstanceTemplate t = newProductionTemplate();
            productions.add(t);
        }

        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> node) {

        {
            // The last template is the one this pseudo-POU opened, since programs and function
            // blocks below it only add elements to the last template.
            InstanceTemplate t = consumptions.getLast();
            if (t != null) {
                // A pseudo-POU whose instances consumed nothing leaves no template, and its number
                // is handed back.
                if (t.getElements().isEmpty()) {
                    consumptionCount--;
                    consumptions.removeLast();
                } else {
                    t.sort(new AlphabeticalSortOrder<>());
                }
            }
        }

        {
            InstanceTemplate t = productions.getLast();
            if (t != null) {
                // A production template starts with its valid bit, so a size of one means nothing
                // was produced; the template, its number and its valid-bit number are all handed
                // back.
                if (t.getElements().size() == 1) {// only valid bit
                    productionCount--;
                    validCount--;
                    productions.removeLast();
                } else {
                    t.sort(new AlphabeticalSortOrder<>());
                }
            }
        }

        pathStack.removeLast();
        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node) {

        final String instanceName = node.getNodeData().getInstanceName();
        pathStack.add(instanceName);
        // Templates are keyed by type name while the path uses the instance name pushed above, so
        // each instance of a type gets its own renamed copies.
        InstanceTemplate instanceConsumption = consumptionTemplates.get(node.getNodeData().getTypeName());
        if (instanceConsumption != null) {
            addConsumptions(instanceConsumption);
        }
        InstanceTemplate instanceProduction = productionTemplates.get(node.getNodeData().getTypeName());
        if (instanceProduction != null) {
            addProductions(instanceProduction);
            // Only the production template is scanned for EXTERNAL declarations.
            recordExternals(instanceProduction);
        }

        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> node) {

        pathStack.removeLast();

        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node) {

        final String instanceName = node.getNodeData().getInstanceName();
        pathStack.add(instanceName);
        // Same steps as enterProgAction: copy the type's non-external consumptions and productions
        // under this instance's path and record its EXTERNAL productions.
        InstanceTemplate instanceConsumption = consumptionTemplates.get(node.getNodeData().getTypeName());
        if (instanceConsumption != null) {
            addConsumptions(instanceConsumption);
        }

        InstanceTemplate instanceProduction = productionTemplates.get(node.getNodeData().getTypeName());
        if (instanceProduction != null) {
            addProductions(instanceProduction);
            recordExternals(instanceProduction);
        }

        return EWalkerControl.CONTINUE_WALKING;
    }

    @Override
    public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> node) {

        pathStack.removeLast();
        return EWalkerControl.CONTINUE_WALKING;
    }

    /**
     * This copies the resource's global template under the name "global_consumption". Each
     * element's instance path is the resource name, in lower case as every other template's path. Extension references are prefixed, e.g.
     * "x" on "res1" becomes "res1.x".
     */
    private InstanceTemplate createGlobalConsumption(InstanceTemplate source, String resourceName) {
        InstanceTemplate answer = new InstanceTemplate(source);
        answer.setGlobal(true);
        final String name = "global_consumption";
        answer.setName(name);
        for (IInstanceObject iInstanceObject : answer.getInstanceObjects()) {
            // Every element gets the bare resource path and its pure name as short name, so
            // globals carry no task or instance part in their names.
            iInstanceObject.setInstancePath(resourceName.toLowerCase());
            iInstanceObject.setShortElementName(iInstanceObject.getPureElementName());

            String extensionOf = iInstanceObject.getExtensionOf();
            if (extensionOf != null && !extensionOf.isEmpty()) {
                extensionOf = resourceName + "." + extensionOf;
                ((InstanceObject) iInstanceObject).setExtensionOf(extensionOf.toLowerCase());
            }
        }

        return answer;
    }

    private InstanceTemplate newConsumptionTemplate() {
        // The counter is read, then incremented, so the first template of a walk ends in 0.
        final String name = String.format("%s.%s%d", resourceName, "__consumptions", consumptionCount++);
        InstanceTemplate newPIO = new InstanceTemplate(name, ETypeData.UNDEFINED);
        newPIO.setGlobal(false);
        return newPIO;
    }

    private InstanceTemplate newProductionTemplate() {
        final String name = String.format("%s.%s%d", resourceName, "__productions", productionCount++);
        InstanceTemplate newPIO = new InstanceTemplate(name, ETypeData.UNDEFINED);
        newPIO.setGlobal(false);
        // Global is set false before addValidBit, which reads it to make the valid bit LOCAL.
        addValidBit(newPIO);
        return newPIO;
    }

    private void addConsumptions(InstanceTemplate instanceConsumption) {
        // Elements go into the most recently added consumption template.
        InstanceTemplate globalConsumption = consumptions.getLast();
        for (IInstanceObject instanceObject : instanceConsumption.getElements()) {
            // EXTERNAL elements are not copied into the instance template.
            if (instanceObject.getSymbolClass() != SymbolClassEnum.EXTERNAL) {
                InstanceObject newInstanceObject = new InstanceObject(instanceObject);
                String path = currentPath();
                newInstanceObject.setInstancePath(path.toLowerCase());
                // Drops the resource part of the path: path "RES1.T1.P1" and element "x" give
                // short name "t1.p1.x"; a path without a dot is kept whole because indexOf returns
                // -1 and substring(0) is the full string.
                String shortElementName = path.substring(path.indexOf('.') + 1) + "." + instanceObject.getPureElementName();
                newInstanceObject.setShortElementName(shortElementName.toLowerCase());
                globalConsumption.add(newInstanceObject, false);

                // Extension references are prefixed with the full instance path, resource
                // included, e.g. "y" under "RES1.T1.P1" becomes "res1.t1.p1.y".
                String extensionOf = newInstanceObject.getExtensionOf();
                if (extensionOf != null && !extensionOf.isEmpty()) {
                    extensionOf = path + "." + extensionOf;
                    newInstanceObject.setExtensionOf(extensionOf.toLowerCase());
                }
            }
        }
    }

    /**
     * Same copy and renaming as addConsumptions, into the last production template, but extension
     * references are left as they are.
     */
    private void addProductions(InstanceTemplate instanceProduction) {
        InstanceTemplate productions = this.productions.getLast();
        for (IInstanceObject instanceObject : instanceProduction.getElements()) {
            if (instanceObject.getSymbolClass() != SymbolClassEnum.EXTERNAL) {
                InstanceObject newInstanceObject = new InstanceObject(instanceObject);
                String path = currentPath();
                newInstanceObject.setInstancePath(path.toLowerCase());
                String shortElementName = path.substring(path.indexOf('.') + 1) + "." + instanceObject.getPureElementName();
                newInstanceObject.setShortElementName(shortElementName.toLowerCase());
                productions.add(newInstanceObject, false);
            }
        }
    }

    /**
     * Joins the resource name and every stack entry with dots, e.g. "RES1" with stack [T1, P1]
     * gives "RES1.T1.P1"; deleteCharAt removes the trailing dot, so an empty stack yields just
     * "RES1".
     */
    private String currentPath() {
        StringBuffer currentPath = new StringBuffer();
        currentPath.append(resourceName);
        currentPath.append(".");
        for (String s : pathStack) {
            currentPath.append(s);
            currentPath.append(".");
        }
        currentPath.deleteCharAt(currentPath.length() - 1);
        return currentPath.toString();
    }


    /**
     * Adds a BOOL output leaf named "__valid" plus the next validCount, placed at the current
     * path; the template's global flag must be set first, as it chooses GLOBAL_RES or LOCAL.
     */
    private void addValidBit(InstanceTemplate template) {
        InstanceObject io = new InstanceObject();
        String instanceName = "__valid" + this.validCount++;
        String path = currentPath();
        io.setElementName(instanceName);
        io.setInstancePath(path.toLowerCase());
        io.setEdgeClass(EdgeClassEnum.NONE);
        io.setFailsafe(false);
        io.setIOLocationClass(LocationTypeEnum.OUTPUT_LOCATION);
        io.setLeaf(true);
        io.setReferenceName(ETypeData.BOOL.getTypeName().toLowerCase());
        io.setStorageClass(StorageClassEnum.RAM);
        if (template.isGlobal()) {
            io.setSymbolClass(SymbolClassEnum.GLOBAL_RES);
        } else {
            io.setSymbolClass(SymbolClassEnum.LOCAL);
        }
        io.setTypeEnum(ETypeData.VALID_BIT);
        String shortName = "";
        // At resource level the path has no dot, so the short name is the bare valid-bit name;
        // otherwise the resource part is dropped as in addConsumptions.
        if (path.indexOf('.') == -1) {
            shortName = instanceName;
        } else {
            shortName = path.substring(path.indexOf('.') + 1) + "." + instanceName;
        }
        io.setShortElementName(shortName.toLowerCase());
        template.add(io, false);
    }

    private void collectGlobals(InstanceTemplate template) {
    }

    /**
     * Adds the first path-stack entry to each EXTERNAL element's set, creating the set on first
     * sight; the same name declared twice under one first entry is stored once.
     */
    private void recordExternals(InstanceTemplate instanceProduction) {
        for (IInstanceObject instanceObject : instanceProduction.getElements()) {
            if (instanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
                String name = instanceObject.getPureElementName();
                HashSet<String> externalFor = externalTasks.get(name);
                if (externalFor == null) {
                    externalFor = new HashSet<>();
                    externalTasks.put(name, externalFor);
                }
                // getFirst is the outermost name on the stack, the same for every instance nested
                // below it.
                externalFor.add(pathStack.getFirst());
            }
        }
    }

    /**
     * Every global gets an entry, with an empty set if nothing declared it external. Entries are
     * grouped by their task set, so equal sets share a template. An empty set
     * maps to "global_production0", and other groups are numbered from 1 in first-seen order. Each
     * template gets its valid bit before any element.
     */
    private Collection<InstanceTemplate> buildGlobalProductions(InstanceTemplate instanceProduction) {
        // Keyed by task set, so sets with equal contents find the same template.
        HashMap<HashSet<String>, InstanceTemplate> answer = new HashMap<>();

        int index = 1;
        // Globals that no one declared external get an empty set, which groups them into
        // global_production0.
        for (IInstanceObject instanceObject : instanceProduction.getElements()) {
            String pureElementName = instanceObject.getPureElementName();
            if (!externalTasks.containsKey(pureElementName)) {
                externalTasks.put(pureElementName, new HashSet<>());
            }
        }
        // Walk order gives the numbers: with entries a={T1}, b={T1,T2}, c={T1}, d={}, a opens
        // global_production1, b opens global_production2, c joins a's template and d opens
        // global_production0.
        Iterator<Map.Entry<String, HashSet<String>>> iterator = externalTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, HashSet<String>> entry = iterator.next();
            HashSet<String> key = entry.getValue();
            InstanceTemplate template = answer.get(key);
            if (template == null) {
                String name;
                if (entry.getValue().size() == 0) {
                    name = "global_production0";
                } else {
                    name = "global_production" + index++;
                }
                template = new InstanceTemplate(name, ETypeData.UNDEFINED);
                template.setGlobal(true);
                addValidBit(template);
                answer.put(key, template);
            }
            // Looks the global up by the entry's name; the clone gets the current path, which is
            // the bare resource name here, and its pure name as short name.
            IInstanceObject obj = instanceProduction.getInstanceObjectByName(entry.getKey());
            InstanceObject clone = new InstanceObject(obj);
            String currentPath = currentPath();
            clone.setInstancePath(currentPath.toLowerCase());
            clone.setShortElementName(clone.getPureElementName().toLowerCase());
            template.add(clone, false);
        }
        // Each template is sorted once all elements are in; the returned collection follows
        // HashMap order, not the numbering.
        Iterator<InstanceTemplate> localIterator = answer.values().iterator();
        while (localIterator.hasNext()) {
            localIterator.next().sort(new AlphabeticalSortOrder<>());
        }
        return answer.values();
    }

}
