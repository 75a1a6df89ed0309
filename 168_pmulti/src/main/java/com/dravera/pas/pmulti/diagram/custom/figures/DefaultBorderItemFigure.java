package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.AbstractBorderItemFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultBorderItemFigureDescriptor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.gui.common.ColorFactory;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.preferences.DatatypeAbbreviation;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.IBlockInterfaceInstanceFinder;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.part.PmultiFindHandler;
import com.dravera.pas.pmulti.diagram.part.SearchItem;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;

/**
 * 
 * Block Interface Figure
 * 
 */
public class DefaultBorderItemFigure extends AbstractBorderItemFigure {

	// Default Border Figure States which defines different possible states for a
	// default border figure
	public enum InterfaceState {
		NORMAL, ERROR, INTER_RES, LOOPPBACK, DISABLED
	}
	
	private static final String IMAGE_LOCATION = "icons/wizban/";

	private InterfacePfValueFigure			_pfFig				= null;

	private static Color				_violet				= new Color(null, 128, 0, 255);

	private String 						_truncInterfaceName = "";
	private String						_truncInterfaceType = "";
	
	private boolean 					_highlighted = false;
	private boolean						_selected = false;
	
	private InterfaceState				_interfaceState = InterfaceState.NORMAL;

	public InterfaceState getInterfaceState() {
		return _interfaceState;
	}

	
	/**
	 * Looked up once when the class is loaded and shared by all figures.
	 */
	private static final Color SELECTION = PmultiResourceRegistry.getColorRegistry().get("selection");
	
	// caching the block interface so it is still available when the view no
	// longer has an element
	//
	private BlockInterface 				_cachedBlockInterface;

	// caching the service (preventing repeated searches for the right editor)
	private IBlockInterfaceInstanceFinder _cachedInstanceFinder = null;

	/**
	 * Map defines the different border images.
	 */
	private final Map<String, Border> _borderMap = new HashMap<String, Border>();
	
	/**
	 * Constructor for DefaultBorderItemFigure.
	 * 
	 * @param id
	 *            the key of borderItemFigureControllerMap
	 * @param descriptor
	 *            the descriptor where the interface of a block has been descripted
	 */
	public DefaultBorderItemFigure(Object id, DefaultBorderItemFigureDescriptor descriptor) {
		super(id, descriptor);
	}

	private String getBorderMapKey(boolean safe, boolean input, InterfaceMappingState state) {
		if (state == null)
			state = InterfaceMappingState.NONE;
		// Builds keys such as "true,false,FULL". A null state maps to NONE, so both share one
		// cached border.
		return safe + "," + input + "," + state.name();
	}

	/**
	 * service, which finds the IBlockInterfaceInstanceFinder (editor). The
	 * result is cached once an editor has been found.
	 * 
	 * @return the instance finder or null if none was found
	 */
	private IBlockInterfaceInstanceFinder getInstanceFinder() {
		// The finder is cached only once found. If the current editor is not a finder, the lookup
		// repeats on the next call. The cast assumes the diagram element is a Page, which
		// getInterfaceInstance checks first.
		if (_cachedInstanceFinder == null) {
			IEditorPart edi = PmultiGUIUtil.getCurrentEditorReferenceForPage((Page) getDescriptor().getView().getDiagram().getElement());
			if (edi instanceof IBlockInterfaceInstanceFinder)
				_cachedInstanceFinder = (IBlockInterfaceInstanceFinder) edi;
		}

		return _cachedInstanceFinder;
	}

	private static void drawInterfaceShape(Graphics graphics, Rectangle r, BlockInterface blockInterface) {
		InterfaceCategory category = blockInterface.getCategory();
		// Interfaces of Multi blocks are always drawn as connection points, whatever their own
		// category.
		if (blockInterface.getBlock() instanceof InputMulti || blockInterface.getBlock() instanceof OutputMulti) {
			category = InterfaceCategory.CONNECTION_POINTS;
		}
		InterfaceFigureUtils.drawInterfaceShape(graphics, r, category);
	}

	/**
	 * fill the interface graphic with the correct color
	 * 
	 * @param graphics
	 * @param r
	 * @param blockInterface
	 * @param state
	 */
	private void fillInterfaceShape(Graphics graphics, Rectangle r, BlockInterface blockInterface, InterfaceState state) {
		// The pushState and popState pair keeps the fill colour and alpha from leaking into later
		// drawing.
		graphics.pushState();

		Color fillColour = graphics.getBackgroundColor();
		InterfaceCategory category = blockInterface.getCategory();
		if (blockInterface.getBlock() instanceof InputMulti || blockInterface.getBlock() instanceof OutputMulti) {
			category = InterfaceCategory.CONNECTION_POINTS;
			fillColour = ColorConstants.black;
		}

		if(!this.isEnabled())
			state = _interfaceState = InterfaceState.DISABLED;
		
		switch (state) {
		case NORMAL:
			
			break;

		case ERROR:
			fillColour = ColorConstants.red;
			break;

		case INTER_RES:
			fillColour = _violet;
			break;

		case LOOPPBACK:
			fillColour = ColorConstants.white;
			break;

		case DISABLED:
			fillColour = ColorConstants.lightGray;
			break;
		}

		graphics.setBackgroundColor(fillColour);
		InterfacePfValueFigure pfFig = getPowerflowFigure();
		// Alpha is reset to opaque, then dimmed to 100 while a powerflow figure exists but
		// powerflow has not started.
		graphics.setAlpha(255);

		if (pfFig != null && !pfFig.getParentEditor().getPfInstance().isPfStarted()) {
			graphics.setAlpha(100);
		}

		InterfaceFigureUtils.fillInterfaceShape(graphics, r, category);

		graphics.popState();
	}

