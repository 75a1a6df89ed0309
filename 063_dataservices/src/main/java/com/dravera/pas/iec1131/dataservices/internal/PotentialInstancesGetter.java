package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITToNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathFromCollector;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/***************************************************************************************/
/**************************************************************************************/
/**
 * Get the collection of paths (= Links) to those POU instances that 
 * could be used to reach the (propably indirectly) referenced POU/interface 
 * identified through the reference Link
 * 
 */public class PotentialInstancesGetter 
 {
	 private static final Logger _logger = PlatformCorePlugin.getLogger( PotentialInstancesGetter.class );

	 
     /***************************************************************************************/
     /**
      * Returns the possible instances of the POU referenced by the given link.
      * 
      * @param project_p the project to search in
      * @param link the Link denoting the referenced POU
      * @return a Link List containing the instance paths
      */
  	public List<Link> getPotentialInstances(Project project_p, Link link) 
  	{
  		return getPotentialInstances( project_p, link, false);
	}


	   /***************************************************************************************/
    /**
     * Inquire whether there are any substitutes for the referenced POU accessed through the
     * given link.
     * 
     * @param project_p the project to search in
     * @param link the Link denoting the referenced POU
     * @return true if at least one instance path exists
     */
  	public boolean hasPotentialInstances(Project project_p, Link link)
	{
      // Stops at the first accepted instance path. When no path exists, the link itself can be
      // accepted and that also makes this true.
      return !getPotentialInstances( project_p, link, true).isEmpty();
	}

    /**
     * Returns an empty list, never null, when the POU named by the link is not found or no path
     * survives the checks.
     */
    private List<Link> getPotentialInstances( Project project_p, Link link, boolean breakAfterFirst )
    {
        if( project_p == null )
        {
            // loggAndThrowException always throws, so the code below runs only with a non-null
            // project and link.
            loggAndThrowException( new IllegalArgumentException( getClass().getName()//
                    + ".getInstancesTo() received NULL instead of project ... " ) );
        }
        if( link == null )
        {
            loggAndThrowException( new IllegalArgumentException( getClass().getName()//
                    + ".getInstancesTo() received NULL instead of link ... " ) );
        }
        
        List<Link> potInstances = new ArrayList<Link>();

        AstController astCntrl = AccessHalUtility.getInstance().getASTController(project_p);
// find POU which is named by first element ... if any
        final NamedPouGetter pouGetter = new NamedPouGetter( link.removeHead().getInstance().toString() );
        //we can suceed only if we find the FB node itself
        astCntrl.getAstRoot().apply( pouGetter );
        Node ifaceNode = pouGetter.getNamedPou();

        if( ifaceNode == null )
        {
            return potInstances;
        }
        // get all paths to this fb ...
        Collection<Collection<IITNode>> pathsTo = getPathsTo( ifaceNode, astCntrl );

        // no path found: accept the link itself if its POU has type value 0
        if (pathsTo != null && pathsTo.size() == 0) {
        	IEC1131DomainResolver resolver = new IEC1131DomainResolver();
        	LinkResult obj = resolver.resolve(PlatformLogicPlugin.getProjectManager().getPasProject( project_p ), link );
        	if (obj.getInterface() != null && (obj.getInterface() instanceof Program)){
        		Program p = (Program) obj.getInterface();
        		if (p.getType().getValue() == 0) {
        			potInstances.add(link);
        		}
        	}
        }
            
        // Paths whose last node has an error are dropped before any link is built.
        Collection<Collection<IITNode>> validPathsTo = IEC1131ServicesUtilities.removePathsWithErrorInLastNode(pathsTo);
        // build a link from each path
        for (Collection<IITNode> path : validPathsTo) {
        	LinkBuilder potInstBuilder = new LinkBuilder(Link.Domain.IEC1131);
        	for(IITNode pathNode : path) {
        		// Each step of the path contributes its node name and data type, in path order.
        		potInstBuilder.add(pathNode.getNodeName(),pathNode.getDataType());
        	}
        	Link potInst = potInstBuilder.toLink();
        	// if no interface found do not add it to the returned collection 
        	IEC1131DomainResolver resolver = new IEC1131DomainResolver();
        	LinkResult obj = resolver.resolve(PlatformLogicPlugin.getProjectManager().getPasProject( project_p ), 
        			new LinkBuilder(Link.Domain.IEC1131).add(potInst.removeHead().getHead()).toLink());
        	if (obj.getInterface() != null && (obj.getInterface() instanceof Program)){
        		Program p = (Program) obj.getInterface();
        		// Library instances are filtered out
        		if(!p.isInLibrary()) {
        			potInstances.add(potInst);
                	// The break only follows an accepted path, so rejected and library paths do
                	// not end the loop.
                	if (breakAfterFirst) {
                		break;
                	}
        		}
        	}
        	
        }

       
        return potInstances;
    }

    /**
     * Collects every path of IIT nodes from each instance tree root the builder returns down to
     * the given node.
     */
    private Collection<Collection<IITNode>> getPathsTo(Node node_p, AstController astCntrl_p)
    {
        Collection<Collection<IITNode>> pathsTo = new ArrayList<Collection<IITNode>>();
    
        final ITToNodeBuilder instBuilder = new ITToNodeBuilder( astCntrl_p, false, true );
        node_p.apply( instBuilder );
        Collection<ITNode> pathRoots = instBuilder.getITPaths();
        for( ITNode pathRoot : pathRoots)
        {
            ITVisitorPathFromCollector pathsFromCollector = new ITVisitorPathFromCollector();
            pathRoot.apply(pathsFromCollector);
            pathsTo.addAll(pathsFromCollector.getITPaths());
        }
        return pathsTo;
    }


    /**
     * Prints the stack trace, logs the error and rethrows the same exception, so it never returns
     * normally.
     */
    private static void loggAndThrowException(RuntimeException exception_p)
    {
        exception_p.printStackTrace();
        _logger.error(exception_p.getMessage(), exception_p);
        throw exception_p;
    }
}
