/*
 * Holds app-wide constants in one object: intent extra and preference keys, view-type codes,
 * section and channel ids, image size strings and URL templates. Most are compile-time constants
 * inlined at every use site. UNDEFINED, UNDEFINED_S and UNDEFINED_L are mutable properties
 * instead.
 */
package com.renvovia.voyo.utils

object Const {

    const val CHANNELS_TOP_ROW = 1
    const val CHANNELS_MIDDLE_ROW = 2
    const val CHANNELS_BOTTOM_ROW = 3

    const val MY_REQUEST_CODE = 1

    /**
     * DESCRIPTION_CATEGORY_TYPE and DESCRIPTION_CHANNEL_TYPE share values 2 and 3 with
     * SIMILAR_TYPE_VIEW and SEASON_TYPE_VIEW, so these codes are only distinct within their own
     * group.
     */
    const val DESCRIPTION_TYPE_VIEW = 0
    const val DESCRIPTION_MOVIE_TYPE = 1
    const val DESCRIPTION_CATEGORY_TYPE = 2
    const val DESCRIPTION_CHANNEL_TYPE = 3

    const val SIMILAR_TYPE_VIEW = 2
    const val SEASON_TYPE_VIEW = 3
    const val EPISODE_TYPE_VIEW = 4

    /**
     * Starts with a space, so appending it to 45 gives "45 %".
     */
    const val PERCENTAGE = " %"

    const val VOYO_FLAVOR = "VoyoFlavor"
    const val PLAY_FLAVOR = "PlayFlavor"
    const val RS_FLAVOR = "RsFlavor"

    const val BG_FLAVOR = "BgFlavor"
    const val BA_FLAVOR = "BaFlavor"

    const val DEVICE_FAMILY = "Android"

    const val TOPIC_EXTRA = "topic"

    const val HUAWEI_FLAVOR = "Huawei"
    const val GOOGLE_FLAVOR = "Google"

    /**
     * Preference keys; changing either string loses values already stored under the old key.
     */
    const val FIRST_PREF = "first"
    const val IS_FIRST_OPEN_PREF = "isFirstOpenPreference"

    const val CATEGORY_VIDEO_TYPE = "category_type"
    const val LIVESTREAM_VIDEO_TYPE = "live_type"
    /**
     * NO_TYPE is an Int, while the other video types here are strings.
     */
    const val NO_TYPE = -1
    const val NORMAL_VIDEO_TYPE = "normal_type"
    const val TRAILER_TYPE = "trailer"
    const val EPG_VIDEO_TYPE = "epg_type"
    const val LUCKY_VIDEO_TYPE = "lucky_type"
    const val DOWNLOAD_VIDEO_TYPE = "download_type"

    /**
     * Intent extra keys; the sending and receiving sides must use the same string for a value to
     * arrive.
     */
    const val OPEN_EXTRA = "openUrl"
    const val PREVIOUS_ACTIVITY_EXTRA = "activity_extra_previous"
    const val OPEN_NEW_HOME_EXTRA = "openHome"
    const val OPEN_PROFILE_SETTINGS_EXTRA = "openProfileSettings"
    const val OPEN_SETTINGS_NOTIFICATIONS_EXTRA = "openSettingsNotifications"
    const val OPEN_DOWNLOADS_EXTRA = "openDownloads"
    const val OPEN_MANAGE_PROFILE_EXTRA = "openManageProfileSettings"
    const val PREVIOUS_EXTRA = "previous_activity_extra"
    const val URL_PROFILE_EXTRA = "url_extra_param"
    const val PLACEHOLDER = "PLACEHOLDER"
    const val SPLASH_SECTION = "Splash"
    const val TYPE_EXTRA = "type"

    const val TV_QR_CODE_PARAM = "tvcode"
    const val MAILING_EXTRA = "mailing"

    const val LOOP_LABEL_TIME = 400L
    const val START_LABEL_TIME = 8400f

