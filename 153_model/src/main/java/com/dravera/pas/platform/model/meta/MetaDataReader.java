package com.dravera.pas.platform.model.meta;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Permission rules for model object types, merged from the platform sspobjects.xml and from every
 * file contributed through the metaDataReaderProvider extension point.
 */
public class MetaDataReader {

	private static Logger logger = null;
	
	public static Logger getLogger() {
		if(logger == null ) {
			logger = PlatformCorePlugin.getLogger(MetaDataReader.class);
		}
		return logger;
	}	
	
	/**
	 * This runs during class initialization. It works because init() only uses compile-time
	 * constants and logger, which is assigned above. _strHashMap is declared below and not yet set
	 * here, so init() must not touch it.
	 */
	public static MetaDataReader INSTANCE = getReader();
	
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/model/meta/sspobjects.xml";
	private static final String OBJECT_TYPE		= "name";
	private static final String CLASS_NAME		= "class";
	private static final String ONE_INSTANCE_PER_PARENT = "oneInstancePerParent";
	private static final String UNIQUE_IN_PROJECT ="uniqueInProject";
	
	private static final String PARENT			= "parent";
	private static final String STRUCTURAL 	    = "structural";
	private static final String COPY			= "copy";
	private static final String RENAME 			= "rename";
	private static final String DELETE			= "delete";
	
	private Document _document = null;
	private List<PilzObjectMetaData> _objectsMetaData = new ArrayList<PilzObjectMetaData>();
	
	private static MetaDataReader _reader;
	private static HashMap<URL, StringContainer> _strHashMap =  new HashMap<URL, StringContainer>();
	
	private static MetaDataReader getReader(){
		
		if( _reader == null ){
			_reader = new MetaDataReader();
		}
		
		return _reader;
	}
	
	
	private MetaDataReader(){
		init();
	}
	
	/**
	 * The platform file is always read first, then contributed files in registry order. One try
	 * block covers every file, so a failure stops all later files but keeps entries already read.
	 */
	private void init(){
		
		try {
			
			ArrayList<URL> urls = new ArrayList<URL>();
			
			URL urlPlatform = this.getClass().getResource(SSP_OBJECTS_FILE);
			urls.add(urlPlatform);
			
			//read extension points
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			// The registry is null when no Eclipse platform is running. Then only the platform
			// file is read.
			if( registry != null ){
				
				String configElementName = "com.dravera.pas.platform.model.metaDataReaderProvider";
				IExtensionPoint extensionPoint = registry.getExtensionPoint(configElementName);
				
				if( extensionPoint != null ){
				
					IConfigurationElement[] points = extensionPoint.getConfigurationElements();
					
					for (int i = 0; i < points.length; i++) {
						URL url = getSSPObjectURL(points[i]);
						if( url != null  ){
							urls.add(url);
						}
					}
				}
			}
			
			
			SAXReader reader = new SAXReader();
			for (Iterator iter = urls.iterator(); iter.hasNext();) {
				URL url = (URL) iter.next();
				
				// Only the last document read stays in _document.
				_document = reader.read(url);
				Element root = _document.getRootElement();
				List<Element> elements = root.elements();
				
				for (Iterator iter2 = elements.iterator(); iter2.hasNext();) {
					Element element = (Element) iter2.next();
					_objectsMetaData.add(createMetaObject(element));
				}
			}
			
			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("error occurred reading sspobject xml files",e);
		}
	}
	
	
	/**
	 * used to create meta data objects
	 * 
	 * @param element
	 */
	private PilzObjectMetaData createMetaObject(Element element){
		
		PilzObjectMetaData objMetdaData = new PilzObjectMetaData();
		objMetdaData.setClassName(element.attributeValue(CLASS_NAME));
		objMetdaData.setObjectType(element.attributeValue(OBJECT_TYPE));
		
		// This flag is an attribute. The flags below are child elements. Only the exact text
		// "true" sets a flag, and any other value leaves it false.
		String oneObjectPerParent = element.attributeValue(ONE_INSTANCE_PER_PARENT);
		if( oneObjectPerParent != null && oneObjectPerParent.equals("true")){
			objMetdaData.setOneInstancePerParent(true);
		}
		
		// Returns an empty list when there are no parent children. The text is taken untrimmed, so
		// whitespace around a parent name keeps it from matching.
		List<Element> listOfParents = element.elements(PARENT);
		
		List<String> parents = new ArrayList<String>();
		for (Iterator iter = listOfParents.iterator(); iter.hasNext();) {
			Element parent = (Element) iter.next();
			parents.add(parent.getText());
		}
		
		objMetdaData.setParents(parents);
		
		List<Element> listOfStructElements = element.elements(STRUCTURAL);
		// Only the first structural child counts. The copy, rename, delete and uniqueInProject
		// checks follow the same rule.
		if( listOfStructElements != null && listOfStructElements.size() > 0 ){
			Element structuralElement = listOfStructElements.get(0);
			if( structuralElement.getData().equals("true")){
				objMetdaData.setStructural(true);
			}
		}
		
		List<Element> listOfCopyElements = element.elements(COPY);
		if( listOfCopyElements != null && listOfCopyElements.size() > 0 ){
			Element copy = listOfCopyElements.get(0);
			if( copy.getData().equals("true")){
				objMetdaData.setAllowedToBeCopied(true);
			}
		}
		
		List<Element> listOfRenameElements = element.elements(RENAME);
		if( listOfRenameElements != null && listOfRenameElements.size() > 0 ){
			Element rename = listOfRenameElements.get(0);
			if( rename.getData().equals("true")){
				objMetdaData.setRenamedAllowed(true);
			}
		}
		
		List<Element> listOfDeleteElements = element.elements(DELETE);
		if( listOfDeleteElements != null && listOfDeleteElements.size() > 0 ){
			Element delete = listOfDeleteElements.get(0);
			if( delete.getData().equals("true")){
				objMetdaData.setDeleteAllowed(true);
			}
		}
		
		List<Element> listOfUniquePerProjectElements = element.elements(UNIQUE_IN_PROJECT);
		if( listOfUniquePerProjectElements != null && listOfUniquePerProjectElements.size() > 0 ){
			Element uniqueInProject = listOfUniquePerProjectElements.get(0);
			if( uniqueInProject.getData().equals("true")){
				objMetdaData.setUniqueInProject(true);
			}
		}
		
		return objMetdaData;
	}
	
