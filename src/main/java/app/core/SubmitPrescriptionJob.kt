package app.core

/**
 * The close step of PrescriptionViewModel.closePrescription for an UPDATE: releases the update
 * lock, then posts the close event. A failed unlock still closes: the lock expires on the server.
 */
internal suspend fun PrescriptionViewModel.submitPrescription() {
    prescription?.let { p ->
        p.id?.let { prescriptionRepository.unlockPrescription(it, p.lockId) }
    }
    events.postValue(PrescriptionViewModel.ViewEvent.OnCloseButtonClick(prescription))
}
