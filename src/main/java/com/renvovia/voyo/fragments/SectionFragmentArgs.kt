/*
 * Carries eight navigation arguments for a section screen and converts them to and from a Bundle
 * and a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write every
 * key, nulls included, so reading their output back through fromBundle or fromSavedStateHandle
 * gives an equal object. The two readers use a default only when a key is absent. A key that is
 * present but holds null is either kept (sectionUrl, subSectionUrl) or rejected with
 * IllegalArgumentException (sectionName, savedId, savedName, and in the handle also the Int
 * fields).
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvovia.voyo.R

/**
 * Each default here is repeated in both readers and in SectionFragmentDirections.openSection and
 * openSectionSolo. Changing one means changing all five places, or a missing key and an omitted
 * parameter stop meaning the same thing. sectionUrlRef holds a string resource id, not text.
 */
data class SectionFragmentArgs(
  val sectionUrl: String? = null,
  val sectionUrlRef: Int = R.string.oto_deep_link,
  val sectionName: String = "Oto",
  val selectedFilter: Int = -1,
  val selectedTag: Int = -1,
  val savedId: String = " ",
  val savedName: String = " ",
  val subSectionUrl: String? = " "
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sectionUrl", this.sectionUrl)
    result.putInt("sectionUrlRef", this.sectionUrlRef)
    result.putString("sectionName", this.sectionName)
    result.putInt("selectedFilter", this.selectedFilter)
    result.putInt("selectedTag", this.selectedTag)
    result.putString("savedId", this.savedId)
    result.putString("savedName", this.savedName)
    // A null subSectionUrl is written as a present key with a null value. fromBundle then keeps
    // null instead of substituting the single-space default, so null survives the round trip.
    result.putString("subSectionUrl", this.subSectionUrl)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sectionUrl", this.sectionUrl)
    // Ints are stored boxed. fromSavedStateHandle reads them back as Int? and throws if one is
    // null.
    result.set("sectionUrlRef", this.sectionUrlRef)
    result.set("sectionName", this.sectionName)
    result.set("selectedFilter", this.selectedFilter)
    result.set("selectedTag", this.selectedTag)
    result.set("savedId", this.savedId)
    result.set("savedName", this.savedName)
    result.set("subSectionUrl", this.subSectionUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SectionFragmentArgs {
      // Set before any read so that values unparceled from the bundle are resolved with this
      // class's class loader.
      bundle.classLoader = SectionFragmentArgs::class.java.classLoader
      val __sectionUrl : String?
      if (bundle.containsKey("sectionUrl")) {
        __sectionUrl = bundle.getString("sectionUrl")
      } else {
        __sectionUrl  = null
      }
      val __sectionUrlRef : Int
      if (bundle.containsKey("sectionUrlRef")) {
        // getInt cannot return null. If the key holds a value that is not an Int, Bundle yields 0,
        // not R.string.oto_deep_link.
        __sectionUrlRef = bundle.getInt("sectionUrlRef")
      } else {
        __sectionUrlRef  = R.string.oto_deep_link
      }
      val __sectionName : String?
      if (bundle.containsKey("sectionName")) {
        __sectionName = bundle.getString("sectionName")
        // Only a present key with a null value reaches this throw; an absent key takes "Oto"
        // below. For example, a bundle mapping sectionName to null fails here even though the
        // constructor has a default.
        if (__sectionName == null) {
          throw IllegalArgumentException("Argument \"sectionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __sectionName  = "Oto"
      }
      val __selectedFilter : Int
      if (bundle.containsKey("selectedFilter")) {
        __selectedFilter = bundle.getInt("selectedFilter")
      } else {
        __selectedFilter  = -1
      }
      val __selectedTag : Int
      if (bundle.containsKey("selectedTag")) {
        __selectedTag = bundle.getInt("selectedTag")
      } else {
        __selectedTag  = -1
      }
      val __savedId : String?
      if (bundle.containsKey("savedId")) {
        __savedId = bundle.getString("savedId")
        if (__savedId == null) {
          throw IllegalArgumentException("Argument \"savedId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __savedId  = " "
      }
      val __savedName : String?
      if (bundle.containsKey("savedName")) {
        __savedName = bundle.getString("savedName")
        if (__savedName == null) {
          throw IllegalArgumentException("Argument \"savedName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __savedName  = " "
      }
      val __subSectionUrl : String?
      if (bundle.containsKey("subSectionUrl")) {
        // Unlike sectionName, savedId and savedName, null is accepted and passed through here. A
        // bundle with subSectionUrl mapped to null gives null, while a bundle without the key
        // gives a single space.
        __subSectionUrl = bundle.getString("subSectionUrl")
      } else {
        __subSectionUrl  = " "
      }
      return SectionFragmentArgs(__sectionUrl, __sectionUrlRef, __sectionName, __selectedFilter,
          __selectedTag, __savedId, __savedName, __subSectionUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SectionFragmentArgs {
      val __sectionUrl : String?
      if (savedStateHandle.contains("sectionUrl")) {
        // Null is kept without a check, matching the nullable property type.
        __sectionUrl = savedStateHandle["sectionUrl"]
      } else {
        __sectionUrl  = null
      }
      val __sectionUrlRef : Int?
      if (savedStateHandle.contains("sectionUrlRef")) {
        __sectionUrlRef = savedStateHandle["sectionUrlRef"]
        // Handle values come back nullable, so unlike fromBundle every non-null field, Ints
        // included, needs an explicit null check before it reaches the constructor.
        if (__sectionUrlRef == null) {
          throw IllegalArgumentException("Argument \"sectionUrlRef\" of type reference does not support null values")
        }
      } else {
        __sectionUrlRef  = R.string.oto_deep_link
      }
      val __sectionName : String?
      if (savedStateHandle.contains("sectionName")) {
        __sectionName = savedStateHandle["sectionName"]
        if (__sectionName == null) {
          throw IllegalArgumentException("Argument \"sectionName\" is marked as non-null but was passed a null value")
        }
      } else {
        __sectionName  = "Oto"
      }
      val __selectedFilter : Int?
      if (savedStateHandle.contains("selectedFilter")) {
        __selectedFilter = savedStateHandle["selectedFilter"]
        if (__selectedFilter == null) {
          throw IllegalArgumentException("Argument \"selectedFilter\" of type integer does not support null values")
        }
      } else {
        __selectedFilter  = -1
      }
      val __selectedTag : Int?
      if (savedStateHandle.contains("selectedTag")) {
        __selectedTag = savedStateHandle["selectedTag"]
        if (__selectedTag == null) {
          throw IllegalArgumentException("Argument \"selectedTag\" of type integer does not support null values")
        }
      } else {
        __selectedTag  = -1
      }
      val __savedId : String?
      if (savedStateHandle.contains("savedId")) {
        __savedId = savedStateHandle["savedId"]
        if (__savedId == null) {
          throw IllegalArgumentException("Argument \"savedId\" is marked as non-null but was passed a null value")
        }
      } else {
        __savedId  = " "
      }
      val __savedName : String?
      if (savedStateHandle.contains("savedName")) {
        __savedName = savedStateHandle["savedName"]
        if (__savedName == null) {
          throw IllegalArgumentException("Argument \"savedName\" is marked as non-null but was passed a null value")
        }
      } else {
        __savedName  = " "
      }
      val __subSectionUrl : String?
      if (savedStateHandle.contains("subSectionUrl")) {
        // Same rule as in fromBundle: a stored null is kept, and only an absent key gets the
        // single-space default.
        __subSectionUrl = savedStateHandle["subSectionUrl"]
      } else {
        __subSectionUrl  = " "
      }
      // Every non-nullable local has been null-checked or given a literal default on each branch,
      // so smart casts let these String? and Int? vals fill the constructor's non-null parameters.
      return SectionFragmentArgs(__sectionUrl, __sectionUrlRef, __sectionName, __selectedFilter,
          __selectedTag, __savedId, __savedName, __subSectionUrl)
    }
  }
}
