/*
 * Loads OCL invariants from XML-described constraint files when the validation framework
 * initializes this provider from its extension. setInitializationData reads each ocl child of the
 * extension and parses the XML file it points to in the resources plugin bundle. For each
 * constraint element it collects mode, severity, OCL file path and an event-to-feature map.
 * parseConstraints then parses that OCL file and hands each invariant to addConstraint.
 * addConstraint wraps the invariant in an OCLConstraintDescriptor and an OCLConstraint and adds it
 * to the provider's constraint list and to one shared category.
 */
package com.dravera.pas.hwconfig.model.ocl;

import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.validation.model.Category;
import org.eclipse.emf.validation.model.CategoryManager;
import org.eclipse.emf.validation.model.IModelConstraint;
import org.eclipse.emf.validation.service.AbstractConstraintProvider;
import org.eclipse.ocl.OCLInput;
import org.eclipse.ocl.ParserException;
import org.eclipse.ocl.ecore.Constraint;
import org.eclipse.ocl.ecore.OCL;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class OCLConstraintProvider extends AbstractConstraintProvider{

	private static final String E_OCL = "ocl";

	private static final String A_EVENT_TYPE = "type";

	private static final String A_PATH = "path";

	private static final String E_SEVERITY = "pilz:severity";
	
	private static final String E_MODE = "pilz:mode";

	private static final String A_CATEGORY = "category";
	
	private static final String E_CONSTRAINT = "pilz:constraint";
	
	private static final String E_EVENT = "pilz:event";

	private static final String E_FEATURE = "pilz:feature";
	
	private static final String E_OCL_CONTENT = "pilz:oclContent";

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException{
		
		// Setting the system property deviceValidation to false, in any letter case, skips all
		// initialization, so the provider supplies no constraints.
		String deviceValidation = System.getProperty("deviceValidation");
		if(deviceValidation != null){
			if(deviceValidation.equalsIgnoreCase("false")){
				return;
			}
		}
		
		super.setInitializationData(config, propertyName, data);
		String categoryID = config.getDeclaringExtension().getUniqueIdentifier();
		if(categoryID == null){
			categoryID = "OCLProvider@" + Long.toHexString(System.identityHashCode(this));
		}
		
		//all OCL constraints go into one fixed category
		categoryID = "com.dravera.pas.hwconfig.diagram.dynamic.ocl.validation";
		// Whatever id was computed above is replaced by the fixed one, so every provider instance
		// fills the same category, and the category name ends up as the category attribute of the
		// last instance initialized.
		Category category = CategoryManager.getInstance().getCategory(categoryID);
		category.setName(config.getAttribute(A_CATEGORY));
		// The contributor bundle's symbolic name becomes the namespace, and so the id prefix, of
		// every descriptor.
		Bundle contributor = Platform.getBundle(config.getDeclaringExtension().getNamespaceIdentifier());
		IConfigurationElement[] ocls = config.getChildren(E_OCL);
		for(IConfigurationElement ocl : ocls){
			Document doc = null;
			try {
				// The path attribute is resolved inside the resources plugin bundle, not the
				// contributing one, and toFileURL below gives the parser a file-system path.
				URL url = FileLocator.find(HwconfigResourcesPlugin.getDefault().getBundle(),new Path(ocl.getAttribute(A_PATH)), null);
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				//do not resolve external entities
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				doc = factory.newDocumentBuilder().parse(new File(FileLocator.toFileURL(url).getPath()));
			} catch (ParserConfigurationException pce) {
				ExceptionLogger.logException(pce);
			} catch (SAXException se) {
				ExceptionLogger.logException(se);
			} catch (IOException ioe) {
				ExceptionLogger.logException(ioe);
			} 
			// Any of the three failures leaves doc null, and this assertion then throws, ending
			// initialization before the remaining ocl entries.
			Assert.isNotNull(doc);
			
			NodeList constraints = doc.getElementsByTagName(E_CONSTRAINT);

			for(int constraintIndex = 0; constraintIndex < constraints.getLength(); constraintIndex++){
				Node node = constraints.item(constraintIndex);
				if(node.getNodeType() == Node.ELEMENT_NODE){
					Element element = (Element)node;
					
					// Only the first mode, content and severity element of each constraint is
					// read, each through the value of its first child, its text.
					Element modeElement = (Element)element.getElementsByTagName(E_MODE).item(0);
					Element contentElement = (Element)element.getElementsByTagName(E_OCL_CONTENT).item(0);
					
					String mode = modeElement.getFirstChild().getNodeValue();
					
					Element severityElement = (Element)element.getElementsByTagName(E_SEVERITY).item(0);
					String severity = severityElement.getFirstChild().getNodeValue();
					
					String oclContent = contentElement.getFirstChild().getNodeValue();
					NodeList events = element.getElementsByTagName(E_EVENT);
					// Each event element adds its type attribute as key and its feature texts as
					// the list. A repeated type replaces the earlier list, and an event without
					// features gets an empty list.
					HashMap<String,ArrayList<String>> eventFeatureMap = new HashMap<String,ArrayList<String>>();
					for(int eventIndex = 0; eventIndex < events.getLength(); eventIndex++){
						Node event = events.item(eventIndex);
						if(event.getNodeType() == Node.ELEMENT_NODE){
							Element eventElement = (Element)event;
							String eventType = eventElement.getAttribute(A_EVENT_TYPE);
							NodeList features = eventElement.getElementsByTagName(E_FEATURE);
							ArrayList<String> featureList = new ArrayList<String>();
							for(int featureIndex = 0; featureIndex < features.getLength(); featureIndex++){
								Node feature = features.item(featureIndex);
								if(feature.getNodeType() == Node.ELEMENT_NODE){
									Element featureElement = (Element)feature;
									featureList.add(featureElement.getFirstChild().getNodeValue());
								}
							}
							eventFeatureMap.put(eventType, featureList);
						}
					}
					// oclContent is a path in the resources bundle; when it is not found the URL
					// is null and parseConstraints does nothing.
					parseConstraints(category,contributor,FileLocator.find(HwconfigResourcesPlugin.getDefault().getBundle(),new Path(oclContent), null),severity,mode,eventFeatureMap);
				}
			}
		}
	}

	private void parseConstraints(Category category, Bundle bundle, URL url, String severity,String mode,HashMap<String,ArrayList<String>> eventFeatureMap){
		if(url != null){
			try{
				// A ParserException drops every constraint of this file, since parse fails before
				// any is registered. The stream is closed in every case, and I/O failures are only
				// logged.
				InputStream input = url.openStream();
				try{
					OCLInput oclInput = new OCLInput(input);
					OCL ocl = OCL.newInstance();
					for(Constraint constraint : ocl.parse(oclInput)){
						if(isInvariant(constraint)){
							HwconfigResourcesPlugin.getDefault().getLogger().trace("Registering ocl constraint - " + constraint.getName());
							addConstraint(category, bundle.getSymbolicName(), ocl, constraint,severity,mode,eventFeatureMap);
						}
					}
				} catch(ParserException e){
					ExceptionLogger.logException(e);
				} finally{
					input.close();
				}
			} catch(IOException e){
				ExceptionLogger.logException(e);
			}
		}
	}

	private boolean isInvariant(Constraint constraint){
		// Only constraints whose stereotype is "invariant" are registered; all others are skipped.
		return "invariant".equals(constraint.getStereotype());
	}

	private void addConstraint(Category category, String namespace, OCL ocl, Constraint constraint,String severity,String mode,HashMap<String,ArrayList<String>> eventFeatureMap){
		//live constraints with error severity are registered as Cancel
		if(severity.equalsIgnoreCase("Error") && mode.equalsIgnoreCase("Live")){
			severity = "Cancel";
		}
		// The status code is the list size plus one, so constraints get 1, 2, 3 in registration
		// order across all files of this provider. Every descriptor from one constraint element
		// shares the same severity, mode and map object.
		List<IModelConstraint> constraints = getConstraints();
		OCLConstraintDescriptor desc = new OCLConstraintDescriptor(namespace, constraint, constraints.size() + 1,severity,mode,eventFeatureMap);
		if(category != null){
			category.addConstraint(desc);
		}
		constraints.add(new OCLConstraint(desc, ocl));
	}

}
