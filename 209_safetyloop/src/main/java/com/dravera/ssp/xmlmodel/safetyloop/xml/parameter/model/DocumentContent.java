/*
 * Document model holding the list of parsed modules, created on first access; the reader treats
 * the last entry as the current module.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parameter.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.base.model.DocumentModel;

import java.util.LinkedList;

public class DocumentContent extends DocumentModel
{
  private LinkedList modules;

  public LinkedList getModules()
  {
    if (modules == null)
    {
      modules = new LinkedList();
    }
    return modules;
  }
}
