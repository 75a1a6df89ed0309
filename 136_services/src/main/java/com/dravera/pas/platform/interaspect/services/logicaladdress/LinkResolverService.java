package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Dispatches each call to the resolver registered for the link's domain. Resolvers come from the
 * extension point, or from a map passed in by the caller.
 */
public class LinkResolverService implements ILinkResolver
{
  public static final String EXT_PT_LINK_RESOLVER_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.linkResolverProvider";//$NON-NLS-1$
  
  private static LinkResolverService INSTANCE       = null;
  private Map<Domain, ILinkResolver> _resolversMap  = null;
  private static final String NORESOLVER            = "No domain resolver found for link type: ";
  
  /**
   * Instance access
   */
  public static LinkResolverService getInstance()
  {
    // The shared instance is built from the extension point on the first call. Instances made with
    // the map constructor never become the shared one.
    if ( INSTANCE == null )
    {
      INSTANCE = new LinkResolverService(EXT_PT_LINK_RESOLVER_PROVIDER);    
    }
    
    return INSTANCE;
  }
  
  protected LinkResolverService( String extensionPoint)
  {
    init(extensionPoint);
  }
  
  public LinkResolverService(Map<Domain, ILinkResolver> resolversMap)
  {
    // The caller's map is kept as the same object, so later changes to it affect lookups.
    this._resolversMap = resolversMap;
  }

  private void init(String extensionPoint)
  {
    this._resolversMap = new HashMap<Domain, ILinkResolver>();
    ExtensionHelper extHelper  = new ExtensionHelper(extensionPoint);
    List<ILinkResolver> linkResolvers =  extHelper.getList();
    for (ILinkResolver linkResolver : linkResolvers)
    {
      // A second resolver for a domain already present aborts construction. Without this, put
      // would silently replace the first resolver.
      if (this._resolversMap.containsKey(linkResolver.getDomain()))
      {
        throw new RuntimeException("More than one domain supplied name: " + linkResolver.getDomain());
      }
      this._resolversMap.put(linkResolver.getDomain(), linkResolver);
    }
  }
  
  public ILinkResolver getResolver (Link link)
  {
    if ( link == null )
    {
      throw new IllegalArgumentException("Argument cannot be null"); //$NON-NLS-1$
    }
    return getResolver( link.getDomain() );
  }

  public ILinkResolver getResolver ( Domain domain )
  {
    if ( domain == null )
    {
      throw new IllegalArgumentException("Argument cannot be null"); //$NON-NLS-1$
    }
    // Returns null when no resolver is registered for the domain.
    return _resolversMap.get(domain);
  }
  
  @Override
  public LinkResult resolve(IPasProject project
                          , Link link)
  {
    // 1) Get the domain from the passed link
    Domain domain = link.getDomain();
    
    // 2) Find the resolver 
    ILinkResolver resolver = this._resolversMap.get(domain);
    if (resolver!= null)
    {
      // 3) Pass the link to the actual resolver and return the result
      LinkResult result = resolver.resolve( project, link);
      
      if (result==null)
      {
        // A missing resolver produces an error result, but a resolver returning null is treated as
        // a broken contract.
        throw new IllegalStateException(String.format("Contract broken for link '%s', please review...", link.toString())); //$NON-NLS-1$      
      }
      
      return result;
    }
    else  // 3) Inform about the missing resolver
      {
      String error = NORESOLVER + domain;
      return new LinkResult(link, null, error);
    }
  }

  @Override
  public List<LinkResult> resolve(IPasProject project
                                , List<Link> links)
  {
    // 1) Sort the links per domain type
    Map<Domain, List<Link>> map = new HashMap<Domain, List<Link>>();
    for (Link link : links)
    {
      Domain domain = link.getDomain();
      List<Link> domainList = map.get(domain);
      if (domainList == null)
      {
        domainList = new ArrayList<Link>();
        map.put(domain, domainList);
      }
      domainList.add(link);
    }
    List<LinkResult> results = new ArrayList<LinkResult>();
    // 2) For every different domain type
    Set<Entry<Domain, List<Link>>> set = map.entrySet();
    for (Entry<Domain, List<Link>> entry : set)
    {
      ILinkResolver resolver = this._resolversMap.get(entry.getKey());
      if (resolver == null)
      {
        String error = NORESOLVER + entry.getKey();
        for (Link l : entry.getValue())
        {
          // 3a) Inform about the missing resolver
          results.add(new LinkResult(l, null, error));
        }
      }
      else
      {
        // 3b) Pass the links to the actual resolver and add the results
        List<LinkResult> domainResults = resolver.resolve(project, entry.getValue());
        // A null list from a domain resolver would throw NullPointerException here.
        results.addAll(domainResults);
      }
    }
    return results;
  }

  @Override
  public Domain getDomain()
  {
    // Has no specific domain
    return null;
  }

  @Override
  public String getDisplayableFormat( IPasProject project
                                    , DisplayFormat format, Link link )
  {
    Domain domain = link.getDomain();
    ILinkResolver resolver = this._resolversMap.get(domain);
    if (resolver!= null)
    {
      return resolver.getDisplayableFormat(project,format , link);
    }
    else
    {
      // With no resolver, the error text is returned as if it were the display string.
      String error = NORESOLVER + domain;
      return error;
    }
  }

  @Override
  public Link getLinkFromDisplayableFormat( IPasProject project
                                          , DisplayFormat format, String namespace )
  {
    // Tries the resolvers in map order. The first one whose parsed link resolves to an interface
    // wins.
    Collection<ILinkResolver> resolvers = this._resolversMap.values();
    for (ILinkResolver resolver : resolvers)
    {
      try
      {
        Link l = resolver.getLinkFromDisplayableFormat(project,format, namespace);
        if ( l == null )
        {
          continue;
        }
        // The link returned is the resolved interface's link, not the parsed one, as the link
        // providers of its domain give it (the model objects' own getLink asks them; an interface of
        // the interface model, a program variable or an on-demand array element, has none). A parsed
        // link that does not resolve falls through to the next resolver.
        LinkResult res = resolver.resolve(project, l);
        if (res.getInterface() == null)
        {
          continue;
        }
        Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, res.getInterface());
        return link != null ? link : res.getInterface().getLink();
      }
      catch ( Exception e )
      {
        // An exception, including a null result from resolve, is logged and the search moves on.
        // Null is returned only after every resolver fails.
        ExceptionLogger.logException(e);
      }
    }
    return null;
  }

}
