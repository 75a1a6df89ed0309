/*
 * Keeps FrontEndOutput results by name for one project; the cache lives as an object mapped on
 * that project's IPasProject, and getInstance finds or creates it there.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches;

import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.AbstractCompilerOutput;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.FrontEndOutput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

public class ChannelAFrontEndCache
  extends AbstractChannelCache
{

  /**
   * Private, so the only way to obtain an instance is getInstance.
   */
  private ChannelAFrontEndCache()
  {
    super();
  }
  
  /**
   * A null lookup result means no cache is mapped yet, so a fresh empty one is created, mapped on
   * the project and returned.
   */
  public static final ChannelAFrontEndCache getInstance(Project project)
  {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    ChannelAFrontEndCache theInstance = pasProject.getMappedObject(ChannelAFrontEndCache.class);
    if (theInstance == null)
    {
      theInstance = new ChannelAFrontEndCache();
      pasProject.mapObject(theInstance);
    }
    return theInstance;
  }
  
  @Override
  public void addResource(String name, AbstractCompilerOutput resource)
  {
    // Only FrontEndOutput is accepted: a BackEndOutput or other subtype fails this cast with
    // ClassCastException before the put.
    FrontEndOutput frontEndResource = (FrontEndOutput)resource;
    resources.put(name,frontEndResource);
  }

  @Override
  public FrontEndOutput getResource(String name)
  {
    // Null when nothing is stored under the name.
    return (FrontEndOutput)resources.get(name);
  }

}
