package master.mods.baldymapsforminecraft

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

/**
 * Application subclass. Its onCreate runs once per process, before any activity, so the analytics
 * cover the first screen.
 */
class Mtrc : Application() {
    override fun onCreate() {
        super.onCreate()
        // Creating an extended library configuration.
        val config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