	/**
	 * method to get the corresponding object type for a class
	 * 
	 * @param className The class name
	 * @return return the type of the object, null if none is found
	 */
	public String getObjectType(String className){
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData metaObj = (PilzObjectMetaData) iter.next();
			
			if( metaObj.geClassName() != null && metaObj.geClassName().equals(className) ){
				return metaObj.getObjectType();
			}
		}
		
		return null;
	}
	
	
	/**
	 * check if certain object can be copied
	 * 
	 * @param objectType The object type
	 * @return true if copying is allowed
	 */
	public boolean canBeCopied(String objectType){
		boolean back = false;
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData metaObj = (PilzObjectMetaData) iter.next();
			
			if( metaObj.getObjectType().equals(objectType) && metaObj.isAllowedToBeCopied() ){
				return true;
			}
		}
		
		return back;
	}
	
	/**
	 * checks if objects of certain type must be unique within the project
	 * 
	 * @param objectType The object type
	 * @return True if the object type must be unique at project scope
	 */
	public boolean mustBeUniqueAtProjectScope(String objectType) {
		boolean back = false;
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData metaObj = (PilzObjectMetaData) iter.next();
			if( metaObj.getObjectType().equals(objectType) && metaObj.isUniqueInProject() ) {
				return true;
			}
		}
		return back;
	}
	
	/**
	 * check if certain can be deleted
	 * 
	 * @param objectType The object type
	 * @return True if object can be deleted
	 */
	public boolean canBeDeleted(String objectType){
		boolean back = false;
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData metaObj = (PilzObjectMetaData) iter.next();
			
			if( metaObj.getObjectType().equals(objectType) && metaObj.isDeleteAllowed() ){
				return true;
			}
		}
		
		return back;
	}
	
	/**
	 * checks if an object type can have the given parent type
	 * 
	 * @param objectType the object type
	 * @param parentObjectType The parent object type
	 * @return True if parentObjectType is an allowed parent of objectType
	 */
	public boolean canBeParent(String objectType, String parentObjectType){
		boolean back = false;
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData metaObj = (PilzObjectMetaData) iter.next();
			
			if( metaObj.getObjectType().equals(objectType) ){
				List<String> parents = metaObj.getParents();
				// createMetaObject always sets a list, but setParents accepts null, so the check
				// stays.
				if( parents != null ){
					if( parents.indexOf(parentObjectType) != -1 ){
						return true;
					}
				}
			}
		}
		
		return back;
	}
	
	/**
	 * method to check if certain object type can be renamed or not
	 * 
	 * @param objectType The object type
	 * @return True if object can be renamed
	 */
	public boolean canBeRenamed(String objectType){
		
		boolean back = false;
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData metaObj = (PilzObjectMetaData) iter.next();
			
			if( metaObj.getObjectType().equals(objectType) && metaObj.isRenamedAllowed() ){
				return true;
			}
		}
		
		return back;
	}
	
	/**
	 * returns all types which may be children of certain parent type
	 * 
	 * @param parentObjectType The parent object type
	 * @return Liste with allowed children for given parent
	 */
	public List<String> getAllChildren(String parentObjectType){
		
		List<String> children = new ArrayList<String>();
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData	element = (PilzObjectMetaData)iter.next();
			
			
			if( element.getParents() != null ){
				int index = element.getParents().indexOf(parentObjectType);
				if( index != -1 ){
					children.add(element.getObjectType());
				}
			}
		}
		
		return children;
	}
	
	
	/**
	 * allows to decide weather only one object of certain type can exist for one parent object
	 * 
	 * @param objectType The object type
	 * @return True if only one object can exist in a parent object
	 */
	public boolean isOneInstancePerParent(String objectType){
		
		boolean oneInstancePerParent = false;
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData element = (PilzObjectMetaData) iter.next();
			
			if( element.getObjectType().equals(objectType)){
				return element.isOneInstancePerParent();
			}
		}
		
		
		return oneInstancePerParent;
	}
	
	
	/**
	 * allows to decide if an object has to be handled as structural folder
	 * 
	 * @param objectType The object type
	 * @return true if the given object type is a structural part of the model
	 */
	public boolean isStructuralFolder(String objectType){
		boolean isStructural = false;
		
		for (Iterator iter = _objectsMetaData.iterator(); iter.hasNext();) {
			PilzObjectMetaData element = (PilzObjectMetaData) iter.next();
			
			if( element.getObjectType().equals(objectType ) ){
				return element.isStructural();
			}
		}
		
		return isStructural;
	}
	
	
	/**
	 * Returns null when the attribute is missing or the provider cannot be created. The caller
	 * skips null.
	 */
	private static URL getSSPObjectURL(IConfigurationElement element){
		
		if( element.getAttribute("metaDataReaderProviderClass") != null ){
			
			try {
			
				IMetaDataReaderProvider metaDataReaderProvider = 
					  (IMetaDataReaderProvider) element.createExecutableExtension("metaDataReaderProviderClass");
				
				return metaDataReaderProvider.getSSPObjectURL();
				
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("cannot retrieve sspobjects file;error ocurred", e);
			}
		}
		
		return null;
	}


	/**
	 * Results are cached per URL, including the empty array from a failed read, so a bad file is
	 * read only once. The cached array itself is returned to callers, so callers must not change
	 * it.
	 */
	public static String[] getClassNames(URL url) {
		
		StringContainer container = _strHashMap.get(url);
		if(  container != null ){
			return container.getStrArray();
		}
		
		try {
			ArrayList<String> validElements = new ArrayList<String>();
			SAXReader reader = new SAXReader();
			
			Document doc = reader.read(url);
			Element root = doc.getRootElement();
			List<Element> elements = root.elements();
			for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
				Element element = (Element) iterator.next();
				
				// Children without a class attribute are left out.
				String className = element.attributeValue(CLASS_NAME);
				if( className != null ){
					validElements.add(className);
				}
			}
	
			validElements.trimToSize();
			String[] retStr = new String[validElements.size()];
			
			for (int i = 0; i < retStr.length; i++) {
				retStr[i] = validElements.get(i);
			}
			
			_strHashMap.put(url, new StringContainer(retStr));
			return retStr;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("error getting class names", e);
		}
		
		String[] retStr = new String[0];
		_strHashMap.put(url, new StringContainer(retStr));
		return retStr;
	}
	
	/**
	 * Holds the cached class-name array for one URL.
	 */
	static class StringContainer{
		private String[] _array;
		
		public StringContainer(String[] pStrArray){
			_array = pStrArray;
		}
		
		public String[] getStrArray(){
			return _array;
		}
	}

}
