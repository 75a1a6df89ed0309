package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.layout.IBlockLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.DiagnosticUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the layout provider for the block figures. It controls the height and
 * width of the blocks and also determines how many diagram cells are required
 * and at what locations the various sections are drawn.<br>
 * <br>
 * In order to perform these functions, the layout provider requires details of
 * the block that it is to layout the details for. If the block type is changed
 * or the block name changed then the layout should be refreshed by calling
 * {@link #doLayout(int)} so that the heights and widths are re-calculated.
 */

public class AbstractBlockLayoutProvider implements IBlockLayoutProvider {

	/**
	 * The switch image is 4 pixels wider than the other small icons, which widens the additional
	 * image group.
	 */
	final static int SWITCH_ICON_DEFAULT = 20;

	final static int ICON_DEFAULT = 16;

	/**
	 * The _block which is to be layout out by this class.
	 */
	private final AbstractBlock _block;

	/**
	 * The width of the block in Draw2D logical units, do not set this in pixels.
	 */
	private int _blockWidth;

	/**
	 * Is the block image width
	 */
	private static final int BLOCK_ICON_DEFAULT = 24;

	/**
	 * How many pixels high do we want each line of the block name to be.
	 */
	private static final int BLOCK_NAME_TEXT_LINE_HEIGHT = 10;

	/**
	 * How many pixels we want each line of the block type to be.
	 */
	private static final int BLOCK_TYPE_TEXT_LINE_HEIGHT = 10;

	/**
	 * How many pixels tall should each execution order be.
	 */
	private static final int BLOCK_EXEC_ORDER_HEIGHT = 10;

	/**
	 * How many pixels of padding we allow at the minimum for the block elements.
	 */
	private int _minimumPadding = 1;

	/**
	 * The amount of space to add between cells. This is the height in pixels that
	 * should be inserted where a section (of a block) would cross the border of a
	 * cell. It does not include {@link #_minimumPadding}.
	 */
	private int _pageBreakPadding = 2;

	/**
	 * Actual number of cells required for blocks. This needs to be calculated
	 * always when the text changes or the layout changes.
	 */
	private int _numberOfCells;

	/**
	 * Actual block height, this is calculated automatically when
	 * {@link #doInitialLayout()} is called.
	 */
	private int _actualBlockHeight;

	/**
	 * Do not use this directly, instead set/get using
	 * {@link #cacheSection(IBlockLayoutProvider.BlockSection, int, int)} and
	 * {@link #getSectionY(IBlockLayoutProvider.BlockSection)}.
	 */
	private Map<BlockSection, Integer> _sectionYMap;

	/**
	 * Do not use this directly, instead get using
	 * {@link #getSectionElementX(IBlockLayoutProvider.SectionElement)}.
	 */
	private Map<SectionElement, Integer> _elementXMap;

	/**
	 * Contains the height of each section available on the block. This map is
	 * populated and used automatically for the height of each section, if a
	 * section is not defined on the block then it will not be contained in the
	 * map.
	 */
	private Map<BlockSection, Integer> _sectionHeightMap;

	/**
	 * The current display property implementation.
	 */
	private IDisplayProperties _properties;
      
    
	/**
	 * The current y-axis location that it being calculated. We use this value in
	 * order to calculate and cache the y positions of each section of the block
	 * figure. <br>
	 * It is reset on each layout to {@link #getStartBlockPaddingY()}.
	 */
	private int _currentY;

	/**
	 * Constructor
	 */
	public AbstractBlockLayoutProvider(AbstractBlock block) {
		_block = block;
		// The maps and the display properties must exist before doInitialLayout, which clears the
		// maps and reads the block height and gap.
		_sectionYMap = new HashMap<BlockSection, Integer>();
		_sectionHeightMap = new HashMap<BlockSection, Integer>();
		_elementXMap = new HashMap<SectionElement, Integer>();
		_properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		/*
		 * The constructor is the initial data population and layout set up, if the
		 * block was modified (name, type, etc.) we DO NOT call the constructor of the
		 * layout provider, but we have to call the doLayout() method.
		 */
		doInitialLayout();
	}

	/**
	 * This will complete all of the logic in order to determine the various
	 * block's sections, elements and also calculate the required number of diagram
	 * cells which are required to paint the block.
	 */
	@Override
	public void doLayout(int width) {
		// Set before the layout runs because doSpacingLayout centers every element on this width.
		// Until doLayout is first called the width is 0 and no element has an x position.
		this._blockWidth = width;
		doInitialLayout();
		// Must follow doInitialLayout, because it reads _actualBlockHeight and the cached heights
		// and refills the x map that doInitialLayout cleared.
		doSpacingLayout();
	}

	/**
	 * This is dependent on the current visibility status of all elements and if
	 * these changes then the layout provider must be refreshed.
	 *
	 * @return Current number of figure cells which this block requires for its UI
	 *         to be drawn.
	 */
	@Override
	public int getNumberOfCells() {
		return _numberOfCells;
	}

	/**
	 * Determine the section's height.
	 *
	 * @param section The section which we want the height for.
	 *
	 * @return If the parameter section is not currently defined on the block the
	 *         value 0 is returned. <br>
	 * <br>
	 * <b>Note:</b> The height does not include any of the padding. If padding is
	 * required by you on the top of the bottom of a particular section then please
	 * ensure that you add this value in addition yourself.
	 */
	@Override
	public int getSectionHeight(BlockSection section) {
		// Absent sections read as 0, so callers can add heights without checking hasSection first.
		Integer height = _sectionHeightMap.get(section);
		return height != null ? height : 0;
	}

	/**
	 * Determine the section's y location for the current section. If the section
	 * is not currently defined on the block then the value 0 is returned.<br>
	 * <br>
	 * The y location returned is the top of the section, i.e. from the top of the
	 * block to the top of the section.
	 *
	 * @param section The section which we want the Y location information for.
	 *
	 * @return
	 */
	@Override
	public int getSectionY(BlockSection section) {
		// Sections placed by doInitialLayout start at y 2 or more, so 0 there only means the
		// section is absent. The additional image Y set by doSpacingLayout depends on the block
		// height instead.
		Integer y = _sectionYMap.get(section);
		return y != null ? y : 0;
	}

	/**
	 * Determine the section element's x location for the current section element.
	 * If the section element  is not currently visible on the block then the
	 * value 0 is returned.<br>
	 * The x location returned is the start of the section element's x location in
	 * relation to the block.
	 *
	 * @param sectionElement The section element which we want the section element
	 *            x location for.
	 * @return
	 */
	@Override
	public int getSectionElementX(SectionElement sectionElement) {
		// Unlike a section Y, 0 can also be a real x for an element at the left edge, so use
		// hasSubSection to tell absent elements apart.
		Integer x = _elementXMap.get(sectionElement);
		return x != null ? x : 0;
	}

	/**
	 * Determine is a section is currently displayed.
	 *
	 * @param section The section which we want the display flag information for.
	 *
	 * @return The implementation of the section check methods currently available
	 *         in this API.
	 */
	@Override
	public boolean hasSection(BlockSection section) {
		// Any section without a case here is reported as absent.
		switch (section) {
		case EXECUTION_ORDER: {
			return hasExecutionOrderSection();
		}
		case MAIN_IMAGE_SECTION: {
			return hasMainImageSection();
		}
		case NAME_SECTION: {
			return hasNameSection();
		}
		case TYPE_SECTION: {
			return hasTypeSection();
		}
		case ADDITIONAL_IMAGE_SECTION: {
			return hasAdditionalImageSection();
		}
		default: {
			return false;
		}
		}
	}
	
	

	/**
	 * Determine if a sub-section of the block is currently displayed.
	 *
	 * @param section The sub-section which we want the display flag information
	 *            for.
	 *
	 * @return The implementation of the section check methods currently available
	 *         in this API.
	 */
	@Override
	public boolean hasSubSection(SectionElement section) {
		switch (section) {
		case BLOCK_IMAGE: {
			return hasBlockIcon();
		}
		case ERROR_IMAGE: {
			return hasErrorImage();
		}
		case DIAG_IMAGE: {
			return hasDiagnosticImage();
		}
		case SWITCH_IMAGE: {
			return hasSwitchImage();
		}
		case RESET_IMAGE: {
			return hasResetImage();
		}
		case STARTUP_IMAGE: {
			return hasStartupImage();
		}
		case ANNOTATION_IMAGE: {
			return hasAnnotationImage();
		}
		case PROTECTION_IMAGE: {
			return hasProtectionImage();
		}
		default: {
			return false;
		}
		}
	}

	/**
	 * Does the block need to show its switch image
	 *
	 * @return
	 */
	private boolean hasSwitchImage() {
		return BlockUtils.showSwitchImage(_block.getBlockType());
	}

	/**
	 * This method must return the amount of vertical heigh of pixels which will be needed for
	 * the additional image section of the block.
	 *
	 * @return Since this will return a height for the additional images, we return
	 *         the default icon height.
	 */
	private int calculateAdditionalImageSectionHeight() {

		return ICON_DEFAULT;
	}

	/**
	 * This method calculates the height for the execution order section.
	 *
	 * @return A height value which is stored in the map {@link #_sectionHeightMap}
	 *         .
	 */
	private int calculateExecutionOrderSectionHeight() {
		int height = BLOCK_EXEC_ORDER_HEIGHT;
		return height;
	}
	
	
	/**
	 * This method calculates the height for the main image section, this differs
	 * depending on whether the block icon or only the smaller icons are drawn into
	 * the current row.
	 *
	 * @return A height value which is stored in the map {@link #_sectionHeightMap}
	 *         .
	 */
	private int calculateMainImageSectionHeight() {
		// 24 when the block icon is drawn, otherwise 16 if any small icon shows. The value 0 only
		// occurs when the section is absent, and the layout does not call this method then.
		if (hasBlockIcon()) {
			return BLOCK_ICON_DEFAULT;
		} else if (hasErrorImage() || hasDiagnosticImage() || hasAnnotationImage() || hasProtectionImage()) {

			return ICON_DEFAULT;

		} else {
			return 0;
		}

	}

	/**
	 * This method is only for internal use of the layout provider. Nothing
	 * calculated here is saved in the {@link #_sectionHeightMap}; it returns the
	 * number of cells needed for the given content height.
	 *
	 * @param contentHeight The height of the block's content.
	 *
	 * @return Number of required display cells.
	 */
	private int getNumberOfCellsForContent(int contentHeight) {

		int numberOfCells = 0;
		int blockHeight = 0;
		// The do-while always yields at least one cell, even for zero content. Each extra cell
		// adds one block height plus one gap. Example with height 40 and gap 10: content of 85
		// needs 2 cells (90), while content of exactly 40 still fits in 1.
		do {
			numberOfCells++;
			blockHeight = (numberOfCells * _properties.getStandardBlockHeight())
					+ ((numberOfCells - 1) * _properties.getStandardGapY());
		} while (contentHeight > blockHeight);
		return numberOfCells;
	}

	/**
	 * Due to the maximum display line length for the block name we split the name
	 * into lines and then draw each line as a separate row.<br>
	 * <br>
	 * The calculation of the name height multiplies the number of lines by the
	 * {@link #BLOCK_NAME_TEXT_LINE_HEIGHT} and adds one pixel of padding per line.
	 *
	 * @return A height value which is stored in the map {@link #_sectionHeightMap}
	 *         .
	 */
	private int calculateNameSectionHeight() {

		String name = getName();
		String[] multiLineName = getMultiLineText(name);
		// Each line takes 10 pixels plus 1. Example: a name split into 3 lines gives 30 + 3 = 33.
		int height = (BLOCK_NAME_TEXT_LINE_HEIGHT * multiLineName.length) + (1 * multiLineName.length);

		return height;
	}

	/**
	 * This draw the block type into the section, however due to the maximum
	 * display line for the block type we also need to split up the block type into
	 * lines and then draw each line as a separate line.<br>
	 * <br>
	 * The calculation of the type height takes into consideration the number of
	 * lines and multiplies through by the {@link #BLOCK_TYPE_TEXT_LINE_HEIGHT}.
	 *
	 * @return A height value which is stored in the map {@link #_sectionHeightMap}
	 *         .
	 */
	private int calculateTypeSectionHeight() {
		int height = 0;
		// Rechecked here so that a block without a visible type gets height 0.
		if (hasTypeSection()) {

			String type = getType();

			String[] multiLineType = getMultiLineText(type);
			height = (BLOCK_TYPE_TEXT_LINE_HEIGHT * multiLineType.length) + (1 * multiLineType.length);
		}
		return height;
	}

	/**
	 * This method is called for the first time, inside the constructor. The method
	 * itself uses various internal calculation methods which while look at the
	 * content and pre-determine the layout for the block sections. It also
	 * calculates the number of cells that the block must filled and the Y heights
	 * of each of the sections.
	 */
	private void doInitialLayout() {

		/*
		 * Reset the caches, since this is a re-calculation.
		 */
		_sectionHeightMap.clear();
		// All three caches are cleared so that a section or element no longer shown reads as
		// absent (0) instead of keeping its old value. This also empties the x map, so
		// doSpacingLayout must run after this to place elements again.
		_sectionYMap.clear();
		_elementXMap.clear();
		
		// Every layout starts 2 below the top of the block. The execution order section is always
		// present, so it takes the first 10 pixels from there unless it is shifted by a break.
		_currentY = getStartBlockPaddingY();
   
		// Sections are stacked top to bottom in this order, each starting at the _currentY left by
		// the previous one. Reordering these calls moves every later section and can change where
		// page breaks fall.
		layoutExecutionOrder();

		layoutMainImageSection();

		layoutNameSection();

		layoutTypeSection();

		layoutAdditionalImageSection();

		/*
		 * Lets get all the information, we need 2 sets of information here. How many
		 * cells do we need to display the content e.g. the blocks is 40 pixels
		 * high...do we need 2 drawing cells in order to display the content and the
		 * next question is if the block has 5 interfaces on it...do we need more
		 * drawing cells in order to display the interfaces. The following 2 methods
		 * do this.
		 */
		int numberOfCellsForContent = getNumberOfCellsForContent(_currentY);
		// _currentY here already includes the spacing added after the last section.
		int numberOfCellsForInterfaces = getNumberOfCellsForInterfaces(_block);
		// The block gets enough cells for whichever is taller, its stacked sections or its
		// interfaces.
		_numberOfCells = Math.max(numberOfCellsForContent, numberOfCellsForInterfaces);

		/*
		 * We must know the actual block height so that we can apply this to the bottom
		 * row.
		 */
		_actualBlockHeight = (_numberOfCells * _properties.getStandardBlockHeight())
				+ ((_numberOfCells - 1) * _properties.getStandardGapY());

	}

	
	
	
	/**
	 * Layout of the Additional image section.
	 */
	private void layoutAdditionalImageSection() {
		if (hasAdditionalImageSection()) {
			int sectionHeight = calculateAdditionalImageSectionHeight();
			int sectionY = calculateSectionY(sectionHeight, _currentY);
			cacheSection(BlockSection.ADDITIONAL_IMAGE_SECTION, sectionY, sectionHeight);
			// This Y is provisional, since doSpacingLayout later moves the section to the bottom
			// of the block. Its height and padding still count toward the number of content cells.
			_currentY = sectionY + sectionHeight + getMinimumElementPadding();
		}
	}

	/**
	 * Layout of the type section
	 */
	private void layoutTypeSection() {
		if (hasTypeSection()) {
			int sectionHeight = calculateTypeSectionHeight();
			int sectionY = calculateSectionY(sectionHeight, _currentY);
			cacheSection(BlockSection.TYPE_SECTION, sectionY, sectionHeight);
			_currentY = sectionY + sectionHeight + getMinimumElementPadding();
		}
	}

	/**
	 * Layout of the name section
	 */
	private void layoutNameSection() {
		if (hasNameSection()) {
			int sectionHeight = calculateNameSectionHeight();
			int sectionY = calculateSectionY(sectionHeight, _currentY);
			cacheSection(BlockSection.NAME_SECTION, sectionY, sectionHeight);
			// After the name, either the name-to-type spacing (when a type follows) or the minimum
			// padding is added. addNameSectionDetails and totalSpaceRequiredForNameType add the
			// same amount and must stay in step with this.
			_currentY = sectionY + sectionHeight + (hasTypeSection() ? 
					_properties.getSpacingBetweenBlockNameAndType() : getMinimumElementPadding());
		}
	}

	/**
	 * Layout of the main image section.
	 */
	private void layoutMainImageSection() {
		if (hasMainImageSection()) {
			int sectionHeight = calculateMainImageSectionHeight();
			int sectionY = calculateSectionY(sectionHeight, _currentY);
			cacheSection(BlockSection.MAIN_IMAGE_SECTION, sectionY, sectionHeight);
			_currentY = sectionY + sectionHeight + getMinimumElementPadding();
		}
	}

	/**
	 * Layout of the execution order section.
	 */
	private void layoutExecutionOrder() {
		if (hasExecutionOrderSection()) {
			int sectionHeight = calculateExecutionOrderSectionHeight();
			int sectionY = calculateSectionY(sectionHeight, _currentY);
			cacheSection(BlockSection.EXECUTION_ORDER, sectionY, sectionHeight);
			// No padding follows the execution order, so the next section may start directly under
			// it.
			_currentY = sectionY + sectionHeight;
		}
	}

	/**
	 * Layout the the current section Y location.
	 *
	 * @param height
	 * @return <b>currentY</b> unless the section would cross the end of the
	 *         current cell, in that case the start of the next cell plus
	 *         {@link #getPageBreakPadding()}.<br>
	 * <br>
	 * This represents the <b>start</b> position of the section in relation to
	 * the top of the block.
	 */
	private int calculateSectionY(int height, int currentY) {
		/*
		 * We must calculate the standard block height and the total with the gap size.
		 */
		int verticalGap = _properties.getStandardGapY();
		// Positions are taken modulo one cell plus one gap, so cells are taken to repeat at that
		// pitch from the top of the block.
		int blockHeight = _properties.getStandardBlockHeight();
		// The fit test runs against the cell height plus the gap, not the cell height alone, so a
		// section that ends inside the gap below a cell is left where it is.
		int potentialBreak = verticalGap + blockHeight;
		/*
		 * Now the fun part begins...how many pixels does the starting of the section
		 * start into the current row, this will allow us to determine if a page break
		 * is impending and if the height that we have requested will exceed this height.
		 */
		int startY = currentY % potentialBreak;
		/*
		 * Calculate the end Y location
		 */
		int endY = startY + height;
		/*
		 * Does this end Y location spill over pass the drawn block height?
		 */
		if (endY > potentialBreak) {

			// The section is pushed past the rest of this cell and the gap below it to the top of
			// the next cell, then down by the page break padding. Example with a standard block
			// height of 40 and a gap of 10 (a break every 50): currentY 37 and height 22 give
			// startY 37 and endY 59, so the section starts at 37 + 13 + 2 = 52. Only one shift is
			// made, so a section taller than 50 still crosses the next break.
			return currentY + (potentialBreak - (startY)) + getPageBreakPadding();
		} else {
			/*
			 * The section fits into the current cell, so it starts at the current Y position.
			 */
			return currentY;
		}
	}

	/**
	 * This method is called during the Y location calculation of each Y position.
	 */
	private void cacheSection(BlockSection section, int currentY, int height) {
		// Y and height are always stored together, so a section present in one map is present in
		// the other.
		_sectionYMap.put(section, currentY);
		_sectionHeightMap.put(section, height);
	}

	/**
	 * This method can be called in order to determine the number of required
	 * blocks for the actual interfaces which are required to be display on the
	 * block.
	 * 
	 */
	private int getNumberOfCellsForInterfaces(AbstractBlock block) {
		int inputs = block.getVisibleInputInterfaces().size();
		int outputs = block.getVisibleOutputInterfaces().size();
		// Inputs and outputs are counted separately, and the larger side decides the cell count.
		int numberOfInterfaces = Math.max(inputs, outputs);
		int numberOfCells = numberOfInterfaces / GridLayoutProvider.getAllowedInterfacesPerBlk();
		// Together with the increment below this is a ceiling division. Example with 4 interfaces
		// allowed per cell: 9 interfaces give 2 full cells plus 1 left over, so 3 cells.
		int interfacesLeftOver = numberOfInterfaces % GridLayoutProvider.getAllowedInterfacesPerBlk();
		if (interfacesLeftOver > 0) {
			numberOfCells++;
		}
		/*
		 * IMPORTANT: we get a value of 0, this could happen when the block has no
		 * interfaces at all, so we must show at least one drawing sheet.
		 */
		if (numberOfCells == 0) {
			numberOfCells = 1;
		}
		return numberOfCells;
	}

	/**
	 * This is the second call to the layout method. The width of the block is
	 * dynamic and may change at any time during the paint cycle.<br>
	 * <br>
	 * This must be determine separately as soon as and when we know the block width
	 * is defined has changed. If it has changed then we must recalculate the new
	 * spacing ofall elements and section. The elements Width should always stay the
	 * same, but the position on the block my change depending on the blocks
	 * defined width.
	 *
	 */
	private void doSpacingLayout() {

		/*
		 * <b>Note:</b> Additional Images Section ALWAYS draw from bottom to top.
		 */
		if (hasAdditionalImageSection()) {

			// Replaces the top-down Y set in doInitialLayout so that the section sits against the
			// bottom of the block. Example: one cell of 40 gives 40 - 16 - 4 = 20. The unboxed
			// height is present because the same hasAdditionalImageSection check cached it during
			// doInitialLayout.
			_sectionYMap.put(BlockSection.ADDITIONAL_IMAGE_SECTION, _actualBlockHeight
					- _sectionHeightMap.get(BlockSection.ADDITIONAL_IMAGE_SECTION) - getEndBlockPaddingY());
		}

		/*
		 * If we have all additional images than they must be centered on the block.
		 */
		if (hasAdditionalImageSection()) {
			/*
			 * First calculate how wide the whole section is, this is easy to achieve we
			 * just need to calculate the amount of elements on the according to
			 * functionality that we support and add them up. The spacing must just be
			 * added.
			 */

			int totalImageWidth = (hasSwitchImage() ? (getSwitchImageWidth() + getMinimumElementPadding()) : 0)
					+ (hasStartupImage() ? (getStartupImageWidth() + getMinimumElementPadding()) : 0)
					+ (hasResetImage() ? (getResetImageWidth() + getMinimumElementPadding()) : 0);
			// Centers the group on the block; the width counts one padding after each image,
			// including the last. Example: width 100 with switch and startup images gives (20 + 1)
			// + (16 + 1) = 38, so x starts at 50 - 19 = 31.
			int currentX = (_blockWidth / 2) - (totalImageWidth / 2);
			/*
			 * first the switch image if it exists.
			 */
			if (hasSwitchImage()) {
				_elementXMap.put(SectionElement.SWITCH_IMAGE, currentX);
				currentX = currentX + getSwitchImageWidth() + getMinimumElementPadding();
			}

			/*
			 * Set the start up image if one exists.
			 */
			if (hasStartupImage()) {
				_elementXMap.put(SectionElement.STARTUP_IMAGE, currentX);
				currentX = currentX + getStartupImageWidth() + getMinimumElementPadding();
			}
			/*
			 * Reset image if we have.
			 */
			if (hasResetImage()) {
				_elementXMap.put(SectionElement.RESET_IMAGE, currentX);
			}
		}
		if (hasMainImageSection()) {
			/*
			 * If ever there is a block icon, then we should display it in the middle and
			 * then draw around it. If not then we draw from the center of the icon spaces.
			 */
			if (hasBlockIcon()) {
				/*
				 * <b>Always draw block then work your way left and then right</b>
				 */
				int currentX = (_blockWidth / 2) - (getBlockIconWidth() / 2);
				_elementXMap.put(SectionElement.BLOCK_IMAGE, currentX);
				/*
				 * The error image is placed to the left of the block icon.
				 */
				if (hasErrorImage()) {
					// The error image goes to the left of the centered block icon, with two
					// paddings between them. Example: width 100 puts the icon at 50 - 12 = 38 and
					// the error image at 38 - 16 - 2 = 20. A narrow block can give a negative x.
					int left = currentX - getErrorImageWidth() - (getMinimumElementPadding() * 2);
					_elementXMap.put(SectionElement.ERROR_IMAGE, left);
				}
				/*
				 * Now all the icons to the right of the block are positioned from the x
				 * location + the icon width + the minimun padding.
				 */
				currentX = currentX + getBlockIconWidth() + getMinimumElementPadding();

				if (hasDiagnosticImage()) {

					_elementXMap.put(SectionElement.DIAG_IMAGE, currentX);
					currentX = currentX + getDiagnosticImageWidth() + getMinimumElementPadding();

				}
				if (hasProtectionImage()) {

					_elementXMap.put(SectionElement.PROTECTION_IMAGE, currentX);
					currentX = currentX + getProtectionImageWidth() + getMinimumElementPadding();

				}
				if (hasAnnotationImage()) {

					// Annotation is the last icon on the right, so x is not advanced after it.
					_elementXMap.put(SectionElement.ANNOTATION_IMAGE, currentX);

				}

			} else {
				/*
				 * This is easy, since we only have info sub sections up the icons will follow
				 * after each other.
				 */
				int totalImageWidth = (hasErrorImage() ? (getErrorImageWidth() + getMinimumElementPadding()) : 0)
						+ (hasDiagnosticImage() ? (getDiagnosticImageWidth() + getMinimumElementPadding()) : 0)
						+ (hasAnnotationImage() ? (getAnnotationImageWidth() + getMinimumElementPadding()) : 0)
                                                + (hasProtectionImage() ? (getProtectionImageWidth() + getMinimumElementPadding()) : 0);

				// Same centering as for the additional images, over the error, diagnostic,
				// annotation and protection icons. The sum does not depend on the order in which
				// the icons are then placed.
				int currentX = (_blockWidth / 2) - (totalImageWidth / 2);

				// Placement order is error, diagnostic, protection, annotation, each one icon
				// width plus one padding after the previous icon.
				if (hasErrorImage()) {
					_elementXMap.put(SectionElement.ERROR_IMAGE, currentX);
					currentX = currentX + getErrorImageWidth() + getMinimumElementPadding();

				}
				if (hasDiagnosticImage()) {
					_elementXMap.put(SectionElement.DIAG_IMAGE, currentX);
					currentX = currentX + getDiagnosticImageWidth() + getMinimumElementPadding();

				}
                                if (hasProtectionImage()) {
					_elementXMap.put(SectionElement.PROTECTION_IMAGE, currentX);
					currentX = currentX + getProtectionImageWidth() + getMinimumElementPadding();

				}
				if (hasAnnotationImage()) {
					_elementXMap.put(SectionElement.ANNOTATION_IMAGE, currentX);
				}

			}
		}
	}
private int getProtectionImageWidth() {
    return
	/**
	 * Are all of the images are the same height and so the width is the same.
	 */
	ICON_DEFAULT;
}
	private int getDiagnosticImageWidth() {
		/**
		 * Are all of the images are the same height and so the width is the same.
		 */
		return ICON_DEFAULT;
	}

	/**
	 * @return
	 */
	private int getAnnotationImageWidth() {
		/**
		 * Are all of the images are the same height and so the width is the same.
		 */
		return ICON_DEFAULT;
	}

	private int getErrorImageWidth() {
		/**
		 * Are all of the images are the same height and so the width is the same.
		 */
		return ICON_DEFAULT;
	}

	private int getBlockIconWidth() {
		/**
		 * Are all of the images are the same height and so the width is the same.
		 */
		return BLOCK_ICON_DEFAULT;
	}

	private int getSwitchImageWidth() {
		/**
		 * Are all of the images are the same height and so the width is the same.
		 */
		return SWITCH_ICON_DEFAULT;
	}

	/**
	 * @return
	 */
	private int getResetImageWidth() {
		/**
		 * Are all of the images are the same height and so the width is the same.
		 */
		return ICON_DEFAULT;
	}

	/**
	 * @return
	 */
	private int getStartupImageWidth() {
		/**
		 * Are all of the images are the same height and so the width is the same.
		 */
		return ICON_DEFAULT;
	}

	/**
	 * @return An absolute value in pixels which is kept free between the bottom
	 *             of the block ({@link #_actualBlockHeight}) and the last drawn
	 *             section.
	 */
	private int getEndBlockPaddingY() {
		/*
		 * This tells us how many pixels, smaller than the size of the bounds do we
		 * actually draw the rectangle.
		 */
		return 4;
	}

	/**
	 * @return An absolute value in pixels which is used as the start y location
	 *             of the first section, measured from the top of the block.
	 */
	private int getStartBlockPaddingY() {
		/*
		 * This tells us how many pixels, smaller than the size of the bounds do we
		 * actually draw the rectangle.
		 */
		return 2;
	}

	/**
	 * @return The minimum absolute value which is acceptable for minimum element
	 *             padding between all elements of the block diagram.
	 */
	private int getMinimumElementPadding() {
		return _minimumPadding;
	}

	/**
	 * Determines the type object of the block: the POU for an {@link AspectBlock}
	 * or the compound block type for a {@link CompoundBlock}, otherwise null.
	 *
	 * @return The type model object.
	 */
	private IMInterface unwrapTypeObject() {
		Object o = null;
		if (_block instanceof AspectBlock) {
			o = ((AspectBlock) _block).getPOU();
		} else if (_block instanceof CompoundBlock) {
			o = ((CompoundBlock) _block).getCbType();
		}

		// Any other kind of block gives null here.
		return (IMInterface) o;

	}

	/**
	 * Get the name to be displayed for current block. String returned will already be truncated
	 * to the maximum block name length of the display properties.
	 *
	 * @return The name of the block.
	 */
	String getName() {
		String name = _block.getName();
		IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		// The name is truncated to the maximum name length before it is split, so the number of
		// lines depends on both limits.
		String truncatedName = properties.truncatedName("BLOCK_NAME_TRUNCATION_LOCATION", name,
				properties.getBlockNameMaxLength());
		return truncatedName;
	}

	/**
	 * To determine if the block has a type to display.
	 *
	 * @return the type id if CompoundBlock or AspectBlock, the "name" parameter for block
	 *         type 1000, else an empty type; truncated to the maximum description length.
	 */
	String getType() {
		String description = "";
		// Compound and aspect blocks show their type id; a null id leaves the text empty.
		if (_block instanceof CompoundBlock || _block instanceof AspectBlock) {
			if (_block.getTypeId() != null) {
				description = _block.getTypeId();
			}
		} else if (_block.getBlockType() == 1000) {
			// The "name" parameter is cast to String. hasTypeSection excludes type 1000, so this
			// text only reaches callers of getType directly.
			description = (String) _block.getParameters().get("name");
		}
		String truncatedType = _properties.truncatedName("BLOCK_NAME_TRUNCATION_LOCATION", description,
				_properties.getBlockDescMaxLength());
		return truncatedType;
	}

	/**
	 * If the reset image, switch image or start up image is visible, then return true. <br>
	 *
	 * @return True if the additional image section is defined on the module.
	 */
	boolean hasAdditionalImageSection() {
		// Any one of the three images makes the section present.
		return hasResetImage() || hasSwitchImage() || hasStartupImage();
	}

	/**
	 * Does the block have type SensorBlock and FunctionBlock.<br>
	 *
	 * @return True if the block icon is defined on the module.
	 */
	boolean hasBlockIcon() {

		// Only sensor and function blocks have the large block icon.
		return (_block instanceof SensorBlock || _block instanceof FunctionBlock);
	}

	/**
	 * Does the type have any diagnostics defined.
	 *
	 * @return True if the diagnostic image section is defined on the module.
	 */
	boolean hasDiagnosticImage() {

		// For blocks that are neither aspect nor compound blocks, the type object passed is null.
		return DiagnosticUtils.hasDiagnostics(unwrapTypeObject());
	}

	/**
	 * If block has any comments present, then we show the annotation image.
	 *
	 * @return True if the annotation image is defined on the module.
	 */
	boolean hasAnnotationImage() {

		return _block.hasComment();

	}

	/**
	 *
	 * If the block is invalid, the error image is drawn.
	 *
	 * @return True if the error image is defined on the module.
	 */
	boolean hasErrorImage() {
	
		return (BlockUtils.isBlockInvalid(_block));
	}
	/**
	 *
	 * @return True if the protection image is defined on the module.
	 */
	boolean hasProtectionImage() {
		boolean status = false;

		if (_block instanceof CompoundBlock) {
			ComponentBlockType cBlockType = ((CompoundBlock) _block).getCbType();
			if (cBlockType != null) {
				Page page = cBlockType.getWrappedObject().getPage();
				// For compound blocks, protection comes from the page of the wrapped block type.
				// Without a type, no image shows.
				status = MultiModelUtils.checkProtection(page);
			}
		} else if (_block instanceof AspectBlock) {
			AspectBlock aspectBlock = (AspectBlock) _block;
                       Program pou = (Program) aspectBlock.getPOU();
                       if (pou != null) {
                            ProtectionStatus iec1131ProStatus = pou.getPouProtectionProperty().getProtectionStatus();
                            // Any protection status other than NONE shows the image.
                            if (iec1131ProStatus != ProtectionStatus.NONE) {
                                status = true;
                            }
                        }
                }
                
		return status;
	}

	/**
	 * The execution order is always on a diagram cell no matter how big the block is.
	 *
	 * @return True if the execution Order image is defined on the module.
	 */
	boolean hasExecutionOrderSection() {
		// Always true, so every layout begins with the execution order section.
		return true;
	}

	/**
	 * Determines if the block has a main image at all.
	 * This could be any one of the following.<br>
	 * <br>
	 * Block Icon - {@link #hasBlockIcon()}<br>
	 * OR<br>
	 * Diagnostics - {@link #hasDiagnosticImage()}<br>
	 * OR<br>
	 * Error - {@link #hasErrorImage()}<br>
	 * OR<br>
	 * Annotation - {@link #hasAnnotationImage()}<br>
	 * OR<br>
	 * Protection - {@link #hasProtectionImage()}<br>
	 * <br>
	 *
	 * @return True if the main image sheet is defined on the module.
	 */
	boolean hasMainImageSection() {
		return (hasBlockIcon() || hasDiagnosticImage() || hasErrorImage() || hasAnnotationImage() || hasProtectionImage());
	}

	/**
	 * The name needs to be draw on the side of every block, so these
	 * function must always be true.
	 *
	 * @return True if the name section is defined on the module.
	 */
	boolean hasNameSection() {
		// Always true, so every block reserves at least one name line.
		return true;
	}

	/**
	 * Do we need to diplay the reset image on the additional images section.
	 *
	 * @return True if the reset image is defined on the module.
	 */
	boolean hasResetImage() {
		
		return BlockUtils.isResetTypeDisplayed(_block.getBlockType());
	}

	/**
	 * Do we need to display the start up test image on the additional images section.
	 *
	 * @return True if the start up image is defined on the module.
	 */
	boolean hasStartupImage() { 
		return BlockUtils.isStartupTestDisplayed(_block.getBlockType());
	}

	/**
	 * Has the block a type which is visible.
	 * Blocks of block type 1000 never show a type section; other blocks show it if
	 * their type is not empty.
	 * @return True if the type section is defined on the module.
	 */
	boolean hasTypeSection() {
		
		// Block type 1000 never gets a type section, even though getType returns its "name"
		// parameter.
		if (_block.getBlockType() != 1000) {
			if (getType() != null) {
				return !getType().trim().equals("");
			}
		}
		return false;
	}

	/**
	 * Access to the {@link #_pageBreakPadding} variable.
	 *
	 * @return
	 */
	int getPageBreakPadding() {
		return _pageBreakPadding;
	}

	/**
	 * For a page break inside the block, we need this method to determine how much
	 * information is drawn below the break. We do this as follows, first:-<br>
	 * <br>
	 * <ul>
	 * <li>Determine if we can fit the entire main image section and name and type
	 * sections into the remaining area.</li>
	 * <li>Otherwise, whether the name and type sections fit.</li>
	 * <li>Otherwise only the name or the type section, if not yet shown. If we have
	 * the ADDITIONAL IMAGE section, then we use the start Y location of this
	 * section as the end of the area instead of the block height.</li>
	 * </ul>
	 *
	 * @param pageBreakY Y position of the page break.
	 * @param isNameShown Whether the name section is already shown.
	 * @param isTypeShown Whether the type section is already shown.
	 */
	PageBreakBlockInfo getPageBreakBlockInfo(int pageBreakY, boolean isNameShown, boolean isTypeShown) {
		// Without additional images the free area ends at the block bottom. With them it ends the
		// end padding above that section, whose Y is the bottom-anchored one only once
		// doSpacingLayout has run.
		int endOfEmptyArea = _actualBlockHeight;
		if (hasSection(BlockSection.ADDITIONAL_IMAGE_SECTION)) {
			endOfEmptyArea = getSectionY(BlockSection.ADDITIONAL_IMAGE_SECTION) - getEndBlockPaddingY();
		}
		/*
		 * Always must be the current end position (Y axis).
		 */
		PageBreakBlockInfo pageBreakInfo = new PageBreakBlockInfo();
		// sectionEnd starts at the break and grows by each section placed below it.
		int sectionEnd = pageBreakY;

		/*
		 * Can we draw the entire block on the current page, based on the area that is
		 * available.
		 */
		if (totalSpaceRequiredForNameTypeAndMainImage() <= endOfEmptyArea - sectionEnd) {
			// Only a block icon moves the main image below the break; small icons alone are not
			// placed here.
			if (hasMainImageSection() && hasBlockIcon()) {
				sectionEnd = addMainImageSectionDetails(endOfEmptyArea, pageBreakInfo, sectionEnd);
			}
			if (hasNameSection()) {
				sectionEnd = addNameSectionDetails(endOfEmptyArea, pageBreakInfo, sectionEnd);
			}
			if (hasTypeSection()) {
				addTypeSectionDetails(endOfEmptyArea, pageBreakInfo, sectionEnd);
			}
		} else if (totalSpaceRequiredForNameType() <= endOfEmptyArea - sectionEnd) {
			if (hasNameSection()) {
				sectionEnd = addNameSectionDetails(endOfEmptyArea, pageBreakInfo, sectionEnd);
			}
			if (hasTypeSection()) {
				addTypeSectionDetails(endOfEmptyArea, pageBreakInfo, sectionEnd);
			}
		}
		/*
		 * Just the name then.
		 */
		else if (hasNameSection() && !isNameShown) {
			// These fall-backs place one section only, and only if it was not yet shown above the
			// break. If both are already shown, nothing is placed.
			sectionEnd = addNameSectionDetails(endOfEmptyArea, pageBreakInfo, sectionEnd);
		} else if (hasTypeSection() && !isTypeShown) {
			addTypeSectionDetails(endOfEmptyArea, pageBreakInfo, sectionEnd);
		}

		return pageBreakInfo;
	}

	/**
	 * Add the block's main section height to the total section height. The paramter
	 * endOfEmptyArea indicates the final remaining available height on the current
	 * page that can be used to draw a section in. So if the new total end exceeds
	 * this value then the current section <i>cannot</i> be drawn.
	 * 
	 * @param endOfEmptyArea   The end of the empty space on the current page.
	 * @param pageBreakInfo    The page break information to fill.
	 * @param sectionEnd       The current last section.
	 * @return The new sectionEnd value.
	 */
	private int addMainImageSectionDetails(int endOfEmptyArea, PageBreakBlockInfo pageBreakInfo, int sectionEnd) {

		int sectionHeight = this.getSectionHeight(BlockSection.MAIN_IMAGE_SECTION);
		sectionEnd += sectionHeight;
		// Two paddings are added before the check, so the image Y is pageBreakY plus two paddings.
		// Example: a break at 50, height 24 and padding 1 give sectionEnd 76 and Y 52.
		sectionEnd += getMinimumElementPadding() * 2;
		if (sectionEnd < endOfEmptyArea) {
			pageBreakInfo.setCanDrawSection(BlockSection.MAIN_IMAGE_SECTION, true);
			pageBreakInfo.setSectionY(BlockSection.MAIN_IMAGE_SECTION, sectionEnd - sectionHeight);
		}

		return sectionEnd;
	}

	/**
	 * See
	 * {@link #addMainImageSectionDetails(int, PageBreakBlockInfo, int)}
	 * <b>Note:</b> The type section is the last section, so no padding is added
	 * after it.
	 *
	 */
	private void addTypeSectionDetails(int endOfEmptyArea, PageBreakBlockInfo pageBreakInfo, int sectionEnd) {
		int sectionHeight = this.getSectionHeight(BlockSection.TYPE_SECTION);
		// Type is the last section, so its end is not returned.
		sectionEnd += sectionHeight;
		if (sectionEnd < endOfEmptyArea) {
			pageBreakInfo.setCanDrawSection(BlockSection.TYPE_SECTION, true);
			pageBreakInfo.setSectionY(BlockSection.TYPE_SECTION, sectionEnd - sectionHeight);
		}
	}

	/**
	 * see
	 * {@link #addMainImageSectionDetails(int, PageBreakBlockInfo, int)}
	 * <b>Note:</b> After the name section either the spacing between name and type
	 * or the minimum padding is always added.
	 *
	 */
	private int addNameSectionDetails(int endOfEmptyArea, PageBreakBlockInfo pageBreakInfo, int sectionEnd) {
		int sectionHeight = this.getSectionHeight(BlockSection.NAME_SECTION);
		sectionEnd += sectionHeight;
		if (sectionEnd < endOfEmptyArea) {
			pageBreakInfo.setCanDrawSection(BlockSection.NAME_SECTION, true);
			pageBreakInfo.setSectionY(BlockSection.NAME_SECTION, sectionEnd - sectionHeight);
		}
		// IMPORTANT: Always add the spacing or the minimum padding after the name.
		if (hasTypeSection()) {
			// Mirrors layoutNameSection, so the returned end is where the type section starts.
			sectionEnd += _properties.getSpacingBetweenBlockNameAndType();
		} else {
			sectionEnd += getMinimumElementPadding();
		}

		return sectionEnd;
	}

	/**
	 * This method calculates the total space required to draw the main image (if
	 * the block has an icon), name and type sections.
	 *
	 *
	 * @return The total number of pixels require to drawer the block upwards.
	 */
	private int totalSpaceRequiredForNameTypeAndMainImage() {
		int total = 0;
		// Same condition as in getPageBreakBlockInfo, so this total matches what is then placed.
		if (hasMainImageSection() && hasBlockIcon()) {
			total += this.getSectionHeight(BlockSection.MAIN_IMAGE_SECTION);
			total += getMinimumElementPadding() * 2;
		}
		total += totalSpaceRequiredForNameType();
		return total;
	}

	/**
	 * This method calculates the total space required to draw the name and type
	 * sections.
	 *
	 * @return The total number of pixels require to drawer the block upwards.
	 */
	private int totalSpaceRequiredForNameType() {
		int total = 0;
		if (hasNameSection()) {
			total += this.getSectionHeight(BlockSection.NAME_SECTION);
		}
		// With a type, the spacing between name and type is counted. Without one, the minimum
		// padding after the name is counted, matching addNameSectionDetails.
		if (hasTypeSection()) {
			total += _properties.getSpacingBetweenBlockNameAndType();
			total += this.getSectionHeight(BlockSection.TYPE_SECTION);
		} else {
			total += getMinimumElementPadding();
		}

		return total;
	}

	/**
	 * Number of characters to be display per line when splitting a String with given length.
	 * Texts up to two or three times the configured line length are split evenly into two
	 * or three lines.
	 *
	 * @return Number of characters to be display per line when splitting the String.
	 */
	public static int getCharactersPerLine(String text) {

		int chars = DisplayPropertiesProvider.getInstance().getDisplayProperties().
				getBlockNameAndTypeSplitLineCharacters();
		int displayChars = chars;

		// Texts up to the configured length keep that length. Texts up to two or three times it
		// are shared evenly between two or three lines. Longer texts fall back to the configured
		// length and take more lines. Example with 12: 20 characters give 10 per line, 30 give 10
		// per line in 3 lines, and 40 give 12 per line in 4 lines (12, 12, 12, 4).
		if (text.length() > chars && text.length() <= (2 * chars)) {
			displayChars = (int) Math.ceil(text.length() / 2.0);
		} else if (text.length() > (2 * chars) && text.length() <= (3 * chars)) {
			displayChars = (int) Math.ceil(text.length() / 3.0);
		}
		return displayChars;
	}

	/**
	 * Get the description to be split into multiple line based on length.
	 * @return Multi-lined text.
	 */
	public static String[] getMultiLineText(String text) {

		int chars = getCharactersPerLine(text);
		// The look-behind splits after every chars characters counted from the previous split, so
		// the last line holds the remainder. An empty text yields one empty line and still takes
		// one line height. A null text throws a NullPointerException in getCharactersPerLine.
		String[] newSplitTexts = text.split("(?<=\\G.{" + chars + "})");
		return newSplitTexts;
	}

}
