package com.fenrazo.anat.domain.serology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrazo.anat.domain.serology.mapper.SerologyMapperKt;
import com.fenrazo.anat.domain.serology.model.SerologyTestStatus;

import org.junit.Test;

/** Serology results: only the four lab statuses the server sends are listed, matched exactly. */
public class SerologyStatusTest {
    @Test
    public void knownStatusesMapAndOthersAreDropped() {
        assertEquals(SerologyTestStatus.POSITIVE, SerologyMapperKt.toSerologyTestStatus("Positive"));
        assertEquals(SerologyTestStatus.REJECTED, SerologyMapperKt.toSerologyTestStatus("Rejected"));
        assertFalse(SerologyMapperKt.isInvalidSerologyTestStatus("Negative"));
        // A slip in case or an unknown word is not a status the list shows.
        assertTrue(SerologyMapperKt.isInvalidSerologyTestStatus("negative"));
        assertTrue(SerologyMapperKt.isInvalidSerologyTestStatus(""));
        assertEquals(SerologyTestStatus.PENDING, SerologyMapperKt.toSerologyTestStatus("Unknown"));
    }
}
