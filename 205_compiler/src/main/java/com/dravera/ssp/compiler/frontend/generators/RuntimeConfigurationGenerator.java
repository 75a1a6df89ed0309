/*
 * Assembles a RuntimeConfiguration from the instance tree, the software configuration and the
 * instance templates. The order of steps matters. The global template is built first from the
 * configuration-variables template. Task configuration comes next, because it sets the production
 * and consumption lists that buildVarConfig reads. Variable initializers, function references, the
 * instance table and, from that table, the POU instance name table follow. Builder errors are
 * gathered on the runtime configuration instead of stopping the run. The configuration-variables
 * template is removed from the caller's template list only after every builder has used it. The
 * task variable container and access-ID maps must be set through their setters before generation
 * to take effect.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.InstanceConfigurationList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceTable;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigurationTable;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.InstanceInitializerConverter;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ResolveReferencesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.FunctionRefBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.InstanceTableBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.PouInstanceNameTableBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.TaskConfigBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.VarConfigBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.templates.FlattenIODataVisitorFE;
import com.dravera.ssp.compiler.frontend.algorithms.templates.RepeatingTemplateWalkerFE;
import com.dravera.ssp.compiler.frontend.algorithms.templates.TypeTableGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigurationGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.GlobalInstanceTemplate;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class RuntimeConfigurationGenerator implements IRuntimeConfigurationGenerator {
    /**
     * The fields below are per-call state, reassigned at the start of each
     * generateRuntimeConfiguration call and shared by the private build methods.
     */
    private RuntimeConfiguration runtimeConfiguration = null;
    private IInstanceTemplateList<IInstanceTemplate> instanceTemplates = null;
    private ConfigurationNode root = null;
    private ISoftwareConfig config = null;
    private TaskVariableContainer taskVariableContainer = null;
    /**
     * Passed unchanged to InstanceTableBuilder; they stay null unless setAccessIDs is called
     * first.
     */
    private TreeMap<String, String> accessIdsForward = null;
    private TreeMap<String, String> accessIdsBackward = null;

    public void setTaskVariableContainer(TaskVariableContainer taskVariables) {
        taskVariableContainer = taskVariables;
    }

    /**
     * Returns the assembled configuration even when errors occurred; callers inspect its errors to
     * judge success.
     */
    @Override
    public RuntimeConfiguration generateRuntimeConfiguration(IInstanceTree tree, ISoftwareConfig softwareConfig, IInstanceTemplateList<IInstanceTemplate> templates) {
        this.runtimeConfiguration = new RuntimeConfiguration();
        this.instanceTemplates = templates;
        // The tree must be a ConfigurationNode, or this cast throws ClassCastException.
        this.root = (ConfigurationNode) tree;
        this.config = softwareConfig;
        final TemplateList<IInstanceTemplate> globalTemplate = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        final IInstanceTemplate cfg = (IInstanceTemplate) this.instanceTemplates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
        // With no configuration-variables template the global instance list stays empty but is
        // still set.
        if (cfg != null) {
            final GlobalInstanceTemplate global = new GlobalInstanceTemplate(PredefinedTemplateNames.GLOBAL_VARIABLES.toString(), ETypeData.STRUCT);
            // The configuration variables are merged into a new struct template named for the
            // global variables, using GlobalInstanceTemplate.OTHERS_FLAG.
            global.merge(cfg, GlobalInstanceTemplate.OTHERS_FLAG);
            globalTemplate.add(global);
        }
        this.runtimeConfiguration.setGlobalInstance(globalTemplate);
        // Must run before buildVarConfig, which reads the consumption and production lists this
        // step stores.
        this.buildTaskConfiguration();
        final InstanceConfigurationList configurationList = new InstanceConfigurationList();
        this.buildVarConfig(configurationList);
        this.buildVarInitializers(configurationList);
        this.buildFunctionReferences(configurationList);
        this.runtimeConfiguration.setInstanceConfigurationList(configurationList);
        // The instance table is stored first because the POU instance name table is generated from
        // it on the next line.
        this.runtimeConfiguration.setInstanceTable(this.buildInstanceTable());
        final IPouInstanceNameTable pit = this.buildPouInstanceNameTable(this.runtimeConfiguration.getInstanceTable());
        this.runtimeConfiguration.setPouInstanceNameTable(pit);
        // Removes only the first template whose name matches case-insensitively. This mutates the
        // caller's template list, so it runs last, after every builder has seen the template.
        final Iterator<IInstanceTemplate> iterator = this.instanceTemplates.getElements().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getName().equalsIgnoreCase(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString())) {
                iterator.remove();
                break;
            }
        }
        return this.runtimeConfiguration;
    }

    private void buildTaskConfiguration() {
        TaskConfigurationTable tt = null;
        // With no software configuration or no resource declarations, no task table, production
        // list or consumption list is set by this method.
        if (this.config != null && this.config.getResourceDeclarations() != null) {
            tt = new TaskConfigurationTable();
            final TaskConfigBuilder builder = new TaskConfigBuilder();
            builder.setConfigData(this.config);
            builder.setTemplates(this.instanceTemplates);
            builder.setTaskVariableContainer(this.taskVariableContainer);
            final InstanceTreeStandardVisitor v = new InstanceTreeStandardVisitor(builder);
            this.root.acceptWalker(v);
            // Errors are recorded, but the partial configurations, productions and consumptions
            // are still stored.
            if (builder.hasErrors()) {
                this.runtimeConfiguration.addErrors(builder.getErrors());
            }
            tt.setTaskConfiguration(builder.getConfigurations());
            final TemplateList<IInstanceTemplate> productions = builder.getProductions();
            final TemplateList<IInstanceTemplate> consumptions = builder.getConsumptions();
            this.runtimeConfiguration.setTaskConfiguration(tt);
            this.runtimeConfiguration.setConsumptionList(consumptions);
            this.runtimeConfiguration.setProductionList(productions);
            // Works on the same production templates just stored, so the renaming in
            // buildFlatLists also shows in the stored production list.
            buildFlatLists(productions, consumptions);
        }
    }

    /**
     * Renames the first instance object of each production to "__valid" plus a running index, so
     * the first production gets __valid0 and the second __valid1. The rename happens on the
     * original template before it is copied. The get(0) call requires every production to have at
     * least one instance object. Consumptions are copied without renaming.
     */
    private void buildFlatLists(TemplateList<IInstanceTemplate> productions, TemplateList<IInstanceTemplate> consumptions) {
        TemplateList<IInstanceTemplate> flatInstanceTemplateList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        int index = 0;
        for (IInstanceTemplate template : productions.getElements()) {
            String oldElm = ((InstanceObject) template.getInstanceObjects().get(0)).getElementName();
            String newElm = "__valid" + index++;
            ((InstanceTemplate) template).replaceElementName(oldElm, newElm);
            flatInstanceTemplateList.add(new InstanceTemplate(template));
        }
        this.runtimeConfiguration.setFlatProductionList(flatInstanceTemplateList);
        TemplateList<IInstanceTemplate> flatConsumptionList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        for (IInstanceTemplate template : consumptions.getElements()) {
            flatConsumptionList.add(new InstanceTemplate(template));
        }
        this.runtimeConfiguration.setFlatConsumptionList(flatConsumptionList);
        // Both flattening calls share one try, so a failure in the production list skips the
        // consumption list and adds a single problem.
        try {
            this.flattenIoData((TemplateList) flatInstanceTemplateList, this.instanceTemplates);
            this.flattenIoData((TemplateList) flatConsumptionList, this.instanceTemplates);
        }
        catch (InternalCompilerException e) {
            final Problem problem = new Problem();
            problem.setErrorText(e.getMessage());
            problem.setProblemType(e.getProblemType());
            this.runtimeConfiguration.addError(problem);
        }
    }

    /**
     * Builder errors are followed by one summary internal-error problem, and the references
     * gathered so far are stored either way.
     */
    private void buildFunctionReferences(InstanceConfigurationList configurationList) {
        final FunctionRefBuilder builder = new FunctionRefBuilder();
        builder.setTemplates(this.instanceTemplates);
        final InstanceTreeStandardVisitor v = new InstanceTreeStandardVisitor(builder);
        this.root.acceptWalker(v);
        configurationList.setFunctionReferences(builder.getFunctionReferences());
        if (builder.hasErrors()) {
            final Problem problem = new Problem();
            problem.setProblemType(EProblemType.INTERNAL_ERROR);
            problem.setErrorText("Error building function references");
            problem.addTraceLog();
            this.runtimeConfiguration.addErrors(builder.getErrors());
            this.runtimeConfiguration.addError(problem);
        }
    }

    private void buildVarConfig(InstanceConfigurationList configurationList) {
        final VarConfigBuilder builder = new VarConfigBuilder();
        // Reads the lists stored by buildTaskConfiguration, so it depends on that step running
        // first.
        builder.setTemplates(this.instanceTemplates, this.runtimeConfiguration.getConsumptionList(), this.runtimeConfiguration.getProductionList());
        final InstanceTreeStandardVisitor v = new InstanceTreeStandardVisitor(builder);
        this.root.acceptWalker(v);
        configurationList.setPointerOffsets(builder.getExternalReferences());
        if (builder.hasErrors()) {
            this.runtimeConfiguration.addErrors(builder.getErrors());
        }
    }

    /**
     * One converter is reused for every initializer, and its current result is taken right after
     * each walk. Converted entries therefore keep the order of the configured initializers, and
     * errors are checked once after all of them.
     */
    private void buildVarInitializers(InstanceConfigurationList configurationList) {
        final List<IInstanceInitializer> initializers = this.config.getInstanceInitializations();
        final InstanceInitializerConverter converter = new InstanceInitializerConverter();
        final ArrayList converted = new ArrayList<>();
        for (final IInstanceInitializer initializer : initializers) {
            initializer.acceptWalker(converter);
            converted.add(converter.getVarInitializer());
        }
        if (converter.hasError()) {
            this.runtimeConfiguration.addErrors(converter.getErrors());
        }
        configurationList.setVarInitializers(converted);
    }

    /**
     * Rebuilds a fresh TypeTable from the instance templates, resolves references in it, then
     * walks the instance tree to produce the instance table. With null templates the type table
     * stays empty but the tree walk still runs.
     */
    private InstanceTable buildInstanceTable() {
        final TypeTable typeTable = new TypeTable();
        if (this.instanceTemplates != null) {
            final TypeTableGenerator generator = new TypeTableGenerator();
            generator.setTypeTable(typeTable);
            this.instanceTemplates.acceptWalker(generator);
            if (generator.hasError()) {
                this.runtimeConfiguration.addErrors(generator.getErrors());
            }
            final ResolveReferencesVisitor v = new ResolveReferencesVisitor();
            v.setTypeTable(typeTable);
            typeTable.acceptWalker(v);
            if (v.hasError()) {
                this.runtimeConfiguration.addErrors(v.getErrors());
            }
        }
        final InstanceTableBuilder builder = new InstanceTableBuilder(typeTable, this.accessIdsForward, this.accessIdsBackward);
        final InstanceTreeStandardVisitor itsv = new InstanceTreeStandardVisitor();
        itsv.setVisitor(builder);
        this.root.acceptWalker(itsv);
        if (builder.hasErrors()) {
            this.runtimeConfiguration.addErrors(builder.getErrors());
        }
        return builder.getInstanceTable();
    }

    public void setAccessIDs(TreeMap<String, String> forward, TreeMap<String, String> backward) {
        this.accessIdsForward = forward;
        this.accessIdsBackward = backward;
    }

    private IPouInstanceNameTable buildPouInstanceNameTable(IInstanceTable instanceTable) {
        return new PouInstanceNameTableBuilder().generate(instanceTable);
    }

    /**
     * One repeating walker is shared, with a new visitor set for each template. Null entries are
     * skipped. The first template whose visitor reports errors throws, and any templates after it
     * are not flattened.
     */
    private void flattenIoData(final TemplateList<InstanceTemplate> templateList, final IInstanceTemplateList<IInstanceTemplate> varListTemplate) throws InternalCompilerException {
        final RepeatingTemplateWalkerFE repeater = new RepeatingTemplateWalkerFE<>(varListTemplate);
        for (final IInstanceTemplate varList : templateList.getElements()) {
            if (varList != null) {
                final FlattenIODataVisitorFE visitor = new FlattenIODataVisitorFE(varList, varListTemplate);
                repeater.setVisitor(visitor);
                varList.acceptWalker(repeater);
                if (visitor.hasErrors()) {
                    throw new InternalCompilerException("Missing io Data");
                }
            }
        }
    }
}
