/*
 * Lists analytics event kinds, each with the exact name string sent for it. The names do not
 * follow the constant names in a fixed way: case is mixed, and END_CREDITS_SHOWN and
 * SHOW_MORE_CONTENT map to different wording, so eventName must be used as written.
 */
package com.renvovia.voyo.utils.classes

enum class GtmEvent(val eventName : String) {
    USER_PROFILE_ADDITION("User_profile_addition"),
    USER_PROFILE_SWITCH("User_profile_switch"),
    SPLASH_BANNER_VIEW("Splash_banner_view"),

    CONTENT_SECTION_VIEW("Content_section_view"),
    CONTENT_CLICK("Content_click"),
    CONTENT_BOOKMARKING("Content_bookmarking"),
    CONTENT_FILTER_USE("Content_filter_use"),
    CONTENT_SEASON_CLICK("Content_season_click"),
    SHOW_MORE_CONTENT("Show_more_content_info_link_click"),
    SHARE("share"),
    CHANNEL_SELECTION("Channel_selection"),
    EXERCISES_SOLUTIONS("Exercises_solutions_file_download"),

    VIDEO_START("video_start"),
    VIDEO_PROGRESS("video_progress"),
    VIDEO_COMPLETE("video_complete"),
    END_CREDITS_SHOWN("video_credits_shown"),

    VIEW_SEARCH_RESULTS("view_search_results"),
    FILE_DOWNLOAD("file_download"),

    PUSH_MESSAGES_ENABLED("push_messages_enabled")

}
