/*
 * Shared test values: a profile limit, sample user names, a search query and click result labels.
 */
package com.renvovia.voyo.utils

object TestConst {
    const val MAX_NUMBER_OF_PROFILES = 5
    const val TEST_USER_NAME_NEW = "test user"
    const val TEST_USER_NAME_CHANGE = "renamed user"
    const val TEST_SEARCH_QUERY = "ja chef"
    const val SCREEN_SHOOT_TEST_OFF = true

    const val FAIL_CLICK = "fail__click"
    const val SUCCESS_CLICK = "success_click"
}
