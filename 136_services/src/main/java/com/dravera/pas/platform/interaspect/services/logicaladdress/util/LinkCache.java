package com.dravera.pas.platform.interaspect.services.logicaladdress.util;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;
import java.util.Map;

public class LinkCache
{
    /**
     * Stays null until init is called; getIInterface and add fail before that.
     */
    Map<Link, IInterface> _cache = null;

    /* stats related variables */
    private int hits = 0;
    private int totalRequests = 0;

    /* Single instance maintained per project */
    public static LinkCache getInstance(IPasProject project)
    {
        if (project == null)
            throw new IllegalArgumentException("Argument cannot be null");

        // One instance per project, stored in the project's mapped objects under this class.
        LinkCache linkCache = project.getMappedObject(LinkCache.class);
        if (linkCache == null)
        {
            linkCache = new LinkCache();
            project.mapObject(linkCache);
        }
        return linkCache;
    }

    /**
     * Constructor
     */
    private LinkCache()
    {
    	// Do nothing
    }

    /**
     * Initialize the cache. Can be called multiple time to reset the cache
     */
    public synchronized void init()
    {
        // Replaces the map and resets both counters; can be called again at any time to reset.
        _cache = new HashMap<Link, IInterface>();

        /* Cache statistics related */
        hits = 0;
        totalRequests = 0;
    }

    /**
     * Fetch the IInterface for the Link
     * 
     * @param link
     * @return IInterface
     */
    public synchronized IInterface getIInterface(Link link)
    {
        IInterface iInterface = _cache.get(link);

        /* Cache statistics related */
        totalRequests++;
        // A null result counts as a miss, so a link stored with a null value never counts as a
        // hit.
        if (iInterface != null)
        {
            hits++;
        }
        return iInterface;
    }

    /**
     * Add the {@link Link}, {@link IInterface} pair to the cache
     * 
     * @param link
     * @param iInterface
     */
    public synchronized void add(Link link, IInterface iInterface)
    {
        _cache.put(link, iInterface);
    }
    
    /**
     * prints the LinkResolver cache statistics
     */
    public void printStats()
    {
        /* Console print */
        System.err.println("********************** Link Resolver - Cache Hit Ratio ************************");
        System.err.println(this.toString());
    }

    @Override
    public String toString()
    {
        int hitRatio = 0;
        // Skipping the division when hits is 0 avoids dividing by zero, since any hit means
        // totalRequests > 0. Integer percent truncates: 2 of 3 gives 66.
        if (hits != 0)
            hitRatio = (hits * 100 / totalRequests);
        return "Total Requests: " + totalRequests + ", Hits: " + hits + ", Hit Ratio: " + hitRatio + "%";

    }

}
