/*
 * Converts text status values into SerologyTestStatus constants by comparing the text with each
 * constant's value string, using exact, case-sensitive equality. One function reports whether the
 * text matches no constant. The other returns the matching constant and falls back to PENDING when
 * nothing matches.
 */
package com.fenrazo.anat.domain.serology.mapper;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.fenrazo.anat.domain.serology.model.SerologyTestStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SerologyMapperKt {
   /**
    * Collects every constant's value, then returns true only when the text equals none of them;
    * for example "Positive" gives false, while "positive" gives true because case must match.
    */
   public static final boolean isInvalidSerologyTestStatus(String $this$isInvalidSerologyTestStatus) {
      Intrinsics.checkNotNullParameter($this$isInvalidSerologyTestStatus, "$this$isInvalidSerologyTestStatus");
      Iterable $this$map$iv = ArraysKt.asList(SerologyTestStatus.values());
      Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));

      for(Object item$iv$iv : $this$map$iv) {
         destination$iv$iv.add(((SerologyTestStatus)item$iv$iv).getValue());
      }

      return !destination$iv$iv.contains($this$isInvalidSerologyTestStatus);
   }

   /**
    * Scans the constants in declaration order and returns the first whose value equals the text;
    * "Negative" maps to NEGATIVE, while unmatched text such as "negative" maps to PENDING rather
    * than to null.
    */
   public static final SerologyTestStatus toSerologyTestStatus(String $this$toSerologyTestStatus) {
      Intrinsics.checkNotNullParameter($this$toSerologyTestStatus, "$this$toSerologyTestStatus");
      Iterable $this$toSerologyTestStatus_u24lambda_u242$iv = ArraysKt.asList(SerologyTestStatus.values());
      Iterator iterator = $this$toSerologyTestStatus_u24lambda_u242$iv.iterator();

      Object element$iv;
      do {
         if (!iterator.hasNext()) {
            element$iv = null;
            break;
         }

         element$iv = iterator.next();
      } while(!Intrinsics.areEqual(((SerologyTestStatus)element$iv).getValue(), $this$toSerologyTestStatus));

      SerologyTestStatus status = (SerologyTestStatus)element$iv;
      return status == null ? SerologyTestStatus.PENDING : status;
   }
}
