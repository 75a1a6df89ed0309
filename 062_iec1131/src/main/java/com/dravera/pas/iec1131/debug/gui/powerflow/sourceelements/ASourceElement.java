/*
 * Represents one run of source text in a powerflow row. It is drawn as a read-only StyledText
 * whose left edge is attached to the previous element's last control, and its displayers follow
 * it. Start and end lines and positions drive intersect for overlap tests and compareTo for
 * ordering. Listeners added through addSourceElementlistener receive the SourceElementEvents sent
 * by sendEvent. As an ISourceElementListener itself, the element handles two events: NOT_VISIBLE
 * tears down its widget and collapses its displayers, and VISIBLE rebuilds the widget, re-creates
 * every displayer and attaches the context menu.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowRowComposite;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.EditorDisplayerAction;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IDisplayerDisposeListener;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayer;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public abstract class ASourceElement extends AASourceElement<ADisplayer>
	implements Comparable<ASourceElement>, ISourceElementListener, IDisplayerDisposeListener {

	protected StyledText _styledText;
	protected String _text;
	protected int _endLine;
	protected int _endPos;
	protected int _startLine;
	protected int _startPos;
	protected PowerflowRowComposite _parent;
	protected boolean _isComment;

	protected List<ISourceElementListener> _listeners = new ArrayList<ISourceElementListener>();
	protected EditorDisplayerAction _editorDisplayer;
	protected PowerflowView _view;

	/**
	 * Used to write each "&" of the text as "&&" in the widget.
	 */
	private static final String AMPERSAND = "&"; //$NON-NLS-1$
	private static final String DOUBLE_AMPERSAND = "&&"; //$NON-NLS-1$

	public ASourceElement(String text, int startPos, int endPos, int startLine, int endLine, TextNode node) {
		_node = node;
		_text = text;
		_endLine = endLine;
		_startLine = startLine;
		_startPos = startPos;
		_endPos = endPos;
	}

	protected void sendEvent(SourceElementEvent event) {
		for (ISourceElementListener listener : _listeners) {
			listener.handleSourceElementEvent(this, event);
		}
	}

	public void addSourceElementlistener(ISourceElementListener listener) {
		_listeners.add(listener);
	}

	public String getText() {
		return _text;
	}

	public void setText(String text) {
		_text = text;
	}

	public void addText(String text) {
		_text += text;
	}

	public boolean intersect(ASourceElement elem) {
		return intersect(elem.getStartPos(), elem.getEndPos(), elem.getStartLine(), elem.getEndLine());
	}

	public boolean intersect(int startPos, int endPos, int startLine, int endLine) {

		// Ranges on entirely different lines never overlap.
		if (startLine > getEndLine()) {
			return false;
		}
		if (endLine < getStartLine()) {
			return false;
		}
		// On the same lines, a range that ends at or before this start position is disjoint, so
		// merely touching startPos does not count.
		if (startPos <= getStartPos() && endPos <= getStartPos() && (getStartLine() == startLine)
				&& (getEndLine() == endLine)) {
			return false;
		}
		if (startPos >= getEndPos() && startLine == getEndLine()) {
			return false;
		}
		// Multi-line cases. A range that starts on an earlier line and ends on this end line at or
		// before this start pos is disjoint. So is a range that starts on this start line at or
		// after this end pos and ends on a later line.
		if (startLine < getStartLine() && endLine == getEndLine() && endPos <= getStartPos()) {
			return false;
		}
		if (startLine == getStartLine() && endLine > getEndLine() && startPos >= getEndPos()) {
			return false;
		}

		return true;
	}

	public void install(PowerflowRowComposite parent) {
		_parent = parent;
	}

	/**
	 * Needs _parent set by install first, because getLeftControl reads the row's element list.
	 * Attaching the left edge to the previous control keeps the row's widgets in source order.
	 */
	protected void createStyledText(Composite parent) {
		_styledText = new StyledText(parent, SWT.NONE);
		// For example, "a&b" is shown as "a&&b".
		_styledText.setText(getText().replaceAll(AMPERSAND, DOUBLE_AMPERSAND));
		final FormData data = new FormData();
		data.left = new FormAttachment(getLeftControl());
		_styledText.setLayoutData(data);
		_styledText.setFont(getFont());
		_styledText.setEditable(false);
	}

	protected Font getFont() {
		return JFaceResources.getTextFont();
	}

	protected void createContextMenu(Control menuControl, int line) {

		// The action is bound to the given line. setRemoveAllWhenShown empties the menu before
		// each showing, so the listener adds that single action again every time.
		_editorDisplayer = new EditorDisplayerAction(_view.getPowerflowInstance(), line);
		MenuManager menuMgr = new MenuManager("#PopUp"); //$NON-NLS-1$
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				mgr.add(_editorDisplayer);
			}
		});

		// The showMenu hook runs only for elements with a type; the base version adds nothing.
		if (getType() != null) {
			showMenu(menuMgr, _view.getPowerflowInstance());
		}

		Menu menu = menuMgr.createContextMenu(menuControl);
		menuControl.setMenu(menu);
	}

	protected void showMenu(MenuManager menuMgr, APowerflowVWInstance instance) {
		// Currently nothing to do
	}

	public void updateFont() {
		if (_styledText != null) {
			_styledText.setFont(getFont());
		}
		// Only PlainDisplayer instances follow the font change.
		for (ADisplayer displayer : _displayers) {
			if (displayer instanceof PlainDisplayer) {
				((PlainDisplayer) displayer).updateFont();
			}
		}

	}

	public int getEndLine() {
		return _endLine;
	}

	public int getEndPos() {
		return _endPos;
	}

	public void setEndPos(int pos) {
		_endPos = pos;
	}

	public int getStartLine() {
		return _startLine;
	}

	public int getStartPos() {
		return _startPos;
	}

	public Point getSelectionRange() {
		return _styledText.getSelectionRange();
	}

	public void setSelectionRange(int start, int length) {
		if ((_styledText != null) && !_styledText.isDisposed()) {
			_styledText.setSelectionRange(start, length);
		}
	}

	public int getStyledTextHeight() {
		// Uses the caret height as the line height. Returns 0 before the widget exists or after
		// NOT_VISIBLE has cleared it.
		return _styledText == null ? 0 : _styledText.getCaret().getSize().y;
	}

	public Control getStyledText() {
		return _styledText;
	}

	public void disposeStyledText() {
		if (_styledText != null) {
			_styledText.dispose();
		}
	}

	public int compareTo(ASourceElement other) {
		return ((this.getStartLine() - other.getStartLine()) * 1000) + (this.getStartPos() - other.getStartPos());
	}

	public Composite getParent() {
		return _parent;
	}

	public void handleSourceElementEvent(AASourceElement element, SourceElementEvent event) {
		switch (event) {
		// Disposes the widget and sets each live displayer's FormData height to 0. The displayers
		// collapse on screen but stay in _displayers.
		case NOT_VISIBLE:
			if (_styledText != null) {
				_styledText.setFont(null);
				_styledText.setLayoutData(null);
				_styledText.dispose();
				_styledText = null;

				for (ADisplayer displayer : _displayers) {
					if ((displayer.getControl() != null) && (!displayer.getControl().isDisposed())) {
						final Object layoutData = displayer.getControl().getLayoutData();
						if (layoutData instanceof FormData) {
							((FormData) layoutData).height = 0;
						}
					}

				}
			}
			break;
		// The rebuild runs only when the widget was torn down, so repeated VISIBLE events do
		// nothing.
		case VISIBLE:
			if (_styledText == null) {
				install(_parent);
				createStyledText(_parent);
				// The drop target is registered again because the widget is new.
				if ((this instanceof ActiveSourceElement) && (_view != null)) {
					_view.setDrop((ActiveSourceElement) this);
				}
				if ((_displayers != null) && (_displayers.size() > 0)) {
					// The loop works from a copy because _displayers is cleared before it and may
					// change while displayers are disposed and re-created.
					List<AADisplayer> lst = new ArrayList<AADisplayer>();
					for (AADisplayer disp : _displayers) {
						lst.add(disp);
					}
					_displayers.clear();
					Iterator<AADisplayer> iter = lst.iterator();
					while (iter.hasNext()) {
						AADisplayer disp = iter.next();
						// The class and format are captured before dispose, so the powerflow
						// instance can create a replacement of the same kind and format. First the
						// old displayer is detached from its remove action, its instance list and
						// its watched variable.
						FormatTypes format = null;
						if (disp instanceof IFormattableDisplay) {
							format = ((IFormattableDisplay) disp).getFormat();
						}
						Class myClass = disp.getClass();
						((ADisplayer) disp).removeRemoveDisplayerAction();
						disp.getPowerflowInstance().getDisplayers().remove(disp);
						disp.setWatchedVariable(null);
						disp.setPowerflowInstance(null);
						disp.dispose();
						_view.getPowerflowInstance().addNewDisplayer(myClass, (ActiveSourceElement) this, format);
					}
				}
				// The context menu is attached last, to the fresh widget, and is bound to the
				// element's start line.
				final int line = getStartLine();
				createContextMenu(_styledText, line);
			}
			break;
		default:
			break;
		}
	}

	public void addDisplayer(ADisplayer displayer) {
		_displayers.add(displayer);
		displayer.addListener(this);
	}

	public void removeDisplayer(ADisplayer displayer) {
		_displayers.remove(displayer);
	}

	public void setView(PowerflowView view) {
		_view = view;
	}

	public boolean isComment() {
		return _isComment;
	}

	public void setIsComment(boolean _isComment) {
		this._isComment = _isComment;
	}

	public ASourceElement getRightElement() {
		// Returns the next element in the row, or null when this element is last or not in the
		// row.
		List<ASourceElement> elements = _parent.getElements();
		int index = elements.indexOf(this);
		return index >= 0 && index + 1 < elements.size() ? elements.get(index + 1) : null;
	}

	@Override
	public String toString() {
		return _text + " Start Line: " + _startLine + " Start Pos: " + _startPos + " End Pos: " + _endPos;
	}

	/**
	 * At index 0 the left edge attaches to the row's first child control. Otherwise it attaches to
	 * the previous element's last displayer control, or to that element's StyledText when it has
	 * no displayers. Returns null when this element is not in the row.
	 */
	private Control getLeftControl() {
		int index = _parent.getElements().indexOf(this);
		if (index < 0) {
			return null;
		}
		if (index == 0) {
			return _parent.getChildren()[0];
		}
		ASourceElement element = _parent.getElements().get(index - 1);
		if (element.getDisplayers().isEmpty()) {
			return element.getStyledText();
		}
		return element.getDisplayers().get(element.getDisplayers().size() - 1).getControl();
	}

}
