package com.dravera.ssp.compiler.frontend.algorithms.instanceTree;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Base visitor used for all visitor implementations
 *
 */
public class InstanceTreeBaseVisitor implements IInstanceTreeVisitor {

    /** list of problems collected during traversal */
    private final List<IProblem> errors = new ArrayList<IProblem>();

    /**
     * Every hook returns WORKING, so a subclass overrides only the nodes it cares about and
     * traversal continues everywhere else.
     */
    @Override
    public VisitorStateEnum actOnConfigurationNodeBegin(final ConfigurationNode e) {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnConfigurationNodeEnd(final ConfigurationNode e) {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeBegin(final TaskNode ee) {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeEnd(final TaskNode ee) {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnResourceNodeBegin(final ResourceNode ee) {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnResourceNodeEnd(final ResourceNode ee) {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnPouNodeBegin(final PouNode ee) {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnPouNodeEnd(final PouNode ee) {
        return VisitorStateEnum.WORKING;
    }


    /**
     * get a list of all collected problems
     * @return all problems
     */
    public List<IProblem> getErrors() {
        // Returns the live list, not a copy, so problems added later also appear in a list the
        // caller already holds.
        return errors;
    }

    /**
     * checks if the visitor has encountered any errors
     * 
     * @return true if there are errors
     */
    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    /**
     * add an error to the internal problem list
     * 
     * @param problemType
     *            type of error
     * @param message
     *            description of error
     */
    protected void addProblem(final EProblemType problemType, final String message) {
        Problem p = new Problem();
        p.setErrorText(message);
        p.setProblemType(problemType);
        // Only this overload calls addTraceLog; the exception-based overload below adds no trace
        // entry.
        p.addTraceLog(1);
        errors.add(p);
    }

    /**
     * add an error to the internal problem list
     * 
     * @param e
     *            exception with error details
     */
    protected void addProblem(final InternalCompilerException e) {
        Problem p = new Problem();
        // Text and type come straight from the exception; if getMessage() returns null, the
        // problem text is null.
        p.setErrorText(e.getMessage());
        p.setProblemType(e.getProblemType());
        errors.add(p);
    }

}
