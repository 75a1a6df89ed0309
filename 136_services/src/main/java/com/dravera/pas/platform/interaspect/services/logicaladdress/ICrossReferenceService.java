package com.dravera.pas.platform.interaspect.services.logicaladdress;

import java.util.List;

/**
 * Turns the result data of a cross reference request into the categories shown for one domain.
 */
public interface ICrossReferenceService
{
  /** The rank of a category among the categories of one request, highest first. */
  enum Priority
  {
    HIGH, MEDIUM_LOW, LOW, LOWEST
  }

  /** The categories this service shows for the result data; empty when none is its own. */
  List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> dataObjects);
}
