/*
 * Finds the deployed places that use the type named by a cross-reference request's target link,
 * and reports them as a list of links. The search runs only when the target domain is MULTI or
 * unknown (null). It first looks for a program instance matching that type and, if there is one
 * and it is deployed, returns just its link. Otherwise it scans the library blocks of that type
 * and collects the links of their deployed, non-compound instances. hasContents and getContents
 * run the same search.
 */
package com.dravera.pas.pmulti.logic.crossreference;

import com.dravera.pas.platform.deployment2.logic.crossReference.IDeploymentCrossReferenceDataProvider;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class MultiBlockCrossReferenceResultData implements ICrossReferenceResultData,
    IDeploymentCrossReferenceDataProvider {

  /**
   * Static label, so getName returns the same text for every instance whatever the request.
   */
  private static String CROSS_REFERENCES_DEPLOYMENTS = Messages.Deployment_Editor_PROJECT_TREE_LABEL;

  private IPasProject _project;
  CrossReferenceBean _bean;

  /**
   * {@inheritDoc}
   */
  public IPasProject getProject() {
    return _project;
  }

  /**
   * @param bean
   */
  public MultiBlockCrossReferenceResultData(CrossReferenceBean bean) {
    _bean = bean;
    // The project is read from the bean once, here, so the bean must be non-null when this object
    // is built.
    _project = _bean.getProject();
  }

  /**
   * {@inheritDoc}
   */
  public CrossReferenceBean getCrossReferenceRequestDetails() {
    return _bean;
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return CROSS_REFERENCES_DEPLOYMENTS;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasContents() {
    // True only when the search finds at least one link.
    return !getContents(true).isEmpty();
  }

  /**
   * {@inheritDoc}
   */
  public List<Object> getContents() {
    return getContents(false);
  }

  /**
   * @param stopAtFirst
   * @return
   */
  private List<Object> getContents(boolean stopAtFirst) {

    // Stays empty when the target domain is set to anything other than MULTI.
    List<Object> rets = new ArrayList<Object>();

    //in case we can't tell what the referenced object is we search in this domain
    if (_bean.getTargetDomain() == Link.Domain.MULTI || _bean.getTargetDomain() == null) {

      // first in programs
      TBlockInstance programInstance =
          MultiInstanceController.getInstance(getProject()).findBlockInstance(
              new Link(_bean.getTargetLink().getType()));

      // A missing program, or one that exists but is not deployed, sends the search on to the
      // library blocks of the type.
      if (programInstance == null || !DeploymentUtils.isDeployed(programInstance)) {

        //then in Library
        EList<AbstractBlock> blockList =
            TypesController.getInstance(getProject().getModel()).getAbstractBlocksForType(
                _bean.getTargetLink().getType());

        for (AbstractBlock ab : blockList) {
          // A block is kept if it is not a predefined function block, or is a logical predefined
          // block, or has one of the listed block type codes.
          if (!BlockHelper.isBlockAPredefinedFunctionBlock(ab)
              || BlockHelper.isBlockLogicalPredefinedBlock(ab)
              || (ab.getBlockType() == 59 || ab.getBlockType() == 60
                  || ab.getBlockType() == 41
                  || ab.getBlockType() == 27 || ab.getBlockType() == 38
                  || ab.getBlockType() == 39 || ab.getBlockType() == 40)) {
            for (TBlockInstance blockInst : ab.getBlockInstances()) {
              // Only deployed instances with a non-compound link are reported.
              if (DeploymentUtils.isDeployed(blockInst) && !blockInst.getLink().isCompound()) {
                rets.add(blockInst.getLink());
              }
            }
          }
        }

        return rets;
      }
      else {
        // A deployed program instance is the only result; the library is not searched.
        rets.add(programInstance.getLink());
      }
    }

    return rets;
  }

}
