/*
 * A predicate that accepts an element only when it is not a library element and its protection
 * status is acceptable. The status map is optional and is set separately; until it is set, every
 * non-library element passes.
 */
package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

import java.util.Map;
import java.util.function.Predicate;

public class NonProtectedPElemFilter implements Predicate<PElem> {
    private AstController _astController;
    private Map<String, Integer> _protectionStatusMap;

    public NonProtectedPElemFilter( AstController astController) {
        _astController = astController;
    }

    public void setProtectionStatusMap( Map<String, Integer> protectionStatusMap) {
        _protectionStatusMap = protectionStatusMap;
    }

    public boolean test(PElem elem) {
        if (!Utilities.isLibraryElement(elem, _astController) && isValidProtectionStatus(elem)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When a map is set, an element whose id is missing is rejected and only statuses 0 and 2 are
     * accepted; for example, {A=2, B=1} accepts A but rejects B and any unlisted C.
     */
    private boolean isValidProtectionStatus(PElem elem) {
        if ( _protectionStatusMap != null) {
            Integer protectionStatus = _protectionStatusMap.get( elem.getId());
            if (protectionStatus == null) {
                return false;
            } else {
                int status = protectionStatus.intValue();
                return status == 0 || status == 2;
            }
        } else {
            return true;
        }
    }
}
