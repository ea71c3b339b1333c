package app.core

/**
 * Local side of the prescription repository: the shared preferences store that keeps the last
 * searched patient.
 */
class PrescriptionLocalSource(val preferenceStore: PreferenceStore)
