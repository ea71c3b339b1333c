/*
 * Holds one page of order sentences that Gson reads from the JSON fields current_page, pages,
 * total and data, and lets that page travel in a Parcel. writeToParcel writes the three page
 * counters, then the list size, then each OrderSentence. createFromParcel reads them back in that
 * same order, so the two methods must change together.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderSentenceListResponse(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("data")
    val orderSentences: List<OrderSentence>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderSentenceListResponse> {
        override fun createFromParcel(parcel: Parcel): OrderSentenceListResponse {
            val currentPage = parcel.readInt()
            val pages = parcel.readInt()
            val total = parcel.readInt()
            var orderSenListSize = parcel.readInt()
            val orderSentences = ArrayList<OrderSentence>(orderSenListSize)
            // Reads exactly the count written before the items, so a count of 0 gives an empty
            // list. Each OrderSentence reads its own fields from the shared parcel, so its reader
            // must match its writer.
            while (orderSenListSize != 0) {
                orderSentences.add(OrderSentence.CREATOR.createFromParcel(parcel))
                orderSenListSize--
            }
            return OrderSentenceListResponse(currentPage, pages, total, orderSentences)
        }

        override fun newArray(size: Int): Array<OrderSentenceListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int 
        = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        parcel.writeInt(pages)
        parcel.writeInt(total)
        orderSentences.size.let {
            parcel.writeInt(it)
            for (o in orderSentences) {
                o.writeToParcel(parcel, 0)
            }
        }
    }
}
