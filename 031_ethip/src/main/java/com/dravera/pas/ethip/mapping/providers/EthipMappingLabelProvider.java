/*
 * Renders the six ETHIP shared-table columns from a variable's Link, reading its elements by fixed
 * position: 1 is the device, 3 the assembly, 4 the virtual module, 5 the data item and 6, when
 * present, an array index. Only IMAbstractVariable elements get a resolved project; a bare Link
 * goes through the same switch without one. Images and colours stay at viewer defaults, and data
 * sink status follows the output flag.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class EthipMappingLabelProvider extends AbstractICMLabelProvider
		implements ITableLabelProvider, ITableColorProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		if (element instanceof IMAbstractVariable) {

			IMAbstractVariable imElement = (IMAbstractVariable) element;
			Link link = imElement.getLink();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(imElement);
			return doLinkSwitch(pasProject, link, columnIndex);
		}

		else if (element instanceof Link) {

			// With no project, the slot column cannot be looked up and shows UNKNOWN; the other
			// columns are unaffected.
			return doLinkSwitch(null, (Link) element, columnIndex);
		}
		return null;
	}


	private String doLinkSwitch(IPasProject pasProject, Link link, int columnIndex) {
		Link[] linkElements = link.getElements();
		switch (columnIndex) {
		case 0:// Device Name

			return linkElements[1].getInstance();

		case 1:// Assembly Name

			return linkElements[3].getInstance();

		case 2:// Virtual module slot number
			String slid = linkElements[4].getInstance();
			if (pasProject == null) {
				return DeviceModelConstants.UNKNOWN;
			}
			String projectName = pasProject.getName();
			// The slot index is looked up by project name, device instance name, the fixed value
			// 13 and the slot id; a missing entry gives UNKNOWN.
			Integer index = SLIDToIndexCache.getInstance().getIndex(projectName,
					linkElements[1].getInstance(), 13, slid);
			return index == null ? DeviceModelConstants.UNKNOWN : index.toString();

		case 3:// Virtual Module Name
			return linkElements[4].getType();

		case 4:// Virtual Module Data
			String direction = linkElements[3].getType();

			// Direction is shown from the module's side, so a ScannerOutputAssembly becomes
			// InputData and a ScannerInputAssembly becomes OutputData; any other type name passes
			// through unchanged.
			if (direction.compareTo("ScannerOutputAssembly") == 0)

			{

				direction = "InputData";

			} else if (direction
					.compareTo("ScannerInputAssembly") == 0) {
				direction = "OutputData";

			}

			// A seventh element marks an array entry; for example, a ScannerOutputAssembly link
			// whose element 6 has instance 3 shows InputData[3].
			if (linkElements.length > 6) {
				return String.format("%s[%s]", direction, linkElements[6]
						.getInstance());
			}
			return direction;

		case 5:// Virtual Module Data Type
			// Handle Array type.
			if (linkElements.length > 6) {
				return linkElements[6].getType();
			}
			return linkElements[5].getType();

		default:
			// Index -1 yields a direction arrow, <-- for ScannerOutputAssembly and --> for
			// ScannerInputAssembly, and any other out-of-range index gives UNKNOWN.
			if (columnIndex == -1) {
				String dir = linkElements[3].getType();

				if (dir.compareTo("ScannerOutputAssembly") == 0)

				{

					dir = "<--";

				} else if (dir
						.compareTo("ScannerInputAssembly") == 0) {
					dir = "-->";

				}

				return dir;
			} else {
				return DeviceModelConstants.UNKNOWN;
			}
		}
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	@Override
	protected final boolean isDataSink(ArrayIndexVarProxy aivp) {
		return aivp.isOutput();
	}

	@Override
	protected final boolean isDataSink(IMAbstractVariable imav) {
		return imav.isOutput();
	}

}
