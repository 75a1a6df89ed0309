/*
 * Keeps BackEndOutput results by name for one project, in a cache object attached to that
 * project's IPasProject so all callers of getInstance for the project share it.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches;

import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.AbstractCompilerOutput;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.BackEndOutput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

public class ChannelABackEndCache
  extends AbstractChannelCache
{

  /**
   * Private, so instances come only from getInstance.
   */
  private ChannelABackEndCache()
  {
    super();
  }
  
  /**
   * Looks up the object mapped to the project for this class, and only when that gives null
   * creates an empty cache and maps it before returning it.
   */
  public static final ChannelABackEndCache getInstance(Project project)
  {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    ChannelABackEndCache theInstance = pasProject.getMappedObject(ChannelABackEndCache.class);
    if (theInstance == null)
    {
      theInstance = new ChannelABackEndCache();
      pasProject.mapObject(theInstance);
    }
    return theInstance;
  }
  
  @Override
  public void addResource(String name, AbstractCompilerOutput resource)
  {
    // Any other AbstractCompilerOutput subtype makes this cast throw ClassCastException, and
    // nothing is stored.
    BackEndOutput backEndResource = (BackEndOutput)resource;
    resources.put(name,backEndResource);
  }

  @Override
  public BackEndOutput getResource(String name)
  {
    // Returns null for an unknown name.
    return (BackEndOutput)resources.get(name);
  }

}
