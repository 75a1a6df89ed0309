/*
 * Supplies cell text and background colours for the variable side of the shared mapping table.
 * Each row element is an interface-mapping object wrapping a model object. Text is produced only
 * when the wrapped object is a POU marker instance: five columns come from the table utilities,
 * and anything else shows `-`. A background colour is set only for user-mapped POU markers; input
 * markers get `MAPPED_AND_DISABLED` and all others `MAPPED_AND_ENABLED`. Foreground colour and
 * images are always null.
 */
package com.dravera.pas.iec1131.logic;

import com.dravera.pas.iec1131.logic.icm.table.IEC1131ICMTableUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class EditorsMappingLabelProvider extends AbstractICMLabelProvider implements ITableLabelProvider, ITableColorProvider {
	
	@Override
	public Color getBackground(Object element, int columnIndex) {
		// Null leaves the table's default background. That is the result for non-ICM rows,
		// non-marker contents and markers that are not user-mapped.
		Color backColor = null;
		if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element))
		{
			String datatypeAsString = ((ICMInterface)element).getDisplayName();
			ICMInterface icm_lIface = (ICMInterface)element;
			StringBuilder sb = new StringBuilder();
			sb.append(datatypeAsString);
			sb.append(" ");
			sb.append(":");
			sb.append(" ");

			IMInterface containdedIMInterface = ((ICMInterface)element).getContainedDomainObject();
			// Colour is decided by `POUMarker`, while `getColumnText` tests for
			// `POUMarkerInstance`. The two methods therefore key on different model types.
			if (ProgPackage.eINSTANCE.getPOUMarker().isInstance(containdedIMInterface)) 
			{
				POUMarker pouMarker = (POUMarker) containdedIMInterface;
				
				AIfaceDataType datatype = icm_lIface.getDatatype();
				Safetytype safetytype = icm_lIface.getSafetytype();
				
				if(!(datatype instanceof IfaceDataTypeUserDefined) && (safetytype == Safetytype.SAFE))
				{
					sb.append("SAFE");
				}
				
				sb.append(DatatypeUtilities.getStringForDatatype(datatype));
				
				boolean isIMInterfaceUserMapped = LogicUtils.isIMInterfaceUserMapped(containdedIMInterface);								
								
				// Direction chooses the colour. A user-mapped input marker is shown as mapped and
				// disabled, and any other user-mapped marker as mapped and enabled.
				if(pouMarker.isInput())								
				{
					if(isIMInterfaceUserMapped)
					{
						backColor = MAPPED_AND_DISABLED;
					}
				}
				else							
				{
					if(isIMInterfaceUserMapped)
					{
						backColor = MAPPED_AND_ENABLED;
					}
				}
			}

		}
		return backColor;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}
	
	@Override
	public String getColumnText(Object element, int columnIndex) {	
		// Both casts throw `ClassCastException` unless the element is an `ICMInterface`. A null
		// element passes both casts and falls through to `-`.
		IMInterface variable = (IMInterface) element;
		ICMInterface icmInterface = (ICMInterface) element;
		if(variable instanceof ICMInterface )
		{
			IMInterface containdedIMInterface = ((ICMInterface)variable).getContainedDomainObject();				
			if (ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance(containdedIMInterface)) 
			{
				POUMarkerInstance pouMarkerInstance = (POUMarkerInstance) containdedIMInterface;
				// Column indices follow the header order in `EditorsTableProvider.getColNames`, so
				// adding or reordering a column means changing both places.
				switch (columnIndex) {
				
				case 0: //Device Name
					return IEC1131ICMTableUtils.getDeviceName(pouMarkerInstance);		
				case 1: //POU instance name

					// A located instance held directly in `GlobalVariables` shows `Global` instead
					// of the POU instance name.
					if(pouMarkerInstance.isLocated() && pouMarkerInstance.eContainer() != null && 
							pouMarkerInstance.eContainer() instanceof GlobalVariables)
					{
						return "Global";
					}
					return IEC1131ICMTableUtils.getPouInstanceName(pouMarkerInstance);
				case 2:	//Data type
						StringBuilder sb = new StringBuilder();						
										
						// The `SAFE` prefix is added only for safe types that are not
						// user-defined, and with no separator. If the datatype string were `X`,
						// the cell would read `SAFEX`.
						if(!(icmInterface.getDatatype() instanceof IfaceDataTypeUserDefined) && (icmInterface.getSafetytype() == Safetytype.SAFE))
						{
							sb.append("SAFE");
						}
						
						sb.append(DatatypeUtilities.getStringForDatatype(icmInterface.getDatatype()));
						return sb.toString();
					
				case 3: //Direction					
					return IEC1131ICMTableUtils.getDirection(pouMarkerInstance);									
				case 4:	//Variable
					return IEC1131ICMTableUtils.getVariableName(pouMarkerInstance);
				// Indices above 4 have no header and display `-`.
				default:
					return "-";	
				}			
			}
		}

		return "-";
	}
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

}
