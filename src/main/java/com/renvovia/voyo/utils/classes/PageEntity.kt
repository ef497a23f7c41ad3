/*
 * Enumerates page kinds, each with a readable label in value.
 */
package com.renvovia.voyo.utils.classes

enum class PageEntity(val value: String) {
    HOME_PAGE_TYPE("Home page"),
    CONTENT_CATEGORY_PAGE_TYPE("Content category page"),
    CONTENT_PAGE_TYPE("Content page")
}
