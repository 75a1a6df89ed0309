/*
 * Base for caches that map resource names to compiler outputs; each subclass narrows the stored
 * type in addResource and getResource, while removal and clearing work on the shared map here.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches;

import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.AbstractCompilerOutput;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractChannelCache
{
  /**
   * Insertion-ordered map: putting an existing key again replaces its value but keeps its first
   * position.
   */
  protected final Map<String, AbstractCompilerOutput> resources;

  protected AbstractChannelCache()
  {
    resources = new LinkedHashMap<String, AbstractCompilerOutput>();
  }
  
  public abstract void addResource(String key, AbstractCompilerOutput resource);
  
  public abstract AbstractCompilerOutput getResource(String name);
  
  public void removeResource(String name)
  {
    resources.remove(name);
  }
  
  public void clearCache()
  {
    resources.clear();
  }


}
