package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.ExternalReference;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * VarConfigBuilder implements a visitor pattern to create the var config table
 */
public class VarConfigBuilder extends InstanceTreeBaseVisitor {
    // logging
    public static Logger logger = Logger.getLogger(VarConfigBuilder.class);

    /**
     * the current full instance name as a stack, e.g. (pou3, galaxy4) for
     * galaxy.mainTask.pou3
     */
    private final LinkedList<List<String>> nameStack = new LinkedList<>();
    // byte order of the target configuration
    private ByteOrder byteOrder;
    // all templates
    private IInstanceTemplateList<IInstanceTemplate> templates = null;
    // the list containing all external references
    private final ArrayList<IExternalReference> externalReferences = new ArrayList<>();
    // all output templates
    private IInstanceTemplateList<IInstanceTemplate> outputTemplates = null;
    // all input templates
    private IInstanceTemplateList<IInstanceTemplate> inputTemplates = null;

    /**
     * Default constructor
     */
    public VarConfigBuilder() {
        // Starts every builder with an empty reference list and stack; templates stay null until
        // setTemplates is called.
        initialize();
    }

    /**
     * Set the templates
     *
     * @param templates       all templates
     * @param inputTemplates  the input templates
     * @param outputTemplates the output templates
     */
    public void setTemplates(IInstanceTemplateList<IInstanceTemplate> templates, IInstanceTemplateList<IInstanceTemplate> inputTemplates, IInstanceTemplateList<IInstanceTemplate> outputTemplates) {
        this.templates = templates;
        this.outputTemplates = outputTemplates;
        this.inputTemplates = inputTemplates;
    }

    /**
     * performs initialization work
     */
    private void initialize() {
        logger.info("Building NEW Var Config Table ...");
        // Only the main template list is reset here; setTemplates must run after construction or
        // every POU visit reports a missing-template problem.
        externalReferences.clear();
        templates = null;
        nameStack.clear();
    }

