package com.dravera.pas.iec1131.aparameters.control;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the application parameters of a project from the project file
 * {@value #FILE_NAME} in its source folder:
 * <pre>
 * &lt;applicationParameters&gt;
 *   &lt;parameter link="1131:-/Prog:Prog/fb1:MotorFB/speed" type="INT" value="INT#5"/&gt;
 * &lt;/applicationParameters&gt;
 * </pre>
 * A project without the file has no application parameters.
 */
public class AParamDAO
{
	public static final String FILE_NAME = "applicationparameters.xml"; //$NON-NLS-1$

	private final IPasProject project;

	public AParamDAO(IPasProject project)
	{
		this.project = project;
	}

	public IPasProject getProject()
	{
		return project;
	}

	/**
	 * All parameters of the project, in file order.
	 */
	public List<ApplicationParameter> getParameters()
	{
		List<ApplicationParameter> result = new ArrayList<ApplicationParameter>();
		URI uri = project.getSrcURI(FILE_NAME);
		URIConverter converter = new ExtensibleURIConverterImpl();
		if (!converter.exists(uri, null)) {
			return result;
		}
		try (InputStream in = converter.createInputStream(uri)) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			NodeList nodes = factory.newDocumentBuilder().parse(in)
					.getElementsByTagName("parameter"); //$NON-NLS-1$
			for (int i = 0; i < nodes.getLength(); i++) {
				Element e = (Element) nodes.item(i);
				result.add(new ApplicationParameter(new Link(e.getAttribute("link")), //$NON-NLS-1$
						e.getAttribute("type"), e.getAttribute("value"))); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
			throw new IllegalStateException("Cannot read the application parameters of the project: " + uri, e); //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * The parameters that go into the resource's build: the global ones when anything runs in the
	 * resource, the others when the program at the root of their path runs in one of its tasks.
	 */
	public List<ApplicationParameter> getParameters(PLCResource resource)
	{
		List<ApplicationParameter> result = new ArrayList<ApplicationParameter>();
		List<String> deployed = new ArrayList<String>();
		for (Link link : DeploymentUtilities.getDeployedLeafLinks(resource, Link.Domain.IEC1131)) {
			deployed.add(APModelUtil.getRootedPOULink(link).removeTypes(false).toString().toLowerCase());
		}
		for (ApplicationParameter p : getParameters()) {
			if (p.isGlobal() ? !deployed.isEmpty()
					: deployed.contains(APModelUtil.getRootedPOULink(p.getLink()).removeTypes(false).toString().toLowerCase())) {
				result.add(p);
			}
		}
		return result;
	}
}
