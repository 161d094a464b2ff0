package common

import android.app.Activity
import android.view.ViewGroup
import app.ads2.BannerAdLoader

/** The screens' banner ads, loaded through BannerAdLoader into each screen's banner container. */
object BannerAds {
    /** BannerAdLoader needs no set-up of its own. */
    @JvmStatic fun init() {}

    /** Loads a banner into the container, unless one is already there and reload is false. */
    @JvmStatic fun show(activity: Activity, container: ViewGroup, placement: String, unitId: String, reload: Boolean) {
        if (container.childCount > 0 && !reload) return
        container.removeAllViews()
        BannerAdLoader.loadBanner(activity, container, unitId)
    }

    /** A banner keeps its ad when its screen comes back, so there is nothing to do. */
    @JvmStatic fun resume(activity: Activity, placement: String) {}
}
