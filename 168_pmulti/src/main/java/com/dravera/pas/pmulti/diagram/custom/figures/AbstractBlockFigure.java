/*
 * Paints one diagram block as a draw2d figure. It fills a rounded background coloured by the
 * block's safety type, then draws an execution-order badge, a row of icons (block, error,
 * diagnostic, protection, annotation), optional switch, reset and startup images, and the name and
 * type text. Positions come from an AbstractBlockLayoutProvider that is laid out again on every
 * paint with the current width. A click-support object turns the name and description text into
 * clickable regions and keeps hover and click flags, which the text-drawing methods read to paint
 * highlighted regions. Instance details such as the sequence number and task details come from the
 * page's referred TBlock instance, matched by block name; in a power flow editor the description,
 * safety type and details are cached instead of re-read.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.layout.IBlockLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.pmulti.diagram.custom.properties.combobox.SwitchType;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PMultiBlockImages;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiPfInstance;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.part.PmultiFindHandler;
import com.dravera.pas.pmulti.diagram.part.SearchItem;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.LibraryElementIconUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.SharedImages;

/*
 * Figure for a PMULTI Block, holding the methods required for block construction / drawing
 * operations common to all block figures
 */
public class AbstractBlockFigure extends AbstractFigureWithAnnotation implements ClickableFigure {

    // Default fonts
    private static final Font DEFAULT_FONT = PmultiResourceRegistry.getFontRegistry().get("defaultFont");
    /**
     * Package-visible small fonts. The plain one draws the type text and the execution-order
     * badge, and the bold one draws the name; the bold one also sizes both clickable regions.
     */
    static final Font DEFAULT_FONT_SMALL = PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall");
    static final Font DEFAULT_FONT_SMALL_BOLD = PmultiResourceRegistry.getFontRegistry().get("defaultFontSmallBold");
    private static final Font DEFAULT_FONT_BOLD = PmultiResourceRegistry.getFontRegistry().get("defaultFontBold");

    // colours
    private static final Color FLAT_COLOUR_COMPOUND = PmultiResourceRegistry.getColorRegistry().get("flat_colour_compound");
    /**
     * Used for the flat fill of both SAFE and SAFEANDSTANDARD blocks, and for the upper-left
     * triangle of the mixed fill.
     */
    private static final Color FLAT_COLOUR_SAFE = PmultiResourceRegistry.getColorRegistry().get("flat_colour_safe");
    private static final Color FLAT_COLOUR_STANDARD = PmultiResourceRegistry.getColorRegistry().get("flat_colour_standard");

    // Images
    private static final Image diagIcon = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/diagnostic.png");
    /**
     * Shown for compound blocks whose page is write protected but not read protected, and for
     * aspect blocks whose POU status is WRITE.
     */
    private static final Image writeProtectionIcon = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/protection_read.png");
    private static final Image readWriteProtectionIcon = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/protection_read_write.png");
    private static final Image certifyProtectionIcon = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/protection_certify.png");

    /**
     * Region ids given to the click support. The hide and show callbacks compare only against
     * REGION_NAME and send every other id to the description flags.
     */
    public static final String REGION_DESC = "_blk_desc";
    public static final String REGION_NAME = "_blk_name";

    /**
     * When true, getFigureImage returns the bundled clear image instead of the block's own icon;
     * set through clearFigure(boolean).
     */
    private boolean clearFigure = false;

    // The click support
    private ClickableFigureSupport clickSupport;

    // clicked property
    private boolean descClicked;

    // hover property
    private boolean descHover;

    // Store the user defined block text (cb/ab text) to be able to separately draw in compound block name
    // fields and aspect block name fields
    private String _userDefinedBlockText = null;

    // image registry
    private PMultiBlockImages images = null;


    // cached average character width used to size the execution order box
    private static int _charWidth = 0;

    // The block instance matching this block
    private TBlockInstance _blockInstance = null;

    // name clicked property
    private boolean nameClicked;

    // name hover property
    private boolean nameHover;

    // difference types of blocks use a different string for their description, i.e. compound blocks, aspect
    // blocks where appropraite. This is for other block types - calculated when needed
    private String _desc = null;

    /**
     * Cached safety type. Outside power flow it is refreshed on each getBlockSafetyType call; in
     * power flow it is read once and then kept.
     */
    private Safetytype _safetyType;

    // The blocks non-type specific details
    private IBlockInstanceDetails _blockInstanceDetails;

    /**
     * Sequence string drawn by the last paint, or empty when the badge was skipped; returned by
     * getExecutionOrder.
     */
    private String executionOrder = "";
    /**
     * Cleared at the start of each paint and set when the diagnostic icon is drawn, so isDiagDrawn
     * reflects only the latest paint.
     */
    private boolean _diagDrawn = false;

    /**
     * Captured once when the figure is built; several methods instead fetch the provider's
     * properties again on each call.
     */
    private IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

    // Block layout provider
    private AbstractBlockLayoutProvider _blockLayout;

    /**
     * Width of a standard grid block minus any interface overlay, recomputed in drawBlock. It
     * centres the execution-order box and sets the length of page-break lines, independent of this
     * figure's current bounds.
     */
    private int _blockWidth;
    /**
     * 255 for normal painting, or 100 when a power flow editor has no started instance;
     * drawExecutionOrder restores it after the semi-transparent badge fill.
     */
    private int _alphaLevel = 255;

    private boolean myUseLocalCoordinates = false;

    /**
     * Loaded on first use by drawErrorImage and then reused by this figure.
     */
    private Image _errorImage;

    /**
     * Pads text bounds by 4 px left and right and 1 px top and bottom, then lifts them 2 px.
     * Example: (10,20,30,12) expands to (6,19,38,14) and moves to (6,17,38,14). The input
     * rectangle is copied, so the caller's bounds stay unchanged.
     */
    public Rectangle createClickableRegionFor(Rectangle textBounds) {
        return textBounds.getCopy().expand(4, 1).translate(0, -2);
    }

    /**
     * Truncated form, used for drawing and for the clickable-region sizes.
     */
    public String getBlockDescription() {
        return getBlockDescription(true);
    }

