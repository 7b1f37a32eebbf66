/*
 * Third screen of the chain. It applies the txtfont.ttf asset to its title, its two description
 * texts and its button. The button opens AppScrActivity and then shows a Start.io interstitial ad.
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

class AppDscrActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_dscr)

        // Each cast requires these ids in activity_app_dscr to be TextViews or a Button; any other
        // widget type there throws ClassCastException during onCreate.
        val nm = findViewById<View>(R.id.appNm) as TextView
        val dscr = findViewById<View>(R.id.dscr) as TextView
        val mdDscr = findViewById<View>(R.id.mdDscr) as TextView
        val bt = findViewById<View>(R.id.next) as Button
        val tf = Typeface.createFromAsset(applicationContext.assets, "txtfont.ttf")

        nm.setTypeface(tf)
        dscr.setTypeface(tf)
        mdDscr.setTypeface(tf)
        bt.setTypeface(tf)

        bt.setOnClickListener {
            // Code here executes on main thread after user presses button
            val myIntent = Intent(this@AppDscrActivity, AppScrActivity::class.java)
            this@AppDscrActivity.startActivity(myIntent)
            //Start Start.io ad
            StartAppAd.showAd(this@AppDscrActivity)
        }
    }

}
