/*
 * Gives the text of each column of the table of deployed units: display name, target name, task
 * name, priority, interval name and safety type. Elements are cast to ITaskBasedDeployableUnit up
 * front, so every row must be one. No images are supplied and no listeners are kept.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.network.gui.internal.resources.PluginTexts;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class InActiveFSTableLabelProvider implements ITableLabelProvider {
	
	// Column indices
	private static final int RESOURCE_NAME_COLUMN_INDEX = 0;
	/**
	 * These indices must match the order in which the table's columns are created.
	 */
	private static final int DEVICE_NAME_COLUMN_INDEX = 1;
	private static final int TASK_NAME_COLUMN_INDEX = 2;
	private static final int PRIORITY_COLUMN_INDEX = 3;
	private static final int INTERVAL_COLUMN_INDEX = 4;
	private static final int SAFETY_TYPE_COLUMN_INDEX = 5;
	
	/*
	 * @see ILabelProviderListener#addListener(ILabelProviderListener)
	 */
	public void addListener(final ILabelProviderListener listener) {
	}
	/*
	 * @see IBaseLabelProvider#dispose()
	 */
	public void dispose() {
	}
	/*
	 * @see IBaseLabelProvider#isLabelProperty(Object, String)
	 */
	public boolean isLabelProperty(final Object element, final String property) {
		// No property change ever forces a row to be relabelled.
		return false;
	}
	/*
	 * @see IBaseLabelProvider#removeListener(ILabelProviderListener)
	 */
	public void removeListener(final ILabelProviderListener listener) {
	}

	/*
	 * @see ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(final Object element, final int columnIndex) {
		return null;
	}
	/*
	 * @see ITableLabelProvider#getColumnText(Object, int)
	 */
	public String getColumnText(final Object element, final int columnIndex) {
		// Returned unchanged for an unknown column index or an unmapped value.
		String result = "";//$NON-NLS-1$

		// A row of any other type throws a ClassCastException here, before any column is chosen.
		ITaskBasedDeployableUnit deployableUnit = (ITaskBasedDeployableUnit)element;		
		
		switch (columnIndex) {
			case RESOURCE_NAME_COLUMN_INDEX:
				result = deployableUnit.getDisplayName();
				break;
			case DEVICE_NAME_COLUMN_INDEX:
				if(element instanceof ITaskBasedDeployableUnit){
					ITaskBasedDeployableUnit inter = (ITaskBasedDeployableUnit)element;
					// Getter results are returned directly, without the empty-string default.
					return inter.getTargetName();
				}
				break;
			case TASK_NAME_COLUMN_INDEX:
				if(element instanceof ITaskBasedDeployableUnit){
					ITaskBasedDeployableUnit inter = (ITaskBasedDeployableUnit)element;
					return inter.getTaskName();
				}
				break;
			case PRIORITY_COLUMN_INDEX:
				if(element instanceof ITaskBasedDeployableUnit){
					ITaskBasedDeployableUnit inter = (ITaskBasedDeployableUnit)element;
					// Only the values 1, 4 and 7 have texts; for example, priority 4 shows the
					// medium text and priority 2 leaves the cell empty.
					switch (inter.getTaskDef().getPriority()) {
					case 1:
						result = PluginTexts.NetworkViewEditor_ResourceView_PriorityHIGH;
						break;
					case 4:
						result = PluginTexts.NetworkViewEditor_ResourceView_PriorityMED;
						break;
					case 7:
						result = PluginTexts.NetworkViewEditor_ResourceView_PriorityLOW;
						break;
					default:
						break;
					}
				}
				break;
			case INTERVAL_COLUMN_INDEX:
				if(element instanceof ITaskBasedDeployableUnit){
					ITaskBasedDeployableUnit inter = (ITaskBasedDeployableUnit)element;
					return inter.getIntervalName();
				}
				break;
			case SAFETY_TYPE_COLUMN_INDEX:
				// Filled only when the row is also an IMInterface; otherwise the cell stays empty.
				// A safety type other than the three listed also gives an empty cell.
				if (element instanceof IMInterface) {
					IMInterface inter = (IMInterface) element;
					if (inter.getSafetytype().equals(Safetytype.STANDARD)){
						result = PluginTexts.NetworkViewEditor_ResourceView_SafetytypeSTANDARD;
					}
					else if (inter.getSafetytype().equals(Safetytype.SAFEANDSTANDARD)){
						result = PluginTexts.NetworkViewEditor_ResourceView_SafetytypeSAFEANDSTANDARD;
					}
					else if (inter.getSafetytype().equals(Safetytype.SAFE)){
						result = PluginTexts.NetworkViewEditor_ResourceView_SafetytypeSAFE;
					}
				}
				break;
		} // end switch

		return result;
	}
}