    /**
     * Compound and aspect blocks take their type id as the description; no other block type sets
     * one. A null description becomes empty, and a non-null description on a block of type 1000 is
     * replaced by its "name" parameter. With truncate false, the full cached text is returned, as
     * the tooltip needs.
     */
    public String getBlockDescription(boolean truncate) {
        // Recomputes unless this is a power flow figure with a description already cached.
        if ((isPowerflowFigure() && _desc == null) || (!isPowerflowFigure())) {
            if (_block instanceof CompoundBlock || _block instanceof AspectBlock) {
                _desc = _block.getTypeId();
            }
        }

        // If any other block type ignore
        if (_desc == null) {
            _desc = "";
        }
        else if (_block.getBlockType() == 1000) {
            _desc = _block.getParameters().get("name");
        }

        int MAX_DESC_LENGTH = DisplayPropertiesProvider.getInstance().getDisplayProperties().getBlockDescMaxLength();
        if (truncate) {
            // With truncate set, the truncated text is returned and _desc keeps the full text.
            return properties.truncatedName("BLOCK_NAME_TRUNCATION_LOCATION", _desc, MAX_DESC_LENGTH);
        }
        return _desc;

    }

    /**
     * Casts the edit part's grandparent to PageEditPart and its edit domain to DefaultEditDomain,
     * so it needs an edit part already placed under a page. Power flow mode is chosen purely by
     * the editor being a PmultiPfDiagramEditor.
     */
    private boolean isPowerflowFigure() {
        PageEditPart pep = (PageEditPart) getEditPart().getParent().getParent();

        if (((DefaultEditDomain) pep.getDiagramEditDomain()).getEditorPart() instanceof PmultiPfDiagramEditor) {
            return true;
        }
        return false;
    }

    /**
     * Truncated name, used when drawing and when sizing the name's clickable region.
     */
    private String getBlockName(){
        return getBlockName(true);
    }

    /**
     * Compound and aspect blocks show only the text set by setUserDefinedBlkText, never the model
     * name; every other block uses its model name. A null result becomes empty before any
     * truncation.
     */
    public String getBlockName(boolean truncate) {
        String name = _block.getName();
        if (_block instanceof CompoundBlock) {
            // Compound block takes user def text from instance ONLY
            name = _userDefinedBlockText;
        }
        else if (_block instanceof AspectBlock) {
            name = _userDefinedBlockText;
        }

        if (name == null) {
            name = "";
        }

        int MAX_NAME_LENGTH = properties.getBlockNameMaxLength();
        if (truncate) {
            name = properties.truncatedName("BLOCK_NAME_TRUNCATION_LOCATION", name, MAX_NAME_LENGTH);
        }
        return name;

    }

    private Rectangle getBlockTextBounds(Font font, String text, int y) {

        Rectangle tempBounds = getBounds().getCopy();
        String[] newSplitTexts = AbstractBlockLayoutProvider.getMultiLineText(text);

        int x = getFigureXPos(tempBounds.x);
        int rwidth = getFigureWidth(tempBounds.width);

        Rectangle bounds = new Rectangle(x, tempBounds.y, rwidth, tempBounds.height);
        Dimension textDim = FigureUtilities.getTextExtents(newSplitTexts[0], font);

        // x is centred within the overlay-adjusted width and is relative to the block's left edge,
        // matching the origin that paintFigure translates the graphics to; the absolute x from
        // above is replaced here.
        bounds.x = (bounds.width / 2) - (textDim.width / 2);
        bounds.width = textDim.width;
        bounds.y = y;
        bounds.height = textDim.height * newSplitTexts.length + 5;

        // center text in middle of block against the new separation between the left and right blocks
        return bounds;
    }

    /**
     * Moves x right by the overlay length when interfaces overlay. Example: x 50 with overlay 10
     * gives 60.
     */
    private int getFigureXPos(int xPos) {
        int x = xPos;
        if (shouldOverlayInterfaces()) {
            x += properties.getIOPointOverlayLength();
        }
        return x;
    }

    /**
     * Removes the overlay from both sides. Example: width 120 with overlay 10 gives 100.
     */
    private int getFigureWidth(int width) {
        int figureWidth = width;
        if (shouldOverlayInterfaces()) {
            figureWidth -= 2 * properties.getIOPointOverlayLength();
        }
        return figureWidth;
    }

    /**
     * Overlay applies in OVERLAY name mode and for every power flow figure, whatever the display
     * setting.
     */
    private boolean shouldOverlayInterfaces() {
        if (properties.drawBlockIOName() == IDisplayProperties.BlockIONameDrawType.OVERLAY || isPowerflowFigure()) {
            return true;
        }
        return false;
    }

