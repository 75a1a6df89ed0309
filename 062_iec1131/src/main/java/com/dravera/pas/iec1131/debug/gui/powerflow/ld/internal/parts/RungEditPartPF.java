/*
 * Edit part for one rung in the power-flow view. It converts the rung's power rail into a graph of
 * proxy nodes, and its children are the proxy nodes to the right of that rail, but only while the
 * rung's center figure is visible. A full refresh rebuilds the proxies and hands them to the
 * existing child parts. It then refreshes the children, lays them out from their preferred sizes,
 * stretches both rails to the lowest node and writes each position into the content pane as a
 * constraint. The rung figure draws the labels, number, comment, fold-button text and marker
 * underline.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.RungLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.RungLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.PerformaceTimer;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;

public class RungEditPartPF extends CommonBaseEditPartPF {
   /**
    * Given to the layout manager as its minimum node layout height, but only when the injected
    * manager is a RungLayoutManager.
    */
   private static final int DEFAULT_MINIMUM_NODE_HEIGHT = 120;

   private ILayoutManager _layoutManager;

   private ProxyNode _powerRailProxy;

   private boolean _printMode;

   /**
    * Result of the last layout, keyed by proxy node, with Rectangle values; it stays null until a
    * layout runs with at least one child, and getCoordinates returns it as is.
    */
   private Map<ProxyNode, ? extends Object> _proxyNodeToPositionMap;

   private boolean isfirstDisplay = true;
   private LadderPowerFlowView _ladderPowerflowView;

   /**
    * Create a new RungEditPartPF for the given {@link Rung} model.
    *
    * @param model
    *           the Rung model
    */
   public RungEditPartPF(final Rung model, final LadderPowerFlowView ladderPowerFlowView,
         final IBlockInterfaceVisibilityProvider visProvider) {
      setModel(model);
      // The proxy graph is built once here and rebuilt from the current model on every refresh.
      this._powerRailProxy = ProxyModelUtil.convertModelToProxy(getModel().getPowerRail());
      this._layoutManager = ConfigurationInjection.injectRungLayout();
      if (_layoutManager instanceof RungLayoutManager) {
         ((RungLayoutManager) _layoutManager).setMinimumNodeLayoutHeight(DEFAULT_MINIMUM_NODE_HEIGHT);
      }
      this._ladderPowerflowView = ladderPowerFlowView;
   }

   /**
    * @see AbstractGraphicalEditPart#getModel()
    */
   @Override
   public Rung getModel() {
      return (Rung) super.getModel();
   }

   @Override
   protected IFigure createFigure() {

      RungWithFold rungWithFold = new RungWithFold( false);
      return rungWithFold;
   }

   @Override
   public RungWithFold getFigure() {
      return (RungWithFold) super.getFigure();
   }

   /**
    * @see org.eclipse.gef.GraphicalEditPart#getContentPane()
    */
   @Override
   public IFigure getContentPane() {
      // Child figures go into the inner rung figure's content pane, not into the fold wrapper
      // returned by getFigure.
      return getRungFigure().getContentPane();
   }

   @Override
   protected List<ProxyNode> getModelChildren() {

      // When the center figure is hidden, an empty list is returned, so GEF removes all node
      // parts; they are created again on the first refresh after it becomes visible.
      if (isRungVisible()) {
         PerformaceTimer.start("GET_MODEL_CHILDREN");
         List<ProxyNode> list = ProxyModelUtil.getAllNodesToRight(this._powerRailProxy);
         PerformaceTimer.endAndPrint("GET_MODEL_CHILDREN");
         return list;
      } else {
         return Collections.EMPTY_LIST;
      }

   }

   public boolean isRungVisible() {
      return getRungFigure().getCenter().isVisible();
   }

   @Override
   protected EditPart createChild(Object model) {

	   // Chosen by the wrapped ladder model: a CallSymbol gets a call-node part, and every other
	   // node gets a plain ladder-node part.
	   if (((ProxyNode) model).getModel() instanceof CallSymbol) {
           return new CallNodeEditPartPF((ProxyNode) model, _ladderPowerflowView);
	   }
       return new LadderNodeEditPartPF((ProxyNode) model, _ladderPowerflowView);
   }

   /**
    * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createEditPolicies()
    */
   @Override
   protected void createEditPolicies() {
      installEditPolicy(EditPolicy.LAYOUT_ROLE, new RungLayoutEditPolicy());
   }


   /**
    * True runs the same steps as refresh but keeps the current proxies; false runs only the plain
    * GEF refresh, with no layout pass.
    */
   public void refreshOnlyRung(boolean updateLayout) {
      if (updateLayout) {
         refreshAndUpdateLayout();
      } else {
         super.refresh();
      }
   }

   /**
    * @see GraphicalEditPart#refresh()
    */
   @Override
   public void refresh() {
      IBlockInterfaceVisibilityProvider visProvider = null;
      EditPart parent = getParent();
      if (parent instanceof MainEditPartPF) {
         visProvider = ((MainEditPartPF) parent).getBlockVisibilityProvider();
      }
      // The proxies are rebuilt because the rung model may have changed since the last refresh.
      this._powerRailProxy = ProxyModelUtil.convertModelToProxy(getModel().getPowerRail());
      // Must run before the GEF refresh. GEF matches child parts by their model object, so
      // existing parts that already hold the new proxies are kept and not recreated.
      updateRungEditParts(this, this._powerRailProxy);
      refreshAndUpdateLayout();
   }

   @Override
   protected void refreshVisuals() {
      updateRungLabels();
   }

   public RungFigure getRungFigure() {
      return getFigure().getRungFigure();
   }

   private void refreshAndUpdateLayout() {

      // Creates or removes children and updates visuals first, so the layout below only measures
      // current children.
      super.refresh();
      performLayout();

      GEFUtils.refreshChildren(this);
   }

   private void performLayout() {
      // With no children, for example a hidden rung, layout is skipped and the previous position
      // map is kept.
      if (getChildren().size() > 0) {
         PerformaceTimer.start("RUNG_LAYOUT");
         // Spacing is read from the preference store on every layout, so a changed preference
         // takes effect on the next refresh.
         setSpacing();
         this._proxyNodeToPositionMap = this._layoutManager.layout(this._powerRailProxy, getChildrenFigureSizes());
         // Must come before updateCoordinates so the rail constraints already carry the stretched
         // height.
         expandRails(this._proxyNodeToPositionMap, this._powerRailProxy);
         PerformaceTimer.endAndPrint("RUNG_LAYOUT");
         updateCoordinates(this._proxyNodeToPositionMap);
      }

   }

   private void setSpacing() {
	      ((RungLayoutManager) this._layoutManager).setHorizontalSpacing(PlatformUI.getPreferenceStore().getInt(
		          "horizontalSpacing"));
	      ((RungLayoutManager) this._layoutManager).setVerticalSpacing(PlatformUI.getPreferenceStore().getInt(
	       "verticalSpacing"));
   }

   private void expandRails(final Map<ProxyNode, ? extends Object> coordinates,
         final ProxyNode powerRailProxy) {

      // Example: node bottoms of 40, 160 and 95 give rungBottom 160, and both rails get height
      // 160. Only the height changes, so a rail whose rectangle starts at y=10 ends at 170.
      int rungBottom = findBottom((Collection<Rectangle>) coordinates.values());
      Rectangle rec = (Rectangle) coordinates.get(powerRailProxy);
      rec.height = rungBottom;

      // The ground rail is located from the power rail proxy, and its rectangle must be present in
      // the layout result.
      ProxyNode groundRailProxy = findGroundRail(powerRailProxy);
      rec = (Rectangle) coordinates.get(groundRailProxy);
      rec.height = rungBottom;

   }

   private int findBottom(final Collection<Rectangle> values) {
      // Starting at 0 means an empty collection, or bottoms that are all negative, give 0.
      int maxY = 0;
      for (Rectangle rec : values) {
         if (maxY < rec.getBottom().y) {
            maxY = rec.getBottom().y;
         }
      }
      return maxY;
   }

   private ProxyNode findGroundRail(final ProxyNode powerRailProxy) {

      return ProxyModelUtil.findGroundRailProxyNode(powerRailProxy);

   }

   private void updateRungLabels() {
      updateRungComment();
      updateRunglabel();
      updateRungNumber();
      // Must run after the number and label are set, because the text is read back from the rung
      // figure; number 3 with label Start gives "3 Start".
      updateFoldButtonText();
      decorateLadderEditor();

   }

   private void updateRungComment() {
      String comment = getModel().getRungComment();
      getRungFigure().setComment(comment);
   }

   private void updateFoldButtonText() {


      RungWithFold rungWithFold = getFigure();
      rungWithFold.getFoldButton().setText(
            new StringBuilder().append(getRungFigure().getRungNumber()).append(" ")
                  .append(getRungFigure().getRungLabelText()).toString());
   }

   private void updateRunglabel() {
      String rungLabel = getModel().getLabel().getName();
      getRungFigure().setRungLabelText(rungLabel);

   }

   private void updateRungNumber() {
      getRungFigure().setRungNumber(getModel().getNumber());
   }


   private void updateRungEditParts(final RungEditPartPF rep, final ProxyNode ppm) {

      List<ProxyNode> models = ProxyModelUtil.getAllNodesToRight(ppm);
      Map<INode, ProxyNode> nodeToProxy = ProxyModelUtil.map(models);

      // Every child is cast to LadderNodeEditPartPF.
      Iterator i = rep.getChildren().iterator();
      while (i.hasNext()) {
         LadderNodeEditPartPF nep = (LadderNodeEditPartPF) i.next();
         ProxyNode old = nep.getModel();
         // The lookup uses the underlying ladder node, because the proxies are new objects after
         // every rebuild. A child whose node is gone keeps its old proxy, and the following GEF
         // refresh removes it.
         if (nodeToProxy.containsKey(old.getModel())) {
            ProxyNode newProxy = nodeToProxy.get(old.getModel());
            nep.updateModel(newProxy);
         }
      }
   }

   /**
    * Refreshes the sibling parts that come after this one in the parent's child list.
    */
   private void refreshAllRungsBelow() {
      List<?> children = getParent().getChildren();
      int idx = children.indexOf(this);
      for (int i = idx + 1; i < children.size(); i++) {
         EditPart ep = (EditPart) children.get(i);
         ep.refresh();
      }
   }

   private Map<ProxyNode, Dimension> getChildrenFigureSizes() {
      Map<ProxyNode, Dimension> sizes = new HashMap<ProxyNode, Dimension>();
      for (Object child : getChildren()) {
         LadderNodeEditPartPF ep = (LadderNodeEditPartPF) child;
         // Preferred sizes are taken before layout; the layout manager then places each proxy
         // using these sizes.
         Dimension size = ep.getFigure().getPreferredSize();
         sizes.put(ep.getModel(), size);
      }
      return sizes;
   }

   /**
    * Update the location constraints for all children.
    *
    * @param coordinates
    */
   private void updateCoordinates(final Map<ProxyNode, ? extends Object> coordinates) {
      for (Map.Entry<ProxyNode, ? extends Object> set : coordinates.entrySet()) {

         // Relies on each child part being registered in the viewer under its proxy node, since
         // the map keys are proxies.
         LadderNodeEditPartPF nep = (LadderNodeEditPartPF) getViewer().getEditPartRegistry().get(set.getKey());
         setCoordinate(nep.getFigure(), set.getValue());

      }
   }


   private void setCoordinate(final IFigure figure, final Object constraint) {
      getContentPane().setConstraint(figure, constraint);
   }

   public int getRungCommentHeight() {

      // Example: rung figure at y=200 and content pane at y=235 give 35, the header height above
      // the nodes that MainEditPartPF reports as the unbreakable part.
      int start = getFigure().getLocation().y;
      int end = getRungFigure().getContentPane().getBounds().getLocation().y;

      return end - start;
   }

   public IFigure getPrimaryLayer() {
      return getLayer("Primary Layer");
   }

   /**
    * Return the list of coordinates for proxynodes in the rungs.
    *
    * @return result
    */
   public Map<ProxyNode, ? extends Object> getCoordinates() {
      return this._proxyNodeToPositionMap;
   }

   
   @Override
   protected void decorateAndFancify(IMarker marker, DecoratingVarsInfo decoratingVarsInfo, 
		   String id) {
	   // Searches the whole rung model for the node whose id matches the marker's id; no match
	   // leaves the rung undecorated.
	   FindIDableNodeByIdVisitor<INode> findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(id);
	   findNodeVisitor.doSwitch(getModel());
	   
	   IWithID withId = findNodeVisitor.getNode();
	   
	   if (withId != null) {
		   Color color = SWTConstants.ERROR_COLOR;
		   // A missing severity attribute reads as -1 and keeps the error color; only warning
		   // severity switches to the warning color.
		   if (IMarker.SEVERITY_WARNING == marker.getAttribute(IMarker.SEVERITY, -1)) {
			   color = SWTConstants.WARNING_COLOR;
		   }
	       // The matched node must be a WithName, since it is cast without a check.
	       decorateRungLabel(color, (WithName) withId);
	   }
		
	}
   
   
	private void decorateRungLabel(Color color, WithName withId) {
		getRungFigure().getRungLabel().setUnderLineProperty(color);
	}
	
	@Override
	protected void removeDecorations() {
		// Passing null clears the underline that decorateRungLabel set.
		getRungFigure().getRungLabel().setUnderLineProperty(null);
	}

	public void setRungVisible(boolean value) {
		// Hides or shows the whole rung figure, which is separate from the center visibility that
		// isRungVisible checks.
		getRungFigure().setVisible(value);
	}

}
