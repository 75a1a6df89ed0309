package com.dravera.pas.hwconfig.model.internal.emf.model.helper.castor;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.impl.BSWPowerModuleImpl;
import com.dravera.pas.hwconfig.model.impl.BaseExtensionModuleImpl;
import com.dravera.pas.hwconfig.model.impl.BaseWirelessModuleImpl;
import com.dravera.pas.hwconfig.model.impl.HeadModuleImpl;
import com.dravera.pas.hwconfig.model.impl.IOModuleImpl;
import com.dravera.pas.hwconfig.model.impl.ModuleImpl;
import com.dravera.pas.hwconfig.model.impl.PDModuleImpl;
import com.dravera.pas.hwconfig.model.impl.PPSModuleImpl;
import com.dravera.pas.hwconfig.model.impl.PowerModuleImpl;
import com.dravera.pas.hwconfig.model.impl.RemoteExtensionModuleImpl;
import com.dravera.pas.hwconfig.model.impl.RemoteWirelessModuleImpl;
import com.dravera.pas.hwconfig.model.impl.RouterLinkModuleImpl;
import com.dravera.pas.hwconfig.model.impl.RouterModuleImpl;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.castor.mapping.BindingType;
import org.castor.mapping.MappingUnmarshaller;
import org.castor.xml.BackwardCompatibilityContext;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.mapping.MappingLoader;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.XMLClassDescriptorResolver;

/**
 * Loads a module description from an XML file in the resources bundle. Castor binds it to the
 * Module implementation class that matches the module's numeric type. There is a single shared
 * instance, reached through getInstance.
 */
public class FileXMLProcessor {
   //Cache for resolvers. Without this caching the loading of the castor mapping 
   //file will be executed for every binding again with additional loading effort.
   public static Map<Integer, XMLClassDescriptorResolver> _resolverMap = new 
         HashMap<Integer, XMLClassDescriptorResolver>();
   
   private static final String MAPPING_FILES_DIR = "castor_mappings/";
   //constant registry and mapping of any special module type that needs another handling as
   //specific module type because of not well structured XML within brochure. 
   private static final int ONLY_MODULE = -2;
   /**
    * Keyed by the numeric module type value. Every key here must also be in classMap, because
    * configureUnmarshaller looks up both maps with the same type. Several types share the IO
    * module mapping file. ONLY_MODULE is negative, so it cannot collide with the non-negative type
    * values listed.
    */
   private static final Map<Integer, String> mappingsMap = new HashMap<Integer, String>();
   static {
      //ONLY_MODULE
      mappingsMap.put(ONLY_MODULE, MAPPING_FILES_DIR + "HwconfigOnlyModuleMapping.xml");
      //
      mappingsMap.put(3, MAPPING_FILES_DIR + "HwconfigIOModuleMapping.xml");
      mappingsMap.put(2, MAPPING_FILES_DIR + "HwconfigIOModuleMapping.xml");
      mappingsMap.put(4, MAPPING_FILES_DIR + "HwconfigPowerModuleMapping.xml");
      mappingsMap.put(15, MAPPING_FILES_DIR + "HwconfigOtherModuleMapping.xml");
      mappingsMap.put(14, MAPPING_FILES_DIR + "HwconfigPPSModuleMapping.xml");
      mappingsMap.put(13, MAPPING_FILES_DIR + "HwconfigHeadModuleMapping.xml");
      mappingsMap.put(9, MAPPING_FILES_DIR + "HwconfigBaseWirelessModuleMapping.xml");
      mappingsMap.put(10, MAPPING_FILES_DIR + "HwconfigRemoteWirelessModuleMapping.xml");
      mappingsMap.put(11, MAPPING_FILES_DIR + "HwconfigRouterModuleMapping.xml");
      mappingsMap.put(12, MAPPING_FILES_DIR + "HwconfigRouterLinkModuleMapping.xml");
      mappingsMap.put(7, MAPPING_FILES_DIR + "HwconfigBaseExtensionModuleMapping.xml");
      mappingsMap.put(8, MAPPING_FILES_DIR + "HwconfigRemoteExtensionModuleMapping.xml");
      mappingsMap.put(1, MAPPING_FILES_DIR + "HwconfigIOModuleMapping.xml");
      mappingsMap.put(16, MAPPING_FILES_DIR + "HwconfigIOModuleMapping.xml");
      //position 6dx4 in µXCUs; "serial output" module;
      mappingsMap.put(17, MAPPING_FILES_DIR + "HwconfigIOModuleMapping.xml");
      mappingsMap.put(0, MAPPING_FILES_DIR + "HwconfigIOModuleMapping.xml");
      mappingsMap.put(19, MAPPING_FILES_DIR + "HwconfigIOModuleMapping.xml");
      mappingsMap.put(5, MAPPING_FILES_DIR + "HwconfigBSWModuleMapping.xml");
      //Cabinet module type as module as it does not have own mapping
      mappingsMap.put(18, MAPPING_FILES_DIR + "HwconfigIOModuleMapping.xml");      
   }
   
