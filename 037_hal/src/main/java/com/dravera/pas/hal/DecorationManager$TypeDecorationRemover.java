package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;

/**
 * Removes the type decorations from all type nodes of a syntax tree.
 */
class DecorationManager$TypeDecorationRemover extends DepthFirstAdapter {

    final DecorationManager manager;

    DecorationManager$TypeDecorationRemover(DecorationManager manager) {
      this.manager = manager;
    }

    /**
     * Used by every simple-type case, plain and safe. Setting the type to null is the whole
     * removal; the node keeps its children.
     */
    private void clearSimpleType(PSimpleType type) {
      type.setType(null);
    }

    /**
     * Same removal as for simple types, but string and wide string nodes share a separate parent
     * type, so they need their own helper.
     */
    private void clearStringType(PStringType type) {
      type.setType(null);
    }

    /**
     * Calls the inherited traversal first so that member types nested inside the structure are
     * visited and cleared. The structure's own type reference is cleared only after that.
     */
    @Override
    public void caseAStructureType(AStructureType node) {
      super.caseAStructureType(node);
      node.clearTypeRef();
    }

    /**
     * Each concrete type node class needs its own override. A node class without one falls back to
     * the adapter's default handling and keeps its decoration. A new simple type therefore needs a
     * case added here and, if it has one, a safe counterpart below.
     */
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseAIntSimpleType(AIntSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseAByteSimpleType(AByteSimpleType node) { clearSimpleType(node);   }
    @Override
    public void caseAWordSimpleType(AWordSimpleType node) { clearSimpleType(node);  }
    @Override
    public void caseADwordSimpleType(ADwordSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseALwordSimpleType(ALwordSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASintSimpleType(ASintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseADintSimpleType(ADintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseALintSimpleType(ALintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseAUintSimpleType(AUintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseADateSimpleType(ADateSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseALrealSimpleType(ALrealSimpleType node) { clearSimpleType(node);}
    @Override
    public void caseARealSimpleType(ARealSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) { clearSimpleType(node);}
    @Override
    public void caseATimeSimpleType(ATimeSimpleType node) { clearSimpleType(node); }
    /**
     * String and wide string nodes go through the string helper rather than the simple-type
     * helper.
     */
    @Override
    public void caseAStringType(AStringType node) { clearStringType(node); }
    @Override
    public void caseAWideStringType(AWideStringType node) { clearStringType(node); }

    /**
     * Two decorations are removed here: the one on the referenced user type and the one on this
     * wrapper node. getUserType() must not return null, or this throws. Children are not visited
     * by any inherited traversal.
     */
    @Override
    public void caseAUserType(AUserType node) {
      node.getUserType().setType(null);
      node.setType(null);
    }

      /**
       * Both the array's own type and its collected type references are cleared. getTypeRef() must
       * not return null, or this throws.
       */
      @Override
      public void caseAArrayType(AArrayType node) {
          node.setType(null);
          node.getTypeRef().clear();
      }

    /**
     * Only the subrange node's own type is cleared.
     */
    @Override
    public void caseASubrangeType(ASubrangeType node) {
      node.setType(null);
    }

    /**
     * Safe variants are separate node classes, so they are dispatched separately from their plain
     * counterparts. Each needs its own override to be cleared.
     */
    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node) { clearSimpleType(node);   }
    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node) { clearSimpleType(node);  }
    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) { clearSimpleType(node);}
    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) { clearSimpleType(node); }
    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) { clearSimpleType(node);}
    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) { clearSimpleType(node); }
}
