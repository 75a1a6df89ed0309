/*
 * Supplies icons and styled labels for the root of the mapping tree. Fixed wrapper nodes for
 * projects, global variables, applications, POUs and multi get fixed icons and texts. Array index
 * proxies and ICM interfaces get "name : type" labels. Mapped interfaces get the background
 * colours inherited from the ICM label provider, one for inputs and one for outputs. Anything
 * unmatched falls back to the inherited icon and to null text.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;
import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.iec1131.mapping.ui.POUsWrapper;
import com.dravera.pas.iec1131.mapping.ui.resources.PluginTexts;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ICMMappingUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * Inherits the ICM icons, data type names and the mapped colours used in the anonymous stylers
 * below.
 */
public class RootLabelProvider extends AbstractICMLabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {
	
	@Override
	public Image getImage(Object element) {		
		if (element instanceof ProjectNodeWrapper) { 
			ProjectNodeWrapper projectNodeWrapper = (ProjectNodeWrapper)element;
			Project project = projectNodeWrapper.getProject();
			// Whether the project is active decides between the normal and the inactive project
			// icon from the platform UI bundle.
			if (ProjectManagmentProviderGetter.getSingletonProvider().isActive(project)) {
				
				// Asserts that the bundled icon exists before returning it, so a missing icon
				// fails here rather than showing nothing.
				Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif"));
				return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif");
			} 
			Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif"));
			return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif");
		} else if (element instanceof GlobalVarNodeWrapper) {
			// This image comes from the logic plug-in's registry, while the ones below come from
			// the mapping UI plug-in's registry.
			return Activator.getDefault().getImageRegistry().get("images.folder.gif");
		} else if (element instanceof AppsWrapper) {
			return com.dravera.pas.iec1131.mapping.ui.Activator.getDefault().getImageRegistry().get("images.shared.application.gif");
		} else if (element instanceof POUsWrapper) {
			// POU nodes reuse the application icon.
			return com.dravera.pas.iec1131.mapping.ui.Activator.getDefault().getImageRegistry().get("images.shared.application.gif");
		} else if (element instanceof MultiWrapper) {
			return com.dravera.pas.iec1131.mapping.ui.Activator.getDefault().getImageRegistry().get("images.shared.multi.gif");
		}
		
		// Other elements get whatever icon the inherited ICM provider gives.
		return super.getImage(element);
		
	}
	
	public StyledString getStyledText(Object element) {
		if (element instanceof ProjectNodeWrapper) { 
			ProjectNodeWrapper nodeWrapper = (ProjectNodeWrapper)element;
			
			// Project nodes show the project name, so the project must be non-null.
			return new StyledString(nodeWrapper.getProject().getName());
		} else if (element instanceof GlobalVarNodeWrapper) {
			return new StyledString(ResourceMessages.GLOBAL_VARIABLES);
		} else if (element instanceof AppsWrapper) {
			return new StyledString(PluginTexts.MappingEditorTree_FIXED_NODE_Application);
		} else if (element instanceof POUsWrapper) {
			return new StyledString(PluginTexts.MappingEditorTree_FIXED_NODE_POUs);
		} else if (element instanceof MultiWrapper) {
			return new StyledString(PluginTexts.MappingEditorTree_FIXED_NODE_MULTI);
		} else if(InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)) {
			ArrayIndexVarProxy var = (ArrayIndexVarProxy)element;				
			StringBuilder name = new StringBuilder();
			name.append(var.getInterfaceName());
			name.append(" ");
			name.append(":");
			name.append(" ");
			AIfaceDataType datatype = var.getDatatype();
			if(datatype != null) {
				// SAFE goes straight before the type text with no separator, and never for
				// user-defined types. A program type adds no type text, leaving the label ending
				// in ": ".
				if(!(datatype instanceof IfaceDataTypeUserDefined) && datatype.isSafe()) {
					name.append("SAFE");
				}
				if(!(datatype instanceof ProgramImpl)) {					
					name.append(DatatypeUtilities.getStringForDatatype(datatype));
				}
				// Checked only when a datatype exists. A user-mapped input gets the disabled
				// colour and a user-mapped output gets the enabled one; unmapped proxies keep the
				// plain label.
				final boolean isUserMapped = LogicUtils.isIMInterfaceUserMapped(var);
				if(var.isInput()) {
					if(isUserMapped) {
						return new StyledString(name.toString(), new StyledString.Styler() {
							
							@Override
							public void applyStyles(TextStyle textStyle) {
								// Reads the inherited colour field through the outer instance,
								// since the styler is an anonymous inner class.
								textStyle.background = RootLabelProvider.this.MAPPED_AND_DISABLED;
							}
						});
					}
				} else { // OUTPUT
					if(isUserMapped) {
						return new StyledString(name.toString(), new StyledString.Styler() {
							
							@Override
							public void applyStyles(TextStyle textStyle) {
								textStyle.background = RootLabelProvider.this.MAPPED_AND_ENABLED;
							}
						});
					}				
				}
			}
			return new StyledString(name.toString());
		} else if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
			String displayName = ((ICMInterface)element).getDisplayName();
			StringBuilder name = new StringBuilder();
			name.append(displayName);
			name.append(" ");
			name.append(":");
			name.append(" ");
			// Here the type text comes from the inherited data type display name rather than from
			// DatatypeUtilities.
			name.append(getDataTypeDisplayName((ICMInterface)element));
				
			// Mapping here is decided by ICMMappingUtils on the ICM interface itself, not by the
			// user-mapped check used for proxies. The input and output colours follow the same
			// rule.
			final boolean isUserMapped = ICMMappingUtils.isIMInterfaceMapped((ICMInterface)element);			
			if(((ICMInterface)element).isInput()) {
				if(isUserMapped) {
					return new StyledString(name.toString(), new StyledString.Styler() {
						
						@Override
						public void applyStyles(TextStyle textStyle) {
							textStyle.background = RootLabelProvider.this.MAPPED_AND_DISABLED;
						}
					});
				} 
			} else { // OUTPUT
				if(isUserMapped) {
					return new StyledString(name.toString(), new StyledString.Styler() {
						
						@Override
						public void applyStyles(TextStyle textStyle) {
							textStyle.background = RootLabelProvider.this.MAPPED_AND_ENABLED;
						}
					});
				} 
			}
			return new StyledString(name.toString());
		} else {
			// Any other element gets no styled text.
			return null;
		}
	}
	
}
