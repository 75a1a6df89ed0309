package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.FunctionReference;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * 
 * This class builds a list of references to all functions used in an abstract syntax tree.
 * To work properly the used templates have to be accessible via setTemplates().
 * To get the result a call of getFunctionReferences() is needed.
 * 
 */
public class FunctionRefBuilder extends InstanceTreeBaseVisitor {

    /** logger */
    public static Logger LOGGER = Logger.getLogger(FunctionRefBuilder.class);

    /** name stack for instance path generation */
    private final LinkedList<List<String>> nameStack = new LinkedList<List<String>>();

    /** used templates for function verification */
    private IInstanceTemplateList<IInstanceTemplate> templates = null;

    /** collected function references */
    private final LinkedList<IFunctionReference> functionReferences = new LinkedList<IFunctionReference>();

    /**
     * -1 means "outside any task"; references made from POUs outside a task carry -1.
     */
    private int taskNumber = -1;

    /**
     * get the collected references
     * 
     * @return a reference to the list of function references
     */
    public Collection<IFunctionReference> getFunctionReferences() {
        // Sorts the stored list in place on every call and returns that same list, so references
        // added later stay unsorted until the next call.
        Collections.sort(functionReferences, new FunctionReferenceComparator());
        return functionReferences;
    }


    /**
     * define the templates used for function verification
     * 
     * @param templates
     *            used templates
     */
    public void setTemplates(IInstanceTemplateList<IInstanceTemplate> templates) {
        // Must be called before traversal; actOnPouNodeBegin dereferences templates without a null
        // check.
        this.templates = templates;      
    }

    @Override
    public VisitorStateEnum actOnTaskNodeBegin(final TaskNode n) {

        // Tasks and resources push a one-element name list, while POU nodes push their whole
        // instance-name list, so one stack entry can hold several path parts.
        Vector<String> myNameSpace = new Vector<String>();

        myNameSpace.add(n.getNodeName());

        taskNumber = n.getTaskNumber();

        nameStack.push(myNameSpace);

        return VisitorStateEnum.WORKING;

    }

    @Override
    public VisitorStateEnum actOnTaskNodeEnd(final TaskNode n) {
        nameStack.pop();
        // Reset so that POUs visited after this task do not inherit its number.
        taskNumber = -1;
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnResourceNodeBegin(final ResourceNode n) {

        Vector<String> myNameSpace = new Vector<String>();

        myNameSpace.add(n.getNodeName());

        nameStack.push(myNameSpace);

        return VisitorStateEnum.WORKING;

    }

    @Override
    public VisitorStateEnum actOnResourceNodeEnd(final ResourceNode n) {
        nameStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnPouNodeBegin(final PouNode n) {

        VisitorStateEnum myState = VisitorStateEnum.WORKING;

        String pouName = n.getTypeName();

        IInstanceTemplate anotherPou = templates.getInstanceTemplateByName(pouName);

        // An unknown type name (null template) is treated as a non-function and traversed
        // normally.
        if (null != anotherPou && PouTypeEnum.FUNCTION == anotherPou.getPouType()) {
            // do not traverse any deeper...
            myState = VisitorStateEnum.NO_TRAVERSAL;
            // Added before this POU's names are pushed, so the reference's instance path is the
            // caller's path and does not include the function itself.
            addFunctionReference(pouName);
        }

        // the instance names are pushed for every POU node, so the matching end pops them
        nameStack.push(n.getInstanceName());

        return myState;

    }

    @Override
    public VisitorStateEnum actOnPouNodeEnd(final PouNode n) {

        nameStack.pop();

        return VisitorStateEnum.WORKING;

    }

    /**
     * builds the current instance path from the given names on the name stack
     */
    private String buildInstancePath() {

        StringBuffer path = new StringBuffer();

        // The descending iterator starts at the oldest push, the outermost scope: resource "R",
        // task "T" and POU ["fb","x"] give "R.T.fb.x".
        Iterator<List<String>> it = nameStack.descendingIterator();

        while (it.hasNext()) {

            // for each scope stage there may be several names not included within one scope
            // we must concatenate them all
            List<String> componentNamespaces = it.next();
            for (String component : componentNamespaces) {
                path.append(component);
                path.append(".");
            }
        }

        // delete the last and not needed dot...
        if (path.length() > 0) {
            path.deleteCharAt(path.length() - 1);
        }

        return path.toString();
    }

    /**
     * add a new function reference to the collected references

     * @param functionName
     *            function name
     */
    private void addFunctionReference(final String functionName) {
        FunctionReference functionRef = new FunctionReference();
        String instanceName = this.buildInstancePath();
        // Example: path "R.T.fb" and function "ADD" give local name "ADD__instance__" and
        // referenced instance "R.T.fb.ADD__instance__".
        String referencedInstanceName = instanceName + "." + functionName + "__instance__";
        functionRef.setInstanceName(instanceName);
        functionRef.setLocalName(functionName + "__instance__");
        functionRef.setReferencedInstance(referencedInstanceName);
        functionRef.setFunctionRefName(functionName);
        functionRef.setTaskNumber(this.taskNumber);
        functionReferences.add(functionRef);
    }
}
