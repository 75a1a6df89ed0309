/*
 * Reads the Modbus settings from the external runtime configuration file with JAXB and keeps them
 * for later queries. The one instance is created by SingletonHolder's class initialization, so the
 * file is first read on the first getInstance call. reset reads the file again, and getSettings
 * returns the most recent successful result.
 */
package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.ModbusSettings;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.RuntimeConfigurationSettings;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Modbus settings depot class
 */
public final class ModbusSettingsDepot
{

   /**
    * Replaced on each successful read. A failed read throws before the assignment, so a failing
    * reset leaves the previous settings in place.
    */
   private ModbusSettings _modbusSettings = null;

   /**
    * Package-private so that SingletonHolder can create the single instance. A read failure here
    * makes that class's initialization fail, and every later getInstance call then fails as well.
    */
   ModbusSettingsDepot()
   {
      _modbusSettings = retrieveExternalDeviceSettings();
   }

   public static ModbusSettingsDepot getInstance()
   {
      return SingletonHolder.INSTANCE;
   }

   /**
    * Reset Info
    */
   public void reset()
   {
      _modbusSettings = retrieveExternalDeviceSettings();
   }

   /**
    * @return Settings
    */
   public ModbusSettings getSettings()
   {
      return _modbusSettings;
   }

   private static ModbusSettings retrieveExternalDeviceSettings()
   {
      // read the settings
      final File settingsFile = new File(ModbusModelUtils.EXTERNAL_RUNTIME_CONFIGURATION_SETTINGS_FILE);

      try
      {
         // The context is built from the JAXB package name and resolved through the loader that
         // loaded this class.
         final JAXBContext jaxbContext = JAXBContext.newInstance("com.dravera.pas.sspbuildsystem.model.external.settings.jaxb", //$NON-NLS-1$
               ModbusSettingsDepot.class.getClassLoader());
         final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
         @SuppressWarnings("unchecked")
         JAXBElement<RuntimeConfigurationSettings> docElement = (JAXBElement<RuntimeConfigurationSettings>) unmarshaller
               .unmarshal(settingsFile);
         RuntimeConfigurationSettings settings = docElement.getValue();
         return settings.getModbusSettings();
      }
      catch (JAXBException e)
      {
         ExceptionLogger.logException(e);

         PlatformCorePlugin.getLogger(ModbusSettingsDepot.class).error(
               "Error unmarshaling network settings file\n"); //$NON-NLS-1$
         PlatformCorePlugin.getLogger(ModbusSettingsDepot.class).error(
               "Check presence of file in location: " + settingsFile.getAbsolutePath()); //$NON-NLS-1$
         // Converted to an unchecked exception so that callers, including the constructor, need no
         // throws clause.
         throw new RuntimeException("Problem reading external settings file"); //$NON-NLS-1$
      }
   }
}
