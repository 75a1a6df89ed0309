/*
 * Builds a display instance tree for the POUs named in a variable link. It resolves the link,
 * finds the top POU from the link's second element and the tail POU from its last element, and
 * builds an IEC 1131 instance tree from the top POU's AST. That tree is wrapped under an unnamed
 * anchor folder and a folder named after the project. The project folder may get a globals folder
 * made from the tail POU's external variables, then an application folder holding an emptied
 * service root node and a POU folder. Null is returned when the link has no interface, no AST is
 * found even after a library lookup, or tree creation yields null.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/***************************************************************************************/
/**
 * Provides the model of an instance variable or a type variable in the context
 * of one particular instance path, built as a separate instance tree with
 * project, global, application and POU folder nodes.
 *  
 */
public class ModelForInstanceAndTypePIVarGetter {


    /**
     * Created on the first call to getLogger and null until then, so read it only through that
     * method.
     */
    private static Logger _logger = null;

    public static Logger getLogger( )
    {
        if( _logger == null )
        {
            _logger = PlatformCorePlugin.getLogger(ModelForInstanceAndTypePIVarGetter.class);
        }
        return _logger;
    }


    public IPlatformInstanceTreeNode getModelForInstanceOrTypePIVar(
            IPasProject project, Link variable) {

        if( getLogger().isTraceEnabled() )
        {
            getLogger().trace( new StringBuilder( "calling getModelForInstancePIVar for : " ).append( variable.toString() ).toString() );
        }
        //get all necessary resources
        LinkResult res = new IEC1131DomainResolver().resolve(project, variable);
        // The resolved result serves only as this existence check; the tree below is built from
        // POUs looked up by type name, not from the resolved interface.
        if(res.getInterface() == null) {
        	getLogger().error( new StringBuilder( "Could not find node for : " ).append( variable.toString() ).toString() );
        	return null;
        }
        // find the top POU whose AstRoot is to be used as a starting point.
        String topPouType = variable.removeHead().getHead().getType();
        String tailPouType = variable.getTail().getType();
        Program topPou = ProjectNavigation.getPOU(project.getModel(), topPouType);
        Program tailPou = ProjectNavigation.getPOU(project.getModel(), tailPouType);

        IPlatformInstanceTreeNode root = getLIInstanceTreeForIEC1131(topPou, tailPou);

        return root;

    }


 	/**
 	 * A null or empty name returns without any lookup. The looked-up type is discarded because
 	 * only the side effect on the controller matters.
 	 */
 	private void populateLibElemUseTree( AstController astController_p, String typeName_p )
    {
        if( (typeName_p == null) || typeName_p.isEmpty() )
        {
            return;
        }
        // looking the type up in the library makes its AST available
        astController_p.getLibManager().getTypeFromLibraryByName( typeName_p );
    }

