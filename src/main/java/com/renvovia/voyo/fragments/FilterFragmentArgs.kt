/*
 * Converts the six filter-screen arguments between the typed class, a Bundle and a
 * SavedStateHandle, and every writer and reader uses the same six keys. Both readers check the
 * keys in declaration order and throw IllegalArgumentException at the first one that is missing.
 * selectedFilter, selectedTag, sectionUrl and sectionName are also rejected when they are null,
 * while savedId and savedName are taken exactly as stored.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the filter screen. Every argument is required; savedId and savedName may be null.
 */
data class FilterFragmentArgs(
  val selectedFilter: Int,
  val sectionUrl: String,
  val sectionName: String,
  val selectedTag: Int,
  val savedId: String?,
  val savedName: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Ints go through putInt and strings through putString, matching the getInt and getString
    // calls in fromBundle; a mismatched type would read back 0 or null instead of the value.
    result.putInt("selectedFilter", this.selectedFilter)
    result.putString("sectionUrl", this.sectionUrl)
    result.putString("sectionName", this.sectionName)
    result.putInt("selectedTag", this.selectedTag)
    // A null savedId is still stored under its key, so containsKey finds it and fromBundle returns
    // null rather than throwing.
    result.putString("savedId", this.savedId)
    result.putString("savedName", this.savedName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The handle stores values boxed, so fromSavedStateHandle reads the ints back as Int? and has
    // to reject null.
    result.set("selectedFilter", this.selectedFilter)
    result.set("sectionUrl", this.sectionUrl)
    result.set("sectionName", this.sectionName)
    result.set("selectedTag", this.selectedTag)
    result.set("savedId", this.savedId)
    result.set("savedName", this.savedName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterFragmentArgs {
      bundle.classLoader = FilterFragmentArgs::class.java.classLoader
      val __selectedFilter : Int
      if (bundle.containsKey("selectedFilter")) {
        // getInt returns 0 when the value under the key is not an Int, so only a missing key is
        // rejected for the two Int arguments.
        __selectedFilter = bundle.getInt("selectedFilter")
      } else {
        throw IllegalArgumentException("Required argument \"selectedFilter\" is missing and does not have an android:defaultValue")
      }
      val __sectionUrl : String?
      if (bundle.containsKey("sectionUrl")) {
        __sectionUrl = bundle.getString("sectionUrl")
        // getString returns null for a key stored as null, so non-null strings are checked for
        // null as well as for presence.
        if (__sectionUrl == null) {
          throw IllegalArgumentException("Argument \"sectionUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionUrl\" is missing and does not have an android:defaultValue")
      }
      val __sectionName : String?
      if (bundle.containsKey("sectionName")) {
        __sectionName = bundle.getString("sectionName")
        if (__sectionName == null) {
          throw IllegalArgumentException("Argument \"sectionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionName\" is missing and does not have an android:defaultValue")
      }
      val __selectedTag : Int
      if (bundle.containsKey("selectedTag")) {
        __selectedTag = bundle.getInt("selectedTag")
      } else {
        throw IllegalArgumentException("Required argument \"selectedTag\" is missing and does not have an android:defaultValue")
      }
      val __savedId : String?
      if (bundle.containsKey("savedId")) {
        // There is no null check here, so a key that is present with null gives a null savedId;
        // savedName below works the same way.
        __savedId = bundle.getString("savedId")
      } else {
        throw IllegalArgumentException("Required argument \"savedId\" is missing and does not have an android:defaultValue")
      }
      val __savedName : String?
      if (bundle.containsKey("savedName")) {
        __savedName = bundle.getString("savedName")
      } else {
        throw IllegalArgumentException("Required argument \"savedName\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all six keys are present and none of the four non-null values is null.
      return FilterFragmentArgs(__selectedFilter, __sectionUrl, __sectionName, __selectedTag,
          __savedId, __savedName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterFragmentArgs {
      // Read as Int? because the handle can hold null under a key, and a null value is rejected
      // with its own message.
      val __selectedFilter : Int?
      if (savedStateHandle.contains("selectedFilter")) {
        __selectedFilter = savedStateHandle["selectedFilter"]
        if (__selectedFilter == null) {
          throw IllegalArgumentException("Argument \"selectedFilter\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedFilter\" is missing and does not have an android:defaultValue")
      }
      val __sectionUrl : String?
      if (savedStateHandle.contains("sectionUrl")) {
        __sectionUrl = savedStateHandle["sectionUrl"]
        if (__sectionUrl == null) {
          throw IllegalArgumentException("Argument \"sectionUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionUrl\" is missing and does not have an android:defaultValue")
      }
      val __sectionName : String?
      if (savedStateHandle.contains("sectionName")) {
        __sectionName = savedStateHandle["sectionName"]
        if (__sectionName == null) {
          throw IllegalArgumentException("Argument \"sectionName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionName\" is missing and does not have an android:defaultValue")
      }
      val __selectedTag : Int?
      if (savedStateHandle.contains("selectedTag")) {
        __selectedTag = savedStateHandle["selectedTag"]
        if (__selectedTag == null) {
          throw IllegalArgumentException("Argument \"selectedTag\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTag\" is missing and does not have an android:defaultValue")
      }
      val __savedId : String?
      if (savedStateHandle.contains("savedId")) {
        __savedId = savedStateHandle["savedId"]
      } else {
        throw IllegalArgumentException("Required argument \"savedId\" is missing and does not have an android:defaultValue")
      }
      val __savedName : String?
      if (savedStateHandle.contains("savedName")) {
        __savedName = savedStateHandle["savedName"]
      } else {
        throw IllegalArgumentException("Required argument \"savedName\" is missing and does not have an android:defaultValue")
      }
      // The smart casts from the null checks above let the nullable locals fill the non-null
      // parameters.
      return FilterFragmentArgs(__selectedFilter, __sectionUrl, __sectionName, __selectedTag,
          __savedId, __savedName)
    }
  }
}
