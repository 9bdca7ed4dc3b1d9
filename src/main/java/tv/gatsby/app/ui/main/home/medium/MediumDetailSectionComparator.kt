/*
 * Orders sections by where their type appears in the medium detail section list.
 */
package tv.gatsby.app.ui.main.home.medium

import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType

internal class MediumDetailSectionComparator : Comparator<SectionData> {
    override fun compare(o1: SectionData, o2: SectionData): Int {
        // Types missing from that list give index -1, so they sort before every listed type.
        return compareValues(
            SectionType.getMediumDetailSections().indexOf(o1.type),
            SectionType.getMediumDetailSections().indexOf(o2.type)
        )
    }
}
