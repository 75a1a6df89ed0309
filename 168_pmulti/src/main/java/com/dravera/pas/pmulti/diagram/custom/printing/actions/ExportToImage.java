package com.dravera.pas.pmulti.diagram.custom.printing.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.core.extension.PrintConstants.PageProperty;
import com.dravera.pas.platform.report.core.extension.PrintConstants.PaperSize;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.diagram.custom.printing.PageBreakData;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.utils.RowColumnRulerUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class ExportToImage extends Action{
	/**
	 * Static, so it is shared by all ExportToImage instances until clearCache. Only
	 * getImageStreams adds and reads entries, and it returns a present entry as it is.
	 */
	static Map<PageEditPart,List<DiagramImageIndex>> cachedStreams=new HashMap<PageEditPart, List<DiagramImageIndex>>();
	
	public enum DiagramExportType {
		SINGLE("Single Diagram"),SINGLE_WITH_COMPONENTS("Diagram with subcomponents"),ALL("All diagrams");
		
		private String text="";
		DiagramExportType(String text){
			this.text=text;
		}
		
		public String getText() {
			return text;
		}
		
	}
	
	private DiagramExportType exportType=null;
	
	public ExportToImage(DiagramExportType exportType) {
		// The enum text becomes the action label.
		super(exportType.getText());
		this.exportType=exportType;
	}

    @Override
    public void run() {
    	if (exportType==null) {
    		return;
    	}
    	DiagramExportType exType = exportType; 
    	// Every output file name is built from this prefix.
    	String exPathPrefix= "C:\\ggmf_export";
    	
    	exportDiagram(exType,exPathPrefix);
    }
    
	private void exportDiagram(DiagramExportType exType, String exPathPrefix) {
		PmultiDiagramEditor pmde = getPmultiDiagramEditor();
    	if (pmde==null) {
    		return;
    	}
    	PageEditPart pep = getMultiPageEditPart(pmde);
    	if (pep==null) {
    		return;
    	}
    	String saveLocation;
    	switch (exType) {
		case SINGLE:
			saveLocation = exPathPrefix + ".jpg";
			exportSingle(pep, saveLocation);
			break;
		case SINGLE_WITH_COMPONENTS:
			exportSingleWithComponents(pep, exPathPrefix);
			break;
		case ALL:
			exportAll(exPathPrefix);
			break;
		default:
			break;
		}
	}

	/**
	 * The lock is on this action instance only. The deferred runnables take it again when they
	 * run.
	 */
	private synchronized void exportSingleWithComponents(final PageEditPart pep, final String exPathPrefix) {
		String saveLocation = exPathPrefix;
		exportSingle(pep, saveLocation);
		saveLocation = null;

		Page page = (Page) ((View)pep.getModel()).getElement();
		for (AbstractBlock block : page.getFunctionBlocks()) {
			if (block instanceof CompoundBlock) {
				PageDefinition pageDef = ((CompoundBlock)block).getCbType().getWrappedObject();
				exportPageDefinitionWithComponents(pageDef, exPathPrefix + "_" + block.getId());
			}
		}
	}
	
	private synchronized void exportPageDefinitionWithComponents(final PageDefinition pageDef, final String exPathPrefix) {
		final PageEditPart pep = (PageEditPart)OpenPageAction.openOffscreenEditPart(pageDef);
		// Display.getCurrent() returns a display only on the UI thread. The runnable runs later,
		// outside this call's lock, and recurses into the compound blocks of that page. Nested
		// names grow as prefix_id.jpg_childId and so on.
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				String saveLocation = exPathPrefix + ".jpg";
				exportSingleWithComponents(pep, saveLocation);
				saveLocation = null;
			};
		});
	}

	private synchronized void exportAll(String exPathPrefix) {
		Project project = PlatformUIPlugin.getProjectManager().getActiveProject();
		PBaseObject program = MultiModelUtils.getPasMultiProgramFromProject(project);
		for (PBaseObject obj : program.getChildren()) {
			if (obj instanceof PageDefinition) {
				PageDefinition pageDef = (PageDefinition)obj;
				exportPageDefinitionWithComponents(pageDef, exPathPrefix + "_" + obj.getId());
			}
		}
	}

	private synchronized void exportSingle(PageEditPart pep, String saveLocation) {
		// The layers are found by name and cast, so a layer with another name or type throws here.
		LayeredPane printableLayers = (LayeredPane) ((RenderedDiagramRootEditPart) pep.getParent()).getLayer("Printable Layers");
        PageBreaksLayer pbl = (PageBreaksLayer)printableLayers.getLayer("Page Breaks Layer");
        // The breaks are refreshed before the page count is read.
        pbl.refreshPageBreaks();
        Point pc = pbl.getPageCount();
        // There are m tiles across and n down, each one more than the page count. A count of (2,1)
        // gives m=3 and n=2. A 900x600 figure then gives 300x300 tiles and six files numbered 1 to
        // 6. Integer division drops leftover pixels at the right and bottom.
        int m = pc.x + 1;
        int n = pc.y + 1;
 
        IFigure rootFigure = pep.getLayer("Printable Layers");
        Rectangle rootFigureBounds = rootFigure.getBounds();
        Image img = new Image(Display.getDefault(), rootFigureBounds.width, rootFigureBounds.height);
        GC imageGC = new GC(img);
        Graphics g = null;
        try {
	        g = new SWTGraphics(imageGC);
			// Shifting by the negative origin puts the figure's top-left corner at pixel (0,0).
			g.translate(rootFigureBounds.x * -1, rootFigureBounds.y * -1);
	        rootFigure.paint(g);
	        
	        int w  = rootFigureBounds.width / m;
	        int h = rootFigureBounds.height / n;
	        
	        int k = 1;
	        
			ImageLoader imageLoader;
			
			
			for (int i = 0; i < m; i++) {
	        	for (int j = 0; j < n; j++) {
	        		Image tmpImg = new Image(Display.getDefault(), w , h);
	        		GC tmpImageGC = new GC(tmpImg);
	        		tmpImageGC.drawImage(img, w * i, h * j, w, h, 0, 0, w, h);
	        		
	        		imageLoader = new ImageLoader();
	        		imageLoader.data = new ImageData []{ tmpImg.getImageData() };
	        		// The running tile number and ".jpg" are appended to whatever location this
	        		// method received.
	        		imageLoader.save(saveLocation + (k++) + ".jpg", SWT.IMAGE_JPEG);
	        		tmpImageGC.dispose();
	        		tmpImg.dispose();
	        	}
	        }
        }finally {
        	if(g!= null)g.dispose();
        	if(imageGC!= null)imageGC.dispose();
        	if(img!= null)img.dispose();
        
        }
	}
	
	private PmultiDiagramEditor getPmultiDiagramEditor(){
    	// Only the active editor of the first workbench window is considered.
    	IEditorPart edi = PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage().getActiveEditor();
    	if(edi instanceof PmultiDiagramEditor)
    		return (PmultiDiagramEditor)edi;
    	return null;
    }
    
    private PageEditPart getMultiPageEditPart(PmultiDiagramEditor pmde){
    	// Takes the first child of the root edit part, so the viewer must have at least one.
    	Object pep =  pmde.getViewer().getRootEditPart().getChildren().get(0);
    	if(pep instanceof PageEditPart){
    		return (PageEditPart)pep;
    	}
    	return null;
    }
 
	
    //Get the overview diagram images as output streams for the given diagram edit part
	public List<DiagramImageIndex> getOverviewImageStreams(PageEditPart pep) {
		

		//Assuming the printable Layers Figure always belongs to PageEditPart
		LayeredPane printableLayers = (LayeredPane)pep.getLayer("Printable Layers");
		
		PageBreaksLayer pageBreakLayer = (PageBreaksLayer) printableLayers.getLayer("Page Breaks Layer");
		pageBreakLayer.repaint();
		pageBreakLayer.refreshPageBreaks();
		printableLayers.repaint();
		
		pep.refresh();
		pep.refreshPageBreaks();
			
		
		IFigure rootFigure = pep.getLayer("Scalable Layers");
		
		
		
		Rectangle rootFigureBounds = rootFigure.getBounds();
		
		List<Integer> xBreaks = pageBreakLayer.getXBreaks();
		List<Integer> yBreaks = pageBreakLayer.getYBreaks();
		
		List<DiagramImageIndex> diagramImageIndex = new ArrayList<DiagramImageIndex>();
		//In case there is no bounds page breaks (ie. diagram dimensions small enough to fit into A4 or less than that, no need for individual page images
		if(xBreaks.size()==1&&yBreaks.size()==1){
			//It is sufficient to have a single page with diagram breakdown
		}else{
		
			// overviewImageIndex needs at least one break in each list. Its result is never
			// cached, so each call renders again and changes the zoom.
			overviewImageIndex(rootFigure, rootFigureBounds, pageBreakLayer, pep,
					diagramImageIndex, xBreaks, yBreaks);
		}
		
		return diagramImageIndex;
	}
	
	//Get the diagram images as output streams for the given diagram edit part
	public List<DiagramImageIndex> getImageStreams(PageEditPart pep) {
		
		//Verify Cache for Images
		if(cachedStreams.containsKey(pep)){
			return cachedStreams.get(pep);
		}
		
			// The zoom is set to 1.0 before the breaks are refreshed and the figure is painted, so
			// the tiles are at unscaled size even after overviewImageIndex changed the zoom. It is
			// not restored afterwards.
			pep.setZoom(1.0);
		
		
		//Assuming the printable Layers Figure always belongs to PageEditPart
		LayeredPane printableLayers = (LayeredPane)pep.getLayer("Printable Layers");
		
		PageBreaksLayer pageBreakLayer = (PageBreaksLayer) printableLayers.getLayer("Page Breaks Layer");
		pageBreakLayer.repaint();
		pageBreakLayer.refreshPageBreaks();
		printableLayers.repaint();
		
		pep.refresh();
		pep.refreshPageBreaks();
		
		
		Point pc = pageBreakLayer.getPageCount();
		
		int horizontalPC = pc.x ;
		int verticalPC = pc.y;
		
		GC imageGC = null;
		Image img = null;
		Graphics swtGC = null;
		
		IFigure rootFigure = pep.getLayer("Scalable Layers");
		
		// The image is sized by getBoundsForPageBreaks, not by the painted layer's bounds. The
		// translation below maps that origin to pixel (0,0).
		Rectangle rootFigureBounds = pep.getBoundsForPageBreaks();
		
		img = new Image(Display.getDefault(), rootFigureBounds.width, rootFigureBounds.height);
		imageGC = new GC(img);
		try {
			List<DiagramImageIndex> diagramImageIndex = new ArrayList<DiagramImageIndex>();
			swtGC = new SWTGraphics(imageGC);
			
			swtGC.translate(rootFigureBounds.x * -1, rootFigureBounds.y * -1);
			
			rootFigure.paint(swtGC);
			
			List<Integer> xBreaks = pageBreakLayer.getXBreaks();
			List<Integer> yBreaks = pageBreakLayer.getYBreaks();
			
			int x ;
			int y ;
			int width ;
			int height ;
			
			// Example with xBreaks [400,800] and width 1000: column 0 spans 0 to 400. Column 1 is
			// the last one, because it equals xBreaks.size()-1, so it runs from 400 to the right
			// edge, 600 wide. Rows work the same way: with yBreaks [300,700], the last row spans
			// 300 to the image bottom. The loops follow the page count, so each
			// break list needs at least count-1 entries.
			for (int hPCIndex = 0; hPCIndex < horizontalPC; hPCIndex++) {
				for (int vPCIndex = 0; vPCIndex < verticalPC; vPCIndex++) {
					DiagramImageIndex imageObject = new DiagramImageIndex();
					
					int xIndex = hPCIndex -1 ;
					x = (hPCIndex == 0 ? 0 : xBreaks
							.get(xIndex));
					
					
					if (xBreaks.size() == 0 || xBreaks.size() == 1) {
						width = rootFigureBounds.width;
					} 
					else {
						if (hPCIndex == xBreaks.size() - 1) {
							width = rootFigureBounds.width - xBreaks.get(xIndex);
							
						} else {
							width = (hPCIndex == 0 ? xBreaks.get(hPCIndex) : xBreaks.get(hPCIndex) - xBreaks.get(xIndex));
								
						}

					}
					
					int yIndex = vPCIndex -1;
					y =  (vPCIndex == 0 ? 0 : yBreaks.get(yIndex));
				
					if (yBreaks.size() == 0 || yBreaks.size() == 1) {
						height = rootFigureBounds.height;
					} 
					else {
						
						if (vPCIndex + 1 == yBreaks.size()) {
							height =   rootFigureBounds.height - yBreaks.get(yIndex);
						} else {
							height = (vPCIndex == 0 ? yBreaks.get(vPCIndex) : yBreaks.get(vPCIndex) - yBreaks.get(yIndex));
						}
							
					}
					
					// The argument order is height, then width, matching getListOfBlocks'
					// signature.
					Map<AbstractBlock,String> blocksOnPages = getListOfBlocks(pep,x, y, height, width);
					
					imageObject.setImageByteArray(generateImage(img, x, y, width, height));
					imageObject.setListOfBlocksInImage(blocksOnPages);
					imageObject.setcontainerName(((Page) pep.getDiagramView().getElement()).getName());
					// Carries the unscaled break lists and no rectangles, unlike the overview
					// entry.
					imageObject.setPageBreakData(new PageBreakData(null,pageBreakLayer.getXBreaks(),pageBreakLayer.getYBreaks()));
					imageObject.setRowIndexData(RowColumnRulerUtils.getRowNumberAndPoint(pep.getPage()));
					imageObject.setColumnIndexData(RowColumnRulerUtils.getColNumberAndPosition(pep.getPage()));
					imageObject.setXPageIndex(hPCIndex);
					imageObject.setYPageIndex(vPCIndex);
					imageObject.setColumnRange(pageBreakLayer.getPageColumns(hPCIndex));
					imageObject.setRowRange(pageBreakLayer.getPageRows(vPCIndex));
					imageObject.setHidden(MultiModelUtils.isReadProtected((Page)pep.getDiagramView().getElement()));
					
					diagramImageIndex.add(imageObject);
				}
			}
			
			
			
			
			// The list is cached only after every tile succeeded, so an exception leaves no entry.
			// The PNG bytes live in the streams, so disposing the source image in finally does not
			// affect them.
			cachedStreams.put(pep, diagramImageIndex);
			
			return diagramImageIndex;
		}
		finally {
			if(swtGC!= null){
				swtGC.dispose();
			}
			if(imageGC!= null){
				imageGC.dispose();
			}
			if(img!= null){
				img.dispose();
			}
		}
	}

	/**
	* Receives a List of page break limit(int) and returns List of Scaled page break limits.
	* @param pageBreaks
	* @param factor
	* @return
	* <p>Technicalities :</p>
	* <p>If image page break limits are 0 and 100, sections will be as follows</p>
	* <p>pageBreakLimit 60 divides the image into following sections</p>
	* <li>0   - 60</li>
	* <li>60  - 100</li>
	*
	*/
	private List<Integer> scaleBreaks(List<Integer> pageBreaks,double factor){
		List<Integer> scaledBreaks = new LinkedList<Integer>();
		for(Integer pageBreak:pageBreaks){
			// The cast truncates toward zero, so 400*0.615 gives 246.
			scaledBreaks.add((int)(pageBreak*factor));
		}
		return scaledBreaks;
		
	}
	
	/**
	 * Calculate scaling factor of the image after scaling
	 * @param oriWidth
	 * @param oriHeight
	 * @param targetWidth
	 * @param targetHeight
	 * @return
	 */
	private double scalingFactor(int oriWidth,int oriHeight,int targetWidth,int targetHeight){
		// The smaller ratio is taken so that both sides fit. Fitting 1000x1300 into 1200x800 gives
		// 0.615.
		return Math.min(((double)targetWidth/oriWidth),((double)targetHeight/oriHeight));
	}
	
	/**
	 * Maintains the aspect ratio of the image after scaling (Considering the image normalization target Rectangle otherwise  its on us to scale the returned image dimensions yourself)
	 * @param oriDim
	 * @param targetDim
	 * @return
	 */
	private Rectangle maintainAspectRatio(Rectangle oriDim,Rectangle targetDim){
		double scale = scalingFactor(oriDim.width,oriDim.height, targetDim.width,targetDim.height) ;
		return new Rectangle(0, 0, (int)(oriDim.width*scale), (int)(oriDim.height*scale));
	}
	private void overviewImageIndex(IFigure rootFigure,
			Rectangle rootFigureBounds, PageBreaksLayer pageBreakLayer,
			PageEditPart pep, List<DiagramImageIndex> diagramImageIndex,
			List<Integer> xBreaks, List<Integer> yBreaks) {
		
		/*---- Overview Image Related Tasks-----*/
		Rectangle originalDim = new Rectangle(0, 0,
				rootFigureBounds.width, rootFigureBounds.height);

		//Before Scaling we should modify image dimensions and page break values to accommodate all components
		Rectangle extendedOriginalDim = imageNormalization(originalDim, xBreaks, yBreaks);
		
		//Target size derived from the landscape page size of the report settings
		 Rectangle targetDimesion =generateImageSizeAccordingToPageSettings();
		
		targetDimesion = maintainAspectRatio(extendedOriginalDim, targetDimesion);
		double scaleFinal = scalingFactor(extendedOriginalDim.width,extendedOriginalDim.height, targetDimesion.width,targetDimesion.height);
		
		// Example: an extended size of 1000x1300 and a target of 1200x800 give min(1.2,
		// 0.615)=0.615. The target becomes 615x800, and the edit part is zoomed to about 0.615
		// before the breaks are refreshed and the layer is repainted. The zoom stays there after
		// return.
		pep.setZoom(scaleFinal);
		
		LayeredPane printableLayers = (LayeredPane) pep.getLayer("Printable Layers");
		pageBreakLayer = (PageBreaksLayer) printableLayers
				.getLayer("Page Breaks Layer");
		pageBreakLayer.repaint();
		pageBreakLayer.refreshPageBreaks();
		printableLayers.repaint();

		pep.refresh();
		pep.refreshPageBreaks();

		rootFigure = pep.getLayer("Scalable Layers");

		rootFigureBounds = rootFigure.getBounds();

		Image overviewImage = new Image(Display.getDefault(),
				rootFigureBounds.width, rootFigureBounds.height);
		GC gc = new GC(overviewImage);
		Graphics graphics = new SWTGraphics(gc);
		graphics.translate(rootFigureBounds.x * -1, rootFigureBounds.y * -1);
		try {
			rootFigure.paint(graphics);
			
			int w = rootFigureBounds.width;
			int h = rootFigureBounds.height;
			
			// Each axis is capped at the target on its own and is never enlarged. scaledTo then
			// resamples to w x h.
			if(targetDimesion.width<rootFigureBounds.width){
				w=targetDimesion.width;
			}
			if(targetDimesion.height<rootFigureBounds.height){
				h=targetDimesion.height;
			}

			
			// The old reference is kept so the unscaled image is disposed once the scaled copy
			// exists. The finally block then disposes the scaled one.
			Image dImage = overviewImage;
			overviewImage = new Image(overviewImage.getDevice(), overviewImage
					.getImageData().scaledTo(w, h));
			dImage.dispose();
			
			int finalImageWidth  = overviewImage.getBounds().width;
			int finalImageHeight = overviewImage.getBounds().height;
			
			//New page break need to be generated based on scaled dimension of the master diagram overview image
			PageBreakData pageBreakData =generatePageBreakAfterScaling(xBreaks, yBreaks, originalDim, finalImageWidth, finalImageHeight,0,0);
			
			Map<AbstractBlock,String> blocksOnPages = getListOfBlocks(pep,0, 0, finalImageHeight, finalImageWidth);
			
			Page page = (Page) pep.getDiagramView().getElement();
			DiagramImageIndex scaledImageIndex = new DiagramImageIndex(page.getName(), true, targetDimesion.width, targetDimesion.height, pageBreakData);
			scaledImageIndex.setListOfBlocksInImage(blocksOnPages);
			scaledImageIndex.setImageByteArray(generateOutputStream(overviewImage.getImageData()));
			scaledImageIndex.setRowIndexData(RowColumnRulerUtils.getRowNumberAndPoint(page));
			scaledImageIndex.setColumnIndexData(RowColumnRulerUtils.getColNumberAndPosition(page));
			
			// The ratios are taken against the unextended size. For example, 615 pixels wide from
			// 1000 gives 0.615.
			double scaledWidthFactor = (double)finalImageWidth/originalDim.width;
			double scaledHeightFactor = (double)finalImageHeight/originalDim.height;
			scaledImageIndex.setOriginalYScale(scaledHeightFactor);
			scaledImageIndex.setOriginalXScale(scaledWidthFactor);
			scaledImageIndex.setHidden(MultiModelUtils.isReadProtected(page));
			
			diagramImageIndex.add(scaledImageIndex);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			graphics.dispose();
			gc.dispose();
			overviewImage.dispose();
		}
		/*---- Overview Image Related Tasks-----*/
	}

	/**
	 * If there are visual elements(Blocks/Annotations) beyond Last page break - we should extend the image to accommodate all visual elements without any discrepency. If we do not perform this image normalization we would miss last visiual elements in the OverViewImage.
	 * The order matters here first BreakPoint extension should be followed by Image Dimensions Extension
	 * @return
	 */
	private Rectangle imageNormalization(Rectangle originalDim,List<Integer> xBreaks,List<Integer> yBreaks){
		
		/*---- Normalize Break Points by extending to Include Visual elements on Last Page Break Values-----*/
		Rectangle largest = getRequiredImageDimesion(generatePageBreakAfterScaling(xBreaks, yBreaks, originalDim, originalDim.width, originalDim.height, 0, 0).getPageBreakRectangles(), true);
		
		// Example: a 1000x800 image with xBreaks [400,900] and yBreaks [500]. The page rectangles
		// are 400x500 and 500x500, so the largest is 500x500. The margins are 100 and 300, the new
		// last breaks are 400+500=900 and 500+500=1000, and the extended size is 1000x1300. Both
		// lists need at least one entry.
		int rightMarginBeyondPageBreak = (originalDim.width - xBreaks.get(xBreaks.size()-1));
		int bottomMarginBeyondPageBreak = (originalDim.height-yBreaks.get(yBreaks.size()-1));
		
		int finalXBreakLocation = (xBreaks.get(pageBreakIndexForImageExtension(xBreaks))+largest.width);
		int finalYBreakLocation = (yBreaks.get(pageBreakIndexForImageExtension(yBreaks))+largest.height);	
		
		Rectangle extendedOriginalDim = new Rectangle(0,0, finalXBreakLocation+rightMarginBeyondPageBreak, finalYBreakLocation+bottomMarginBeyondPageBreak);
		
		// These writes change the caller's lists, so overviewImageIndex works on the extended
		// breaks from here on. The largest rectangle was taken before this change.
		xBreaks.set(xBreaks.size()-1,finalXBreakLocation); 
		yBreaks.set(yBreaks.size()-1,finalYBreakLocation); 
		/*---- Normalize Break Points by extending to Include Visual elements on Last Page Break Values-----*/
		return extendedOriginalDim;
	}

	/**
	 * List should have atleast one element
	 * @param pageBreakList
	 * @return
	 */
	private int pageBreakIndexForImageExtension(List<Integer> pageBreakList){
		int index = 0;
		// Returns the second-to-last index, so [400,900] gives 0. A single break also gives 0.
		if(pageBreakList.size()>1){
			index = pageBreakList.size()-2; 
		}
		return index;
	}
	/**
	 * PageBreak List after scaling, 
	 * ==> Start point(index 0) is included in the list
	 * @param xBreaks
	 * @param yBreaks
	 * @param orgImage
	 * @param width
	 * @param height
	 * @param limitingWidth  Replaces the last x break when not 0
	 * @param limitingHeight Replaces the last y break when not 0
	 * @return
	 */
	private PageBreakData generatePageBreakAfterScaling(List<Integer> xBreaks,List<Integer> yBreaks,Rectangle orgImage,int width,int height,int limitingWidth,int limitingHeight){
		
		float xScaling = ((float)width/(float)orgImage.width);
		float yScaling = ((float)height/(float)orgImage.height);
		
		List<Integer> newXBreaks = scaleBreaks(xBreaks,xScaling);
		List<Integer> newYBreaks = scaleBreaks(yBreaks,yScaling);
		//Need to add start point of the image 
		newXBreaks.add(0,0);
		newYBreaks.add(0,0);
		
		if(limitingWidth!=0){
			// This runs after the 0 was inserted, so with an empty break list it replaces that 0.
			newXBreaks.set(newXBreaks.size()-1,limitingWidth);
		}
		if(limitingHeight!=0){
			newYBreaks.set(newYBreaks.size()-1,limitingHeight);
		}
		
		List<Rectangle> images =new ArrayList<Rectangle>();
		int rectangelWidth;
		int rectangeHeight;
		// Rectangles are added column by column, x outer and y inner. n+1 breaks, counting the 0,
		// give n spans. For example, [0,246,553] gives widths 246 and 307.
		for(int x=0;x<newXBreaks.size()-1;x++){
			for(int y =0;y<newYBreaks.size()-1;y++){
				rectangelWidth = newXBreaks.get(x+1)-newXBreaks.get(x);
				rectangeHeight = newYBreaks.get(y+1)-newYBreaks.get(y);
				images.add(new Rectangle(newXBreaks.get(x),newYBreaks.get(y), rectangelWidth, rectangeHeight));
			}
		}
		
		return new PageBreakData(images, newXBreaks, newYBreaks);
	}
	
	private Rectangle generateImageSizeAccordingToPageSettings(){
		IDisplayProperties displayProps = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		// The horizontal getter reads A4_HEIGHT_PIXELS_LANDSCAPE and the vertical one
		// A4_WIDTH_PIXELS_LANDSCAPE, so they feed pixelsHeight and pixelsWidth.
		int pixelsHeight =displayProps.getHorizontalPixelsInA4PageLandscapeOrientation();
		int pixelsWidth = displayProps.getVerticalsPixelsInA4PageLandscapeOrientation();
		
		PageProperty pageProperty = PrintConstants.PageProperty.A4L;
		PaperSize a4 = pageProperty.getPaperSize();
		
		PageProperty ppForReports = getPageSettings();
		PaperSize paperSize2 = ppForReports.getPaperSize();
		
		// Each side scales with the configured paper relative to A4 landscape. Paper twice as wide
		// as A4, with 1000 A4 pixels, gives 2000. The height keeps only 95% of its value.
		float wPixel = calculatePixelsForPaperSize(paperSize2.getWidth(),pixelsWidth,a4.getWidth());
		float hPixel = calculatePixelsForPaperSize(paperSize2.getHeight(),pixelsHeight,a4.getHeight());
		
		pixelsWidth = (int) wPixel;
		pixelsHeight = (int) (hPixel*0.95);
		return new Rectangle(0, 0, pixelsWidth, pixelsHeight);
	}
	
	/**
	 * if biggest is true find the biggest rectangle otherwise find min
	 * @param pageBreaksImageDimensions
	 * @param biggest
	 * @return
	 */
	private Rectangle getRequiredImageDimesion(List<Rectangle> pageBreaksImageDimensions,boolean biggest){
				Rectangle biggestImage = null;
				if(pageBreaksImageDimensions!=null){
					for(Rectangle r:pageBreaksImageDimensions){
						//Need to initialise biggest(Maximum Area) to do comparisons in For Each Loop
						
						if(biggestImage!=null){
							// On equal areas the later rectangle wins in both modes. Null or empty
							// input returns null.
							if(biggest)
								biggestImage = biggestImage.getSize().getArea() > r.getSize().getArea() ? biggestImage : r;
							else
								biggestImage = biggestImage.getSize().getArea() < r.getSize().getArea() ? biggestImage : r;
						}else{
							biggestImage =r;
						}
						
					}
					return biggestImage;
				}
				return biggestImage;
	}
	/**
	 * 
	 * @param targetPaper : Required Paper Size
	 * @param a4Pixel  : Target Pixels in A4
	 * @param a4Size  : Standard Size of A4
	 * @return
	 */
	private float calculatePixelsForPaperSize(float targetPaper,int a4Pixel,float a4Size){
		// This is float division, so an a4Size of 0 gives infinity or NaN.
		return targetPaper*a4Pixel/a4Size;
	}
	
	
	/**
	 * @return landscape page property for the configured page size
	 */
	private PageProperty getPageSettings(){
		String pageSize = PlatformUI.getPreferenceStore().getString("pageSizePreferences");
		// The preference value plus "L" must name a PageProperty constant, or valueOf throws
		// IllegalArgumentException.
		PageProperty pp = PrintConstants.PageProperty.valueOf(pageSize+"L");
		return pp;
	}
	
	
	
	/**
	 * Copies the given region of the image into a PNG stream
	 *
	 * @param image
	 * @return PNG image stream
	 */
	private ByteArrayOutputStream generateImage(Image image,
			int sourceXPosition, int sourceYPosition, int width, int height) {
		Image outputImage = new Image(Display.getDefault(), width,
				height);
		ImageData outputImageData = outputImage.getImageData();
		// White becomes the transparent pixel, so white areas are transparent in the PNG.
		int whitePixel = outputImageData.palette.getPixel(new RGB(255,255,255));
		
		outputImageData.transparentPixel = whitePixel;
		
		Device outputImageDevice = outputImage.getDevice();
		
		Image transparentImage = new Image(outputImageDevice, outputImageData);
		
		GC transparentImageGC = new GC(transparentImage);
		
		try {
			
			transparentImageGC.drawImage(image, sourceXPosition, sourceYPosition, width,
					height, 0, 0, width, height);
			ImageLoader imageLoader = new ImageLoader();
			ImageData imageData = transparentImage.getImageData();
			imageLoader.data = new ImageData[] { imageData };
			ByteArrayOutputStream oStream = new ByteArrayOutputStream();
			imageLoader.save(oStream, SWT.IMAGE_PNG);
			return oStream;
		}finally{
			if(outputImage!=null){
				outputImage.dispose();
			}
			if(transparentImage!=null){
				transparentImage.dispose();
			}
			if(transparentImageGC!=null){
				transparentImageGC.dispose();
			}
		}
	}
	
	public static ByteArrayOutputStream generateOutputStream(ImageData imageData){
		ImageLoader imageLoader = new ImageLoader();
		imageLoader.data = new ImageData[] { imageData };
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		imageLoader.save(baos, SWT.IMAGE_PNG);
		return baos;
	}

	private Map<AbstractBlock,String> getListOfBlocks(PageEditPart pep, int x, int y,int height, int width){
		Map<AbstractBlock,String> blocksOnPage = new HashMap<AbstractBlock, String>(); 

		List listOfBlocks = pep.getChildren();
		for(Object blockContainerObject: listOfBlocks){
			if(blockContainerObject instanceof AbstractEditPart){
				for(Object block : ((AbstractEditPart)blockContainerObject).getChildren()){
					if(block instanceof AbstractBlockEditPart){
						AbstractBlockEditPart blockEditPart = (AbstractBlockEditPart)block ;
						Point blockLocation  = blockEditPart.getLocation();
						// Only the block's top-left location is tested, against a half-open range,
						// so a block spanning pages is listed on one page only. Only grandchildren
						// of pep are searched, and a block appears at most once.
						if(blockLocation.x >= x && blockLocation.x < (x+width) && blockLocation.y >= y && blockLocation.y < (y+height)){
							if(blockEditPart.getNotationView().getElement()!=null && blockEditPart.getNotationView().getElement() instanceof AbstractBlock ){
								 AbstractBlock  abstractBlock = (AbstractBlock) blockEditPart.getNotationView().getElement();
								blocksOnPage.put(abstractBlock,abstractBlock.getDisplayName());
							}
						}
					}
				}
			}
		}
		return blocksOnPage;
	}
	
	public void clearCache(){
		cachedStreams.clear();
	}	
}