   //constant registry and mapping of any special module type that needs another handling as
   //specific module type because of not well structured XML within brochure.
   private static final Map<Integer, Class> classMap = new HashMap<Integer, Class>();
   static {
      //ONLY_MODULE
      classMap.put(ONLY_MODULE, ModuleImpl.class);
      //
      classMap.put(3, IOModuleImpl.class);
      classMap.put(2, IOModuleImpl.class);
      classMap.put(4, PowerModuleImpl.class);
      // The class for each type must be the one its mapping file describes; here type 15 pairs
      // PDModuleImpl with the "Other" module mapping file.
      classMap.put(15, PDModuleImpl.class);
      classMap.put(14, PPSModuleImpl.class);
      classMap.put(13, HeadModuleImpl.class);
      classMap.put(9, BaseWirelessModuleImpl.class);
      classMap.put(10, RemoteWirelessModuleImpl.class);
      classMap.put(11, RouterModuleImpl.class);
      classMap.put(12, RouterLinkModuleImpl.class);
      classMap.put(7, BaseExtensionModuleImpl.class);
      classMap.put(8, RemoteExtensionModuleImpl.class);
      classMap.put(1, IOModuleImpl.class);
      classMap.put(16, IOModuleImpl.class);
      //position 6dx4 in µXCUs; "serial output" module;
      classMap.put(17, IOModuleImpl.class);
      classMap.put(18, IOModuleImpl.class);
      classMap.put(0, IOModuleImpl.class);
      classMap.put(19, IOModuleImpl.class);
      classMap.put(5, BSWPowerModuleImpl.class);
   }
   
   private static FileXMLProcessor _fileXMLProcessor = new FileXMLProcessor();
   
   /**
    * A new Unmarshaller is built on every call, but the resolver is cached per type. So each
    * mapping file is read from the bundle only on the first binding of that type.
    */
   private static Unmarshaller configureUnmarshaller(int type) throws MalformedURLException, IOException, MappingException {
      
      Unmarshaller unmarshaller = new Unmarshaller(classMap.get(type));
      //get resolver from cache
      XMLClassDescriptorResolver resolver = _resolverMap.get(type);
      //create resolver on first load
      if ( resolver == null ) {
         // The model classes and field handlers the mapping names are loaded by this bundle's
         // class loader: Castor's own bundle does not see them.
         Mapping mapping = new Mapping(FileXMLProcessor.class.getClassLoader());
         // The path is a bundle entry relative to the bundle root, hence the leading slash.
         mapping.loadMapping(HwconfigResourcesPlugin.getDefault().getBundle().getEntry("/" + mappingsMap.get(type)));
         //in order to get a mapping loader, you first need a Castor MappingUnmarshaller
         MappingUnmarshaller mappingUnmarshaller = new MappingUnmarshaller();
         //now retrieve the XML binding...
         MappingLoader mappingLoader = mappingUnmarshaller.getMappingLoader(mapping, BindingType.XML);
         //get backward compatibility resolver
         resolver = new BackwardCompatibilityContext().getXMLClassDescriptorResolver() ;
         //apply mapping to backward compatibility resolver
         resolver.setMappingLoader(mappingLoader);
         //add resolver to cache
         _resolverMap.put(type, resolver);
      }
      //apply resolver (cache or freshly loaded) with current mapping
      unmarshaller.setResolver(resolver);
      // Validation is off and unmapped elements and attributes are ignored, so the brochure XML
      // may carry content the mapping does not describe.
      unmarshaller.setValidation(false);
      //IMPORTANT else NoSuchFieldExceptions are thrown for unmapped attributes or elements!!!
      unmarshaller.setIgnoreExtraElements(true);
      unmarshaller.setIgnoreExtraAttributes(true);
      return unmarshaller;
   }
   
   /**
    * The stream must support mark/reset and must be marked at its start, because it is rewound
    * before every read. getModule marks it at position 0.
    */
   private static Module bindXML(int type, InputStream istream) throws MarshalException, ValidationException, IOException, MappingException {
      // Set stream back to the beginning (to allow multiple runs on the same stream)
      istream.reset();
      final InputStreamReader reader = new InputStreamReader(istream);
      
      final Object obj = configureUnmarshaller(type).unmarshal(reader);

      // Closing the reader also closes istream. For the byte-array stream built in getModule this
      // has no effect, so a later reset still works.
      reader.close();
      
      // Throws ClassCastException if the mapped root class does not implement Module.
      return (Module) obj;
   }
   
   private FileXMLProcessor(){
      
   }
   
   public static FileXMLProcessor getInstance() {
      return _fileXMLProcessor;
   }
   
   private byte[] getBytes(File file) throws IOException {

      byte[] bytes = new byte[(int) file.length()];

      FileInputStream fis = new FileInputStream(file);

      fis.read(bytes);
      fis.close();

      return bytes;
   }
   
   /**
    * Resolves fileName below /hwconfig/ in the resources bundle. FileLocator.toFileURL makes the
    * entry available as a local file before it is read. On IOException the error is logged and
    * null is returned.
    */
   protected byte[] getByteArray(String fileName) {
      Path path;
      URL url;
      try {
         path = new Path("/hwconfig/" + fileName);
         url = FileLocator.find(HwconfigResourcesPlugin.getDefault().getBundle(), path, null);
         
         File file = new File(FileLocator.toFileURL(url).getPath());
         
         return getBytes(file);
      } catch (IOException e) {
         ExceptionLogger.logException(e);
      }
      return null;
   }
   
   /**
    * The config item's type name is turned into the numeric ModuleType value that selects both the
    * mapping file and the target class.
    */
   public Module getModule(String name) throws MarshalException, ValidationException, IOException, MappingException {
      HwconfigConfigItem configItem = HwconfigConfigUtil.getInstance().getNode(name);
      
      byte[] bytes = getByteArray(configItem.getFileName());
      if (bytes == null) {
         throw new IOException("Cannot read module file " + configItem.getFileName());
      }
      InputStream istream = new DataInputStream(new ByteArrayInputStream(bytes));
      
      // Marks the start so bindXML's reset rewinds here. DataInputStream passes mark to the
      // byte-array stream, which ignores the read limit, so 0 is enough.
      istream.mark(0);
      
      return bindXML(ModuleType.get(configItem.getType()).getValue(), istream);
   }

}
