package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;

/**
 * Find in a ladder diagram: the names (variables, labels, call types) that match the search
 * string, in diagram order; each is selected and revealed in turn. Flags: 1 case sensitive,
 * 2 whole word, 4 regular expression.
 */
public class LDFindReplaceHandler {

	public static final int CASE_SENSITIVE = 1;
	public static final int WHOLE_WORD = 2;
	public static final int REGULAR_EXPRESSION = 4;

	private final EditPartViewer _viewer;
	private final LadderDiagram _diagram;

	private final List<EditPart> _matches = new ArrayList<EditPart>();
	private String _searchString = ""; //$NON-NLS-1$
	private int _flags;
	private int _index = -1;

	public LDFindReplaceHandler(EditPartViewer viewer, LadderDiagram diagram) {
		_viewer = viewer;
		_diagram = diagram;
	}

	/**
	 * Finds the matches of the search string once; selectNext then goes through them, forward from
	 * the first or backward from the last.
	 */
	public void findAllOnce(String searchString, int flags, boolean searchForward) {
		_searchString = searchString;
		_flags = flags;
		mark(false);
		_matches.clear();
		String regex = (flags & REGULAR_EXPRESSION) != 0 ? searchString : Pattern.quote(searchString);
		if ((flags & WHOLE_WORD) != 0) {
			regex = "\\b(?:" + regex + ")\\b"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		Pattern pattern = Pattern.compile(regex, (flags & CASE_SENSITIVE) != 0 ? 0 : Pattern.CASE_INSENSITIVE
				| Pattern.UNICODE_CASE);
		if (_diagram != null) {
			for (Iterator<EObject> it = _diagram.eAllContents(); it.hasNext();) {
				EObject object = it.next();
				if (object instanceof WithName && ((WithName) object).getName() != null) {
					Matcher matcher = pattern.matcher(((WithName) object).getName());
					EditPart part = GEFUtils.findModelOrPrimeEditPart(_viewer, object.eContainer());
					if (matcher.find() && part != null && !_matches.contains(part)) {
						_matches.add(part);
					}
				}
			}
		}
		_index = searchForward ? -1 : _matches.size();
	}

	/**
	 * Selects and reveals the next (or previous) match.
	 * 
	 * @return its number, or -1 when there is none left
	 */
	public int selectNext(boolean searchForward) {
		mark(false);
		_index += searchForward ? 1 : -1;
		if (_index < 0 || _index >= _matches.size()) {
			_index = searchForward ? _matches.size() : -1;
			return -1;
		}
		EditPart part = _matches.get(_index);
		_viewer.select(part);
		_viewer.reveal(part);
		mark(true);
		return _index;
	}

	private void mark(boolean marked) {
		Object match = getLastMatch();
		if (match instanceof GraphicalEditPart
				&& ((GraphicalEditPart) match).getFigure() instanceof InvisibleRectangleFigure) {
			((InvisibleRectangleFigure) ((GraphicalEditPart) match).getFigure()).getLabel().setMarkedForFind(marked);
		}
	}

	/** The edit part of the match selected last, or null. */
	public Object getLastMatch() {
		return (_index >= 0 && _index < _matches.size()) ? _matches.get(_index) : null;
	}

	public int getFlags() {
		return _flags;
	}

	public String getSearchString() {
		return _searchString;
	}

	/** Drops the matches and their find marks. */
	public void dispose() {
		mark(false);
		_matches.clear();
		_index = -1;
	}
}
