/*
 * Walks a parsed AST depth-first and collects, in one set, the project POUs that a starting node
 * reaches or is reached from: function blocks, functions, programs, type definitions and the
 * global POU. Each case method resolves its node to a model POU through ProjectNavigation and
 * descends, either into its children or by applying itself to another node, mostly only when that
 * POU is not yet in the set, so the set also acts as the visited marker that ends cycles. Most
 * visits hold the lock of the project's AST controller. The constructor flag decides whether
 * global variable references are followed, and after apply the caller reads getDependentPou and
 * getAllProgramPous.
 */
package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * 
 * <p>
 * A visitor which finds and adds to a collection of all pous which are parents
 * or children of a passed in pou.
 * </p>
 * 
 */
public class HalDependentPOUsVisitor extends DepthFirstAdapter
{
    /**
     * Result set, which also marks nodes already visited; a null POU is never added, so
     * contains(null) is false and nodes that don't resolve are walked again each time they are
     * reached.
     */
    HashSet<POU> _allDependentPou = new HashSet<POU>();
    /**
     * Filled only by caseAProgramPou, with the programs whose declarations were walked.
     */
    HashSet<POU> _allProgramPous = new HashSet<POU>();
    /**
     * External variable sections already handled by this visitor, so repeated arrivals through
     * global references do nothing.
     */
    HashSet<AExternalVariables> _processedGlobalVars = new HashSet<AExternalVariables>();
    /**
     * When false, global declarations are not followed: caseAGlobalVariables does nothing, and
     * caseAExternalVariables only adds the global POU.
     */
    boolean _includeGlobalPOUs = false;
    private final Project _pasProject;
    private final AstController _astController;

    public HalDependentPOUsVisitor(IPasProject pasProject, boolean includeGlobalPOUs)
    {
        _pasProject = pasProject.getModel();
        // This controller is the monitor every synchronized case method locks on; Java monitors
        // are reentrant, so the nested apply calls made while a lock is held don't block.
        _astController = AstControllerFactory.getInstance().getAstController(_pasProject);
        _includeGlobalPOUs = includeGlobalPOUs;
    }