    private IPlatformInstanceTreeNode getLIInstanceTreeForIEC1131(Program topPou, Program tailPou) {
        // If the AST node is missing, the type is looked up in the library through the project's
        // controller and the node is fetched again. A second miss returns null.
        PElem topElem = AccessHalUtility.getInstance().getCorrrectAstNode( topPou);
        if( topElem == null )
        {
            // maybe the AST is only contained inside the library ...
            populateLibElemUseTree( AstControllerFactory.getInstance().getAstController( topPou.getProject() ) //
                    , topPou.getName() );
            // now it should be able to get the AST ...
            topElem = AccessHalUtility.getInstance().getCorrrectAstNode( topPou);
            if( topElem == null )
            {
                return null;
            }
        }
        // create instance tree for the pou ...
        IPlatformInstanceTreeNode elem = createFromITForType(topElem);

        // When the POU tree exists, the result is a chain: anchor → project folder → (optional
        // globals folder) → application folder → POU folder → POU tree. The anchor, not the
        // project folder, is returned.
        if (elem != null ) {
        	// create treenode wrapper ... to allow for global variables and types
            IPlatformInstanceTreeNode anchor = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(
            		"");
            // The folder is named after the PAS project that wraps the top POU's project.
            IPasProject prj = PlatformLogicPlugin.getProjectManager().getPasProject(topPou.getProject());
            IPlatformInstanceTreeNode root = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(prj.getName());
            anchor.addChild(root);

            //get global variables for the pou
            PElem tailElem = AccessHalUtility.getInstance().getCorrrectAstNode( tailPou);

            // The top element's controller also builds the degenerated instance tree for the tail
            // element.
            AstController _astCtrlr =  (AstController)topElem.getAstControllerFor();
            IITNode itForTailElem = _astCtrlr.getDegeneratedInstanceTreeProxy().getITFor(tailElem, true, true);
            // With no tree for the tail element, no globals folder is added. When one is added, it
            // comes before the application folder among the project folder's children.
            if(itForTailElem != null) {
            	addGlobalsFromTailElem(root, itForTailElem);
            }

            /// create application node and pou folder ...
            IPlatformInstanceTreeNode appNode = DeviceIndependentInstaceTreeUtils.createApplicationFolderNode();
            root.addChild(appNode);
            // add empty multi variable node ...
            addEmptyMultiNode(appNode, topPou);
            IPlatformInstanceTreeNode pouFolder = DeviceIndependentInstaceTreeUtils.createPOUsFolderNode();
            appNode.addChild(pouFolder);
            pouFolder.addChild(elem);
            return anchor;
        }
        return null;
    }


    /**
     * Only direct children of the tail tree whose AST node is an external variable are turned into
     * instance subtrees. The globals folder is attached only if at least one was added, so an
     * empty folder never appears.
     */
    private void addGlobalsFromTailElem(IPlatformInstanceTreeNode guiRoot, IITNode root){
    	// create global variables node
        IPlatformInstanceTreeNode globalFolder = DeviceIndependentInstaceTreeUtils.createGlobalNode();

        List<IITNode> directchildren = root.getChildren();

        if(directchildren == null) {
        	return;
        }

        for(IITNode directchild : directchildren){
           	if (directchild.getASTNode() instanceof PExternalVariable) {
                ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(directchild);
                directchild.apply(iec1131PitBuilder);
                IEC1131InstanceTreeNode gpitRoot = iec1131PitBuilder
                		.getPITRoot();

                globalFolder.addChild(gpitRoot);
            }
    	}

        Collection<?> globalFolderChildren = globalFolder.getChildren();
        if ((globalFolderChildren != null) && !globalFolderChildren.isEmpty()) {
            guiRoot.addChild(globalFolder);
		}
    }

    /**
     * Works in two passes. First the POU element containing the node is found and a degenerated
     * instance tree is built from it with its own controller. That tree is then converted into an
     * IEC 1131 instance tree node.
     */
    private IEC1131InstanceTreeNode createFromITForType(Node type) {
	    PElem pouElem = Utilities.getContainingElem(type);
	
	    ITFromNodeBuilder pouITBuilder = new ITFromNodeBuilder(
	    		(AstController)pouElem.getAstControllerFor(), true);
	    pouElem.apply(pouITBuilder);
	    IITNode froot = pouITBuilder.getIT();
	    ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(froot);
	    froot.apply(iec1131PitBuilder);
	    IEC1131InstanceTreeNode fpitRoot = iec1131PitBuilder.getPITRoot();
	    return fpitRoot;
	}


    /**
     * Nothing is added when the service is unavailable or returns no root. Otherwise the returned
     * node's children are cleared before it is attached, so only the node itself appears under the
     * application folder.
     */
    private void addEmptyMultiNode(IPlatformInstanceTreeNode root, Object object) {

        IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
        if (service != null) {
            IPlatformInstanceTreeNode node = service.getRoot(object);
            if (node != null) {
                node.getChildren().clear();
                root.addChild(node);
            }
        }
    }



}
