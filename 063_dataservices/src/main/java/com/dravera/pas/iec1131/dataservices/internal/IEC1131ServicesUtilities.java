package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/** This class has static access to common methods that are used when dealing with certain data
 *  retrieval from the AST .
 *
 */
public class IEC1131ServicesUtilities {
    private static Logger _logger;



    /** Get the AST-controller for the given PAS-Project .
     *
     * @param project PAS-Project
     * @return The AST-controller of the project
     */
    public static AstController getAstCtlrFromProject(Project project) {
        return AstControllerFactory.getInstance().getAstController(project);
    }



    /** Returns the PAS-AST-Element node for the POU with the given name .
     * @param project_p     The PAS-Project .
     * @param pouName       The name of the POU searched for .
     * @return              The PAS-AST-Element-Node or null if POU was not found .
     */
    public static PElem getNamedPouASElem(Project project_p, String pouName) {
        AstController astCtlr = getAstCtlrFromProject(project_p);
        NamedPouGetter pouGetter = new NamedPouGetter(pouName);
        astCtlr.apply(pouGetter);

        return pouGetter.getNamedPouAsElem();
    }



    /** Removes from the given collection of paths in the Instance Tree all paths that end with
     *  an IT-Node which is related to an AST-Node which is declared with an error that has severity
     *  level type "Error".
     *  @param paths_p     The collection of instance tree paths.
     *  @return the sub-collection of all paths that do not contain any declaration with severity
     *            error.
     *  @throws IllegalArgumentException if the parameter paths_p is <code>null</code>.
     */
    public static Collection<Collection<IITNode>> removePathsWithErrorInLastNode(Collection<Collection<IITNode>> paths_p) {
        if(paths_p == null) {
            // logAndThrowException always throws, so a null argument never reaches the isEmpty
            // check below.
            logAndThrowException(new IllegalArgumentException("IEC1131ServicesUtilities.removePathsWithErrors() received NULL "
                                                              + "instead of instance paths ... "));
        }

        // Empty input gives a new empty list, never the argument itself.
        if(paths_p.isEmpty()) {
            return new ArrayList<Collection<IITNode>>();
        }
        Collection<Collection<IITNode>> pathsNoError = new ArrayList<>();
        IITNode itLastNode;
        // Only the last node of each path is checked. Errors on earlier nodes do not remove the
        // path. Kept paths stay in input order.
        for(Collection<IITNode> path : paths_p) {
            itLastNode = ITUtils.getLastNode(path);

            if(!hasErrors(itLastNode.getASTNode())) {
                pathsNoError.add(path);
            }
        }
        return pathsNoError;
    }



    /**
     * The node must be a TextNode, otherwise the cast throws ClassCastException. Only severity
     * ERROR counts, so a node with lower-severity errors returns false.
     */
    public static boolean hasErrors(Node node_p) {
        boolean hasError = false;
        if(Utilities.containsErrorOfSeverity((TextNode) node_p, ErrorCodes.Severity.ERROR)) {
            hasError = true;
        }
        return hasError;
    }


    /** Throws the given exception after logging it.
     *
     * @param exception_p     The exception to throw
     */
    private static void logAndThrowException(RuntimeException exception_p) {
        // The exception is printed to stderr and logged before it is rethrown. Callers never
        // return normally from this method.
        exception_p.printStackTrace();
        getLogger().error(exception_p.getMessage(), exception_p);
        throw exception_p;
    } // end of logAndThrowException(RuntimeException)



    /**
     * @return  The Logger for this class .
     */
    private static Logger getLogger() {
        // The logger is fetched on first use and then reused.
        if(_logger == null) {
            _logger = PlatformCorePlugin.getLogger(IEC1131ServicesUtilities.class);
        }
        return _logger;
    } // end of getLogger()



    /** Check if the given String contains the PAS-array declaration identifiers.
    *
    * @param aString_p The string to check
    */
   public static boolean containsPASArrayName(String aString_p) {
       // Returns true if both brackets appear anywhere, in any order. For example, "a[1]" and
       // "a]b[" both return true. A null argument throws NullPointerException.
       if(aString_p.contains("[") && aString_p.contains("]")) {
           return true;
       }
       return false;
   }
}
