/*
 * Holds a report entry (id, month date string, session count and read flag) that Gson fills from
 * JSON and that is passed through an Android Parcel. The @JvmOverloads constructor lets Java
 * callers leave out trailing arguments and fall back to the defaults. writeToParcel and the
 * CREATOR must use the same sequence: int, string, int, then the presence-marked Boolean.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Report @JvmOverloads constructor(
  @SerializedName("id")
  var id:Int = 0,

  @SerializedName("month_date")
  var monthDate:String? = null,

  @SerializedName("nb_sessions")
  var nbSessions:Int = 0,

  @SerializedName("is_read")
  var isRead:Boolean? = null
  ): Parcelable{

      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeInt(id)
          parcel.writeString(monthDate)
          parcel.writeInt(nbSessions)
          // Nullable value is preceded by a presence marker
          val read = isRead
          // A null isRead writes one int and a non-null one writes two, so the creator reads the
          // second int only after seeing a non-zero marker.
          if (read == null) {
              parcel.writeInt(0)
          } else {
              parcel.writeInt(1)
              parcel.writeInt(if (read) 1 else 0)
          }
      }

      companion object{
          @JvmField val CREATOR:Parcelable.Creator<Report> = object  : Parcelable.Creator<Report>{
              override fun createFromParcel(parcel: Parcel): Report {
                  return Report(
                      parcel.readInt(),
                      parcel.readString(),
                      parcel.readInt(),
                      if (parcel.readInt() == 0) null else parcel.readInt() != 0
                  )
              }

              override fun newArray(size: Int): Array<Report?> {
                  return arrayOfNulls(size)
              }
          }
      }
}