    const val TITLE_EXTRA = "title"
    const val POSITION_SLIDER_VIDEO_EXTRA = "position_slider_video_extra"
    const val PLAY_DATA_EXTRA = "play_data_extra"
    /**
     * Boxes are named both by these strings and by the Int codes below. BACKGROUND_TYPE and
     * DETAILS_TYPE are both 3, so the Int codes alone don't tell those two apart.
     */
    const val BACKGROUND_BOX = "voyobox-background"
    const val LARGE_BOX = "voyobox-large"
    const val TOP10_COUNTER_BOX = "voyobox-counter-v2"
    const val CONTINUE_WATCHING_BOX = "Nadaljuj z ogledom"
    const val FRONT_TYPE = "FrontDataType"
    const val IMAGE_TYPE = "ImageType"
    const val VIDEO_TYPE = "VideoType"
    const val BACKGROUND_TYPE = 3
    const val VOYOBOX_TYPE = 0
    const val LARGE_VOYOBOX_TYPE = 1
    const val DETAILS_TYPE = 3
    const val TOP10_TYPE = 2
    const val FAVORITES_TYPE = 6
    const val CONTINUE_WATCHING_DATAID = "voyobox_continue_watching"
    const val RECOMMENDED_DATAID = "voyobox_recommended"
    const val WATCH_LATER_DATAID = "voyobox_bookmark"

    const val TOP10_COUNTER_INSIDE_PERCENTAGE = 0.53F

    @JvmField
    var UNDEFINED = -1
    @JvmField
    var UNDEFINED_S = "-1"
    var UNDEFINED_L:Long = -1L

    const val WIFI_WARNING = "Prosim preverite svojo wifi povezavo."
    const val REDUCE_QUALITY_POSTER = 1.0
    const val MAX_CHAR_NAME = 15

    const val JWT = "JWT"

    /**
     * Section ids are strings, so they must be compared as text, not as numbers.
     */
    const val SPORT_SECTION_ID = "30530"
    const val FILMI_SECTION_ID = "30526"
    const val TV_SECTION_ID = "30531"
    const val ODDAJE_SECTION_ID = "30527"
    const val TV_CHANNELS_SECTION_ID = "30538"
    const val SERIJE_SECTION_ID = "30528"
    const val NOVO_SECTION_ID = "10001035"

    const val DEBUG_BUILD = "debug"

    /**
     * Same values as Android NotificationManager importance levels: IMPORTANCE_NONE is 0 and
     * IMPORTANCE_DEFAULT is 3.
     */
    const val IMPORTANCE_NONE = 0
    const val IMPORTANCE_DEFAULT = 3

    const val PROGRESS_DOWNLOAD = 2
    const val PROGRESS_INDETERMINATE = 3

    /**
     * REFRESH_TIME is an Int, so Kotlin needs toLong() wherever a Long is expected.
     */
    const val REFRESH_TIME = 45000
    /**
     * Download codes reuse values across groups (SECTION and STATUS are both 1), so a code only
     * has meaning within its own group.
     */
    const val DOWNLOAD_SECTION = 1
    const val DOWNLOAD_SUBSECTION = 2
    const val DOWNLOAD_CONTENT = 0
    /**
     * A bare query pair with no leading ? or &, so the caller adds the separator; the same holds
     * for IS_ADS_CHUNK.
     */
    const val DOWNLOAD_GET_EXTRA = "download=1"
    const val DOWNLOAD_NO_DATA = 3
    const val DOWNLOAD_STATUS = 1

    const val CHANNEL_POPBRIO = "POPBRIO"
    const val CHANNEL_POPKINO = "POPKINO"
    const val CHANNEL_KANALA = "KANALA"
    const val CHANNEL_POPOTO = "POPOTO"
    const val CHANNEL_VOYO = "VOYO"

    const val CHANNEL_POPTV = "POPTV"

