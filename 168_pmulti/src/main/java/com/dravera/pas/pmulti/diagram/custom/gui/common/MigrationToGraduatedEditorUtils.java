/*
 * Converts pages stored in the pre-graduated layout to the graduated layout, where each old row
 * spans four rows. migrateToGraduatedEditor runs relayoutForGraduatedEditor inside a transactional
 * command on the project's editing domain. The relayout gathers the program pages and the
 * component block type pages. For each page still flagged as pre-graduated, it multiplies the row
 * count and each block's row by four. It then condenses the page so blocks and ladder points move
 * back up and the row count shrinks. Condensing places blocks first, then input ladder points,
 * then output ladder points; when any page changed, all gathered pages and the component block
 * types resource are saved with link notification off, and the instance tree is refreshed.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This is a MigrationToGraduatedEditor utility class creates MigrationToGraduatedEditorUtils instance and holds
 * the logic to relayout the blocks and ladder points while upgrading
 * from pregraduated editor version to graduated  editor version.
 */
public class MigrationToGraduatedEditorUtils {
    private static boolean isPreGraduatedEditor = false;
    /**
     * Scale factor between the two layouts: one pre-graduated row becomes four graduated rows, so
     * both a page's row count and each block's row are multiplied by it.
     */
    private static int graduatedEditorCellValue = 4;

    public static boolean isPreGraduatedEditor() {
        return isPreGraduatedEditor;
    }

