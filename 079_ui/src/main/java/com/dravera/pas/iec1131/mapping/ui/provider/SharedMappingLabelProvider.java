/*
 * Fills the shared mapping table for IEC 1131 and multi block interfaces. Each row is an ICM
 * interface, and its contained domain object decides the text. Block interface instances and POU
 * marker instances each fill four columns: owner, data type, direction and variable name. The
 * background marks user-mapped POU markers and block interface instances, inputs in one colour and
 * outputs in another. Foreground and images are left to the defaults.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.logic.icm.table.IEC1131ICMTableUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.mapping.ui.resources.PluginTexts;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class SharedMappingLabelProvider extends AbstractICMLabelProvider implements ITableLabelProvider,ITableColorProvider {

	@Override
	public Color getBackground(Object element, int columnIndex) {
		Color background = null;
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
			ICMInterface icmInterface = (ICMInterface)element;
			IMInterface imvar = icmInterface.getContainedDomainObject();
		
			// For POU markers the direction comes from the marker itself; for block interfaces
			// below it comes from the ICM interface.
			if (ProgPackage.eINSTANCE.getPOUMarker().isInstance(imvar)) {
				POUMarker pouMarker = (POUMarker)imvar;
				final boolean isUserMapped = LogicUtils.isIMInterfaceUserMapped(imvar);
				if(pouMarker.isInput()) {
					if(isUserMapped) {
						background = MAPPED_AND_DISABLED;							
					}
				} else { // OUTPUT
					if(isUserMapped) {						
						background = MAPPED_AND_ENABLED;							
					}				
				}
			} else if (PmultiPackage.eINSTANCE.getBlockInterfaceInstance().isInstance(imvar)) {
				final boolean isUserMapped = LogicUtils.isIMInterfaceUserMapped(imvar);
				if(icmInterface.isInput()) {
					if(isUserMapped) {
						background =  MAPPED_AND_DISABLED;							
					}  
				} else { // OUTPUT
					if(isUserMapped) {
						background = MAPPED_AND_ENABLED;							
					}				
				}
			}
		}
		// Null leaves the table's default background, as for unmapped rows and other element
		// kinds.
		return background;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Elements must be IM interfaces. Only ICM interfaces produce text; everything else gives
		// an empty string.
		IMInterface variable = (IMInterface)element;
		if(variable instanceof ICMInterface) {
			IMInterface imvar = (IMInterface)((ICMInterface)variable).getContainedDomainObject();
						
			if(imvar instanceof BlockInterfaceInstance) {
				BlockInterfaceInstance blockIface = (BlockInterfaceInstance)imvar;
				switch (columnIndex) {
				case 0: {
					if(blockIface != null) {
						BlockInstance bi = null;
						EObject eo = blockIface.eContainer();
						if (eo != null) {
							// Climbs the containment chain to the nearest enclosing block instance
							// and shows its name; with none, the cell is empty.
							while (eo!=null && (!(eo instanceof BlockInstance))) {
								eo = eo.eContainer();
							}
							if (eo!=null) {
								bi = (BlockInstance)eo;
								return bi.getName();
							} else {
								return "";
							}
						}
						else {
							return "";
						}
					}					
					}
				
                case 1:
                	return getDataTypeDisplayName((ICMInterface) variable);
                case 2: return IEC1131ICMTableUtils.getDirection(blockIface);
				case 3: {
					String displayName = "";
					if(blockIface != null) {
						displayName = blockIface.getDisplayName();

						// Keeps the part after the last dot and, when nested in another block
						// interface, prefixes that parent's name: "B.Sub.x" inside an interface
						// named "Sub" gives "Sub.x". The display name must be non-null.
						displayName = displayName.substring(displayName.lastIndexOf('.') + 1, displayName.length());
						EObject containerObject = blockIface.eContainer();
						if (containerObject != null && containerObject instanceof BlockInterfaceInstance) {
							displayName = ((BlockInterfaceInstance)blockIface.eContainer()).getName() + "." + displayName;
						}
					}
					return displayName;
					}
				default: return "";
				}
			} else if (ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance(imvar)) {
				POUMarkerInstance pouMarkerInstance = (POUMarkerInstance) imvar;
				switch (columnIndex) {
				case 0:
					// The owner column is taken from the root of the struct this leaf belongs to.
					POUMarkerInstance pouMarkerInstanceRootNode = (POUMarkerInstance) StructUtils.getStructGivenLeaf(pouMarkerInstance);
					// A located root held directly by global variables shows the global label
					// instead of a POU instance name.
					if (pouMarkerInstanceRootNode.isLocated() && pouMarkerInstanceRootNode.eContainer() != null && pouMarkerInstanceRootNode.eContainer() instanceof GlobalVariables) {
						return PluginTexts.LabelProvider_GLOBAL;
					} else {
						return IEC1131ICMTableUtils.getPouInstanceName(pouMarkerInstanceRootNode);
					}
				case 1: return getDataTypeDisplayName((ICMInterface) variable);
				case 2: return IEC1131ICMTableUtils.getDirection(pouMarkerInstance);
				case 3: return IEC1131ICMTableUtils.getVariableName(pouMarkerInstance);
				// Unknown columns fall through to the empty string below.
				default: break;
				}
			}			
		}
		return "";
	}
	

	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// No column shows an image.
		return null;
	}

}
