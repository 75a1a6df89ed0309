/*
 * Turns a pair of compare items holding ladder-diagram programs into one table row per rung
 * position, labelling each side as same, different or present on one side only. getElements loads
 * both ladder models, drops comment rungs and walks positions up to the longer rung list,
 * comparing rungs at the same index by their CRC source strings. Each row is a
 * LadderCompareDiffObject whose side texts are a rung number followed by one of the status
 * suffixes.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.model.Program;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Table content provider comparing the rungs of two ladder diagrams
 * 
 */
public class LadderCompareTableContentProvider implements IStructuredContentProvider{

	/**
	 * Suffixes appended to a rung number: a matching rung numbered 3 becomes "3 - " followed by
	 * the localized same text.
	 */
	public static final String SAME =  " - " + ResourceMessages.Compare_SAME;
	public static final String DIFFERENT =  " - " + ResourceMessages.Compare_DIFFERENT;
	public static final String LEFT_ONLY =  " - " + ResourceMessages.Compare_LEFT_ONLY;
	public static final String RIGHT_ONLY =  " - " + ResourceMessages.Compare_RIGHT_ONLY;

	/**
	 * Nothing is held between calls, so dispose and inputChanged have nothing to do.
	 */
	public void dispose() {}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements
	 * (java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {

		List<LadderCompareDiffObject> diffs = new ArrayList<LadderCompareDiffObject>();
		
		// Input must be an ArrayList whose first two entries are the left and right items wrapping
		// Program POUs; any other input yields no rows.
		if(inputElement instanceof ArrayList){
			ArrayList<CompareItem> items = (ArrayList<CompareItem>) inputElement;
			CompareItem leftItem = items.get(0);
			CompareItem rightItem = items.get(1);
			
			LadderDiagram leftDiag = SourceFileUtils.getLadderDiagramModel((Program) leftItem.getPOU());
			LadderDiagram rightDiag = SourceFileUtils.getLadderDiagramModel((Program) rightItem.getPOU());
			
			// Comment rungs are excluded, so row i pairs the i-th non-comment rung on each side.
			EList<Rung> leftRungs = leftDiag.getRungsExcludingComments();
			EList<Rung> rightRungs = rightDiag.getRungsExcludingComments();
			
			int leftSize = leftRungs.size();
			int rightSize = rightRungs.size();
			
			int numRows = 0;
			// The row count is the longer list: 5 left rungs and 3 right rungs give 5 rows, of
			// which indices 3 and 4 are left-only.
			if(leftSize >= rightSize){
				numRows = leftSize;
			}else{
				numRows = rightSize;
			}
			for(int i = 0; i < numRows; i++){
				Rung leftRung = null;
				if(leftRungs.size() > i){
					leftRung = leftRungs.get(i);
				}
				Rung rightRung = null;
				if(rightRungs.size() > i){
					rightRung = rightRungs.get(i);
				}
				LadderCompareDiffObject diffItem = new LadderCompareDiffObject();
				//Only same or different
				if(leftRung != null && rightRung != null){
					// Rungs count as same when their CRC source strings are equal.
					String leftCRC = CRCUtils.getRungCRCSource(leftRung);
					String rightCRC = CRCUtils.getRungCRCSource(rightRung);
					if(!leftCRC.equals(rightCRC)){
						diffItem.setLeft(leftRung.getNumber() + DIFFERENT);
						diffItem.setRight(rightRung.getNumber() + DIFFERENT);
					}else{
						//Same
						diffItem.setLeft(leftRung.getNumber() + SAME);
						diffItem.setRight(rightRung.getNumber() + SAME);
					
					}
				}else{
					// Only the present side is filled; the other keeps the empty string from the
					// default constructor.
					if(leftRung == null){
						diffItem.setRight(rightRung.getNumber() + RIGHT_ONLY);
					}
					if(rightRung == null){
						diffItem.setLeft(leftRung.getNumber() + LEFT_ONLY);
					}
				}
				diffs.add(diffItem);
				
			}
			// An empty result is returned as an empty array, just like non-list input.
			if (!diffs.isEmpty()) {
				return diffs.toArray();
			}
		} 
		return new Object[0];
	}
}
