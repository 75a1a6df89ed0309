/*
 * Supplies the picture for a BIRT image item that shows ladder diagrams, one diagram per render.
 * onPrepare resets the POU_NUMBER and LD_NUMBER report parameters to 0 and loads blank.png into a
 * static buffer. onRender picks the POU, looks up its diagram list in the LD_IMAGES map published
 * by LDDataSetEventHandler, shows the diagram at LD_NUMBER and stores the next index. After a
 * POU's last diagram it shows the blank image, resets LD_NUMBER and drops the POU from the map.
 * Static fields are shared by every instance.
 */
package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.report.common.LDDataSetEventHandler;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import java.io.ByteArrayOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.IImage;
import org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.IImageInstance;
import org.eclipse.core.runtime.FileLocator;

/**
 * Event call back class for PAS built in reports
 * 
 */
public class LDImageDataEventHandler implements IImageEventHandler {

	private static final String POU_NUMBER_KEY = "POU_NUMBER"; //$NON-NLS-1$
	private static final String IMAGES_NUMBER_KEY = "LD_NUMBER"; //$NON-NLS-1$
	private boolean _printing;
	/**
	 * Mirrors LD_NUMBER during onRender; the report parameter is what carries the index between
	 * renders.
	 */
	private static int displayImageIndex = 0;
	static List<POU> pous ;
	
	/**
	 * Blank PNG used in LD reports where no diagram image is shown
	 */
	private static ByteArrayOutputStream imageData = new ByteArrayOutputStream();
	
	
	// @see org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler#onCreate(org.eclipse.birt.report.engine.api.script.instance.IImageInstance,
	// org.eclipse.birt.report.engine.api.script.IReportContext)
	public void onCreate(IImageInstance image, IReportContext reportContext) throws ScriptException {
		image.getStyle().setBackgroundColor("Transparent");		 //$NON-NLS-1$
		image.setAltText(""); //$NON-NLS-1$
	}

	// @see org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler#onPageBreak(org.eclipse.birt.report.engine.api.script.instance.IImageInstance,
	// org.eclipse.birt.report.engine.api.script.IReportContext)
	public void onPageBreak(IImageInstance image, IReportContext reportContext) throws ScriptException {
	}

	// @see org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler#onPrepare(org.eclipse.birt.report.engine.api.script.element.IImage,
	// org.eclipse.birt.report.engine.api.script.IReportContext)
	public void onPrepare(IImage image, IReportContext reportContext) throws ScriptException {

		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT"); //$NON-NLS-1$
		_printing = (option != null && option.equals("YES")); //$NON-NLS-1$

		pous = ReportUtils.getPOUsForReport(reportContext);
		// onRender reads POU_NUMBER but never changes it.
		reportContext.setParameterValue(POU_NUMBER_KEY, 0);
		reportContext.setParameterValue(IMAGES_NUMBER_KEY, 0);
		
		try {
			/*
			 * Read blank png image file and read bytes
			 */
			URL resource = this.getClass().getResource("blank.png");
			// The bundle resource URL is converted to a file URL so it can be opened as a File.
			URL fileUrl = FileLocator.toFileURL(resource);
			String path = fileUrl.getPath();
			File fnew = new File(path);
			FileInputStream fis = new FileInputStream(fnew);
			try {
			byte[] buf = new byte[1024];

            int readNum;
            
            // Resetting the shared buffer first keeps a repeated onPrepare from appending a second
            // copy of the image.
            imageData.reset();
            while ( ( readNum = fis.read( buf ) ) != -1 ){
                imageData.write( buf, 0, readNum );
            }
			} finally {
				fis.close();
			}
		} catch( Exception e ) {
		}
	}

	// @see org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler#onRender(org.eclipse.birt.report.engine.api.script.instance.IImageInstance,
	// org.eclipse.birt.report.engine.api.script.IReportContext)
	public void onRender(IImageInstance image, IReportContext reportContext) throws ScriptException {
		pous = ReportUtils.getPOUsForReport(reportContext);


		int pouNumber = getPouNumber(reportContext);

		// A non-zero POU_NUMBER is taken as one-based, so both 0 and 1 select the first POU; for
		// example, 3 selects index 2.
		if (pouNumber != 0){
			--pouNumber; //based on 0 index
		}

		if (pouNumber == pous.size() && !_printing){
			return;
		}

		POU pou;
		if (_printing) {
			// In printing mode the first POU is always used.
			pou = pous.get(0);
		} else pou = pous.get(pouNumber);

		// A POU without a ladder code section gets no image and restarts the diagram count.
		if (!SourceFileUtils.isLadderEditor(pou, EditorSections.CODE_SECTION)) {
			image.setData(null);
			displayImageIndex = 0;
			reportContext.setParameterValue(IMAGES_NUMBER_KEY, 0);

			return;
		}

		HashMap<String, List<ByteArrayOutputStream>> imageMap = (HashMap<String, List<ByteArrayOutputStream>>) reportContext.getParameterValue(LDDataSetEventHandler.LD_IMAGES); 
		
		displayImageIndex = (Integer) reportContext.getParameterValue(IMAGES_NUMBER_KEY);
		List<ByteArrayOutputStream> listOfDiagrams = null;
		if (imageMap != null) {
			listOfDiagrams = imageMap.get(pou.getName());
		}
		// A ladder POU missing from the map, or rendered with no map at all, shows the blank
		// image.
		if (listOfDiagrams == null) {
			image.setData(imageData.toByteArray());
			displayImageIndex = 0;
			reportContext.setParameterValue(IMAGES_NUMBER_KEY, 0);
			return;
		}

		// An empty list shows no image; LD_NUMBER is not reset in this case.
		if (listOfDiagrams.isEmpty()) {
			image.setData(null);
			displayImageIndex = 0;
		}
		else {	
			// With two diagrams, the first two renders show diagrams 0 and 1 while LD_NUMBER goes
			// to 1 and then 2. The third render shows the blank image, resets LD_NUMBER and
			// removes the entry, so later renders of that POU fall to the blank case above.
			if (displayImageIndex >= listOfDiagrams.size()) { //all diagrams shown: add blank png and drop this POU's diagrams
				image.setData(imageData.toByteArray());
				reportContext.setParameterValue(IMAGES_NUMBER_KEY, 0);
				imageMap.get(pou.getName()).clear(); // clear current LDs diagram stream
				imageMap.remove(pou.getName()); //remove pou from hash map
				displayImageIndex = 0;

				if (imageMap != null && imageMap.isEmpty()) {
					imageMap = null;
				}
				return;
			}
			image.setHelpText(pou+":"+displayImageIndex); //$NON-NLS-1$

			ByteArrayOutputStream bout = listOfDiagrams.get(displayImageIndex);
			image.setData(bout.toByteArray());
			++displayImageIndex;
			reportContext.setParameterValue(IMAGES_NUMBER_KEY, displayImageIndex);
		}
	}



	/**
	 * An absent or non-Integer parameter gives 0.
	 */
	private int getPouNumber(IReportContext reportContext) {
		int pouNumber = 0;

		Object object = reportContext.getParameterValue(POU_NUMBER_KEY);

		if (object instanceof Integer) {
			pouNumber = (Integer) object;
		}

		return pouNumber;
	}
}