	/**
	 * get internal structure object for the interface instance
	 * 
	 * @return TInterfaceInstance for the block interface
	 */
	public TInterfaceInstance getInterfaceInstance() {

		if (getDescriptor() == null || getDescriptor().getView() == null
				|| getDescriptor().getView().getDiagram() == null
				|| getDescriptor().getView().getDiagram().getElement() == null) {
			return null;
		}

		if (getDescriptor().getView().getDiagram().getElement() instanceof Page) {
			IBlockInterfaceInstanceFinder bFinder = getInstanceFinder();
			if (bFinder != null) {
				return bFinder.findCachedBII(getBlockInterface());
			}
		}

		return null;
	}

	/**
	 * Draws the interface object.
	 */
	@Override
	protected void drawFigure(Graphics g) {
	

		// blockInterface is null if interface was deleted
		BlockInterface blockInterface = getBlockInterface();
		boolean input = blockInterface != null && blockInterface.isInput();
		boolean isLadderBlock = false;
		// Direction is inverted for Multi blocks: InputMulti interfaces are drawn like outputs and
		// OutputMulti like inputs. These interfaces also count as ladder blocks for the green
		// highlight.
		if (blockInterface.getBlock() instanceof InputMulti){
			input = false;
			isLadderBlock = true;
		}
		else if (blockInterface.getBlock() instanceof OutputMulti){
			input = true;
			isLadderBlock = true;
		}

		
		// shift the drawing and the clip by the interface offset
		//
		Rectangle r = getBounds().getCopy();

		g.translate(r.getLocation());

		IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		int interfaceOffset = properties.getBlockInterfaceOffset();

		// The clip is widened by the offset and moved the same way as the drawing. For example,
		// with offset 5 and clip x 10, width 20: an input gets x 5, width 25, and an output gets x
		// 15, width 25.
		Rectangle clip = g.getClip(new Rectangle());
		clip.width += interfaceOffset;
		if (input) {
			clip.x -= interfaceOffset;
			g.translate(-interfaceOffset, 0);
		} else {
			clip.x += interfaceOffset;
			g.translate(interfaceOffset, 0);
		}
		g.setClip(clip);

		r.shrink(2, 2);

		// r was shrunk by 2 on each side, so a figure 20 px high gives a 14 x 14 square at (4, 4)
		// in the translated coordinates.
		Rectangle interfaceRect = new Rectangle(4, 4, r.height - 2, r.height - 2);

		// draw interface shape with normal color
		_interfaceState = InterfaceState.NORMAL;
		fillInterfaceShape(g, interfaceRect, blockInterface, _interfaceState);

		// Erroneous interfaces return here, so neither the loopback or inter-resource colour nor
		// the green highlight is drawn over the red fill.
		if (isInterfaceInError(getBlockInterface())) {
			_interfaceState = InterfaceState.ERROR;
			fillInterfaceShape(g, interfaceRect, blockInterface, _interfaceState);
			return;
		}

		if(getInterfaceInstance() != null && getInterfaceInstance().getBlock() != null){
			// Loopback break takes precedence over the inter-resource colour.
			if(isIsLookBackBreak()) {
				_interfaceState = InterfaceState.LOOPPBACK;
			}
			else if(isInterResInterface() && isDeployed()){
				_interfaceState = InterfaceState.INTER_RES;
			}
			
			// draw interface shape
			fillInterfaceShape(g, interfaceRect, blockInterface, _interfaceState);
		}

		// The green highlight is drawn last at full opacity, and only for connection points or
		// Multi-block interfaces.
		if(isHighlighted() && getBlockInterface() != null && 
		   (getBlockInterface().getCategory().equals(InterfaceCategory.CONNECTION_POINTS)||isLadderBlock) ){
			g.pushState();
			g.setAlpha(255);
			g.setBackgroundColor(ColorConstants.green);
			g.fillOval(interfaceRect);
			g.popState();
		}			
	}

