/*
 * Palette creation tool that always asks to create one fixed element type. Each request it builds
 * carries the tool's extended-data map, so data placed in that map before a click reaches the
 * creation request. Size and location are set only while no drag is in progress.
 */
package com.dravera.pas.pmulti.diagram.custom.palette;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class DefaultBlockCreationTool extends CreationTool {

   private Map _extendedData;
   private final IElementType _elementType;

   protected void executeCommand(Command command) {
      super.executeCommand(command);
   }

   protected void executeCurrentCommand() {
      super.executeCurrentCommand();
   }
   
   public DefaultBlockCreationTool(IElementType elementType) {
      _elementType = elementType;
   }

   /* (non-Javadoc)
   * @see org.eclipse.gef.tools.CreationTool#createTargetRequest()
   */
   protected Request createTargetRequest() {
      // The request is built with a one-item list holding the element type given to the
      // constructor.
      ArrayList elementTypes = new ArrayList();
      elementTypes.add(_elementType);
      CreateUnspecifiedTypeRequest request  = new CreateUnspecifiedTypeRequest(elementTypes, getPreferencesHint());
      Map extendedData = getExtendedData();
      request.setExtendedData(extendedData);
      return request;
   }

   public Map getExtendedData(){
      // The map is created lazily, so callers can fill it before the first request; after
      // setExtendedData(null), the next call starts a new empty map.
      if (_extendedData == null){
    	  _extendedData = new HashMap(); 
      }
      return _extendedData;
   }

   public void setExtendedData(Map map){
        _extendedData = map;
      }

   /* (non-Javadoc)
   * @see org.eclipse.gef.tools.CreationTool#updateTargetRequest()
   */
   protected void updateTargetRequest() {
      CreateRequest req = getCreateRequest();

      // Outside a drag, the size is cleared and the pointer location used. During a drag this
      // override leaves the request as it is, since it does not call the superclass version.
      if (!isInState(STATE_DRAG_IN_PROGRESS)) {
         req.setSize(null);
         req.setLocation(getLocation());
      }
   }
}
