/*
 * Gathers fixed strings for tagging analytics events in one object, so that callers share exact
 * spellings. The entries fall into two forms: lowercase snake_case names in the style of parameter
 * keys, and capitalized phrases such as "Click" or "Content info" that read as values. Because
 * they are const vals, the compiler inlines them at each use site.
 */
package com.renvovia.voyo.utils.classes

object GTMConst {

    /**
     * Snake_case parameter names; editing one changes the key at every use site.
     */
    const val ACTION_GTM_KEY = "action"
    const val FILE_NAME_GTM_KEY = "file_name"
    const val LABEL_GTM_KEY = "label"
    const val PROFILE_TYPE_GTM_KEY = "profile_type"
    const val CONTENT_EPISODE_GTM_KEY = "content_episode"
    const val CONTENT_SEASON_GTM_KEY = "content_season"
    const val CONTENT_CATEGORY_GTM_KEY = "content_category"
    const val CONTENT_TITLE_GTM_KEY = "content_title"
    const val PAGE_ENTITY_GTM_KEY = "page_entity"
    const val CONTENT_SECTION_GTM_KEY = "content_section"
    const val ACTION_ITEM_GTM_KEY = "action_item"
    const val CONTENT_FILTER_GTM_KEY = "content_filter"
    /**
     * Despite the _VALUE suffix, this entry and the video_* entries below hold snake_case strings
     * in the same form as the keys, while VIDEO_PROVIDER_MAIN holds a capitalized value.
     */
    const val VIDEO_PROVIDER_GTM_VALUE = "video_provider"
    const val VIDEO_PROVIDER_MAIN = "Voyo"
    const val SEARCH_TERM_KEY = "search_term"

    const val VIDEO_TITLE_GTM_VALUE = "video_title"
    const val VIDEO_DURATION_GTM_VALUE = "video_duration"
    const val VIDEO_CURRENT_TIME_GTM_VALUE = "video_current_time"
    const val VIDEO_PERCENT_GTM_VALUE = "video_percent"

    /**
     * Capitalized, space-separated phrases, unlike the snake_case keys.
     */
    const val CONTENT_INFO_GTM_VALUE = "Content info"
    const val CONTENT_SEASON_GTM_VALUE = "Content season"
    const val CONTENT_SECTION_GTM_VALUE = "Content section"
    const val SELECTION_GTM_VALUE = "Selection"
    const val ENABLE_GTM_VALUE = "Enable"
    const val USE_GTM_VALUE = "Use"
    const val ADDITION_GTM_VALUE = "Addition"
    const val BOOKMARK_GTM_VALUE = "Bookmark"
    const val VIEW_GTM_VALUE = "View"
    const val CLICK_GTM_VALUE = "Click"
    const val SHOW_MORE_LINK_CLICK__GTM_VALUE = "Show more link click"
    const val DOWNLOAD_GTM_VALUE = "Download"
    const val SWITCH_GTM_VALUE = "Switch"
    const val SHARE_GTM_VALUE = "Share"
    const val CHANNEL_GTM_VALUE = "Channel"

    const val SPLASH_BANNER_GTM_VALUE = "Splash banner"
    const val PUSH_MESSAGES_GTM_VALUE = "Push messages"
    const val USER_PROFILE_GTM_VALUE = "User profile"
    const val CONTENT_GTM_VALUE = "Content"
    const val CONTENT_FILTER_GTM_VALUE = "Content filter"

    const val EXERCISES_SOLUTIONS_GTM_NAME = "Exercises/Solutions file"
}
