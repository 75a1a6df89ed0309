/*
 * XMI resource that identifies objects by their ID attributes rather than generated UUIDs. Callers
 * can clear or extend its map from those IDs to objects.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class LDXMIResourceImpl extends PlatformXMIResourceImpl
{
    public LDXMIResourceImpl(URI uri)
    {
        super(uri);
    }

    @Override
    protected boolean useUUIDs()
    {
        return false;
    }

    @Override
    protected boolean useIDs()
    {
        return true;
    }

    @Override
    protected boolean useIDAttributes()
    {
        return true;
    }

    @Override
    public Map<Object, Object> getDefaultLoadOptions()
    {
        // These entries are put into the map the superclass returns on every call; notifications
        // are switched off while loading.
        Map<Object, Object> options = super.getDefaultLoadOptions();
        options.put(XMLResource.OPTION_USE_DEPRECATED_METHODS, false);
        options.put(XMLResource.OPTION_DISABLE_NOTIFY, true);
        return options;
    }

    public void clearIntrinsicIdToEObjectMap()
    {
        intrinsicIDToEObjectMap.clear();
    }

    /*
   * \pre :: map != null
   */
  public void setNewIds(HashMap<String, EObject> map)
  {
      // Adds to the existing entries without clearing them; an ID already present is overwritten
      // by the object from the given map.
      for (String id : map.keySet())
      {
          getIntrinsicIDToEObjectMap().put(id, map.get(id));
      }
  }    
}
