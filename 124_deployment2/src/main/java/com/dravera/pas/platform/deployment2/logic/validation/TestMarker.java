/*
 * Implements an Eclipse marker whose attributes live only in a local HashMap, so values set
 * through any setter can be read back through the getters. Identity and lifecycle methods return
 * fixed values: it never exists, has no resource, id or creation time, and reports the problem
 * marker type.
 */
package com.dravera.pas.platform.deployment2.logic.validation;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class TestMarker
implements IMarker
{
  /**
   * Holds every attribute written by the setters, keyed by name; writing an existing name replaces
   * its value.
   */
  private final HashMap<Object,Object> _attributeMap = new HashMap<Object,Object>();
  
  public Object getAdapter(Class adapter)
  {
    return null;
  }

  public void delete()
    throws CoreException
  {
  }

  @Override
  public boolean exists()
  {
    return false;
  }

  @Override
  public Object getAttribute(String attributeName)
    throws CoreException
  {
    return _attributeMap.get(attributeName);
  }
  public int getAttribute(String attributeName, int defaultValue)
  {
    // Returns the stored value only when it is an Integer: after setAttribute("n", 3) it returns
    // 3, but a stored String "3" yields defaultValue.
    return _attributeMap.get(attributeName) instanceof Integer? (Integer)_attributeMap.get(attributeName): defaultValue;
  }
  @Override
  public String getAttribute(String attributeName, String defaultValue)
  {
    return _attributeMap.get(attributeName) instanceof String? (String)_attributeMap.get(attributeName): defaultValue;
  }
  public boolean getAttribute(String attributeName, boolean defaultValue)
  {
    return _attributeMap.get(attributeName) instanceof Boolean? ((Boolean)_attributeMap.get(attributeName)).booleanValue(): defaultValue;
  }
  public Map<String, Object> getAttributes()
    throws CoreException
  {
    // Bulk reads throw instead of returning the map's contents.
    throw new UnsupportedOperationException();
  }
  public Object[] getAttributes(String[] attributeNames)
    throws CoreException
  {
    throw new UnsupportedOperationException();
  }
  public long getCreationTime()
    throws CoreException
  {
    return 0;
  }
  public long getId()
  {
    return 0;
  }
  @Override
  public IResource getResource()
  {
    return null;
  }
  public String getType()
    throws CoreException
  {
    // The type is fixed, yet isSubtypeOf answers false for every type.
    return "org.eclipse.core.resources.problemmarker";
  }

  public boolean isSubtypeOf(String superType)
    throws CoreException
  {
    return false;
  }

  public void setAttribute(String attributeName, int value)
    throws CoreException
  {
    _attributeMap.put(attributeName,value);
  }
  public void setAttribute(String attributeName, Object value)
    throws CoreException
  {
    _attributeMap.put(attributeName,value);
  }
  public void setAttribute(String attributeName, boolean value)
    throws CoreException
  {
    _attributeMap.put(attributeName,value);
  }
  public void setAttributes(String[] attributeNames, Object[] values)
    throws CoreException
  {
    // Names and values are parallel arrays; values must be at least as long as names or indexing
    // fails.
    for( int i = 0; i < attributeNames.length; i++)
    {
      _attributeMap.put(attributeNames[i],values[i]);
    }
  }
  @Override
  public void setAttributes(Map<String, ? extends Object> attributes)
    throws CoreException
  {
    // Entries with names already present overwrite the earlier values.
    _attributeMap.putAll(attributes);
  }
}
