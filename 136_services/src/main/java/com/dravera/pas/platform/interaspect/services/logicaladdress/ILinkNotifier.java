/*
 * Declares ten string constants that name event types and no methods. Four cover object and link
 * changes in this package, three cover PASconnect variables and three cover AParameters objects,
 * so classes that publish or listen for these events can share one set of names.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

public interface ILinkNotifier {

  /**
   * These four values share this package's name plus '.event.' as a prefix. That prefix sets them
   * apart from the PASconnect and AParameters groups below, whose prefixes differ.
   */
  public static final String EVENT_OBJECTS_CHANGED                     = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent";        //$NON-NLS-1$
  public static final String EVENT_OBJECTS_REFACTORED                  = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent";     //$NON-NLS-1$
  public static final String EVENT_LINKS_ADDED                         = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent";            //$NON-NLS-1$
  public static final String EVENT_LINKS_REMOVED                       = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent";          //$NON-NLS-1$

  // PASconnect service events
  public static final String PASCONNECT_VAR_ADDED_TYPE                 = "com.dravera.pas.network.pasconnectinterface.event.var.added";          //$NON-NLS-1$
  /**
   * Only the PASconnect group has a refactored event. The AParameters group has a changed event in
   * its place, so the two groups do not line up name for name.
   */
  public static final String PASCONNECT_VAR_REFACTORED_TYPE            = "com.dravera.pas.network.pasconnectinterface.event.var.refactored";     //$NON-NLS-1$
  public static final String PASCONNECT_VAR_REMOVED_TYPE               = "com.dravera.pas.network.pasconnectinterface.event.var.removed";        //$NON-NLS-1$

  // AParameters service events
  public static final String AP_OBJECT_ADDED_TYPE                      = "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added";    //$NON-NLS-1$
  public static final String AP_OBJECT_REMOVED_TYPE                    = "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed";  //$NON-NLS-1$
  public static final String AP_OBJECT_CHANGED_TYPE                    = "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed";  //$NON-NLS-1$

}
