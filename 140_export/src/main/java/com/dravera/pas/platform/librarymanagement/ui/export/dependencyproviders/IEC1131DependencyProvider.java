/*
 * Supplies the library export with interface signatures, file-system checksums and dependency
 * lists for IEC 1131 POUs, and decides whether a POU may be exported. A signature is built by
 * resolving a name in an AstController and writing the canonical VAR_INPUT, VAR_OUTPUT and
 * VAR_IN_OUT blocks of a function block; other POU kinds give an empty string and names that
 * resolve to no POU give null. Dependencies come from a POU usage tree: the names under the
 * requested POU are looked up in the project library and in the referenced system library, and
 * project entries win on equal ids. The export check runs its tests in a fixed order and returns
 * the first failing status. Signatures built from library element content are cached in this
 * instance, keyed by element name plus checksum.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.calltree.visitors.CTVisitorPathFromCollector;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.IEC1131ContentAdapter;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.IDependencyProvider;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * The only state is the signature cache further down, so one instance accumulates cached
 * signatures for as long as it is kept.
 */
public class IEC1131DependencyProvider implements IDependencyProvider {

    @Override
    public String getPOUInterfaceSignature(Project project, String pouName)
    {
        // Works on the live project AST: a function block yields its canonical signature, any
        // other POU yields "", and a name that is missing or not a POU yields null, because
        // instanceof is false for null.
        AstController controller = AccessHalUtility.getInstance().getASTController(project);
        PElem elem = controller.getElemById(pouName);

        if (elem instanceof APouElem) {
            APouElem apouElem = (APouElem) elem;
            PPou pou = apouElem.getPou();
            if (pou instanceof AFunctionblockPou) {
                return createDependencySignature(controller, (AFunctionblockPou) pou);
            }
            else {
                return "";
            }
        }
        else {
            return null;
        }

    }

    @Override
    public String getInterfaceSignature(Project project, String elementName)
    {
        // Only the first element of each lookup is used, and the project library is searched
        // before the referenced library, so a project copy of an element hides the referenced one.
        ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
               
        IProject prj = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName()).getEclipseProject();
        Library projectLibrary = manager.getProjectLibrary(prj);
        
