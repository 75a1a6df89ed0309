package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.crc.MultiCRCUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareViewerSwitchingPane;
import org.eclipse.compare.Splitter;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;
import org.eclipse.emf.compare.ide.internal.utils.StoragePathAdapter;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.compare.ide.ui.internal.editor.ComparisonEditorInput;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Used to update the labels in the viewer and to evaluate the FS-relevant compare result.
 *
 *
 */
@SuppressWarnings( "restriction" )
public class MultiComparisonEditorInput
    extends ComparisonEditorInput implements IContextHelpProvider
{
    /**
     * Pair of pages being compared. It is cleared on dispose, so getPair and getCompareResult see
     * null afterwards.
     */
    private ComparePair<Page> _pair;

    private boolean _isFSComparison;

    private CompareViewerSwitchingPane _contentPane;

    private Comparison _comparison;

    private final List<Adapter> _labelAdapters = new ArrayList<Adapter>();

    /**
     * Both pages of the pair must already be contained in a resource: the constructor attaches a
     * label adapter to each page's resource.
     */
    public MultiComparisonEditorInput( EMFCompareConfiguration configuration, Comparison comparison,
                                       ICompareEditingDomain editingDomain, AdapterFactory adapterFactory,
                                       ComparePair<Page> pair, boolean isFSComparison )
    {
        super( configuration, comparison, editingDomain, adapterFactory );
        this._pair = pair;
        this._isFSComparison = isFSComparison;
        this._comparison = comparison;

        // Left is labelled before right. Each page gets its own StoragePathAdapter carrying its
        // display label.
        setLabelForContentPane( _pair.getLeft() );
        setLabelForContentPane( _pair.getRight() );

    }

    /**
     * Every call adds another StoragePathAdapter to the page's resource; it is removed again on
     * dispose. Calling this twice for the same page leaves two adapters on that resource.
     */
    private void setLabelForContentPane( Page page )
    {
        String label = MultiCompareViewerUtils.getDisplayLabel( page );
        Resource resource = page.eResource();
        EList<Adapter> eAdapters = resource.eAdapters();
        StoragePathAdapter sp = new StoragePathAdapter( label, false );
        eAdapters.add( sp );
        _labelAdapters.add( sp );
    }

    /**
     * @return Returns ComparePair
     */
    public ComparePair<Page> getPair()
    {
        return _pair;
    }

    @Override
    protected void handleDispose()
    {
        super.handleDispose();

        for ( Adapter adapter : _labelAdapters )
        {
            if ( adapter.getTarget() != null )
            {
                adapter.getTarget().eAdapters().remove( adapter );
            }
        }
        _labelAdapters.clear();

        this._pair = null;

    }

    @Override
    protected CompareViewerSwitchingPane createContentViewerSwitchingPane( Splitter parent, int style,
                                                                           CompareEditorInput compareEditorInput )
    {
        this._contentPane = new MultiCompareContentViewerPane( parent, style, compareEditorInput );
        return this._contentPane;
    }
    
    /**
     * The CRC evaluation for changes on compare result.
     */
    @Override
    public Object getCompareResult()
    {
    	// Only FS comparisons get the filtered result; every other comparison uses the default
    	// result from the superclass.
    	if ( this._isFSComparison )
    	{
    		Page pageLeft = this._pair.getLeft();
    		Page pageRight = this._pair.getRight();
    		
	    	// The CRCs of both pages are computed even when EMF found no differences. A CRC
	    	// mismatch alone is enough to return the FS diff node.
	    	String left = MultiCRCUtils.calculateCRC( pageLeft );
	        String right = MultiCRCUtils.calculateCRC( pageRight );
	        
	        boolean isDeployedOnFS = false;
        	
	        // The deployment lookups run only when the EMF comparison reports at least one
	        // difference. Otherwise isDeployedOnFS stays false and only the CRCs decide.
	        if ( this._comparison.getDifferences().size() > 0 )
	        {
	        	/* Block instances with deployment to F-SOCD */
	        	TBlockInstance instLeft = MultiInstanceController.getInstance( pageLeft.getProject() ).findRootInstance( pageLeft );
	        	TBlockInstance instRight = MultiInstanceController.getInstance( pageRight.getProject() ).findRootInstance( pageRight );
	        	
	        	boolean newDeploymentType;
	        	if ( (instLeft instanceof TBlockInstance) && (instRight instanceof TBlockInstance) )
	        	{
	        		// The right side is checked only when the left side is not deployed, so the
	        		// flag ends up true if either root instance is deployed.
	        		isDeployedOnFS = isDeployedOnFS( instLeft );
	        		
	        		if ( !isDeployedOnFS )
	        		{
	        			newDeploymentType = isDeployedOnFS( instRight );
	        			
	        			if ( newDeploymentType )
	        			{
	        				isDeployedOnFS = newDeploymentType;
	        			}
	        		}
	        	}

	            /* CompoundBlocks with deployment to F-SOCD */
	            if ( pageLeft.getCbType() != null && pageRight.getCbType() != null )
	            {
	            	// When both pages have a CB type, this result replaces the one taken from the
	            	// root instances above.
	            	isDeployedOnFS = isCbDeployedOnFS( pageLeft.getCbType() );
	            	
	            	if ( !isDeployedOnFS )
	    			{
	            		newDeploymentType = isCbDeployedOnFS( pageRight.getCbType() );
	            		
	            		if ( newDeploymentType )
	    				{
	            			isDeployedOnFS = newDeploymentType;
	    				}
	    			}
	            }
	        }
	        
            // The filtered node is returned if the page CRCs differ or either side is deployed;
            // otherwise the superclass result is used.
            if ( !left.equals( right ) || isDeployedOnFS )
            {
            	// The node is built from the match of the left page. Its children keep only the
            	// submatches relevant to the FS-Sum.
            	MultiDiffNodeAdapter diffNodeAdapter = new MultiDiffNodeAdapter( null, this._comparison.getMatch( pageLeft ), isDeployedOnFS );
                return diffNodeAdapter;
            }
    	}
		return super.getCompareResult();
    }
    
    /**
     * Checks whether this block instance part of any deployment to F-SOCD.
     * 
     * @param tBlockInstance the block instance.
     * @return <code>true</code> if it is a FS-block, otherwise <code>false</code>. 
     */
    public static boolean isDeployedOnFS( TBlockInstance tBlockInstance )
    {
    	// Stops at the first FS deployment whose deployable item link is the instance link or one
    	// of its ancestors.
    	boolean isPartOfFsDevice = false;
    	
    	Link instLink = tBlockInstance.getLink();
    	
    	/* Get all FS deployments */
    	List<IDeployment2> fsDeployments = getSortedFsDeployments( tBlockInstance );
    	
    	/* Check if instance is part of one of the F-SOCD devices */
    	for ( IDeployment2 deployment : fsDeployments )
		{
    		boolean isDeployed = isDeployed( instLink, deployment.getDeployableItemLink() );
    		
    		if ( isDeployed )
			{
    			isPartOfFsDevice = true;
				break;
			}
		}
    	
    	return isPartOfFsDevice;
    }

	/**
	 * Check whether the block instance part of the given F-SOCD device or not.
	 * 
	 * @param instLink the block instance link
	 * @param deploymentLink the FS deployment link
	 * @return <code>true</code> if it is part of deployment, otherwise <code>false</code>.
	 */
	private static boolean isDeployed( Link instLink, Link deploymentLink )
	{
		// The instance link is shortened one element at a time until it has a single element. A
		// one-element link never matches, even if it equals the deployment link. Example: [A,B,C]
		// against [A,B] gives [A,B,C], then [A,B], which matches, so true. Against [A] it gives
		// [A,B,C], then [A,B], then [A], which is one element, so false.
		if ( instLink.getElements().length == 1 )
		{
			return false;
		}
		else
		{
			if ( deploymentLink.equals( instLink ) )
			{
				return true;
			}
			else
			{
				instLink = instLink.removeTail();
				return isDeployed( instLink, deploymentLink );
			}
		}
	}
    
	/**
	 * Gets all FS deployments in descending order according to the length of devices deployment links.
	 * 
	 * @param tBlockInstance the block instance
	 * @return the list of deployments.
	 */
    private static List<IDeployment2> getSortedFsDeployments( TBlockInstance tBlockInstance )
	{
		// Only SingleDeployment2 entries are collected, and only if their task's device is not
		// deleted and the task is FS. They are ordered longest link text first.
		List<IDeployment2> sortedFsDeployments = new ArrayList<IDeployment2>();
		
		IPasProject pasProject = tBlockInstance.getProject();

        List<IDeployment2> allDeployments = DeploymentController.getInstance( pasProject ).getAllDeployments();
        
        /* sort deployments according to the device link length */
        for ( IDeployment2 deployment : allDeployments )
        {
        	if ( deployment instanceof SingleDeployment2 )
        	{
        		Task task = ((SingleDeployment2) deployment).getTask();
        		
        		if ( !task.getDevice().isDeleted() && task.isIsFS() )
                {
        			// The first entry is added directly; the insertion loop below needs at least
        			// one element to compare with.
        			if ( sortedFsDeployments.size() == 0 )
        			{
        				sortedFsDeployments.add( deployment );
    					continue;
        			}
        			
                	// The length of the link's toString text is the sort key. Equal lengths insert
                	// the new deployment before the existing one. Example with lengths 5, 9, 7, 3
                	// added in that order: [5], then [9,5], then [9,7,5], then [9,7,5,3].
                	int currentDepLinkTextLength = deployment.getDeployableItemLink().toString().length();
                	
                	for ( int i = 0; i < sortedFsDeployments.size(); i++ )
					{
						/* current deployment link */
    					IDeployment2 dep = sortedFsDeployments.get( i );
    					
    					/* text length of deployment link */
    					int textLength = dep.getDeployableItemLink().toString().length();
    					
    					/* short deployment link */
    					if ( textLength <= currentDepLinkTextLength )
						{
    						/* add this deployment before the current */
    						sortedFsDeployments.add( i, deployment );
    						break;
						}
    					
    					// The new deployment is shorter than every entry so far, so it is appended
    					// at the end.
    					if ( i == sortedFsDeployments.size() - 1 )
						{
    						sortedFsDeployments.add( deployment );
    						break;
						}
					}
                }
        	}
        }
		
		return sortedFsDeployments;
	}

	/**
     * Checks whether some block instances that are part of this compound block type are
     * deployed on F-SOCD device.
     * 
     * @param cb the compound block type
     * @return <code>true</code> if it is part of deployment, otherwise <code>false</code>.
     */
    private boolean isCbDeployedOnFS( ComponentBlockType cb )
    {
    	// True as soon as any block instance of any compound block of this type is deployed; both
    	// loops stop at the first hit.
    	boolean isPartOfFsDevice = false;
    	
    	List<CompoundBlock> listCompoundBlock = cb.getComponentBlocks();

        /* Check if the CompoundBlock is part of the CB-Link of a F-SOCD deployment */
        for ( CompoundBlock compoundBlock : listCompoundBlock )
        {
            /* check every block instance for having a F-SOCD device deployed */
            List<TBlockInstance> blockInstanceList = compoundBlock.getBlockInstances();

            for ( TBlockInstance blockInstance : blockInstanceList )
            {
            	boolean isDeployedOnFS = isDeployedOnFS( blockInstance );
            	
            	if ( isDeployedOnFS )
				{
            		isPartOfFsDevice = true;
            		break;
				}
            }

            if ( isPartOfFsDevice )
            {
            	break;
            }
        }
        
        return isPartOfFsDevice;
    }
    
    /**
     * Gets the control's help ID
     * 
     * @return The control's help ID
     */
    public String getHelpID()
    {
        return "compare_multi";
    }
}
