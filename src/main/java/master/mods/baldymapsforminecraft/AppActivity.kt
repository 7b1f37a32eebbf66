/*
 * Second screen of the chain that MainActivity starts. It applies the bundled txtfont.ttf asset to
 * its title and button. Its button opens AppDscrActivity and then shows a Start.io interstitial
 * ad.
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

class AppActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app)

        // The casts assume appNm and next in activity_app are a TextView and a Button; any other
        // widget type there throws ClassCastException when the screen is created.
        val nm = findViewById<View>(R.id.appNm) as TextView
        val bt = findViewById<View>(R.id.next) as Button
        val tf = Typeface.createFromAsset(applicationContext.assets, "txtfont.ttf")

        nm.setTypeface(tf)
        bt.setTypeface(tf)

        bt.setOnClickListener {
            // Code here executes on main thread after user presses button
            val myIntent = Intent(this@AppActivity, AppDscrActivity::class.java)
            this@AppActivity.startActivity(myIntent)
            //Start Start.io ad
            StartAppAd.showAd(this@AppActivity)
        }
    }

}