    /**
     * Block-relative y from the layout. It is only current after paintFigure has run doLayout.
     */
    public int getLabelsY() {
        return  _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.NAME_SECTION);
    }

    public int getLabelsTypeY() {
        return _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.TYPE_SECTION);
    }

    /**
     * Compound blocks always get the compound colour, whatever their safety. Other blocks get the
     * safe colour for SAFE or SAFEANDSTANDARD, and the standard colour for anything else, null
     * included.
     */
    private Color getFlatBlockColor() {
        Color colour;

        if (_block instanceof CompoundBlock) {
            colour = FLAT_COLOUR_COMPOUND;
        }
        else {
            if (getBlockSafetyType() == Safetytype.SAFE) {
                colour = FLAT_COLOUR_SAFE;
            }
            else if (getBlockSafetyType() == Safetytype.SAFEANDSTANDARD) {
                colour = FLAT_COLOUR_SAFE;
            }
            else {
                colour = FLAT_COLOUR_STANDARD;
            }
        }

        return colour;
    }

    /**
     * Only aspect or compound blocks with a non-null type, a type other than 1000 and a non-empty
     * truncated description can be clicked.
     */
    private boolean isDescClickable() {

        if (!((_block instanceof AspectBlock) || (_block instanceof CompoundBlock)) || _block.getType() == null
                || _block.getBlockType() == 1000
                || "".equals(getBlockDescription())) {
            return false;
        }

        return true;
    }

    // by default clicking the block text fields should navigate if this is a compound block
    private boolean isNameClickable() {
        // Aspect blocks never get a name region, though their description can be clickable. A
        // compound block with an empty description loses its name region as well.
        boolean nameClickableFlag = true;
        if (!((_block instanceof CompoundBlock)) || _block.getType() == null || "".equals(getBlockName())
                || "".equals(getBlockDescription())) {
            nameClickableFlag = false;
        }
        return nameClickableFlag;
    }

    /**
     * Builds only the image registry and the click support. _editPart and _block are set by the
     * public constructor, and the region callbacks depend on them.
     */
    AbstractBlockFigure(DefaultFigureDescriptor figDesc) {
        super(figDesc);
        images = PMultiBlockImages.instance();

        // The actual click support - an anonymous class
        clickSupport = new ClickableFigureSupport(this) {

            /**
             * {@inheritDoc}
             */
            @Override
            protected void mousePressed(MouseEvent me) {
                // first handle click on block, i.e. selection, etc
                super.mousePressed(me);
            }

            // The array is sized to the number of enabled regions. The name goes at index 0 and
            // the description at index includeName. Example: description only gives length 1 with
            // the description at 0. Both regions use the bold small font and, in OVERLAY mode, are
            // shifted right by the overlay length.
            @Override
            protected Region[] getClickableRegions() {

                // 1 or 0 flags. They serve both as counts for the array size and as the
                // description's index.
                int includeName = isNameClickable() ? 1 : 0;
                int includeDesc = isDescClickable() ? 1 : 0;
                Rectangle nameBounds = null;
                Region[] regions = new Region[includeName + includeDesc];

                if (includeName == 1) {
                    Rectangle regionBounds = getBlockTextBounds(DEFAULT_FONT_SMALL_BOLD, getBlockName(),
                            _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.NAME_SECTION));
                    nameBounds = regionBounds.getCopy();

                    // adjust for the new interface overlay figure width
                    if (DisplayPropertiesProvider.getInstance().getDisplayProperties().drawBlockIOName() == IDisplayProperties.BlockIONameDrawType.OVERLAY) {
                        nameBounds.x += DisplayPropertiesProvider.getInstance().getDisplayProperties().getIOPointOverlayLength();
                    }

                    nameBounds = createClickableRegionFor(nameBounds);
                    regions[0] = new Region(REGION_NAME, nameBounds);
                }
                if (includeDesc == 1) {
                    Rectangle regionBounds = getBlockTextBounds(DEFAULT_FONT_SMALL_BOLD, getBlockDescription(),
                            _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.TYPE_SECTION));
                    Rectangle descBounds = regionBounds.getCopy();

                    // adjust for the new interface overlay figure width
                    if (DisplayPropertiesProvider.getInstance().getDisplayProperties().drawBlockIOName() == IDisplayProperties.BlockIONameDrawType.OVERLAY) {
                        descBounds.x += DisplayPropertiesProvider.getInstance().getDisplayProperties().getIOPointOverlayLength();
                    }

                    descBounds = createClickableRegionFor(descBounds);
                    regions[includeName] = new Region(REGION_DESC, descBounds);
                }

                return regions;
            }

            // Returns true only when a flag actually changes. A region other than REGION_NAME, or
            // REGION_NAME when nameClicked is already clear, falls through to the description
            // flag.
            @Override
            protected boolean hideClicked(String region) {
                if (region.equals(REGION_NAME) && nameClicked) {
                    nameClicked = false;
                    return true;
                }
                else {
                    if (descClicked) {
                        descClicked = false;
                        return true;
                    }
                }

                return false;
            }

            // Same pattern as hideClicked, applied to the hover flags.
            @Override
            protected boolean hideHover(String region) {
                if (region.equals(REGION_NAME) && nameHover) {
                    nameHover = false;
                    return true;
                }
                else {
                    if (descHover) {
                        descHover = false;
                        return true;
                    }
                }
                return false;
            }

            // Sets the click flag for the given region and returns true only when it was clear;
            // non-name ids, and the name id when already set, fall to the description flag.
            @Override
            protected boolean showClicked(String region) {
                if (region.equals(REGION_NAME) && !nameClicked) {
                    nameClicked = true;
                    return true;
                }
                else {
                    if (!descClicked) {
                        descClicked = true;
                        return true;
                    }
                }

                return false;
            }

            // Same pattern as showClicked, applied to the hover flags.
            @Override
            protected boolean showHover(String region) {
                if (region.equals(REGION_NAME) && !nameHover) {
                    nameHover = true;
                    return true;
                }
                else {
                    if (!descHover) {
                        descHover = true;
                        return true;
                    }
                }

                return false;
            }
        };
    }

    /**
     * _block is set only when the notation node's element is an AbstractBlock. The layout provider
     * is built right away from getBlock(), so it receives null otherwise.
     */
    public AbstractBlockFigure(DefaultFigureDescriptor figDesc, AbstractBlockEditPart editPart) {
        this(figDesc);
        this._editPart = editPart;
        if (((Node) _editPart.getModel()).getElement() instanceof AbstractBlock) {
            _block = (AbstractBlock) ((Node) _editPart.getModel()).getElement();
        }
        _blockLayout = new AbstractBlockLayoutProvider(getBlock());
    }

    /**
     * Listeners are registered on the click support, which fires them for clicks in the name and
     * description regions.
     */
    public void addActionListener(ActionListener listener) {
        clickSupport.addActionListener(listener);
    }

    public void removeActionListener(ActionListener listener) {
        clickSupport.removeActionListener(listener);
    }

    /**
     * Clears the instance and details, then looks among the page's referred TBlock instance's
     * children for one whose name matches this block's name, ignoring case; the first match wins.
     * With no page instance or no match, the details stay null and no badge or tooltip is drawn.
     */
    public void updateBlockInstance() {
        _blockInstance = null;
        // Kept so a power flow figure can carry its cached details across this reset instead of
        // rebuilding them.
        IBlockInstanceDetails previousDetails = _blockInstanceDetails;
        _blockInstanceDetails = null;
        PageEditPart pep = (PageEditPart) getEditPart().getViewer().getContents();

        TBlockInstance pepInst = pep.getTypeOrInstanceReferredTBlock();

        if (pepInst != null) {
            for (TBlockInstance blkInst : pepInst.getBlockInstances()) {
                if (blkInst.getBlockName().equalsIgnoreCase(_block.getName())) {
                    _blockInstance = blkInst;
                    break;
                }
            }

            if (_blockInstance != null) {

                // In Power Flow page for persistent model
                if (isPowerflowFigure()) {
                    // Power flow reuses earlier CachedBlockInstanceDetails and builds new ones
                    // only when none exist yet; other editors get fresh BlockInstanceDetails on
                    // every update.
                    _blockInstanceDetails = previousDetails;
                    if (!(_blockInstanceDetails instanceof CachedBlockInstanceDetails)) {
                        _blockInstanceDetails = new CachedBlockInstanceDetails(_block, pep);
                    }
                }
                else {
                    _blockInstanceDetails = new BlockInstanceDetails(_blockInstance, false);
                }
                _blockInstanceDetails.setCurrentInstance(_blockInstance);
            }
        }
    }

    public TBlockInstance getTBlockInstance() {
        // Every call rescans the page instance and updates the instance details as a side effect.
        updateBlockInstance();
        return _blockInstance;
    }

    /**
     * Turns the click support on or off.
     */
    public void setClickable(boolean clickable) {
        clickSupport.setEnabled(clickable);
    }

    /**
     * Blocks of type 1000 resolve their icon through the project's Eclipse project and the EMF
     * image registry, passing null when no project is found. Other blocks load the image path as a
     * bundled plugin image.
     */
    protected Image getFigureImage() {
        Image image;
        if (!clearFigure) {
            String imageName = _block.getImage();
            if (_block.getBlockType() == 1000) {
                IPasProject project = PlatformUIPlugin.getProjectManager().getPasProject(_block);
                image = ExtendedImageRegistry.getInstance().getImage(
                        LibraryElementIconUtils.makeImageDescriptor(project != null ? project.getEclipseProject() : null, imageName));
            }
            else {
                // Not UDB
                image = PmultiDiagramEditorPlugin.getInstance().getBundledImage(imageName);
            }
        }
        else {
            image = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/wizban/ClearImage.gif");
        }

        return image;
    }

    public Image getErrorImage(){
        return _errorImage;
    }

    /**
     * Feeds getBlockName for compound and aspect blocks, which ignore their model name.
     */
    public void setUserDefinedBlkText(String userDefinedBlockText) {
        this._userDefinedBlockText = userDefinedBlockText;
    }

    protected boolean useLocalCoordinates() {
        return  myUseLocalCoordinates;
    }

    /**
     * Order matters. Flags are reset, the graphics origin is moved to the block's top-left so
     * later drawing uses block-relative coordinates, the layout is recomputed for the
     * overlay-adjusted width, and the background is filled. Only then is content drawn. A disabled
     * figure gets just a translucent white wash over the fill. The tooltip is rebuilt on every
     * enabled paint.
     */
    protected void paintFigure(Graphics g) {
        _diagDrawn = false;
        setAnnotationDrawn(false);

        int x = getFigureXPos(getBounds().x);
        int width = getFigureWidth(getBounds().width);

        Rectangle blockBounds = new Rectangle(x, getBounds().y, width, getBounds().height);
        g.translate(blockBounds.getLocation());

        // Must run before any getSectionY or getSectionElementX call in this paint.
        _blockLayout.doLayout(width);

        fillBlock(g, blockBounds);

        if (isEnabled()) {
            _alphaLevel = 255;
            PageEditPart pep = (PageEditPart) getEditPart().getParent().getParent();
            IEditorPart editor = ((DefaultEditDomain) pep.getDiagramEditDomain()).getEditorPart();

            if (editor instanceof PmultiPfDiagramEditor) {
                PmultiPfInstance pfInst = ((PmultiPfDiagramEditor) editor).getPfInstance();
                // A power flow instance that is missing or not started dims all content to alpha
                // 100; the fill has already been painted before this point.
                if (pfInst == null || !pfInst.isPfStarted()) {
                    _alphaLevel = 100;
                    g.setAlpha(_alphaLevel);
                }
            }
            drawBlock(g);
            setupTooltip();
        }
        else {
            // Alpha 200 white over the whole block greys out the fill, then alpha returns to 255.
            g.setAlpha(200);
            g.setBackgroundColor(ColorConstants.white);
            g.fillRectangle(0, 0, blockBounds.width, blockBounds.height);
            g.setAlpha(255);
        }
    }

    /**
     * Only the FLAT style is handled, and every other style falls through to it. Example: with
     * insets 4 and 2, a 100 by 60 block fills (4,2,92,56) with the configured corner rounding.
     * Mixed-safety blocks use the two-colour fill instead.
     */
    private void fillBlock(Graphics g, Rectangle r) {
        IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
        final int xInset = 4;
        final int yInset = 2;
        final int rounding = displayProperties.getBlockRoundCornerSize();

        Color colour;

        // Saves the graphics state so the fill colours do not leak into later drawing.
        g.pushState();

        switch (displayProperties.getBlockFillColorStyle()) {
        case FLAT:
        default:
            if (getBlockSafetyType() == Safetytype.SAFEANDSTANDARD) {
                fillMixedBlock(g, r, xInset, yInset, rounding);
            }
            else {
                colour = getFlatBlockColor();
                g.setForegroundColor(colour);
                g.setBackgroundColor(colour);
                g.fillRoundRectangle(new Rectangle(xInset, yInset, r.width - (2 * xInset), r.height - (2 * yInset)), rounding, rounding);
            }
            break;
        }

        g.popState();
    }

    /**
     * Splits the block along the diagonal from top-right to bottom-left. The upper-left triangle
     * is filled with the safe colour and the lower-right with the standard colour, then 2 px white
     * arcs are drawn over the four corners. Example: rounding 8 gives 16 by 16 arc boxes.
     */
    private void fillMixedBlock(Graphics g, Rectangle r, final int xInset, final int yInset, final int rounding) {

        g.pushState();
        g.setAlpha(255);

        g.setBackgroundColor(FLAT_COLOUR_SAFE);
        g.fillPolygon(new int[] { xInset, yInset, r.width - xInset, yInset, xInset, r.height - yInset });

        g.setBackgroundColor(FLAT_COLOUR_STANDARD);
        g.fillPolygon(new int[] { r.width - xInset, yInset, r.width - xInset, r.height - yInset, xInset, r.height - yInset });

        g.setForegroundColor(ColorConstants.white);
        g.setLineWidth(2);
        int arcSize = rounding * 2;

        // top left corner
        g.drawArc(new Rectangle(2, 0, arcSize, arcSize), 180, -90);
        // top right corner
        g.drawArc(new Rectangle(r.width - 2 - arcSize, 0, arcSize, arcSize), 90, -90);
        // bottom right corner
        g.drawArc(new Rectangle(r.width - 2 - arcSize, r.height - arcSize, arcSize, arcSize), 0, -90);
        // bottom left corner
        g.drawArc(new Rectangle(2, r.height - arcSize, arcSize, arcSize), 180, 90);

        g.popState();
    }

    /**
     * _blockWidth must be set before drawExecutionOrder, which centres the badge on it. Page-break
     * lines are drawn last so they lie over the icons and text.
     */
    private void drawBlock(Graphics g) {

        // Uses the standard grid block width, not this figure's bounds, so badge and break lines
        // match any standard block.
        _blockWidth = getFigureWidth(GridLayoutProvider.getStandardBlockWidth(shouldOverlayInterfaces()));

        drawExecutionOrder(g);

        int yPosition = _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.MAIN_IMAGE_SECTION);

        drawMainImageSection(g, yPosition);
        drawAdditionalImages(g);
        drawNameTypeAndPageBreakInformation(g);
        drawPageBreakLinesOnBlock(g);
    }

    /**
     * Page breaks are considered only when the page is in OFFSCREEN_DETAIL state; otherwise the
     * name and type are drawn at their normal positions. For each break that cuts the block, the
     * first break draws the name and type normally if they start at or above it. The layout then
     * supplies repositioned sections for the part below. Example: block top 500 and break 540 give
     * a relative break of 40, so a name at 30 is drawn but a type at 45 is not.
     */
    private void drawNameTypeAndPageBreakInformation(Graphics g) {
        PageEditPart pep = (PageEditPart) getEditPart().getParent().getParent();

        if (pep != null && pep.getState() == com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart.State.OFFSCREEN_DETAIL) {

            LayeredPane printableLayers = (LayeredPane) pep.getLayer("Printable Layers");
            PageBreaksLayer pageBreakLayer = (PageBreaksLayer) printableLayers.getLayer("Page Breaks Layer");

            Rectangle bounds = getBounds();
            boolean isFirstPageBreak = true;
            boolean isBlockCut = false;
            int blockNameY;
            int blockTypeY;
            boolean isNameFit;
            boolean isTypeFit;

            for (int breakY : pageBreakLayer.getYBreaks()) {

                if (isBlockCut(bounds, breakY)) {
                    isBlockCut = true;

                    // Turns the absolute break y into a block-relative y, matching the translated
                    // graphics origin.
                    breakY = breakY - bounds.getTop().y;
                    isNameFit = false;
                    isTypeFit = false;

                    if (isFirstPageBreak) {
                        blockNameY = _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.NAME_SECTION);

                        if (blockNameY <= breakY) {
                            drawNameOnBlock(g, _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.NAME_SECTION));
                            isNameFit = true;
                        }
                        blockTypeY = _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.TYPE_SECTION);

                        if (blockTypeY <= breakY) {
                            drawTypeOnBlock(g, _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.TYPE_SECTION));
                            isTypeFit = true;
                        }
                        isFirstPageBreak = false;
                    }

                    PageBreakBlockInfo pageBreakInfo = _blockLayout.getPageBreakBlockInfo(breakY, isNameFit, isTypeFit);
                    if (pageBreakInfo.canDrawSection(IBlockLayoutProvider.BlockSection.MAIN_IMAGE_SECTION)) {
                        drawMainImageSection(g, pageBreakInfo.getSectionY(IBlockLayoutProvider.BlockSection.MAIN_IMAGE_SECTION));
                    }
                    if (pageBreakInfo.canDrawSection(IBlockLayoutProvider.BlockSection.NAME_SECTION)) {
                        drawNameOnBlock(g, pageBreakInfo.getSectionY(IBlockLayoutProvider.BlockSection.NAME_SECTION));
                    }
                    if (pageBreakInfo.canDrawSection(IBlockLayoutProvider.BlockSection.TYPE_SECTION)) {
                        drawTypeOnBlock(g, pageBreakInfo.getSectionY(IBlockLayoutProvider.BlockSection.TYPE_SECTION));
                    }
                }
            }
            // No break crossed the block, so the name and type are drawn once at their usual
            // places.
            if (!isBlockCut) {
                drawNameOnBlock(g, _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.NAME_SECTION));
                drawTypeOnBlock(g, _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.TYPE_SECTION));
            }
        }
        else {
            drawNameOnBlock(g, _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.NAME_SECTION));
            drawTypeOnBlock(g, _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.TYPE_SECTION));
        }
    }

    /**
     * Strict comparisons, so a break lying exactly on the top or bottom edge does not count.
     * Example: for top 500 and bottom 560, a break at 530 cuts the block but breaks at 500 and 560
     * do not.
     */
    private boolean isBlockCut(Rectangle bounds, int breakY) {
        boolean isBlockCut = false;
        if (bounds.getTop().y < breakY && bounds.getBottom().y > breakY) {
            isBlockCut = true;
        }
        return isBlockCut;
    }

    /**
     * Draws a dotted white line across _blockWidth at each break that cuts the block. It depends
     * only on the global show-page-breaks flag, not on the page state.
     */
    private void drawPageBreakLinesOnBlock(Graphics g) {

        if (PageBreaksLayer.isShowPageBreaks()) {

            PageEditPart pep = (PageEditPart) getEditPart().getParent().getParent();
            g.pushState();
            g.setLineStyle(Graphics.LINE_DOT);
            g.setForegroundColor(ColorConstants.white);
            int y;

            LayeredPane printableLayers = (LayeredPane) pep.getLayer("Printable Layers");
            PageBreaksLayer pageBreakLayer = (PageBreaksLayer) printableLayers.getLayer("Page Breaks Layer");

            Rectangle bounds = getBounds();

            for (int breakY : pageBreakLayer.getYBreaks()) {

                if (isBlockCut(bounds, breakY)) {

                    y = breakY - bounds.getTop().y;
                    g.drawLine(0, y, _blockWidth, y);
                }
            }
            g.popState();
        }
    }

    /**
     * The layout decides which optional images exist. Reset and startup images share one drawing
     * call.
     */
    private void drawAdditionalImages(Graphics g) {

        if (_blockLayout.hasSubSection(IBlockLayoutProvider.SectionElement.SWITCH_IMAGE)) {
            drawSwitchImage(g);
        }
        if (_blockLayout.hasSubSection(IBlockLayoutProvider.SectionElement.RESET_IMAGE) || _blockLayout.hasSubSection(IBlockLayoutProvider.SectionElement.STARTUP_IMAGE)) {
            drawResetAndStartupTestImage(g);
        }

    }

    /**
     * Every icon in the row shares the same y, and each takes its x from the layout entry for its
     * element.
     */
    private void drawMainImageSection(Graphics g, int yPosition) {

        if (_blockLayout.hasBlockIcon()) {
            drawBlockImage(g, yPosition);
        }

        if (_blockLayout.hasErrorImage()) {
            drawErrorImage(g, yPosition);
        }

        if (_blockLayout.hasDiagnosticImage()) {
            drawDiagnosticImage(g, yPosition);
        }

        if (_blockLayout.hasProtectionImage()) {
            drawProtectionImage(g, yPosition);
        }

        if (_blockLayout.hasAnnotationImage()) {
            drawAnnotationImage(g, yPosition);
        }
    }

    private void drawProtectionImage(Graphics g, int yPosition) {
        Image protectionImage = getAbstractBlockProtectionImage();
        g.drawImage(protectionImage, _blockLayout.getSectionElementX(IBlockLayoutProvider.SectionElement.PROTECTION_IMAGE), yPosition);
    }

    /**
     * Records the draw so isDiagDrawn can report it after painting.
     */
    private void drawDiagnosticImage(Graphics g, int yPosition) {
        g.drawImage(diagIcon, _blockLayout.getSectionElementX(IBlockLayoutProvider.SectionElement.DIAG_IMAGE), yPosition);
        _diagDrawn = true;
    }

    /**
     * Marks the annotation as drawn for the base class.
     */
    private void drawAnnotationImage(Graphics g, int yPosition) {
        g.drawImage(annotationIcon, _blockLayout.getSectionElementX(IBlockLayoutProvider.SectionElement.ANNOTATION_IMAGE), yPosition);
        setAnnotationDrawn(true);
    }

    /**
     * Uses the workbench's shared error image when the GUI is running; otherwise it builds a
     * SharedImages instance directly.
     */
    private void drawErrorImage(Graphics g, int yPosition) {

        if (_errorImage == null) {
            if (PmultiGUIUtil.isGuiOn()) {
                _errorImage = PlatformUI.getWorkbench().getSharedImages().getImage(SharedImages.IMG_OBJS_ERROR_TSK);
            } else {
                SharedImages sharedImages = new SharedImages();
                _errorImage = sharedImages.getImage(SharedImages.IMG_OBJS_ERROR_TSK);
            }
        }
        final int xPosition = _blockLayout.getSectionElementX(IBlockLayoutProvider.SectionElement.ERROR_IMAGE);
        g.drawImage(_errorImage, xPosition, yPosition);
    }

    /**
     * The icon is scaled from its full source size to a fixed 24 by 24 at the layout's x.
     */
    private void drawBlockImage(Graphics g, int yPosition) {
        Image figureImage = getFigureImage();
        int xPosition = _blockLayout.getSectionElementX(IBlockLayoutProvider.SectionElement.BLOCK_IMAGE);
        ScaledGraphics scaledGraphics = new ScaledGraphics(g);
        scaledGraphics.drawImage(figureImage, 0, 0, figureImage.getBounds().width, figureImage.getBounds().height, xPosition,
                yPosition, 24, 24);
    }

    /**
     * True only for a non-null block that BlockUtils reports as invalid.
     */
    public boolean hasError() {
        if (_block != null && BlockUtils.isBlockInvalid(_block)) {
            return true;
        }
        return false;
    }

    /**
     * Reflects the layout's flag, so it is current only after a paint has run the layout.
     */
    public boolean hasProtection() {
        return  _blockLayout.hasProtectionImage();
    }

    /**
     * Only sensor blocks get a switch image. The type is read from the SwitchType parameter point
     * and falls back to the attribute when that is null or empty. A sync timer value of 3 selects
     * the timer variant. The image, with white made transparent, is drawn 20 by 20 at 2 px above
     * the additional-image section.
     */
    private void drawSwitchImage(Graphics g) {
        // varify for switch block
        String strSwitchType = _block.getParameterPointValue("SwitchType");

        if (strSwitchType == null || strSwitchType.length() == 0) {
            strSwitchType = _block.getAttributeValue("SwitchType");
        }

        if (_block instanceof SensorBlock && strSwitchType != null) {
            SwitchType switchType = PropertyUtils.getSelectedSwitchType(strSwitchType, _block);

            byte switchTypeNum = switchType.getSwitchNumber();
            Image switchImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage(images.getImageFBSwitch_Bck(switchTypeNum));

            if (switchType.getSyncTimerValue() == 3) {
                switchImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage(images.getImageFBSwitchTimer_Bck(switchTypeNum));
            }

            Image switchImage2 = PmultiGUIUtil.setWhiteToTransparent(switchImage);

            ScaledGraphics scaledG = new ScaledGraphics(g);
            g.drawImage(switchImage2, 0, 0, switchImage2.getBounds().width, switchImage2.getBounds().height, _blockLayout
                    .getSectionElementX(IBlockLayoutProvider.SectionElement.SWITCH_IMAGE), _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.ADDITIONAL_IMAGE_SECTION) - 2, 20, 20);
            switchImage2.dispose();
            scaledG.dispose();
        }
    }

    /**
     * When hovered, the highlighted region is painted before the text so it sits behind it. The
     * text is beveled only when not hovered, and a matching search item for the name is passed in
     * for highlighting.
     */
    private void drawNameOnBlock(Graphics g, int startY) {
        String name = getBlockName();
        String[] names = AbstractBlockLayoutProvider.getMultiLineText(name);
        // Bounds come from the same truncated name and bold font as the click region, so the
        // highlight lines up with the clickable area.
        Rectangle textBounds = getBlockTextBoundsForName(name, startY);

        if (nameHover) {

            Rectangle clickableRegion = createClickableRegionFor(textBounds);
            ClickableRegionRenderer.drawClickableRegion(g, clickableRegion, nameClicked);
        }

        // Draw the block name in bold
        g.setFont(DEFAULT_FONT_SMALL_BOLD);

        SearchItem searchItem = PmultiFindHandler.getInstance().getMatchingSearchItem(_block, SearchItem.MatchKind.NAME);
        int MAX_NAME_LENGTH = DisplayPropertiesProvider.getInstance().getDisplayProperties().getBlockNameMaxLength();

        ClickableRegionRenderer.drawBeveledText(g, names, textBounds.x, startY, !nameHover, searchItem, MAX_NAME_LENGTH);
    }

    /**
     * Nothing is drawn for an empty description or for blocks of type 1000. Otherwise hover and
     * search highlighting follow the same order as the name.
     */
    private void drawTypeOnBlock(Graphics g, int y) {
        String desc = getBlockDescription();
        if (desc != null && !"".equals(desc) && _block.getBlockType() != 1000) {

            Rectangle textBounds = getBlockTextBoundsForDesc(desc, y);
            if (descHover) {
                Rectangle clickableRegion = createClickableRegionFor(textBounds);
                ClickableRegionRenderer.drawClickableRegion(g, clickableRegion, descClicked);
            }

            g.setFont(DEFAULT_FONT_SMALL);

            String[] descs = AbstractBlockLayoutProvider.getMultiLineText(desc);
            SearchItem searchItem = PmultiFindHandler.getInstance().getMatchingSearchItem(_block, SearchItem.MatchKind.TYPE);
            int MAX_DESC_LENGTH = DisplayPropertiesProvider.getInstance().getDisplayProperties().getBlockDescMaxLength();

            ClickableRegionRenderer.drawBeveledText(g, descs, textBounds.x, textBounds.y, !descHover, searchItem, MAX_DESC_LENGTH);
        }
    }

    /**
     * Bold small font, to match how the name is drawn.
     */
    public Rectangle getBlockTextBoundsForName(String name, int y) {

        return getBlockTextBounds(DEFAULT_FONT_SMALL_BOLD, name, y);
    }

    /**
     * Plain small font, to match how the type text is drawn.
     */
    public Rectangle getBlockTextBoundsForDesc(String desc, int y) {
        return getBlockTextBounds(DEFAULT_FONT_SMALL, desc, y);
    }

    /**
     * When the display option is off or there is no sequence number, the badge is skipped and
     * executionOrder is cleared. Width is character count times the average character width plus
     * 5, centred on _blockWidth. Example: "12" at width 6 gives 17, so with _blockWidth 100 the
     * box starts at 42, 9 px high.
     */
    private void drawExecutionOrder(Graphics g) {
        String seqNum = getExecOrderString();
        if (!PmultiGUIUtil.isShowExecutionOrderOn() || seqNum == null || seqNum.isEmpty()) {
            executionOrder = ("");
            return;
        }
        g.setFont(DEFAULT_FONT_SMALL);

        // Static cache, so the first badge drawn by any block fixes the character width for all of
        // them.
        if (_charWidth == 0) {
            _charWidth = g.getFontMetrics().getAverageCharWidth();
        }

        int yLocation = _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.EXECUTION_ORDER);

        int textWidth = seqNum.length() * _charWidth + 5;
        int rectStart = (_blockWidth / 2) - (textWidth / 2);

        Rectangle execOrderRect = new Rectangle(rectStart, yLocation, textWidth, 9);
        int textStart = execOrderRect.getLeft().x + 1;

        Color oldBackGround = g.getBackgroundColor();

        // Details are non-null here, since a non-empty sequence number can only come from them.
        // End blocks get a darker badge at alpha 128; others use tooltip colours at alpha 200.
        if (!_blockInstanceDetails.isEndBlock()) {
            g.setAlpha(200);
            g.setForegroundColor(ColorConstants.tooltipForeground);
            g.setBackgroundColor(ColorConstants.tooltipBackground);
        }
        else {
            g.setAlpha(128);
            g.setForegroundColor(ColorConstants.white);
            g.setBackgroundColor(ColorConstants.black);
        }

        g.fillRoundRectangle(execOrderRect, 6, 6);

        // Returns to the page alpha before the text so the number is not faded by the badge fill's
        // alpha.
        g.setAlpha(_alphaLevel);
        g.drawString(seqNum, textStart, yLocation);
        g.setForegroundColor(ColorConstants.black);
        g.setBackgroundColor(oldBackGround);

        executionOrder = seqNum;
    }

    /**
     * Empty without details; a null from getSeqNum is passed through for the caller to handle.
     */
    private String getExecOrderString() {
        String seqNum = "";
        if (_blockInstanceDetails != null) {
            seqNum = _blockInstanceDetails.getSeqNum();
        }
        return seqNum;
    }

    /**
     * Cleared first, so no tooltip stays when the instance or details are missing.
     * getTBlockInstance rescans the page as a side effect. The tooltip uses the untruncated name
     * and description, with task details added when present.
     */
    private void setupTooltip() {
        setToolTip(null);

        if ((getTBlockInstance() != null) && (_blockInstanceDetails != null)) {
            if (_blockInstanceDetails.getTaskDetails() != null) {
                setToolTip(new BlockTooltipFigure(getBlockName(false), getBlockDescription(false), _blockInstanceDetails.getTaskDetails()));
            }
            else {
                setToolTip(new BlockTooltipFigure(getBlockName(false), getBlockDescription(false), null));
            }
        }
    }

    /**
     * Sensor blocks pick the reset image from their parameters and the startup-test image from
     * StartupTest. A missing or non-"true" value selects the false variant. Every other block
     * shows the startup-mode image for 1 in the reset position. Both images are drawn 16 by 16.
     */
    private void drawResetAndStartupTestImage(Graphics g) {

        Image resetImage = null;
        Image startupImage = null;
        ScaledGraphics scaledGraphics = new ScaledGraphics(g);

        if (_block instanceof SensorBlock) {
            if (_blockLayout.hasSubSection(IBlockLayoutProvider.SectionElement.RESET_IMAGE)) {

                resetImage = getResetImageForSensorBlock();
            }
            if (_blockLayout.hasSubSection(IBlockLayoutProvider.SectionElement.STARTUP_IMAGE)) {

                String startup = _block.getParameterPointValue("StartupTest");
                startupImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage(images.getImageFBStartupTest(Boolean.parseBoolean(startup)));

                if (startupImage != null) {

                    scaledGraphics.drawImage(startupImage, 0, 0, startupImage.getBounds().width, startupImage.getBounds().height,
                            _blockLayout.getSectionElementX(IBlockLayoutProvider.SectionElement.STARTUP_IMAGE),
                            _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.ADDITIONAL_IMAGE_SECTION), 16, 16);
                }
            }
        }
        else {

            resetImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage(images.getImageFBStartupMode((byte) 1));
        }

        // The reset image, when there is one, is drawn at a fixed size of 16 by 16.
        if (resetImage != null) {
            scaledGraphics.drawImage(resetImage, 0, 0, resetImage.getBounds().width, resetImage.getBounds().height, _blockLayout
                    .getSectionElementX(IBlockLayoutProvider.SectionElement.RESET_IMAGE), _blockLayout.getSectionY(IBlockLayoutProvider.BlockSection.ADDITIONAL_IMAGE_SECTION), 16, 16);
        }
        scaledGraphics.dispose();
    }

    /**
     * AutoReset "true" takes priority over MonitoredReset "true", and the falling-edge image is
     * the fallback. Both tests ignore case and need the parameter values to be non-null.
     */
    private Image getResetImageForSensorBlock() {

        Image image = null;

        // If SDM value is auto reset use this image
        if (_block.getParameterPointValue("AutoReset").equalsIgnoreCase("true")) {

            image = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/wizban/FB_STARTUP_MODE_AS.gif");
        }
        else if (_block.getParameterPointValue("MonitoredReset").equalsIgnoreCase("true")) {

            image = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/wizban/BLOCK_RESET.gif");
        }
        else {

            image = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/wizban/BLOCK_RESET_FALLING.gif");
        }
        return image;
    }

    /**
     * Switches getFigureImage between the block's icon and the clear image; takes effect on the
     * next paint.
     */
    public void clearFigure(boolean clear) {
        this.clearFigure = clear;
    }

    /**
     * A tooltip stored by setupTooltip takes precedence over the fallback built below.
     */
    public IFigure getToolTip() {
        IFigure storedToolTip = super.getToolTip();
        if (storedToolTip != null) {
            return storedToolTip;
        }

        // A vertical toolbar with a 4 px margin holds the title row.
        Figure tooltipFig = new Figure();
        tooltipFig.setBorder(new MarginBorder(4));
        tooltipFig.setLayoutManager(new ToolbarLayout(false));

        // When no tooltip is stored, a new title-only figure is built on every call, in the form
        // "name : type name".
        String blockNameText = _block.getName() + " : " + _block.getBlockTypeName();

        // horizontal layout for the title
        Label titleLabel = new Label();
        // The title label lays its children out horizontally.
        titleLabel.setLayoutManager(new ToolbarLayout(true));

        Label nameLabel = new Label(blockNameText);
        nameLabel.setFont(DEFAULT_FONT_BOLD);
        titleLabel.add(nameLabel);

        tooltipFig.add(titleLabel);

        return tooltipFig;
    }

    public AbstractBlockEditPart getEditPart() {
        return _editPart;
    }

    /**
     * Value from the last paint: the drawn sequence string, or empty when the badge was not shown.
     */
    public String getExecutionOrder() {
        return executionOrder;
    }

    public Safetytype getBlockSafetyType() {

        // && binds tighter than ||, so this reads the safety again unless it is a power flow
        // figure with a value already cached, the same rule getBlockDescription uses.
        if (isPowerflowFigure() && _safetyType == null || (!isPowerflowFigure())) {
            // Updates if not in powerflow file or if first time we updating the safety type in power flow
            _safetyType = _block.getSafety();
        }

        return _safetyType;
    }

    public AbstractBlock getBlock() {
        return _block;
    }



    /**
     * True only if the latest paint drew the diagnostic icon.
     */
    public boolean isDiagDrawn() {
        return _diagDrawn;
    }

    /**
     * Compound blocks check their type's page: read protection gives the read/write icon, else
     * write protection gives the write icon. Aspect blocks map the POU status READ, WRITE and
     * READ_CERTIFY to their icons. Every other case returns null.
     */
    private Image getAbstractBlockProtectionImage() {
        Image image = null;

        if (_block instanceof CompoundBlock) {
            ComponentBlockType cBlockType = ((CompoundBlock) _block).getCbType();
            if (cBlockType != null) {
                Page page = cBlockType.getWrappedObject().getPage();
                if (MultiModelUtils.isReadProtected(page)) {
                    image = readWriteProtectionIcon;
                }
                else if (MultiModelUtils.isWriteProtected(page)) {
                    image = writeProtectionIcon;
                }
            }
        }
        else if (_block instanceof AspectBlock) {
            AspectBlock aspectBlock = (AspectBlock) _block;

            Program pou = (Program) aspectBlock.getPOU();
            if (pou != null) {
                ProtectionStatus iec1131ProStatus = pou.getPouProtectionProperty().getProtectionStatus();
                switch (iec1131ProStatus) {
                case READ:
                    image = readWriteProtectionIcon;
                    break;
                case WRITE:
                    image = writeProtectionIcon;
                    break;
                case READ_CERTIFY:
                    image = certifyProtectionIcon;
                    break;
                default:
                    break;
                }
            }
        }
        return image;
    }

    /**
     * Ignores its argument and always returns NONE.
     */
    public static com.dravera.pas.pmulti.pmultiModel.ProtectionStatus getAbstractBlockProtectionImage(AbstractBlock abstractBlock) {
        return com.dravera.pas.pmulti.pmultiModel.ProtectionStatus.NONE;
    }
}
