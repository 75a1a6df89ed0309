package com.dravera.pas.pmulti.pmultiModel.aspects;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.AspectBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Aspect controller delegating to all controllers registered at the
 * aspect controllers extension point.
 */
@SuppressWarnings("restriction")
public class DelegatingAspectController implements IAspectController {
	/**
	 * Controller doing nothing, used if a registered controller could not be created.
	 */
	private static final IAspectController NULL_CONTROLLER = new IAspectController() {
	
		@Override
		public void openDomainEditor(PObject pObject) {
			// nothing to do
		}
	
		@Override
		public void openDebugEditor(TBlockInstance instance) {
			// nothing to do
		}
	
		@Override
		public void dispose(Project project) {
			// nothing to do
		}
	
		// Never reporting protection keeps a failed controller from changing the any-true result
		// of the delegate.
		@Override
		public boolean isDomainObjectWriteProtected(PObject pObject) {
			return false;
		}
	
		@Override
		public Set<PObject> getPossibleDomainObjects(PObject pObject) {
			return Collections.emptySet();
		}
	};

	/**
	 * Lazily creates the controller contributed by the given configuration element.
	 */
	private static class ProxyAspectController implements IAspectController {
		private IConfigurationElement extensionConfiguration;
		private IAspectController proxied;

		public ProxyAspectController(IConfigurationElement configuration) {
			extensionConfiguration = configuration;
		}

		protected IAspectController createProxied() {
			try {
				// Creation waits until the first delegated call rather than happening when
				// extensions are loaded.
				return (IAspectController) extensionConfiguration.createExecutableExtension(IConstants.CLASS_ELEMENT);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// Stored as the proxied controller, so later calls reuse it instead of retrying
				// creation.
				return NULL_CONTROLLER;
			}
		}

		protected IAspectController getProxied() {
			if (proxied == null) {
				proxied = createProxied();
			}
			return proxied;
		}

		@Override
		public void openDomainEditor(PObject pObject) {
			getProxied().openDomainEditor(pObject);
		}

		@Override
		public void openDebugEditor(TBlockInstance instance) {
			getProxied().openDebugEditor(instance);
		}

		@Override
		public boolean isDomainObjectWriteProtected(PObject pObject) {
			return getProxied().isDomainObjectWriteProtected(pObject);
		}

		@Override
		public Set<PObject> getPossibleDomainObjects(PObject pObject) {
			return getProxied().getPossibleDomainObjects(pObject);
		}

		@Override
		public void dispose(Project project) {
			getProxied().dispose(project);
		}

		@Override
		public IStatus validateAspectBlockType(AspectBlockType abType) {
			return getProxied().validateAspectBlockType(abType);
		}
	}
	
	/**
	 * Created eagerly. The private constructor keeps this the only instance.
	 */
	private static final DelegatingAspectController instance = new DelegatingAspectController();

	/**
	 * Returns the singelton instance of this controller.
	 * @return the default instance
	 */
	public static DelegatingAspectController getDefault() {
		return instance;
	}

	/**
	 * Collects and combines the givin status in a multi status.
	 * 
	 * @param validationStatuses {@link IStatus} to be collected and combined
	 * @return the combined status
	 */
	private IStatus collectStatuses(List<IStatus> validationStatuses) {
		// A single status is returned unchanged. An empty list yields OK_STATUS.
		if (validationStatuses.size() == 1) {
			return validationStatuses.get(0);
		}

		if (validationStatuses.size() > 1) {
			// Starts at OK. Each added child raises the severity to the highest one seen.
			MultiStatus multiStatus = new MultiStatus(IConstants.PLUGIN_ID, IStatus.OK, "Delegated collective status.",
					null);

			for (IStatus validationStatus : validationStatuses) {
				if (validationStatus.isMultiStatus()) {
					// Nested multi-statuses are flattened one level: their children are added and
					// their own message is dropped.
					multiStatus.addAll(validationStatus);
				} else {
					multiStatus.add(validationStatus);
				}
			}

			return multiStatus;
		}

		return Status.OK_STATUS;
	}
	