    /**
     * Runs the relayout of all pages of the event's project
     * inside a transactional command.
     */
    public static void migrateToGraduatedEditor(IPasEvent event) {

        // The relayout changes the model, so it runs as a transactional command on the editing
        // domain of the project's model; the command lists no affected files and returns a null
        // result.
        AbstractTransactionalCommand atc = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(event.getProject().getXModel()),
                "updateToGraduatedEditor",
                Collections.EMPTY_LIST) {
            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                relayoutForGraduatedEditor(event.getProject());
                return null;
            }

        };
        try {
            // The command is executed directly with no progress monitor or adaptable; an
            // ExecutionException is only logged, so the caller gets no signal that the migration
            // did not run.
            atc.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * @param isPreGraduatedEditor the isPreGraduatedEditor to set
     */
    public static void setPreGraduatedEditor(boolean isPreGraduatedEditor) {
        MigrationToGraduatedEditorUtils.isPreGraduatedEditor = isPreGraduatedEditor;
    }

    /**
     * Pages not flagged as pre-graduated are skipped, and the flag is cleared after each
     * conversion, so a second run on the same project finds nothing to do and saves nothing.
     */
    public static void relayoutForGraduatedEditor(IPasProject pasProject) {
        List<Page> pages = getAllPagesInProjects(pasProject);
        boolean isSaveNeeded = false;

        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);

            if (page.isIspregraduatededitor()) {
                isSaveNeeded = true;

                // Rows are scaled before blocks move so the scaled positions fit: a page of 10
                // rows has blocks up to row 9, which map to row 36, inside the new 40 rows.
                int rowsToAdd = page.getRows() * graduatedEditorCellValue;
                page.setRows(rowsToAdd);

                // Blocks are moved bottom row first because each new row is four times the old one
                // and so at or below it; a block sitting at a target cell has a larger old row and
                // was therefore moved already. For example, a block at row 1 goes to row 4 only
                // after the block at row 4 has gone to row 16.
                List<AbstractBlock> sortedPositions = getSortedGridPositions(page);

                for (AbstractBlock block : sortedPositions) {
                    GridPosition gp = getNewGridPositionForGraduatedEditor(page, block);
                    page.moveBlock(block, gp);
                }

                // Condensing after scaling removes the fourfold spacing wherever blocks and ladder
                // points can move up without overlapping.
                condensePage(page);

                page.setIspregraduatededitor(false);

            }
        }
        // Every gathered page is saved, including pages that were already graduated and left
        // unchanged.
        if (isSaveNeeded) {
            // Link notification stays off for the whole save sequence and is turned back on before
            // the tree refresh.
            MultiModelUtils.turnOffLinkNotification();

            for (Page pageToSave : pages) {
                MultiModelUtils.savePage(pageToSave);
            }

            // Besides the pages, the resource holding the component block types container is
            // saved; a null multi root skips this save, and an IOException is only logged.
            PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(pasProject);
            if (multiRoot != null) {
                ComponentBlockTypesContainer cbtc = multiRoot.getComponentBlockTypesContainer();
                try {
                    cbtc.eResource().save(MultiModelUtils.getSaveOptions());
                } catch (IOException e) {
                    ExceptionLogger.logException(e);
                }
            }

            MultiModelUtils.turnOnLinkNotification();
            MultiInstanceController.getInstance(pasProject).refreshTree();
        }
    }

    /**
     * Get List of ALL pages in the current pasMulti Project
     */
    private static List<Page> getAllPagesInProjects(IPasProject pasProject) {

        List<Page> pagesInPrj = new ArrayList<Page>();

        // Program pages come first, then one page per child of the component block types
        // container, each child being cast to ComponentBlockType.
        PasMultiProgram program = MultiUtils.getMultiProgram(pasProject);
        for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
            pagesInPrj.add(pageDef.getPage());

        }
        ComponentBlockTypesContainer cbContainer = program.getComponentBlockTypesContainer();
        for (PBaseObject type : cbContainer.getChildren()) {
            ComponentBlockType cbType = (ComponentBlockType) type;
            PageDefinition pageDef = cbType.getWrappedObject();
            pagesInPrj.add(pageDef.getPage());

        }

        return pagesInPrj;
    }

    /**
     * consolidate the page by moving blocks and ladder points up and resetting the row count
     * @param page
     */
    private static void condensePage(Page page) {
        // Holds, per column x, the first row a later block in that column may occupy;
        // condenseBlocks fills and reads it.
        Map<Integer, Integer> lastFreeRowForColMap = new HashMap<Integer, Integer>();

        EMap<String, AbstractBlock> blockMap = page.getBlockPositionMap();

        //Build the maps
        SortedMap<Integer, List<AbstractBlock>> blockRowMap = new TreeMap<Integer, List<AbstractBlock>>();
        SortedMap<Integer, List<AbstractBlock>> inputLadderRowMap = new TreeMap<Integer, List<AbstractBlock>>();
        SortedMap<Integer, List<AbstractBlock>> outputLadderRowMap = new TreeMap<Integer, List<AbstractBlock>>();

        // All three maps are TreeMaps keyed by row, so the condense passes below walk rows from
        // top to bottom.
        fillBlockAndLadderMaps(page, blockMap, blockRowMap, inputLadderRowMap, outputLadderRowMap);

        //  blocks first
        int lastUsedRowOnPage = 0;
        // Blocks are condensed before ladder points because ladder point rows are chosen from the
        // rows of the block interfaces they are wired to.
        lastUsedRowOnPage = condenseBlocks(page, lastFreeRowForColMap, blockRowMap);

        //  Then input ladder points
        int lastLadderRow = condenseLadderPoints(page, inputLadderRowMap);
        if (lastUsedRowOnPage < lastLadderRow) {
            lastUsedRowOnPage = lastLadderRow;
        }

        //  Then output ladder points
        lastLadderRow = condenseLadderPoints(page, outputLadderRowMap);
        if (lastUsedRowOnPage < lastLadderRow) {
            lastUsedRowOnPage = lastLadderRow;
        }

        // Then reset the number of rows on the page
        IPreferenceStore prefStore = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
        int minRowsPref = prefStore.getInt(PMultiPreferencePage.NO_OF_ROWS);
        int minNumberOfRows = minRowsPref;
        // The preference acts as a minimum: with a preference of 20, a bottom edge of 25 gives 26
        // rows, while an edge of 12 keeps 20 rows.
        if (lastUsedRowOnPage >= minRowsPref) {
            minNumberOfRows = lastUsedRowOnPage + 1;
        }
        page.setRows(minNumberOfRows);
    }

    /**
     * condense the ladder points (inputs or outputs)
     */
    private static int condenseLadderPoints(Page page, SortedMap<Integer, List<AbstractBlock>> ladderRowMap) {
        // Each ladder map is keyed by row, so every row list holds one point. lastFreeRow is the
        // row just below the lowest point placed so far, and a point only moves up, either next to
        // what it is wired to or to lastFreeRow. Example with no connections: points at rows 0, 8
        // and 20 end at rows 0, 1 and 2, and the method returns 3.
        int lastFreeRow = 0;
        int lowestEdgeOfRow = 0;
        final int blockSize = 1; //ladder blocks are 1 high;
        int blockRowNumber = 0;
        for (Map.Entry<Integer, List<AbstractBlock>> rowEntry : ladderRowMap.entrySet()) {

            for (AbstractBlock ab : rowEntry.getValue()) {
                int newRow = findRowForLadderPointWithConnectedBlock(page, rowEntry, ab);
                // A wired row is used only if it is not above rows already taken earlier in this
                // pass; otherwise the point falls back to closing the gap to the previous point.
                if (newRow != -1 && newRow >= lastFreeRow) {
                    blockRowNumber = newRow;
                } else {
                    //No connections found, just try to bring the rows in so the space between the sections is reduced.
                    if (lastFreeRow < rowEntry.getKey()) {
                        blockRowNumber = lastFreeRow;
                    } else {
                        // lastFreeRow is at or past this row, so the point stays where it is
                        // instead of moving down.
                        blockRowNumber = rowEntry.getKey();
                    }
                }

                if (blockRowNumber != rowEntry.getKey()) {
                    page.moveLadderBlock(ab, blockRowNumber);
                }
                // The returned edge is one past the lowest placed point, matching how
                // condenseBlocks reports its bottom edge.
                int rowAfterBlock = blockSize + blockRowNumber;
                if (rowAfterBlock > lowestEdgeOfRow) {
                    lowestEdgeOfRow = rowAfterBlock;
                }
            }
            lastFreeRow = lowestEdgeOfRow;
        }
        return lowestEdgeOfRow;
    }

    /**
     * Returns the topmost row a ladder point can take beside the interfaces it is wired to, or -1.
     * topRow starts past the last page row, so a point without connections stays beyond any row
     * key and gets -1. An input uses the smallest row among the interfaces its output feeds; an
     * output uses the row of the one interface feeding it. Example: an input at row 12 wired to
     * interfaces at rows 5 and 9 gets row 5 if the input map has no point there, otherwise the
     * first free row from 6 to 11.
     */
    private static int findRowForLadderPointWithConnectedBlock(Page page, Map.Entry<Integer, List<AbstractBlock>> rowEntry, AbstractBlock ab) {
        int blockRowNumber = -1;
        int topRow = page.getRows() + 1;
        if (ab instanceof InputMulti) {
            List<Connection> conns = ((InputMulti) ab).getOutput().getConnections();
            for (Connection con : conns) {
                if (con.getInputInterface() != null) {
                    GridPosition infWiredToGp = page.getGridPositionForInterface(con.getInputInterface());
                    if (infWiredToGp.getY() < topRow) {
                        topRow = infWiredToGp.getY();
                    }
                }
            }
        } else if (ab instanceof OutputMulti) {
            Connection con = ((OutputMulti) ab).getInput().getConnection();
            if (con != null && con.getOutputInterface() != null) {
                GridPosition infWiredToGp = page.getGridPositionForInterface(con.getOutputInterface());
                if (infWiredToGp.getY() < topRow) {
                    topRow = infWiredToGp.getY();
                }
            }
        }

        // The point only moves up: a wired row below the current one yields -1, and an equal row
        // keeps it in place.
        if (topRow < rowEntry.getKey()) {
            EMap<Integer, AbstractBlock> ladderMap = null;
            if (ab instanceof InputMulti) {
                ladderMap = page.getInputMap();
            } else {
                ladderMap = page.getOutputMap();
            }
            blockRowNumber = findHighestFreeRow(ladderMap, topRow, rowEntry.getKey());
        } else if (topRow == rowEntry.getKey()) {
            blockRowNumber = topRow;
        }
        return blockRowNumber;
    }


    /**
     * Returns the first row from startingRow up to, but not including, maxRow that has no ladder
     * point in the given map, or -1 when all of them are taken. If startingRow is free, it is
     * returned even when it is not below maxRow.
     */
    private static int findHighestFreeRow(EMap<Integer, AbstractBlock> ladderMap, int startingRow, int maxRow) {
        int result = -1;
        if (ladderMap.get(startingRow) == null) {
            result = startingRow;
        } else {
            for (int i = startingRow; i < maxRow; i++) {
                if (ladderMap.get(i) == null) {
                    result = i;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * condense the blocks row by row, keeping them below the blocks already placed in the same column
     */
    private static int condenseBlocks(Page page, Map<Integer, Integer> lastFreeRowForColMap, SortedMap<Integer, List<AbstractBlock>> blockRowMap) {
        // Rows are visited top to bottom, and all blocks of one row move to one shared row. That
        // row is the row after the previous row's target, pushed down past the bottom of any
        // earlier block in the same columns plus a one-row gap; blocks only move up. Example:
        // block A at row 0, column 0, three cells high stays at 0 and reserves column 0 from row
        // 4. Blocks B in column 0 and C in column 1, both at row 8, then both move to row 4.
        int lastFreeRow = 0;
        int lowestEdgeOfRow = 0;
        int blockSize = 0;
        int blockRowNumber = 0;
        for (Map.Entry<Integer, List<AbstractBlock>> rowEntry : blockRowMap.entrySet()) {
            Integer condensedRowNumber = lastFreeRow;
            for (AbstractBlock ab : rowEntry.getValue()) {
                GridPosition gp = page.getGridPositionForBlock(ab);
                Integer lastFreeRowForCol = lastFreeRowForColMap.get(gp.getX());
                if (lastFreeRowForCol != null &&
                        lastFreeRowForCol > condensedRowNumber) {
                    condensedRowNumber = lastFreeRowForCol;
                }
            }

            //All of the blocks in this row can be condensed to the same row
            for (AbstractBlock ab : rowEntry.getValue()) {
                GridPosition gp = page.getGridPositionForBlock(ab);
                if (condensedRowNumber < gp.getY()) {
                    // The grid position obtained from the page is set to the new row and then
                    // passed to moveBlock.
                    gp.setY(condensedRowNumber);
                    page.moveBlock(ab, gp);
                }
                blockSize = GridLayoutProvider.getNumberOfCells(ab);
                blockRowNumber = gp.getY();
                int rowAfterBlock = blockSize + blockRowNumber;
                if (rowAfterBlock > lowestEdgeOfRow) {
                    lowestEdgeOfRow = rowAfterBlock;
                }
                // The extra row leaves a one-row gap below each block before the next block in its
                // column.
                rowAfterBlock++;
                lastFreeRowForColMap.put(gp.getX(), rowAfterBlock);
            }

            // The next row may start right below this row's target; overlap with taller blocks is
            // prevented by the column map, not by lastFreeRow.
            lastFreeRow = condensedRowNumber + 1;
        }

        //  return the last used row on the page from this routine
        int lastUsedRowOnPage = lowestEdgeOfRow;
        return lastUsedRowOnPage;
    }

    /**
     * sort the blocks and the input and output ladder points into maps keyed by row
     */
    private static void fillBlockAndLadderMaps(Page page, EMap<String, AbstractBlock> blockMap, SortedMap<Integer, List<AbstractBlock>> blockRowMap,
                                               SortedMap<Integer, List<AbstractBlock>> inputLadderRowMap, SortedMap<Integer, List<AbstractBlock>> outputLadderRowMap) {
        for (Map.Entry<String, AbstractBlock> blockPosEntry : blockMap.entrySet()) {
            // Block position keys have the form x:y, and the second part is the row; a key without
            // a colon or with a non-numeric row throws here.
            String[] coOrds = blockPosEntry.getKey().split(":");
            Integer rowCoOrd = Integer.parseInt(coOrds[1]);
            addToRowMap(blockRowMap, blockPosEntry.getValue(), rowCoOrd);
        }

        EMap<Integer, AbstractBlock> inputMap = page.getInputMap();
        // The ladder maps are already keyed by row, so their keys are used directly.
        for (Map.Entry<Integer, AbstractBlock> ladderRowEntry : inputMap.entrySet()) {
            addToRowMap(inputLadderRowMap, ladderRowEntry.getValue(), ladderRowEntry.getKey());
        }
        EMap<Integer, AbstractBlock> outputMap = page.getOutputMap();
        for (Map.Entry<Integer, AbstractBlock> ladderRowEntry : outputMap.entrySet()) {
            addToRowMap(outputLadderRowMap, ladderRowEntry.getValue(), ladderRowEntry.getKey());
        }
    }

    /**
     * Add the abstract block to the row Map appropriately, creating the list if necessary.
     */
    private static void addToRowMap(Map<Integer, List<AbstractBlock>> rowMap, AbstractBlock abstractBlock, Integer rowCoOrd) {
        List<AbstractBlock> rowList = rowMap.get(rowCoOrd);
        if (rowList == null) {
            rowList = new ArrayList<AbstractBlock>();
            rowMap.put(rowCoOrd, rowList);
        }
        rowList.add(abstractBlock);
    }

    /**
     * method which will return the blocks of the block position map
     * ordered from the bottom row to the top row.
     *
     * @param page -Page
     * @return list of blocks in the block position map
     * from the bottom row to the top row.
     */
    private static List<AbstractBlock> getSortedGridPositions(Page page) {
        // Keys of the form x:y are grouped by row in a TreeMap, keeping each column once per row.
        // Rows are then read from last to first, and each block is fetched back through a fresh
        // GridPosition. The result runs bottom row first, and within a row it follows the key
        // set's order.
        EMap<String, AbstractBlock> blockMap = page.getBlockPositionMap();
        List<AbstractBlock> sortedBlocks = new LinkedList<AbstractBlock>();


        List<String> blocks = new ArrayList<String>();

        blocks.addAll(blockMap.keySet());

        SortedMap<Integer, List<Integer>> yToGP = new TreeMap<Integer, List<Integer>>();

        for (String gp : blocks) {
            // Only the row part is trimmed; a column part with surrounding spaces makes
            // Integer.valueOf throw.
            Integer yVal = Integer.valueOf(gp.substring(gp.indexOf(":") + 1).trim());
            Integer xVal = Integer.valueOf(gp.substring(0, gp.indexOf(":")));

            List<Integer> xValues = yToGP.get(yVal);

            if (xValues == null) {
                xValues = new ArrayList<Integer>();
            }

            if (!xValues.contains(xVal)) {
                xValues.add(xVal);
            }

            yToGP.put(yVal, xValues);
        }

        ArrayList<Integer> keys = new ArrayList<Integer>(yToGP.keySet());

        for (int i = keys.size() - 1; i >= 0; i--) {
            Integer yPos = keys.get(i);
            List<Integer> xPositions = yToGP.get(yPos);

            for (Integer xPos : xPositions) {
                GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
                gp.setX(xPos);
                gp.setY(yPos);

                sortedBlocks.add(page.getBlock(gp));
            }
        }

        return sortedBlocks;
    }

    /**
     * using the graduated editor value calculates the new grid position for y
     *
     * @param page  -Page
     * @param block -AbstractBlock
     * @return - calculated GridPosition
     */
    private static GridPosition getNewGridPositionForGraduatedEditor(Page page, AbstractBlock block) {
        // The column is kept and only the row is scaled, so row 3 becomes row 12; a new
        // GridPosition is built instead of changing the block's own one.
        GridPosition blockGp = page.getGridPositionForBlock(block);

        GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();

        gp.setX(blockGp.getX());

        int y = blockGp.getY();
        int newY = y * graduatedEditorCellValue;
        gp.setY(newY);

        return gp;
    }
}
