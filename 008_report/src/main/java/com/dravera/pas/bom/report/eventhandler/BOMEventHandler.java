/*
 * Feeds a scripted BIRT data set with a single row whose value is an HTML table of the current
 * project's bill of material. beforeOpen collects the project's devices, merges them into
 * InformationBean entries through DeviceProcessor, sorts them and renders a heading row plus one
 * row per bean. The HTML is stored in mpPrint and iteratorStat is reset over it. fetch then hands
 * out one entry per call, so beforeOpen must run first.
 */
package com.dravera.pas.bom.report.eventhandler;

import com.dravera.pas.bom.report.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.ui.internal.billing.info.DeviceProcessor;
import com.dravera.pas.hwconfig.ui.internal.billing.info.InfoBeanSorter;
import com.dravera.pas.hwconfig.ui.internal.billing.info.InformationBean;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class BOMEventHandler extends ScriptedDataSetEventAdapter {

	/**
	 * Created by beforeOpen and advanced by fetch; null until the first open.
	 */
	private Iterator<Map.Entry<Integer, String>> iteratorStat;
	/**
	 * Cleared at each open before one HTML entry is added, so it holds exactly one entry
	 * afterwards.
	 */
	private LinkedHashMap<Integer, String> mpPrint = new LinkedHashMap<Integer, String>();
	/**
	 * Never reset, so the key grows across opens, but fetch reads only values.
	 */
	private int counter = 0;

	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		StringBuilder builder = new StringBuilder();
		mpPrint.clear();

		Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
		List<Device> devicesFromProject = DeviceModelUtils.getDevicesFromProject(project);

		// accumulate information from project
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		Map<String, InformationBean> data = new HashMap<String, InformationBean>();
		DeviceProcessor.accumulateInformationFromProject(data, devicesFromProject, ddfService, false);

		// Copied into a list because HashMap order is unspecified; sorting makes the row order
		// repeatable.
		List<InformationBean> dataList = new ArrayList<InformationBean>(data.values());
		Collections.sort(dataList, new InfoBeanSorter());

		builder.append("<BR><table style='width:100%'>");

		// print header first
		builder.append(String.format(
				"<tr style='background-color:#EBEBEB;font-size:12pt;font-weight: bold;'><td>%s</td><td>%s</td><td>%s</td></tr>",
				Messages.BOM_orderNumber, Messages.BOM_product, Messages.BOM_quantity));

		// print rows
		for (InformationBean infoBean : dataList) {
			builder.append(String.format("<tr><td>%s</td><td>%s</td><td>%s</td></tr>", infoBean.getOrderNumber(),
					infoBean.getDescription(), infoBean.getQuantity()));
		}

		builder.append("</table>");
		mpPrint.put(counter++, builder.toString());
		// A new iterator on each open lets the data set be read again from its first row.
		iteratorStat = mpPrint.entrySet().iterator();
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		try {
			// Returning false tells BIRT there are no more rows; with one entry, the second call
			// ends here.
			if (!iteratorStat.hasNext()) {
				return false;
			}
			Map.Entry<Integer, String> pairs = iteratorStat.next();
			String auxTest1 = pairs.getValue();
			row.setColumnValue(1, auxTest1);
			return true;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return false;
		}
	}

}
