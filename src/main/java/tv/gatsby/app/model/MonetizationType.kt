/*
 * Maps each monetization string to a short display label, a color resource id and a sort rank. The
 * ranks run from 0 to 4, with FREE and ADS tied at 0.
 */
package tv.gatsby.app.model

import tv.gatsby.app.R

enum class MonetizationType(override val value: String) : StringValueEnum {
    BUY("buy") {
        override val title = "BUY"
        override val backgroundColor = R.color.monetizationTypeColorBuy
        override val order = 3
    },
    RENT("rent") {
        override val title = "RENT"
        override val backgroundColor = R.color.monetizationTypeColorRent
        override val order = 2
    },
    FREE("free") {
        override val title: String = "FREE"
        override val backgroundColor = R.color.monetizationTypeColorFree
        override val order = 0
    },
    /**
     * Ads-supported titles share FREE's label, color and rank, so the two look and sort the same.
     */
    ADS("ads") {
        override val title: String = "FREE"
        override val backgroundColor = R.color.monetizationTypeColorFree
        override val order = 0
    },
    FLATRATE("flatrate") {
        override val title: String = "SUB"
        override val backgroundColor = R.color.monetizationTypeColorFlatrate
        override val order = 1
    },
    CINEMA("cinema") {
        override val title: String = "THEA"
        override val backgroundColor = R.color.monetizationTypeColorCinema
        override val order = 4
    };

    /**
     * Each constant overrides all three of these, so adding a constant means supplying all three.
     */
    abstract val title: String
    abstract val backgroundColor: Int
    /**
     * Lower ranks mean cheaper access: free 0, subscription 1, rent 2, buy 3, cinema 4.
     */
    abstract val order: Int

}
