/*
 * Customizes BIRT report designs with the blocks of an HTML template. `customizeDesignFile` first
 * loads `default.rptlibrary` from the `libraries` folder under `DEFAULT_RESOURCE_LOCATION`,
 * rewrites the header and footer of each master page, and saves the result as `pas.rptlibrary`. It
 * then opens the given design, fills its body from the CONTENT block and saves it as
 * `report.rptdesign` in the same folder. Both passes share `updateElementContent`, which sets the
 * header and footer heights and swaps in the template's HTML after tag replacement and CSS
 * inlining. Any failure is logged and rethrown as `ReportCustomizationException`.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.logic.IReportCustomizer;
import com.dravera.pas.platform.report.logic.ReportCustomizationException;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileDeleteStrategy;
import org.eclipse.birt.report.model.api.CellHandle;
import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.GridHandle;
import org.eclipse.birt.report.model.api.LibraryHandle;
import org.eclipse.birt.report.model.api.ReportDesignHandle;
import org.eclipse.birt.report.model.api.RowHandle;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.eclipse.birt.report.model.api.SimpleMasterPageHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.api.TextItemHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.metadata.DimensionValue;

public class PASReportCustomizer implements IReportCustomizer, IProperties {
    private ITemplate _template;

    private ITemplateFormatter _replacerExtn;

    /**
     * This engine and its session serve only the body design; `customizeHeaderFooter` builds its
     * own engine and session each time it runs.
     */
    private DesignEngine _designEngine = new DesignEngine(new DesignConfig());

    private SessionHandle _session = _designEngine.newSessionHandle(null);

    private Logger logger = Logger.getLogger(this.getClass().getName());;

    public PASReportCustomizer(ITemplate template, ITemplateFormatter replacerExtn) {
        _template = template;
        _replacerExtn = replacerExtn;
    }

    @Override
    public File customizeDesignFile(File designFile) throws ReportCustomizationException {
        // A null or missing file returns null and leaves the library untouched as well.
        if (designFile != null && designFile.exists()) {
            // The library pass runs first, so if it throws, no body file is produced.
            customizeHeaderFooter();
            return customizeBody(designFile);
        }
        return null;
    }

    private void customizeHeaderFooter() throws ReportCustomizationException {
        DesignConfig designConfig = new DesignConfig();
        DesignEngine designEngine = new DesignEngine(designConfig);
        SessionHandle session = designEngine.newSessionHandle(null);
        File libFolder = null;
        File libraryFile = null;
        LibraryHandle openLibrary = null;
        try {
            libFolder = new File(IProperties.DEFAULT_RESOURCE_LOCATION, "libraries");
            libraryFile = new File(libFolder, "default.rptlibrary");
            FileInputStream inputStream = new FileInputStream(libraryFile);

            try {
                // The stream is closed in the finally block whether or not `openLibrary` succeeds.
                openLibrary = session.openLibrary("default.rptlibrary", inputStream);
            } finally {
                inputStream.close();
            }
            SlotHandle masterPages = openLibrary.getMasterPages();
            for (int i = 0; i < masterPages.getCount(); i++) {
                // The cast assumes every master page is a simple master page; any other kind
                // throws `ClassCastException`, which the catch below wraps.
                SimpleMasterPageHandle designElementHandle =
                        (SimpleMasterPageHandle) masterPages.get(i);

                updateHeaderFooter(designElementHandle);
            }

            // The changes go to a separate `pas.rptlibrary` through `saveAs`, not back into
            // `default.rptlibrary`.
            openLibrary.saveAs(new File(libFolder, "pas.rptlibrary").getAbsolutePath());
        } catch (Exception e) {
            logger.log(Level.INFO,
                    "IOException occured while reading " + libraryFile.getAbsolutePath());
            throw new ReportCustomizationException(e);
        } finally {
            // Closing in finally releases the library handle on the failure path too.
            if (openLibrary != null) {
                openLibrary.close();
            }
        }
    }

    private File customizeBody(File designFile) throws ReportCustomizationException {
        File customDesignFile = null;
        ReportDesignHandle mainDesignHandle = null;
        try {
            // The output always has the fixed name `report.rptdesign` and sits in the input file's
            // folder.
            customDesignFile = new File(designFile.getParentFile(), "report.rptdesign");
            if (customDesignFile.exists()) {
                // A forced delete removes an earlier output before the new one is saved.
                FileDeleteStrategy.FORCE.delete(customDesignFile);
            }
            FileInputStream inputStream = new FileInputStream(designFile);
            try {
                mainDesignHandle = _session.openDesign(designFile.getName(), inputStream);
            } finally {
                inputStream.close();
            }
            // For the body, the slot owner is the design itself and the block type is CONTENT.
            // `updateElementDimension` therefore sets no height here.
            updateElementContent(mainDesignHandle.getBody(), _template.getBlock(BlockType.CONTENT));
            mainDesignHandle.saveAs(customDesignFile.getAbsolutePath());
            return customDesignFile;
        } catch (Exception e) {
            logger.log(Level.INFO,
                    "IOException occured while reading " + customDesignFile.getAbsolutePath());
            throw new ReportCustomizationException(e);
        } finally {
            if (mainDesignHandle != null) {
                mainDesignHandle.close();
            }
        }
    }

    private void updateHeaderFooter(SimpleMasterPageHandle designElementHandle)
            throws SemanticException {
        SlotHandle pageHeader, pageFooter;
        pageHeader = designElementHandle.getPageHeader();
        pageFooter = designElementHandle.getPageFooter();
        // Update page header
        updateElementContent(pageHeader, _template.getBlock(BlockType.HEADER));
        // Update page footer
        updateElementContent(pageFooter, _template.getBlock(BlockType.FOOTER));

    }

    @SuppressWarnings("unchecked")
    private void updateElementContent(SlotHandle slotHandle, Block htmlBlock) throws SemanticException {
        // A template with no block of the requested type leaves the slot unchanged.
        if (slotHandle == null || htmlBlock == null) {
            return;
        }
        DesignElementHandle elementHandle = slotHandle.getElementHandle();
        // Heights go on the slot's owner, which is the master page for header and footer slots.
        updateElementDimension(elementHandle, htmlBlock);
        List<DesignElementHandle> contents = slotHandle.getContents();
        // Only grids are handled; any other element in the slot is left as it is.
        for (DesignElementHandle reportElement : contents) {
            if (reportElement instanceof GridHandle) {
                GridHandle gridHandle = (GridHandle) reportElement;
                SlotHandle rows = gridHandle.getRows();
                // Only the first cell of the first row is used. A grid with no rows, or a first
                // cell with no content, is skipped.
                if (rows.getCount() == 0) {
                    continue;
                }
                RowHandle rowHandle = (RowHandle) rows.get(0);
                SlotHandle cells = rowHandle.getCells();
                CellHandle gridCell = (CellHandle) cells.get(0);
                SlotHandle cellSlotHandle = gridCell.getContent();
                if (cellSlotHandle.getCount() == 0) {
                    continue;
                }
                Object cellContent = cellSlotHandle.getContents().get(0);
                // Only a text item is replaced; its content type is switched to HTML so the
                // block's markup is rendered, not shown as text.
                if (cellContent instanceof TextItemHandle) {
                    String htmlContent = htmlBlock.getContent();
                    TextItemHandle textHandle = (TextItemHandle) cellContent;
                    textHandle.setContentType("html");
                    // Tag replacement is optional and is skipped when no formatter was given.
                    if (_replacerExtn != null) {
                        htmlContent = _replacerExtn.replaceTemplateTags(htmlContent);
                    }
                    // The template's CSS block is merged inline into the HTML, so the text item
                    // carries its own styling.
                    htmlContent =
                            TemplateUtil.convertBlockToInlineCSS(
                                    (String) _template.getBlockContent(BlockType.CSS), htmlContent);
                    textHandle.setContent(htmlContent);
                }
            }
        }
    }

    private void updateElementDimension(DesignElementHandle designElement, Block block)
            throws SemanticException {
        if (designElement == null || block == null) {
            return;
        }
        Size height = block.getHeight();
        if (height != null) {
            // Only HEADER and FOOTER blocks map to master page properties. For example, a header
            // height of 2 with a scale unit of cm sets `headerHeight` to 2cm; CONTENT and other
            // types fall to default.
            switch (block.getBlockType()) {
            case HEADER:
                designElement.setProperty("headerHeight", new DimensionValue(
                        height.getValue(), height.getScale().getUnit()));
                break;
            case FOOTER:
                designElement.setProperty("footerHeight", new DimensionValue(
                        height.getValue(), height.getScale().getUnit()));
                break;
            default:
                break;
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.platform.report.logic.IReportCustomizer#getBlockHeight(com.dravera.pas.platform.report.templates.core.BlockType)
     */
    @Override
    public int getBlockHeight(BlockType blockType) {
        // Zero is returned when there is no template or no height for the block.
        int height = 0;
        if (_template == null) {
            return height;
        }
        Size blockSize = _template.getBlockSize(blockType, SizeType.HEIGHT);
        if (blockSize == null) {
            return height;
        }
        // The value is scaled by the pixels per unit. For example, 1.5 units at 96 pixels gives
        // 144; the int cast truncates, so 144.7 would also give 144.
        return (int) (blockSize.getValue() * blockSize.getScale().getPixels());
    }
}
