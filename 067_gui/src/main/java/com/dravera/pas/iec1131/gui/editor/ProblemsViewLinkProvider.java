/*
 * Links the Problems view to IEC 1131 editors and project tree objects by matching a marker's
 * "POU_ID" attribute, case-insensitively, against POU IDs. One select overload checks an open
 * editor part through its input type; the other checks a selected POU or a container searched for
 * a POU with that ID.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.compare.CompareInput;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewLinkProvider;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter;
import com.dravera.pas.platform.model.visitors.IPBaseObjectFinder;
import com.dravera.pas.platform.model.visitors.PBaseObjectByIdFinder;

import java.util.Objects;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class ProblemsViewLinkProvider implements IProblemsViewLinkProvider {
	@Override
	public IProblemsViewSelectionFilter getFilterForSelection() {
		return new IEC1131LinkToProblemsViewFilter();
	}
	
	
	/**
	 * An {@link IProblemsViewSelectionFilter} implementation which is able to filter IEC1131 {@link IMarker markers}
	 * For this purpose, the marker attribute "POU_ID" is analysed, compared with the given POU/POUEditorInput 
	 * and the result is given back. 
	 *
	 */
	class IEC1131LinkToProblemsViewFilter implements IProblemsViewSelectionFilter {
		@Override
		public boolean select(final IMarker marker, IEditorPart part) {
			// A null marker or part never matches.
			if (marker != null && part != null) {
				boolean is1131Editor = false;
				// A marker without the attribute yields "", so it can only match a POU whose ID is
				// empty.
				final String pouId = marker.getAttribute("POU_ID", ""); //$NON-NLS-1$ //$NON-NLS-2$.
				String editorPouId = ""; //$NON-NLS-1$
				final IEditorInput editorInput = part.getEditorInput();
				// A compare editor matches if either side's POU has the marker's ID, and it
				// returns at once without the shared check below.
				if (editorInput instanceof CompareInput) {
					is1131Editor = true;
					CompareInput compareInput = (CompareInput) editorInput;
					String leftPouId = compareInput.getLeftPOU().getId();
					String rightPouId = compareInput.getRightPOU().getId();
					if (leftPouId.equalsIgnoreCase(pouId) || rightPouId.equalsIgnoreCase(pouId)) {
						return true;
					}
					return false;
				} else if (editorInput instanceof POUEditorInput) {
					is1131Editor = true;
					editorPouId = ((POUEditorInput) editorInput).getPOU().getId();
				} else if (editorInput instanceof SplitEditorInput) {
					is1131Editor = true;
					SplitEditorInput splitInput = (SplitEditorInput)editorInput;	
					IEditorInput[] currentInputs = splitInput.getEditorInputs();
					// Only the split editor's second input decides the match, and that input must
					// be a POUEditorInput for the cast to succeed.
					final POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
					editorPouId = thisBottomEditorInput.getPOU().getId();
				}
				// The flag keeps other editor types, whose editorPouId stays "", from matching a
				// marker whose POU_ID is empty or missing.
				if (is1131Editor && pouId.equalsIgnoreCase(editorPouId)) {
					return true;
				}
			}
			return false;
		}
	
		@Override
		public boolean select(final IMarker marker, final Object obj) {
			if (marker != null && obj != null) {
				final String pouId = marker.getAttribute("POU_ID", ""); //$NON-NLS-1$ //$NON-NLS-2$.
				if (obj instanceof POU) {
					POU pou = (POU) obj;
					String treePouId = pou.getId();
					return pouId.equalsIgnoreCase(treePouId);
				} else if (obj instanceof IEC1131Container) {
					// A container matches when the ID finder visiting it returns any POU, so the
					// marker's POU may sit anywhere inside that container.
					IPBaseObjectFinder<POU> pouFinder = new PBaseObjectByIdFinder<POU>(pouId);
					((IEC1131Container)obj).accept(pouFinder);
					return Objects.nonNull(pouFinder.getResult());
				}
			}
			return false;
		}
	}

}
