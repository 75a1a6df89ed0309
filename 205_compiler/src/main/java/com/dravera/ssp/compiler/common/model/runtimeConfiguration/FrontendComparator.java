/*
 * Checks that two compiler frontend results agree and throws a FrontendControllerException at the
 * first difference found. Each side is a runtime configuration plus an instance template list and
 * an initializer template list. They are either passed in directly or sorted out of two
 * collections of frontend outputs keyed by CompilerID, with COMP1 filling the "1"/first fields and
 * COMP2 the "2"/second fields. compare() then walks the instance table, task configurations,
 * instance configuration list, channel templates, initializer templates and instance templates in
 * that fixed order. compareInstanceObjects falls back to an element-by-element structural match
 * when two instance templates are not equal as objects.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.errors.FrontendControllerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;
import com.dravera.ssp.compiler.frontend.model.StackTemplate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one runtime configuration and two template lists per side; every comparison reads them, so
 * they must all be set before compare() is called.
 */
public class FrontendComparator {

    /**
     * runtime configuration initialized from output of channel A
     */
    private IRuntimeConfiguration firstConfiguration;

    /**
     * runtime configuration initialized from output of channel B
     */
    private IRuntimeConfiguration secondConfiguration;

    /**
     * Initializer templates of the COMP1 side; looked up by name when checking channel B's
     * initializer templates.
     */
    private TemplateList<IInitializerTemplate> initializerTemplates1;
    /**
     * Initializer templates of the COMP2 side; compareInitializerTemplates iterates this list.
     */
    private TemplateList<IInitializerTemplate> initializerTemplates2;

    /**
     * Instance templates of the COMP1 side; also used to resolve reference names and redefinition
     * chains in compareInstanceObjects.
     */
    private TemplateList<IInstanceTemplate> instanceTemplates1;
    /**
     * Instance templates of the COMP2 side; compareInstanceTemplates iterates this list and
     * compareInstanceObjects resolves channel B references here.
     */
    private TemplateList<IInstanceTemplate> instanceTemplates2;

    /**
     * Builds a comparator from already prepared configurations and template lists, storing them as
     * given without reading or checking them.
     */
    public FrontendComparator(RuntimeConfiguration first, RuntimeConfiguration second, TemplateList<IInstanceTemplate> instanceTemplates1,
            TemplateList<IInstanceTemplate> instanceTemplates2, TemplateList<IInitializerTemplate> initializerTemplates1,
            TemplateList<IInitializerTemplate> initializerTemplates2) {
        super();
        firstConfiguration = first;
        secondConfiguration = second;
        this.initializerTemplates1 = initializerTemplates1;
        this.initializerTemplates2 = initializerTemplates2;
        this.instanceTemplates1 = instanceTemplates1;
        this.instanceTemplates2 = instanceTemplates2;
    }

    /**
     * Instantiates a new frontend comparator.
     *
     * @param outputChannelA the output channel A
     * @param outputChannelB the output channel B
     * @param firstId        the first id
     * @param secondId       the second id
     * @throws FrontendControllerException the internal Frontend exception
     */
    public FrontendComparator(Collection<IFrontendOutput> outputChannelA, Collection<IFrontendOutput> outputChannelB, CompilerID firstId,
            CompilerID secondId) throws FrontendControllerException {
        // Fills the fields only when both output collections are present; addOutputs assigns by
        // the id passed, so passing COMP2 as firstId puts channel A's outputs into the "2"/second
        // fields.
        super();
        // only initialize if both outputs are given
        if (outputChannelA != null && outputChannelB != null) {
            addOutputs(outputChannelA, firstId);
            addOutputs(outputChannelB, secondId);
        }
    }

