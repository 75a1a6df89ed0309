/*
 * BuildEngDomain dispatches build, write and read requests for a Project to every contribution of
 * the controlBuildEngDomain extension point. Each contribution's controlBuildEngDomainClass is
 * instantiated as an IBuildEngModel and receives the same call. The class keeps no state: every
 * call queries the extension registry again and creates new instances. A CoreException from one
 * contribution is logged, and the remaining contributions are still tried.
 */
package com.dravera.pas.platform.control.integration.buildengdomain;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.ximpleware.NavException;
import com.ximpleware.VTDNav;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

public class BuildEngDomain implements IBuildEngModel {

	public BuildEngDomain() {
	}

	/**
	 * Implements build eng model interface.
	 * 
	 * @param navigator
	 *            Navigator.
	 * @param xmlFileLocation
	 *            the xml File location
	 * @param object
	 *            Base Object.
	 */
	public void buildEngModel(VTDNav navigator, String xmlFileLocation,PBaseObject object) {
		try {
			// Dispatch happens only when the object is a Project and the navigator's current
			// element is named Application. Any other pairing returns without doing anything.
			if(object instanceof Project && navigator.matchElement("Application")){
				passToControlImplementors(navigator,xmlFileLocation, object);
			}
		}

		catch (NavException e) {
			// Only NavException from matchElement is caught here; CoreException is handled per
			// contribution inside the dispatch loop.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}

	/**
	 * Passes VTDNav and the corresonding PBaseobject for the extension point
	 * IBuildEngModel
	 * 
	 * @param navigator
	 * @param object
	 */
	private void passToControlImplementors(VTDNav navigator, String xmlFileLocation,PBaseObject object) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// This looks up contributions by extension point id, so adding a plug-in contribution is
		// enough to join the dispatch. An empty array means no call is made.
		IConfigurationElement[] extensions = reg
				.getConfigurationElementsFor("com.dravera.pas.platform.control.integration.controlBuildEngDomain");
		for (int i = 0; i < extensions.length; i++) {

			IConfigurationElement configElement = extensions[i];
			try {
				// createExecutableExtension builds a new instance on every call, so a contribution
				// keeps no state between invocations.
				IBuildEngModel domain = (IBuildEngModel) configElement
						.createExecutableExtension("controlBuildEngDomainClass");
				// push saves the cursor so each contribution starts on the Application element.
				// pop restores it so the next contribution is not affected by how the previous one
				// moved the navigator.
				navigator.push();
				domain.buildEngModel(navigator,xmlFileLocation,object);
				navigator.pop();
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();

			}
		}
	}

	/**
	 * Passes EObject and the corresonding PBaseobject for the extension point
	 * IBuildEngModel
	 * 
	 * @param navigator
	 * @param object
	 */
	private void passToControlWrite(EObject navigator, PBaseObject object) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg
				.getConfigurationElementsFor("com.dravera.pas.platform.control.integration.controlBuildEngDomain");
		for (int i = 0; i < extensions.length; i++) {

			IConfigurationElement configElement = extensions[i];
			try {
				IBuildEngModel domain = (IBuildEngModel) configElement
						.createExecutableExtension("controlBuildEngDomainClass");
				// Unlike the read path, the EObject is forwarded without a type check; only the
				// Project test in writeEngModel guards this call.
				domain.writeEngModel(navigator, object);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();

			}
		}
	}

	/**
	 * Passes EObject and the corresonding PBaseobject for the extension point
	 * IBuildEngModel
	 * 
	 * @param navigator
	 * @param object
	 */
	private void passToControlRead(EObject navigator, PBaseObject object) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg
				.getConfigurationElementsFor("com.dravera.pas.platform.control.integration.controlBuildEngDomain");
		for (int i = 0; i < extensions.length; i++) {

			IConfigurationElement configElement = extensions[i];
			try {
				IBuildEngModel domain = (IBuildEngModel) configElement
						.createExecutableExtension("controlBuildEngDomainClass");
				domain.readEngModel(navigator, object);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();

			}
		}
	}

	/**
	 * Implements the build eng model interface.
	 * 
	 * @param navigator
	 *            Navigator.
	 * @param object
	 *            Base Object.
	 */
	public void writeEngModel(EObject navigator, PBaseObject object) {

		try {	
			if (object instanceof Project) {
				// Non-Project objects are ignored. A runtime exception thrown by a contribution
				// leaves the loop and is logged below, so later contributions are not called.
				passToControlWrite(navigator, object);
		}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	

	}

	/**
	 * Implements build eng model interface.
	 * 
	 * @param navigator
	 *            Navigator.
	 * @param object
	 *            Base Object.
	 */
	public void readEngModel(EObject navigator, PBaseObject object) {
		try {
			// Only ApplicationType roots are read; any other EObject is skipped silently. The
			// Assert repeats this test, so it holds whenever it runs.
			if (DdtPackage.eINSTANCE.getApplicationType().isInstance(navigator)) {
				Assert.isTrue(DdtPackage.eINSTANCE.getApplicationType().isInstance(navigator));
				ApplicationType applicationType = (ApplicationType) navigator;					
					// Both checks must pass: the navigator must be an ApplicationType and the
					// object a Project before the read dispatch runs.
					if (object instanceof Project) {
				passToControlRead(applicationType, object);
				}
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		
	}

}
