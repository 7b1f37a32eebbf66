/*
 * Starts the chain of screens. It initialises the Start.io SDK and styles its welcome text,
 * description and button with the txtfont.ttf asset. Its button opens AppActivity without showing
 * an ad.
 */
package master.mods.baldymapsforminecraft

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.startapp.android.publish.adsCommon.StartAppSDK

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            //Starting Start.io SDK
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true)
            // The SDK init runs before the layout is set and before any later screen in the chain
            // calls StartAppAd.showAd.
            setContentView(R.layout.activity_main)

            val wlcm = findViewById<View>(R.id.wlcm) as TextView
            val dscr = findViewById<View>(R.id.dvDscr) as TextView
            val bt = findViewById<View>(R.id.next) as Button
            val tf = Typeface.createFromAsset(applicationContext.assets, "txtfont.ttf")

            wlcm.setTypeface(tf)
            dscr.setTypeface(tf)
            bt.setTypeface(tf)

            bt.setOnClickListener{
                val myIntent = Intent(this@MainActivity, AppActivity::class.java)
                this@MainActivity.startActivity(myIntent)
                // Code here executes on main thread after user presses button
            }
    }

}
