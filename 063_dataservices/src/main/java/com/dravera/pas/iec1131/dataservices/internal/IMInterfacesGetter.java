package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.InactiveProjectAstController;
import com.dravera.pas.hal.astvisitors.ProgramsForExternalVarGetter;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorLocatedVarPathFromCollector;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObjectFactory;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Extracts different types of variables from the project's AST and transforms them into
 * compiler compatible <code>IMInterface</code>s.
 */
public class IMInterfacesGetter {

    private final IPasProject _pasProject;



    /**
     * Private, so instances only come from getInstance, one per project.
     */
    private IMInterfacesGetter(IPasProject pasProject) {
        _pasProject = pasProject;
    }



    /**
     * @param project <code>com.dravera.pas.platform.model.Project</code>
     * @return An instance of <code>IMInterfacesGetter</code>. The instance is cached for
     * each project and the same object is returned.
     */
    public static IMInterfacesGetter getInstance(Project project) {
        // Double-checked lookup on the project object. The second lookup inside the lock stops two
        // threads from each creating and mapping an instance.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
        IMInterfacesGetter instance = pasProject.getMappedObject(IMInterfacesGetter.class);
        if (instance == null) {
            synchronized (pasProject) {
                instance = pasProject.getMappedObject(IMInterfacesGetter.class);
                if (instance == null) {
                    instance = new IMInterfacesGetter(pasProject);
                    pasProject.mapObject(instance);
                }
            }
        }
        return instance;
    }



    /**
     * @return A collection of all global <code>PVariable</code>s whose declarations
     * produce no errors.
     */
    private Collection<PVariable> getGlobals() {
        AstController astCntrl = getAstControllerForProject();

        // Globals come grouped in lists, which are flattened into one collection before filtering.
        Collection<ArrayList<PVariable>> glVars = astCntrl.getVariableDeclCollectorProxy().getAllGlobals().values();

        Collection<PVariable> globals = new ArrayList<>();
        for (Collection<PVariable> vars : glVars) {
            globals.addAll(vars);
        }

        // Only globals whose declarations collect no errors are kept. Both getGlobalsAsDomainObjs
        // and getLocatedGlobals rely on this.
        Collection<PVariable> locGlobalsNoErr = removeVarsWithErrors(globals, astCntrl);
        return locGlobalsNoErr;
    }



    /**
     * @return A list of all error-free globals as domain objects.
     */
    public List<IMInterface> getGlobalsAsDomainObjs() {
        Collection<PVariable> globals = getGlobals();
        Collection<IMInterface> imGlobals = globalVarsToIMInterfaces(globals);
        return new ArrayList<>(imGlobals);
    }



    private Collection<IMInterface> globalVarsToIMInterfaces(Collection<PVariable> vars_p) {
        // We have to provide an instance tree path to the PVariable node.
         // This directly creates dummy IT nodes (i.e out of the structure .. at the very top) of the
         // global variable.
         Collection<Collection<IITNode>> paths = new ArrayList<>();

         for (PVariable var : vars_p) {
             // Each global gets a one-node path, so its link is built from the variable alone.
             ITNode node = new ITNode(var);
             Collection<IITNode> path = new ArrayList<>();
             path.add(node);

             paths.add(path);
         }

         Collection<IMInterface> imVars = pathsToDomainObjs(paths, _pasProject.getModel());
         return imVars;
    }



    /**
     * @return A list of globals that are declared using the <i>AT</i> syntax .
     */
    public List<IMInterface> getLocatedGlobals() {
        Collection<PVariable> globals = getGlobals();
        // A variable counts as located when it has a location prefix.
        Collection<PVariable> locGlobals = removeNotLocatedVars(globals);
        Collection<IMInterface> imGlobals = globalVarsToIMInterfaces(locGlobals);
        return new ArrayList<>(imGlobals);
    }



    private Collection<PVariable> removeVarsWithErrors(Collection<PVariable> vars_p, AstController astCntrl_p) {
        Collection<PVariable> varsNoErr = new ArrayList<>();
        for (PVariable var : vars_p) {
            HalErrorListGUI errors = astCntrl_p.collectErrorsOnly(var);
            // A null error list counts as no errors.
            if (errors == null || errors.getError().isEmpty()) {
                varsNoErr.add(var);
            }
        }
        return varsNoErr;
    }



    /**
     * Calls the method that takes two parameter with the second one always being true
     *
     * @param removeStructureElements
     * @see getLocatedLocals(boolean, boolean)
     */
    public List<IMInterface> getLocatedLocals(boolean removeStructureElements) {
        // Arrays are always expanded in this overload.
        return getLocatedLocals(removeStructureElements, true);
    }



    /**
     * @param removeStructureElements
     * @param expandArrays
     * @return The list of located local variables of all programs of the project
     */
    public List<IMInterface> getLocatedLocals(boolean removeStructureElements, boolean expandArrays) {

        AstController astCntrl = getAstControllerForProject();
        Collection<PElem> programElems = getProgramElems(astCntrl);

        return getLocatedVariablesFromProgramList(removeStructureElements, astCntrl, programElems, expandArrays);
    }



