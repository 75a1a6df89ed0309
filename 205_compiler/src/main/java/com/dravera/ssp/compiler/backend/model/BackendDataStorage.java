/*
 * Gathers the input the backend reads: heap and stack template lists, instance and task
 * configuration tables, initializers, the LNS configuration and a collection of code listings.
 * Most of this state is filled in one step by setRuntimeConfiguration, which takes the global data
 * list and the tables from the runtime configuration and builds new production and consumption
 * lists from it. Type templates, stack templates, initializers and the LNS configuration are set
 * through their own setters. Code listings are appended one code object at a time.
 */
package com.dravera.ssp.compiler.backend.model;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInput;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IIcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;

import java.util.ArrayList;
import java.util.Collection;

public class BackendDataStorage implements IBackendInput {
    private IRuntimeConfiguration runtimeConfiguration = null;

    private IInstanceTemplateList<IInstanceTemplate> productions = null;
    private IInstanceTemplateList<IInstanceTemplate> flatProductions = null;
    private IInstanceTemplateList<IInstanceTemplate> consumptions = null;
    private IInstanceTemplateList<IInstanceTemplate> flatConsumptions = null;
    private IInstanceTemplateList<IInstanceTemplate> globalTemplates = null;
    private IInstanceTemplateList<IInstanceTemplate> typeTemplates = null;
    private IInstanceTemplateList<IInstanceTemplate> stackTemplates = null;
    private IInstanceTemplateList<IInitializerTemplate> initializer = null;
    /**
     * Listings are kept in the order they were added. The getter returns this same collection, not
     * a copy.
     */
    private final Collection<ICodeListingBase> codeListings = new ArrayList<>();
    private IInstanceTable instanceTable;
    private ITaskConfigurationTable taskConfigurationTable;
    private IInstanceConfigurationList instanceConfigurationList;
    private ILnsConfigurationFE lnsConfiguration = null;


    @Override
    public IInstanceTemplateList<IInstanceTemplate> getConsumptions() {
        // Lazy creation means this getter never returns null. A list created here before
        // setRuntimeConfiguration runs is later replaced, and anything added to it is no longer
        // reachable through this object.
        if(consumptions == null)
            consumptions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);

        return consumptions;
    }

    /**
     * Works like getConsumptions, but for the flat variant. It always builds a heap-type list.
     */
    public IInstanceTemplateList<IInstanceTemplate> getFlatConsumptions() {
        if(flatConsumptions == null)
            flatConsumptions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);

        return flatConsumptions;
    }

    /**
     * Returns whatever list setRuntimeConfiguration assigned. An empty heap list is created only
     * when no list is present.
     */
    @Override
    public IInstanceTemplateList<IInstanceTemplate> getGlobalTemplates() {
        if(globalTemplates == null)
            globalTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);

        return globalTemplates;
    }

    @Override
    public Collection<ICodeListingBase> getICodeListing() {
        return codeListings;
    }

    /**
     * Returns null until setRuntimeConfiguration has run.
     */
    @Override
    public IInstanceConfigurationList getInstanceConfigurationList() {
        return instanceConfigurationList;
    }

    @Override
    public IInstanceTable getInstanceTable() {
        return instanceTable;
    }

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getProductions() {
        if(productions == null)
            productions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);

        return productions;
    }

    public IInstanceTemplateList<IInstanceTemplate> getFlatProductions() {
        if(flatProductions == null)
            flatProductions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);

        return flatProductions;
    }

    /**
     * Unlike the production and consumption getters, this has no lazy creation. It returns null
     * until setTypeTemplates is called.
     */
    @Override
    public IInstanceTemplateList<IInstanceTemplate> getTypeTemplates() { return typeTemplates; }

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getStackTemplates() {
        // This is the only lazy getter that builds a stack-type list rather than a heap-type one.
        // If setStackTemplates(null) is called, the next call creates a fresh empty list again.
        if(stackTemplates == null)
            stackTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST);

        return stackTemplates;
    }

    @Override
    public ITaskConfigurationTable getTaskConfigurationTable() {
        return taskConfigurationTable;
    }

    /**
     * Returns null until setInitializer is called.
     */
    @Override
    public IInstanceTemplateList<IInitializerTemplate> getInitializer() {
        return initializer;
    }

    public void setTypeTemplates(IInstanceTemplateList<IInstanceTemplate> typeTemplates) {
        this.typeTemplates = typeTemplates;
    }

    public void setStackTemplates(IInstanceTemplateList<IInstanceTemplate> stackTemplates) {
        this.stackTemplates = stackTemplates;
    }

    public void setInitializer(IInstanceTemplateList<IInitializerTemplate> initializer) {
        this.initializer = initializer;
    }

    public IRuntimeConfiguration getRuntimeConfiguration() { return runtimeConfiguration; }

    /**
     * The argument must not be null, because it is dereferenced right away. Call this before
     * filling any production or consumption list, since it replaces them all.
     */
    public void setRuntimeConfiguration(IRuntimeConfiguration runtimeConfiguration) {
        this.runtimeConfiguration = runtimeConfiguration;

        // The global data list is stored as the same reference the runtime configuration returns.
        // It is not merged into a new list.
        globalTemplates = runtimeConfiguration.getGlobalDataList();
        instanceConfigurationList = runtimeConfiguration.getInstanceConfigurationList();
        instanceTable = runtimeConfiguration.getInstanceTable();
        taskConfigurationTable = runtimeConfiguration.getTaskConfigurationTable();

        // Each of the four lists starts as a new heap-type TemplateList. The matching list from
        // the runtime configuration is then merged into it, so stored lists are not the same
        // objects as the runtime configuration's lists.
        productions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        productions.mergeWithList(runtimeConfiguration.getProductionList());
        flatProductions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        flatProductions.mergeWithList(runtimeConfiguration.getFlatProductionList());
        consumptions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        consumptions.mergeWithList(runtimeConfiguration.getConsumptionList());
        flatConsumptions = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        flatConsumptions.mergeWithList(runtimeConfiguration.getFlatConsumptionList());
    }

    /**
     * A null object, or an object whose C-code listing is null, is ignored silently. So the
     * collection never receives a null entry from here.
     */
    public void addCCodeObject(ICcodeObject codeObject) {
        if((codeObject == null) || (codeObject.getCCodeListing() == null))
            return;

        codeListings.add(codeObject.getCCodeListing());
    }

    /**
     * Same null rule as addCCodeObject, applied to the I-code listing.
     */
    public void addICodeObject(IIcodeObject iCodeObject) {
        if((iCodeObject == null) || (iCodeObject.getICodeListing() == null))
            return;

        codeListings.add(iCodeObject.getICodeListing());
    }

    /**
     * Same null rule, applied to the B-code listing.
     */
    public void addBCodeObject(IBCodeObject bCodeObject) {
        if((bCodeObject == null) || (bCodeObject.getBCodeListing() == null))
            return;

        // the B-code listing type is not an ICodeListingBase, so it is added through the raw collection
        ((Collection) codeListings).add(bCodeObject.getBCodeListing());
    }

    @Override
    public ILnsConfigurationFE getLnsConfiguration() {return lnsConfiguration;}

    /**
     * No check is done here, so null is stored as given. getLnsConfiguration then returns null.
     */
    public void setLnsConfiguration(ILnsConfigurationFE lnsConfiguration) {
        this.lnsConfiguration = lnsConfiguration;
    }
}