    /**
     * Creates fresh template lists for the given side and then sorts each output into them or into
     * that side's runtime configuration. Any earlier lists of that side are replaced. Outputs that
     * are neither a template list nor a runtime configuration are ignored, and if several runtime
     * configurations are given the last one wins.
     */
    private void addOutputs(final Collection<IFrontendOutput> outputs, final CompilerID id) throws FrontendControllerException {
        // create the needed template tables
        switch (id) {
            case COMP1:
                this.instanceTemplates1 = new TemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
                this.initializerTemplates1 = new TemplateList<>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);
                break;
            case COMP2:
                this.instanceTemplates2 = new TemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
                this.initializerTemplates2 = new TemplateList<>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);
                break;
            default:
                // Thrown before any output is read, so nothing of that side has been stored yet.
                throw new FrontendControllerException("Internal error: Unknown compiler ID");
        }
        for (final IFrontendOutput output : outputs) {
            if (output instanceof IInstanceTemplateList) {
                addTemplates((IInstanceTemplateList) output, id);
            } else if (output instanceof IRuntimeConfiguration) {
                setRuntimeConfiguration((IRuntimeConfiguration) output, id);
            }
        }
    }

    /**
     * Stores the configuration for COMP1 or COMP2 and does nothing for any other id; addOutputs
     * has already rejected other ids before calling this.
     */
    private void setRuntimeConfiguration(final IRuntimeConfiguration config, final CompilerID id) {
        switch (id) {
            case COMP1:
                firstConfiguration = config;
                break;
            case COMP2:
                secondConfiguration = config;
            default:
                break;
        }
    }

    /**
     * Routes each template of one frontend template list into the side's instance or initializer
     * list chosen by id. Templates of any other kind are dropped.
     */
    private void addTemplates(final IInstanceTemplateList<? extends IBaseTemplate> list, final CompilerID id) {
        TemplateList<IInstanceTemplate> instances = null;
        TemplateList<IInitializerTemplate> initializer = null;

        switch (id) {
            case COMP1:
                instances = this.instanceTemplates1;
                initializer = this.initializerTemplates1;
                break;
            case COMP2:
                instances = this.instanceTemplates2;
                initializer = this.initializerTemplates2;
            default:
                break;
        }

        // A list without elements contributes nothing instead of failing in the loop.
        if (list.getElements() != null) {
            for (final IBaseTemplate template : list.getElements()) {
                // Tested before the other two kinds, so a stack template is never added to either
                // list whatever else it is an instance of.
                if (template instanceof StackTemplate) {
                    // ignore stack templates
                    continue;
                } else if (template instanceof InstanceTemplate) {
                    (instances).add((InstanceTemplate) template);
                } else if (template instanceof InitializerTemplate) {
                    (initializer).add((InitializerTemplate) template);
                }
            }
        }

    }

    /**
     * Compare the two RuntimeConfigurations.
     *
     * @throws FrontendControllerException the internal Frontend exception
     */
    public void compare() throws FrontendControllerException {

        // Each step throws on its first mismatch, so a failure in an earlier step means the later
        // steps never run.
        compareInstanceTable();
        compareTaskConfigurations();
        compareInstanceConfigurations();
        compareChannelTemplates();
        compareInitializerTemplates();
        compareInstanceTemplates();
    }

    /**
     * Compares the instance configuration list of the two runtime configurations.
     *
     * @throws FrontendControllerException frontend controller exception
     */
    private void compareInstanceConfigurations() throws FrontendControllerException {
        // Compares function references, pointer offsets and variable initializers of both instance
        // configuration lists pairwise in list order; names and paths are compared ignoring case.
        final IInstanceConfigurationList icList1 = this.firstConfiguration.getInstanceConfigurationList();
        final IInstanceConfigurationList icList2 = this.secondConfiguration.getInstanceConfigurationList();

        // Equal sizes make the lockstep iteration below safe: the second iterator runs out exactly
        // when the first does.
        if (icList1.getFunctionReference().size() == icList2.getFunctionReference().size()) {
            final Iterator<IFunctionReference> fuRefItrA = icList1.getFunctionReference().iterator();
            final Iterator<IFunctionReference> fuRefItrB = icList2.getFunctionReference().iterator();

            while (fuRefItrA.hasNext()) {
                final IFunctionReference fuRefA = fuRefItrA.next();
                final IFunctionReference fuRefB = fuRefItrB.next();

                if (!fuRefA.getFunctionRefName().equalsIgnoreCase(fuRefB.getFunctionRefName())) {
                    throw new FrontendControllerException("Different reference name in function reference.");
                }

                if (!fuRefA.getInstancePath().equalsIgnoreCase(fuRefB.getInstancePath())) {
                    throw new FrontendControllerException("Different instance path in function reference.");
                }

                if (!fuRefA.getLocalName().equalsIgnoreCase(fuRefB.getLocalName())) {
                    throw new FrontendControllerException("Different local name in function reference.");
                }

                if (!fuRefA.getReferencedInstanceName().equalsIgnoreCase(fuRefB.getReferencedInstanceName())) {
                    throw new FrontendControllerException("Different instance name in function reference.");
                }

                // Task numbers must match exactly, unlike the name fields above.
                if (fuRefA.getTaskNumber() != fuRefB.getTaskNumber()) {
                    throw new FrontendControllerException("Different task number in function reference.");
                }
            }
        } else {
            throw new FrontendControllerException("Different number of function references in instance config list.");
        }

        // Same lockstep pattern for pointer offsets: instance path, local name, memory location
        // and referenced name must agree in the same positions.
        if (icList1.getPointerOffsets().size() == icList2.getPointerOffsets().size()) {
            final Iterator<IExternalReference> extRefItrA = icList1.getPointerOffsets().iterator();
            final Iterator<IExternalReference> extRefItrB = icList2.getPointerOffsets().iterator();

            while (extRefItrA.hasNext()) {
                final IExternalReference extRefA = extRefItrA.next();
                final IExternalReference extRefB = extRefItrB.next();

                if (!extRefA.getInstancePath().equalsIgnoreCase(extRefB.getInstancePath())) {
                    throw new FrontendControllerException("Different instance path in pointer offset.");
                }

                if (!extRefA.getLocalName().equalsIgnoreCase(extRefB.getLocalName())) {
                    throw new FrontendControllerException("Different local name in pointer offset.");
                }

                if (extRefA.getMemoryLocation() != extRefB.getMemoryLocation()) {
                    throw new FrontendControllerException("Different memory location in pointer offset.");
                }

                if (!extRefA.getReferencedName().equalsIgnoreCase(extRefB.getReferencedName())) {
                    throw new FrontendControllerException("Different referenced name in pointer offset.");
                }
            }
        } else {
            throw new FrontendControllerException("Different number of pointer offsets in instance config list.");
        }

        // Variable initializers are paired by position; the initializer's value string must match
        // ignoring case, then the instance path, then the local name.
        if (icList1.getVariableInitializers().size() == icList2.getVariableInitializers().size()) {
            final Iterator<IVariableInitializer> varInitItrA = icList1.getVariableInitializers().iterator();
            final Iterator<IVariableInitializer> varInitItrB = icList2.getVariableInitializers().iterator();

            while (varInitItrA.hasNext()) {
                final IVariableInitializer varInitA = varInitItrA.next();
                final IVariableInitializer varInitB = varInitItrB.next();

                if (!varInitA.getInitializer().getValue().equalsIgnoreCase(varInitB.getInitializer().getValue())) {
                    throw new FrontendControllerException("Different initializer value in var initializer.");
                }

                if (!varInitA.getInstancePath().equalsIgnoreCase(varInitB.getInstancePath())) {
                    throw new FrontendControllerException("Different instance path in var initializer.");
                }

                if (!varInitA.getLocalName().equalsIgnoreCase(varInitB.getLocalName())) {
                    throw new FrontendControllerException("Different name in var initializer.");
                }
            }
        } else {
            throw new FrontendControllerException("Different number of variable initializers in instance config list.");
        }

    }

    /**
     * Compares the task configuration tables of the two runtime configurations.
     *
     * @throws FrontendControllerException the internal Frontend exception
     */
    private void compareTaskConfigurations() throws FrontendControllerException {

        // Accepts the task tables only when every one of the seven event task numbers in both
        // tables is 65535; any other value fails before the task configurations are looked at.
        final ITaskConfigurationTable taskTable1 = this.firstConfiguration.getTaskConfigurationTable();
        final ITaskConfigurationTable taskTable2 = this.secondConfiguration.getTaskConfigurationTable();

        if (taskTable1.getTaskNumberForAfterResetEvent() == 65535
                && taskTable1.getTaskNumberForBeforeResetEvent() == 65535
                && taskTable1.getTaskNumberForDivByZeroEvent() == 65535
                && taskTable1.getTaskNumberForOutOfBoundsEvent() == 65535
                && taskTable1.getTaskNumberForShutdownEvent() == 65535
                && taskTable1.getTaskNumberForStartEvent() == 65535
                && taskTable1.getTaskNumberForStopEvent() == 65535
                && taskTable2.getTaskNumberForAfterResetEvent() == 65535
                && taskTable2.getTaskNumberForBeforeResetEvent() == 65535
                && taskTable2.getTaskNumberForDivByZeroEvent() == 65535
                && taskTable2.getTaskNumberForOutOfBoundsEvent() == 65535
                && taskTable2.getTaskNumberForShutdownEvent() == 65535
                && taskTable2.getTaskNumberForStartEvent() == 65535
                && taskTable2.getTaskNumberForStopEvent() == 65535) {

            // Both iterators are created before the size check, but they are only advanced after
            // it succeeds, so each next() on the second one has a partner.
            final Iterator<ITaskConfiguration> tcOneItr = taskTable1.getTaskConfigurations().iterator();
            final Iterator<ITaskConfiguration> tcTwoItr = taskTable2.getTaskConfigurations().iterator();

            if (taskTable1.getTaskConfigurations().size() == taskTable2.getTaskConfigurations().size()) {
                while (tcOneItr.hasNext()) {
                    final ITaskConfiguration to1 = tcOneItr.next();
                    final ITaskConfiguration to2 = tcTwoItr.next();

                    // Task configurations are paired by position, so two tables holding the same
                    // tasks in a different order count as different.
                    compareTaskConfiguration(to1, to2);
                }
            } else {
                throw new FrontendControllerException("Different number of task configurations");
            }
        } else {
            throw new FrontendControllerException("One of the task config events is not 65535");
        }

    }

    /**
     * Compares two task configurations.
     *
     * @param to1 the to 1
     * @param to2 the to 2
     * @throws FrontendControllerException frontend controller exception
     */
    private void compareTaskConfiguration(final ITaskConfiguration to1, final ITaskConfiguration to2) throws FrontendControllerException {

        // Accessed consumptions are compared as ordered lists: after the size check, element i of
        // the first list must equal element i of the second list, ignoring case. For example
        // ["x","Y"] matches ["X","y"] but not ["y","x"].
        if (to1.getAccessedConsumptions().size() == to2.getAccessedConsumptions().size()) {
            final ArrayList<String> accConsTwo = to2.getAccessedConsumptions();
            int index = 0;
            for (final String consumption : to1.getAccessedConsumptions()) {
                if (!accConsTwo.get(index).equalsIgnoreCase(consumption)) {
                    throw new FrontendControllerException("Accessed consumptions do not match");
                }
                index++;
            }
        } else {
            throw new FrontendControllerException("Accessed consumption arrays have a different size");
        }

        // Same ordered, case-insensitive comparison for accessed productions.
        if (to1.getAccessedProductions().size() == to2.getAccessedProductions().size()) {
            final ArrayList<String> accProdTwo = to2.getAccessedProductions();
            int index = 0;
            for (final String production : to1.getAccessedProductions()) {
                if (!accProdTwo.get(index).equalsIgnoreCase(production)) {
                    throw new FrontendControllerException("Accessed productions do not match");
                }
                index++;
            }

        } else {
            throw new FrontendControllerException("Accessed production arrays have a different size");
        }

        // The numeric settings below are compared exactly; the program instance name, POU name and
        // task name are compared ignoring case.
        if (to1.getIntervalTime() != to2.getIntervalTime()) {
            throw new FrontendControllerException("Different interval time of task configurations");
        }

        if (to1.getPriority() != to2.getPriority()) {
            throw new FrontendControllerException("Different priority of task configurations");
        }

        if (!to1.getProgramInstanceName().equalsIgnoreCase(to2.getProgramInstanceName())) {
            throw new FrontendControllerException("Different program instance name of task configurations");
        }

        if (!to1.getProgramPouName().equalsIgnoreCase(to2.getProgramPouName())) {
            throw new FrontendControllerException("Different program pou name of task configurations");
        }

        if (!to1.getTaskName().equalsIgnoreCase(to2.getTaskName())) {
            throw new FrontendControllerException("Different task name of task configurations");
        }

        if (to1.getTaskNumber() != to2.getTaskNumber()) {
            throw new FrontendControllerException("Different task number of task configurations");
        }

        if (to1.getWatchdogCounter() != to2.getWatchdogCounter()) {
            throw new FrontendControllerException("Different watchdog counter of task configurations");
        }

        if (to1.getWatchDogTime() != to2.getWatchDogTime()) {
            throw new FrontendControllerException("Different watchdog time of task configurations");
        }
    }

    /**
     * Compares the instance tables of the two runtime configurations.
     *
     * @throws FrontendControllerException frontend controller exception
     */
    private void compareInstanceTable() throws FrontendControllerException {

        // Checks the resource name first, then the number of instance roots, then compares the
        // roots pairwise in list order.
        final IInstanceTable instanceTableA = this.firstConfiguration.getInstanceTable();
        final IInstanceTable instanceTableB = this.secondConfiguration.getInstanceTable();

        if (instanceTableA.getResourceName().equalsIgnoreCase(instanceTableB.getResourceName())) {

            if (instanceTableA.getInstances().size() == instanceTableB.getInstances().size()) {

                final Iterator<IInstanceRoot> instRootAItr = instanceTableA.getInstances().iterator();
                final Iterator<IInstanceRoot> instRootBItr = instanceTableB.getInstances().iterator();

                while (instRootAItr.hasNext()) {
                    final IInstanceRoot irA = instRootAItr.next();
                    final IInstanceRoot irB = instRootBItr.next();

                    compareInstanceRoot(irA, irB);
                }
            } else {
                throw new FrontendControllerException("Different number of instance roots in the instance table");
            }

        } else {
            throw new FrontendControllerException("Resource names of the Instance Table do not match.");
        }

    }

    /**
     * Compare instance root.
     *
     * @param irA the ir A
     * @param irB the ir B
     * @throws FrontendControllerException frontend controller exception
     */
    private void compareInstanceRoot(final IInstanceRoot irA, final IInstanceRoot irB) throws FrontendControllerException {
        // Checks are nested so that each failure reports the first field that differs: task name,
        // then task number, then task type, then the number of instances, then each instance pair.
        if (irA.getTaskName().equalsIgnoreCase(irB.getTaskName())) {

            if (irA.getTaskNumber() == irB.getTaskNumber()) {

                if (irA.getTaskType() == irB.getTaskType()) {

                    if (irA.getInstances().size() == irB.getInstances().size()) {
                        final Iterator<IInstance> instItrA = irA.getInstances().iterator();
                        final Iterator<IInstance> instItrB = irB.getInstances().iterator();

                        while (instItrA.hasNext()) {
                            final IInstance ins1 = instItrA.next();
                            final IInstance ins2 = instItrB.next();

                            // Each top-level instance is compared recursively together with its
                            // whole child tree.
                            compareInstance(ins1, ins2);
                        }
                    } else {
                        throw new FrontendControllerException("Different number of child instances in the instance root");
                    }
                } else {
                    throw new FrontendControllerException("Different task type of instance roots in the instance table");
                }
            } else {
                throw new FrontendControllerException("Different task number of instance roots in the instance table");
            }

        } else {
            throw new FrontendControllerException("Different task name of instance roots in the instance table");
        }
    }

    /**
     * Compare instance.
     *
     * @param instA the inst A
     * @param instB the inst B
     * @throws FrontendControllerException frontend controller exception
     */
    private void compareInstance(final IInstance instA, final IInstance instB) throws FrontendControllerException {
        // Compares one instance pair field by field, stopping at the first field that differs, and
        // then recurses into the children. Only children not marked channel-A-only are compared,
        // so such children may differ freely between the two sides. The instances passed in here
        // must agree on that flag themselves.
        if (instA.isChannelAonly() == instB.isChannelAonly()) {

            if (instA.getCodeAccessID().equalsIgnoreCase(instB.getCodeAccessID())) {
                if (instA.getDataAccessID().equalsIgnoreCase(instB.getDataAccessID())) {
                    if (instA.getInstanceName().equalsIgnoreCase(instB.getInstanceName())) {
                        if (instA.getPouName().equalsIgnoreCase(instB.getPouName())) {
                            if (instA.getPouType() == instB.getPouType()) {
                                if (instA.isProtected() == instB.isProtected()) {
                                    if (instA.getSspID().equalsIgnoreCase(instB.getSspID())) {
                                        // Filtering happens before the size check. For example,
                                        // children [a, b(channel-A-only), c] on one side and [a,
                                        // c] on the other both reduce to two entries and are
                                        // compared as a-a and c-c.
                                        final ArrayList<IInstance> lA = filterNonChannelAInstances(instA.getChildInstances());
                                        final ArrayList<IInstance> lB = filterNonChannelAInstances(instB.getChildInstances());

                                        if (lA.size() == lB.size()) {
                                            final Iterator<IInstance> childAItr = lA.iterator();
                                            final Iterator<IInstance> childBItr = lB.iterator();

                                            while (childAItr.hasNext()) {
                                                // Recursion depth follows the depth of the instance
                                                // tree.
                                                compareInstance(childAItr.next(), childBItr.next());
                                            }
                                        } else {
                                            throw new FrontendControllerException("Different number of child instances in the instance node");
                                        }
                                    } else {
                                        throw new FrontendControllerException("Instance sspIds do not match.");
                                    }
                                } else {
                                    throw new FrontendControllerException("Instance protected do not match.");
                                }

                            } else {
                                throw new FrontendControllerException("Instance pou type do not match.");
                            }
                        } else {
                            throw new FrontendControllerException("Instance pou name do not match.");
                        }
                    } else {
                        throw new FrontendControllerException("Instance instance name do not match.");
                    }
                } else {
                    throw new FrontendControllerException("Instance dataAccessString do not match.");
                }
            } else {
                throw new FrontendControllerException("Instance codeAccessString do not match.");
            }
        } else {
            throw new FrontendControllerException("Instance channelAOnly do not match.");
        }
    }

    /**
     * Filter Instance elements that have channelAOnly = true.
     *
     * @param aInsts the a insts
     * @return list with non channelA-Only objects
     */
    private ArrayList<IInstance> filterNonChannelAInstances(final ArrayList<IInstance> aInsts) {
        // Returns a new list in the original order; a null input gives an empty list, so callers
        // can compare sizes without a null check.
        final ArrayList<IInstance> nonCAOnly = new ArrayList<>();
        if (aInsts != null) {
            for (final IInstance inst : aInsts) {
                if (!inst.isChannelAonly()) {
                    nonCAOnly.add(inst);
                }
            }
        }
        return nonCAOnly;
    }

    /**
     * Compares the consumption and production templates of both channels.
     *
     * @throws FrontendControllerException
     */
    private void compareChannelTemplates() throws FrontendControllerException {
        // Checks the consumption lists and then the production lists. Each pair of lists must have
        // the same number of elements, and every channel A template must have a channel B template
        // of the same name that is equal to it as an object.
        IInstanceTemplateList templateListChB = this.secondConfiguration.getConsumptionList();
        IInstanceTemplateList templateListChA = this.firstConfiguration.getConsumptionList();
        // iterate over templates in chA an check if the name exists in chB and the content is equal
        if (templateListChA.getElements().size() != templateListChB.getElements().size()) {
            // we assume that the number of elements are equals
            throw new FrontendControllerException("Consumptions do not contain the same number of elements.");
        } else {
            for (IInstanceTemplate instanceTemplateChA : (Collection<IInstanceTemplate>) templateListChA.getElements()) {
                String name = instanceTemplateChA.getName();
                // Matching is done by name, not by position, so the two lists may order their
                // templates differently.
                IInstanceTemplate instanceTemplateChB = (IInstanceTemplate) templateListChB.getInstanceTemplateByName(name);
                if (instanceTemplateChB == null) {
                    throw new FrontendControllerException("[Internal error] consumption  template " + name + " not generated for channel B");
                } else {
                    if (!instanceTemplateChA.equals(instanceTemplateChB)) {
                        throw new FrontendControllerException(
                                "[Internal error] different template content for template " + instanceTemplateChB);
                    }
                }
            }
        }
        // The same size, name and equality check is repeated for the production lists.
        templateListChB = this.secondConfiguration.getProductionList();
        templateListChA = this.firstConfiguration.getProductionList();
        if (templateListChA.getElements().size() != templateListChB.getElements().size()) {
            // we assume that the number of elements are equals
            throw new FrontendControllerException("Consumptions do not contain the same number of elements.");
        } else {
            for (IInstanceTemplate instanceTemplateChA : (Collection<IInstanceTemplate>) templateListChA.getElements()) {
                String name = instanceTemplateChA.getName();
                IInstanceTemplate instanceTemplateChB = (IInstanceTemplate) templateListChB.getInstanceTemplateByName(name);
                if (instanceTemplateChB == null) {
                    throw new FrontendControllerException("[Internal error] production template " + name + " not generated for channel B");
                } else {
                    if (!instanceTemplateChA.equals(instanceTemplateChB)) {
                        throw new FrontendControllerException(
                                "[Internal error] different template content for template " + instanceTemplateChB);
                    }
                }
            }
        }
    }

    /**
     * Compares the initializer templates of both channels.
     *
     * @throws FrontendControllerException
     */
    private void compareInitializerTemplates() throws FrontendControllerException {
        // iterate over templates in chB and check if the name exists in chA and the content is equal

        for (IInitializerTemplate initializerTemplateChB : this.initializerTemplates2.getElements()) {
            // Each channel B initializer template needs a channel A template with the same name
            // that is equal to it as an object; the loop is driven by channel B's list.
            String name = initializerTemplateChB.getName();
            IInitializerTemplate initializerTemplateChA = this.initializerTemplates1.getInstanceTemplateByName(name);
            if (initializerTemplateChA == null) {
                throw new FrontendControllerException("[Internal error] initializer template " + name + " not generated for channel A");
            } else {
                if (!initializerTemplateChB.equals(initializerTemplateChA)) {
                    throw new FrontendControllerException("[Internal error] different initializer template content for: " + name);
                }
            }

        }

    }

    /**
     * Compares each explicitly declared channel B instance template with its channel A
     * counterpart. A global template is matched against channel A's global variables template; any
     * other template is matched by name in channel A's instance templates. Implicitly declared
     * channel B templates are skipped, because they have no stable name to look up.
     */
    private void compareInstanceTemplates() throws FrontendControllerException {
        // iterate over templates in chB and check if the name exists in chA and the content is equal
        final Collection<IInstanceTemplate> listA = this.instanceTemplates2.getElements();
        // instance channelB
        for (final IInstanceTemplate templateB : listA) {
            String name = templateB.getName();
            if (!templateB.isImplcitDeclared()) {
                IInstanceTemplate templateA = null;
                if (templateB.isGlobal()) {
                    // resolve to global variables template

                    templateA = this.firstConfiguration.getGlobalDataList()
                            .getInstanceTemplateByName(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
                } else {
                    templateA = this.instanceTemplates1.getInstanceTemplateByName(name);
                }
                if (templateA == null) {
                    throw new FrontendControllerException("[Internal error] initializer template " + name + " not generated for channel A");
                } else {
                    // different templates are ok as long as they produce the same code
                    if (!templateB.equals(templateA) && !compareInstanceObjects(templateA, templateB)) {
                        throw new FrontendControllerException("[Internal error] different template content for template " + name);
                    }
                }
            }
        }
    }

    /**
     * Returns true when the two templates have the same number of instance objects and each pair,
     * taken in order, agrees on the compared fields. Array and struct elements are matched by
     * comparing their referenced templates recursively instead of their names. A null template on
     * either side gives false.
     */
    private boolean compareInstanceObjects(final IInstanceTemplate templateA, final IInstanceTemplate templateB) {
        boolean equal = true;
        if (templateA != null && templateB != null) {
            // objA is taken from templateB's objects, objB from templateA's objects
            List<IInstanceObject> objectsA = templateB.getInstanceObjects();
            List<IInstanceObject> objectsB = templateA.getInstanceObjects();

            // Different counts make the templates unequal without looking at any element.
            if (objectsA.size() != objectsB.size()) {
                equal = false;
            } else {
                Iterator<IInstanceObject> itrA = objectsA.iterator();
                Iterator<IInstanceObject> itrB = objectsB.iterator();
                // Declared outside the loop and reset at its end, so a redefinition found for one
                // element only suppresses the reference-name check of that same element.
                boolean redefinedTemplateCheck = false;
                while (itrA.hasNext()) {
                    IInstanceObject objA = itrA.next();
                    IInstanceObject objB = itrB.next();

                    boolean nameOfTemplateDiffers = false;
                    // After this check both objects have the same type, which the later type tests
                    // rely on.
                    if (objA.getTypeEnum() != objB.getTypeEnum()) {
                        return false;
                    }
                    if ((objA.getTypeEnum() == ETypeData.ARRAY) || (objA.getTypeEnum() == ETypeData.STRUCT)) {
                        // instead of comparing table names we recursively check the content of each array/struct reference
                        IInstanceTemplate arrayRefTemplateA;
                        // Channel A's side is resolved through redefinitions: while the template
                        // looked up is REDEFINED, the name of its first element is followed to the
                        // next template. For example R1 (REDEFINED, first element refers to R2)
                        // and R2 (ARRAY) resolve to R2, and the flag is set. The chain stops at
                        // the first template that is not REDEFINED, or at null if a name is not
                        // found.
                        IInstanceTemplate redef = this.instanceTemplates1.getInstanceTemplateByName(objB.getReferenceName());
                        while (redef != null && redef.getTypeEnum() == ETypeData.REDEFINED) {
                            redefinedTemplateCheck = true;
                            IInstanceObject obj = redef.getElements().get(0);
                            redef = this.instanceTemplates1.getInstanceTemplateByName(obj.getReferenceName());
                        }
                        arrayRefTemplateA = redef;
                        IInstanceTemplate arrayRefTemplateB = templateB;
                        // Channel B's referenced template is looked up directly, without following
                        // redefinitions.
                        arrayRefTemplateB = this.instanceTemplates2.getInstanceTemplateByName(objA.getReferenceName());
                        // A missing template on either side makes the recursive call return false,
                        // so arrayRefTemplateB is known to be non-null below.
                        if (!compareInstanceObjects(arrayRefTemplateA, arrayRefTemplateB)) {
                            return false;
                        }
                        // An implicitly declared referenced template has a generated name, so
                        // later name-based checks for this element are switched off through
                        // nameOfTemplateDiffers.
                        if (arrayRefTemplateB.isImplcitDeclared()) {
                            // implict reference can not be compared via name
                            nameOfTemplateDiffers = true;
                        }
                    }

                    // A null element name matches only a null element name; otherwise the names
                    // are compared ignoring case. The same null-aware pattern is used below for
                    // the extension fields, the instance path, the short element name and the
                    // reference name.
                    if (objA.getElementName() == null) {
                        if (objB.getElementName() != null) {
                            return false;
                        }
                    } else if (!objA.getElementName().equalsIgnoreCase(objB.getElementName())) {
                        return false;
                    }

                    // Only for struct templates whose element names can be compared: objB is
                    // replaced by the first element of the channel A template named by its
                    // reference, if such a template exists. All later field checks then use that
                    // resolved element.
                    if ((templateB.getTypeEnum() == ETypeData.STRUCT) && (nameOfTemplateDiffers == false)) {
                        // backward compability: type assignments only have been resolved with the old compiler
                        // thus we resolve type assignements for channel A only
                        IInstanceTemplate temp = instanceTemplates1.getInstanceTemplateByName(objB.getReferenceName());

                        if (temp != null) {
                            objB = temp.getElements().get(0);
                        }
                    }
                    if (objA.isChannelAonly() != objB.isChannelAonly()) {
                        return false;
                    }

                    if (objA.getEdgeClass() != objB.getEdgeClass()) {
                        return false;
                    }

                    if (objA.getExtensionParameters() == null) {
                        if (objB.getExtensionParameters() != null) {
                            return false;
                        }
                    } else if (!objA.getExtensionParameters().equals(objB.getExtensionParameters())) {
                        return false;
                    }

                    if (objA.getExtensionOf() == null) {
                        if (objB.getExtensionOf() != null) {
                            return false;
                        }
                    } else if (!objA.getExtensionOf().equalsIgnoreCase(objB.getExtensionOf())) {
                        return false;
                    }

                    if (objA.getInstancePath() == null) {
                        if (objB.getInstancePath() != null) {
                            return false;
                        }
                    } else if (!objA.getInstancePath().equalsIgnoreCase(objB.getInstancePath())) {
                        return false;
                    }

                    if (objA.getIOLocationClass() != objB.getIOLocationClass()) {
                        return false;
                    }

                    // Count arrays match only when both are null, or when both are present with
                    // the same length and every pair of ranges at the same index is equal.
                    if (objA.getCount() == null) {
                        if (objB.getCount() != null) {
                            return false;
                        }
                    } else {
                        // This length check guarantees that indexing both arrays up to size in the
                        // loop below stays in bounds.
                        if (objB.getCount() == null || objA.getCount().length != objB.getCount().length) {
                            return false;
                        }
                        IRange[] ranges1 = objB.getCount();
                        IRange[] ranges2 = objA.getCount();
                        // we assume that the arrays have the same length
                        int size = objA.getCount().length;
                        for (int i = 0; i < size; i++) {
                            if (!ranges1[i].equals(ranges2[i])) {
                                return false;
                            }
                        }

                    }

                    if (objA.getShortElementName() == null) {
                        if (objB.getShortElementName() != null) {
                            return false;
                        }
                    } else if (!objA.getShortElementName().equalsIgnoreCase(objB.getShortElementName())) {
                        return false;
                    }

                    if (objA.getStorageClass() != objB.getStorageClass()) {
                        return false;
                    }

                    if (objA.getSymbolClass() != objB.getSymbolClass()) {
                        return false;
                    }

                    if (objA.isFailsafe() != objB.isFailsafe()) {
                        return false;
                    }
                    // Because the types are already known to be equal, the first branch applies
                    // when objA's reference name equals its type's own name ignoring case. That
                    // case skips the leaf check and the reference-name check below. Otherwise the
                    // leaf flags must match.
                    if (objA.getTypeEnum() != ETypeData.ENUM) {
                        // enum template name differs when user defines enum with the same elements.
                        // In this case our algorithm creates 2 instance templates with the same elements but different
                        // name.
                        if (objA.getTypeEnum() == objB.getTypeEnum()
                                && objA.getReferenceName().equalsIgnoreCase(objA.getTypeEnum().getName())) {
                            // ignore it because no compress happened here
                            redefinedTemplateCheck = true;
                        } else if (objA.isLeaf() != objB.isLeaf()) {
                            return false;
                        }
                    }

                    // Reference names are compared only when the outer template is not a struct,
                    // the element is not an enum, and neither a redefinition nor an implicit
                    // reference was found for this element.
                    if (templateB.getTypeEnum() != ETypeData.STRUCT && objA.getTypeEnum() != ETypeData.ENUM && redefinedTemplateCheck == false
                            && nameOfTemplateDiffers == false) {
                        // we don't compare the reference name of enums because enums can be shared over different
                        // templates
                        // current compiler uses type assignements to different names as reference name while legacy
                        // compiler uses the first template that uses that enum
                        if (objA.getReferenceName() == null) {
                            if (objB.getReferenceName() != null) {
                                return false;
                            }
                        } else if (!objA.getReferenceName().equalsIgnoreCase(objB.getReferenceName())) {
                            return false;
                        }
                    }
                    // Clears the flag before the next element so that it does not suppress that
                    // element's reference-name check.
                    redefinedTemplateCheck = false;
                }
            }
        } else {
            return false;
        }
        // equal is set to false only by the size mismatch; every mismatch inside the loop returns
        // false at once.
        return equal;
    }

}
