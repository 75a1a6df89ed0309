package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.logic.crc.CBTypeCRCCalculator;
import com.dravera.pas.pmulti.logic.crc.MultiMD5;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.compare.structuremergeviewer.IDiffContainer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Diff node of the FS comparison, holding only the differences relevant for the FS-Sum.
 *
 */
@SuppressWarnings( "restriction" )
public class MultiDiffNodeAdapter
    extends DiffNode
{
    /**
     * These fields back the overridden getters. getKind returns this kind, not the NO_CHANGE
     * passed to the superclass constructor.
     */
    MultiDiffNodeAdapter parent;

    ITypedElement leftElement;

    ITypedElement rightElement;

    IDiffElement[] children;

    Match match;
    
    int kind;
    
    boolean isDeployedOnFS;

    public MultiDiffNodeAdapter()
    {
        super( Differencer.NO_CHANGE );
    }

    /**
     * A constructor which sets the propereties like parent, matchObject, children are assigned accordingly
     * 
     * @param parent
     *            The parent class for the MultiDiffNodeAdapter
     * @param match
     *            The MatchObject which holds the Left + Right info
     * @param isDeployedOnFS
     *            whether the compared element is deployed on F-SOCD
     */
    public MultiDiffNodeAdapter( IDiffContainer parent, Match match, boolean isDeployedOnFS )
    {
        // match and isDeployedOnFS must be set before setChildren. The child filter reads both,
        // and every child inherits the flag.
        this();
        this.leftElement = new MultiTypedElementAdapter( match.getLeft() );
        this.rightElement = new MultiTypedElementAdapter( match.getRight() );
        // parent must be null or a MultiDiffNodeAdapter; any other container causes a
        // ClassCastException.
        this.parent = (MultiDiffNodeAdapter) parent;
        this.match = match;
        this.isDeployedOnFS = isDeployedOnFS;
        // Building children recurses: each child builds its own children from its own submatch.
        children = setChildren();
        this.kind = getDiffKind( match );
    }

    public String getType()
    {
        return "FsComparison";
    }

    public IDiffContainer getParent()
    {
        return parent;
    }

    public String getName()
    {
        return "";
    }

    public Image getImage()
    {
        return null;
    }

    public int getKind()
    {
        return kind;
    }

    public ITypedElement getAncestor()
    {
        return null;
    }

    public ITypedElement getLeft()
    {
        return leftElement;
    }

    public ITypedElement getRight()
    {
        return rightElement;
    }

    public boolean hasChildren()
    {
        if ( children != null && children.length > 0 )
        {
            return true;
        }
        return false;
    }

    public IDiffElement[] getChildren()
    {
        return children;
    }

    public IDiffElement[] setChildren()
    {
        IDiffElement[] emptyArray = new IDiffElement[0];

        ArrayList<IDiffElement> children = new ArrayList<IDiffElement>();

        polulateChildrens( children, this, match );

        return children.toArray( emptyArray );
    }

    /**
     * A submatch that does not change the FS-Sum is not turned into a node, but its own submatches
     * are still searched. Relevant descendants are attached directly to the given parent, so
     * irrelevant levels are flattened away.
     */
    private void polulateChildrens( ArrayList<IDiffElement> children, MultiDiffNodeAdapter parent, Match match )
    {
        EList<Match> subMatchList = match.getSubmatches();

        for ( Match subMatch : subMatchList )
        {
            if ( isChangingFSSum( subMatch ) )
            {
                children.add( new MultiDiffNodeAdapter( parent, subMatch, isDeployedOnFS ) );
            }
            else
            {
                polulateChildrens( children, parent, subMatch );
            }
        }
    }
    
    /**
     * Whether the given match has an impact on FS-Sum.
     * 
     * @param match The match
     * @return <code>true</code> if the match changes the FS-Sum; otherwise <code>false</code>.
     */
    private boolean isChangingFSSum( Match match )
    {
        // data is the left object, or the right one when the element exists only on the right.
        EObject data = match.getLeft() != null ? match.getLeft() : match.getRight();
        EObject left = match.getLeft();
        EObject right = match.getRight();

        if ( data instanceof AbstractLadderBlock )
        {
        	boolean showAllDifferences = showAllDifferences( match );
        	
        	if ( showAllDifferences )
			{
        		return true;
			}
        	else
        	{
        		return isLadderBlockImpact( data, left, right );
        	}
        }
        else if ( data instanceof AbstractBlock )
        {
        	boolean showAllDifferences =  showAllDifferences( match );
        	
        	if ( showAllDifferences )
			{
				return true;
			}
        	else
        	{
        		return isBlockImpact( data, left, right );
        	}
        }
        else if ( data instanceof ParameterPoint )
        {
        	return isParameterPointImpact( match, left, right );
        }
        else if ( data instanceof InterfaceDescription )
        {
        	return isInterfaceDescriptionImpact( match, data, left, right );
        }
        else if ( data instanceof Connection )
        {
        	boolean showAllDifferences =  showAllDifferences( match );
        	
        	if ( showAllDifferences )
			{
				return true;
			}
        	else
        	{
        		return isConnectionImpact( left, right );
        	}
        }
        
        // Any other element kind never counts as FS-relevant on its own; its submatches are still
        // searched by the caller.
        return false;
    }
    
    /**
     * Is it required to show all differences and not just differences that has an influence on FS-Sum?
     * 
     * @param match the EMF match
     * @return <code>true</code> if it is required to show all differences otherwise <code>false</code>.
     */
    private boolean showAllDifferences( Match match )
    {
    	EObject left = match.getLeft();
    	EObject right = match.getRight();
    	
    	/* deployed on F-SOCD: any difference, addition or deletion is shown */
    	if ( this.isDeployedOnFS && (match.getDifferences().size() > 0 || (left != null) ^ (right != null)) )
		{
    		return true;
		}
    	else
    	{
    		return false;
    	}
    }
    
    /**
     * Whether these differences in the block has an impact on FS-Sum.
     * Consider only ''Safety level'', "Category" and ''Version''.
     * 
     * @param data the difference's container (ladder block)
     * @param left the ladder block in left diff view.
     * @param right the ladder block in right diff view.
     * @return <code>true</code> if it is an FS-relevant change; otherwise <code>false</code>.
     */
    private boolean isLadderBlockImpact( EObject data, EObject left, EObject right )
    {
    	// Both sides present and at least one is SAFE: only safety type, category and type of the
    	// interface named after the block are compared. Each block must have an interface with its
    	// own name, or the comparisons below fail on null.
    	if ( left != null && right != null 
    			&& ( ( ( AbstractLadderBlock ) left ).getSafety() == Safetytype.SAFE
    			|| ( ( AbstractLadderBlock ) right ).getSafety() == Safetytype.SAFE ) )
        {
    		BlockInterface leftBlockInterface = getBlockInterface( ( AbstractLadderBlock ) left, ( ( AbstractLadderBlock ) left ).getName() );
    		BlockInterface rightBlockInterface = getBlockInterface( ( AbstractLadderBlock ) right, ( ( AbstractLadderBlock ) right ).getName() );
    		
    		/* Safety level */
    		if ( !leftBlockInterface.getSafetytype().equals( rightBlockInterface.getSafetytype() ) )
			{
    			return true;
			}
    		
    		/* Category */
    		if ( !leftBlockInterface.getCategory().equals( rightBlockInterface.getCategory() ) )
			{
    			return true;
			}

    		/* Version */
    		if ( !leftBlockInterface.getType().equals( rightBlockInterface.getType() ) )
			{
    			return true;
			}
    		
    		return false;
        }
    	else if ( ( ( AbstractLadderBlock ) data ).getSafety() == Safetytype.SAFE )
		{
    		return true;
		}
    	else
    	{
    		return false;
    	}
    }

    /**
     * Whether this change in the connection has an impact on FS-Sum.
     * The connection needs to be a FS-connection. 
     * 
     * @param left the connection in left diff view.
     * @param right the connection in right diff view.
     * @return <code>true</code> if it is an FS-relevant change; otherwise <code>false</code>.
     */
    private boolean isConnectionImpact( EObject left, EObject right )
    {
        // Only an added or removed connection can count; a connection present on both sides is
        // never reported here.
        if( (left != null) ^ (right != null) )
        {
        	Connection conn = left != null ? (Connection) left : (Connection) right;
        	
        	CBTypeCRCCalculator calc;
			try 
			{
				// A NoSuchAlgorithmException is logged and the connection treated as not relevant;
				// a DigestException is logged and rethrown unchecked.
				calc = new CBTypeCRCCalculator( conn.getPage(), false );
				
				/* validate only FS connection */
				if( !MultiModelUtils.isValidConnection( conn ) || !calc.isFSConnection( conn ) )
                {
                        return false;
                }
			}
			catch ( NoSuchAlgorithmException e ) 
			{
				ExceptionLogger.logException( e );
				return false;
			}
			catch ( DigestException e ) 
			{
				ExceptionLogger.logException( e );
				throw new RuntimeException (e);
			}
			
			return true;
        }
        
        return false;
    }

    /**
     * Whether these differences in the interface description has an impact on FS-Sum.
     * 
     * @param match the current match
     * @param data the difference's container
     * @param left interface description in left diff view.
     * @param right interface description in right diff view.
     * @return <code>true</code> if it is an FS-relevant change; otherwise <code>false</code>.
     */
    private AbstractBlock getAbstractBlock( Match match, boolean isLeft, EObject object )
    {
        return MultiDifferenceGroupExtender.getAbstractBlock( match, isLeft, object );
    }

    private boolean isInterfaceDescriptionImpact( Match match, EObject data, EObject left, EObject right )
    {
    	AbstractBlock leftBlock = getAbstractBlock( match, true, left );
    	AbstractBlock rightBlock = getAbstractBlock( match, false, right );
    	
    	// If either owning block is missing or the two blocks have different type IDs, the
    	// description is not reported.
    	if ( leftBlock == null || rightBlock == null ) return false;
    	
    	if ( !leftBlock.getTypeId().equals( rightBlock.getTypeId() ) ) return false;
    	
    	/* Interface description exists on both sides */
		if ( left != null && right != null )
		{
			/* any changes under InterfaceDescription needs to show the difference */
			if ( !EcoreUtil.equals( left, right ) )
			{
				boolean showAllDifferences = showAllDifferences( match );
				if ( showAllDifferences )
				{
					return true;
				}
				else
				{
					String name = ( (InterfaceDescription) data ).getName();
					BlockInterface interfaceLeft = getBlockInterface( leftBlock, name );
					BlockInterface interfaceRight = getBlockInterface( rightBlock, name );
					
					// A side with no interface of that name counts as not SAFE.
					boolean isLeftFS = (interfaceLeft != null) ? interfaceLeft.getSafetytype() == Safetytype.SAFE : false;
					boolean isRightFS = (interfaceRight != null) ? interfaceRight.getSafetytype() == Safetytype.SAFE : false;

					if ( !isLeftFS && !isRightFS ) return false;
					
					return true;
				}
			}
			else
			{
                return false;
            }
		}
		/* Interface description has been added or removed */
        else 
        {
        	boolean showAllDifferences = showAllDifferences( match );
        	
			if ( showAllDifferences )
			{
				return true;
			}
			else
			{
				// data is the side that exists. An added or removed description counts only if it
				// is SAFE and visible.
				boolean isAddFS = ( ( InterfaceDescription ) data ).getSafetyType() == Safetytype.SAFE;
				boolean isVisible = ( ( InterfaceDescription ) data ).isVisible();
				
				if ( isAddFS && isVisible )
				{
					return true;
				}
				else
				{
					return false;
				}
			}
        }
    }

    /**
     * Whether these differences in the parameterpoint has an impact on FS-Sum.
     * 
     * @param match the current match
     * @param left parameterpoint in left diff view.
     * @param right parameterpoint in right diff view.
     * @return <code>true</code> if it is an FS-relevant change; otherwise <code>false</code>.
     */
    private boolean isParameterPointImpact( Match match, EObject left, EObject right )
    {
    	// block is the owning block of whichever side exists; the one-sided branch below uses it.
    	AbstractBlock block = (left != null) ? getAbstractBlock( match, true, left ) : getAbstractBlock( match, false, right );
    	AbstractBlock leftBlock = getAbstractBlock( match, true, left );
    	AbstractBlock rightBlock = getAbstractBlock( match, false, right );
    	
    	if ( leftBlock == null || rightBlock == null ) return false;
    	
    	if ( !leftBlock.getTypeId().equals( rightBlock.getTypeId() ) ) return false;
    	
		boolean showAllDifferences = showAllDifferences( match );
		
		/* deployed on F-SOCD: show every difference */
		if ( showAllDifferences )
		{
			return true;
		}
		
		/* Parameter has been changed */
		if ( left != null && right != null )
		{
	    	// The left value must not be null, because equals is called on it.
	    	if ( !( ( ParameterPoint ) left ).getValue().equals( ( ( ParameterPoint ) right ).getValue() ) )
	    	{
		        /* for compoundblock type modify the parameter point value (default parameter value) so check the parameter signature only */
	    		if ( leftBlock instanceof CompoundBlock || rightBlock instanceof CompoundBlock )
	        	{
	        		boolean isLeftFS = (left != null) ? ( ( ParameterPoint ) left ).getSafetyType() == Safetytype.SAFE : false;
					boolean isRightFS = (right != null) ? ( ( ParameterPoint ) right ).getSafetyType() == Safetytype.SAFE : false;

					if ( !isLeftFS && !isRightFS ) return false;
					
					return true;
	        	}
	        	/* check for a compound block instance parameter change */
	        	else
	        	{
	        		// For other blocks a value change counts only if it changes the block CRC.
	        		if ( this.isBlockCRCDifferent( leftBlock, rightBlock ) )
	        		{
	        			return true;
	        		}
	        	}
			}
		}
		else if ( !( block instanceof CompoundBlock ) && !( block.getType() instanceof GenericBlockType ) )
		{
			return true;
		}
		
		return false;
    }

    /**
     * Whether these differences in the block has an impact on FS-Sum.
     * 
     * @param data the difference's container (block)
     * @param left block in left diff view.
     * @param right block in right diff view.
     * @return <code>true</code> if it is an FS-relevant change; otherwise <code>false</code>.
     */
    private boolean isBlockImpact( EObject data, EObject left, EObject right )
    {
        if ( left != null && right != null )
        {   
            return isBlockCRCDifferent( ( AbstractBlock ) left, ( AbstractBlock ) right );
        }

        // An added or deleted block counts only if a CRC can be computed for it.
        MultiMD5 xorFunctionBlockCRC = getBlockCRC( ( AbstractBlock ) data, ( ( AbstractBlock ) data ).getPage() );

        // deleted or added block with CRC
        if ( xorFunctionBlockCRC != null )
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Whether these differences in the block has an impact on FS-Sum.
     * 
     * @param leftBlock block in left diff view
     * @param rightBlock block in right diff view
     * @return <code>true</code> if its CRCs are different otherwise <code>false</code>.
     */
    private boolean isBlockCRCDifferent( AbstractBlock leftBlock, AbstractBlock rightBlock )
    {
    	MultiMD5 leftBlockCRC = getBlockCRC( leftBlock, leftBlock.getPage() );
    	MultiMD5 rightBlockCRC = getBlockCRC( rightBlock, rightBlock.getPage() );
    	
    	/* changes for blocks with CRC */
        if ( leftBlockCRC != null && rightBlockCRC != null && !leftBlockCRC.toString().equals( rightBlockCRC.toString() ) ) 
        {
            return true;
        }
        /* One of the block does not have CRC */
        else if ( (leftBlockCRC != null) ^ (rightBlockCRC != null) )
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Gets the BlockInterface of given name.
     * 
     * @param absBlock the block
     * @param name the interface name
     * @return the BlockInterface object.
     */
	private BlockInterface getBlockInterface( AbstractBlock absBlock, String name )
	{
		// Returns null when no interface has the name. If several match, the last one wins, and
		// output interfaces are checked after inputs.
		BlockInterface blockInterface = null;
		
		/* input interfaces */
    	for ( BlockInterface bi : absBlock.getInputInterfaces() )
		{
    		if ( name.equals( bi.getName() ) )
			{
    			blockInterface = bi;
			}
		}
    	
    	/* output interfaces */
    	for ( BlockInterface bi : absBlock.getOutputInterfaces() )
		{
    		if ( name.equals( bi.getName() ) )
			{
    			blockInterface = bi;
			}
		}
    	
    	return blockInterface;
	}

	/**
	 * Calculates the CRC of given block.
	 * 
	 * @param block the block whose CRC need to be calculated
	 * @param page the containing page of this block
	 * @return the calculated crc of the block using MD5.
	 */
    private static MultiMD5 getBlockCRC( AbstractBlock block, Page page )
    {
        MultiMD5 xorFunctionBlockCRC = null;
        try
        {
            CBTypeCRCCalculator calc = new CBTypeCRCCalculator( page, false );
            // The calculation starts from null. A null result means the block has no CRC. A
            // NoSuchAlgorithmException also leaves it null, so callers treat that block as having
            // none.
            xorFunctionBlockCRC = calc.getBlockCRC( xorFunctionBlockCRC, block );
        }
        catch ( NoSuchAlgorithmException e )
        {
            ExceptionLogger.logException( e );
        }
        catch ( DigestException e )
        {
            ExceptionLogger.logException( e );
            throw new RuntimeException( e );
        }

        return xorFunctionBlockCRC;
    }

    /*
     * The kind of this node is decided from the match when the MultiDiffNodeAdapter is created.
     * 
     * match.getRight()== null --> LEFT, match.getLeft()== null --> RIGHT, equal match objects --> NO_CHANGE,
     * otherwise --> CHANGE
     * 
     * @param Match match
     * 
     * @return Diffkind return the kind
     */
    public int getDiffKind( Match match )
    {
        // The right side is tested first, so a match with both sides null yields LEFT.
        if ( match.getRight() == null )
        {
            return Differencer.LEFT;
        }
        else if ( match.getLeft() == null )
        {
            return Differencer.RIGHT;
        }
        else if ( EcoreUtil.equals( match.getLeft(), match.getRight() ) )
        {
            return Differencer.NO_CHANGE;
        }
        else if ( !EcoreUtil.equals( match.getLeft(), match.getRight() ) )
        {
            return Differencer.CHANGE;
        }

        return -1;
    }

    public void copy( boolean leftToRight )
    {
    	//not implemented
    }

    public void addCompareInputChangeListener( ICompareInputChangeListener listener )
    {
    	//do nothing
    }

    public void removeCompareInputChangeListener( ICompareInputChangeListener listener )
    {
    	//do nothing
    }

    /**
     * The Class MultiTypedElementAdapter is instantiated for each Left + Right info, from the match object. These
     * elements are are EObjects #example Page
     * 
     */
    public static class MultiTypedElementAdapter
        implements ITypedElement
    {
        private EObject multiElement;

        public MultiTypedElementAdapter( EObject eObject )
        {
            this.multiElement = eObject;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.compare.ITypedElement#getName()
         */
        public String getName()
        {
            // An adapter with no element shows an empty name.
            String name = "";
            ComposedAdapterFactory adapterFactory =
                new ComposedAdapterFactory( new PmultiItemProviderAdapterFactory() );
            try
            {
                if ( multiElement != null )
                {
                    IItemLabelProvider itemLabelProvider =
                        (IItemLabelProvider) adapterFactory.adapt( multiElement, IItemLabelProvider.class );
                    name = itemLabelProvider.getText( multiElement );
                }
            }
            finally
            {
                adapterFactory.dispose();
            }
            return name;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.compare.ITypedElement#getImage()
         */
        public Image getImage()
        {
            return null;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.compare.ITypedElement#getType()
         */
        public String getType()
        {
            return null;
        }
    }
}
