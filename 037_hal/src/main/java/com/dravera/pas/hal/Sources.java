package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list-container.
 * It is used to iteratively add more and more "buckets" to it, which hold
 * a certain type of sourcecode.
 * It can then be used to retrieve all added sources with a given ParserType.
 *
 */
public class Sources {
  
  private Collection<SourceContainer> sources = new ArrayList<SourceContainer>();
  
  /**
   * Returns the internal collection itself, so changes by the caller affect this container.
   */
  public Collection<SourceContainer> getAllSources() {
    return sources;
  }
  
  /**
   * Returns all SourceContainers tagged with the given type.
   */
  public Collection<SourceContainer> getSourcesByParserType(ParserType parserType) {
    // Builds a new list on each call, in insertion order. Every stored parser type must be
    // non-null for equals to be called.
    Collection<SourceContainer> selectedSources = new ArrayList<SourceContainer>();
    for (SourceContainer s : sources) {
      if (s.getParserType().equals(parserType)) {
        selectedSources.add(s);
      }
    }
    return selectedSources;
  }

  /**
   * Note the argument order: id comes before parserType here.
   */
  public void addSource(String id, ParserType parserType, String source) {
    sources.add(new SourceContainer(parserType, id, source));
  }
}
