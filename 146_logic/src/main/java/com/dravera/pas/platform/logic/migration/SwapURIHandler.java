package com.dravera.pas.platform.logic.migration;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.URIHandlerImpl;

/**
 * The extended URIHandler to substitute all URIs to its substitute version.
 */
public class SwapURIHandler extends URIHandlerImpl {

  /**
   * Keys and values are base URIs without a fragment. Callers fill the map through
   * getURISubstituteMap, which hands out this same map.
   */
  private final Map<URI, URI> _URISubstitureMap = new HashMap<URI, URI>();

  private final Map<URI, URI> _uriCache = new HashMap<URI, URI>();

  /**
   * Destructs the outer URI and returns the baseURI. Then finds the substitute URI for this URI and appends the outer fragment. This
   * new URI will be returned.
   * 
   * @param uri
   *          the URI for the XMILoadImpl
   * @return the substitute URI.
   */
  @Override
  public URI resolve(URI uri) {
    URI resolvedURI = super.resolve(uri);
    // The fragment is dropped for the lookup and appended again. For example, a.ecore#//Foo with
    // a.ecore mapped to b.ecore becomes b.ecore#//Foo.
    URI resolvedBaseURI = resolvedURI.trimFragment();
    // Find the substitute URI
    if(_URISubstitureMap.containsKey( resolvedBaseURI )){
      URI substitureBaseURI = _URISubstitureMap.get( resolvedBaseURI );
      // If the substitute URI is not null and not equals to the resolved URI, append the fragment of the resolved URI
      if( substitureBaseURI != null && !substitureBaseURI.equals( resolvedBaseURI ) ) {
        // The cache is keyed by the full resolved URI and is never cleared. Entries made before a
        // later change to the substitute map keep being returned.
        URI cachedURI = _uriCache.get( resolvedURI );
        if ( cachedURI == null ) {
          URI newURI = substitureBaseURI.appendFragment( resolvedURI.fragment() );
          _uriCache.put( resolvedURI, newURI );
          resolvedURI = newURI;
        } else {
          resolvedURI = cachedURI;
        }

      }
    }
    return resolvedURI;
  }

  public Map<URI, URI> getURISubstituteMap() {
    return _URISubstitureMap;
  }
}