	/**
	 * Helper to check if Interface is in error state
	 * 
	 * @param blockInterface
	 *            the interface to examine.
	 * @return true if the interface is erroneous.
	 */
	private boolean isInterfaceInError(BlockInterface blockInterface) {
		boolean isInError = false;
		// return true if blockInterface is missing or its data type is in error
		if (blockInterface.getMissing() || StructUtils.isDDTInError(blockInterface, blockInterface.getDatatype())) {
			isInError = true;
		}

		return isInError;
	}


	/**
	 * sets the powerflow figure for this figure and adds it as child
	 */
	public void setPowerflowFigure(InterfacePfValueFigure fig) {
		_pfFig = fig;
		add(fig);
	}

	/**
	 * returns the powerflow figure
	 * 
	 * @return the powerflow figure or null if none is set
	 */
	public InterfacePfValueFigure getPowerflowFigure() {
		return _pfFig;
	}

	/**
	 * sets the truncated interface name
	 */
	public void setTruncatedInterfaceName(String truncValue) {
		_truncInterfaceName = truncValue;
	}

	/**
	 * returns the truncated interface name
	 * 
	 * @return the truncated interface name or an empty string
	 */
	public String getTruncatedInterfaceName() {
		return _truncInterfaceName;
	}

	/**
	 * sets the truncated interface type
	 */
	public void setTruncatedInterfaceType(String truncValue) {
		_truncInterfaceType = truncValue;
	}

	/**
	 * returns the truncated interface type
	 * 
	 * @return the truncated interface type or an empty string
	 */
	public String getTruncatedInterfaceType() {
		return _truncInterfaceType;
	}

	/**
	 * Paints the figure using the these elements: Color {@link ColorFactory}
	 * Border {@link #getInterfaceBorder(BlockInterface)}
	 * 
	 * @see com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.AbstractBorderItemFigure#paint(org.eclipse.draw2d.Graphics)
	 */
	@Override
	public void paint(Graphics graphics) {

		BlockInterface blockInterface = getBlockInterface();

		Color background = ColorFactory.getCategoryColor(blockInterface.getCategory());
		
		
		
		Border border = getInterfaceBorder(blockInterface);

		// The casts rely on getInterfaceBorder creating only InterfacePointBorder instances.
		// Hardware points with FULL or PARTIAL mapping get the physical IO colour instead of the
		// category colour.
		if (((InterfacePointBorder) border).getMappingState().equals(InterfaceMappingState.FULL) || 
		    ((InterfacePointBorder) border).getMappingState().equals(InterfaceMappingState.PARTIAL)) {
			background = ColorFactory.getHardwarePointWithPhysicalIO();
		}
		
		//disabled state of interface
		if(!this.isEnabled())
			background = ColorConstants.lightGray;
		
		// Setters are called only on change, because draw2d setters repaint the figure and would
		// otherwise schedule another repaint from inside paint on every call.
		setBackgroundColor2(background);
		setBorder2(border);

		super.paint(graphics);	
		
	}

	/**
	 * Get/Create the appropriate Border
	 * 
	 * @param blockInterface
	 * @return new or cached Border
	 */
	private Border getInterfaceBorder(BlockInterface blockInterface) {

		boolean input = blockInterface != null && blockInterface.isInput();

		
		
		if (blockInterface.getBlock() instanceof InputMulti){
			input = false;

		}
		else if (blockInterface.getBlock() instanceof OutputMulti){
			input = true;
		}

		// check the physical linkage only for hardware points. Intermediate nodes
		// cannot have a physical linkage.
		InterfaceMappingState mappingState = InterfaceMappingState.NONE;
		// Only hardware points can have a physical linkage; every other category keeps NONE.
		if (blockInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS) {
			TInterfaceInstance instance = getInterfaceInstance();
			mappingState = PmultiGUIUtil.calculateMappingState(instance, false);
		}

		// Border map does not consider the NONE CATEGORY.
		boolean safe = false;
		// SAFEANDSTANDARD also counts as safe and gets the yellow border.
		if (blockInterface.getSafetytype() == Safetytype.SAFE
				|| blockInterface.getSafetytype() == Safetytype.SAFEANDSTANDARD)
			safe = true;
		// Borders are cached per safe, input and mapping-state combination, so repainting reuses
		// one instance per combination instead of allocating a new border.
		if (_borderMap.containsKey(getBorderMapKey(safe, input, mappingState)))
			return _borderMap.get(getBorderMapKey(safe, input, mappingState));
		else {
			Border newBorder = new InterfacePointBorder(safe, input, mappingState);
			_borderMap.put(getBorderMapKey(safe, input, mappingState), newBorder);
			return newBorder;
		}
	}
	
	public boolean isDeployed(){
		return isDeployedInstanceVisible();
        }
	
