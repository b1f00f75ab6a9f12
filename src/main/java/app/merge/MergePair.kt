/*
 * Merges two states field by field, preferring the accumulator's non-null name and payload; a null
 * accumulator yields incoming's values.
 */
package app.merge

object MergePair : (MergeState<*>?, MergeState<*>) -> MergeState<*> {
    override fun invoke(accumulator: MergeState<*>?, incoming: MergeState<*>): MergeState<*> {
        return MergeState(
            name = accumulator?.name ?: incoming.name,
            payload = accumulator?.payload ?: incoming.payload
        )
    }
}
