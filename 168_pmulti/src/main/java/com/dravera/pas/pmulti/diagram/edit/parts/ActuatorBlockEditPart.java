package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.policies.PageCanonicalEditPolicy;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated  
 */
public class ActuatorBlockEditPart extends AbstractBlockEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2008;

	/**
	 * @generated
	 */
	public ActuatorBlockEditPart(View view, DefaultEditPartDescriptor descriptor) {
		super(view, descriptor);

	}

	/**
	 * @generated
	 */
	public ActuatorBlockEditPart(View view) {
		super(view, null);
	}


    /**
     * @generated
     */
    @Override
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        
    }


  @Override
  protected void handleNotificationEvent(Notification notification)
  {
      super.handleNotificationEvent(notification);
      forceCanonicalRefreshOfPage();
  }

  /**
   * Refresh the canonical EditPolicy of the page containing this block.
   */
  private void forceCanonicalRefreshOfPage()
  {
      FunctionBlockContainerEditPart fbcep = (FunctionBlockContainerEditPart) this.getParent();

      if (fbcep == null || fbcep.getParent() == null)
      {
          return;
      }

      PageEditPart pep = (PageEditPart) fbcep.getParent();
      EditPolicy ep = pep.getEditPolicy("Canonical");

      if ((ep instanceof CanonicalEditPolicy) && (ep instanceof PageCanonicalEditPolicy))
      {
          PageCanonicalEditPolicy sep2 = (PageCanonicalEditPolicy) ep;
          sep2.refresh();
      }
  }

  @Override
  public void editPartSelected()
  {
  	
  }
}
