package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains cached information whether multi block/co-block use a long.
 */
class MultiLongUsageCache 
{
    /**
     * Results are cached as Boolean objects, including false, so each page or block is scanned at
     * most once until reset. A missing entry means the object has not been checked yet.
     */
    private Map<Page, Boolean> _multiPagesWithLong  = new HashMap<Page, Boolean>();
    private Map<AbstractBlock, Boolean> _abstractBlocksWithLong  = new HashMap<AbstractBlock, Boolean>();

    
    /**
     * Entries are never dropped one by one. After the model changes, call reset, or the stale
     * answers are returned.
     */
    void reset()
    {
        _multiPagesWithLong.clear();
        _abstractBlocksWithLong.clear();
    }
    
    
    
    /**
     * True if the page contains multi blocks that use at least one long.
     */
    boolean doesPageContainLong(Page page)
    {
        // A null page counts as having no long and is not cached.
        if( page == null )
        {
            return false;
        }
        
        // check cache
        {
            Boolean result = _multiPagesWithLong.get(page);
            if( result != null )
            {
                return result;
            }
        }
        
        // initialize it as -> does not contain a long
        boolean result = false;
        
        // check explicitly all blocks inside
        for( AbstractBlock ab : page.getBlocks() )
        {
            if( ab instanceof InputMulti )
            {
                // Only the first output interface of an InputMulti is checked. get(0) throws if
                // the list is empty.
                OutputInterface oi = ((InputMulti)ab).getOutputInterfaces().get( 0 ); // internal iface
                if( DatatypeUtilities.isLongType( oi.getType() ) )
                {
                    result = true;
                }
            }
            else if( ab instanceof OutputMulti )
            {
                // Only the first input interface of an OutputMulti is checked. get(0) throws if
                // the list is empty.
                InputInterface ii = ((OutputMulti)ab).getInputInterfaces().get( 0 ); // internal iface
                if( DatatypeUtilities.isLongType( ii.getType() ) )
                {
                    result = true;
                }
            }
            
            // found something -> do not check the rest
            if( result )
            {
                break;
            }
        }
        
        
        // A false result is stored too, so pages without long multi blocks are not scanned again.
        _multiPagesWithLong.put(page, result);
        return result;
    }
    
    
    
    /**
     * True if its contains internal or external interfaces of type long.
     */
    boolean doesBlockContainLong(AbstractBlock ab)
    {
        if( ab == null )
        {
            return false;
        }
        
        // check cache
        {
            Boolean result = _abstractBlocksWithLong.get( ab );
            if( result != null )
            {
                return result;
            }
        }
        
        // initialize it as -> does not contain a long
        boolean result = false;

        
        // check explicitly all inputs
        for( InputInterface ii : ab.getInputInterfaces() )
        {
            // Inputs are checked before outputs. The first long found ends the search.
            if( DatatypeUtilities.isLongType( ii.getType() ) )
            {
                result = true;
                break;
            }
        }
        
        // check explicitly all outputs, if nothing found yet
        if( !result )
        {
            for( OutputInterface oi : ab.getOutputInterfaces() )
            {
                if( DatatypeUtilities.isLongType( oi.getType() ) )
                {
                    result = true;
                    break;
                }
            }
        }   
        
        // just fill the cache and return the result
        _abstractBlocksWithLong.put(ab, result);
        return result;
    }
}
