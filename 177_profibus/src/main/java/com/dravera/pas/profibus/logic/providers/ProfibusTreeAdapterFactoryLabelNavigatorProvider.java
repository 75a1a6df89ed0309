/*
 * Adds a marker-based error overlay to the tree label images of Profibus configurations, on top of
 * whatever image the parent provider already yields. For a configuration in an active project, it
 * looks up device problem markers on the configuration's workspace file and everything below it.
 * If any marker has error severity, it overlays that severity; otherwise, or when markers can't be
 * read, the inherited image comes back unchanged.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.swt.graphics.Image;

public class ProfibusTreeAdapterFactoryLabelNavigatorProvider extends
    ProfibusTreeAdapterFactoryLabelProvider {
	
	@Override
	public Image getImage(Object object) {
		Image image = super.getImage(object);
		if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(object)) {

			ProfibusConfiguration profibus = 
				(ProfibusConfiguration) object;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(profibus);
			if (!pasProject.isActive())
				return image;
			IFile profibusFile = WorkspaceSynchronizer.getFile(profibus
					.eResource());
			try {
				// The false argument leaves out marker subtypes, so only this exact marker type is
				// found.
				IMarker[] markers = profibusFile.findMarkers(
						"com.dravera.pas.device.logic.deviceProblemMarker", false,
						IResource.DEPTH_INFINITE);
				for (IMarker marker : markers) {
					// Severity is compared as text against the error constant.
					if (marker.getAttribute(IMarker.SEVERITY).toString()
							.equals(Integer.toString(IMarker.SEVERITY_ERROR))) {
						return Activator.getOverlayedImage(image,
								IMarker.SEVERITY_ERROR);
					}
				}
			} catch (CoreException e) {
				// markers unavailable: show the plain image
			}
		}
		return image;
	}

}
