package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayerFormat;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * 
 * PlainDisplayer this class implements the base functionality for the plain displayers without special controls  
 * 
 *
 */
public class PlainDisplayer extends ADisplayer implements IFormattableDisplay{
	/**
	 * Inset of the drawn text from the left edge; width estimates count it twice, once for each
	 * side.
	 */
	private static final int MARGIN_WIDTH = 3;
	private static final String ELLIPSIS = "..";
	private CLabel _control;
	private boolean _useLarge = false;
	private AFormattableValue _value;
	private Object _layout;
	private FormattableValueGetterVisitor _visitor = new FormattableValueGetterVisitor();
	private HashMap<FormatTypes, ChangeDisplayerFormat> _formatActions;
	FormatTypes _format;
	/**
	 * Pixel width of the small displayer. In small mode, text wider than this is cut and ends with
	 * the ellipsis, and useLarge never goes below it.
	 */
	private static final int DEFAULT_SIZE = 42;

	/**
	 * cleanup operations before dispose
	 * 
	 */
	public void dispose() {
		// create calls dispose before any control exists, so the null check is needed. The dispose
		// event is sent only when a control was really disposed.
		if (_control != null){
			_control.dispose();
			sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
		}
	}

	/**
	 * get the value of the displayer 
	 * 
	 * @return the value
	 */
	public AFormattableValue getValue() {
		return _value;
	}

	/**
	 * update the value on the display
	 * 
	 * @param value the current value of the variable
	 */	
	public void setValue(AValue value) {
		// Requires that create has run; _control is dereferenced without a null check.
		if (_control.isDisposed()) {
			return;
		}
		
		/* apply visitor */
		value.apply(_visitor);
		
		/* set default format if necessary */
		if (_format == null && _value != null){
			_format = _value.getDefaultFormat();
		}
		
		String oldString = _control.getText();
		_value = _visitor.getFormattableValue();
		if (!_control.isDisposed()) {
			// The label holds no text of its own. The paint listener formats _value on every
			// redraw.
			_control.redraw();			
			if (_useLarge) {
				try {
					if (_format != null){
						if (!oldString.equals(_value.getFormattedValue(_format))) {
							// Grows the layout only in large mode, and only when the formatted
							// text differs from the label text.
							useLarge();
						}
					}
				} catch (InvalidFormatException e) {
					ExceptionLogger.handledException("InvalidFormatException: ignored, using default",e);
				}
			}
		}
	}
	
	/**
	 * resize the current the displayer according to the new source displayer's size 
	 * 
	 */	
	public void resize() {
		if (_control.isDisposed()) {
			return;
		}
		// Only large mode depends on the text width. Small mode keeps the layout captured in
		// create.
		if (_useLarge){
			useLarge();
		}
	}

