package com.dravera.pas.platform.model;

/**
 * Different profiles get linked to profile linkers (as they might be needed by
 * more than one in general) to define related properties and
 * services.
 * Profiles have links to profile linkers and profile linkers may link to
 * multiple profiles.
 */
public interface Profile extends PVersionObject {

  /**
   * A profile has one linker, while a linker may hold many profiles.
   */
  IProfileLinker getLink();

  void setLink(IProfileLinker value);
}
