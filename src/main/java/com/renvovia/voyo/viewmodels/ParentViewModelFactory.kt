/*
 * Creates the app's view models on request by matching the requested class against a fixed list of
 * types in order, then building the first match with the app object and newly constructed
 * repositories. Each create call builds its own repository instances, so view models made by this
 * factory never get the same repository object from here. A requested class that matches none of
 * the listed types ends in an IllegalArgumentException.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renvovia.voyo.compose.login.LoginRepository
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.modules.pdfviewer.PdfRepository
import com.renvovia.voyo.modules.pdfviewer.PdfViewModel
import com.renvovia.voyo.modules.qrcode.QrCodeRepository
import com.renvovia.voyo.modules.qrcode.QrCodeViewModel
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.repositories.BookmarkRepository
import com.renvovia.voyo.utils.repositories.ProfileRepository
import com.renvovia.voyo.utils.repositories.UrlRepository
import com.renvovia.voyo.utils.repositories.VideoRepository
import com.renvovia.voyo.utils.sql.DownloadRepository

class ParentViewModelFactory(private val app: globalapp): ViewModelProvider.Factory {
    /**
     * A branch matches when its listed type is the requested class or a subclass of it, so the
     * unchecked cast to T holds for whichever branch runs.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(FrontParentViewModel::class.java) -> {
                FrontParentViewModel(UrlRepository(app)) as T
            }
            modelClass.isAssignableFrom(PlayerViewModel::class.java) -> {
                // The player and download view models both take their download tracker from
                // DownloadUtil instead of constructing one here.
                PlayerViewModel(
                    app,UrlRepository(app),VideoRepository(app),
                    DownloadUtil.getDownloadTracker(app)
                ) as T
            }
            modelClass.isAssignableFrom(DownloadViewModel::class.java) -> {
                DownloadViewModel(
                    app,UrlRepository(app),
                    DownloadUtil.getDownloadTracker(app),DownloadRepository(app)
                ) as T
            }
            modelClass.isAssignableFrom(BookmarkViewModel::class.java) -> {
                BookmarkViewModel(bookmarkRepository = BookmarkRepository(app)) as T
            }
            modelClass.isAssignableFrom(PdfViewModel::class.java) -> {
                PdfViewModel(repository = PdfRepository(app)) as T
            }
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                LoginViewModel(app,repository = LoginRepository(app)) as T
            }
            modelClass.isAssignableFrom(ProfilesViewModel::class.java) -> {
                ProfilesViewModel(ProfileRepository()) as T
            }
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                SettingsViewModel(app) as T
            }
            modelClass.isAssignableFrom(QrCodeViewModel::class.java) -> {
                QrCodeViewModel(QrCodeRepository(), app) as T
            }
            modelClass.isAssignableFrom(AvatarViewModel::class.java) -> {
                AvatarViewModel() as T
            }
            modelClass.isAssignableFrom(VideoUrlViewModel::class.java) -> {
                VideoUrlViewModel(UrlRepository(app)) as T
            }
            else -> {
                // Any class not listed above ends here, so a new view model needs its own branch
                // before this one.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
