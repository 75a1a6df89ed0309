/*
 * Works out grid positions and sizes for blocks and their input/output containers from the cell
 * metrics in GridLayoutProvider, and counts or collects a block's interfaces and output containers
 * for layout code.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.helpers;

import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.edit.helpers.PmultiBaseEditHelper;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class AbstractBlockContainerEditHelper extends PmultiBaseEditHelper {

    /**
     * Simplifies to (blockSize / inputOutputHeight) - noOfInterfaces - 1 + 4 * row, using
     * truncating integer division; e.g. blockSize 100, height 20, 2 interfaces, row 3 gives (6 - 2
     * - 1) - 1 + 12 = 14, and the result goes negative once the interfaces outnumber the slots
     * that fit.
     */
    public int getStartIndexOfInputOutputContainers(final int noOfInterfaces, final int blockSize,
            AbstractContainer abc) {
        int yLocation = abc.getRow();
      
        int inputOutputHeight = GridLayoutProvider.getInputOutputHeight();
        int noofInputOutputContainerOnBlock = blockSize / inputOutputHeight;

        int totalInputOutputContainerstillBlkEnd = 1 + noofInputOutputContainerOnBlock;
        return ((totalInputOutputContainerstillBlkEnd - noOfInterfaces - 1) - 1) + 4 * yLocation;
    }

    /**
     * Cells stack with one gap between neighbours, so 3 cells of height 40 with gap 10 give 120 +
     * 20 = 140, and a single cell adds no gap.
     */
    public int getFinalBlockSize(final AbstractBlock block) {
        // get the number of cells occupied by the block
        int numberOfCells = GridLayoutProvider.getNumberOfCells(block);
        int blockHeight = GridLayoutProvider.getStandardBlockHeight();
        int gapY = GridLayoutProvider.getStandardGapY();
        return (blockHeight * numberOfCells) + (gapY * (numberOfCells - 1));

    }

    public int getNoOfOutputInterfacesForBlk(final AbstractBlock block) {
        // A null block counts as having no interfaces.
        if (block == null) {
            return 0;
        }
        int noOfOutputInterfacesForBlk = block.getOutputInterfaces().size();
        return noOfOutputInterfacesForBlk;
    }

    public int getNoOfInputInterfacesForBlk(final AbstractBlock block) {
        if (block == null) {
            return 0;
        }
        int noOfInputInterfacesForBlk = block.getInputInterfaces().size();
        return noOfInputInterfacesForBlk;
    }

    /**
     * Keeps only OutputContainer items, in their original order, and returns an empty list when
     * there are none.
     */
    public List<OutputContainer> getOutputContainers(EList<EObject> contents) {
        List<OutputContainer> list = new ArrayList<OutputContainer>();
        for (Iterator<EObject> it = contents.iterator(); it.hasNext();) {
            EObject obj = it.next();
            if (obj instanceof OutputContainer) {
                list.add((OutputContainer) obj);
            }
        }
        return list;
    }
}
