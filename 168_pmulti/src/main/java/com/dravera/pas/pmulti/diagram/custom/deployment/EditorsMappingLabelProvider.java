/*
 * Supplies the text and background colour for rows of a shared mapping table whose elements are
 * ICMInterface wrappers. getColumnText unwraps the contained domain object and fills five columns
 * (device, container, data type, direction, name). Block interface instances and IEC 1131
 * variables fill these columns differently, and other elements show "-". getBackground colours
 * only user-mapped 1131 variables, using MAPPED_AND_DISABLED for inputs and MAPPED_AND_ENABLED for
 * the rest. Images and foreground colours are returned as null.
 */
package com.dravera.pas.pmulti.diagram.custom.deployment;

import com.dravera.pas.iec1131.logic.icm.table.IEC1131ICMTableUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.validation.util.Validate1131Utility;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class EditorsMappingLabelProvider extends AbstractICMLabelProvider 
										 implements ITableLabelProvider,
										            ITableColorProvider {

	/* (non-javadoc).
	* @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object,
	*      int)
	*/
	@Override
	public Color getForeground(Object element, int columnIndex) {
		// Null keeps the table's default foreground for every cell.
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		Color background = null;
		// Only ICMInterface elements can get a colour; everything else keeps the default
		// background.
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
			String displayName = ((ICMInterface) element).getDisplayName();
			StringBuilder name = new StringBuilder();
			name.append(displayName);
			name.append(' ');
			name.append(':');
			name.append(' ');
			IMInterface imvar = ((ICMInterface) element).getContainedDomainObject();
			// Of the wrapped objects, only IEC 1131 abstract variables are coloured.
			if (Validate1131Utility.is1131IMAbstractVariable(imvar)) {
				IMAbstractVariable pouMarker = (IMAbstractVariable) imvar;
				AIfaceDataType datatype = pouMarker.getDatatype();					
				// A "SAFE" prefix is added only for data types that are not user-defined and
				// report isSafe.
				if (!(datatype instanceof IfaceDataTypeUserDefined)){
					if (datatype.isSafe()) {
						name.append("SAFE");
					}
				}
				name.append(DatatypeUtilities.getStringForDatatype(datatype));
				boolean isUserMapped = LogicUtils.isIMInterfaceUserMapped(imvar);
				// Both branches colour only user-mapped variables, so an unmapped input or output
				// returns null.
				if (pouMarker.isInput()) {
					if (isUserMapped) {
						background = MAPPED_AND_DISABLED;
					}
				}
				else {
					if (isUserMapped) {
						background = MAPPED_AND_ENABLED;
					}
				}
			}
		}
		return background;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		IMInterface variable = (IMInterface) element;
		// Only ICMInterface elements produce column text; any other interface falls through to
		// "-".
		if (variable instanceof ICMInterface) {
			IMInterface imvar = ((ICMInterface) variable).getContainedDomainObject();
			if (imvar instanceof BlockInterfaceInstance) {
				BlockInterfaceInstance blockIface = (BlockInterfaceInstance) imvar;
				switch (columnIndex) {
				case 0:
					//device name 
					BlockInstance block = null;
					// An interface nested inside another interface instance belongs to the block
					// two containers up; otherwise its direct container is the block.
					if(blockIface.eContainer() instanceof BlockInterfaceInstance){
						block = (BlockInstance) blockIface.eContainer().eContainer();
					}else {
						block = (BlockInstance) blockIface.eContainer();
					}
					// Shows the display name of the deployment target's parent when that parent is
					// an IMExecution; an undeployed block, or a parent of another kind, shows "-".
					IDeploymentTarget resource = DeploymentController.getTargetDeployedOn(block);
					if(resource != null) {
						PBaseObject device = resource.getParent();
						if(device instanceof IMExecution) {
							return((IMExecution) device).getDisplayName();
						}
					}
					return "-";
				case 1:
					//container
					if(blockIface != null && blockIface.getParent() != null) {
						if(blockIface.eContainer() instanceof BlockInterfaceInstance){
							return ((BlockInstance) blockIface.eContainer().eContainer()).getDisplayName();
						}else {
							return ((BlockInstance)blockIface.eContainer()).getDisplayName();
						}
					}
					return "";
				case 2:
					// data type
					StringBuilder name = new StringBuilder();
					// For example, a non-user-defined datatype with safety type SAFE gives "SAFE"
					// followed directly by the datatype string, with no separator.
					if(!(blockIface.getDatatype() instanceof IfaceDataTypeUserDefined)){
						if (blockIface.getSafetytype() == Safetytype.SAFE) {
							name.append("SAFE");
						}
					}
					name.append(DatatypeUtilities.getStringForDatatype(blockIface.getDatatype()));
					return name.toString();
				case 3:
					//direction
					return IEC1131ICMTableUtils.getDirection(blockIface);
				case 4:
					//interface name
					return blockIface.getDisplayName();
				// Any column index beyond 4 shows "-".
				default:
					return "-";
				}
			} else if (Validate1131Utility.is1131IMVariable(imvar)) {
				IMVariable pouMarkerInstance = (IMVariable) imvar;
				switch (columnIndex) {
				case 0:
					//device name 
					return IEC1131ICMTableUtils.getDeviceName(pouMarkerInstance);
				case 1:
					//container
					if ((pouMarkerInstance.isInput() || pouMarkerInstance.isOutput())
							&& pouMarkerInstance.eContainer() != null
							&& pouMarkerInstance.eContainer() instanceof GlobalVariables) {
						return "Global";
					} else {
						return IEC1131ICMTableUtils.getPouInstanceName(pouMarkerInstance);
					}
				case 2:
					// data type
					StringBuilder name = new StringBuilder();
					// Same SAFE rule as for block interfaces, but it reads the variable's own
					// safety type.
					if(!(pouMarkerInstance.getDatatype() instanceof IfaceDataTypeUserDefined)){
						if (pouMarkerInstance.getSafetytype() == Safetytype.SAFE) {
							name.append("SAFE");
						}
					}
					name.append(DatatypeUtilities.getStringForDatatype(pouMarkerInstance.getDatatype()));
					return name.toString();
				case 3:
					//direction
					return IEC1131ICMTableUtils.getDirection(pouMarkerInstance);
				case 4:
					//interface name
					return IEC1131ICMTableUtils.getVariableName(pouMarkerInstance);
				default:
					return "-";
				}
			}
		}
		return "-";
	}
}
