/*
 * Stores crc strings per resource name, in two independent maps, one for each channel, for one
 * project; getInstance finds or creates the single object mapped on the project's IPasProject.
 * Values are stored and returned as given, with no checking of their content.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.caches;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.HashMap;
import java.util.Map;

public class ChannelChecksums
{
  
  /**
   * Keyed by resource name; the same name may hold different values in the two maps.
   */
  private Map<String,String> channelACrcs;
  private Map<String,String> channelBCrcs;
  
  /**
   * Private, so instances come only from getInstance.
   */
  private ChannelChecksums()
  {
    channelACrcs = new HashMap<String, String>();
    channelBCrcs = new HashMap<String, String>();
  }
  
  public static final ChannelChecksums getInstance(Project project)
  {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    ChannelChecksums theInstance = pasProject.getMappedObject(ChannelChecksums.class);
    if (theInstance == null)
    {
      theInstance = new ChannelChecksums();
      pasProject.mapObject(theInstance);
    }
    
    return theInstance;
  }
  
  /**
   * Null when no value was set for the name.
   */
  public String getChannelACrc(String resourceName)
  {
    return channelACrcs.get(resourceName);
  }

  /**
   * Replaces any earlier value for the name.
   */
  public void setChannelACrc(String resourceName, String crc)
  {
    channelACrcs.put(resourceName, crc);

    
  }
  
  public String getChannelBCrc(String resourceName)
  {
    return channelBCrcs.get(resourceName);
  }
  
  public void setChannelBCrc(String resourceName, String crc)
  {
    channelBCrcs.put(resourceName, crc);
  }
  
  /**
   * Empties both maps at once, so afterwards every getter returns null until values are set again.
   */
  public void reset()
  {
    channelACrcs.clear();
    channelBCrcs.clear();
  }
}
