package com.dravera.pas.platform.gmf.runtime.diagram.ui.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A small area showing an image beside a wrapped message, framed by a border that can be drawn
 * bold (while the mouse is over the message). PlatformMessageHandler shows its messages in it.
 */
public class PlatformImageAndMessageArea extends Composite {
	private static final int BORDER_MARGIN = 3;

	private Label _imageLabel;
	private Label _messageLabel;
	private boolean _boldBorder = false;

	/**
	 * @param parent - The composite the area is shown in
	 * @param style - The SWT style of the area
	 */
	public PlatformImageAndMessageArea(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = BORDER_MARGIN + 2;
		layout.marginHeight = BORDER_MARGIN + 2;
		setLayout(layout);

		_imageLabel = new Label(this, SWT.NONE);
		_imageLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));
		_messageLabel = new Label(this, SWT.WRAP);
		_messageLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				onPaint(e);
			}
		});
	}

	private void onPaint(PaintEvent e) {
		GC gc = e.gc;
		Rectangle area = getClientArea();
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		gc.setLineWidth(_boldBorder ? 2 : 1);
		gc.drawRectangle(area.x + 1, area.y + 1, area.width - 3, area.height - 3);
	}

	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		_imageLabel.setBackground(color);
		_messageLabel.setBackground(color);
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		_messageLabel.setFont(font);
	}

	public void setText(String text) {
		_messageLabel.setText(text);
		layout(true);
	}

	public String getText() {
		return _messageLabel.getText();
	}

	public void setImage(Image image) {
		_imageLabel.setImage(image);
		layout(true);
	}

	/**
	 * The listener is told when the mouse enters or leaves the message.
	 */
	public void setMessageMouseTrackListener(MouseTrackListener listener) {
		_messageLabel.addMouseTrackListener(listener);
	}

	/**
	 * A bold border marks the area while the mouse is over it.
	 */
	public void setBoldBorder(boolean bold) {
		_boldBorder = bold;
	}
}