    /**
     * returns the external references (var config table)
     *
     * @return ArrayList (of IExternalReference) the var config table
     */
    public ArrayList<IExternalReference> getExternalReferences() {
        // Returns the live list, so later visits with this builder keep appending to what the
        // caller holds.
        return externalReferences;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VisitorStateEnum actOnConfigurationNodeBegin(ConfigurationNode configurationNode) {
        // create the new vector
        Vector<String> v = new Vector<>();
        v.add(configurationNode.getNodeName());
        return VisitorStateEnum.WORKING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VisitorStateEnum actOnTaskNodeBegin(TaskNode taskNode) {
        Vector<String> v = new Vector<>();
        v.add(taskNode.getNodeName());
        // push it on the stack
        nameStack.push(v);
        // Each push here must be matched by the pop in actOnTaskNodeEnd, or the instance paths of
        // later POUs keep this task name.
        return VisitorStateEnum.WORKING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VisitorStateEnum actOnTaskNodeEnd(TaskNode taskNode) {
        // Assumes the visitor calls Begin/End in pairs; an unmatched End would remove an outer
        // name or fail on an empty stack.
        nameStack.pop();
        return VisitorStateEnum.WORKING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VisitorStateEnum actOnResourceNodeBegin(ResourceNode resourceNode) {
        Vector<String> v = new Vector<>();
        v.add(resourceNode.getNodeName());
        // push it on the stack
        nameStack.push(v);
        return VisitorStateEnum.WORKING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VisitorStateEnum actOnResourceNodeEnd(ResourceNode resourceNode) {
        nameStack.pop();
        return VisitorStateEnum.WORKING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VisitorStateEnum actOnPouNodeBegin(PouNode pouNode) {
        // The push happens before any check that can throw, so actOnPouNodeEnd's pop stays
        // balanced even when this POU's processing fails.
        try {
            // Push this on the stack
            nameStack.push(pouNode.getInstanceName());
            // Templates are mandatory; the global template may be null and is checked where it is
            // used.
            if (templates == null) {
                throw new InternalCompilerException("templates have to be set before building InstanceConfiguration");
            }
            // template for the pou type of this POU
            IInstanceTemplate instanceTemplate = templates.getInstanceTemplateByName(pouNode.getTypeName());
            // template for the configuration global variables
            IInstanceTemplate globalTemplate = templates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
            // sanity check
            if (instanceTemplate == null) {
                throw new InternalCompilerException(String.format("Template for %s not found", pouNode.getInstanceName()));
            }
            logger.debug(String.format("%s --- OF TYPE --- %s", pouNode.getInstanceName(), pouNode.getTypeName()));
            addExternalReferences(instanceTemplate, globalTemplate);
        } catch (InternalCompilerException iEx) {
            // The failure is recorded as a problem and WORKING is still returned, so the remaining
            // POUs are processed.
            addProblem(iEx);
        }
        return VisitorStateEnum.WORKING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VisitorStateEnum actOnPouNodeEnd(PouNode pouNode) {
        nameStack.pop();
        return VisitorStateEnum.WORKING;
    }

    /**
     * Adds the external references of the given POU to the external reference list
     *
     * @param instanceTemplate the template of the derived POU.
     * @param globalTemplate   the global template
     */
    private void addExternalReferences(IInstanceTemplate instanceTemplate, IInstanceTemplate globalTemplate) {
        // get all objects from the template
        List<IInstanceObject> objects = instanceTemplate.getInstanceObjects();
        // A template without objects contributes no references.
        if (objects == null) {
            // do nothing here
            return;
        }
        for (IInstanceObject instanceObject : objects) {
            // location class of the object
            LocationTypeEnum locationType = instanceObject.getIOLocationClass();
            // global var TYPE like VAR_GLOBAL, VAR_GLOBAL RETAIN, VAR_INPUT, VAR_OUTPUT
            SymbolClassEnum symbType = instanceObject.getSymbolClass();
            // initialize strings
            String absoluteName = "";
            // Computed after this POU's own name was pushed, so the path ends with it, e.g.
            // "galaxy1.task1.fb1".
            String instanceName = buildInstancePath();
            String aliasName = "";
            // EXTERNAL objects keep the bare global name; input/output location objects get the
            // instance path as prefix, e.g. "galaxy1.task1.fb1.x"; any other object leaves
            // absoluteName empty and gets no reference.
            if (symbType == SymbolClassEnum.EXTERNAL) {
                // for an external variable the referenced global name is its element name
                absoluteName = instanceObject.getElementName();
                if (globalTemplate != null) {
                    // the alias name is found in the template
                    IInstanceObject globalInstanceObject = globalTemplate.getInstanceObjectByName(absoluteName);
                    if (globalInstanceObject != null) {
                        // sanity check: Check if CONSTANT and SAFE
                        //               in VAR_GLOBAL fit to VAR_EXTERNAL
                        // if the const value is 'changed' in a POU we'll get an error
                        // in case of the PSEUDO_POU GlobalTemplate we do nothing
                        if (instanceTemplate.getPouType() != PouTypeEnum.PSEUDO_POU && globalInstanceObject.getStorageClass() == StorageClassEnum.CONSTANT &&
                                instanceObject.getStorageClass() != StorageClassEnum.CONSTANT) {
                            // The problem is only recorded; the reference is still built below.
                            addProblem(EProblemType.INTERNAL_ERROR, "A CONSTANT Global must be referened in VAR_EXTERNAL CONSTANT within a POU");
                        }
                        // Failsafe must match in both directions: a SAFE external on a non-safe
                        // global is reported as well.
                        if (instanceTemplate.getPouType() != PouTypeEnum.PSEUDO_POU && globalInstanceObject.isFailsafe() != instanceObject.isFailsafe()) {
                            addProblem(EProblemType.INTERNAL_ERROR, "A SAFE Global must be referened as a SAFE VAR_EXTERNAL within a POU");
                        }
                        // take the location class from the VAR_GLOBAL object
                        locationType = globalInstanceObject.getIOLocationClass();
                    }
                }
            } else if (locationType == LocationTypeEnum.INPUT_LOCATION
                    || locationType == LocationTypeEnum.OUTPUT_LOCATION) {
                // this is also a 'nested' symbol, but it is not an error
                // because we handle connections and all that stuff
                // another nested 'depth' here
                absoluteName = instanceName + "." + instanceObject.getElementName();
            }
            // did we find something?
            if (!absoluteName.isEmpty()) {
                // Every reference is added at most once: each branch adds it and then leaves via
                // else-if or break.
                ExternalReference externalReference = new ExternalReference();
                externalReference.setInstancePath(instanceName);
                externalReference.setLocalName(instanceObject.getElementName());
                externalReference.setMemoryLocation(locationType);
                // search was not successful
                boolean searchNotSuccessful = true;
                // We now have the 'absolute name' for this symbol - however, we have to check if it is a 'real' alias
                // This is done by searching the corresponding var global or var input or var output template
                // first search the var global declarations
                if ((globalTemplate != null) && (globalTemplate.getInstanceObjectByName(absoluteName) != null)) {
                    // either this is not into the nested depth - e.g. it is a VAR_EXTERNAL vaues -
                    logger.debug(instanceName + "\t" + absoluteName + "\t" + instanceObject.getElementName());
                    // add the external reference
                    externalReference.setReferencedInstance(absoluteName);
                    // The global template is searched first, so a name found there is never looked
                    // up in the input or output templates.
                    externalReferences.add(externalReference);
                    // search is not successful = complete search
                    searchNotSuccessful = false;
                } else if (instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {
                    // search all input templates
                    for (IInstanceTemplate tempItem : inputTemplates.getElements()) {
                        // The first input template holding the name wins; inputTemplates must have
                        // been set whenever an input object is not found among the globals.
                        if (tempItem.getInstanceObjectByName(absoluteName) != null) {
                            // found it - either we found our variable at global varibales or at another input or output template
                            logger.debug(instanceName + "\t" + absoluteName + "\t" + instanceObject.getElementName());
                            // add the external reference
                            externalReference.setReferencedInstance(absoluteName);
                            externalReferences.add(externalReference);
                            searchNotSuccessful = false;
                            // complete search
                            break;
                        }
                    }
                } else if (instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
                    // search all output templates
                    for (IInstanceTemplate tempItem : outputTemplates.getElements()) {
                        // Same rule as for inputs: the first matching output template wins, and
                        // outputTemplates must have been set.
                        if (tempItem.getInstanceObjectByName(absoluteName) != null) {
                            // found it - either we found our variable at global variables or at another input or output template
                            logger.debug(instanceName + "\t" + absoluteName + "\t" + instanceObject.getElementName());
                            // add the external reference
                            externalReference.setReferencedInstance(absoluteName);
                            externalReferences.add(externalReference);
                            searchNotSuccessful = false;
                            // complete search
                            break;
                        }
                    }
                }
                // search not successful?
                if (searchNotSuccessful) {
                    // internal error
                    addProblem(EProblemType.INTERNAL_ERROR, String.format("variable %s not referenced in global template", absoluteName));
                }
            }
        }
    }

    /**
     * Builds the hierarchical instance path (PLC notation) from the pou stack
     *
     * @return String the instance
     * <p>
     * path, e.g. "galaxy1.task1.fb1"
     */
    private String buildInstancePath() {
        // string buffer
        StringBuffer sb = new StringBuffer();
        // Start at the 'bottom' of the stack
        Iterator<List<String>> it = nameStack.descendingIterator();
        // descendingIterator walks from the first pushed entry to the last, giving the outermost
        // name first, e.g. [res1], [task1], [fb1] becomes "res1.task1.fb1".
        while (it.hasNext()) {
            // Get the entry
            List<String> v = it.next();
            // One entry may hold several names, as a POU instance name is a list; all of them are
            // joined with dots.
            for (String name : v) {
                // and the separating dot
                sb.append(name);
                sb.append(".");
            }
        }
        // If we have at least one element than remove the trailing dot
        if (sb.length() > 0) {
            // Removes the trailing dot; an empty stack yields "".
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Returns the byte order of the visitor
     *
     * @return the byte order of the visitor
     */
    public ByteOrder getByteOrder() {
        return byteOrder;
    }

    /**
     * Sets the byte order of the builder
     *
     * @param byteOrder the byte order
     */
    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

}
