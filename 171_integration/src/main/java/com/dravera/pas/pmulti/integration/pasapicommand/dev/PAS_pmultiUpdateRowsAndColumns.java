/*
 * Adds or removes rows and columns of a multi program's page at a given position through
 * NewRowsAndColumnsUpdater, using an update type named after a ManageRowsColumnsTool constant. The
 * row, column and container counts are read before the update and again after it so the caller can
 * compare them. The page is saved whatever status the update returns.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool;
import com.dravera.pas.pmulti.diagram.custom.properties.NewRowsAndColumnsUpdater;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Point;

public class PAS_pmultiUpdateRowsAndColumns extends BasePMultiAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.pmultiUpdateRowsAndColumns";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data){
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		
		String programPath = (String)getParamData().get("ProgramPath");
		int posX = (int) getParamData().get("PosX");
		int posY = (int) getParamData().get("PosY");
		// Only PosX is decremented here; for PosX 4 and PosY 2 the updater gets the point (3, 2).
		posX--;
		String updateTypeName = (String) getParamData().get("UpdateType");
		int rows = (int) getParamData().get("Rows");
		int cols = (int) getParamData().get("Cols");

		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		if (pageDef != null) {
			Page page = pageDef.getPage();
			methodResult.put("RowsBefore", page.getRows());
			methodResult.put("ColumnsBefore", page.getColumns());
			// ContainersBefore and ContainersAfter count function block containers, so a caller
			// can see how many containers the update added or removed.
			methodResult.put("ContainersBefore", page.getFunctionBlockContainers().size());
			
			NewRowsAndColumnsUpdater updateModel = new NewRowsAndColumnsUpdater(page);
			Point p = new Point(posX, posY);

			// valueOf needs the exact enum constant name and throws IllegalArgumentException for
			// any other UpdateType string, before the page is changed.
			ManageRowsColumnsTool.ManageRowsColumnsToolType updateType = ManageRowsColumnsTool.ManageRowsColumnsToolType.valueOf(updateTypeName);
			boolean status = updateModel.updateRowsAndColumns(p, rows, cols, updateType);
			methodResult.put("RowsAfter", page.getRows());
			methodResult.put("ColumnsAfter", page.getColumns());
			methodResult.put("Message", updateModel.getMessage());
			methodResult.put("MethodResult", status);
			methodResult.put("ContainersAfter", page.getFunctionBlockContainers().size());
			// The save runs even when status is false.
			savePage(pageDef);
		} else {
			methodResult.put("MethodResult", false);
		}

		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