    /**
     * Search method for getting the located variables from a list of programs
     *
     * @param removeStructureElements
     * @param astCntrl
     * @param programElems
     * @param expandArrays
     * @return list of located variables
     */
    private List<IMInterface> getLocatedVariablesFromProgramList(boolean removeStructureElements,
            AstController astCntrl, Collection<PElem> programElems, boolean expandArrays) {

        ITVisitorLocatedVarPathFromCollector pathsGetter = new ITVisitorLocatedVarPathFromCollector(removeStructureElements,
                                                                                                    expandArrays);

        Collection<Collection<IITNode>> pathsToLocalVars = new ArrayList<>(); //list of paths of all pous

        IITNode root;

        for (PElem prog : programElems) {
            // One instance tree per program. Paths from all programs are merged into a single
            // list.
            root = astCntrl.getDegeneratedInstanceTreeProxy().getITFor(prog, false, false);

            // the collector is reset before visiting each program
            pathsGetter.reset(removeStructureElements, expandArrays);
            root.apply(pathsGetter);
            // The paths are copied out before the next program resets the collector.
            pathsToLocalVars.addAll(pathsGetter.getITPaths());
        }

        // The cast holds because pathsToDomainObjs always builds an ArrayList.
        return (List<IMInterface>) pathsToDomainObjs(pathsToLocalVars, _pasProject.getModel());
    }



    private Collection<PElem> getProgramElems(AstController astCtlr) {
        Collection<PElem> programElems = new ArrayList<>();

        // Only POU elements whose POU is a program are kept. All other elements are skipped.
        strip: for (PElem elem : astCtlr.getElem()) {
            if (!(elem instanceof APouElem)) {
                continue strip;
            }
            APouElem pouElem = (APouElem) elem;
            if (pouElem.getPou() instanceof AProgramPou) {
                programElems.add(pouElem);
            }
        }

        return programElems;
    }



    /**
     * @return The AstController of the project. If the project has none, one is created for the
     *         inactive project; for inactive projects the AST of the saved sources is returned.
     */
    private AstController getAstControllerForProject() {
        AstController astCntrl = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());

        // With no controller for the project, one is created for it as an inactive project.
        if(astCntrl == null) {
            astCntrl = AstControllerFactory.getInstance().createAstControllerForInactiveProject(_pasProject.getModel(),
                                                                                                Library.getInstance().getRootElement());
        }

        // An inactive controller, whether existing or just created, is replaced by the AST of the
        // saved sources.
        if(astCntrl instanceof InactiveProjectAstController) {
            astCntrl = AccessHalUtility.getAstOfSavedSrcsFromProject(_pasProject, astCntrl);
        }

        return astCntrl;
    }



    /**
     * Collects the programs of the project that access the global variable with the given name.
     * @param globalVarName_p <b>[in]</b> The name of the global declared variable
     * @return A <code>List</code> containing the matching programs found in the project.
     */
    public List<IMInterface> getPrograms(String globalVarName_p) {
        ProgramsForExternalVarGetter progsGetter = new ProgramsForExternalVarGetter(globalVarName_p);

        AstController astCntrl = getAstControllerForProject();
        astCntrl.apply(progsGetter);

        Collection<AProgramPou> programElems = progsGetter.getPrograms();
        // Programs that cannot be found by name are dropped, so the list can be shorter than the
        // set of programs found.
        List<IMInterface> programs = new ArrayList<>(programElems.size());

        String programName;
        IMInterface program;
        for (AProgramPou programElem : programElems) {
            programName = programElem.getName().getText();
            program = ProjectNavigation.getPOU(_pasProject.getModel(), programName);
            if (program != null) {
                programs.add(program);
            }
        } // end of for loop

        return programs;
    }



    /**
     * Converts the given instance tree paths into domain objects. Paths that end in the same
     * node share the data type of the first domain object created for that node.
     */
    private Collection<IMInterface> pathsToDomainObjs(Collection<Collection<IITNode>> paths_p,
            Project project_p) {

        final Collection<IMInterface> ifaces = new ArrayList<>();
        final IEC1131DomainObjectFactory factory = IEC1131DomainObjectFactory.getInstance();

        //if typesMap contains key(IITNode), the obtained data type is already shared
        final HashMap<IITNode, AIfaceDataType> typesMap = new HashMap<>();

        for (Collection<IITNode> path : paths_p) {
            // Paths are grouped by their last node. The first path to reach a node fixes the data
            // type that all later paths to that node reuse.
            final IITNode lastNode = ITUtils.getLastNode(path);
            if (typesMap.containsKey(lastNode)) {
                final Link link = LogicUtils.itPathToLink(project_p, path);
                final AIfaceDataType dataType = typesMap.get(lastNode);
                // The path is copied so the domain object does not share the caller's collection.
                final IEC1131DomainObject iface = factory.createDomainObject(link, project_p, new ArrayList(path), dataType);
                iface.setDatatype(dataType);
                ifaces.add(iface);
            }
            else {
                final Link link = LogicUtils.itPathToLink(project_p, path);
                final IEC1131DomainObject iface = factory.createDomainObject(link, project_p, new ArrayList(path));
                ifaces.add(iface);
                // The type of the first domain object for this node is stored for reuse by later
                // paths.
                typesMap.put(lastNode, iface.getDatatype());
            }
        }
        return ifaces;
    }



    private Collection<PVariable> removeNotLocatedVars(Collection<PVariable> vars_p) {
        Collection<PVariable> locVars = new ArrayList<>();
        for (PVariable var : vars_p) {
            if (var.getLocationPrefix() != null) {
                locVars.add(var);
            }
        }
        return locVars;
    }

}
