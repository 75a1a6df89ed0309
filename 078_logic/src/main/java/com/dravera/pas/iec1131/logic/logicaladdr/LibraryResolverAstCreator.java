package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.core.resources.IProject;

/**
 * Special AST controller that resolves the library used by a single function and generates an AST tree for it
 * <p>
 * The difference between the class and the default AstController is that the library name is not part of the
 * object invocation but that it is extracted automatically from the selected function block.
 */
public class LibraryResolverAstCreator {
    private ILibElement _lib;
    private IPOUUsageNode _useTree;
    private PElem _rootPElem;
    private AstController _astController;

    public LibraryResolverAstCreator(IPasProject pasProject, String functionName) {
        this._lib = Library.getInstance().getRootElement();
        IProject project = pasProject == null ? null : pasProject.getEclipseProject();
        // The project is null when no PAS project is given.
        this._astController = new AstController("", this._lib, project);
        populateLibElemUseTree(functionName);
    }

    private void populateLibElemUseTree(String functionName) {
        // A null or empty name leaves the root element and use tree unset.
        if (functionName == null || functionName.isEmpty()) { return; }

        // Loads the type into the AST. The external library is searched only if the AST root still
        // has no library elements.
        this._astController.getLibManager().getTypeFromLibraryByName(functionName);

        List<PElem> libElem = this._astController.getAstRoot().getLibelem();
        if (libElem == null || libElem.size() == 0) {
            this._astController.getLibManager().getFuncFromExternalLibraryByName(functionName);
        }

        NamedPouGetter pouGetter = new NamedPouGetter(functionName);
        this._astController.apply(pouGetter);
        this._rootPElem = pouGetter.getNamedPouAsElem();

        // No POU of that name was found, so no use tree is built.
        if (this._rootPElem == null) { return; }

        POUUseTreeBuilder useBuilder = new POUUseTreeBuilder(this._astController, true, true);
        this._useTree = useBuilder.getPouUseTree();
    }

    public AstController getAstController() {
        return this._astController;
    }
}
