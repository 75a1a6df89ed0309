/*
 * Label provider for hardware configuration model objects that returns the adapter-factory image,
 * overlaid with an error marker when a diagnostic error marker matches the object. It maps the
 * object's semantic model file to a related resource URI and loads that resource through
 * DeviceResourceUtils if needed. It then reads the diagnostic markers on that resource's file.
 * Error markers are matched by DEVICE_NAME for a HardwareDevice, or by SLID for a ModuleContainer
 * or Module. An object whose project is inactive, whose resource is missing or not loaded, or that
 * matches no error marker keeps its plain image.
 */
package com.dravera.pas.hwconfig.diagram.custom.providers;

import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ConcurrentModificationException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.swt.graphics.Image;

/**
 * An {@link AdapterFactoryLabelProvider} that shows overlay markers if there
 * are problems in the model.
 * 
 *
 */
public class HwconfigModelAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	public HwconfigModelAdapterFactoryLabelProvider() {
		super(HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory());
	}

	/**
	 * Returns the unadorned adapter-factory image, which getImage uses as the base for any
	 * overlay.
	 */
	public Image getOriginalImage(Object object) {
		return super.getImage(object);
	}

	@Override
	public Image getImage(Object object) {

		Image image = getOriginalImage(object);

		// The argument must be an EObject; any other object fails this cast.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) object);

		if (!pasProject.isActive()) {
			return image;
		}

		// Both checks guard the file lookups below: an object not attached to a resource, or whose
		// resource file does not exist in the workspace, gets the plain image.
		if (((EObject) object).eResource() != null&&WorkspaceSynchronizer.getFile(((EObject) object).eResource())
				.exists()) {
			// path of the semantic model file
			IPath path = WorkspaceSynchronizer.getFile(((EObject) object).eResource()).getFullPath();

			// Markers are read from the resource at this derived URI, not from the semantic model
			// file itself.
			URI hardwareNotationalFileURI = HwconfigGMFEditorUtils.getRelatedResourceFileURI(path, false);
			try {

				Resource resource = DeviceResourceUtils.getResourceLoadingIfNeccessary(hardwareNotationalFileURI,
						pasProject);
				// When the related resource is not loaded, its markers are not consulted and no
				// overlay is drawn.
				if (!resource.isLoaded()) {
					return image;
				}

				IFile file = WorkspaceSynchronizer.getFile(resource);
				IMarker[] markers;
				try {
					// Collects only markers of exactly this type, without subtypes, that sit
					// directly on the file and not on child resources.
					markers = file.findMarkers("com.dravera.pas.hwconfig.diagram.diagnostic", false, IResource.DEPTH_ZERO);
					if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(object)) {
						HardwareDevice evalEMDP = (HardwareDevice) object;

						for (IMarker m2 : markers) {
							Object severity = m2.getAttribute(IMarker.SEVERITY);
							Object device = m2.getAttribute("DEVICE_NAME");
							// Severity is compared as text, so an attribute holding Integer 2
							// (IMarker.SEVERITY_ERROR) gives "2" and matches, while warnings and
							// infos never cause an overlay. Names match case-insensitively, and
							// the first matching marker wins.
							if (severity != null && severity.toString().equals(Integer.toString(IMarker.SEVERITY_ERROR))
									&& device != null && device.toString().equalsIgnoreCase(evalEMDP.getName())) {
								return Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
							}
						}
					} else if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(object)) {
						ModuleContainer evalModule = (ModuleContainer) object;
						// The container's first module is checked before the others and gets the
						// overlay without the extra flag; a container without modules keeps the
						// plain image.
						if (evalModule.getModules().isEmpty()) {
							return image;
						}
						Module logicModule = evalModule.getModules().get(0);
						for (IMarker m2 : markers) {
							Object severity = m2.getAttribute(IMarker.SEVERITY);
							Object device = m2.getAttribute("SLID");
							if (severity != null && severity.toString().equals(Integer.toString(IMarker.SEVERITY_ERROR))
									&& device != null && device.toString().equalsIgnoreCase(logicModule.getSlid())) {
								return Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
							}
						}

						// Every module in the container is then checked, so an error on any of its
						// modules marks the whole container.
						EList<Module> modules = evalModule.getModules();
						for (Module lModule : modules) {
							for (IMarker m2 : markers) {
								Object severity = m2.getAttribute(IMarker.SEVERITY);
								Object device = m2.getAttribute("SLID");
								if (severity != null
										&& severity.toString().equals(Integer.toString(IMarker.SEVERITY_ERROR))
										&& device != null && device.toString().equalsIgnoreCase(lModule.getSlid())) {
									return Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
								}
							}
						}

					} else if (HwconfigPackage.eINSTANCE.getModule().isInstance(object)) {
						final Module logicModule = (Module) object;
						for (IMarker m2 : markers) {
							Object severity = m2.getAttribute(IMarker.SEVERITY);
							Object device = m2.getAttribute("SLID");
							if (severity != null && severity.toString().equals(Integer.toString(IMarker.SEVERITY_ERROR))
									&& device != null && device.toString().equalsIgnoreCase(logicModule.getSlid())) {
								return Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
							}
						}

					}
				} catch (CoreException e) {
					// A failure while reading markers or their attributes falls back to the plain
					// image.
					ExceptionLogger.handledException("Avoided core exception - returning known image!", e);
				}

			} catch (ConcurrentModificationException e) {
				// Arises if a model list changes while it is being iterated; this also falls back
				// to the plain image.
				ExceptionLogger.handledException(
						"returning known image!", e);
			}
		}
		return image;
	}
}
