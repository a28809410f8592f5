/*
 * Listens for rollout-state changes and converts each rollout assignment into a
 * RolloutAssignmentEntry with the same five fields. It hands the whole list to
 * userMetadata.updateRolloutsState and then logs the update.
 */
package crashreport

import metadata.RolloutAssignmentEntry
import metadata.UserMetadata
import rollouts.ResponseData
import rollouts.RolloutsState

class RolloutsStateSubscriber(private val userMetadata: UserMetadata) : ResponseData {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val assignmentSet = rolloutsState.rolloutAssignments
        // An empty assignment set produces an empty list, which is still passed on.
        val rolloutAssignments = assignmentSet.map { RolloutAssignmentEntry.create(it.rolloutId, it.parameterKey, it.parameterValue, it.variantId, it.templateVersion) }
        userMetadata.updateRolloutsState(rolloutAssignments)
        AdvancedMsgListener.getInstance().log("Updated Crashlytics Rollout State")
    }
}
