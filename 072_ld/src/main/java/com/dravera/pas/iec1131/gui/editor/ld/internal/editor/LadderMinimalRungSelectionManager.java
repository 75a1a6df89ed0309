package com.dravera.pas.iec1131.gui.editor.ld.internal.editor;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungSelection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections15.map.HashedMap;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.SelectionManager;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * {@link LadderMinimalRungSelectionManager} extends the selection of ladder
 * edit parts of one rung to the minimal rung containing them.
 * 
 */
public class LadderMinimalRungSelectionManager extends SelectionManager {
	/**
	 * Do the minimal selection.
	 */
	private MinimalRungSelection _minimalSelection = new MinimalRungSelection();

	/**
	 * if more than one {@link EditPart}.
	 * 
	 * @see SelectionManager#appendSelection(EditPart)
	 */
	@Override
	public void appendSelection(final EditPart part) {
		// A copy, so the candidate part can be added without changing the viewer's selection.
		List<EditPart> selectedEditParts = new ArrayList<EditPart>(getViewer().getSelectedEditParts());
		selectedEditParts.add(part);
		// Two or more ladder parts of one rung are widened to their minimal rung. The part is not
		// appended on its own in that case; it is selected only if it is in the computed set.
		if (isMinimalRungSelectionAlgAppliable(selectedEditParts)) {
			applyMinimalRung(selectedEditParts);
		} else {
			/* re-select parts outside */
			if (selectedEditParts.size() == 1 || isMultiRungSelection(selectedEditParts)) {
				super.appendSelection(part);
			}
		}
	}

