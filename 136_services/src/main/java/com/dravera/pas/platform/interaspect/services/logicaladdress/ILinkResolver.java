package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Resolves links and formats them for display. Each implementation covers the domain returned by
 * getDomain.
 */
public interface ILinkResolver {
  
  public enum DisplayFormat
  {
    /**
     * formatted generator -> namespace -> name 
     */
    GEN_NAMESPACE_NAME,
    
    GEN_NAMESPACE_NAME_NO_PROJ,
    
    /**
     * formatted vw instance/prg instance/var instance
     */
    INSTANCE_PATH,
    
    /**
     * formatted prg instance/var
     */
    USER_PRG,
    
    LINK_FROM_FQVN,
    
    PASSERVER_TEST,
    
    RTP_INSTANCE_PATH,
    
    FQVN,
    
    VW_IPATH,
    
    VAR_AND_TYPE_MAPPING,
    
    VAR_AND_TYPE_DIAG,
    
    DIAG_PATH_TYPE,
    
    DIAG_PATH_INSTANCE,
    
    USER_READABLE_UNRESOLVED_LINK, 
    
    /**
     * IEC type and device type: only used for consistency checks 
     */
    CONSISTENT_LANG_INDEPENDENT
  }  

  /**
   * LinkResolverService throws IllegalStateException if this returns null. Report failure in the
   * LinkResult instead.
   */
  public LinkResult resolve( IPasProject project, Link link );
  
  /**
   * LinkResolverService adds the returned list to its results as is, so return a list, never null.
   */
  public List<LinkResult> resolve( IPasProject project
                                 , List<Link> links );

  /**
   * LinkResolverService keys resolvers by this value and refuses to start if two resolvers return
   * the same domain.
   */
  public Link.Domain getDomain();
  
  public abstract String getDisplayableFormat( IPasProject project
                                             , ILinkResolver.DisplayFormat format
                                             , Link link );
  
  /**
   * Method to recreate the <code>Link</code> from a named entity. Generally these will be 
   * human readable names that are retrieved as links get resolved. They can be used for 
   * searching for example. See FQVN for an example. Often it is hard to provide a resolver
   * for every single domain type. This is especially applicable if the domain is multi or
   * supports direct or indirect linking. For example an IEC variable can hold a p2p, generic
   * device or actual device interface. 
   * @param format Format to use in determine the link
   * @param namespace Namespace to search based off of
   * @return Link Link provided. Can be null as well
   */
  public Link getLinkFromDisplayableFormat( IPasProject project
                                          , DisplayFormat format
                                          , String namespace );
  
}