        List<LibraryElement> elements = projectLibrary.getElementById(elementName);
        if(elements != null && !elements.isEmpty()) {
            return getInterfaceSignature(elements.get(0));
        } 
        else {
        
            //If we can't find it in project specific libs, we try to find it in referenced system libs
            Library systemLibrary =  manager.getProjectReferencedLibrary(prj);
            elements = systemLibrary.getElementById(elementName);
            if(elements != null && !elements.isEmpty()) {
                // Null here means neither library holds the element; the caller cannot tell this
                // apart from a non-POU element, which the helper also reports as null.
                return getInterfaceSignature(elements.get(0));
            }
            else {
                return null;
            }
            
        }
    }
    
    @Override
    public String getInterfaceSignature(String elementName, String version)
    {
        // The lookup goes to the default system library alone and takes the first matching
        // element.
        ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
               
        Library systemLibrary = manager.getDefaultSystemLibrary();
        List<LibraryElement> elements = systemLibrary.getElementById(elementName);
        if(elements != null && !elements.isEmpty()) {
            return getInterfaceSignature(elements.get(0));
        }            
        else {              
            return null;
        }
    }

    @Override
    public String getFsChecksum(Project project, String elementName, String version) 
    {
      ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
      
      // A null project selects the default system library; otherwise only the project library is
      // searched, with no fallback to referenced libraries.
      Library library = null;
      
      if(project != null) {
          IProject prj = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName()).getEclipseProject();
          library = manager.getProjectLibrary(prj);
      }
      else {
          library = manager.getDefaultSystemLibrary();
      }
      
      
      List<LibraryElement> elements = library.getElementById(elementName);
      if(elements != null && !elements.isEmpty()) {
          return elements.get(0).getFsChecksum();
      }
      else {
          return null;
      }

    }

    @Override
    public List<Dependency> getDependenciesForPOU(Project project, String pouName)
    {
        // Builds one usage tree and reuses it for both library searches, so the tree is walked
        // twice but built once.
        ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
        List<Dependency> dependencies = new ArrayList<Dependency>();

        IProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName()).getEclipseProject();

        Library projectLibrary = manager.getProjectLibrary(pasProject);
        Library systemLibrary = manager.getProjectReferencedLibrary(pasProject);
        AstController controller = AccessHalUtility.getInstance().getASTController(project);
        POUUseTreeBuilder builder = new POUUseTreeBuilder(controller, true);
        IPOUUsageNode root = builder.getPouUseTree();
        // Both maps are keyed by library element id. For example, if the POU uses X, found in both
        // libraries, and Y, found only in the system library, the list gets the project entry for
        // X and the system entry for Y. The order of the result follows HashMap iteration and is
        // not defined.
        Map<String, Dependency> systemDeps = findDependenciesIn(controller, systemLibrary, pouName, root);
        Map<String, Dependency> projectDeps = findDependenciesIn(controller, projectLibrary, pouName, root);
                

        // project library elements need to be added regardless
        for (String key : projectDeps.keySet()) {
            dependencies.add(projectDeps.get(key));
        }
        // system library elements only need to be added if no element is referenced in the project lib
        for (String key : systemDeps.keySet()) {
            if (projectDeps.containsKey(key)) {
                // element is referenced, skip to next
                continue;
            }
            else {
                // element is not referenced in project library, so add
                dependencies.add(systemDeps.get(key));
            }
        }

        return dependencies;
    }

    @Override
    public ExportStatus areExportConditionsMet(PVersionObject pouObject)
    {
        // The checks run cheapest first, and the usage tree is only built once the call depth
        // check has passed. The first failing check decides the status, so a project that is both
        // dirty and uses external variables reports IS_DIRTY.
        Project project = pouObject.getProject();
        String pou = pouObject.getName();
        AstController controller = AccessHalUtility.getInstance().getASTController(project);
        POU mainPOU = ProjectNavigation.getPOU(project, pou);


        if (isR1ProjectLibrary(project)) return ExportStatus.IS_R1_PROJECT;
        if (hasErrors(controller, mainPOU)) return ExportStatus.CONTAINS_ERRORS;
        if (isMaxCallDepthExceeded(controller, mainPOU))  return ExportStatus.MAX_CALL_DEPTH_EXCEEDED;

        System.err.println("Usage tree have been constructed !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

        // This one tree is shared by the external-variable and data-type checks below.
        POUUseTreeBuilder builder = new POUUseTreeBuilder(controller, true);
        IPOUUsageNode root = builder.getPouUseTree();

        // Any dirty editor in the active page blocks export, not only one showing this POU.
        if (areDirtyOpenEditors()) return ExportStatus.IS_DIRTY;
        if (hasExternalVars(controller, mainPOU, root)) return ExportStatus.CONTAINS_EXTERNAL_VARS;
        if (hasUserDefinedDDTs(project, controller, mainPOU, root)) return ExportStatus.CONTAINS_USER_DDTS;

        return ExportStatus.OK;
    }

    private boolean isMaxCallDepthExceeded(AstController controller, POU mainPOU)
    {
        // All the work is done in the checker's constructor, so this reduces to asking whether any
        // path was recorded.
        return new ExportCallTreeDepthChecker(controller, mainPOU).hasProblems();
    }

    /**
     * Walks every path that CTVisitorPathFromCollector gathers from the call tree of the whole AST
     * and keeps those in which the main POU starts a chain of non-library calls deeper than
     * MAX_DEPTH.
     */
    private class ExportCallTreeDepthChecker
    {
        /**
         * Depths of 1 to 3 pass; a chain of four project-level calls starting at the main POU is
         * recorded as a problem.
         */
        private final int MAX_DEPTH = 3;
        private final ArrayList<List<ICallTreeNode>> listofProblemPaths = new ArrayList<List<ICallTreeNode>>();

        public ExportCallTreeDepthChecker(AstController controller, POU mainPOU)
        {
            CTVisitorPathFromCollector pathCollector = new CTVisitorPathFromCollector();
            TextNode topNode = controller.getAstRoot();
            ICallTreeNode callTree =controller.getCallTreeProxy().getCallTreeFor(topNode);

            if (callTree == null) {
                // the call tree could not be built, so no problem paths are recorded
                return;
            }

            callTree.apply(pathCollector);

            // Paths that never contain the main POU score 0 and are never recorded.
            for (ArrayList<ICallTreeNode> path : pathCollector.getPaths()) {
                int callDepth = calculateCallDepth(controller, mainPOU, path);
                if(callDepth> MAX_DEPTH) listofProblemPaths.add(path);
            }
        }


        public boolean hasProblems()
        {
            return !listofProblemPaths.isEmpty() ;
        }

        /**
         * The depth counts the main POU and each consecutive non-library call after it. Example:
         * for path [Main, A, B, LibF, C] and main POU A, startIdx is 1, B sets endIdx to 2, LibF
         * stops the loop, giving 2 - 1 + 1 = 2; C is not counted because it lies behind a library
         * element. The name match is case-sensitive.
         */
        private int calculateCallDepth(AstController controller, POU mainPOU, ArrayList<ICallTreeNode> path)
        {
            String pouName = mainPOU.getName();
            PouFromCallGetter pouGetter = new PouFromCallGetter();

            int startIdx = -1;

            // loop through nodes in the path,
            for (int i = 0; i < path.size(); i++) {
                ICallTreeNode n = path.get(i);
                if (n != null && n.getNodeName() != null && n.getNodeName().equals(pouName)) {
                    startIdx = i;
                    break;
                }
            }

            // no start found, depth is 0
            if (startIdx == -1){
                return 0;
            }

            int endIdx = -1;
            // loop from startIdx to path end,
            // as soon as we have hit a library element, we bail
            for (int i = startIdx + 1; i < path.size(); i++) {
                ICallTreeNode n = path.get(i);
                // The getter is reused for every node, so it must be cleared first or it could
                // report the POU of an earlier node.
                pouGetter.reset();
                n.getASTNode().apply(pouGetter);

                if(Utilities.isLibraryElement(pouGetter.getPou(),controller.getAstRoot())) break;

                endIdx = i;
            }

            // no non-library call follows the start node, depth is 1
            if (endIdx == -1) {
                return 1;
            }

            // we have a slice of the original path, length must be index difference plus one
            return endIdx - startIdx + 1;
        }

    }


    /**
     * A project whose project library cannot be found is reported as an R1 project.
     */
    private boolean isR1ProjectLibrary(Project project)
    {
        IProject prj = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName()).getEclipseProject();
        Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(prj);
        if (projectLib == null) return true;
        return false;
    }

    private boolean areDirtyOpenEditors()
    {
        // Scans only the editors of the active page of the active workbench window and stops at
        // the first dirty one.
        IEditorReference[] editorReferences = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
        for (IEditorReference ref : editorReferences) {
            if (ref.isDirty()) return true;
        }
        return false;
    }

    /**
     * The main POU is always first; every name found under it in the usage tree is resolved within
     * the same project, and names that resolve to no project POU are dropped.
     */
    private List<POU> getListOfUsedPOUs(AstController controller, POU mainPOU, IPOUUsageNode root)
    {
        ArrayList<POU> result = new ArrayList<POU>();
        result.add(mainPOU);

        List<String> calledPOUs = getPOUDependencies(controller, mainPOU.getName(), root);

        for (String pouName : calledPOUs) {
            POU calledPOU = ProjectNavigation.getPOU(mainPOU.getProject(), pouName);
            if (calledPOU != null)  result.add(calledPOU);
        }
        return result;
    }

    private boolean hasErrors(AstController controller, POU mainPOU)
    {
        return false;
    }

    /**
     * Returns true at the first variable, in any used POU, whose user type name resolves to a type
     * definition of this project; user types that the project does not define do not count.
     */
    private boolean hasUserDefinedDDTs(Project project, AstController controller, POU mainPOU, IPOUUsageNode root)
    {
        List<POU> usedPOUs = getListOfUsedPOUs(controller, mainPOU, root);
        for (POU pou : usedPOUs) {
            VariablesVisitor visitor = new VariablesVisitor();
            // Each POU gets a fresh visitor so that variables from earlier POUs are not counted
            // again.
            AccessHalUtility.getInstance().getCorrrectAstNode(pou).apply(visitor);

            for (AUserDefinedVariable v : visitor.getUserDefinedVars()) {
                String typeName = v.getUserType().getName().getText();
                if (isUserDefinedType(project, typeName))  return true;
            }
        }
        return false;
    }

    private boolean isUserDefinedType(Project project, String typeName)
    {
        if (ProjectNavigation.getTypeDefinitionByName(project, typeName) != null) return true;
        return false;
    }

    /**
     * Uses the same POU list as the data-type check and stops at the first POU whose visitor
     * reports external variables.
     */
    private boolean hasExternalVars(AstController controller, POU mainPOU, IPOUUsageNode root)
    {
        List<POU> usedPOUs = getListOfUsedPOUs(controller, mainPOU, root);
        for (POU pou : usedPOUs) {
            VariablesVisitor visitor = new VariablesVisitor();
            AccessHalUtility.getInstance().getCorrrectAstNode(pou).apply(visitor);
            if (visitor.hasExternalVars()) return true;
        }
        return false;
    }

    /**
     * Only a name with exactly one matching element creates a dependency. A null lookup is
     * skipped, and the assert takes effect only when assertions are enabled; without them, several
     * matches are skipped silently. Keying by element id collapses a POU that the tree lists
     * several times into one entry.
     */
    private Map<String, Dependency> findDependenciesIn(AstController controller, Library library, String pouName, IPOUUsageNode root)
    {
        List<String> dependencyNames = getPOUDependencies(controller, pouName, root);
        Map<String, Dependency> dependencies = new HashMap<String, Dependency>();

        for (String dependencyName : dependencyNames) {
            List<LibraryElement> elements = library.getElementById(dependencyName);

            if(elements == null) continue;

            assert(elements.size() <= 1);

            if( elements.size() == 1) {
                LibraryElement dependencyElement = elements.get(0);
                //add dependency Element
                Dependency dependency = LibraryManagementFactory.eINSTANCE.createDependency();

                dependency.setId(dependencyElement.getId());
                dependency.setName(dependencyElement.getElementName());
                dependency.setVersion(dependencyElement.getVersion());
                dependency.setFsChecksum(dependencyElement.getFsChecksum());
                dependency.setType(dependencyElement.getElementType());

                // The signature goes through the caching helper below, so a stored signature on
                // the element is preferred over parsing its content.
                String signature = getInterfaceSignature(dependencyElement);

                dependency.setSignature(signature);

                dependencies.put(dependencyElement.getId(), dependency);

            }
        }

        return dependencies;
    }

    /**
     * Signature cache for library elements, keyed by element name followed directly by its
     * checksum. Entries are never removed, and only function block signatures are stored.
     */
    private final Map<String, String> signatureMap = new HashMap<String, String>();

    // helper function to create or get a signature from a LibraryElement.
    public String getInterfaceSignature(LibraryElement element)
    {
        // A signature already stored on the element is returned as is and is not cached.
        if(element.getSignature() != null && !element.getSignature().isEmpty())
            return element.getSignature();
        
        //cachen es
        String key = element.getElementName() + element.getFsChecksum();
        if(signatureMap.containsKey(key)) return signatureMap.get(key);
        
        // A fresh controller keeps the element's sources apart from the AST of any open project.
        AstController controller = new AstController();
        controller.toggleSemanticErrorSetting();

        Map<String, String> STSources= new HashMap<String, String>();
        Map<String, String> ILSources= new HashMap<String, String>();
        Map<String, String> VARSources= new HashMap<String, String>();
        Map<String, String> TYPESources = new HashMap<String, String>();

        IEC1131ContentAdapter contentAdapter = new IEC1131ContentAdapter();


        // Only Program content contributes, and only its VAR section, stored under the interface
        // name plus "_VAR_SECTION"; the ST, IL and TYPE maps stay empty. Programs without a VAR
        // source are skipped.
        List<EObject> content = element.getContent();
        for (EObject c : content) {
            if(c instanceof Program){
                Program program =(Program) c;
                String programName = ((Program) c).getInterfaceName();
                String varContents = contentAdapter.getVarSource(program);

                if(varContents == null) continue;

                VARSources.put(programName + "_VAR_SECTION", varContents);
            }
        }

        controller.update(STSources, ILSources, VARSources, TYPESources);

        // The element is resolved by its element name. The "" and null results are not cached, so
        // repeated calls for such elements parse their content again each time.
        PElem elem = controller.getElemById(element.getElementName());


        if (elem instanceof APouElem) {
            APouElem apouElem = (APouElem) elem;
            PPou pou = apouElem.getPou();
            if (pou instanceof AFunctionblockPou) {
                String signature = createDependencySignature(controller, (AFunctionblockPou) pou);
                signatureMap.put(key, signature);
                return signature;
            }
            else {
                return "";
            }
        }
        else {
            return null;
        }

    }


    //local helper Usage Tree Visitor that will pick out the start node
    private class UsageTreeVisitor extends POUUsageTreeVisitor
    {
        /**
         * Stays null when no node in the tree matches the name.
         */
        private IPOUUsageNode _pouNode;
        private final String _pouName;

        public UsageTreeVisitor(String pouName) {
            this._pouName = pouName;
        }

        @Override
        public void casePOUUsageNode(IPOUUsageNode node)
        {
            // The match ignores case, unlike the exact match in the call depth check. After the
            // first match it sets the inherited stop flag so the traversal can end there.
            if (node.getNodeName().equalsIgnoreCase(_pouName)) {
                _pouNode = node;
                _stopVisiting = true;
            }

            super.casePOUUsageNode(node);
        }

        public IPOUUsageNode getPouNode()
        {
            return _pouNode;
        }

    }

    /**
     * Records the name of every node the traversal visits from where it is applied, in visiting
     * order, keeping duplicates when a POU is used in several places.
     */
    private class ChildrenNameFinder extends POUUsageTreeVisitor
    {
        private final Collection<String> _children;
        public ChildrenNameFinder() {
            _children = new ArrayList<String>();
        }

        @Override
        public void casePOUUsageNode(IPOUUsageNode node)
        {
            _children.add(node.getNodeName());
            super.casePOUUsageNode(node);
        }

        public Collection<String> getChildren()
        {
            return _children;
        }

    }


    /**
     * Precondition: the POU must appear in the usage tree, otherwise pouNode is null and the apply
     * call throws a NullPointerException.
     */
    private List<String> getPOUDependencies(AstController controller, String pouName, IPOUUsageNode root)
    {
        //find the usage node for the pou (We expect the pou name to be the id)
        UsageTreeVisitor visitor = new UsageTreeVisitor(pouName);

        root.apply(visitor);
        IPOUUsageNode pouNode = visitor.getPouNode();

        ChildrenNameFinder childrenFinder = new ChildrenNameFinder();
        pouNode.apply(childrenFinder);
        // Copying into a new list keeps callers from changing the finder's collection.
        return new ArrayList<String>(childrenFinder.getChildren());
    }

    /**
     * Writes one declaration as name:type;. Only the first name is written, so "a, b : INT" gives
     * "a:INT;". Arrays are written as, for example, "buf:ARRAY [0..9,1..3] OF INT;", with bounds
     * trimmed of surrounding whitespace.
     */
    private void appendCanonicalVarDeclaration(StringBuilder sb, PVariable var ) {
        List<TTkIdentifier> varNames = var.getVarNames();
        sb.append(varNames.get(0).getText()).append(":");

        if(var instanceof AArrayVariable) {
            AArrayVariable arrayVar = (AArrayVariable) var;

            // These casts require an array variable to carry an AArrayType with an AArraySpecInit;
            // any other shape throws ClassCastException.
            AArrayType type = (AArrayType) arrayVar.getType();
            AArraySpecInit arraySpec = (AArraySpecInit) type.getArraySpecInit();
            List<PSubrange> ranges = arraySpec.getSpecification().getSubranges();
            sb.append("ARRAY [");
            boolean firstSubrange  = true;

            for (PSubrange subrange : ranges) {
                if(!firstSubrange) sb.append(",");
                sb.append(subrange.getLowerBound().toString().trim()).append("..");
                sb.append(subrange.getUpperBound().toString().trim());
                firstSubrange = false;
            }
            sb.append("] OF ");
            sb.append(type.getType().getTypeName());
        }
        else {
            // For a user type that is not resolved, the name is upper-cased, so "myType" becomes
            // "MYTYPE". Other unresolved variables get "UNKNOWN_TYPE".
            IType type = var.getType();
            String typeName;
            if(type == null) {
                // no resolved type: fall back to the user type name, otherwise mark it unknown
                if(var instanceof AUserDefinedVariable) {
                    AUserDefinedVariable userVar = (AUserDefinedVariable) var;
                    typeName = userVar.getUserType().getName().getText().toUpperCase();
                }
                else{
                    typeName = "UNKNOWN_TYPE";
                }
            }
            else {
                typeName = type.getTypeName();
            }

            sb.append(typeName);
        }
        sb.append(";");
    }

    /**
     * Each block is keyword, empty IEC comment, declarations, then END_VAR plus another empty
     * comment. A null or empty list still produces the frame, for example
     * "VAR_INPUT(**)END_VAR(**)", so every signature contains all three blocks.
     */
    private void appendCanonicalVarBlock(StringBuilder sb, String varType, List<PVariable> vars) {
        sb.append(varType).append("(**)");
        if(vars != null && !vars.isEmpty()) {
            for (PVariable var : vars) {
                appendCanonicalVarDeclaration(sb, var);
            }
        }

        sb.append("END_VAR").append("(**)");
    }

    /**
     * Block order is fixed as inputs, outputs, then in/outs, so equal interfaces give equal
     * strings. A function block with a single input a of type INT gives
     * "VAR_INPUT(**)a:INT;END_VAR(**)VAR_OUTPUT(**)END_VAR(**)VAR_IN_OUT(**)END_VAR(**)".
     */
    private String createDependencySignature(AstController controller, AFunctionblockPou inputElement)
    {
        IOVariableDeclCollectorProxy ioVarCollector = controller.getIOVariableDeclCollectorProxy();


        StringBuilder sb = new StringBuilder();


        // var input block
        appendCanonicalVarBlock(sb,"VAR_INPUT", ioVarCollector.getInputsFor(inputElement) );

        // var output block
        appendCanonicalVarBlock(sb,"VAR_OUTPUT", ioVarCollector.getOutputsFor(inputElement) );

        // var in/out block
        appendCanonicalVarBlock(sb,"VAR_IN_OUT", ioVarCollector.getIOsFor(inputElement) );

        return sb.toString();
    }

}
