/*
 * Builds the actor screen binding by hand: inflates fragment_actor, attaches it if asked, looks up
 * the required grid, and wraps the root and grid in FragmentActorBinding.
 */
package app.ui.actor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import app.databinding.FragmentActorBinding
import com.studio.lucplaytv.R

object ActorInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentActorBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentActorBinding {
        val view = p1.inflate(R.layout.fragment_actor, p2, false)
        // Inflation never attaches the view itself, so when the flag is set the parent must be
        // non-null or the !! throws.
        if (p3) {
            p2!!.addView(view)
        }
        val grid = view.findViewById<VerticalGridView>(R.id.grid)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.grid)
            )

        return FragmentActorBinding(view as ConstraintLayout, grid)
    }

}
