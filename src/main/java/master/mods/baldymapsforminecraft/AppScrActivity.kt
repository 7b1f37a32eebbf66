/*
 * Fourth screen of the chain. It styles its title, the scr text and its button with the
 * txtfont.ttf asset. The button opens AppGd1Activity and then shows a Start.io interstitial ad.
 */
package master.mods.baldymapsforminecraft

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.startapp.android.publish.adsCommon.StartAppAd

class AppScrActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_scr)

        // These lookups come after setContentView; before that call there is no view tree, so
        // findViewById would return null and the cast would fail.
        val nm = findViewById<View>(R.id.appNm) as TextView
        val scr = findViewById<View>(R.id.scr) as TextView
        val bt = findViewById<View>(R.id.next) as Button
        val tf = Typeface.createFromAsset(applicationContext.assets, "txtfont.ttf")

        nm.setTypeface(tf)
        scr.setTypeface(tf)
        bt.setTypeface(tf)

        bt.setOnClickListener{
            val myIntent = Intent(this@AppScrActivity, AppGd1Activity::class.java)
            this@AppScrActivity.startActivity(myIntent)
            // Code here executes on main thread after user presses button
            //Start Start.io ad
            StartAppAd.showAd(this@AppScrActivity)
        }
    }

}