    const val CHANNEL_PARAM = "channel"
    const val SCROLL_SECTION_PARAM = "scrollSection"
    const val CLICK_ANNOTATED_STRING_TAG = "url_tag"
    const val CATEGORY_TYPE = "VoyoCategoryType"
    const val SCREEN_VIEW_GEMIUS = "screen_view"
    const val DETAILS_VIEW_GEMIUS = "details"
    const val NEW_BODY_EXTRA = "newBody"
    const val GTM_TEXT_DATA_EXTRA = "gtm_text_extra"
    const val LOGOUT_MESSAGE = "logout"

    const val LOGOUT_ACTION = "on_websocket_logout_action"
    const val TRAILER_PLAYDATA_VIDEO_EXTRA = "playdata_trailer_video_extra"
    /**
     * Sizes use WIDTHxHEIGHT text; TITLE_IMAGE_SIZE leaves the width empty and gives only the
     * height, 300.
     */
    const val EPISODE_IMAGE_SIZE = "200x113"
    const val TITLE_IMAGE_SIZE = "x300"
    /**
     * The icon name is the same text as PLACEHOLDER, so replacing that constant with an id gives a
     * concrete icon URL.
     */
    const val STREAM_ICON_LOCATION = "https://static.example/media/substreams/icon-PLACEHOLDER.png"
    const val BOX_ICON_SIZE = "100x100"
    const val PROFILE_ICON_SIZE = "20x20"
    const val CAT = "CAT_"
    const val CAT_GRID = "grid"
    const val CAT_STANDALONE = "standalone"
    const val PETKA_CAT_ID = 1091

    const val IMAGE_URL_VIDEO_EXTRA = "image_url_trailer_video_extra"
    const val PDF_URL_VIDEO_EXTRA = "pdf_url_video_extra"
    const val SECTION_SETTING_DEEPLINK_EXTRA = "section_setting_deep_link_extra"
    const val SETTING_DEEPLINK_EXTRA = "setting_deep_link_extra"
    const val DEEP_LINK_EXTRA = "uri_deep_link_extra"

    const val CHANNEL_ID_KOCKICA = "KOCKICA"
    const val CHANNEL_NAME_KOCKICA = "RTL KOCKICA"
    const val CHANNEL_IMG_KOCKICA = "https://tv-assets.example/assets/img/kockica-img.jpg"

    const val SEASON_TEXT = "Sezona "

    const val SOLUTIONS_PDF = "Rešitve"
    const val EXERCISES_PDF = "Vaje"

    const val START_SCREEN_TAG_TAG = "start_screen_tag"
    const val LOGO_TAG = "logo_tag"
    const val OTO_ROOT_ID = 5
    const val MOST_WATCHED_TITLE = "Najbolj gledano"

    const val DAYS_FOR_FLEXIBLE_UPDATE = 7

    const val GRP_CARTOON = "GRP_CARTOON"
    const val GRP_DEFAULT = "GRP_DEFAULT"

    const val IS_ADS_CHUNK = "skip=false"

    /**
     * STATE_DEFAULT_NOTHING is -1, the same value as NO_TYPE and UNDEFINED.
     */
    const val STATE_DEFAULT_NOTHING = -1
    const val STATE_REMOVED = -2
    const val STATE_ADDED = -3

    /**
     * #url and #part are markers to replace, and siteId is fixed at 30005. The url value already
     * sits inside escaped quotes, so with HOME_FRONT_TYPE it becomes url: "/" and the substituted
     * path must not add quotes.
     */
    const val FRONT_PARAMS =
        "onl_web_basic_front(url: \"#url\" siteId: 30005 part:#part)"
    const val HOME_FRONT_TYPE = "/"
    const val PETKA__FRONT_TYPE = "/5ka/"

    /**
     * No trailing slash, so any path appended needs its own leading /.
     */
    const val DEEPLINK_HOLDER_URL = "https://deeplink.example"

}
