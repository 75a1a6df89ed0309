package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.graphics.Image;

/**
 * One category of cross reference results as shown: its icon, text, rank, data and renderer.
 */
public interface ICrossReferenceCategory
{
  IPasProject getProject();

  Image getImage();

  String getText();

  ICrossReferenceService.Priority getPriority();

  ICrossReferenceResultData getData();

  /** The renderer that shows the category's data in the given form. */
  ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type);
}
