/*
 * Turns an error text written as brace-wrapped key=value pairs into an ErrorInfo.
 * convertToValidJson rebuilds the text as JSON, and Gson maps that JSON onto ErrorInfo. Any
 * exception yields a fallback ErrorInfo that carries the raw text.
 */
package com.renvovia.voyo.utils.helpers

import com.google.gson.Gson
import com.renvovia.voyo.utils.classes.ErrorInfo
import org.json.JSONObject

object ErrorHelper {

    fun convertToValidJson(input: String): String {
        val cleanInput = input.trim().let {
            if (it.startsWith("{") && it.endsWith("}")) it.substring(1, it.length - 1).trim() else it
        }

        // Pairs are split on commas and then on equals signs, so a value containing '=' splits
        // into three parts and that pair is skipped.
        val keyValuePairs = cleanInput.split(",")
        val jsonMap = mutableMapOf<String, Any?>()

        for (pair in keyValuePairs) {
            val keyValue = pair.split("=")
            if (keyValue.size == 2) {
                val key = keyValue[0].trim()
                val value = keyValue[1].trim()
                // Empty values and the word null in any letter case become JSON null; every other
                // value stays a string.
                jsonMap[key] = if (value.isEmpty() || value.equals("null", ignoreCase = true)) null else value
            }
        }

        return JSONObject(jsonMap).toString()
    }

    fun convertErrorStringToObject(error: String): ErrorInfo {
        return try {
            val validJson = convertToValidJson(error)
            val gson = Gson()
            val errorObject = gson.fromJson(validJson, ErrorInfo::class.java)

            // Ensure tMessage is set to "Napaka" if it is null or an empty string
            if (errorObject.tMessage.isNullOrEmpty()) {
                errorObject.tMessage = "Napaka"
            }
            errorObject
        } catch (e: Exception) {
            // The fallback still gets the default message, so callers always receive a non-empty
            // tMessage.
            e.printStackTrace()
            // Handle the exception and return a default ErrorInfo object
            ErrorInfo(0.0, true,  error, 0, "Napaka")
        }
    }
}
