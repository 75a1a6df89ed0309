package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeGenerator;
import com.dravera.pas.hal.instancetree.InstanceTreeProxy;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class acts as an interface to access the Instance tree as returned by the
 * IEC1131 parsers. 
 */
public class InstanceTreeManager
 
    {
	private static Logger logger = null;
    /**
     * The single instance of this class
     */
    private static InstanceTreeManager _itManager;

    /**
     * Shared by every caller and overwritten by each getInstanceTree variant. When no project is
     * given or active, the methods return whatever tree was stored last, which is null after
     * clearInstanceTree.
     */
    private static IInstanceTreeNode _treeRootNode = null;
    private InstanceTreeProxy _proxy;

    
    /**
     * Returns the log4j logger of this class.
     * @return Logger
     */
    public static Logger getLogger()
    {
    	 // Created on first use.
    	 if ( logger == null ) 
    		 logger  = PlatformCorePlugin.getLogger(InstanceTreeManager.class);
    	return logger;
    }
    
    // Private constructor.
    private InstanceTreeManager()
        {  
        }

    /**
     * Returns the singleton instance of this class.
     */
    public static InstanceTreeManager getInstance()
        {
        // Created lazily on first call and kept for the lifetime of the class.
        if (_itManager == null)
        	 _itManager = new InstanceTreeManager();

        return _itManager;
        }

    /**
     * Linear Search Algorithm implementation.
     * 
     * A recursive function, search all nodes equals to the given className in the tree with 
     * "rootNode" as the root. 
     * @param rootNode
     *            The node that acts as the root for search.
     * @param className
     *            The nodes to be searched should be of this type            
     * @param listNodes
     *            A list which will contain the result.
     * @return always null; the found nodes are collected in "listNodes"
     */
    private IInstanceTreeNode getNodes(IInstanceTreeNode rootNode,
            String className, List<IInstanceTreeNode> listNodes)
        {
        IInstanceTreeNode node = null;
        if (rootNode == null || className == null)
            {
            return null;
            }
        List<IInstanceTreeNode> children = rootNode.getChildren();

        if (children != null)
            {
            for (IInstanceTreeNode child : children)
                {
                // Matches on the simple class name of the AST node. For example, className
                // "AProgram" matches any class whose name ends in ".AProgram". The leading dot
                // keeps "XAProgram" from matching.
                if (((Object) child.getASTNode()).getClass().toString().endsWith(
                        "." + className))
                    {
                    listNodes.add(child);
                    // A matching node is still searched further, so matches nested below a match
                    // are collected too, in pre-order.
                    if (child.getChildren() != null && child.getChildren().size() != 0)
                        {
                        node = this.getNodes(child, className, listNodes);
                        }
                    }
                else
                    {
                    node = this.getNodes(child, className, listNodes);
                    if (node != null)
                        {
                        listNodes.add(node);
                        }
                    }
                }
            return null;
            }
        else
            {
            return null;
            }

        }

    /**
     * Calls the actual "getNodes" to perform recursive searches.
     * @param rootNode
     *            The node that acts as the root for search.
     * @param className
     *            The nodes to be searched should be of this type            
     * 
     * @return A list of nodes which contains the useages of the "className"
     */
    public List<IInstanceTreeNode> getNodes(IInstanceTreeNode rootNode,
            String className)
        {
        List<IInstanceTreeNode> listNodes = new ArrayList<IInstanceTreeNode>();
        this.getNodes(rootNode, className, listNodes);
        return listNodes;

        }

    /**
     * Returns a list of all the nodes in the tree with "rootNode" as its root node.
     * This is an recursive function.
     * @param rootNode
     *            The Node which will act as the root for the search.
     * @param astNode
     *            The type of the node to be searched.
     * @return a list of all the nodes in the given tree as rootnode and which are of 
     * type astNode.
     */
    public ArrayList<IInstanceTreeNode> getTreeNodes(
            IInstanceTreeNode rootNode, TextNode astNode,
            ArrayList<IInstanceTreeNode> list)
        {
         // Returns null, not an empty list, when either argument is null. It also returns null
         // when the root has no children and the caller passed no list.
         if (rootNode == null || astNode == null)
            return null;

        if(rootNode.getChildren() != null)
        {
        	if(list == null)
        	 list = new ArrayList<IInstanceTreeNode>();
        	List<IInstanceTreeNode> children = rootNode.getChildren();
        	for(IInstanceTreeNode node: children)
        	{
        		// Identity comparison: only the very same AST node instance counts, not an equal
        		// one.
        		if(node.getASTNode() == astNode)        	            			
        		  list.add(node);
        		// Struct elements, array elements and user-defined variables are also collected
        		// when their declared type is the searched AST node.
        		if(node.getASTNode() instanceof ASimpleStructElementDeclaration)
        		{
        			ASimpleStructElementDeclaration  simpleStruct = (ASimpleStructElementDeclaration  )node.getASTNode();
        			if(simpleStruct.getSimpleType() == astNode)
        				list.add(node);
        			
        		}
        		else if(node.getASTNode() instanceof AArrayStructElementDeclaration)
        		{
        			AArrayStructElementDeclaration  simpleArray = (AArrayStructElementDeclaration)node.getASTNode();
        			if(simpleArray.getArrayType() == astNode)
        				list.add(node);
        			
        		}
        		else if(node.getASTNode() instanceof AUserDefinedVariable)
        		{
        			AUserDefinedVariable  defn = (AUserDefinedVariable)node.getASTNode();
        			if(defn.getType() == astNode)
        				list.add(node);
        			
        		}
        		// The recursive result is ignored because the call fills the same list; a list is
        		// always allocated before this point.
        		getTreeNodes(node, astNode, list);
        	}

        }
        return list;
        }

    /**
     * Returns the instance paths of the nodes found by "getTreeNodes" in the tree
     * with "itRootNode" as the root.
     * @param itRootNode
     *            The node that acts as the root for search.
     * @param astNode
     *            The type of the node to be searched            
     * 
     * @return the list of instance paths, empty if nothing was found
     */
    public ArrayList<String> getInstancePaths(IInstanceTreeNode itRootNode,
            TextNode astNode)
        {

        // Callers always get a list, never null, even when the search found nothing.
        ArrayList<String> iPaths = new ArrayList<String>();
        ArrayList<IInstanceTreeNode> listNodes = getTreeNodes(itRootNode,
                astNode, null);

        if (listNodes != null)
            {

            for (IInstanceTreeNode inode : listNodes)
                {
                //Get the instance path of the element,
                // that is path from its root node.
                iPaths.add(inode.getInstancePath(itRootNode));
                }
            return iPaths;
            }
        else
            {
            return iPaths;
            }

        }

    /**
     * Returns the instance tree of the active project.
     * @return The InstanceTree root node of the instance tree in the active project.
     */
    public IInstanceTreeNode getInstanceTree()
        {
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        if (project != null)
            {

            AstController astController = SyncManager
                    .getAstInterface(project);
            _proxy = astController.getInstanceTreeProxy();
            IPasProject pasProject = PlatformLogicPlugin
                    .getProjectManager().getPasProject(project);
            // The tree is looked up by the PAS project name, not by the Project object.
            _treeRootNode = _proxy.getInstanceTree(pasProject.getName());

            }

        return _treeRootNode;

        }

    /**
     * Loads the tree of the given project instead of the active one. With a null project it
     * returns the stored root unchanged.
     */
    public IInstanceTreeNode getInstanceTree(Project project)
        {
        if (project != null)
            {

            AstController astController = SyncManager.getAstInterface(project);

            _proxy = astController.getInstanceTreeProxy();
            IPasProject pasProject = PlatformLogicPlugin
                    .getProjectManager().getPasProject(project);
            _treeRootNode = _proxy.getInstanceTree(pasProject.getName());

            }

        return _treeRootNode;

        }
    
    /**
     * Builds the tree starting at the given element instead of the project root, and stores it as
     * the shared root.
     */
    public IInstanceTreeNode getInstanceTreeFrom(Project project, PElem node )
    {
    if( project != null )
    {
    	AstController astController = SyncManager.getAstInterface(project);
    	_proxy = astController.getInstanceTreeProxy();
    	_treeRootNode = _proxy.getInstanceTreeFrom(node,false);
    }    	
			
    return _treeRootNode;
    
    }
    
    /**
     * This returns the root of an instance tree instantiated at an intermediate
     * structure level. Useful in case of data flow.
     * 
     * @param node
     * @return
     */
    public IInstanceTreeNode getInstanceTree(Node node, boolean nodeEnabled)
        {
        // Unlike the other variants, this one neither reads nor updates the stored root. It
        // returns null when there is no active project.
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        if (project != null)
            {
       
            AstController astController = SyncManager
                    .getAstInterface(project);         
            _proxy = astController.getInstanceTreeProxy();
             return _proxy.getInstanceTree(node, nodeEnabled);             
            }
        return null;

        }

    /**
     * Returns the tree of the instances of the given filterNode (type).
     * @param filterNode
     *            The filter criteria
     * @return The IInstacneTreeNode of the given type.
     */
    public IInstanceTreeNode getInstanceTree(TextNode filterNode)
        {
        IInstanceTreeNode root = null;
    
        if (filterNode instanceof PVariable)
            {
            /*
             * take care for PVariable : it contains a list. We need to perform
             * multiple filters. TODO for all variables in list as filter, 
             * put the filter result into one tree.
             */
            PVariable var = (PVariable) filterNode;
            // Only a single-name variable can be filtered. Zero names fall to the exception as
            // well, and the name element is cast to TTkIdentifier to take its text.
            if (var.getVarNames().size() == 1)
                {
                return this.getInstanceTree(var, 
                        ((TTkIdentifier)(var.getVarNames().get(0))).getText());
                }
            else
                {
                throw new java.lang.RuntimeException(
                        "For PVARIABLE with multiple names use getInstanceTree(PVariable filterNode, String nodeName)");
                }            
            }
        else
            { 
            // Reloads the tree first. This also refreshes _proxy, which filter is called on below.
            _treeRootNode = getInstanceTree();
            // _proxy is null until some tree has been loaded, or after clearInstanceTree, so
            // filtering needs both.
            if (_treeRootNode != null && _proxy != null)
                {
                root = _proxy.filter(_treeRootNode, filterNode);
                } 
        }

    return root;
    
    }

    /**
     * Returns the instance tree for the given variable name and for the given variable type.
     * TODO for variables be sure that the filterNode is a PVariable with one item
     * @param filterNode, nodeName
     *            
     * @return The IInstacneTreeNode of the given type.
     */
   public IInstanceTreeNode getInstanceTree(TextNode filterNode, String nodeName)
       {
       IInstanceTreeNode root = null;
       
       _treeRootNode = getInstanceTree();
       if (_treeRootNode != null && _proxy != null)
           {
           root = _proxy.filter(_treeRootNode, filterNode, nodeName);
           } 

   return root;
   
   }
 
   /**
    * Returns the tree of global variables of the project.
    * @return The IInstacneTreeNode of the global variables.
    */
	
  public IInstanceTreeNode getTreeOfGlobals(Project project) {
    // Returns null when the project yields no tree or no proxy has been set.
    _treeRootNode = this.getInstanceTree(project);
    if (_treeRootNode != null && _proxy != null) {
      return InstanceTreeGenerator.getGlobalVariables(_treeRootNode);
    }
    return null;
  }
  
  /**
  * add global variable nodes also to pou specific instance tree
  * 
  * @param pou
  * @return
  */
  public IInstanceTreeNode getInstanceTree(POUImpl pou)
  {
	_treeRootNode = this.getInstanceTree(pou.getProject());
	
	IInstanceTreeNode root = null;
  	if (_treeRootNode != null && _proxy != null)
  	{		    
  		// A global variables object yields only the globals subtree. Every other POU gets its
  		// filtered tree with the global variable nodes appended.
  		if((Object) pou instanceof GlobalVariablesImpl)        	
  			root = InstanceTreeGenerator.getGlobalVariables(_treeRootNode);        	
  		else if(pou instanceof POUImpl)
  		{
  			root = _proxy.filter(_treeRootNode, pou.getName());	
  			IInstanceTreeNode globalVarsRoot = InstanceTreeGenerator.getGlobalVariables(_treeRootNode);
  			if(root != null && globalVarsRoot != null && globalVarsRoot.getChildren()!= null)
  			{
  				for(IInstanceTreeNode child : globalVarsRoot.getChildren())
  					  root.addChild(child);
  							
  				return root;
  			}
  		}
  	}
  	// Null when there is no tree or proxy, or when filtering by the POU name found nothing.
  	return root;
  	
  }

    /**
     * Returns the tree of instances of the given DataType.
     * @param dataType
     *            
     * 
     * @return The IInstacneTreeNode of the given dataType.
     */
    public IInstanceTreeNode getInstanceTree(String dataType)
        {

        IInstanceTreeNode root = null;
        _treeRootNode = getInstanceTree();
        if (_treeRootNode != null && _proxy != null)
            {
            root = _proxy.filter(_treeRootNode, dataType);
            }

        return root;

        }

    /** 
    * Clears the instance tree.
    */
    public void clearInstanceTree()
        {
        // Afterwards the filter methods return null until a tree is loaded again.
        _proxy = null;
        _treeRootNode = null;
        }

    public IInstanceTreeNode getPreLoadedInstanceTree(POUImpl pou)
        {
        // With a null POU nothing is loaded and the stored root is returned as is.
        if (pou != null)
            {

            AstController astController = SyncManager.getAstInterface(pou
                    .getProject());

            _proxy = astController.getInstanceTreeProxy();
            PlatformLogicPlugin
                    .getProjectManager().getPasProject(pou.getProject());

            _treeRootNode = _proxy.getPreloadedPouInstTree(pou.getName(), false);

            }

        return _treeRootNode;

        }

    }
