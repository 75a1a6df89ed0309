/*
 * Describes a node whose size is not known at compile time by a value range. It also derives a
 * calculation directive code from the alignment and byte order of one or two backend targets.
 * getRangeMin and getRangeMax read the range bounds, and clone gives the copy its own range
 * object.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsDynamicData;
import com.dravera.ssp.compiler.constants.EAlignment;
import com.dravera.ssp.compiler.constants.EBackendTypes;

import java.nio.ByteOrder;

public class LnsDynamicData implements ILnsDynamicData {
    private static final long serialVersionUID = 385789604441858415L;

    /**
     * The single-target codes reuse the values 0 and 3 of LITTLE_LITTLE and BIG_BIG. So a single
     * little-endian target and a little/little pair produce the same code.
     */
    private static final int SINGLE_LITTLE_ENDIAN = 0;
    private static final int SINGLE_BIG_ENDIAN = 3;
    private static final int LITTLE_LITTLE = 0;
    private static final int BIG_LITTLE = 1;
    private static final int LITTLE_BIG = 2;
    private static final int BIG_BIG = 3;

    private IRange range;

    public LnsDynamicData(IRange range) {
        this.range = range;
    }

    /**
     * At least one backend type is required: with none, the else branch reads element 0 and throws
     * ArrayIndexOutOfBoundsException. The result is -1 whenever a target that is considered is not
     * four-byte aligned.
     */
    public int getCalculationDirective(EBackendTypes... backendTypes) {
        int calculationDirective = -1;
        if (backendTypes.length == 1) {
            EAlignment alignment0 = backendTypes[0].getAlignment();
            ByteOrder byteOrder0 = backendTypes[0].getByteOrder();
            if (alignment0 == EAlignment.FOUR_BYTE_ALIGN) {
                if (byteOrder0 == ByteOrder.LITTLE_ENDIAN) {
                    calculationDirective = SINGLE_LITTLE_ENDIAN;
                } else {
                    // Any byte order other than little endian, which means big endian, gives code
                    // 3.
                    calculationDirective = SINGLE_BIG_ENDIAN;
                }
            }
        } else {
            /*
             * Only the first two backend-types are taken into account for the calculation
             */
            EAlignment alignment0 = backendTypes[0].getAlignment();
            // Example: a little-endian target followed by a big-endian target, both four-byte
            // aligned, gives LITTLE_BIG = 2. The reverse order gives BIG_LITTLE = 1.
            ByteOrder byteOrder0 = backendTypes[0].getByteOrder();
            EAlignment alignment1 = backendTypes[1].getAlignment();
            ByteOrder byteOrder1 = backendTypes[1].getByteOrder();
            if (alignment0 == EAlignment.FOUR_BYTE_ALIGN && alignment1 == EAlignment.FOUR_BYTE_ALIGN) {
                /*
                 * For a better understanding of the following association: X - Y X => Byte-Order 0 Y => Byte-Order 1
                 */
                if (byteOrder0 == ByteOrder.LITTLE_ENDIAN) {
                    if (byteOrder1 == ByteOrder.LITTLE_ENDIAN) {
                        calculationDirective = LITTLE_LITTLE;
                    } else {
                        calculationDirective = LITTLE_BIG;
                    }
                } else {
                    if (byteOrder1 == ByteOrder.LITTLE_ENDIAN) {
                        calculationDirective = BIG_LITTLE;
                    } else {
                        calculationDirective = BIG_BIG;
                    }
                }
            }
        }
        return calculationDirective;
    }

    public long getRangeMax() {
        return range.upper();
    }

    public long getRangeMin() {
        return range.lower();
    }

    @Override
    public LnsDynamicData clone() {
        LnsDynamicData clone = null;
        try {
            clone = (LnsDynamicData) super.clone();
            // Copies the range so that the clone's bounds are independent of this object. range
            // must be non-null here, or the call throws NullPointerException.
            clone.range = range.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
        return clone;
    }

}