	private List<IAspectController> controllers;

	private DelegatingAspectController() {
		// singleton instance
	}
	
	/**
	 * Returns the controllers.
	 * @return the IAspectControllers
	 */
	protected List<IAspectController> getControllers() {
		// Loaded once. Extensions added to the registry later are not picked up.
		if (controllers == null) {
			controllers = loadControllers();
		}
	
		return controllers;
	}
	
	/**
	 * Loads all controllers.
	 * @return a list of controllers
	 */
	protected List<IAspectController> loadControllers() {
		List<IAspectController> controllers = new ArrayList<>();
		@SuppressWarnings("restriction")
		IExtensionPoint aspectControllers = Platform.getExtensionRegistry().getExtensionPoint(
				IConstants.ASPECT_CONTROLLERS_ID);
	
		for (IExtension extension : aspectControllers.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				// Configuration elements with other names are ignored.
				if (IConstants.CONTROLLER_ELEMENT.equals(element.getName())) {
					ProxyAspectController proxy = new ProxyAspectController(element);
	
					controllers.add(proxy);
				}
			}
		}
	
		return controllers;
	}

	@Override
	public void openDomainEditor(PObject pObject) {
		// Every controller is called, in extension registry order. A proxy whose creation failed
		// does nothing.
		for (IAspectController controller : getControllers()) {
			controller.openDomainEditor(pObject);
		}
	}

	@Override
	public void openDebugEditor(TBlockInstance instance) {
		for (IAspectController controller : getControllers()) {
			controller.openDebugEditor(instance);
		}
	}

	@Override
	public boolean isDomainObjectWriteProtected(PObject pObject) {
		// Stops at the first controller reporting protection. Later ones are neither asked nor
		// created.
		for (IAspectController controller : getControllers()) {
			if (controller.isDomainObjectWriteProtected(pObject)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Set<PObject> getPossibleDomainObjects(PObject pObject) {
		// Union of all controllers' results in a new set. Each returned set must be non-null for
		// addAll.
		Set<PObject> domainObjects = new HashSet<>();
		for (IAspectController controller : getControllers()) {
			domainObjects.addAll(controller.getPossibleDomainObjects(pObject));
		}
		return domainObjects;
	}

	@Override
	public void dispose(Project project) {
		for (IAspectController controller : getControllers()) {
			controller.dispose(project);
		}
	}

	/** The statuses of all controllers for the type, combined (collectStatuses). */
	@Override
	public IStatus validateAspectBlockType(AspectBlockType abType) {
		List<IStatus> validationStatuses = new ArrayList<>();
		for (IAspectController controller : getControllers()) {
			validationStatuses.add(controller.validateAspectBlockType(abType));
		}
		return collectStatuses(validationStatuses);
	}

	/**
	 * The aspect block type of the domain object (a POU of another aspect), made when there is none.
	 */
	public AspectBlockType getAspectBlockType(PObject domainObject) {
		return getAspectBlockType(domainObject, true);
	}

	/**
	 * The aspect block type in the multi program of the domain object's project whose domain object
	 * it is; when there is none, with create a new empty type named after the domain object, else null.
	 */
	public AspectBlockType getAspectBlockType(PObject domainObject, boolean create) {
		PasMultiProgram multiProgram = MultiModelUtils.getMultiRoot(domainObject.getProject());
		if (multiProgram != null && multiProgram.getAspectBlockTypesContainer() != null) {
			for (PBaseObject child : multiProgram.getAspectBlockTypesContainer().getChildren()) {
				if (child instanceof AspectBlockType && ((AspectBlockType) child).getDomainObject() == domainObject) {
					return (AspectBlockType) child;
				}
			}
		}
		if (!create) {
			return null;
		}
		AspectBlockType abType = AspectBlockUtils.createEmptyABType(domainObject.getName());
		abType.setDomainObject(domainObject);
		return abType;
	}
}
