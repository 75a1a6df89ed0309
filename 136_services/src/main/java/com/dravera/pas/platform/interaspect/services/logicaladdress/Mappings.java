package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper class useful to hold all the {@link IMapping}s for a project. Provides utility method to fetch connected {@link Link}s associated with a
 * {@link Link}.
 */
public class Mappings
{
    private List<IMapping> _mappings = null;
    /**
     * Built lazily on the first lookup. Later changes to the mapping list are not seen until
     * clearConnectedLinksMap is called.
     */
    private Map<Link, List<Link>> connectedLinksMap = new HashMap<Link, List<Link>>();
    
    /**
     * Constructor
     */
    public Mappings(List<IMapping> mappings)
    {
        _mappings = mappings;
    }
    
    /**
     * Returns the mappings.
     * @return List containing {@link IMapping}s
     */
    public List<IMapping> getMappings()
    {
        return _mappings;
    }
    
    /**
     * This function returns the connected {@link Link}s for the {@link Link} given as argument to this function.<br>
     * <br>
     * Example: <br>
     * Say link is one of the links {@code [ -- ]} in the collection {@code [[A -- B] [B -- C] [D -- E] [C -- G] [B -- F]]}<br>
     * Scenario#1: link is {@code B} in {@code [A -- B]} => function should return {@code [A, C, F]}<br>
     * 
     * @param link
     * @return a connected List of {@link Link}s for the {@link Link} given as argument to this function.
     */
    public List<Link> getConnectedLinks(Link link)
    {
        if (link == null)
            throw new IllegalArgumentException("Argument cannot be null");

        // An empty map means "not loaded yet"; with an empty mapping list it stays empty and the
        // loop runs again on every call.
        if(connectedLinksMap.isEmpty()) // Load connected link map the first time
        {
            for(IMapping mapping : _mappings)
            {
                Link one = mapping.getOne();
                Link two = mapping.getTwo();
                
                // Each mapping is recorded in both directions: [A -- B], [B -- C], [B -- F] give B
                // -> [A, C, F]. A mapping listed twice adds its neighbour twice.
                List<Link> onesLinks = new ArrayList<Link>();
                if(connectedLinksMap.containsKey(one))
                {
                    onesLinks = connectedLinksMap.get(one);
                }
                onesLinks.add(two);
                
                List<Link> twosLinks = new ArrayList<Link>();
                if(connectedLinksMap.containsKey(two))
                {
                    twosLinks = connectedLinksMap.get(two);
                }
                twosLinks.add(one);
                
                connectedLinksMap.put(one, onesLinks);
                connectedLinksMap.put(two, twosLinks);
            }
        }
        
        // Returns the cached list itself, so callers must not modify it. An unknown link gets a
        // new empty list.
        if(connectedLinksMap.get(link) != null)
            return connectedLinksMap.get(link);
        else 
            return new ArrayList<Link>();
    }

    
    /**
     * Call after the mappings change so the next lookup rebuilds the map.
     */
    public void clearConnectedLinksMap()
    {
        connectedLinksMap.clear();
    }
    
    
}
