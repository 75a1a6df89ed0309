/*
 * Measurement units whose display labels are looked up in PluginTexts once, when the enum is
 * initialised; UNDEFINED uses an empty label.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;

public enum Unit {
   UNDEFINED("")
   ,HERTZ("UI_KFEI_CONFIGURATOR_UNITS_HERTZ")
   ,VOLT("UI_KFEI_CONFIGURATOR_UNITS_VOLT")
   ,PERCENTAGE("UI_KFEI_CONFIGURATOR_UNITS_PERCENTAGE")
   ,INCR("UI_KFEI_CONFIGURATOR_UNITS_INCR")
   ,INCREMENTS("UI_KFEI_CONFIGURATOR_UNITS_INCREMENTS")
   ,MILLI_HERTZ("UI_KFEI_CONFIGURATOR_UNITS_MILLI_HERTZ")
   ,MILLI_SECONDS("UI_KFEI_CONFIGURATOR_UNITS_MILLI_SECONDS")
   ,SECONDS("UI_KFEI_CONFIGURATOR_UNITS_SECONDS")
   ,INCREMENTS_PER_SECOND("UI_KFEI_CONFIGURATOR_UNITS_INCREMENTS_PER_SECOND")
   ,REVOLUTIONS("UI_KFEI_CONFIGURATOR_UNITS_REVOLUTIONS")
   ;
   String i18Text;
   Unit(String i18Key) {
      if(i18Key == "")
         i18Text = "";
      else
         i18Text = PluginTexts.getString(i18Key);
   }

   @Override
   public String toString() {
      // A missing translation shows as empty text rather than "null".
      if (i18Text == null)
        return "";
      return i18Text;
   }
}
