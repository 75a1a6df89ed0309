/*
 * Maps a document type to a TacGeneratorBase: IL documents get TacGeneratorIL and ST documents get
 * TacGeneratorST, both built with the global data template. Any other type returns null, so
 * callers must check the result.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EDocumentType;

public class TacGeneratorFactory {

    public static TacGeneratorBase getTacGenerator(EDocumentType type, InstanceTemplate globalData) {
        TacGeneratorBase tacGenerator = null;
        switch (type) {
            case IL_DOCUMENT:
                tacGenerator = new TacGeneratorIL(globalData);
                break;

            case ST_DOCUMENT:
                tacGenerator = new TacGeneratorST(globalData);
                break;

            default:
                break;
        }
        return tacGenerator;
    }

}