	public boolean isIsLookBackBreak(){
		boolean bShowExeOrder = PmultiGUIUtil.isShowExecutionOrderOn();
		// A loopback break is shown only for a visible deployed instance that is not
		// inter-resource, and only while execution order is shown.
		if(getInterfaceInstance() != null && isDeployedInstanceVisible() && !getInterfaceInstance().isInterResource()){
			if(getInterfaceInstance().isLoopBackBreak() && bShowExeOrder){
                		return true;
			}
        	}
		
		return false;
	}	
	public boolean isInterResInterface(){
		boolean bShowExeOrder = PmultiGUIUtil.isShowExecutionOrderOn();
		if(getInterfaceInstance() != null && getInterfaceInstance().isInterResource()&& bShowExeOrder)
			return true;
		
		return false;
	}	
	
	
	private boolean isDeployedInstanceVisible(){
		boolean isDeployedInstance = false;
		if(getInterfaceInstance()!=null && getInterfaceInstance().getBlock()!=null){
			TBlockInstance blockInstance = getInterfaceInstance().getBlock();	
			// An instance counts as deployed when it has a non-empty execution sequence number.
			// With a powerflow figure, a pending sequence-number reset is ignored; without one, a
			// pending reset hides it.
			boolean isDeployed = blockInstance.getExecutionSeqNum() != null
					&& !blockInstance.getExecutionSeqNum().isEmpty();
			
			if (_pfFig != null && isDeployed) {
				isDeployedInstance = true;
			} else {
				isDeployedInstance = (!MultiUtils.isResetExeSequenceNumberPending() && isDeployed);
			}
		}
		return isDeployedInstance;
	}
		
	private void setBorder2(Border lineBorder) {
		if (!getBorder().equals(lineBorder)) {
			setBorder(lineBorder);
		}
	}

	private void setBackgroundColor2(Color colorStandard) {
		if (!getBackgroundColor().equals(colorStandard)) {
			setBackgroundColor(colorStandard);
		}
	}

	/**
	 * Gets the figure image. This implementation gets the image from folder
	 * icons.wizban Other users can override this method to provide custom image.
	 * 
	 * @return the display image.
	 */
	protected Image getFigureImage() {
		// For example, an image name of "x.png" resolves to "icons/wizban/x.png" in the plugin
		// bundle.
		return PmultiDiagramEditorPlugin.getInstance().getBundledImage(IMAGE_LOCATION + getDescriptor().getImageName());
	}

	/**
	 * Gets the block interface this figure represents
	 * 
	 * @return the block interface this figure represents or null if the interface
	 *         was removed.
	 */
	public BlockInterface getBlockInterface() {
		// Falls back to the last seen interface after the view loses its element. Returns null
		// only if none was ever seen.
		BlockInterface blockInterface = (BlockInterface) getDescriptor().getView().getElement();
		if (blockInterface != null) {
			_cachedBlockInterface = blockInterface;
		} else {
			blockInterface = _cachedBlockInterface;
		}

		return blockInterface;
	}

	/**
	 * Gets the tool tip for this figure
	 * 
	 * @see com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.AbstractBorderItemFigure#getToolTip()
	 */
	@Override
	public IFigure getToolTip() {
		return PmultiGUIUtil.createToolTip(getBlockInterface(), this);
	}

	/**
	 * returns a user friendly name of the interface
	 * 
	 * @return the interface name
	 */
	public String getInterfaceName() {
		// The name is known only after the border has drawn the labels; a single space is returned
		// otherwise.
		return (getBorder() instanceof InterfacePointBorder) ? ((InterfacePointBorder) getBorder()).getInterfaceName()
				: " ";
	}

	public  String getFigureId(){
		return getBlockInterface().getLink().toString();
	}
	public void setHighlighted(boolean highlighted) {
		this._highlighted = highlighted;
	}

	public boolean isHighlighted() {
		return _highlighted;
	}

	public void setSelected(boolean selected) {
		this._selected = selected;
	}

	public boolean isSelected() {
		return _selected;
	}

	

	/**
	 * Border which draws a line on the left or right side of an interface.
	 */
	class InterfaceBorder extends org.eclipse.draw2d.LineBorder {
		BlockInterface _blkInterface;

		/**
		 * Constructor for InterfaceBorder.
		 */
		public InterfaceBorder(Color color, BlockInterface blkInterface) {
			super(color);
			_blkInterface = blkInterface;
		}

		/**
		 * paint method
		 */
		@Override
		public void paint(IFigure figure, Graphics graphics, Insets insets) {
			// With an odd line width, one pixel is trimmed so the stroke is centred on whole
			// pixels; a width of 3 trims 1 and then shrinks by 1 on each side.
			tempRect.setBounds(getPaintRectangle(figure, insets));
			if (getWidth() % 2 == 1) {
				tempRect.width--;
				tempRect.height--;
			}

			// decrement to use whole outer border of parent:
			tempRect.shrink(getWidth() / 2, getWidth() / 2);

			graphics.setLineWidth(getWidth());
			if (getColor() != null) {
				graphics.setForegroundColor(getColor());
			}

			// draw a line on right or left side for input and output
			if (_blkInterface instanceof OutputInterface) {
				graphics.drawLine(tempRect.getTopRight(), tempRect.getBottomRight());
			} else {
				graphics.drawLine(tempRect.getTopLeft(), tempRect.getBottomLeft());
			}
		}
	}

