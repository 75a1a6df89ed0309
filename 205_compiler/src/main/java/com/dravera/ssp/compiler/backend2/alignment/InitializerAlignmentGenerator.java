/*
 * Computes the memory layout of an initializer template. align walks its members in list order and
 * gives each a size and an offset, padded to the smaller of the four-byte alignment constant and
 * the member's alignment size. Nested members get their layout through the callback.
 * computeTotalSize derives the template size from the end of the last member, pads struct and POU
 * templates, and multiplies by the array element count.
 */
package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.EAlignment;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.List;

public class InitializerAlignmentGenerator {

  /**
   * Running byte offset of the next member. As a field it starts at zero only on construction, and
   * each align call continues from the value the previous call left.
   */
  long offset = 0;
  ETypeData type = ETypeData.UNDEFINED;
  AlignmentData currentData = null;

  IAlignmentCallback callback = null;

  public InitializerAlignmentGenerator(IAlignmentCallback callback){
    this.callback = callback;
  }

  /**
   * Returns null for a null template; otherwise returns the filled AlignmentData, which is also
   * kept in currentData.
   */
  public AlignmentData align(IInitializerTemplate initializerTamplate){
    if(initializerTamplate == null) return null;

    type = initializerTamplate.getTypeEnum();
    currentData = new AlignmentData(initializerTamplate);

    List<IInitializerObject> members = initializerTamplate.getInitializerObjects();

    for (IInitializerObject member : members) {
      ETypeData memberType = member.getTypeEnum();
      ElementAlignment align = new ElementAlignment();
        currentData.elements.add(align);
      align.name = member.getElementName();
      long elementSize = 0;

      switch (memberType) {
        case ENUM:
          elementSize = memberType.getSize();
          align.size = elementSize;
          break;
        case SUBRANGE:
        case ARRAY:
        case STRUCT:
        case REDEFINED:
        case DIAG_ITEM:
          String referenceName = member.getReferenceName();
          // Alignment uses the nested template's largestElement, but the space taken is its whole
          // templateSize. If the callback returns null, elementSize stays 0, no padding is added
          // and align.size keeps its default.
          AlignmentData data = callback.calculateNestedTemplate(referenceName);
          if(data != null){
            // the nested template's largest element drives the alignment
            elementSize = data.largestElement;
            align.size = data.templateSize;
          }
          break;
        case PTR:
          elementSize = 8;
          align.size  = elementSize;
          break;
        default: // any primitive type
          elementSize = memberType.getSize();
          align.size  = elementSize;
          break;
      }

      offset = alignOffset(offset, elementSize);
      align.offset = offset;
      // Members of an ENUM template never advance the offset, so each gets the same offset.
      if(currentData.templateType != ETypeData.ENUM)
        offset += align.size;

      // hold the largest element
      currentData.largestElement = Math.max(currentData.largestElement, elementSize);
    }

    long elements = 1; // element count of a non-array template
    if(initializerTamplate.getTypeEnum() == ETypeData.ARRAY){
      // for arrays the element count comes from the repetition of the first object
      IRange[] repetition = members.get(0).getCount();
      if(repetition != null && repetition.length > 0){
        // The first member's count ranges give the repetition; without ranges the size stays that
        // of one element.
        elements = ArrayIndexHandler.getElements(repetition);
      }
    }

    computeTotalSize(currentData, elements);
    return currentData;
  }

  /**
   * Example with 4-byte alignment: a struct with members of sizes 4 and 1 gets offsets 0 and 4.
   * Its last member ends at 5, which is padded to 8. ARRAY templates are not padded and are
   * multiplied by their element count. With no elements, templateSize is left unset.
   */
  private void computeTotalSize(AlignmentData data, long elements){
    int size = data.elements.size();
    if(size == 0) return;

    ElementAlignment elementAlignment = data.elements.get(size - 1);
    long templateSize = elementAlignment.offset + elementAlignment.size;

    // the additional size at the end
    if(data.templateType == ETypeData.STRUCT || data.templateType == ETypeData.POU) {
      templateSize = alignOffset(templateSize, data.largestElement);
    }

    // based on the count of the array elements we multiply with a factor
    data.templateSize = templateSize * (elements);
  }

  private long alignOffset(long offset, long elementSize){

    // Align to the element size or 4, depending which of both is smaller
    long align = Math.min(EAlignment.FOUR_BYTE_ALIGN.getAlign(), elementSize);

    long padding = 0;
    if(align > 0){
      padding = offset % align;
    }

    if(padding != 0){
      // Rounds up to the next multiple of align. For example, offset 5 with align 4 gives padding
      // 1 and 5 + 4 - 1 = 8. An align of 0 leaves the offset unchanged.
      offset = (offset + align) - padding;
    }
    return offset;
  }
}
