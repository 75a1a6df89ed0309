package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.FolderBasedFilteringPOUCollector;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class defines a specific filter for reference tree. This filter operates with folder structure in the project.
 * if the IT is a data type definition, it will be filtered to contain elements of only the defined folder.
 * Hence sub items like variables of this data type is removed from this tree.
 * If there are no filters defined (all folder selected), all items are shown.
 * 
 *
 */
public class FolderBasedFilter extends ViewerFilter{

    private FolderBasedFilteringPOUCollector _logicFilter;

    public FolderBasedFilter(){
        // One collector is created per filter and reused on every select call.
        _logicFilter = new FolderBasedFilteringPOUCollector();
    }
    
    /**
     * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        // When the viewer's OPEN_CONTEXT data is not an IEC1131Container, including when it is
        // null, every element is shown.
        Object context = viewer.getData("OPEN_CONTEXT");
        
        boolean result = true;
        
        if (context instanceof IEC1131Container){
            
            IEC1131Container contextFolder = (IEC1131Container)  context;
            
            // Global variables and types folders stay visible if at least one child passes; other
            // folder nodes are always shown.
            if (element instanceof GUIFolderNode){
                
                GUIFolderNode folderNode = (GUIFolderNode) element;
                // Folder names are compared with the resource strings ignoring case.
                if (folderNode.getName().equalsIgnoreCase(ResourceMessages.GLOBAL_VARIABLES) || folderNode.getName().equalsIgnoreCase(ResourceMessages.TYPES_FOLDER)){
                        
                    // The folder is passed as parent, so isTopNode can see the types folder for
                    // its direct children.
                    result = processChildrenForDDTFolder(viewer, folderNode);
                    
                }
            }
            else{
                if (element instanceof IEC1131InstanceTreeNode){
                    IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) element;
                    
                    // Nodes without an ITNode or without an AST node are kept.
                    if (itNode.getNode() != null){
                        if (itNode.getNode() instanceof ITNode){
                        
                            ITNode node = (ITNode) itNode.getNode();
                            
                            // The AST node must be a TextNode, otherwise the cast throws.
                            TextNode astNode = (TextNode) node.getASTNode();
                            
                            if (astNode != null){
                            
                                //get all required program elements for the folder selection (context).
                                //the context here is the one which has the filter to apply due to type definition only.
                                ArrayList<ProgramImpl> innerElements = _logicFilter.getAllChildrenFromFolders(contextFolder);
                                
                                // TypeContainer contexts use the data type rules; any other
                                // container uses the POU rules.
                                if (context instanceof TypeContainer){
                                    
                                    result = filterForDDTFolders(itNode, astNode, innerElements, parentElement);
                                    
                                }
                                else{
                                    result = filterForPOUFolders(itNode, astNode, innerElements,parentElement);
                                }
                                
                            }
                        }
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * returns the veracity of the selection of the elements of the passed node as this node is a folder. The check will be executed on each of its children.
     * @param viewer
     *          The associated viewer for this filter
     *          
     * @param ddtFolder
     *          The folder for which this check must be executed.
     * @return
     *          true if at least one child of the folder is selected, false otherwise
     */
    private boolean processChildrenForDDTFolder(Viewer viewer, GUIFolderNode ddtFolder) {
        if (ddtFolder.getChildren() != null){
            for(Object child: ddtFolder.getChildren()){
                // Each child must be an IPlatformInstanceTreeNode. The loop stops at the first
                // visible child; a null or empty child list hides the folder.
                IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) child;
                if (select(viewer, ddtFolder, node)){
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Filters the types from data definition
     * 
     * @param itNode
     *              the iec node from the generic it
     *              
     * @param astNode
     *              its associated ast node
     *              
     * @param innerElements
     *              all elements of the folder
     *              
     * @param parentElement
     *              the parent of this item in the tree
     *              
     * @return true if the element is filterd. false if it is to be removed
     */
    private boolean filterForDDTFolders(IEC1131InstanceTreeNode itNode, TextNode astNode,ArrayList<ProgramImpl> innerElements, Object parentElement) {
        
        //only data definitions will be returned
        if (astNode instanceof AUserDefinedVariable || astNode instanceof AAspect || isTopNode(astNode,itNode, parentElement) ){
        
            // User defined variables, aspects and top nodes are shown only if they match something
            // in the selected folders.
            return filterNode(itNode,innerElements);
        }
        else{
            // Other variables are hidden under a types folder context; every remaining node is
            // kept.
            if (astNode instanceof PVariable){
                return false;
            }
            
            return true;
        }
    
        
        
    }

    /**
     * Filters the POU from Program/Library/Function folder
     * 
     * @param itNode
     *              the iec node from the generic it
     *              
     * @param astNode
     *              its associated ast node
     *              
     * @param innerElements
     *              all elements of the folder
     *              
     * @param parentElement
     *              the parent of this item in the tree
     *              
     * @return true if the element is filterd. false if it is to be removed
     */
    private boolean filterForPOUFolders(IEC1131InstanceTreeNode itNode, TextNode astNode, ArrayList<ProgramImpl> innerElements, Object parentElement) {
        // Aspects are always shown under a POU folder context.
        if (astNode instanceof AAspect){
            return true;
        }
        else{
            // Only top nodes are matched against the folder contents; nested nodes are kept.
            if (isTopNode(astNode,itNode, parentElement)){
        
                    return filterNode(itNode,innerElements);
            }
            
            return true;
        }
        

    }
    
    /**
     * Filters the instance tree node against the elements of the passed list innerElements
     * @param itNode
     *              the node to filter 
     *              
     * @param innerElements
     *              the comparable list
     *              
     * @return true if the element is filterd. false if it is to be removed
     */
    private boolean filterNode(IEC1131InstanceTreeNode itNode, ArrayList<ProgramImpl> innerElements){        
        
        // An empty list of folder elements matches nothing, so the node is hidden.
        for(Program program: innerElements){
            AstController astCtrlr = AstControllerFactory.getInstance().getAstController(program.getProject());
            TextNode type = null;
            // The user defined type map is keyed by the upper case program name and holds a list;
            // its first entry supplies the AST node.
            if (astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes() != null 
                    && astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(program.getName().toUpperCase()) != null
                    && ((ArrayList) astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(program.getName().toUpperCase())).get(0) != null){
                type = ((IType) ((ArrayList) astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(program.getName().toUpperCase())).get(0)).getNode(); //id, name
            }
            //evtl. find all... finde Instanzen bei zusammengesetzten Typen
            if (type == null){
            
                // When no user defined type matches, the element is looked up by the program's id.
                type = astCtrlr.getElemById(program.getId());
            }
            
            if (type != null){
                PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(type, true);
                itNode.apply(nodeFinder);
                
                // Any non-null result list counts as a match; its size is not checked.
                if (nodeFinder.getFoundNodeList() != null){
                    // The first matching program ends the search.
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * checks whether the node is a top node (POU or type) in the tree or not
     * @param node
     *              the ast node to check
     * @return
     *              true if the node is a POU, or a structure or array type below the types folder
     */
    private boolean isTopNode(TextNode node, IEC1131InstanceTreeNode itNode, Object parentElement){
        
        // POU nodes count as top nodes wherever they sit in the tree.
        if (node instanceof AFunctionblockPou || node instanceof AProgramPou || node instanceof AFunctionElem){
            return true;
        }
        else{
            // Structure and array types count only with a non-null id and when their direct parent
            // is the types folder, compared ignoring case.
            if (node.getId() != null){
                if (node instanceof AStructureType || node instanceof AArrayType){
                    if (parentElement instanceof GUIFolderNode){
                        GUIFolderNode folderNode = (GUIFolderNode) parentElement;
                        if (folderNode.getName().equalsIgnoreCase(ResourceMessages.TYPES_FOLDER)){
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        
    }

}
