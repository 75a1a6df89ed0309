package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import org.apache.log4j.Logger;

/**
 * 
 * This class writes an indented representation of the instance tree to the debug log.
 *
 * 
 */
public class ConsoleTypeOut extends InstanceTreeStandardVisitor {

    /** The indentation unit consists of 1..n spaces */
    private final int indentStep;

    /** this is only an estimation! */
    private final int maxLineWidth;

    /**
     * Kept equal to indentPrefix.length(); decreaseIndent relies on this when it cuts the prefix.
     */
    private int indentDepth;

    private String indentUnit = "";

    private String indentPrefix = "";

    /** constants for indentation in pretty instance tree print */
    private static final int DEFAULT_INDENT_STEP = 2;

    private static final int DEFAULT_MAX_LINE_WIDTH = 80;

    public ConsoleTypeOut() {
        this.indentStep = DEFAULT_INDENT_STEP;
        this.maxLineWidth = DEFAULT_MAX_LINE_WIDTH;

        // Builds indentUnit from indentStep spaces; with the default step of 2 it is two spaces.
        for (int i = 1; i <= indentStep; i++) {
            indentUnit += " ";
        }

        // The action is an inner class so it reads indentPrefix from this traverser: the traverser
        // changes the indent, the action only prints.
        setVisitor(new ConsoleTypeOutAction());
    }

    /**
     * traverses the configuration node with one more level of indentation.
     * 
     */
    @Override
    public void traverseConfigurationNode(final ConfigurationNode n) {
        // The indent is raised around the whole super traversal, so output produced for this node
        // and its children uses the deeper prefix; the decrease afterwards restores it.
        increaseIndent();
        super.traverseConfigurationNode(n);
        decreaseIndent();
    }

    /**
     * traverses the task node with one more level of indentation.
     * 
     */
    @Override
    public void traverseTaskNode(final TaskNode ee) {

        increaseIndent();
        super.traverseTaskNode(ee);
        decreaseIndent();
    }

    /**
     * traverses the resource node with one more level of indentation.
     * 
     */
    @Override
    public void traverseResourceNode(final ResourceNode ee) {
        increaseIndent();
        super.traverseResourceNode(ee);
        decreaseIndent();
    }

    /**
     * traverses the POU node with one more level of indentation.
     * 
     */
    @Override
    public void traversePouNode(PouNode n) {
        increaseIndent();
        super.traversePouNode(n);
        decreaseIndent();
    }

    /**
     * increase indentation
     */
    private void increaseIndent() {
        // Only the step is compared with maxLineWidth, not the current depth; with the defaults (2
        // < 80) every call indents, so nesting depth is not capped.
        if (this.indentStep < this.maxLineWidth) {
            indentDepth += this.indentStep;
            indentPrefix += this.indentUnit;
        }
    }

    /**
     * decrease indentation
     */
    private void decreaseIndent() {

        // Depth never drops below zero; a decrease at depth 0 is ignored. The prefix is made only
        // of indentUnit copies, so cutting to indentDepth characters drops one unit, e.g. 6 spaces
        // become 4.
        if (indentDepth >= this.indentStep) {
            indentDepth -= this.indentStep;
            indentPrefix = indentPrefix.substring(0, indentDepth);
        }
    }

    /**
     * visitor action
     * 
     */
    private class ConsoleTypeOutAction extends InstanceTreeBaseVisitor {

        /** logger */
        private final Logger logger = Logger.getLogger(ConsoleTypeOutAction.class);

        public ConsoleTypeOutAction() {

        }

        /**
         * Prepends the current indent to a text.
         * 
         * @param s
         *            unindented text
         * @return indented text
         */
        private String indentText(String s) {
            // Every line of a multi-line text gets the prefix, not just the first: with prefix "
            // ", "a\nb" becomes "  a\n  b". The prefix is spaces only, so it holds no regex
            // replacement characters.
            return indentPrefix + s.replaceAll("\n", "\n" + indentPrefix);
        }

        @Override
        public VisitorStateEnum actOnConfigurationNodeBegin(final ConfigurationNode n) {

            // The debug check avoids building toString() and the indented text when debug output
            // is off.
            if (logger.isDebugEnabled()) {
                logger.debug("actOnConfigurationNodeBegin(ConfigurationNode) - " + indentText(n.toString()));
            }

            if (logger.isDebugEnabled()) {
                logger.debug("actOnConfigurationNodeBegin(ConfigurationNode)"); //$NON-NLS-1$
            }

            return VisitorStateEnum.WORKING;

        }

        @Override
        public VisitorStateEnum actOnTaskNodeBegin(final TaskNode n) {

            if (logger.isDebugEnabled()) {
                logger.debug("actOnTaskNodeBegin(TaskNode) - " + indentText(n.toString()));
            }

            if (logger.isDebugEnabled()) {
                logger.debug("actOnTaskNodeBegin(TaskNode)"); //$NON-NLS-1$
            }

            return VisitorStateEnum.WORKING;

        }

        @Override
        public VisitorStateEnum actOnResourceNodeBegin(final ResourceNode n) {

            if (logger.isDebugEnabled()) {
                logger.debug("actOnResourceNodeBegin(ResourceNode) - " + indentText(n.toString()));
            }

            if (logger.isDebugEnabled()) {
                logger.debug("actOnResourceNodeBegin(ResourceNode)"); //$NON-NLS-1$
            }

            return VisitorStateEnum.WORKING;

        }

        @Override
        public VisitorStateEnum actOnPouNodeBegin(final PouNode n) {

            if (logger.isDebugEnabled()) {
                logger.debug("actOnPouNodeBegin(PouNode) - " + indentText(n.toString()));
            }

            if (logger.isDebugEnabled()) {
                logger.debug("actOnPouNodeBegin(PouNode)"); //$NON-NLS-1$
            }

            return VisitorStateEnum.WORKING;

        }

    }
}