	private static class InterfacePointBorder extends LineBorder {
		private final boolean input;
		private final InterfaceMappingState _mappingState;
		private String _interfaceName;

		Font blockInterfaceFont = PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall");
		IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		int nameSpacing = 1;

		/**
		 * Constructor for InterfacePointBorder.
		 */
		public InterfacePointBorder(boolean safe, boolean input, InterfaceMappingState mappingState) {
			
			IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
			setWidth(displayProperties.getIOBorderLineWidth());

			// Safe interfaces get a yellow border, standard ones gray.
			if (safe)
				setColor(ColorConstants.yellow);
			else
				setColor(ColorConstants.gray);

			this.input = input;
			_mappingState = mappingState;
		}

		InterfaceMappingState getMappingState() {
			return _mappingState;
		}

		/**
		 * Paint method for InterfacePointBorder.
		 */
		@Override
		public void paint(IFigure figure, Graphics graphics, Insets insets) {
			// don't draw this border if the figure is not enabled
			
					
			if (!figure.isEnabled() || !(figure instanceof DefaultBorderItemFigure))
				return;

			graphics.setAntialias(SWT.ON);
			tempRect.setBounds(getPaintRectangle(figure, insets));
			DefaultBorderItemFigure defaultBorderItemFigure = (DefaultBorderItemFigure) figure;

			
			
			IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
			int interfaceOffset = properties.getBlockInterfaceOffset();

			
			// Uses the same offset and direction as drawFigure so the border lines up with the
			// filled shape.
			if (input)
				tempRect.translate(-interfaceOffset, 0);
			else
				tempRect.translate(interfaceOffset, 0);

			// draw the mapping halo first.
			switch (_mappingState) {

			// FULL and PARTIAL fall through to default. The steps are net-neutral: expand by 6,
			// clip, shrink by 4 and inset the halo by 2 on each side, so the halo lies on the
			// original paint rectangle with a 7 px line, and the final shrink by 2 returns
			// tempRect to its original bounds.
			case FULL:
			case PARTIAL:
				tempRect.expand(6, 6);

				graphics.setClip(tempRect);
				tempRect.shrink(4, 4);

				graphics.setForegroundColor(ColorFactory.getHardwarePointWithPhysicalIO());
				graphics.setLineWidth(7);
				graphics.setAlpha(85);

				drawMappingHalo(graphics, _mappingState, tempRect.x + 2, tempRect.y + 2, tempRect.width - 4,
						tempRect.height - 4);

				tempRect.shrink(2, 2);
				graphics.setAlpha(255);
			default:
			}

			// decrement to use whole outer border of parent:
			tempRect.shrink(getWidth() / 2, getWidth() / 2);

			graphics.setLineWidth(getWidth());

			// Only unmapped interfaces are clipped tightly; mapped ones keep the wider clip set
			// for the halo.
			if (_mappingState.equals(InterfaceMappingState.NONE))
				graphics.setClip(tempRect);

			graphics.setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));

			tempRect.shrink(2, 2);
			
			// draw the interface border.
			if (getColor() != null) {
				graphics.setForegroundColor(getColor());
			}

			BlockInterface io = defaultBorderItemFigure.getBlockInterface();

			boolean isLadder = false;
			
			if (io != null) {
				// draw full tempRect
				drawInterfaceShape(graphics, tempRect, io);

				// A loopback break adds a thin black inner outline at alpha 150, inset by 2.
				if (defaultBorderItemFigure.getInterfaceState().equals(InterfaceState.LOOPPBACK)) {
					graphics.pushState();
					graphics.setAlpha(150);

					graphics.setLineWidth(1);
					graphics.setForegroundColor(ColorConstants.black);

					// draw the shape
					drawInterfaceShape(graphics, tempRect.getCopy().shrink(2, 2), io);

					graphics.popState();
				}

					if (io.getParent() instanceof AbstractLadderBlock) {
						isLadder = true;
						}

			}
			
			graphics.setLineStyle(SWT.LINE_SOLID);
			graphics.setAntialias(SWT.DEFAULT);

