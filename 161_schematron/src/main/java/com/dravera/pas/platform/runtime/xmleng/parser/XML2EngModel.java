package com.dravera.pas.platform.runtime.xmleng.parser;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IXML2EngModel;
import com.dravera.platform.runtime.integration.utils.PlatformIntegrationUtils;
import com.ximpleware.NavException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Reads an XML engineering file with a VTD navigator. The domains that build their part of the
 * project from the file read their elements through the retrieveNavigator helpers, which step
 * the shared cursor through the children of an element in document order.
 */
public class XML2EngModel implements IXML2EngModel {

	/**
	 * Navigator on the loaded file, positioned on its root element.
	 */
	private VTDNav _navigator = null;

	/**
	 * Directory of the loaded file; the domains resolve the files it names against it.
	 */
	private String _xmlFileLocation = null;

	public XML2EngModel() {
	}

	/**
	 * Parses the file without namespace awareness, so elements are matched by the names written in
	 * the file. A file that is missing or not well-formed ends the load with a RuntimeException.
	 */
	public void loadFromFile(String fileLocation) {
		File file = new File(fileLocation);
		VTDGen generator = new VTDGen();
		if (!generator.parseFile(file.getAbsolutePath(), false)) {
			RuntimeException e = new RuntimeException("Unable to parse the XML engineering file " + file.getAbsolutePath());
			ExceptionLogger.logException(e);
			throw e;
		}
		_navigator = generator.getNav();
		_xmlFileLocation = file.getAbsoluteFile().getParent();
	}

	/**
	 * Creates a project for each Project element under the root (its name from the name attribute)
	 * in the project manager, which activates it, as the domains look it up there. Every domain
	 * registered at the buildEngDomain extension point is then handed each section of the element
	 * in turn (Application, Network, ...) and fills its part from the section it reads. A domain that
	 * fails is logged and the others still run.
	 */
	public List<Project> parse() {
		List<Project> projects = new ArrayList<Project>();
		try {
			_navigator.toElement(VTDNav.ROOT);
			if (!_navigator.toElement(VTDNav.FIRST_CHILD, "Project")) {
				return projects;
			}
			IConfigurationElement[] domains = Platform.getExtensionRegistry() == null ? new IConfigurationElement[0]
					: Platform.getExtensionRegistry().getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.buildEngDomain");
			do {
				int name = _navigator.getAttrVal("name");
				Project project = PlatformIntegrationUtils.createProject(name == -1 ? "Project" : _navigator.toNormalizedString(name)).getXModel();
				_navigator.push();
				if (_navigator.toElement(VTDNav.FIRST_CHILD)) {
					do {
						for (IConfigurationElement domain : domains) {
							_navigator.push();
							try {
								((IBuildEngModel) domain.createExecutableExtension("buildEngDomainNotifierClass")).buildEngModel(_navigator, _xmlFileLocation, project);
							} catch (Exception e) {
								ExceptionLogger.logException(e);
							}
							_navigator.pop();
						}
					} while (_navigator.toElement(VTDNav.NEXT_SIBLING));
				}
				_navigator.pop();
				projects.add(project);
			} while (_navigator.toElement(VTDNav.NEXT_SIBLING, "Project"));
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
		return projects;
	}

	/**
	 * Moves the cursor to the first child element of the current element with the given name and
	 * returns its text.
	 * 
	 * @return The normalized text of the element, or null when there is no such child or it has
	 *         no text. Without such a child the cursor stays where it was.
	 */
	public static String retrieveNavigatorFirstChild(VTDNav navigator, String elementName) throws NavException {
		return retrieveNavigatorText(navigator, VTDNav.FIRST_CHILD, elementName);
	}

	/**
	 * Moves the cursor forward to the next sibling element with the given name, passing over any
	 * other siblings, and returns its text. Siblings before the current element are not searched.
	 * 
	 * @return The normalized text of the element, or null when no later sibling has that name or
	 *         it has no text. Without such a sibling the cursor stays where it was.
	 */
	public static String retrieveNavigatorNextSibling(VTDNav navigator, String elementName) throws NavException {
		return retrieveNavigatorText(navigator, VTDNav.NEXT_SIBLING, elementName);
	}

	private static String retrieveNavigatorText(VTDNav navigator, int direction, String elementName) throws NavException {
		if (!navigator.toElement(direction, elementName))
			return null;
		int textIndex = navigator.getText();
		if (textIndex == -1)
			return null;
		return navigator.toNormalizedString(textIndex);
	}
}