	/**
	 * create a new plain displayer  
	 * 
	 * @param parent the parent object
	 * @param element the sourceelement to which this displayer belongs 
	 */
	public void create(Composite parent, final ASourceElement element) {
		/* call super for common creation stuff */
		super.create(parent, element);
		
		/* cleanup any existing variable watcher */
		dispose();

		// With a null element the displayer is not registered and gets no value updates.
		if (element != null){
			/* install watch for sourceelement */
			element.addDisplayer(this);
		}

		/* create displayer widget */
		_control = new CLabel(parent, SWT.BORDER);
		_control.setText("");
		_control.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("pink"));
		_control.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get("black"));
		_control.setFont(FontUtilities.getDefaultFont());
		_control.addMouseMoveListener(new MouseMoveListener(){
			@Override
			public void mouseMove(MouseEvent e) {
				// The foreground turns white on hover; darken() sets it back to black.
				_pfInstance.getView().displayerHighlighted(PlainDisplayer.this);
				_control.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get("white"));
			}

		});
		_control.addPaintListener(new PaintListener() {

			public void paintControl(PaintEvent e) {
				if (_value != null) {
					GC gc = e.gc;
					try {
						gc.setAntialias(SWT.ON);
						String text = "";
						/* get default format if anything failed */
						if (_format == null){
							_format = _value.getDefaultFormat();
						}
												
						if (_format != null) {
							try {
								text = _value.getFormattedValue(_format);
							} catch (InvalidFormatException ife) {
								ExceptionLogger.handledException("InvalidFormatException: ignored, using default", ife);
								/* get default format if anything failed */
								_format = _value.getDefaultFormat();
								// If the default format also fails, the outer catch logs it and
								// nothing is drawn in this paint.
								text = _value.getFormattedValue(_format);
							}
						}
						/* calculate dotted value string to enforce fixed width */
						if (!_useLarge){
							// Ellipsis width is taken as the advance of its first character times
							// its length. For example, a 3 px dot gives minWidth 6.
							int minWidth = gc.getAdvanceWidth(ELLIPSIS.charAt(0)) * ELLIPSIS.length();
							int actualWidth = 2 * MARGIN_WIDTH;
							char[] chars = text.toCharArray();
							
							for (int i = 0; i < chars.length; i++) {
								actualWidth += gc.getAdvanceWidth(chars[i]);
								if (actualWidth > DEFAULT_SIZE) {
									// Drops characters from the end until text plus ellipsis fit
									// in DEFAULT_SIZE. With margins 6 and minWidth 6, the kept
									// text plus margins must be at most 36 px. i can reach -1,
									// which leaves only the ellipsis.
									while( i>=0 && actualWidth > (DEFAULT_SIZE-minWidth)){
										actualWidth -= gc.getAdvanceWidth(chars[i--]);
									}
									text = text.substring(0, i+1);
									text += ELLIPSIS;
									break;
								}
							}
						}
						// Centres the text vertically in the label.
						int y = (_control.getSize().y - gc.getFontMetrics().getHeight()) / 2;
						gc.drawText(text, MARGIN_WIDTH , y, true);
					} catch (InvalidFormatException ex){
						ExceptionLogger.logException(ex);
						ex.printStackTrace();
					}
				}
			}
		});
		// Kept as the small-size layout that useSmall restores. If it is null here, useLarge reads
		// it again later.
		_layout = _control.getLayoutData();
		createContextMenu(_control);
		addDefaultActions();
	}
	
	/**
	 *  add actions for different displayer formats
	 */
	private void addFormatActions(){
		_formatActions = new HashMap<FormatTypes, ChangeDisplayerFormat>();
		for(FormatTypes current:FormatTypes.VALUES){
			// One action per format is created once. The menu shows only the ones the current
			// value allows.
			_formatActions.put(current, new ChangeDisplayerFormat(PlainDisplayer.this, current, _pfInstance,true));
		}
		
	}
	
	/**
	 *  create a context menu for this displayer 
	 *  
	 *  @param menuControl the control to which this context menu belongs
	 */
	protected void createContextMenu(Control menuControl){	
		/*create actions*/
		addFormatActions();
		addRemoveDisplayerAction();

		/* add menu item to main menu */		
		MenuManager menuMgr = new MenuManager("#PopUp");
		// The menu is rebuilt on every show, so the submenu and its check marks follow the current
		// value and format.
		menuMgr.setRemoveAllWhenShown(true);
		
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				if (_value != null){
					MenuManager subMenu = new MenuManager(ResourceMessages.MFormat_LABEL);
					subMenu.addMenuListener(new IMenuListener() {
						@Override
						public void menuAboutToShow(IMenuManager manager) {
							
						}
					});
					for (FormatTypes format : _value.getAllowedFormats()) {
						subMenu.add((IAction) _formatActions.get(format));
						if (format.equals(_format)) {
							_formatActions.get(format).setChecked(true);
						} else {
							_formatActions.get(format).setChecked(false);
						}
					}
					mgr.add(subMenu);
					mgr.add(new Separator());
				}
				// Palette entries cannot be removed.
				if (!isPaletteEntry()){
					mgr.add(_removeAction);					
				}
			}
		});

		Menu menu = menuMgr.createContextMenu(menuControl);
		menuControl.setMenu(menu);
	}
	
	/**
	 * set the GUI layout information for the displayer 
	 * 
	 * @param layout the layout of the displayer 
	 */			
	public void setLayoutData(Object layout){
		if (_control != null && !_control.isDisposed()){
			if (layout instanceof FormData){
				((FormData)layout).width = 42;
			}
			_control.setLayoutData(layout);
		}
	}

	/**
	 * get the GUI control for additional management if necessary
	 */
	public Control getControl() {
		return _control;
	}	
	/**
	 * make the variable value display unhighlighted 
	 */
	public void darken() {
		_control.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get("black"));
	}
	/**
	 * return the image that is used for this displayer while dragging the displayer
	 * @return Image
	 */
	public Image getDragImage() {
		return DebugUIPlugin.getDefault().getImageRegistry().get("image.plaindisplayerhober");
	}

	/**
	 * check if the type is supported by this displayer
	 * 
	 * @param type the type of the variable to be displayed
	 * 
	 * @return true, the type is supported by this displayer, false otherwise
	 */
	public boolean isTypeSupported(String type) {
		/* the plain text display supports
		 * all types */
		return true;
	}

	/**
	 * change the displayer to large displayer size if necessary
	 */
	public void useLarge() {
		// The flag is set before the disposed check, so a later resize still applies large mode.
		_useLarge = true;
		if (_control.isDisposed()) {
			return;
		}
		if (_layout == null && !_control.isDisposed()){
			_layout = _control.getLayoutData();
		}
		if (_layout == null) {
			return;
		}		
		if (_value != null){
		
			GC gc = new GC(_control);
	
			// Without a format, the width is measured from this run of spaces.
			String text = "         ";
			try {
				if (_format != null){
					text = _value.getFormattedValue(_format);							
				}
			} catch (InvalidFormatException e) {
				ExceptionLogger.handledException("InvalidFormatException: ignored, using default",e);
			}
			int actualWidth = 2 * MARGIN_WIDTH;
	
			for (char c : text.toCharArray()) {
				actualWidth += gc.getAdvanceWidth(c);
			}
	
			// Example: text "1" with a 7 px advance gives 6 + 7 = 13, which is raised to 42.
			if (actualWidth < DEFAULT_SIZE) {
				actualWidth = DEFAULT_SIZE;
			}
			gc.dispose();
			// A new FormData leaves _layout untouched for useSmall. Only height, left and top are
			// copied; right and bottom are not.
			FormData newLayout = new FormData();
			newLayout.width = actualWidth;

			if (_layout instanceof FormData){
				newLayout.height = ((FormData)_layout).height;
				newLayout.left = ((FormData)_layout).left;
				newLayout.top = ((FormData)_layout).top;
			}
			_control.setLayoutData(newLayout);
		}
	}
	
	/**
	 * change the displayer size back to default size if necessary
	 */
	public void useSmall() {
		_useLarge = false;
		if (_control.isDisposed()) {
			return;
		}
		_control.setLayoutData(_layout);
	}

	@Override
	public void setFormat(FormatTypes format) {
		_format = format;
	}
	@Override
	public FormatTypes getFormat() {
		return _format;
	}
	
	/**
	 * update the font
	 */
	public void updateFont(){
		if (_control != null){
			_control.setFont(FontUtilities.getDefaultFont());
		}
	}
	
}
