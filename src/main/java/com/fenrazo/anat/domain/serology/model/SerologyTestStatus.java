/*
 * Four serology test outcomes, each holding the exact text value that the mapper functions compare
 * input against.
 */
package com.fenrazo.anat.domain.serology.model;

public enum SerologyTestStatus {
   PENDING("Pending"),
   REJECTED("Rejected"),
   POSITIVE("Positive"),
   NEGATIVE("Negative");

   private final String value;

   private SerologyTestStatus(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
