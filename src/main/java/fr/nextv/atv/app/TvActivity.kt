/*
 * Starts dependency injection and then hosts the navigation graph as the activity's content.
 */
package fr.nextv.atv.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.di.startInjection
import com.studio.lucplaytv.R

class TvActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Comes before super.onCreate, which restores any saved fragments.
        startInjection(applicationContext)
        super.onCreate(savedInstanceState)
        // After recreation the saved nav host is restored, so it is added only on first launch.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_graph)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commit()
        }
    }
}