	/**
	 * This method checks if they are common rung algorithm can be applied.
	 * 
	 * @param selectedEditParts
	 *            the list of selected {@link EditPart}
	 * @return true if the algorithm is appliable.
	 * @see MinimalRungSelection#getMinimalRungElements(Collection)
	 */
	private boolean isMinimalRungSelectionAlgAppliable(final List<EditPart> selectedEditParts) {
		// True only for two or more parts that all hold ladder nodes of the same rung.
		if (!selectedEditParts.isEmpty() && haveCommonRung(selectedEditParts) && selectedEditParts.size() > 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check each {@link EditPart} to belong to the same rung.
	 * 
	 * @param selectedEditParts
	 *            the list of edit parts to check
	 * @return true if they do.
	 */
	private boolean haveCommonRung(final List<EditPart> selectedEditParts) {
		if (!selectedEditParts.isEmpty()) {
			// The first part decides the rung. If that part holds no node, or its node has no
			// rung, the whole list is rejected.
			EditPart firstParent = selectedEditParts.get(0);
			INode firstSymbol = extractSymbol(firstParent);
			if (firstSymbol != null && LadderModelUtil.getRung(firstSymbol) != null) {
				/* then start with the first rung */
				Rung firstRung = LadderModelUtil.getRung(firstSymbol);
				// For a single part the sublist is empty and the check passes.
				if (!checkIfInTheSameRung(firstRung, selectedEditParts.subList(1, selectedEditParts.size()))) {
					return false;
				}
			} else {
				/*
				 * the ladder symbol has not been found so do not select another parts not ladder
				 * parts.
				 */
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Check the set of {@link EditPart}s belong to the given Rung.
	 * 
	 * @param rung
	 *            target rung that we will come close.
	 * @param subList
	 *            of the {@link EditPart}s.
	 * @return true if the set belong to Rung only.
	 */
	private boolean checkIfInTheSameRung(final Rung rung, final List<EditPart> subList) {
		for (Object o : subList) {
			EditPart ep = (EditPart) o;
			INode nextSymbol = extractSymbol(ep);
			// Rungs are compared by identity.
			if (nextSymbol == null || LadderModelUtil.getRung(nextSymbol) != rung) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Get the Symbol outof the edit part if that edit part belongs to the model
	 * Symbol, if not return null.
	 * 
	 * @param editPart
	 *            the edit part of the section model {@link ProxyModel}.
	 * @return the Symbol.
	 */
	private INode extractSymbol(final EditPart editPart) {
		// Only a ProxyModel wrapping an INode yields a symbol.
		if (isContaintSymbol(editPart)) {
			return (INode) ((ProxyModel) editPart.getModel()).getModel();
		}
		return null;
	}

	/**
	 * If the edit part does contains a Symbol.
	 * 
	 * @param firstParent
	 *            of the edit part to check
	 * @return true if does.
	 */
	private boolean isContaintSymbol(final EditPart firstParent) {
		if (firstParent.getModel() instanceof ProxyModel) {
			ProxyModel pm = (ProxyModel) firstParent.getModel();
			if (pm.getModel() instanceof INode) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Extract the list of the symbols out of the list of edit parts.
	 * 
	 * @param selectedEditParts
	 *            list of the edit parts.
	 * @return list of the symbols only.
	 */
	private Collection<INode> extractSymbols(final List<EditPart> selectedEditParts) {
		// One entry per part, with null for a part that holds no symbol.
		List<INode> symbols = new ArrayList<INode>(selectedEditParts.size());
		for (Object o : selectedEditParts) {
			EditPart ep = (EditPart) o;
			INode symbol = extractSymbol(ep);
			symbols.add(symbol);
		}
		return symbols;
	}

	/**
	 * Sets the selection; only a null selection or one made with the marquee
	 * selection tool is handled.
	 * 
	 * @param newSelection
	 *            new selection.
	 * @see SelectionManager#setSelection(ISelection)
	 */
	@Override
	public void setSelection(final ISelection newSelection) {
		// A null selection goes to the superclass unchanged.
		if (newSelection == null) {
			super.setSelection(newSelection);
		} else {
			// Non-null selections are ignored entirely unless the marquee tool is active.
			if (getViewer().getEditDomain().getActiveTool() instanceof MarqueeSelectionTool) {
				if (getSelection() instanceof IStructuredSelection) {
					List<EditPart> orderedSelection = ((IStructuredSelection) newSelection).toList();
					if (!isMultiRungSelection(orderedSelection)) {
						/* test if during selection a complex symbols selected */
						List<EditPart> selectedLadderEditParts = new ArrayList<EditPart>();
						for (int i = 0; i < orderedSelection.size(); i++) {
							EditPart part = orderedSelection.get(i);
							// Rung and main edit parts are skipped here and selected again at the
							// end.
							if (!(part instanceof RungEditPart) && !(part instanceof MainEditPart)) {
								if (!(part instanceof LadderNodeEditPart)) {
									/*
									 * But the selected list still with these parts which does not be swapped also.
									 */
									part.setSelected(EditPart.SELECTED_NONE);
									getViewer().deselect(part);
								} else {
									selectedLadderEditParts.add(part);
								}
							}
						}
						// The selection is cleared, so that only the computed ladder parts and the
						// rung and main parts remain.
						super.deselectAll();
						if (isMinimalRungSelectionAlgAppliable(selectedLadderEditParts)) {
							applyMinimalRung(selectedLadderEditParts);
						} else {
							/* re-select these parts that is belong to. */
							if (selectedLadderEditParts.size() == 1) {
								super.appendSelection(selectedLadderEditParts.get(0));
							}
						}
						// Rung and main parts are appended through this class's appendSelection,
						// so the same rung rules apply to them.
						for (int i = 0; i < orderedSelection.size(); i++) {
							EditPart part = orderedSelection.get(i);
							if (part instanceof RungEditPart || part instanceof MainEditPart) {
								/*
								 * This part must be remain selected, instead of then we select ladder parts and
								 * their common rung will became de-selected.
								 */
								appendSelection(part);
							}
						}
					} else {
						super.setSelection(newSelection);
					}
				}
			}
		}
	}

	/**
	 * Check if rung include something.
	 * 
	 * @param selectedParts
	 *            list to be checked.
	 * @return true if more than one rung is selected and none of them has a
	 *         selected ladder part.
	 */
	private boolean isMultiRungSelection(final List<EditPart> selectedParts) {
		// True only for more than one rung with no selected ladder part in any of them. Rung A and
		// rung B alone give {A:0, B:0}, so true; one node of A also selected gives {A:1, B:0}, so
		// false.
		HashedMap<EditPart, Integer> rungs = getRungs(selectedParts);
		if (rungs.size() > 1) {
			for (EditPart key : rungs.keySet()) {
				if (rungs.get(key) > 0) {
					/*
					 * selected rung selection but it has more than one selection.
					 */
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Travel all selected edit parts and get their rung refrences.
	 * 
	 * @param selectedParts
	 *            ladder edit parts refrences.
	 * @return Rung EditParts.
	 */
	private HashedMap<EditPart, Integer> getRungs(final List<EditPart> selectedParts) {
		HashedMap<EditPart, Integer> rungs = new HashedMap<EditPart, Integer>();
		for (EditPart part : selectedParts) {
			if (part instanceof LadderNodeEditPart) {
				// A ladder part adds one to the count of its parent. A rung part only makes sure
				// an entry exists, so [rung A, node in A, node in B] gives {A:1, B:1}.
				int childrenNumber = rungs.get(part.getParent()) == null ? 0 : rungs.get(part.getParent());
				rungs.put(part.getParent(), ++childrenNumber);
			} else if (part instanceof RungEditPart) {
				int childrenNumber = rungs.get(part) == null ? 0 : rungs.get(part);
				rungs.put(part, childrenNumber);
			}
		}
		return rungs;
	}

	/**
	 * Deselects the edit part; for a ladder edit part the minimal rung is applied
	 * again to the remaining selection.
	 *
	 * @param editpart
	 * @see SelectionManager#deselect(EditPart)
	 */
	@Override
	public void deselect(final EditPart editpart) {
		List<EditPart> selectedEditParts = new ArrayList<EditPart>(getViewer().getSelectedEditParts());
		// Only ladder parts cause the minimal rung to be computed again, from the selection that
		// remains without the deselected part.
		if (!selectedEditParts.isEmpty() && editpart instanceof LadderNodeEditPart) {
			selectedEditParts.remove(editpart);
			super.deselect(editpart);
			applyMinimalRung(selectedEditParts);
		} else {/* any selection rather than ladder */
			super.deselect(editpart);
		}
	}

	/**
	 * Apply the minimal rung algorithm, if the symbols have the same rung.
	 * 
	 * @param selectedEditParts
	 *            the selected edit parts.
	 */
	private void applyMinimalRung(final List<EditPart> selectedEditParts) {
		Collection<INode> selectedSymbols = extractSymbols(selectedEditParts);
		// Results are appended through the superclass, which skips the checks of the overridden
		// appendSelection and does not call it again.
		Collection<INode> symboslToSelect = _minimalSelection.getMinimalRungElements(selectedSymbols);
		for (INode symbol : symboslToSelect) {
			EditPart symbolEditPart = GEFUtils.findEditPart(getViewer(), symbol);
			super.appendSelection(symbolEditPart);
		}
	}
}