			// draw name and/or type only if enabled by filter configuration
			if (displayProperties.drawBlockIOName() == IDisplayProperties.BlockIONameDrawType.OVERLAY
					|| defaultBorderItemFigure.getPowerflowFigure() != null || isLadder == true) {
				drawNameAndTypeLabels(graphics, defaultBorderItemFigure);
			}
		}


		private void drawMappingHalo(Graphics graphics, InterfaceMappingState mappingState, int x, int y, int width,
				int height) {

			if (mappingState.equals(InterfaceMappingState.PARTIAL)) {
				// draw four arc segments
				for (int i = 0; i < 360; i += 90) {
					// PARTIAL draws four 60-degree arcs starting at 60, 150, 240 and 330 degrees,
					// leaving 30-degree gaps between them, and then resets the line width to 1.
					graphics.drawArc(x, y, width, height, i + 60, 60);
				}
				graphics.setLineWidth(1);

			} else if (mappingState.equals(InterfaceMappingState.FULL)) {
				graphics.drawOval(x, y, width, height);
			}

		}

		private void drawNameAndTypeLabels(Graphics g, DefaultBorderItemFigure defFigure) {

			BlockInterface io = defFigure.getBlockInterface();

			// tempRect is a shared field that is repurposed below for the name box, so the
			// interface shape bounds are copied first for centring the name and type.
			Rectangle interfaceShapeRect = new Rectangle(tempRect);

			if (io == null) // for deleted blocks
				return;
			g.pushState();

			g.setTextAntialias(SWT.ON);

			// size needed for longest type or name
			g.setFont(blockInterfaceFont);

			String fullName = io.getName();
			String name = "";

			Dimension maxArea = FigureUtilities.getTextExtents(displayProperties.getDefaultNameWithMaxLength(),
					blockInterfaceFont);
			int maxLength = displayProperties.getIOPointNameMaxLength();
			// A truncated name is stored for the tooltip; an empty string means the name was not
			// truncated.
			if (fullName.length() > maxLength) {
				name = displayProperties.truncatedName("INTERFACE_NAME_TRUNCATION_LOCATION", fullName, maxLength);// FOR
				// Tooltip
				defFigure.setTruncatedInterfaceName(name);
				// END OF: FOR Tooltip
			} else {
				name = fullName;
				defFigure.setTruncatedInterfaceName("");
			}
			// Cache the interface name for selection highlighting
			_interfaceName = name;

			String type = getType(g, defFigure);

			// size needed for name
			Dimension nameDim = FigureUtilities.getTextExtents(name, blockInterfaceFont);

			// size needed for type
			Dimension typeDim = FigureUtilities.getTextExtents(type, g.getFont());

			// location of the name box
			tempRect.setBounds(getTempRectBounds(defFigure, io, maxArea));
			// getNameBoxBounds starts from the bounds just set on tempRect and replaces tempRect
			// with the result, so the call order matters.
			tempRect = getNameBoxBounds(g, defFigure, maxArea, nameDim.width, io, interfaceShapeRect);

			g.setAntialias(SWT.ON);
			g.setClip(tempRect);

			InterfacePfValueFigure pfFig = defFigure.getPowerflowFigure();

			g.setAlpha(255);

			// Dims the labels the same way as the shape fill while powerflow has not started.
			if (pfFig != null && !pfFig.getParentEditor().getPfInstance().isPfStarted()) {
				g.setAlpha(100);
			}

			// draw the name in black
			g.setForegroundColor(ColorConstants.black);

			drawAndHighlightText(g, fullName, name, tempRect, defFigure.getBlockInterface(), SearchItem.MatchKind.NAME);

			// location of the type box
			Rectangle typeBox = getTypeBoxBounds(defFigure, nameDim, typeDim, io, interfaceShapeRect);
			g.setClip(typeBox);

			String lowerText = "";
			Font lowerTextFont = null;

			if (pfFig == null) {
				// draw the type in the type colour if there is no powerflow figure
				g.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("type"));

				// Without an abbreviation, the full type is used as the text for search matching,
				// while the possibly truncated type is what gets drawn.
				String typeAbbreviation = DatatypeAbbreviation.getAbbreviation(MultiUtils.getInterfaceType(io));
				if (typeAbbreviation.isEmpty()) {
					typeAbbreviation = MultiUtils.getInterfaceType(io);
				}

				drawAndHighlightText(g, typeAbbreviation, type, typeBox, defFigure.getBlockInterface(),
						SearchItem.MatchKind.TYPE);

				lowerTextFont = blockInterfaceFont;
				lowerText = type;
			} else {
				// move powerflow value to block interface
				pfFig.setLocation(new Point(typeBox.x, typeBox.y));
				pfFig.paint(g);

				lowerTextFont = pfFig.getFont();
				lowerText = pfFig.getShowText();
			}

			// draw a border around width of name, if interface is selected
			if (defFigure.isSelected() && !(defFigure.getBlockInterface().getBlock() instanceof AbstractLadderBlock)) {
				g.setForegroundColor(ColorConstants.black);

				Dimension nameTextArea = FigureUtilities.getTextExtents(name, blockInterfaceFont);
				Dimension typeTextArea = FigureUtilities.getTextExtents(lowerText, lowerTextFont);

				// get width and height for selection border
				Dimension textArea = nameTextArea.getUnioned(typeTextArea);

				// get coordinates of lower left corner for selection border: find minimal x,y
				// values
				int selectionBoxX = Math.min(tempRect.x, typeBox.x);
				int selectionBoxY = Math.min(tempRect.y, typeBox.y);
				Rectangle textFillArea = new Rectangle(selectionBoxX - 2, selectionBoxY - 2, textArea.width + 4,
						tempRect.height);

				g.setLineWidth(2);
				
				// make the clip rectangle a few pixels bigger because of line width
				Rectangle newClipRect = new Rectangle(textFillArea.x - 2, textFillArea.y - 2, tempRect.width, tempRect.height
						+ g.getLineWidth() + 2);
				g.setClip(newClipRect);

				// draw selection
				g.setAlpha(200);
				g.setLineStyle(Graphics.LINE_DASH);
				g.setForegroundColor(SELECTION);
				g.drawRectangle(textFillArea);
				g.setAlpha(255);
			}
			
			g.popState();
		}

		private void drawAndHighlightText(Graphics g, String text, String truncatedText, Rectangle rectangle, BlockInterface blockInterface, SearchItem.MatchKind matchKind) {
			SearchItem searchItem = PmultiFindHandler.getInstance().getMatchingSearchItem(blockInterface, matchKind);
			// Match offsets are a start and end pair that must both fit within the full text.
			// Highlighting then splits truncatedText around the name length limit: a match
			// starting at or past the limit highlights everything after the limit, and one
			// crossing the limit highlights from its start to the end.
			if (searchItem != null && text.length() >= searchItem.getMatchOffsets()[0] && text.length() >= searchItem.getMatchOffsets()[1]) {
				int MAX_NAME_LENGTH = displayProperties.getIOPointNameMaxLength();
				if(searchItem.getMatchOffsets()[0] >= MAX_NAME_LENGTH){
					String beginning = truncatedText.substring(0, MAX_NAME_LENGTH);
					String end = truncatedText.substring(MAX_NAME_LENGTH);

					Dimension beginningDim = FigureUtilities.getTextExtents(beginning, blockInterfaceFont);

					g.drawString(beginning, rectangle.x, rectangle.y);
					getHighlightingGraphics(g, searchItem).fillString(end, rectangle.x + beginningDim.width, rectangle.y);
				} else if(searchItem.getMatchOffsets()[0] < MAX_NAME_LENGTH && searchItem.getMatchOffsets()[1] > MAX_NAME_LENGTH){
					String beginning = truncatedText.substring(0, searchItem.getMatchOffsets()[0]);
					String middle = truncatedText.substring(searchItem.getMatchOffsets()[0], MAX_NAME_LENGTH);
					String end = truncatedText.substring(MAX_NAME_LENGTH);

					Dimension beginningDim = FigureUtilities.getTextExtents(beginning, blockInterfaceFont);
					Dimension middleDim = FigureUtilities.getTextExtents(middle, blockInterfaceFont);

					g.drawString(beginning, rectangle.x, rectangle.y);
					getHighlightingGraphics(g, searchItem).fillString(middle, rectangle.x + beginningDim.width, rectangle.y);
					getHighlightingGraphics(g, searchItem).fillString(end, rectangle.x + beginningDim.width + middleDim.width, rectangle.y);
				} else{
					String beginning = truncatedText.substring(0, searchItem.getMatchOffsets()[0]);
					String middle = truncatedText.substring(searchItem.getMatchOffsets()[0], searchItem.getMatchOffsets()[1]);
					String end = truncatedText.substring(searchItem.getMatchOffsets()[1]);

					Dimension beginningDim = FigureUtilities.getTextExtents(beginning, blockInterfaceFont);
					Dimension middleDim = FigureUtilities.getTextExtents(middle, blockInterfaceFont);

					g.drawString(beginning, rectangle.x, rectangle.y);
					getHighlightingGraphics(g, searchItem).fillString(middle, rectangle.x + beginningDim.width, rectangle.y);
					g.setForegroundColor(ColorConstants.black);
					g.drawString(end, rectangle.x + beginningDim.width + middleDim.width, rectangle.y);
				}
			} else {
				// there is no matching search term string => draw complete string
				g.drawString(truncatedText, rectangle.x, rectangle.y);
			}
		}

		/**
		 * Mutates and returns the same Graphics. The current match is white on blue, other matches
		 * black on light grey, and text drawn afterwards keeps these colours unless they are
		 * reset.
		 */
		private Graphics getHighlightingGraphics(Graphics g, SearchItem searchItem) {
			if (searchItem.isCurrent()) {
				g.setForegroundColor(ColorConstants.white);
				g.setBackgroundColor(ColorConstants.blue);
			} else {
				g.setForegroundColor(ColorConstants.black);
				g.setBackgroundColor(ColorConstants.lightGray);
			}
			return g;
		}

		private Rectangle getTempRectBounds(IFigure figure, BlockInterface io, Dimension maxArea) {
			Rectangle bounds = null;
			// Ladder labels sit beside the figure: inputs start at its right edge, others start at
			// x 0.
			if(io.getBlock() instanceof AbstractLadderBlock || io.getBlock() instanceof AbstractLadderBlock ){
				int inoutWidth = displayProperties.getInputOutputWidth();
				int interfaceSize = displayProperties.getInterfacePointSize();
				int ovalsize = displayProperties.getInOutFigureOvalSize();
				if (input) {
					bounds = new Rectangle(figure.getBounds().getRight().x, tempRect.y - maxArea.height - interfaceSize / 2, inoutWidth + 2 * interfaceSize, displayProperties.getInputOutputHeight() + ovalsize/2);
				} else {
					bounds = new Rectangle(0, tempRect.y - maxArea.height - interfaceSize / 2, inoutWidth + 2* interfaceSize, displayProperties.getInputOutputHeight() + ovalsize/2 );
				}
				
			}
			
			else{
				// Non-ladder label area is three times the widest default name, so a 40 px wide
				// default name gives 120 px.
				bounds = new Rectangle(tempRect.x, tempRect.y, maxArea.width + maxArea.width * 2, tempRect.height + maxArea.height + figure.getBounds().height);
			
			}
			return bounds;
		}
		
		protected Rectangle getNameBoxBounds(Graphics g, IFigure figure, Dimension maxArea, int nameWidth,
				BlockInterface io, Rectangle interfaceShapeRect) {
			Rectangle nameBox = new Rectangle(tempRect);

			int nameXOffset = 0;
			int nameYOffset = 0;
			int interfaceSize = displayProperties.getInterfacePointSize()/2;
           if(io.getBlock() instanceof AbstractLadderBlock || io.getBlock() instanceof AbstractLadderBlock ){
				
			   if(!input)
	                nameXOffset = figure.getBounds().getLeft().x - nameWidth ;
			   nameYOffset = interfaceSize;
			   
		   } 
		   else{
			   	// The name is centred above the shape. For example, with centre x 20, name width
			   	// 30, name height 10 and top 5, the box lands at x 5, y -6 (5 - 10 - nameSpacing).
			   	nameBox.y = interfaceShapeRect.getTop().y;
			   	nameBox.x = interfaceShapeRect.getCenter().x;
			   	nameXOffset= -nameWidth/2;
				nameYOffset -= maxArea.height+nameSpacing;
				
		   }
               nameBox.translate(nameXOffset,nameYOffset);
			return nameBox;
		}

		protected Rectangle getTypeBoxBounds(IFigure figure, Dimension maxArea, Dimension typeDim, BlockInterface io,
				Rectangle interfaceShapeRect) {
			Rectangle typeBox = new Rectangle(tempRect);
			
			int typeXOffset = 0;
            int typeYOffset = 0;
          
            if(io.getBlock() instanceof AbstractLadderBlock || io.getBlock() instanceof AbstractLadderBlock ){
				if(!input)
	                typeXOffset = figure.getBounds().getLeft().x - typeDim.width - typeBox.x;
				typeYOffset = displayProperties.getInOutFigureOvalSize()*2 ;
				
			}
			else{
				// The type is centred below the shape with a 2 px gap (nameSpacing * 2).
				typeBox.y 		= interfaceShapeRect.getBottom().y;
				typeYOffset 	= nameSpacing*2;
				typeBox.x 		= interfaceShapeRect.getCenter().x;
				typeXOffset 	= -typeDim.width/2;
				
			}
             typeBox.translate(typeXOffset,typeYOffset);
			return typeBox;
		}

		protected String getType(Graphics g, DefaultBorderItemFigure defFigure) {
			InterfacePfValueFigure pfFig = defFigure.getPowerflowFigure();
			BlockInterface io = defFigure.getBlockInterface();
			
			String type;
			if (pfFig == null) {
				String fullTypeName = MultiUtils.getInterfaceType(io);
				type = DatatypeAbbreviation.getAbbreviation(fullTypeName);
				// With no abbreviation, the type is truncated, and it is stored for the tooltip
				// only when it differs from the full name ignoring case.
				if (type.equals("")) {
					type = displayProperties.truncatedName("INTERFACE_TYPE_TRUNCATION_LOCATION", fullTypeName,
							displayProperties.getIOPointTypeMaxLength());
					// FOR Tooltip
					if (!fullTypeName.equalsIgnoreCase(type)) {
						defFigure.setTruncatedInterfaceType(type);
					} else {
						defFigure.setTruncatedInterfaceType("");
					}
					// END OF : FOR Tooltip
				}

				g.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("type"));
			} else {
				type = pfFig.getShowText();
				// Without powerflow text, the default maximum-length name keeps the label size
				// stable.
				if (type == null)
					// fall back to the default name with maximum length
					type = displayProperties.getDefaultNameWithMaxLength();
			}
			return type;
		}

		
		protected String getInterfaceName() {
			return _interfaceName;
		}

	}
}
