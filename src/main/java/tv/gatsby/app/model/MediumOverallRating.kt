/*
 * Maps letter grades from A+ down to F onto integers 0 through 12, so the value rises as the grade
 * falls, and each constant supplies its display string.
 */
package tv.gatsby.app.model

import java.io.Serializable

enum class MediumOverallRating(val value: Int) : Serializable {
    AP(0) { override val stringValue: String get() = "A+" },
    A(1) { override val stringValue: String get() = "A" },
    AM(2) { override val stringValue: String get() = "A-" },
    BP(3) { override val stringValue: String get() = "B+" },
    B(4) { override val stringValue: String get() = "B" },
    BM(5) { override val stringValue: String get() = "B-" },
    CP(6) { override val stringValue: String get() = "C+" },
    C(7) { override val stringValue: String get() = "C" },
    CM(8) { override val stringValue: String get() = "C-" },
    DP(9) { override val stringValue: String get() = "D+" },
    D(10) { override val stringValue: String get() = "D" },
    DM(11) { override val stringValue: String get() = "D-" },
    F(12) { override val stringValue: String get() = "F" };

    /**
     * Each constant overrides this with its printed grade, e.g. BM gives "B-"; value is the
     * separate numeric code.
     */
    abstract val stringValue: String
}
