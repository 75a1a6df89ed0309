package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Shows the places of one cross reference category and goes to the one chosen.
 */
public interface ICrossReferenceUIRenderer
{
  /** The form the results are shown in. */
  enum RendererType
  {
    TABLE
  }

  IPasProject getProject();

  /** Opens the place of a result row. */
  void goTo(Object object);
}
