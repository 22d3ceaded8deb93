/*
 * Wraps Android R.string ids in moko-resources StringResource values for the paywall texts, so
 * callers can pass them around as StringResource objects. The colors, files, fonts, images and
 * plurals containers declare no entries.
 */
package com.galtezo.mgframework.features.payments.resources

import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Each nested object is a ResourceContainer for one resource kind, and only strings holds entries
 * here.
 */
object MR {
    object colors : ResourceContainer<ColorResource>
    object files : ResourceContainer<FileResource>
    object fonts : ResourceContainer<FontResource>
    object images : ResourceContainer<ImageResource>
    object plurals : ResourceContainer<PluralsResource>
    /**
     * The property names start in lowercase, while the R ids they wrap keep their capitalised
     * spelling. Renaming a string id means updating the matching reference here as well.
     */
    object strings : ResourceContainer<StringResource> {
        val paywall_Header: StringResource = StringResource(R.string.Paywall_Header)
        val paywall_Advantage_First: StringResource = StringResource(R.string.Paywall_Advantage_First)
        val paywall_Advantage_Second: StringResource = StringResource(R.string.Paywall_Advantage_Second)
        val paywall_Advantage_Third: StringResource = StringResource(R.string.Paywall_Advantage_Third)
        val paywall_Restore_Hint: StringResource = StringResource(R.string.Paywall_Restore_Hint)
        val paywall_Restore_Button: StringResource = StringResource(R.string.Paywall_Restore_Button)
        val paywall_Continue: StringResource = StringResource(R.string.Paywall_Continue)
        val paywall_Terms: StringResource = StringResource(R.string.Paywall_Terms)
        val paywall_Privacy: StringResource = StringResource(R.string.Paywall_Privacy)
        /**
         * The PurchaseError entries follow the same pattern and are split over two lines only for
         * width.
         */
        val paywall_PurchaseError_ProductAlreadyPurchased: StringResource =
            StringResource(R.string.Paywall_PurchaseError_ProductAlreadyPurchased)
        val paywall_PurchaseError_UnknownError: StringResource =
            StringResource(R.string.Paywall_PurchaseError_UnknownError)
        val paywall_PurchaseError_NoRestorableProduct: StringResource =
            StringResource(R.string.Paywall_PurchaseError_NoRestorableProduct)
    }
}
