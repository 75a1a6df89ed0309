/*
 * Supplies a report image element's data from the diagram images held by PmultiReportProvider, one
 * image per render. onPrepare loads the map of image lists and resets the static display index.
 * Each onRender takes the list at the page index from MultiReportDataSetAdapter, sets the image at
 * the display index, then advances that index. The fields are static, so every instance of the
 * handler shares one position.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.diagram.custom.printing.actions.ExportToImage;
import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.IImage;
import org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.IImageInstance;

public class MultiImageEventHandler implements IImageEventHandler {

	private static Map<String, List<DiagramImageIndex>> diagramImages = new HashMap<String, List<DiagramImageIndex>> ();
	private static int displayImageIndex = 0;
	@Override
	public void onCreate(IImageInstance imageInstance, IReportContext reportContext) {
		imageInstance.getStyle().setBackgroundColor("Transparent");
	}

	@Override
	public void onPageBreak(IImageInstance imageInstance, IReportContext reportContext) {
	}

	@Override
	public void onPrepare(IImage reportImage, IReportContext reportContext) {
		diagramImages = PmultiReportProvider.getReportDiagramImages();
		// The start index is the first image of a list. With an empty map the previous
		// index is kept.
		if(diagramImages.size()>0)
				displayImageIndex = 0;
	}

	@Override
	public void onRender(IImageInstance image, IReportContext reportContext) {

		List<DiagramImageIndex> list = (List<DiagramImageIndex>)diagramImages.values().toArray()[MultiReportDataSetAdapter.getPageIndex()];
		List<DiagramImageIndex> listOfDiagrams = list;
		ByteArrayOutputStream byteImage =  listOfDiagrams.get(displayImageIndex).getImageByteArray();					
				
		String pageDef = (String) diagramImages.keySet().toArray()[MultiReportDataSetAdapter.getPageIndex()];
		
		// The index goes into the help text and is read back after the last colon, so a key such
		// as P1 with index 2 gives P1:2 and streamIndex 2.
		image.setHelpText(pageDef + ":" + displayImageIndex);
		if (image.getHelpText() == null) {
			return;
		}
		int tmpIndex = image.getHelpText().lastIndexOf(':');
		Integer streamIndex = Integer.valueOf(image.getHelpText().substring(tmpIndex + 1));
		image.setData(byteImage.toByteArray());
		image.setHelpText("");
		
		OpenPageAction.removeFromCache(pageDef);
		
		// At the last image of the list, for example index 3 of four, the export cache is cleared
		// and the index returns to 0 for the next page.
		if(streamIndex==listOfDiagrams.size()-1)
		{
			ExportToImage exportToImage = new ExportToImage(ExportToImage.DiagramExportType.SINGLE);
			exportToImage.clearCache();
		}
		displayImageIndex = (streamIndex == listOfDiagrams.size() - 1) ? 0 : displayImageIndex + 1;
		
	}

}
