/*
 * Orders providers by displayPriority in ascending order, so lower values sort first.
 */
package tv.gatsby.app.ui.main.home.medium

import tv.gatsby.app.model.Provider

internal class MediumDetailProviderPriorityComparator : Comparator<Provider> {
    override fun compare(o1: Provider, o2: Provider): Int {
        return compareValues(o1.displayPriority, o2.displayPriority)
    }
}
