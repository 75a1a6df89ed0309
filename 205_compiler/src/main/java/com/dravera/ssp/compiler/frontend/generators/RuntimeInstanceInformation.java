package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeInstanceInformation;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

/**
 * Holds the results of runtime instance generation. isOk is true only while no error has been
 * recorded.
 */
public class RuntimeInstanceInformation implements IRuntimeInstanceInformation {

    IInstanceTree instanceTree = null;
    private final ArrayList<IProblem> errors = new ArrayList<>();
    // source documents by task name
    TreeMap<String, ISourceDocument> sourceDocuments = new TreeMap<>();
    // templates
    private final TemplateList<IInstanceTemplate> globalDataTemplates = new TemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
    /**
     * Never null unless replaced through setTaskVariableContainer.
     */
    private TaskVariableContainer taskVariableContainer = new TaskVariableContainer();

    @Override
    public IInstanceTree getInstanceTree() {
        return this.instanceTree;
    }

    public void setInstanceTree(IInstanceTree instanceTree) {
        this.instanceTree = instanceTree;
    }

    @Override
    public ISourceDocument getSourceDocumentForTask(String taskName) {
        ISourceDocument task = null;
        // While the map is empty this returns null for any name, including null. Once it has
        // entries, a null name makes TreeMap.get throw.
        if (this.sourceDocuments.size() > 0) {
            task = this.sourceDocuments.get(taskName);
        }
        return task;
    }

    /**
     * A pseudo pou source document is stored under the given key
     * @param key name to store the document under
     * @param data source document
     * @return the document previously stored under the key, or null
     */
    public ISourceDocument addPseudoPou(String key, ISourceDocument data){
        return this.sourceDocuments.put(key, data);
    }


    @Override
    public ArrayList<IProblem> getErrors() {
        // Returns the live list, so changes by the caller affect isOk.
        return this.errors;
    }

    @Override
    public boolean isOk() {
        return errors.size() == 0;
    }

    public void addError(IProblem error) {
        // Null is ignored, so it never makes isOk false.
        if (error != null) {
            this.errors.add(error);
        }
    }

    @Override
    public Collection<ISourceDocument> getTaskDocuments() {
        return sourceDocuments.values();
    }

    // ----------- global data templates -------------

    @Override
    public IInstanceTemplateList<IInstanceTemplate> getGlobalDataTemplates() {
        return globalDataTemplates;
    }

    /**
     * <code>addAll</code> is a helper function that adds all templates
     * given by the param <code>templates</code> to the global data templates
     * @param templates list of templates to add
     */
    public void addAll(TemplateList<IInstanceTemplate> templates) {
        this.globalDataTemplates.mergeWithList(templates);
    }

    /**
     * <code>clearTemplates</code> is a helper function that clears the template
     * list without modifying the object itself.
     */
    public void clearTemplates() {
        // The list instance is kept, so references already returned by getGlobalDataTemplates see
        // the cleared contents.
        this.globalDataTemplates.clear();
    }

    // --------------- Task Variable Container -----------

    @Override
    public TaskVariableContainer getTaskVariableContainer() {
        return taskVariableContainer;
    }

    public void setTaskVariableContainer(TaskVariableContainer container) {
        this.taskVariableContainer = container;
    }

}
