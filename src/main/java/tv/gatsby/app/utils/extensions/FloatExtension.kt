/*
 * Formats float amounts as default-locale currency and derives two fees that totalPayment adds to
 * the amount.
 */
package tv.gatsby.app.utils.extensions

import java.text.NumberFormat

fun Float.priceString(): String {
    return NumberFormat.getCurrencyInstance().format(this)
}

fun Float.totalPayment(): Float {
    // For 10 this gives 1 + 10 + about 0.64, roughly 11.64.
    return this.serviceFee() + this + this.stripeFee()
}

fun Float.serviceFee(): Float {
    return this * 0.1F
}

fun Float.stripeFee(): Float {
    return ((this * 1.1F) + 0.3F) / (1 - 0.029F) - (this * 1.1F)
}
