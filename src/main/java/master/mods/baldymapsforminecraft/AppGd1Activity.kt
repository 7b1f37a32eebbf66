/*
 * Fifth screen of the chain. It sets the txtfont.ttf typeface on the title, the guide heading, the
 * first guide text and the button. The button moves on to AppGd2Activity and then shows a Start.io
 * interstitial ad.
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

class AppGd1Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_gd1)

        val nm = findViewById<View>(R.id.appNm) as TextView
        val ttl = findViewById<View>(R.id.gdTtl) as TextView
        val dscr1 = findViewById<View>(R.id.gd1) as TextView
        val bt = findViewById<View>(R.id.next) as Button
        // The typeface is created from assets again on every onCreate, including a re-creation
        // after rotation, rather than being shared between screens.
        val tf = Typeface.createFromAsset(applicationContext.assets, "txtfont.ttf")

        nm.setTypeface(tf)
        ttl.setTypeface(tf)
        dscr1.setTypeface(tf)
        bt.setTypeface(tf)

        bt.setOnClickListener {
            // Code here executes on main thread after user presses button
            val myIntent = Intent(this@AppGd1Activity, AppGd2Activity::class.java)
            this@AppGd1Activity.startActivity(myIntent)
            //Start Start.io ad
            StartAppAd.showAd(this@AppGd1Activity)
        }
    }

}
