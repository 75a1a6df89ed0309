/*
 * Holds the host edit part and one create or move request for the guessers. It converts the
 * request's location into the host figure's coordinates and carries a line-drop flag.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Container class of information necessary to guess a command
 */
public class GuesserContext {

	private CreateRequest _createRequest;
	private ChangeBoundsRequest _dndRequest;
	private GraphicalEditPart _host;
	private boolean _lineDrop = false;
	
	public void setRequest(CreateRequest createRequest) {
	
		_createRequest = createRequest;
	}
	
	public void setRequest(ChangeBoundsRequest request) {
		
		_dndRequest = request;
	}
	
	public Request getRequest() {
	
		// When both requests are set, the create request wins, and getCursorPosition follows the
		// same order.
		if (_createRequest != null)
			return _createRequest;
		
		if (_dndRequest != null)
			return _dndRequest;
		
		return null;
	}
	
	public void setHost(GraphicalEditPart host) {
	
		_host = host;
	}
	
	public GraphicalEditPart getHost() {
	
		return _host;
	}
	
	public Point getCursorPosition() {
		
		if (_createRequest != null && _createRequest.getLocation() != null) {
			// A copy is translated, so the request's own point is left unchanged;
			// translateToRelative makes it relative to the host figure, so the host must already
			// be set.
			Point p = new Point(_createRequest.getLocation());
			_host.getFigure().translateToRelative(p);
			return p;
		}
		if (_dndRequest != null && _dndRequest.getLocation() != null) {
			Point p = new Point(_dndRequest.getLocation());
			_host.getFigure().translateToRelative(p);
			return p;
		}
		// (-1,-1) signals that there is no location, and EditGuesser checks x == -1 for this.
		return new Point(-1, -1);
	}

	public boolean isLineDrop() {
		return _lineDrop;
	}

	public void setLineDrop(boolean _lineDrop) {
		this._lineDrop = _lineDrop;
	}
	
}
