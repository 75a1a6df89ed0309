/*
 * Holds the plugin's display strings as public static fields; the static block fills them from the
 * "plugin" message bundle through NLS, matching each key to a field name, when the class first
 * loads.
 */
package com.dravera.pas.iec1131.mapping.ui.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {

  public static String ConnectionSection_VAR_COLUMN_Container;
  public static String ConnectionSection_VAR_COLUMN_DataType;
  public static String ConnectionSection_VAR_COLUMN_Direction;
  public static String ConnectionSection_VAR_COLUMN_Variable;
  public static String MappingEditorTree_FIXED_NODE_Application;
  public static String MappingEditorTree_FIXED_NODE_POUs;
  public static String MappingEditorTree_FIXED_NODE_MULTI;
  public static String LabelProvider_ICMERROR;
  public static String LabelProvider_GLOBAL;



  static {
    NLS.initializeMessages("plugin", PluginTexts.class);
  }



  private PluginTexts() {
  }
}
