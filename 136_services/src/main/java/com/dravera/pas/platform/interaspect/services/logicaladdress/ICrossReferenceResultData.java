package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * One category of cross reference results for a request: its name and the places it found.
 */
public interface ICrossReferenceResultData
{
  /** The request these results answer. */
  CrossReferenceBean getCrossReferenceRequestDetails();

  /** The project searched. */
  IPasProject getProject();

  /** The category name shown above the results. */
  String getName();

  /** Whether the search finds any place. */
  boolean hasContents();

  /** The places found, one object a row. */
  List<Object> getContents();
}