    /**
     * Case functionblock. Checks for any functionblocks or functions
     */
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        synchronized (_astController)
        {
            // Resolves by node id among ProgramImpl objects first, and falls back to a name lookup
            // only when the id gives nothing.
            POU pou = (POU) ProjectNavigation.getProjectObject(_pasProject, ProgramImpl.class, node.getId());
            if (pou == null && node.getName() != null)
            {
                pou = ProjectNavigation.getPOU(_pasProject, node.getName().getText());
            }

            // This check is what ends recursion. For example, if block A declares an instance of
            // block B, walking A reaches that instance, applies B, and B's type references lead
            // back to A's node, where A is already present and the walk stops.
            if (!_allDependentPou.contains(pou))
            {
                if (pou != null)
                {
                    _allDependentPou.add(pou);
                }
                // The type references are the places where this block type is used; walking each
                // containing POU collects the users of the block as well as what it uses.
                if (!node.getTypeRef().isEmpty())
                {
                    Object[] allReferences = node.getTypeRef().toArray();
                    for (int i = 0; i < allReferences.length; i++)
                    {
                        if (allReferences[i] instanceof AUserDefinedVariable)
                        {
                            AUserDefinedVariable udf = (AUserDefinedVariable) allReferences[i];
                            // Uses inside unrecognised elements or sections, or flagged with a
                            // recursion error, are skipped, so no walk starts from them.
                            if (udf.parent() instanceof AUnrecognisedElem || udf.parent() instanceof AUnrecognisedVarSection || udf.parent() instanceof AUnrecognisedCodeSection
                                    || Utilities.hasErrorOfType(udf, ErrorCodes.RECURSION_ERROR))
                            {
                                continue;
                            }
                            TextNode parentPou = Utilities.getContainingPOU(udf);
                            if (parentPou != null)
                            {
                                parentPou.apply(this);
                            }
                        }
                    }
                }

                // Children are visited only after the POU is added, so any path back to this block
                // finds it already collected.
                super.caseAFunctionblockPou(node);
            }
        }
    }
    
    @Override
    public void caseAFunctionRef(AFunctionRef node)
    {
        synchronized (_astController)
        {
            // A null definition means the call did not resolve to a function, and then the call
            // node's children are not visited either.
            AFunctionVarSection section = node.getFunctionDefinition();
            if (section != null)
            {
                POU pou = (POU) ProjectNavigation.getProjectObject(_pasProject, ProgramImpl.class, section.getId());
                if (!_allDependentPou.contains(pou))
                {
                    if (pou != null)
                    {
                        _allDependentPou.add(pou);
                    }
                    super.caseAFunctionRef(node);
                }
            }
        }
    }
    
    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        synchronized (_astController)
        {
            // The cast requires an AFunctionVarSection; a null section returns at once without
            // visiting the children.
            AFunctionVarSection section = (AFunctionVarSection) node.getVarSection();
            if (section == null)
                return;
            POU pou = (POU) ProjectNavigation.getProjectObject(_pasProject, ProgramImpl.class, section.getId());

            if (!_allDependentPou.contains(pou))
            {
                if (pou != null)
                {
                    _allDependentPou.add(pou);
                }

                // Each entry is a reference to this function, and its parent node is the call
                // site; walking the element that contains it collects the callers.
                ArrayList<PFunctionRef> list = section.getFunctionDefinitionRef();

                for (PFunctionRef aFunct : list)
                {
                    TextNode halNode = (TextNode) aFunct.parent();
                    // Call sites without an id or flagged as recursive calls are skipped, and so
                    // are calls inside library elements, checked against the AST root.
                    if (halNode.getId() == null || Utilities.hasErrorOfType(halNode, ErrorCodes.RECURSION_CALL))
                    {
                        continue;
                    }
                    PElem elem = Utilities.getContainingElem(halNode);
                    if (Utilities.isLibraryElement(elem, _astController.getAstRoot()) == false)
                    {
                        elem.apply(this);
                    }
                }

                super.caseAFunctionElem(node);
            }
        }
    }
    

    
    @Override
    public void caseATypeBlock(ATypeBlock node)
    {
        // Delegates unchanged to the default traversal.
        super.caseATypeBlock(node);
    }

    @Override
    public void caseAStructureType(AStructureType node)
    {
        {
            // For each user-defined variable of this structure type, the node three parents above
            // the variable is resolved by id to a POU, global or type, and walked if it is new.
            ArrayList<ITypeReference> ref = node.getTypeRef();
            for (ITypeReference d : ref)
            {
                if (d instanceof AUserDefinedVariable)
                {
                    AUserDefinedVariable var = (AUserDefinedVariable) d;
                    POU pou = ProjectNavigation.getPOUOrGlobalOrTypeFromID(_pasProject, var.parent().parent().parent().getId());
                    if (!_allDependentPou.contains(pou))
                    {
                        if (pou != null)
                        {
                            ProjectNavigation.getPOUOrGlobalOrTypeFromID(_pasProject, var.parent().parent().parent().getId());
                            // The POU is added before the walk, so a nested visit that reaches it
                            // again finds it already collected.
                            if (!_allDependentPou.contains(pou))
                            {
                                if (pou != null)
                                    _allDependentPou.add(pou);
                            }
                            var.parent().parent().parent().apply(this);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void caseAArrayType(AArrayType node)
    {
        {
            // Same lookup as for structures, but the POU is not added here; only the walk of the
            // enclosing node can add it.
            ArrayList<ITypeReference> ref = node.getTypeRef();
            for (ITypeReference d : ref)
            {
                if (d instanceof AUserDefinedVariable)
                {
                    AUserDefinedVariable var = (AUserDefinedVariable) d;
                    POU pou = ProjectNavigation.getPOUOrGlobalOrTypeFromID(_pasProject, var.parent().parent().parent().getId());
                    if (!_allDependentPou.contains(pou))
                    {
                        if (pou != null)
                        {
                            var.parent().parent().parent().apply(this);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        synchronized (_astController)
        {
            // Children are visited first, then the declaration of the variable's type.
            super.caseAUserDefinedVariable(node);
            if (node.getType() instanceof AFunctionblockPou)
            {
                AFunctionblockPou fb = (AFunctionblockPou) node.getType();
                if (fb != null)
                {
                    // Resolves by id, then by name; a function block type that resolves to no POU
                    // is not walked.
                    POU pou = (POU) ProjectNavigation.getProjectObject(_pasProject, ProgramImpl.class, fb.getId());
                    if (pou == null && fb.getName() != null)
                        pou = ProjectNavigation.getPOU(_pasProject, fb.getName().getText());
                    if (!_allDependentPou.contains(pou))
                    {
                        if (pou != null)
                        {
                            fb.apply(this);
                        }
                    }
                }
            }
            else if (node.getType() instanceof AStructureType || node.getType() instanceof AArrayType)
            {
                // Structure and array types are added only as type definitions; their declarations
                // are not walked from here, and a type node without an id is ignored.
                if (node.getType().getNode().getId() != null)
                {
                    POU pou = (POU) ProjectNavigation.getProjectObject(_pasProject, TypeDefinitionsImpl.class,
                            node.getType().getNode().getId());
                    if (!_allDependentPou.contains(pou) && pou != null)
                    {
                        _allDependentPou.add(pou);
                    }
                }
            }
        }
    }

    /**
     * Returns the field itself rather than a copy, so later visits through this visitor change
     * what callers hold.
     */
    public HashSet<POU> getDependentPou()
    {
        return _allDependentPou;
    }

    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        synchronized (_astController)
        {
            // A type name can match several POUs, and all of them are treated as one program.
            String type = HALNavigation.getTypeName(node);
            Collection<POU> pous = ProjectNavigation.getPOUs(_pasProject, type);
            // When the name lookup gives null, the id lookup is used, and a POU whose name differs
            // from the node's type name, ignoring case, is passed to LogicUtils.ensureCorrectName.
            if (pous == null)
            {
                POU pou = (POU) ProjectNavigation.getProjectObject(_pasProject, ProgramImpl.class, node.getId());
                if (pou != null && !pou.getName().equalsIgnoreCase(node.getTypeName()))
                {
                    LogicUtils.ensureCorrectName(pou);
                }
                pous = new ArrayList<POU>();
                if (pou != null)
                    pous.add(pou);
            }
            // Walks when no POU matched or any matched POU is new. For example, with matches {P1,
            // P2} and only P1 collected, containsAll is false, so the children are walked and both
            // are added.
            if (pous.isEmpty() || !_allDependentPou.containsAll(pous))
            {
                super.caseAProgramPou(node);
                if (pous != null)
                {
                    // Unlike the other cases, programs are added only after their children have
                    // been walked.
                    _allDependentPou.addAll(pous);
                    _allProgramPous.addAll(pous);
                }
            }
        }
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        synchronized (_astController)
        {
            // The POU is added after the children are walked, and a node that resolves to no POU
            // is walked each time it is reached.
            POU pou = (POU) ProjectNavigation.getProjectObject(_pasProject, ProgramImpl.class, node.getId());
            if (!_allDependentPou.contains(pou))
            {
                super.caseAUnrecognisedElem(node);
                if (pou != null)
                {
                    _allDependentPou.add(pou);
                }
            }
        }
    }

    /**
     * Adds every ProgramImpl in the project whose name equals the given name, ignoring case; no
     * case method of this visitor calls it.
     */
    public void setDuplicateNamedPous(String name)
    {
        ArrayList<POU> allPous = ProjectNavigation.getAllChildrenFromParent(_pasProject, ProgramImpl.class);
        for (POU pou : allPous)
        {
            if (!_allDependentPou.contains(pou) && pou.getName().equalsIgnoreCase(name))
            {
                _allDependentPou.add(pou);
            }
        }
    }

    /**
     * Case external variables.
     *
     * @param externalVars
     *        the external vars
     */
    @Override
    public void caseAExternalVariables(AExternalVariables externalVars)
    {
        synchronized (_astController)
        {
            // The section is recorded before its variables are handled, so reaching it again
            // through a global reference returns at once.
            if (externalVars.getExternalVariable() != null && !_processedGlobalVars.contains(externalVars))
            {
                _processedGlobalVars.add(externalVars);
                for (PExternalVariable variable : externalVars.getExternalVariable())
                {
                    if (variable.getGlobalDecl() != null)
                    {
                        // Any external variable bound to a global declaration adds the project's
                        // global POU, whatever the flag.
                        ICMController controller = ICMController.getInstance(_pasProject);
                        POU globalPOU = controller.getPouGlobal();

                        if (!_allDependentPou.contains(globalPOU))
                        {
                            _allDependentPou.add(globalPOU);
                        }
                        if (_includeGlobalPOUs)
                        {
                            // With the flag set, each reference to the global declaration is
                            // followed: the node two parents above it is resolved by id, and if
                            // that POU is new, the node three parents up is walked.
                            Object[] vList = variable.getGlobalDecl().getGlobalDeclRef().toArray();

                            for (int i = 0; i < vList.length; i++)
                            {
                                PExternalVariable exter = (PExternalVariable) vList[i];
                                if (!exter.getGlobalDecl().getGlobalDeclRef().isEmpty())
                                {
                                    Object[] allVars = exter.getGlobalDecl().getGlobalDeclRef().toArray();
                                    for (int j = 0; j < allVars.length; j++)
                                    {
                                        PExternalVariable gv = (PExternalVariable) allVars[j];
                                        // Get the pou or global from the id
                                        POU pou = ProjectNavigation.getPOUOrGlobalOrTypeFromID(_pasProject, gv.parent().parent().getId());
                                        if (pou != null)
                                        {
                                            if (!_allDependentPou.contains(pou))
                                            {
                                                TextNode node = (TextNode) gv.parent().parent().parent();
                                                // Enclosing nodes that are aspects are not walked.
                                                if (node instanceof AAspect)
                                                {
                                                }
                                                else
                                                {
                                                    node.apply(this);
                                                }
                                            }
                                        }
                                        /*
                                         * BEGIN TYPE DEFINITION
                                         * MAPPING________________________________________
                                         */
                                        if (exter instanceof AUserDefinedExternalVariable)
                                        {
                                            // For a user-defined external variable, the type
                                            // definition of its declared type is added directly,
                                            // without walking that type.
                                            AUserDefinedExternalVariable ext = (AUserDefinedExternalVariable) exter;
                                            if (ext != null)
                                            {
                                                IType type = ext.getType();
                                                if (type != null && type.getNode() != null)
                                                {
                                                    POU typePOU = ProjectNavigation.getTypeDefinition(_pasProject, type.getNode().getId());
                                                    if (typePOU != null)
                                                    {
                                                        _allDependentPou.add(typePOU);
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Case global variables.
     *
     * @param globalVars
     *        the global vars
     */
    @Override
    public void caseAGlobalVariables(AGlobalVariables globalVars)
    {
        synchronized (_astController)
        {
            // Does nothing unless globals are included, and never calls the default traversal, so
            // the children of a global section are not visited.
            if (_includeGlobalPOUs)
            {
                List<PVariable> _globalVariables = globalVars.getVariable();
                if (_globalVariables != null)
                {
                    for (PVariable variable : _globalVariables)
                    {
                        if (!variable.getGlobalDeclRef().isEmpty())
                        {
                            Object[] vList = variable.getGlobalDeclRef().toArray();

                            for (int i = 0; i < vList.length; i++)
                            {
                                PExternalVariable exter = (PExternalVariable) vList[i];
                                if (!exter.getGlobalDecl().getGlobalDeclRef().isEmpty())
                                {
                                    Object[] allVars = exter.getGlobalDecl().getGlobalDeclRef().toArray();
                                    for (int j = 0; j < allVars.length; j++)
                                    {
                                        PExternalVariable gv = (PExternalVariable) allVars[j];

                                        // Unlike caseAExternalVariables, the enclosing node is
                                        // resolved only among ProgramImpl objects, so references
                                        // that resolve to anything else lead to no walk.
                                        POU pou = (POU) ProjectNavigation.getProjectObject(_pasProject, ProgramImpl.class, gv.parent().parent().getId());

                                        if (pou != null)
                                        {
                                            if (!_allDependentPou.contains(pou))
                                            {
                                                TextNode node = (TextNode) gv.parent().parent().parent();
                                                if (node instanceof AAspect)
                                                {
                                                }
                                                else
                                                {
                                                    node.apply(this);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Holds only programs added by caseAProgramPou, a subset of getDependentPou.
     */
    public HashSet<POU> getAllProgramPous()
    {
        return _allProgramPous;
    }

}
