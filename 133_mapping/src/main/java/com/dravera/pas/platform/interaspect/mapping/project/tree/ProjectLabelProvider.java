/*
 * Labels project tree wrappers. The icon shows whether the wrapped project is active, and the
 * styled text is the project name with no extra styling. Elements other than ProjectNodeWrapper go
 * to the superclass for their image and get null text.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;

public class ProjectLabelProvider extends AbstractICMLabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	@Override
	public Image getImage(final Object element) {
		if(element instanceof ProjectNodeWrapper){ 
			final ProjectNodeWrapper projectNodeWrapper = (ProjectNodeWrapper) element;
			final Project project = projectNodeWrapper.getProject();
			// Active projects use Project.gif and all others use InactiveProject.gif. The Assert
			// fails fast with AssertionFailedException when the bundled image cannot be loaded.
			if(ProjectManagmentProviderGetter.getSingletonProvider().isActive(project)){
				Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif"));
				return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif");
			} else {
				Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif"));
				return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif");
			}
		}
		return super.getImage(element);
	}
	
	@Override
	public StyledString getStyledText(final Object element) {
		if (element instanceof ProjectNodeWrapper) {
			final ProjectNodeWrapper nodeWrapper = (ProjectNodeWrapper) element;
			return new StyledString(nodeWrapper.getProject().getName());
		}
		return null;
	}

}
